package com.sytetor.drawcheat.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.sytetor.drawcheat.DrawCheatActivity;
import com.sytetor.drawcheat.DrawCheatApplication;
import com.sytetor.drawcheat.R;
import com.sytetor.drawcheat.StoreApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
  private static Menu menu(Activity activity)
  {
    Menu menu = new PopupMenu(activity, activity.findViewById(R.id.main_view)).getMenu();
    activity.onCreateOptionsMenu(menu);
    activity.onPrepareOptionsMenu(menu);
    return menu;
  }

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

    activity.findViewById(R.id.upgrade_button).performClick();
    Intent upgrade = shadowOf(activity).getNextStartedActivity();
    assertEquals(BillingActivity.class.getName(), upgrade.getComponent().getClassName());
    Activity billing = Robolectric.buildActivity(BillingActivity.class, upgrade).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(billing.isFinishing());
    assertEquals("Upgrade failed: Unable to buy item.", ShadowToast.getTextOfLatestToast());
    assertUnpaid(activity);
  }

  @Test
  public void ownedUpgradeShowsTheProBadgeAndNoAds() throws InterruptedException
  {
    StoreApplication.store.markOwned(PurchaseChecker.UPGRADE_SKU);
    PurchaseChecker.initialize(RuntimeEnvironment.getApplication());
    for(int i = 0; i < 500 && !PurchaseChecker.isPurchased(); i++)
    {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    DrawCheatActivity activity = Robolectric.buildActivity(DrawCheatActivity.class).setup().get();
    assertTrue(PurchaseChecker.isPurchased());
    assertNull(activity.adManager);
    assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.upgrade_button).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.pro_badge).getVisibility());
    assertNull(menu(activity).findItem(R.id.menu_button_upgrade));
  }

  @Test
  @Config(application = DrawCheatApplication.class)
  public void withoutABillingServiceTheAppStartsUnpaid()
  {
    assertUnpaid(Robolectric.buildActivity(DrawCheatActivity.class).setup().get());
  }
}
