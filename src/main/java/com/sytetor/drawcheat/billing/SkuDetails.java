package com.sytetor.drawcheat.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents in-app product details the user is interested in purchasing 
 * 
 *
 */
public class SkuDetails
{
	// Encapsulated JSON Data, as well as extracted data
    String json;
	String productId;
    String type;
    String price;
    String title;
    String description;

    public SkuDetails(String jsonSkuDetails) throws JSONException
    {
        // The raw string is kept beside the parsed fields so toString can return it unchanged.
        this.json = jsonSkuDetails;
        // Only malformed JSON throws. optString gives an empty string for any missing field.
        JSONObject o = new JSONObject(this.json);
        productId = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
    }

    /**
     * 
     * @return  The product id of these details
     */
    public String getProductId()
    {
    	return productId; 
    }
    
    /**
     * 
     * @return The raw JSON prefixed with "SkuDetails:"
     */
    public String toString()
    {
		return "SkuDetails:" + json;
    }
	
}
