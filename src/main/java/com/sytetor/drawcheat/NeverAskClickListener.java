/*
 * Handles the feedback dialog's Never button: it sets show_feedback to false, so onFinished stops
 * counting and prompting, then closes the activity.
 */
package com.sytetor.drawcheat;

import android.content.DialogInterface;

class NeverAskClickListener implements DialogInterface.OnClickListener
{
  final DrawCheatActivity activity;

  NeverAskClickListener(DrawCheatActivity drawCheatActivity)
  {
    activity = drawCheatActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    Prefs.setShowFeedback(activity.getApplicationContext(), false);
    activity.finish();
  }
}
