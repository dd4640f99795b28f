/*
 * Adapts an Amazon interstitial to MoPub's custom interstitial interface. loadInterstitial sets
 * the app key from the server extras, creates the ad with an AmazonInterstitialListener that
 * forwards load and dismissal events to MoPub, and starts loading. Without an app_id it reports a
 * configuration error at once. showInterstitial displays the ad, and onInvalidate detaches the
 * listener.
 */
package com.sytetor.drawcheat.advertising;

import android.app.Activity;
import android.content.Context;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.CustomEventInterstitial.CustomEventInterstitialListener;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public class AmazonInterstitial extends CustomEventInterstitial {

    private static final String APP_ID_KEY = "app_id";
    private CustomEventInterstitialListener mCustomEventInterstitialListener;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void loadInterstitial(Context context,
            CustomEventInterstitialListener customEventInterstitialListener,
            Map<String, Object> localExtras, Map<String, String> serverExtras) {
        mCustomEventInterstitialListener = customEventInterstitialListener;

        if (serverExtras.containsKey(APP_ID_KEY)) {
            AdRegistration.setAppKey(serverExtras.get(APP_ID_KEY));

            // The context must be an Activity for this cast to succeed.
            mInterstitialAd = new InterstitialAd((Activity) context);
            mInterstitialAd.setListener(new AmazonInterstitialListener(this, customEventInterstitialListener));
            mInterstitialAd.loadAd();
        } else {
            customEventInterstitialListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }

    @Override
    protected void onInvalidate() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setListener(null);
        }
    }

    @Override
    protected void showInterstitial() {
        // Requires a prior loadInterstitial that found an app_id, since that is the only place
        // mInterstitialAd is created.
        mInterstitialAd.showAd();
        // The shown event is reported here, right after showAd, because the Amazon listener's
        // expand callback does nothing.
        mCustomEventInterstitialListener.onInterstitialShown();
    }
}
