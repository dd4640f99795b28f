package com.sytetor.drawcheat.billing;

/**
 * Class to call an InventoryListener command. This is needed since we have
 * to call it on whatever thread the listener is on.
 *
 */
class CallbackPoster implements Runnable
{
	final InventoryRefresher task;
	private final InventoryListener listener;
	private final BillingResult result;
	private final Inventory inv;
	
	CallbackPoster(InventoryRefresher task, 
		InventoryListener listener, BillingResult result, Inventory inv)
	{
		this.task = task;
		this.listener = listener;
		this.result = result;
		this.inv = inv;
	}

	/**
	 * Notify the listener of querying billing inventory 
	 */
	public void run()
	{
    	// Runs on the handler's thread. inv is null when the query failed, so check result before
    	// using it.
    	listener.onInventoryReceived(result, inv);
	}
	
}
