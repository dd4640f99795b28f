/*
 * Reloads the manager's interstitial each time it is dismissed, so a later showFullScreenAd can
 * find it ready again. The failure, load, show and click callbacks do nothing.
 */
package com.sytetor.drawcheat.advertising;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener;

class AdManagerInterstitialListener implements InterstitialAdListener {
	final AdManager manager;

	AdManagerInterstitialListener(AdManager manager) {
		this.manager = manager;
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		// Reaches the manager's field directly, which works because mInterstitial is
		// package-private.
		manager.mInterstitial.load();
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
	}
}
