package com.sytetor.drawcheat.billing;

import android.content.Context;

import java.util.Collections;

/**
 * Holds whether the upgrade has been bought: true only once the billing inventory, or a finished
 * purchase, holds the upgrade SKU.
 *
 */
public class PurchaseChecker implements SetupFinishedListener, InventoryListener
{
	public static final String UPGRADE_SKU = "upgrade";

	private static boolean purchased = false;
	private final BillingHelper helper;

	private PurchaseChecker(BillingHelper helper)
	{
		this.helper = helper;
	}

	/**
	 * Sets up billing and queries the inventory for the upgrade.
	 */
	public static void initialize(Context context)
	{
		purchased = false;
		PurchaseChecker checker = new PurchaseChecker(new BillingHelper(context));
		checker.helper.startSetup(checker);
	}

	public static boolean isPurchased()
	{
		return purchased;
	}

	static void recordPurchase(Purchase purchase)
	{
		if (purchase != null && UPGRADE_SKU.equals(purchase.getSku()))
		{
			purchased = true;
		}
	}

	public void onSetupFinished(BillingResult result)
	{
		if (result.getResponse() == 0)
		{
			helper.queryInventoryAsync(true, Collections.singletonList(UPGRADE_SKU), this);
		}
	}

	public void onInventoryReceived(BillingResult result, Inventory inv)
	{
		if (result.getResponse() == 0 && inv.hasPurchase(UPGRADE_SKU))
		{
			purchased = true;
		}
	}
}
