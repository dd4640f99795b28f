package com.sytetor.drawcheat.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the in-app billing v3 service: binds it, queries the inventory and runs the purchase
 * flow. Results are reported through the listener interfaces of this package.
 *
 */
public class BillingHelper
{
	final Context context;
	IInAppBillingService service;
	boolean inAppBillingV3Supported = false;

	private BillingServiceConnection connection;
	private PurchaseFinishedListener purchaseListener;
	private int purchaseRequestCode;

	public BillingHelper(Context context)
	{
		this.context = context;
	}

	void log(String message)
	{
		Log.d("BillingHelper", message);
	}

	/**
	 * Binds the billing service. The listener hears the result once it has connected, or at once
	 * with billing unavailable (3) when nothing answers the bind intent.
	 */
	public void startSetup(SetupFinishedListener listener)
	{
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");

		if (!context.getPackageManager().queryIntentServices(intent, 0).isEmpty())
		{
			connection = new BillingServiceConnection(this, listener);
			context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
		}
		else if (listener != null)
		{
			listener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
		}
	}

	/**
	 * Owned purchases, plus the details of the given SKUs when querySkuDetails is set.
	 */
	Inventory queryInventory(boolean querySkuDetails, List<String> skuList) throws IabException
	{
		Inventory inv = new Inventory();
		String packageName = context.getPackageName();
		try
		{
			Bundle owned = service.getPurchases(3, packageName, "inapp", null);
			checkResponse(owned, "Error refreshing inventory (querying owned items).");
			for (String json : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST"))
			{
				inv.addPurchase(new Purchase(json));
			}

			if (querySkuDetails && skuList != null && !skuList.isEmpty())
			{
				Bundle query = new Bundle();
				query.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(skuList));
				Bundle details = service.getSkuDetails(3, packageName, "inapp", query);
				checkResponse(details, "Error refreshing inventory (querying prices of items).");
				for (String json : details.getStringArrayList("DETAILS_LIST"))
				{
					inv.addSkuDetails(new SkuDetails(json));
				}
			}
		}
		catch (RemoteException e)
		{
			throw new IabException(new BillingResult(-1001, "Remote exception while refreshing inventory."));
		}
		catch (JSONException e)
		{
			throw new IabException(new BillingResult(-1002, "Error parsing JSON response while refreshing inventory."));
		}
		return inv;
	}

	private void checkResponse(Bundle bundle, String message) throws IabException
	{
		int response = bundle.getInt("RESPONSE_CODE");
		if (response != 0)
		{
			throw new IabException(new BillingResult(response, message));
		}
	}

	/**
	 * Queries the inventory on a worker thread; the listener is called on this thread.
	 */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> skuList, InventoryListener listener)
	{
		Handler handler = new Handler();
		new Thread(new InventoryRefresher(this, querySkuDetails, skuList, handler, listener)).start();
	}

	void flagEndAsync()
	{
		log("Inventory query finished.");
	}

	/**
	 * Asks for the buy intent and starts it for a result, which handleActivityResult reports. A
	 * failed request is reported at once.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener)
	{
		try
		{
			Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku, "inapp", "");
			checkResponse(buyIntentBundle, "Unable to buy item.");

			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			purchaseListener = listener;
			purchaseRequestCode = requestCode;
			activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		}
		catch (IabException e)
		{
			listener.onPurchaseFinished(e.getResult(), null);
		}
		catch (IntentSender.SendIntentException e)
		{
			listener.onPurchaseFinished(new BillingResult(-1004, "Failed to send intent."), null);
		}
		catch (RemoteException e)
		{
			listener.onPurchaseFinished(new BillingResult(-1001, "Remote exception while starting purchase flow."), null);
		}
	}

	/**
	 * Reports the result of the buy intent to the purchase listener.
	 *
	 * @return True if the result belonged to the purchase flow
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != purchaseRequestCode || purchaseListener == null)
		{
			return false;
		}
		PurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;

		int response = (data == null) ? -1002 : data.getIntExtra("RESPONSE_CODE", 0);
		String purchaseData = (data == null) ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
		if (resultCode == Activity.RESULT_OK && response == 0 && purchaseData != null)
		{
			try
			{
				listener.onPurchaseFinished(new BillingResult(0, "Success"), new Purchase(purchaseData));
			}
			catch (JSONException e)
			{
				listener.onPurchaseFinished(new BillingResult(-1002, "Failed to parse purchase data."), null);
			}
		}
		else
		{
			listener.onPurchaseFinished(new BillingResult(response != 0 ? response : -1005, "Purchase not completed."), null);
		}
		return true;
	}

	public void dispose()
	{
		if (connection != null)
		{
			context.unbindService(connection);
			connection = null;
		}
		service = null;
	}
}
