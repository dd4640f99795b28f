/*
 * Runs the main screen, which shows either a word-search view or a settings view in the same
 * place, and hands off to the game chosen in preferences. The lifecycle callbacks share two flags,
 * navigatingAway and overlayLaunched. onResume clears both and stops the overlay service, while
 * onPause posts a return notification only when neither flag is set and the user allows
 * notifications. Quick switch finds the game's package, reuses its recent-task intent or its
 * launch intent, and can first start OverlayService with the current word length and letters.
 * Installs that are not purchased get a banner ad at creation and full-screen ads when the cheat
 * view asks for them.
 */
package com.sytetor.drawcheat;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.sytetor.drawcheat.advertising.AdManager;
import com.sytetor.drawcheat.advertising.AdRequestListener;
import com.sytetor.drawcheat.billing.BillingActivity;
import com.sytetor.drawcheat.billing.PurchaseChecker;
import com.sytetor.drawcheat.ui.AboutDialog;
import com.sytetor.drawcheat.ui.DrawCheatView;
import com.sytetor.drawcheat.ui.Settings;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mopub.mobileads.MoPubView;

import java.util.Iterator;
import java.util.List;

public class DrawCheatActivity extends Activity implements AdRequestListener
{
  /**
   * Created only in onCreate when the app is not purchased, so it stays null for purchased
   * installs; onRequestFullScreenAd checks for null before using it.
   */
  public AdManager adManager;

  //Widgets

  private ImageButton upgradeButton;
  private ImageButton proBadgeButton;

  //Screen Views

  private DrawCheatView cheatView;
  private Settings settings;

  //Services

  private NotificationManager notificationManager;

  //General

  private boolean overlayLaunched = false;
  /**
   * Set by onUpgrade and onFinished so that the pause that follows does not post the return
   * notification. overlayLaunched does the same when onQuickSwitch starts the overlay. onResume
   * resets both.
   */
  private boolean navigatingAway = false;

  /**
   * Help forum address that onHelp opens in a browser.
   */
  private String forumUrl = "http://forum.example/forums/viewforum.php?f=8";

