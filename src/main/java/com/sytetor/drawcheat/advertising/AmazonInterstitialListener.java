/*
 * Translates Amazon ad callbacks into MoPub interstitial callbacks. A completed load becomes
 * loaded, and any load error becomes NO_FILL. Both collapse and dismiss become dismissed.
 * Expansion is ignored, because AmazonInterstitial reports the shown event itself when it calls
 * showAd.
 */
package com.sytetor.drawcheat.advertising;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.mopub.mobileads.CustomEventInterstitial.CustomEventInterstitialListener;
import com.mopub.mobileads.MoPubErrorCode;

class AmazonInterstitialListener implements AdListener {
	final AmazonInterstitial interstitial;
	private final CustomEventInterstitialListener listener;

	AmazonInterstitialListener(AmazonInterstitial nativeInterstitial,
			CustomEventInterstitialListener listener) {
		this.interstitial = nativeInterstitial;
		this.listener = listener;
	}

	@Override
	public void onAdFailedToLoad(Ad ad, AdError error) {
		listener.onInterstitialFailed(MoPubErrorCode.NO_FILL);
	}

	@Override
	public void onAdLoaded(Ad ad, AdProperties adProperties) {
		listener.onInterstitialLoaded();
	}

	@Override
	public void onAdCollapsed(Ad ad) {
		listener.onInterstitialDismissed();
	}

	@Override
	public void onAdDismissed(Ad ad) {
		listener.onInterstitialDismissed();
	}

	@Override
	public void onAdExpanded(Ad ad) {
	}
}
