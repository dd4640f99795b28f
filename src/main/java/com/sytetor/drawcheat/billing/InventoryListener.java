package com.sytetor.drawcheat.billing;

/**
 * This Interface is used when reporting the results of an
 * inventory refresh.
 * 
 */
public interface InventoryListener
{
	/**
	 * Notifies the Listener of the Inventory associated with the application
	 * 
	 * @param result	The result of the Inventory query
	 * @param inv		The Inventory object
	 */
	public void onInventoryReceived(BillingResult result, Inventory inv);
}
