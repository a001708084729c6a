/*
 * Holds one BSSID entry as plain fields: MAC address, SSID, privacy, RSSI, network type,
 * configuration, infrastructure, rates and information elements. Fields and constructor are
 * package-private with no setters, so only code in this package fills them.
 */
package com.symbol.fusion.wlan;

/**
 *  This details the NDIS WLAN BSSID information.
 */
public class NdisWlanBssid
{
	/**
	 * Lengths of the byte buffers below; both arrays are allocated at full size up front, whatever
	 * number of entries is actually stored.
	 */
	final int MAX_IE_COUNT = 512;
	final int MAX_SUPPORTED_RATES = 16;

    NdisWlanBssid(){}

    String macAddress = "";

    public String getMacAddress()
    {
        return macAddress;
    }

    String ssid = "";
    int privacy;
    int rssi;
    int networkTypeInUse;
    
    Ndis80211Configuration configuration = new Ndis80211Configuration();
    int networkInfrastructure;
    byte[] supportedRates = new byte[MAX_SUPPORTED_RATES];
    byte[] ies = new byte[MAX_IE_COUNT];

    public Ndis80211Configuration getConfiguration()
    {
        return configuration;
    }

    public byte[] getIes()
    {
        return ies;
    }


    public int getNetworkInfrastructure()
    {
        return networkInfrastructure;
    }

    public int getNetworkTypeInUse()
    {
        return networkTypeInUse;
    }

    public int getPrivacy()
    {
        return privacy;
    }

    public int getRssi()
    {
        return rssi;
    }

    public String getSsid()
    {
        return ssid;
    }

    public byte[] getSupportedRates()
    {
        return supportedRates;
    }    


};
