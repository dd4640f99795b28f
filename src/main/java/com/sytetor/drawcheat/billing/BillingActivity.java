/*
 * Buys the upgrade by chaining two callbacks: onCreate starts billing setup, and a successful
 * setup launches the purchase flow. A failed setup is routed straight to onPurchaseFinished with a
 * null purchase, so one method handles every outcome. The buy screen's result returns through
 * onActivityResult into the helper, which calls onPurchaseFinished; that method toasts and
 * finishes, and onDestroy unbinds the service.
 */
package com.sytetor.drawcheat.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Buys the upgrade: launches its purchase, records a successful one with PurchaseChecker, tells
 * the user when it fails, and finishes.
 *
 */
public class BillingActivity extends Activity implements SetupFinishedListener, PurchaseFinishedListener
{
	/**
	 * Request code given to the buy intent; the helper claims only activity results that carry it.
	 */
	private static final int PURCHASE_REQUEST = 10001;

	private BillingHelper helper;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		helper = new BillingHelper(this);
		helper.startSetup(this);
	}

	public void onSetupFinished(BillingResult result)
	{
		if (result.getResponse() == 0)
		{
			helper.launchPurchaseFlow(this, PurchaseChecker.UPGRADE_SKU, PURCHASE_REQUEST, this);
		}
		else
		{
			onPurchaseFinished(result, null);
		}
	}

	public void onPurchaseFinished(BillingResult result, Purchase purchase)
	{
		if (result.getResponse() == 0)
		{
			PurchaseChecker.recordPurchase(purchase);
			Toast.makeText(this, "Thank you for upgrading!", Toast.LENGTH_LONG).show();
		}
		else
		{
			Toast.makeText(this, "Upgrade failed: " + result.getMessage(), Toast.LENGTH_LONG).show();
		}
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (!helper.handleActivityResult(requestCode, resultCode, data))
		{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy()
	{
		helper.dispose();
		super.onDestroy();
	}
}
