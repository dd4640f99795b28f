/*
 * Handles the feedback dialog's Yes button. It opens this app's listing in the configured store,
 * turns off feedback prompts only if the listing opened, and finishes the activity in every case.
 */
package com.sytetor.drawcheat;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class RateClickListener implements DialogInterface.OnClickListener
{
  final DrawCheatActivity activity;

  RateClickListener(DrawCheatActivity drawCheatActivity)
  {
    activity = drawCheatActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {

    Intent rateChoice = new Intent();
    // NEW_TASK makes the store listing open in its own task.
    rateChoice.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    // GOOGLE uses a market: link and AMAZON an http link; both carry this app's package name.
    switch (StoreConfig.store)
    {
      case GOOGLE:
        rateChoice.setAction(Intent.ACTION_VIEW);
        rateChoice.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
        break;
      case AMAZON:
        rateChoice.setAction(Intent.ACTION_VIEW);
        rateChoice.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + activity.getPackageName()));
        break;
      default:
        break;
    }

    try
    {
      activity.startActivity(rateChoice);
      // This runs only if startActivity returns without throwing. If no store app can handle the
      // link, prompts stay on and a toast is shown.
      Prefs.setShowFeedback(activity.getApplicationContext(), false);
    } catch(ActivityNotFoundException e)
    {
      Toast.makeText(activity, "Application not found!", Toast.LENGTH_SHORT).show();
    }

    // Runs on success and on failure alike, so the activity always closes after the button is
    // pressed.
    activity.finish();
  }

}
