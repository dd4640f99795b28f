/*
 * Robolectric tests of the main solve screen. Before each test DrawCheatActivity is built and kept
 * in a controller so it can be recreated. The static helpers solve and results drive the real
 * widgets and read the words back from the results list, and other test classes reuse them. The
 * tests cover matching, the dot wildcard, the empty view, searches during dictionary loads, button
 * sizing, the keyboard Done key, Clear, long-press translation, and restoring state after
 * recreation.
 */
package com.sytetor.drawcheat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sytetor.drawcheat.DrawCheatActivity;
import com.sytetor.drawcheat.DrawCheatApplication;
import com.sytetor.drawcheat.Prefs;
import com.sytetor.drawcheat.R;
import com.sytetor.drawcheat.dictionary.WordDictionary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SolveTest
{
  private ActivityController<DrawCheatActivity> controller;
  private Activity activity;

  @Before
  public void start()
  {
    // setup brings the activity up to resumed; the controller is kept for recreate.
    controller = Robolectric.buildActivity(DrawCheatActivity.class).setup();
    activity = controller.get();
  }

  /** Types the letters, checks the length button and taps Solve; returns the words listed. */
  public static List<String> solve(Activity activity, String letters, int lengthButton)
  {
    ((RadioGroup) activity.findViewById(R.id.WordLengthGroup)).check(lengthButton);
    ((EditText) activity.findViewById(R.id.AvailableLettersTextField)).setText(letters);
    // The length is checked and the letters typed before the click, so the search reads both.
    activity.findViewById(R.id.SolveButton).performClick();
    return results(activity);
  }

  /**
   * Solve stays disabled while a search runs, so this idles the main looper in 10 ms steps, at
   * most 500 times (about 5 s), until it is enabled again. Row 0 is the "Words" header. Each later
   * row holds up to two words, and the right one is empty for an odd final word: cap, car, cat
   * gives rows cap|car and cat|"".
   */
  static List<String> results(Activity activity)
  {
    View solveButton = activity.findViewById(R.id.SolveButton);
    for(int i = 0; i < 500 && !solveButton.isEnabled(); i++)
    {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
    }
    assertTrue("solve finished", solveButton.isEnabled());
    List<String> words = new ArrayList<>();
    ListView list = (ListView) activity.findViewById(R.id.results_list);
    // A hidden list means no results, so an empty list comes back without reading the adapter.
    if(list.getVisibility() != View.VISIBLE)
    {
      return words;
    }
    ListAdapter adapter = list.getAdapter();
    assertEquals("Words", ((TextView) adapter.getView(0, null, list).findViewById(R.id.alternative1)).getText().toString());
    for(int row = 1; row < adapter.getCount(); row++)
    {
      View v = adapter.getView(row, null, list);
      words.add(((TextView) v.findViewById(R.id.alternative1)).getText().toString());
      String right = ((TextView) v.findViewById(R.id.alternative2)).getText().toString();
      if(!right.isEmpty())
      {
        words.add(right);
      }
    }
    return words;
  }

  @Test
  public void solveListsExactlyTheWordsThatFit()
  {
    // The letters are typed in upper case but the field must show them in lower case.
    assertEquals(Arrays.asList("skate", "stake", "steak"), solve(activity, "TEAKS", R.id.FiveLetters));
    assertEquals("teaks", ((EditText) activity.findViewById(R.id.AvailableLettersTextField)).getText().toString());
  }

  @Test
  public void dotStandsForAnyOneLetterAndSpacesAreNotCounted()
  {
    // "." matches any one letter; "topha." with six letters finds "top hat", since the space is
    // not counted.
    assertEquals(Arrays.asList("cap", "car", "cat"), solve(activity, "ca.", R.id.ThreeLetters));
    assertEquals(Arrays.asList("top hat"), solve(activity, "topha.", R.id.SixLetters));
    assertEquals(Arrays.asList("arm", "ram"), solve(activity, "rm.", R.id.ThreeLetters));
  }

  @Test
  public void nothingFoundShowsTheEmptyView()
  {
    // Three letters with the two-letter button find nothing, which must show the empty view.
    assertEquals(new ArrayList<String>(), solve(activity, "cat", R.id.TwoLetters));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_list_view).getVisibility());
  }

  @Test
  public void aSearchWaitsForALoadUnderWay()
  {
    // One thread reloads the dictionary 20 times while this thread keeps searching; every search
    // must still give exactly "cat", so a search waits for a load already under way.
    WordDictionary dictionary = ((DrawCheatApplication) activity.getApplication()).getDictionary();
    Thread loads = new Thread(() -> {
      for(int i = 0; i < 20; i++)
      {
        dictionary.loadDictionary();
      }
    });
    loads.start();
    while(loads.isAlive())
    {
      dictionary.findWordsByLength(3, "tac");
      assertEquals(Arrays.asList("cat"), dictionary.getMatches());
    }
  }

  @Test
  public void lengthButtonsTakeTheSizeOfTheirContent()
  {
    // A plain RadioButton measured with no limits gives the content size that the layout's
    // two-letter button must have.
    RadioButton plain = new RadioButton(activity);
    plain.setText("2");
    plain.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    assertEquals(plain.getMeasuredHeight(), activity.findViewById(R.id.TwoLetters).getHeight());

    // The same measure on a MaxWidthRadioButton built in code must give the plain button's width.
    MaxWidthRadioButton inCode = new MaxWidthRadioButton(activity);
    inCode.setText("2");
    inCode.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    assertEquals(plain.getMeasuredWidth(), inCode.getMeasuredWidth());
  }

  @Test
  public void keyboardDoneSolves()
  {
    ((EditText) activity.findViewById(R.id.AvailableLettersTextField)).setText("tac");
    ((RadioGroup) activity.findViewById(R.id.WordLengthGroup)).check(R.id.ThreeLetters);
    ((EditText) activity.findViewById(R.id.AvailableLettersTextField)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    // The Done action on the letter field must start a search by itself.
    assertEquals(Arrays.asList("cat"), results(activity));
  }

  @Test
  public void clearEmptiesLettersAndResultsAndChecksNine()
  {
    // A search first, so Clear has letters and results to remove.
    solve(activity, "tac", R.id.ThreeLetters);
    activity.findViewById(R.id.ClearButton).performClick();
    assertEquals("", ((EditText) activity.findViewById(R.id.AvailableLettersTextField)).getText().toString());
    assertEquals(R.id.NineLetters, ((RadioGroup) activity.findViewById(R.id.WordLengthGroup)).getCheckedRadioButtonId());
    assertEquals(View.GONE, activity.findViewById(R.id.results_list).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.empty_list_view).getVisibility());
  }

  @Test
  public void longPressTranslatesOnlyWhenTheSettingIsOn()
  {
    // Row 1's right-hand word is "heart"; a long press must start the translate intent whose data
    // ends with that word.
    solve(activity, "aehrt", R.id.FiveLetters);
    ListView list = (ListView) activity.findViewById(R.id.results_list);
    View row = list.getAdapter().getView(1, null, list);
    row.findViewById(R.id.alternative2).performLongClick();
    Intent translate = shadowOf(activity.getApplication()).getNextStartedActivity();
    assertTrue(translate.getDataString(), translate.getDataString().endsWith("&text=heart"));

    // A recycled row for the odd last word keeps no second word.
    solve(activity, "ca.", R.id.ThreeLetters);
    // Row 1's view, which holds a second word, is recycled for the odd last row; the recycled row
    // must blank that word, and a long press on it must start nothing.
    View last = list.getAdapter().getView(2, list.getAdapter().getView(1, null, list), list);
    assertEquals("", ((TextView) last.findViewById(R.id.alternative2)).getText().toString());
    last.findViewById(R.id.alternative2).performLongClick();
    assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());

    // With translation turned off, a long press on a word starts nothing.
    Prefs.setTranslateResults(activity, false);
    row.findViewById(R.id.alternative1).performLongClick();
    assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
  }

  @Test
  public void recreationBringsBackLettersLengthAndResults()
  {
    solve(activity, "lemon", R.id.FiveLetters);
    // The old screen is kept to check later that it is detached.
    DrawCheatView old = (DrawCheatView) activity.findViewById(R.id.main_view);
    controller.recreate();
    activity = controller.get();
    assertEquals("lemon", ((EditText) activity.findViewById(R.id.AvailableLettersTextField)).getText().toString());
    assertEquals(R.id.FiveLetters, ((RadioGroup) activity.findViewById(R.id.WordLengthGroup)).getCheckedRadioButtonId());
    // After recreate, the letters, the length button and the results must all come back.
    assertEquals(Arrays.asList("lemon", "melon"), results(activity));

    // The screen that was replaced takes no more results.
    solve(activity, "tac", R.id.ThreeLetters);
    // The replaced screen's saved session must still hold the old results after a new search.
    Bundle saved = new Bundle();
    old.saveSession(saved);
    assertEquals(Arrays.asList("lemon", "melon"), saved.getStringArrayList("WordSolver_Results"));
  }
}
