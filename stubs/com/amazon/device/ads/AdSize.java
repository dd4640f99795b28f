/* Stand-in for the Amazon Mobile Ads SDK's ad sizes: only those the adapters use. */
package com.amazon.device.ads;

public enum AdSize {
    SIZE_320x50, SIZE_300x250
}
