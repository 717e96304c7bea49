/*
 * Callback contract for UI events: reporting two sizes as doubles, signalling readiness, and
 * flagging an unsupported UI version.
 */
package com.bitmovin.player.eventhandling;

public abstract interface UiEventListener
{
  public abstract void setUiSizes(double paramDouble1, double paramDouble2);
  
  public abstract void uiReady();
  
  public abstract void onUnsupportedUiVersionDetected();
}
