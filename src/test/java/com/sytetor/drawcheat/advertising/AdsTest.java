/*
 * Robolectric tests of the ad wiring. They cover the main screen's banner, the search counter that
 * brings up the interstitial, and the Amazon mediation adapters. A dynamic proxy implements
 * MoPub's listener interfaces and appends each call to events as its method name and first
 * argument. Each adapter test can then compare the whole call sequence with one expected list.
 */
package com.sytetor.drawcheat.advertising;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdSize;
import com.mopub.mobileads.CustomEventBanner.CustomEventBannerListener;
import com.mopub.mobileads.CustomEventInterstitial.CustomEventInterstitialListener;
import com.mopub.mobileads.MoPubView;
import com.sytetor.drawcheat.DrawCheatActivity;
import com.sytetor.drawcheat.Prefs;
import com.sytetor.drawcheat.R;
import com.sytetor.drawcheat.ui.SolveTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
  private Activity activity;
  private final List<String> events = new ArrayList<>();
  /**
   * appId carries the app_id server extra; the empty noAppId map makes a load fail with
   * ADAPTER_CONFIGURATION_ERROR, as the expected lists show.
   */
  private final Map<String, String> appId = Collections.singletonMap("app_id", "key");
  private final Map<String, String> noAppId = new HashMap<>();

  @Before
  public void start()
  {
    activity = Robolectric.buildActivity(DrawCheatActivity.class).setup().get();
  }

  /** Plays MoPub's part: records each call with its arguments. */
  @SuppressWarnings("unchecked")
  private <T> T listener(Class<T> type)
  {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (proxy, method, args) -> {
      // An AdLayout argument is replaced by its size, so banner and rectangle loads differ (320x50
      // against 300x250). A call without arguments records an empty string, which is why the
      // expected entries end in a space.
      Object arg = args == null ? "" : args[0] instanceof AdLayout ? ((AdLayout) args[0]).getAdSize() : args[0];
      events.add(method.getName() + " " + arg);
      return null;
    });
  }

  @Test
  public void unpaidStartRequestsTheBannerAndEveryThirdSolveShowsTheInterstitial()
  {
    MoPubView banner = (MoPubView) activity.findViewById(R.id.adView);
    assertEquals("YOUR_BANNER_AD_UNIT_ID", banner.getAdUnitId());
    assertEquals(1, banner.getLoadCount());

    for(int solves = 1; solves <= 4; solves++)
    {
      SolveTest.solve(activity, "tac", R.id.ThreeLetters);
      // The search counter wraps at 3: solves 1, 2, 3 and 4 leave 1, 2, 0 and 1. From the third
      // solve on, the banner count reads 2 instead of 1.
      assertEquals(solves % 3, Prefs.getSearchCounter(activity));
      // The banner is requested again when the interstitial is shown.
      assertEquals(solves < 3 ? 1 : 2, banner.getLoadCount());
    }
  }

  private static void forwardEachEvent(AdListener ads)
  {
    // Feeds each Amazon callback once, in a fixed order. In the expected list, failure arrives as
    // NO_FILL, expanded passes through, and both collapsed and dismissed reach MoPub as collapsed.
    ads.onAdFailedToLoad(null, new AdError());
    ads.onAdExpanded(null);
    ads.onAdCollapsed(null);
    ads.onAdDismissed(null);
  }

  @Test
  public void bannerAdaptersLoadWithAnAppIdAndForwardEachEvent()
  {
    CustomEventBannerListener mediation = listener(CustomEventBannerListener.class);
    AmazonBanner banner = new AmazonBanner();
    banner.loadBanner(activity, mediation, null, noAppId);
    // Mediation invalidates an adapter whose load failed.
    banner.onInvalidate();
    banner.loadBanner(activity, mediation, null, appId);
    forwardEachEvent(banner);
    banner.onInvalidate();
    AmazonRectangle rectangle = new AmazonRectangle();
    rectangle.loadBanner(activity, mediation, null, noAppId);
    rectangle.onInvalidate();
    rectangle.loadBanner(activity, mediation, null, appId);
    forwardEachEvent(rectangle);
    rectangle.onInvalidate();
    // For each adapter the expected order is the configuration error, the load with its size, then
    // the four forwarded events.
    assertEquals(Arrays.asList(
            "onBannerFailed ADAPTER_CONFIGURATION_ERROR", "onBannerLoaded " + AdSize.SIZE_320x50,
            "onBannerFailed NO_FILL", "onBannerExpanded ", "onBannerCollapsed ", "onBannerCollapsed ",
            "onBannerFailed ADAPTER_CONFIGURATION_ERROR", "onBannerLoaded " + AdSize.SIZE_300x250,
            "onBannerFailed NO_FILL", "onBannerExpanded ", "onBannerCollapsed ", "onBannerCollapsed "), events);
  }

  @Test
  public void interstitialAdapterLoadsWithAnAppIdAndForwardsEachEvent()
  {
    AmazonInterstitial adapter = new AmazonInterstitial();
    CustomEventInterstitialListener mediation = listener(CustomEventInterstitialListener.class);
    adapter.loadInterstitial(activity, mediation, null, noAppId);
    adapter.loadInterstitial(activity, mediation, null, appId);
    adapter.showInterstitial();
    // A listener is built directly around the adapter so that Amazon's callbacks can be fed by
    // hand.
    AmazonInterstitialListener ads = new AmazonInterstitialListener(adapter, mediation);
    ads.onAdFailedToLoad(null, new AdError());
    ads.onAdCollapsed(null);
    ads.onAdExpanded(null);
    adapter.onInvalidate();
    // The list fixes the order of every call recorded from both loads, the show, the three fed
    // events and the invalidate.
    assertEquals(Arrays.asList("onInterstitialFailed ADAPTER_CONFIGURATION_ERROR", "onInterstitialLoaded ",
            "onInterstitialDismissed ", "onInterstitialShown ", "onInterstitialFailed NO_FILL",
            "onInterstitialDismissed "), events);
  }
}
