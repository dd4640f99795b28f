/*
 * Robolectric tests that drive the main screen through visible button labels, lifecycle calls and
 * Prefs, then check what it started, posted or saved. Each test begins with the activity that
 * start() sets up. Several tests build a new activity partway through, to check that state
 * survived through Prefs. Started activities, services, toasts and notifications are read back
 * from Robolectric shadows.
 */
package com.sytetor.drawcheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
  /**
   * Package name of the game that Switch looks for; installGame registers a launcher activity
   * under it.
   */
  private static final String GAME = "com.omgpop.dstfree";

  private ActivityController<DrawCheatActivity> controller;
  private DrawCheatActivity activity;

  @Before
  public void start()
  {
    controller = Robolectric.buildActivity(DrawCheatActivity.class).setup();
    activity = controller.get();
  }

  /** Taps the visible button with this text. */
  private static boolean tap(View view, String text)
  {
    // Matches on exact text and visibility, so hidden views with the same label are passed over
    // and the first visible match in depth-first order wins.
    if(view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown())
    {
      view.performClick();
      return true;
    }
    if(view instanceof ViewGroup)
    {
      for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
      {
        if(tap(((ViewGroup) view).getChildAt(i), text))
        {
          return true;
        }
      }
    }
    return false;
  }

  private void tap(String text)
  {
    // The label doubles as the assertion message, naming the text that no visible view carried.
    assertTrue(text, tap(activity.getWindow().getDecorView(), text));
  }

  private NotificationManager notifications()
  {
    return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  private void installGame()
  {
    ComponentName main = new ComponentName(GAME, GAME + ".Main");
    // Registers a launcher activity for the game package in the shadow package manager so the game
    // appears installed; before this call Switch only yields the not-found toast.
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
  }

  @Test
  public void quickSwitchBringsUpTheGameWithTheOverlay()
  {
    tap("Switch");
    assertEquals("Application not found!", ShadowToast.getTextOfLatestToast());

    installGame();
    ((TextView) activity.findViewById(R.id.AvailableLettersTextField)).setText("tac");
    // Taps the view labelled 3, so the overlay intent should carry a word length of 3.
    tap("3");
    tap("Switch");
    Intent game = shadowOf(activity.getApplication()).getNextStartedActivity();
    assertEquals(GAME, game.getComponent().getPackageName());
    // getFlags is compared whole, so NEW_TASK must be the only flag set.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, game.getFlags());
    List<Intent> services = shadowOf(activity.getApplication()).getAllStartedServices();
    // Only the last started service is checked, so any services started before it are ignored.
    Intent overlay = services.get(services.size() - 1);
    assertEquals(OverlayService.class.getName(), overlay.getComponent().getClassName());
    assertEquals(3, overlay.getIntExtra("Word_Length", 0));
    assertEquals("tac", overlay.getStringExtra("Available_Letters"));
    // Cleared so that the later assertNull on getNextStartedService sees only what the second
    // Switch starts.
    shadowOf(activity.getApplication()).clearStartedServices();
    // The overlay takes the notification's place.
    controller.pause();
    // Contrast with the plain pause in the next test, which does post one.
    assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

    // A running game is brought back through its recent task; without the overlay setting no service starts.
    controller.resume();
    Prefs.setShowOverlay(activity, false);
    ActivityManager.RecentTaskInfo task = new ActivityManager.RecentTaskInfo();
    task.baseIntent = new Intent("resume.game").setComponent(new ComponentName(GAME, GAME + ".Main"));
    // With a recent task whose base intent names the game, Switch restarts that task's intent,
    // recognised by its custom action, instead of launching the game afresh.
    shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setRecentTasks(Collections.singletonList(task));
    tap("Switch");
    assertEquals("resume.game", shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
    assertNull(shadowOf(activity.getApplication()).getNextStartedService());
  }

  @Test
  public void leavingPostsTheReopenNotificationAndComingBackCancelsIt()
  {
    controller.pause();
    // The reopen notification is expected under id 1, titled with the app name.
    assertEquals("Draw Cheat", shadowOf(shadowOf(notifications()).getNotification(1)).getContentTitle());
    controller.resume();
    // Resuming must cancel it, leaving no notifications at all.
    assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

    // Leaving through the app's own Upgrade button posts none.
    activity.findViewById(R.id.upgrade_button).performClick();
    controller.pause();
    assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

    controller.resume();
    Prefs.setAddNotification(activity, false);
    controller.pause();
    // With the notification preference off, even a plain pause posts nothing.
    assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
  }

  /** Opens a new main screen whose finish asks for feedback, and answers with this button. */
  private void answerFeedback(int button)
  {
    // A counter of 2 makes the next Finished the third, which is the one that prompts.
    Prefs.setFeedbackCounter(activity, 2);
    activity = Robolectric.buildActivity(DrawCheatActivity.class).setup().get();
    tap("Finished");
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    // Idles the main looper so anything the button click posted has run before the caller's
    // assertions.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  @Test
  public void everyThirdFinishAsksForFeedback()
  {
    tap("Finished");
    // With a fresh counter, the first Finished closes the screen at once without a prompt.
    assertTrue(activity.isFinishing());
    activity = Robolectric.buildActivity(DrawCheatActivity.class).setup().get();
    tap("Finished");
    activity = Robolectric.buildActivity(DrawCheatActivity.class).setup().get();
    tap("Finished");
    // The third Finished shows the prompt instead of finishing and resets the counter to 0, so the
    // count runs 1, 2, then prompts on 3.
    AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
    assertFalse(activity.isFinishing());
    assertEquals(0, Prefs.getFeedbackCounter(activity));

    // No finishes and keeps the prompts.
    prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
    assertTrue(Prefs.getShowFeedback(activity));

    // Yes opens the store page and stops the prompts.
    answerFeedback(DialogInterface.BUTTON_POSITIVE);
    // Yes starts a view intent on this package's store page.
    assertEquals("market://details?id=com.sytetor.drawcheat", shadowOf(activity).getNextStartedActivity().getDataString());
    assertFalse(Prefs.getShowFeedback(activity));
    assertTrue(activity.isFinishing());

    // Yes on a device with no store app keeps the prompts and finishes.
    Prefs.setShowFeedback(activity, true);
    // checkActivities(true) makes the shadow application throw when no activity resolves a started
    // intent, which is how a device without a store app is simulated.
    shadowOf(activity.getApplication()).checkActivities(true);
    answerFeedback(DialogInterface.BUTTON_POSITIVE);
    assertEquals("Application not found!", ShadowToast.getTextOfLatestToast());
    assertTrue(Prefs.getShowFeedback(activity));
    assertTrue(activity.isFinishing());
    // Switched back off so that later starts in this test are recorded without resolution checks.
    shadowOf(activity.getApplication()).checkActivities(false);

    // Never stops the prompts and finishes.
    Prefs.setShowFeedback(activity, true);
    answerFeedback(DialogInterface.BUTTON_NEGATIVE);
    assertFalse(Prefs.getShowFeedback(activity));
    assertTrue(activity.isFinishing());
    // Unlike Yes, Never starts no activity.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void settingsToggleSaveAndReadBack()
  {
    View settings = activity.findViewById(R.id.settings_view);
    tap("Settings");
    assertEquals(View.VISIBLE, settings.getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.main_view).getVisibility());
    Spinner game = (Spinner) activity.findViewById(R.id.GameSpinner);
    // With no saved preference, the game spinner starts at position 2.
    assertEquals(2, game.getSelectedItemPosition());
    game.setSelection(0);
    // Idles the looper so the posted item-selected callback has saved the choice before Prefs is
    // read.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    ((CheckBox) activity.findViewById(R.id.OptionOne)).setChecked(false);
    ((CheckBox) activity.findViewById(R.id.OptionTwo)).setChecked(false);
    ((CheckBox) activity.findViewById(R.id.OptionThree)).setChecked(false);
    assertEquals(0, Prefs.getGamePlaying(activity));
    // All three preferences must read false once the three boxes are cleared.
    assertFalse(Prefs.getAddNotification(activity) || Prefs.getShowOverlay(activity) || Prefs.getTranslateResults(activity));

    // Back while settings are shown returns to the main view instead of leaving.
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(View.GONE, settings.getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.main_view).getVisibility());

    // A new activity must restore the spinner and boxes from Prefs, which shows the choices were
    // saved and not only held in the views.
    activity = Robolectric.buildActivity(DrawCheatActivity.class).setup().get();
    tap("Settings");
    assertEquals(0, ((Spinner) activity.findViewById(R.id.GameSpinner)).getSelectedItemPosition());
    assertFalse(((CheckBox) activity.findViewById(R.id.OptionOne)).isChecked());
    assertFalse(((CheckBox) activity.findViewById(R.id.OptionTwo)).isChecked());
    assertFalse(((CheckBox) activity.findViewById(R.id.OptionThree)).isChecked());
    // Tapping Settings again toggles the panel closed.
    tap("Settings");
    assertEquals(View.GONE, activity.findViewById(R.id.settings_view).getVisibility());

    // Back on the main view keeps the activity and moves the task to the back.
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertFalse(activity.isFinishing());
    assertTrue(shadowOf(activity).isTaskMovedToBack());
  }

  @Test
  public void helpOpensTheForumAndAboutShowsTheVersion()
  {
    tap("Help");
    Intent forum = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, forum.getAction());
    assertEquals("http://forum.example/forums/viewforum.php?f=8", forum.getDataString());

    tap("About");
    Dialog about = ShadowDialog.getLatestDialog();
    String text = ((TextView) about.findViewById(R.id.aboutVersionNumberText)).getText().toString();
    assertEquals("Version 1.0\n" + activity.getString(R.string.aboutText), text);
    about.findViewById(R.id.aboutCloseButton).performClick();
    assertFalse(about.isShowing());

    // A PopupMenu supplies a Menu object, so the options menu can be filled and its items selected
    // directly without being opened.
    android.view.Menu menu = new PopupMenu(activity, activity.findViewById(R.id.main_view)).getMenu();
    activity.onCreateOptionsMenu(menu);
    activity.onOptionsItemSelected(menu.findItem(R.id.menu_button_about));
    // About from the menu must open a new dialog rather than reuse the closed one.
    assertTrue(ShadowDialog.getLatestDialog() != about && ShadowDialog.getLatestDialog().isShowing());
    activity.onOptionsItemSelected(menu.findItem(R.id.menu_button_upgrade));
    assertEquals("com.sytetor.drawcheat.billing.BillingActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    activity.onOptionsItemSelected(menu.findItem(R.id.menu_button_finished));
    // Finished from the menu, with a fresh counter, finishes at once.
    assertTrue(activity.isFinishing());
  }
}
