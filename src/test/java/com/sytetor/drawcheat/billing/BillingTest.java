/*
 * Robolectric tests of the paid upgrade: an unpaid app shows the ad view, the upgrade button and
 * the upgrade menu item, while an owned upgrade hides them, shows the pro badge and stops search
 * counting and ad loads. Purchases run through BillingActivity against a local billing binder, and
 * the tests also cover store answers that fail. The tests share PurchaseChecker's static purchase
 * state and StoreApplication's store, so each test first puts in the store it needs.
 */
package com.sytetor.drawcheat.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.android.vending.billing.LocalBillingService;
import com.sytetor.drawcheat.DrawCheatActivity;
import com.mopub.mobileads.MoPubView;
import com.sytetor.drawcheat.DrawCheatApplication;
import com.sytetor.drawcheat.Prefs;
import com.sytetor.drawcheat.R;
import com.sytetor.drawcheat.StoreApplication;
import com.sytetor.drawcheat.ui.SolveTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
  /**
   * A PopupMenu only supplies an empty Menu; both callbacks run in order so the result shows
   * whatever either one adds or leaves out for the current purchase state.
   */
  private static Menu menu(Activity activity)
  {
    Menu menu = new PopupMenu(activity, activity.findViewById(R.id.main_view)).getMenu();
    activity.onCreateOptionsMenu(menu);
    activity.onPrepareOptionsMenu(menu);
    return menu;
  }

  /**
   * Each check here is the reverse of one in the owned-upgrade test, so the two together pin down
   * both states.
   */
  private static void assertUnpaid(Activity activity)
  {
    assertFalse(PurchaseChecker.isPurchased());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.upgrade_button).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.pro_badge).getVisibility());
    assertNotNull(menu(activity).findItem(R.id.menu_button_upgrade));
  }

  @Test
  public void upgradeGoesToTheStoreAndComesBackUnpaid()
  {
    DrawCheatActivity activity = Robolectric.buildActivity(DrawCheatActivity.class).setup().get();
    assertUnpaid(activity);

    // Robolectric records the started intent instead of launching it, so the test builds
    // BillingActivity from that intent and then idles the main looper so its posted billing work
    // runs.
    activity.findViewById(R.id.upgrade_button).performClick();
    Intent upgrade = shadowOf(activity).getNextStartedActivity();
    assertEquals(BillingActivity.class.getName(), upgrade.getComponent().getClassName());
    Activity billing = Robolectric.buildActivity(BillingActivity.class, upgrade).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // The default local store answers the buy request with code 3, so the activity gives up,
    // finishes and toasts the store's failure text.
    assertTrue(billing.isFinishing());
    assertEquals("Upgrade failed: Unable to buy item.", ShadowToast.getTextOfLatestToast());
    assertUnpaid(activity);
  }

  @Test
  public void ownedUpgradeShowsTheProBadgeAndNoAds() throws InterruptedException
  {
    // The SKU is marked owned before initialize, so the first purchase query already lists it.
    StoreApplication.store.markOwned(PurchaseChecker.UPGRADE_SKU);
    PurchaseChecker.initialize(RuntimeEnvironment.getApplication());
    // The answer arrives asynchronously; this waits at most 500 × 10 ms, about 5 s, and the
    // assertion below catches a timeout.
    for(int i = 0; i < 500 && !PurchaseChecker.isPurchased(); i++)
    {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    // The activity is built only after the purchase is known, so it starts in the paid state.
    DrawCheatActivity activity = Robolectric.buildActivity(DrawCheatActivity.class).setup().get();
    assertTrue(PurchaseChecker.isPurchased());
    assertNull(activity.adManager);
    assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.upgrade_button).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.pro_badge).getVisibility());
    assertNull(menu(activity).findItem(R.id.menu_button_upgrade));
    // A search in the paid state must leave the search counter at 0 and never load the ad view.
    SolveTest.solve(activity, "tac", R.id.ThreeLetters);
    assertEquals(0, Prefs.getSearchCounter(activity));
    assertEquals(0, ((MoPubView) activity.findViewById(R.id.adView)).getLoadCount());
  }

  /** Runs the upgrade against a store that sells, and answers the buy intent with this result. */
  private static BillingActivity buy(int resultCode)
  {
    // Built with no intent; the store bound by the caller decides what the buy request returns.
    BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // The result must carry the request code the activity used to start the buy intent sender, or
    // the activity would not treat it as its purchase.
    int request = shadowOf(billing).getLastIntentSenderRequest().requestCode;
    billing.onActivityResult(request, resultCode, new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"upgrade\"}"));
    assertTrue(billing.isFinishing());
    return billing;
  }

  @Test
  public void aCompletedPurchaseIsRecordedAndACancelledOneIsNot()
  {
    // This store returns a real PendingIntent for any SKU, so BillingActivity gets as far as
    // launching it, unlike the default store in the first test.
    StoreApplication.bind(RuntimeEnvironment.getApplication(), new LocalBillingService()
    {
      @Override
      public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload)
      {
        Bundle buy = new Bundle();
        buy.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(sku), 0));
        return buy;
      }
    });
    // Cancel runs first, so the second call shows that only RESULT_OK records the purchase on the
    // same store.
    buy(Activity.RESULT_CANCELED);
    assertEquals("Upgrade failed: Purchase not completed.", ShadowToast.getTextOfLatestToast());
    assertFalse(PurchaseChecker.isPurchased());
    buy(Activity.RESULT_OK);
    assertEquals("Thank you for upgrading!", ShadowToast.getTextOfLatestToast());
    assertTrue(PurchaseChecker.isPurchased());
  }

  @Test
  public void failingStoreAnswersAreReported() throws RemoteException
  {
    // The store answers setup with 3 and the purchase query with response code 6.
    LocalBillingService store = new LocalBillingService()
    {
      @Override
      public int isBillingSupported(int apiVersion, String packageName, String type)
      {
        return 3;
      }

      @Override
      public Bundle getPurchases(int apiVersion, String packageName, String type, String token)
      {
        Bundle failed = new Bundle();
        failed.putInt("RESPONSE_CODE", 6);
        return failed;
      }
    };
    BillingHelper helper = new BillingHelper(RuntimeEnvironment.getApplication());
    BillingResult[] setup = new BillingResult[1];
    // onServiceConnected is called directly with the local binder, so no real binding happens; the
    // one-slot array lets the lambda store the setup result.
    new BillingServiceConnection(helper, result -> setup[0] = result).onServiceConnected(null, store);
    // Code 3 from setup must reach the listener and leave the v3 flag false.
    assertEquals(3, setup[0].getResponse());
    assertFalse(helper.inAppBillingV3Supported);
    try
    {
      // The code 6 from getPurchases must come back inside the thrown IabException, not as an
      // inventory.
      helper.queryInventory(true, Collections.singletonList(PurchaseChecker.UPGRADE_SKU));
      fail("failed query returned an inventory");
    } catch(IabException e)
    {
      assertEquals(6, e.getResult().getResponse());
    }
  }

  /**
   * Runs under DrawCheatApplication instead of the runner's default application; the activity must
   * still start in the unpaid state.
   */
  @Test
  @Config(application = DrawCheatApplication.class)
  public void withoutABillingServiceTheAppStartsUnpaid()
  {
    assertUnpaid(Robolectric.buildActivity(DrawCheatActivity.class).setup().get());
  }
}
