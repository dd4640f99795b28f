package com.sytetor.drawcheat.billing;

/**
 * This Interface is used when reporting the results of the
 * billing setup. 
 * 
 */
public interface SetupFinishedListener
{
	/**
	 * Notifies the Listener that the Setup has been
	 * completed
	 * @param result		The result of the Setup
	 */
	public void onSetupFinished(BillingResult result);
}
