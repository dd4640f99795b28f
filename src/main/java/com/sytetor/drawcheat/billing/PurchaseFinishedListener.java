package com.sytetor.drawcheat.billing;

/**
 * This Interface is used when reporting the results of a
 * purchase to the rest of the application. 
 * 
 */
public interface PurchaseFinishedListener
{

	/**
	 * Notifies the Listener that the Purchase has been completed
	 * 
	 * @param result	 	The result of the purchase
	 * @param purchase		The Purchase details
	 */
	public void onPurchaseFinished(BillingResult result, Purchase purchase);
}