  /**
   * Called when the activity is first created.
   *
   * @param savedInstanceState
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    //Third-party SDK initialization
    com.b.a.d.a(this);

    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    //Setup the UI
    setContentView(R.layout.main);

    //Initialize the ad manager and request the first ad once the layout has been loaded
    if(!PurchaseChecker.isPurchased())
    {
      // Ads are requested only once, at creation. A purchase made later is handled in onResume by
      // hiding the ad view; the manager itself is not stopped.
      adManager = new AdManager(this);
      MoPubView adView = (MoPubView) findViewById(R.id.adView);
      adManager.requestNewBannerAd(this, adView);
    }

    settings = (Settings)findViewById(R.id.settings_view);
    cheatView = (DrawCheatView) findViewById(R.id.main_view);

    upgradeButton = (ImageButton)findViewById(R.id.upgrade_button);
    proBadgeButton = (ImageButton)findViewById(R.id.pro_badge);

    // Restores the session from the saved bundle. onRestoreInstanceState later restores the
    // results from the same bundle in a separate call.
    if(savedInstanceState != null)
    {
      cheatView.restoreSession(savedInstanceState);
    }
  }

  @Override
  public void onResume()
  {
    super.onResume();

    //Reset navigation and overlay variables
    navigatingAway = false;
    // These are cleared on every return, so a flag set before leaving suppresses only the one
    // pause that came right after it.
    overlayLaunched = false;

    //Google Analytics
    Tracker tracker = ((DrawCheatApplication)getApplication()).getTracker();
    tracker.setScreenName(getClass().toString());
    tracker.send(new HitBuilders.ScreenViewBuilder().build());

    //Stop the overlay service
    stopService(new Intent(this, OverlayService.class));

    MoPubView adView = (MoPubView) findViewById(R.id.adView);
    // Purchased installs hide the ad and the upgrade button and show the pro badge. An AMAZON
    // store build also swaps the upgrade button for the badge when not purchased, but its ads stay
    // visible.
    if(PurchaseChecker.isPurchased())
    {
      adView.setVisibility(View.GONE);
      upgradeButton.setVisibility(View.GONE);
      proBadgeButton.setVisibility(View.VISIBLE);
    } else
    {
      // Only unpurchased sessions register as the ad listener, so only they let the cheat view ask
      // for full-screen ads.
      cheatView.setAdRequestListener(this);
      if(StoreConfig.store == Store.AMAZON)
      {
        upgradeButton.setVisibility(View.GONE);
        proBadgeButton.setVisibility(View.VISIBLE);
      }
    }

    // Removes the notification that onPause posted when the user left, because the user has now
    // returned.
    notificationManager.cancelAll();
  }

  @Override
  public void onPause()
  {
    super.onPause();

    // The notification is posted only when leaving without upgrading, finishing or launching the
    // overlay, and only if add_notification (default true) is on. When the overlay runs, its
    // service keeps its own foreground notification instead.
    if(!navigatingAway && Prefs.getAddNotification(this) && !overlayLaunched)
    {
      showNotification();
    }
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    // Reached when the notification's CLEAR_TOP|SINGLE_TOP intent reopens this instance. Any
    // extras on the intent are treated as a saved session and loaded into the cheat view.
    if(intent != null)
    {
      Bundle extras = intent.getExtras();
      if(extras != null)
      {
        cheatView.restoreSession(extras);
      }
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState)
  {
    super.onRestoreInstanceState(savedInstanceState);

    if(savedInstanceState != null)
    {
      cheatView.restoreResults(savedInstanceState);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    // Writes the cheat view's session into the bundle that onCreate and onRestoreInstanceState
    // later read back.
    cheatView.saveSession(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    boolean eventConsumed;

    // Back either closes the settings view through the same toggle as the button, or sends the
    // whole task to the background instead of finishing. Other keys return false without calling
    // super.
    if(keyCode == KeyEvent.KEYCODE_BACK)
    {
      if(settings.getVisibility() == View.VISIBLE)
      {
        onSettings(null);
      } else
      {
        moveTaskToBack(true);
      }

      eventConsumed = true;
    } else
    {
      eventConsumed = false;
    }

    return eventConsumed;
  }

  /* Removes the upgrade item once the app has been purchased */
  @Override
  public boolean onPrepareOptionsMenu(Menu menu)
  {
    // Runs before each showing of the menu, so a purchase removes the upgrade item the next time
    // the menu opens.
    if(PurchaseChecker.isPurchased())
    {
      menu.removeItem(R.id.menu_button_upgrade);
    }

    return super.onPrepareOptionsMenu(menu);
  }

