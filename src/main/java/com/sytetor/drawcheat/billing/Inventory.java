package com.sytetor.drawcheat.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds information about current Inventory of Purchases and SKUs 
 * mapped by the Product SKU. 
 * 
 *
 */
public class Inventory
{

	/**
	 * Accessor used for testing for whether the supplied Product SKU
	 * has been purchased.
	 * 
	 * @param sku Product SKU to test
	 * @return True if the SKU is associated, False otherwise.
	 */
	public boolean hasPurchase(String sku)
	{
    	// Only the purchase map counts, so an SKU that has details but no purchase is not owned.
    	return purchaseMap.containsKey(sku);		
	}
	
	/**
	 * Used to package the current Inventory of Product SKUs 
	 * if requested.
	 * 
	 * @return	List of Product SKUs
	 */
	List<String> getAllOwnedSkus()
	{
		// Returns a copy, so callers can change the list without touching the inventory.
		return new ArrayList<String>(purchaseMap.keySet());
	}
	
	Map<String, SkuDetails> skuDetailsMap = new HashMap<String, SkuDetails>();
    Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

    /**
     * Constructor. Not used outside of the local package, so is package local.
     */
    Inventory()
    { }
	
    /**
     * Adds SKU Details to the Inventory
     * 
     * @param d SkuDetails to add to inventory
     */
    void addSkuDetails(SkuDetails d)
    {
        skuDetailsMap.put(d.getProductId(), d);
    }

    /**
     * Adds Purchase Details to the Inventory
     * 
     * @param p	Purchase Details to add to inventory
     */
    void addPurchase(Purchase p)
    {
        // Keyed by SKU, so a second purchase with the same SKU replaces the first.
        purchaseMap.put(p.getSku(), p);
    }
}
