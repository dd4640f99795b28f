/* Stand-in for the MoPub SDK's error codes: only those the adapters report. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    ADAPTER_CONFIGURATION_ERROR, NO_FILL
}
