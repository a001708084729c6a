package com.symbol.fusion.wlan;

/**
 * Contains radio Info such as partNumber,modelNumber, manufactureDate, hardwareRevision, macAddress and cardInfoVersion

 *
 */

public class WlanAdapterInfo {

    /** Part Number*/
    public String partNumber = new String();

    /** Model Number*/
    public String modelNumber = new String();

    /** Manufactured date */
    public String manufactureDate = new String();

    /** Hardware revision*/
    public String hardwareRevision = new String();

    /** Mac Address String*/
    public String macAddress = new String();

    /**  Card InfoVersion*/
    public String cardInfoVersion = new String();

    /** Mac Address of 6 bytes*/
    public byte[] macAddressRaw = new byte [6];
    /** Card InfoVersion of 128 bytes*/
    public byte[] cardInfoVersionRaw = new byte [128];    
   
}
