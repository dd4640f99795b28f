/*
 * Declares a single callback, onRequestFullScreenAd, which takes no arguments and returns nothing.
 */
package com.sytetor.drawcheat.advertising;

public interface AdRequestListener {

	void onRequestFullScreenAd();
	
}
