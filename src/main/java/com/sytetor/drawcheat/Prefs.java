/*
 * Wraps one private SharedPreferences file, draw_cheat_prefs, in static getters and setters, with
 * one key for each pair. When a key was never written, getters return defaults: the counters start
 * at 0, the game index at 2, and every boolean flag at true. Setters save with commit, which
 * writes synchronously and blocks the calling thread until the write finishes.
 */
package com.sytetor.drawcheat;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs
{
  public static int getSearchCounter(Context context)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);

    return prefs.getInt("search_counter", 0);
  }

  public static void setSearchCounter(Context context, int counter)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();

    prefsEditor.putInt("search_counter", counter);

    prefsEditor.commit();
  }

  public static int getFeedbackCounter(Context context)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);

    // Counts finishes since the last feedback prompt; onFinished resets it to 0 once it passes 2.
    return prefs.getInt("feedback_counter", 0);
  }

  public static void setFeedbackCounter(Context context, int counter)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();

    prefsEditor.putInt("feedback_counter", counter);

    prefsEditor.commit();
  }

  public static boolean getShowFeedback(Context context)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);

    // Stays true until the user picks Never or the rate link opens a store listing.
    return prefs.getBoolean("show_feedback", true);
  }

  public static void setShowFeedback(Context context, boolean showFeedback)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();

    prefsEditor.putBoolean("show_feedback", showFeedback);

    prefsEditor.commit();
  }

  public static int getGamePlaying(Context context)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);

    // Index into the package_names array that getTargetPackageName reads. The default of 2 selects
    // the third entry.
    return prefs.getInt("game_playing", 2);
  }

  public static void setGamePlaying(Context context, int gamePlaying)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();

    prefsEditor.putInt("game_playing", gamePlaying);

    prefsEditor.commit();
  }

  public static boolean getAddNotification(Context context)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);

    // Read by onPause to decide whether to post the return notification.
    return prefs.getBoolean("add_notification", true);
  }

  public static void setAddNotification(Context context, boolean add_notification)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();

    prefsEditor.putBoolean("add_notification", add_notification);

    prefsEditor.commit();
  }

  public static boolean getShowOverlay(Context context)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);

    // Read by onQuickSwitch to decide whether to start OverlayService before switching to the
    // game.
    return prefs.getBoolean("show_overlay", true);
  }

  public static void setShowOverlay(Context context, boolean show_overlay)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();

    prefsEditor.putBoolean("show_overlay", show_overlay);

    prefsEditor.commit();
  }

  public static boolean getTranslateResults(Context context)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);

    return prefs.getBoolean("translate_results", true);
  }

  public static void setTranslateResults(Context context, boolean translate_results)
  {
    SharedPreferences prefs = context.getSharedPreferences("draw_cheat_prefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor prefsEditor = prefs.edit();

    prefsEditor.putBoolean("translate_results", translate_results);

    prefsEditor.commit();
  }
}
