/* Stand-in for the Amazon Mobile Ads SDK's loaded-ad properties; carries nothing here. */
package com.amazon.device.ads;

public class AdProperties {
}
