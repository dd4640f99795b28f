/* Stand-in for the Amazon Mobile Ads SDK's registration: remembers the app key; with no ad network here, a load succeeds exactly when a key was set. */
package com.amazon.device.ads;

public class AdRegistration {
    private static String appKey;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }

    static boolean load(Ad ad, AdListener listener) {
        boolean ok = appKey != null;
        if (listener != null) {
            if (ok) listener.onAdLoaded(ad, new AdProperties());
            else listener.onAdFailedToLoad(ad, new AdError());
        }
        return ok;
    }
}
