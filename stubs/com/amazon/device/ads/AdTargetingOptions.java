/* Stand-in for the Amazon Mobile Ads SDK's targeting options: no ad network here, so options are ignored. */
package com.amazon.device.ads;

public class AdTargetingOptions {
    public AdTargetingOptions setAdvancedOption(String key, String value) {
        return this;
    }
}
