/* Stand-in for the Amazon Mobile Ads SDK's interstitial: loadAd reports loaded if an app key was registered, failed otherwise; showAd displays nothing, so it reports dismissed at once. */
package com.amazon.device.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Activity activity) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd() {
        return loaded = AdRegistration.load(this, listener);
    }

    public boolean showAd() {
        if (!loaded) return false;
        loaded = false;
        if (listener != null) listener.onAdDismissed(this);
        return true;
    }
}
