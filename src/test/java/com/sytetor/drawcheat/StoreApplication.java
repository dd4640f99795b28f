package com.sytetor.drawcheat;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.android.vending.billing.LocalBillingService;

/**
 * The phone's part: binds the billing stand-in as Google Play's billing service before the app's
 * own start runs.
 */
public class StoreApplication extends DrawCheatApplication
{
  public static LocalBillingService store;

  @Override
  public void onCreate()
  {
    store = new LocalBillingService();
    Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
    ResolveInfo info = new ResolveInfo();
    info.serviceInfo = new ServiceInfo();
    info.serviceInfo.packageName = "com.android.vending";
    info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
    shadowOf(getPackageManager()).addResolveInfoForIntent(bind, info);
    shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(bind,
            new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), store);
    super.onCreate();
  }
}
