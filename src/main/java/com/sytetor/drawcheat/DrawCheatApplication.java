/*
 * Sets up the process: initializes the purchase checker, creates the shared dictionary in a static
 * field, and starts PreloadThread to load it off the main thread. One analytics Tracker is built
 * from the XML configuration the first time it is asked for and reused after that.
 */
package com.sytetor.drawcheat;

import android.app.Application;

import com.sytetor.drawcheat.billing.PurchaseChecker;
import com.sytetor.drawcheat.dictionary.WordDictionary;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class DrawCheatApplication extends Application
{
  protected static WordDictionary dictionary;

  private Tracker tracker = null;

  @Override
  public void onCreate()
  {
    // Initialize the purchase checker
    PurchaseChecker.initialize(getApplicationContext());

    dictionary = new WordDictionary(this);
    new PreloadThread(this).start();
  }

  public WordDictionary getDictionary()
  {
    return dictionary;
  }

  public Tracker getTracker() {
    if (tracker == null) {
      GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
      tracker = analytics.newTracker(R.xml.my_tracker);
    }
    return tracker;
  }
}
