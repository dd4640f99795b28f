/* Stand-in for the Amazon Mobile Ads SDK's banner view: loadAd reports loaded if an app key was registered, failed otherwise; it shows nothing. */
package com.amazon.device.ads;

import android.app.Activity;
import android.view.View;

public class AdLayout extends View implements Ad {
    private final AdSize adSize;
    private AdListener listener;

    public AdLayout(Activity activity, AdSize adSize) {
        super(activity);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setTimeout(int millis) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(AdTargetingOptions options) {
        return AdRegistration.load(this, listener);
    }
}
