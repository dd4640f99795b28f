/*
 * Binder that OverlayService returns from onBind; it holds a reference to that service.
 */
package com.sytetor.drawcheat;

import android.os.Binder;

public class LocalBinder extends Binder
{
  final OverlayService service;

  public LocalBinder(OverlayService overlayService)
  {
    service = overlayService;
  }
}
