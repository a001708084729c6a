package com.symbol.fusion.wlan;

/**
 *  Represents a virtual SSID Information elements of an access point.
 */
public class SsidInfo
{
    /**
     * Private: other Java classes cannot construct instances with new.
     */
    private SsidInfo(){}

    public int getChannel()
    {
        return channel;
    }

    public int getFrequency()
    {
        return frequency;
    }

    public int getIeee80211Type()
    {
        return ieee80211Type;
    }

    public String getMacAddress()
    {
        // trim() throws NullPointerException if macAddress was never set; the same applies to
        // getSsid.
        return macAddress.trim();
    }

    /**
     * MAC address of the access point, represented as byte array.
     */
    byte[] macAddressRaw = new byte[6];

    public byte[] getMacAddressRaw()
    {
        // Returns the internal 6-byte array itself, so writes by the caller change this object.
        return macAddressRaw;
    }

    public int getOperatingMode()
    {
        return operatingMode;
    }

    public boolean getSecurityEnabled()
    {
        return securityEnabled;
    }

    public int getSignalQuality()
    {
        return signalQuality;
    }

    public int getSignalStrength()
    {
        return signalStrength;
    }

    public String getSsid()
    {
        return ssid.trim();
    }

    /**
     * The channel the virtual SSID is assigned to.
     */
    int channel;
    /**
     * Frequency band used for the SSID.
     */
    int frequency;
    /**
     * Radio technology type used for the SSID.
     */
    int ieee80211Type;
    /**
     * MAC address of the access point, represented as a hex string.
     */
    String macAddress;
    /**
     * The radio operating mode used for the SSID.
     */
    int operatingMode;
    /**
     * True if the SSID is secured
     */
    boolean securityEnabled;
    /**
     * Signal quality of the SSID.
     */
    int signalQuality;
    /**
     * Signal strength of the SSID.
     */
    int signalStrength;
    /**
     *  String representation of the SSID.
     */

    String ssid;

}
