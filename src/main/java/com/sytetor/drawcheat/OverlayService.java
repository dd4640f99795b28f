/*
 * Runs as a sticky foreground service that draws an OverlayLayout across the top of the screen,
 * above other apps. onCreate adds the overlay window. Each start command passes the activity's
 * word length and letters to the overlay and puts the service in the foreground with a
 * notification that reopens DrawCheatActivity. onDestroy leaves the foreground and removes the
 * window. DrawCheatActivity starts the service when switching to the game and stops it on resume
 * and on finish.
 */
package com.sytetor.drawcheat;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

import com.sytetor.drawcheat.ui.OverlayLayout;

public class OverlayService extends Service
{
  private OverlayLayout overlayView;
  private final IBinder binder = new LocalBinder(this);

  private static int notificationId = 1;

  @Override
  public IBinder onBind(Intent intent)
  {
    return binder;
  }

  @Override
  public void onCreate()
  {
    super.onCreate();

    WindowManager windowMgr = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
    WindowManager.LayoutParams lps;

    // onCreate runs once for each service instance, so the overlay is always null here and a new
    // window is added.
    if (overlayView == null)
    {
      // TYPE_SYSTEM_ALERT draws the view above other apps. NOT_FOCUSABLE together with
      // NOT_TOUCH_MODAL sends key input and touches outside the overlay to the game underneath.
      // The window is full width, as tall as its content, and pinned to the top.
      lps = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
              WindowManager.LayoutParams.WRAP_CONTENT,
              WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
              WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
              PixelFormat.TRANSLUCENT);

      lps.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
      lps.setTitle("Word Cheat Overlay");

      overlayView = new OverlayLayout(this);
      windowMgr.addView(overlayView, lps);
    }
  }

  @Override
  public int onStartCommand(final Intent intent, int flags, int startId)
  {
    //Pass the current search to the overlay

    if (intent != null)
    {
      Bundle extras = intent.getExtras();

      overlayView.setWordLength(extras.getInt("Word_Length"));
      overlayView.setAvailableLetters(extras.getString("Available_Letters"));
    }

    // Uses the same ID on every start, so the foreground notification is replaced rather than
    // added again.
    startForeground(notificationId, buildNotification());

    // START_STICKY asks the system to recreate the service after it is killed; the command is then
    // redelivered with a null intent.
    return START_STICKY;
  }

  @Override
  public void onDestroy()
  {
    stopForeground(true);

    final WindowManager windowMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

    // Removes the window that onCreate added; without this the overlay would stay on screen after
    // the service ends.
    windowMgr.removeView(overlayView);
  }

  private Notification buildNotification()
  {
    String tickerText = getResources().getString(R.string.notify_ticker_text);
    long when = System.currentTimeMillis();

    Notification notification = new Notification(R.drawable.ic_stat_notification, tickerText, when);

    Context context = getApplicationContext();
    String contentTitle = getResources().getString(R.string.notify_title);
    String contentText = getResources().getString(R.string.notify_text);
    Intent notificationIntent = new Intent(this, DrawCheatActivity.class);
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

    notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

    return notification;
  }
}