  /* Creates the menu items */
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.cheat_modes, menu);
    return true;
  }

  /* Handles item selections */
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean result = true;

    // Each known item calls the matching button handler with a null view. Any other item goes to
    // the default handling.
    switch(item.getItemId())
    {
      case R.id.menu_button_upgrade:
      {
        onUpgrade(null);

        break;
      }
      case R.id.menu_button_about:
      {
        onAbout(null);

        break;
      }
      case R.id.menu_button_finished:
      {
        onFinished(null);

        break;
      }
      default:
      {
        result = super.onOptionsItemSelected(item);

        break;
      }
    }
    return result;
  }

  /* Button Listeners */

  public boolean isPackageInstalled(String packagename)
  {
    // Scans every installed application and returns true on the first exact package-name match, or
    // false if none matches.
    PackageManager pm = getPackageManager();
    List<ApplicationInfo> packages = pm.getInstalledApplications(0);
    boolean packageInstalled = false;

    for(ApplicationInfo appInfo : packages)
    {
      if(appInfo.packageName.equals(packagename))
      {
        packageInstalled = true;
        break;
      }
    }

    return packageInstalled;
  }

  /**
   * Returns the package name of the target game the user is playing.
   *
   * @return Package name of target game
   */
  public String getTargetPackageName()
  {
    // The stored game index (default 2) picks an entry of the package_names array. An index past
    // the end gives "unknown". For example, with three entries, index 2 gives the last name and
    // index 3 gives "unknown".
    int gamePlaying = Prefs.getGamePlaying(this);
    String packageName = "unknown";

    String[] packageNames = getResources().getStringArray(R.array.package_names);

    if(gamePlaying < packageNames.length)
    {
      packageName = packageNames[gamePlaying];
    }

    return packageName;
  }

  /*
  * Callback for quickswitch button
  * Brings app to the foreground if currently open or starts if not  already open.
  */
  public void onQuickSwitch(View v)
  {
    String packageName = getTargetPackageName();

    // "unknown" and any package that is not installed end with the not-found toast at the bottom.
    if(isPackageInstalled(packageName))
    {
      //Get a list of recent tasks
      ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
      // Scans up to 20 recent tasks and takes the first whose base intent belongs to the game's
      // package, so the game is brought back instead of started fresh.
      List<ActivityManager.RecentTaskInfo> recentTasks = activityManager.getRecentTasks(20, 0);

      boolean foundTask = false;
      Intent intent = null;
      Iterator<ActivityManager.RecentTaskInfo> iterator = recentTasks.iterator();
      while(iterator.hasNext())
      {
        ActivityManager.RecentTaskInfo task = iterator.next();
        intent = task.baseIntent;
        if(intent.getComponent().getPackageName().compareTo(packageName) == 0)
        {
          foundTask = true;
          break;
        }
      }

      if(!foundTask)
      {
        // Falls back to the package's launch intent. If that is null, nothing is started and no
        // message is shown.
        intent = getPackageManager().getLaunchIntentForPackage(packageName);
      }

      if(intent != null)
      {
        // Starts true and is cleared only after a successful start or a handled
        // ActivityNotFoundException. A SecurityException or any other exception therefore falls
        // through to the retry below.
        boolean exceptionOccurred = true;

        try
        {
          if(Prefs.getShowOverlay(this))
          {
            // Set before the switch, so the pause caused by leaving this activity does not post
            // the return notification.
            overlayLaunched = true;

            Intent serviceIntent = new Intent(this, OverlayService.class);

            Bundle extras = new Bundle();
            // OverlayService reads these exact keys, Word_Length and Available_Letters, so the
            // names must match on both sides.
            extras.putInt("Word_Length", cheatView.getWordLength());
            extras.putString("Available_Letters", cheatView.getAvailableLetters());
            serviceIntent.putExtras(extras);

            startService(serviceIntent);
          }
          // NEW_TASK is needed because the game is started from the application context rather
          // than from this activity.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          getApplicationContext().startActivity(intent);
          exceptionOccurred = false;
        } catch(ActivityNotFoundException e)
        {
          Toast.makeText(DrawCheatActivity.this, "Application not found!",
                  Toast.LENGTH_SHORT).show();
          exceptionOccurred = false;
        } catch(SecurityException e)
        {
          //Start the default launch activity
        } catch(Exception e)
        {
          //Unknown exception occurred
        }

        if(exceptionOccurred)
        {
          try
          {
            // The retry always uses a fresh launch intent and starts it from this activity. Any
            // failure here, including a null intent, ends in a long error toast.
            intent = getPackageManager().getLaunchIntentForPackage(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
          } catch(Exception e)
          {
            Toast.makeText(DrawCheatActivity.this, "Unknown error switching to Ruzzle!",
                    Toast.LENGTH_LONG).show();
          }
        }
      }
    } else
    {
      Toast.makeText(DrawCheatActivity.this, "Application not found!",
              Toast.LENGTH_SHORT).show();
    }
  }

  /*
 * Callback for help button
 * Requires internet connection but opens the help forum in a browser
 */
  public void onHelp(View v)
  {
    Intent help = new Intent("android.intent.action.VIEW", Uri.parse(forumUrl));
    startActivity(help);
  }

  /* Button Listener to open the about dialog */
  public void onAbout(View view)
  {
    AboutDialog about = new AboutDialog(this);
    about.show();
  }

  /* Button Listener for the settings dialog */
  public void onSettings(View view)
  {
    //Toggle between the word cheat view and the settings view
    if(settings.getVisibility() == View.GONE)
    {
      // Shows exactly one of the two views. Settings open only when the settings view is GONE; any
      // other visibility switches back to the cheat view.
      cheatView.setVisibility(View.GONE);
      settings.setVisibility(View.VISIBLE);
    } else
    {
      cheatView.setVisibility(View.VISIBLE);
      settings.setVisibility(View.GONE);
    }
  }

  public void onUpgrade(View view)
  {
    // Marks the upgrade as an intended exit, so no return notification is posted while the billing
    // screen is open.
    navigatingAway = true;

    startActivity(new Intent(this, BillingActivity.class));
  }

  /* Button Listener for finished button */
  public void onFinished(View view)
  {
    // With feedback on, each finish adds one to a saved counter. Counts 0→1 and 1→2 are saved,
    // then the overlay is stopped and the activity finishes. On 2→3 the counter passes 2, so the
    // dialog is shown and the counter is reset to 0.
    navigatingAway = true;

    if(Prefs.getShowFeedback(getApplicationContext()))
    {
      //Count how many times the user has finished since the last feedback prompt
      int counter = Prefs.getFeedbackCounter(getApplicationContext());

      ++counter;

      if(counter > 2)
      {
        // On this path the activity is closed by the dialog's buttons rather than here.
        showFeedbackDialog();

        Prefs.setFeedbackCounter(getApplicationContext(), 0);
      } else
      {
        Prefs.setFeedbackCounter(getApplicationContext(), counter);

        stopService(new Intent(this, OverlayService.class));
        finish();
      }
    } else
    {
      stopService(new Intent(this, OverlayService.class));
      finish();
    }
  }

  /*
  * Brings up a dialog to ask for feedback
  */
  private void showFeedbackDialog()
  {
    // The dialog cannot be cancelled, so the user must pick one button. Yes opens the store and
    // finishes, No finishes, and Never turns off future prompts and finishes.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("Was this app helpful?  Would you like to leave feedback on the market?");
    builder.setCancelable(false);

    RateClickListener rateListener = new RateClickListener(this);
    builder.setPositiveButton("Yes", rateListener);

    FinishClickListener finishListener = new FinishClickListener(this);
    builder.setNeutralButton("No", finishListener);

    NeverAskClickListener neverListener = new NeverAskClickListener(this);
    builder.setNegativeButton("Never", neverListener);

    builder.show();
  }

  private void showNotification()
  {
    String tickerText = getResources().getString(R.string.notify_ticker_text);
    long when = System.currentTimeMillis();
    // A fixed ID, so repeated pauses replace a single notification instead of adding more, and
    // onResume's cancelAll clears it.
    final int NOTIFICATION_ID = 1;

    Notification notification = new Notification(R.drawable.ic_stat_notification, tickerText, when);

    Context context = getApplicationContext();
    String contentTitle = getResources().getString(R.string.notify_title);
    String contentText = getResources().getString(R.string.notify_text);
    Intent notificationIntent = new Intent(this, DrawCheatActivity.class);
    // CLEAR_TOP|SINGLE_TOP brings back the existing instance through onNewIntent instead of
    // stacking a new copy of this activity.
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

    notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

    notificationManager.notify(NOTIFICATION_ID, notification);
  }

  @Override
  public void onRequestFullScreenAd()
  {
    // Purchase status is checked again here because adManager exists whenever the app was
    // unpurchased at creation, even if it was bought later.
    if(adManager != null && !PurchaseChecker.isPurchased())
    {
      MoPubView adView = (MoPubView) findViewById(R.id.adView);
      adManager.showFullScreenAd(adView);
    }
  }
}
