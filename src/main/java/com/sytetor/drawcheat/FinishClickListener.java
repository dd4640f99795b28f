/*
 * Handles the feedback dialog's No button: it closes the activity and leaves the feedback settings
 * unchanged.
 */
package com.sytetor.drawcheat;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener
{
  final DrawCheatActivity activity;

  FinishClickListener(DrawCheatActivity drawCheatActivity)
  {
    activity = drawCheatActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    activity.finish();
  }
}
