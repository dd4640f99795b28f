package com.sytetor.drawcheat.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * 
 * Class to handling responding to connecting and disconnecting from Billing
 * service. Also verifies that in-app billing version 3 is supported.
 * 
 *
 */
class BillingServiceConnection implements ServiceConnection
{
    /**
     * The listener may be null; every report to it below is skipped in that case.
     */
    private final SetupFinishedListener listener;
	final BillingHelper helper;
	
	BillingServiceConnection(BillingHelper helper, SetupFinishedListener listener)
	{
		this.helper = helper;
		this.listener = listener; 
	}
	
	/**
	 * Called when the connection is disconnected.
	 * Release the service as it will be unusable
	 */
	public void onServiceDisconnected(ComponentName name) 
	{
		helper.log("Billing service disconnected.");
		// The binder cannot be used after a disconnect. inAppBillingV3Supported is not reset here.
		helper.service = null;
	}

	/**
	 *  Called when the service has been connected.
	 *  Checks for billing v3 support and reports the result to the listener.
	 */
	public void onServiceConnected(ComponentName name, IBinder service)
	{
		helper.log("Billing service connected.");
		
		// Keep the service interface in the helper
		helper.service = IInAppBillingService.Stub.asInterface(service);
		// The service is stored before the v3 check, so it stays set on the helper even when the
		// check fails or throws.
		String packageName = helper.context.getPackageName();
		try
		{
		    helper.log("Checking for in-app billing 3 support.");
		    
		    // Determine if Billing Version 3 supported
		    int response = helper.service.isBillingSupported(3, packageName, "inapp");
		    
		    // Report the failure and stop
		    if (response != 0) 
		    {
				// Any nonzero response ends setup here and leaves inAppBillingV3Supported unset.
				if (listener != null) 
					listener.onSetupFinished(new BillingResult(response, "Error checking for billing v3 support."));                    
		        return;
		    }
		    else
		    {
				helper.log("In-app billing version 3 supported for " + packageName);
				// Remember that billing v3 is supported
				helper.inAppBillingV3Supported = true;		    	
		    }

		}
		// Something bad happened, report it to the listener and stop
		catch (RemoteException e)
		{
			// A failed remote call is reported with code -1001, and the v3 flag stays unset.
			if (listener != null) 
				listener.onSetupFinished(new BillingResult(-1001, "RemoteException while setting up in-app billing."));            
			e.printStackTrace();
			return;
		}
		// Yay! All go!
		if (listener != null) 
			listener.onSetupFinished(new BillingResult(0, "Setup successful."));
	}
	
}
