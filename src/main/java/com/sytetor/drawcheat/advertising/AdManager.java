/*
 * Counts searches in stored preferences and shows the full-screen interstitial once the count
 * reaches three and the ad has loaded, then resets the count. The constructor starts the first
 * load, and the listener reloads the ad after each dismissal. Showing the interstitial also
 * reloads the given banner view.
 */
package com.sytetor.drawcheat.advertising;

import android.app.Activity;

import com.sytetor.drawcheat.Prefs;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

public class AdManager {

	private static final String INTERSTITIAL_MEDIATION_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private static final String BANNER_MEDIATION_ID = "YOUR_BANNER_AD_UNIT_ID";
	
	private static final int INTERSTITIAL_FREQUENCY = 3;
		
	private Activity mActivity;
	
	MoPubInterstitial mInterstitial;

	public AdManager(Activity activity) {
		mActivity = activity;
		
		mInterstitial = new MoPubInterstitial(activity, INTERSTITIAL_MEDIATION_ID); 
		mInterstitial.setInterstitialAdListener(new AdManagerInterstitialListener(this));
		mInterstitial.load();
	}

	public void showFullScreenAd(MoPubView banner) {
		
		int searchCount = Prefs.getSearchCounter(mActivity);
		searchCount++;
		
		Prefs.setSearchCounter(mActivity, searchCount);
		

		
		// Example: a stored count of 2 becomes 3 here. If the ad is not ready, the count keeps
		// rising past 3, and the ad shows at the next search where it is ready.
		if(searchCount >= INTERSTITIAL_FREQUENCY && mInterstitial.isReady())  {
			
			requestNewBannerAd(mActivity, banner);
			
			mInterstitial.show();
			Prefs.setSearchCounter(mActivity, 0);
		}
	}

	public void destroy() {
		if (mInterstitial != null) {
			mInterstitial.destroy();
		}
	}
	
	public void requestNewBannerAd(Activity act, MoPubView view) {
		
		view.setAdUnitId(BANNER_MEDIATION_ID);
		view.loadAd();
	}
}
