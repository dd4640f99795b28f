package com.sytetor.drawcheat;

/**
 * Build switch read by the activity and the rate button; set it for the target store before
 * building.
 */
public class StoreConfig
{
  //Please set this to the appropriate store you are using
  public static final Store store = Store.GOOGLE;
}
