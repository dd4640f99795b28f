package com.sytetor.drawcheat.billing;

import android.os.Handler;

import java.util.List;

/**
 * Class to manage error checking of a billing inventory refresh.
 * When done, it calls the listener on whatever thread handler was associated with.
 * 
 *
 */
class InventoryRefresher implements Runnable 
{
	final BillingHelper helper;
    private final InventoryListener listener;
    private final Handler handler;
    private final boolean forceRefresh;
    private final List<String> skuList;
    
    InventoryRefresher(BillingHelper helper, boolean forceRefresh, 
		List<String> skuList, Handler handler, InventoryListener listener)
    {
        this.helper = helper;
    	this.forceRefresh = forceRefresh;
    	this.skuList = skuList;
		this.handler = handler;
		this.listener = listener;
    }
	
    /**
     * Call BillingHelper to query the inventory and notify the
     * listener of the results on the handler's thread.
     */
	public void run()
	{
		// Success is assumed and replaced only by the result carried in an IabException. In that
		// case inv stays null.
		BillingResult result = new BillingResult(0, "Inventory refresh successful.");
		Inventory inv = null;
		try
		{
			inv = helper.queryInventory(forceRefresh, skuList);
		}
		catch (IabException ex)
		{
				result = ex.getResult();
		}
		// This runs on the worker thread before the post, so the async flag is cleared before the
		// listener is called.
		helper.flagEndAsync();
		handler.post(new CallbackPoster(this, listener, result, inv));
	}
	
}
