package com.sytetor.drawcheat.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase of one product, read from the purchase JSON the billing service returns.
 *
 */
public class Purchase
{
	String sku;

	public Purchase(String jsonPurchaseInfo) throws JSONException
	{
		sku = new JSONObject(jsonPurchaseInfo).optString("productId");
	}

	public String getSku()
	{
		return sku;
	}
}
