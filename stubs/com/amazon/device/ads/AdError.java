/* Stand-in for the Amazon Mobile Ads SDK's load error; carries nothing here. */
package com.amazon.device.ads;

public class AdError {
}
