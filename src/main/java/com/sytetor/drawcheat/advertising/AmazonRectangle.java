/*
 * Adapts an Amazon 300x250 ad layout to MoPub's custom banner interface. loadBanner sets the
 * Amazon app key from the server extras, creates the layout centred at a pixel size scaled by
 * screen density, and starts a targeted load with this object as listener. Amazon's load, failure,
 * expand, collapse and dismiss callbacks are relayed to the MoPub banner listener stored at load
 * time. onInvalidate detaches and drops the layout.
 */
package com.sytetor.drawcheat.advertising;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdSize;
import com.amazon.device.ads.AdTargetingOptions;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.CustomEventBanner.CustomEventBannerListener;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public class AmazonRectangle extends CustomEventBanner implements AdListener {

    private static final String APP_ID_KEY = "app_id";

    private AdLayout mAd;
    private CustomEventBannerListener mListener;

    @Override
    protected void loadBanner(Context context,
            CustomEventBannerListener customEventBannerListener,
            Map<String, Object> localExtras, Map<String, String> serverExtras) {
        mListener = customEventBannerListener;

        if (serverExtras.containsKey(APP_ID_KEY)) {
            AdRegistration.setAppKey(serverExtras.get(APP_ID_KEY));

            // Converts the 300x250 dp size to pixels. At density 2.0 the layout is 600x500, and at
            // density 0.75 it is 225x187, because 187.5 is truncated by the int cast.
            float scalingFactor = context.getApplicationContext().getResources()
                    .getDisplayMetrics().density;

            // The cast requires the context MoPub passes to be an Activity.
            mAd = new AdLayout((Activity)context, AdSize.SIZE_300x250);
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(
                            (int) (300.0F * scalingFactor),
                            (int) (scalingFactor * 250.0F),
                            Gravity.CENTER);
            mAd.setLayoutParams(layoutParams);
            mAd.setTimeout(5000);
            mAd.setListener(this);

            AdTargetingOptions targetingOptions = new AdTargetingOptions().setAdvancedOption("ec", "100000");
            mAd.loadAd(targetingOptions);
        } else {
            // No app_id in the server extras means nothing is loaded, and MoPub receives
            // ADAPTER_CONFIGURATION_ERROR immediately.
            mListener.onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }

    @Override
    protected void onInvalidate() {
        if (mAd != null) {
            // Detaching first keeps Amazon from calling back into mListener once MoPub has
            // invalidated this adapter.
            mAd.setListener(null);
            mAd = null;
        }
    }

    @Override
    public void onAdLoaded(Ad ad, AdProperties adProperties) {
        // Hands MoPub the layout created in loadBanner, not the Ad argument.
        mListener.onBannerLoaded(mAd);
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError adError) {
        // All Amazon load errors collapse into NO_FILL.
        mListener.onBannerFailed(MoPubErrorCode.NO_FILL);
    }

    @Override
    public void onAdCollapsed(Ad ad) {
        mListener.onBannerCollapsed();
    }
    
    @Override
    public void onAdDismissed(Ad ad) {
        // Dismissal is reported to MoPub the same way as a collapse.
        mListener.onBannerCollapsed();
    }

    @Override
    public void onAdExpanded(Ad ad) {
        mListener.onBannerExpanded();
    }
    
}
