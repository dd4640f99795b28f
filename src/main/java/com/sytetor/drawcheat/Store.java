package com.sytetor.drawcheat;

/**
 * Enumeration class for the current store the APK is being deployed to.
 */
public enum Store
{
  /**
   * Chooses the rating link and whether unpaid users see the upgrade button.
   */
  GOOGLE, AMAZON
}
