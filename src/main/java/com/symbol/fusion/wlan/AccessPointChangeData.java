/*
 * Holds a BSSID together with the Adapter it refers to; the fields default to an empty string and
 * null.
 */
package com.symbol.fusion.wlan;

public class AccessPointChangeData  {
  protected String bssid = "";
  protected Adapter adapter = null;

  public AccessPointChangeData(String bssid, Adapter adapter) {
    this.bssid = bssid;
    this.adapter = adapter;
  }

  public String getBssid() { return bssid; }
  public Adapter getAdapter() { return adapter; }
}
