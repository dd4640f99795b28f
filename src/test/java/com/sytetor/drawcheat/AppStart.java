/*
 * Not an assertion test: it starts the main activity the way the launcher would, then walks the
 * visible view tree and prints one line per widget. The result is a text snapshot of the main
 * screen.
 */
package com.sytetor.drawcheat;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start (README): launches DrawCheatActivity as the launcher does, with the billing
 * stand-in bound, and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
  @Test
  public void start()
  {
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.sytetor.drawcheat", DrawCheatActivity.class.getName());
    // setup drives the activity through create, start and resume, so the layout is showing before
    // it is printed.
    DrawCheatActivity activity = Robolectric.buildActivity(DrawCheatActivity.class, launcher).setup().get();
    System.out.println("== " + activity.getTitle() + " ==");
    print(activity.getWindow().getDecorView());
  }

  private static void print(View view)
  {
    // Hidden views are skipped along with all their children, because isShown is false when any
    // ancestor is not visible.
    if(!view.isShown())
    {
      return;
    }
    // CompoundButton extends TextView, so it must be tested first for its check state to print as
    // [x] or [ ].
    if(view instanceof CompoundButton)
    {
      CompoundButton button = (CompoundButton) view;
      System.out.println(view.getClass().getSimpleName() + " [" + (button.isChecked() ? "x" : " ") + "] " + button.getText());
    } else if(view instanceof TextView)
    {
      TextView text = (TextView) view;
      // Empty fields without a hint print nothing; an empty field with a hint prints the hint in
      // parentheses.
      if(text.length() > 0 || text.getHint() != null)
      {
        System.out.println(view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
      }
    } else if(view instanceof MoPubView)
    {
      // The banner prints as one line with its ad unit id, and its children are not walked.
      System.out.println("MoPubView: banner " + ((MoPubView) view).getAdUnitId());
    } else if(view instanceof ImageButton)
    {
      System.out.println("ImageButton: " + view.getContentDescription());
    } else if(view instanceof ViewGroup)
    {
      ViewGroup group = (ViewGroup) view;
      for(int i = 0; i < group.getChildCount(); i++)
      {
        print(group.getChildAt(i));
      }
    }
  }
}
