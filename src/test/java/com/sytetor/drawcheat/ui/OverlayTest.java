/*
 * Robolectric tests of OverlayService's floating window. Before each test the service is started
 * with word length 4 and letters "lmpa", and the OverlayLayout it added to the window manager is
 * taken from Robolectric's shadow. The tests cover seeding the fields from those extras, handing a
 * solve to DrawCheatActivity through a new intent, the overlay's own keyboard, collapsing the
 * panel, and closing.
 */
package com.sytetor.drawcheat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.sytetor.drawcheat.DrawCheatActivity;
import com.sytetor.drawcheat.OverlayService;
import com.sytetor.drawcheat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest
{
  private ServiceController<OverlayService> controller;
  private OverlayService service;
  private OverlayLayout overlay;
  private EditText letters;

  @Before
  public void start()
  {
    // The extras seed the overlay's length button and letter field; startCommand passes flags 0
    // and start id 1.
    Intent start = new Intent().putExtra("Word_Length", 4).putExtra("Available_Letters", "lmpa");
    controller = Robolectric.buildService(OverlayService.class, start).create().startCommand(0, 1);
    service = controller.get();
    ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
    // Index 0 assumes the overlay is the first view the service adds to the window manager.
    overlay = (OverlayLayout) windows.getViews().get(0);
    letters = (EditText) overlay.findViewById(R.id.lettersInput);
  }

  @Test
  public void overlayShowsTheSearchAndSolvesInTheApp()
  {
    assertNotNull(shadowOf(service).getLastForegroundNotification());
    assertEquals(R.id.fourLetter, ((RadioGroup) overlay.findViewById(R.id.wordLengthGroup)).getCheckedRadioButtonId());
    assertEquals("lmpa", letters.getText().toString());

    overlay.findViewById(R.id.solveButton).performClick();
    Intent solve = shadowOf(service).getNextStartedActivity();
    assertEquals(DrawCheatActivity.class.getName(), solve.getComponent().getClassName());
    // After handing off the search, the service stops itself.
    assertTrue(shadowOf(service).isStoppedBySelf());

    // The running app takes the search through onNewIntent and solves it.
    DrawCheatActivity activity = Robolectric.buildActivity(DrawCheatActivity.class).setup().newIntent(solve).get();
    assertEquals(R.id.FourLetters, ((RadioGroup) activity.findViewById(R.id.WordLengthGroup)).getCheckedRadioButtonId());
    // With letters "lmpa" and length 4, the app must list lamp and palm.
    assertEquals(Arrays.asList("lamp", "palm"), SolveTest.results(activity));
  }

  @Test
  public void touchingTheLettersShowsTheKeyboardWhoseKeysType()
  {
    long now = SystemClock.uptimeMillis();
    // A down event at (5, 5) lands inside the field and must open the overlay keyboard.
    letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
    assertEquals(View.VISIBLE, overlay.keyboard.getVisibility());
    // The cursor goes to the end so typed keys append instead of inserting at the start.
    letters.setSelection(letters.length());
    for(int code : new int[] {'s', -1, 'x', -5, -5})
    {
      overlay.keyboard.onKey(code, null);
    }
    assertEquals("lmpas", letters.getText().toString());
    // Code -3 must hide the keyboard.
    overlay.keyboard.onKey(-3, null);
    assertEquals(View.GONE, overlay.keyboard.getVisibility());

    overlay.findViewById(R.id.resetButton).performClick();
    assertEquals("", letters.getText().toString());
    // Reset falls back to length 9, the same as Clear in the app.
    assertEquals(9, overlay.wordLength);
  }

  @Test
  public void togglingCollapsesToTheHandleAndExpandsAgain()
  {
    View toggle = overlay.findViewById(R.id.keyboardToggleButton);
    toggle.performClick();
    // Advancing the main looper a second lets the work the toggle posts run before the checks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(overlay.panelExpanded);
    assertEquals(View.GONE, overlay.buttonPanel.getVisibility());

    toggle.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(overlay.panelExpanded);
    assertEquals(View.VISIBLE, overlay.buttonPanel.getVisibility());
  }

  @Test
  public void closeStopsTheServiceAndRemovesTheWindow()
  {
    overlay.findViewById(R.id.closeButton).performClick();
    assertTrue(shadowOf(service).isStoppedBySelf());
    // stopSelf only records the request under Robolectric; destroy runs onDestroy, after which the
    // window must be gone and the foreground state stopped.
    controller.destroy();
    ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
    assertTrue(windows.getViews().isEmpty());
    assertTrue(shadowOf(service).isForegroundStopped());
  }
}
