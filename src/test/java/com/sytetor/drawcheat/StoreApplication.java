package com.sytetor.drawcheat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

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
    bind(this, store);
    super.onCreate();
  }

  /** Answers Google Play's billing intent with this binder. */
  public static void bind(Application app, IBinder billing)
  {
    Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
    ResolveInfo info = new ResolveInfo();
    info.serviceInfo = new ServiceInfo();
    info.serviceInfo.packageName = "com.android.vending";
    info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
            new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), billing);
  }
}
