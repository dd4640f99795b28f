/* Stand-in for the Amazon Mobile Ads SDK's ad marker interface. */
package com.amazon.device.ads;

public interface Ad {
}
