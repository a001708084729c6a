package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

/**
 * This class identifies the netwoek types supported by adapter.
 */
public class NdisInfoNetworkTypeInUse
{
    NdisInfo ndisInfo;

    NdisInfoNetworkTypeInUse(NdisInfo ndisInfo)
    {
        this.ndisInfo = ndisInfo;
    }

    /**
     * @return  
     *
     * Network type identifier defines the type of wireless network in use.
     * 0 OID_802_11_NETWORK_TYPE802_11FH
     * 1 OID_802_11_NETWORK_TYPE_802_11_DS
     * 2 OID_802_11_NETWORK_TYPE_802_11_OFDM5
     * 3 OID_802_11_NETWORK_TYPE_802_11_OFDM24
     */
    public int getNetworkTypeInUse()
    {
        return networkTypeInUse;
    }

    /**
     * Public and writable by any caller, unlike the package-private fields of the other NdisInfo
     * wrappers; get() never assigns it.
     */
    public int networkTypeInUse;

    /**
     * Gets network types supported by adapter.
     * <b>Operation IDs used to fill the data structure</b></br>
     * 1.218169860 OID_802_11_NETWORK_TYPE_IN_USE
     * @throws WlanException
     */
    public void get() throws WlanException
    {
        // ndisInfo is passed as the target, and the adapter and Wlan reached through it must be
        // non-null.
        FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, 
        		WlanConstants.Ieee802_11_Oids.NETWORK_TYPE_IN_USE, ndisInfo);
    }

}
