package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

/**
 * This class identifies the SSID of adapters for the NDIS data.
 */
public class NdisInfoSsid
{
    NdisInfo ndisInfo;
    /**
     * Unlike the int siblings, this defaults to null, so getSsid returns null until a value is
     * stored.
     */
    String ssid;

    NdisInfoSsid(NdisInfo ndisInfo)
    {
        this.ndisInfo = ndisInfo;
    }

    /**
     * Gets the service set identifier(SSID) for the station's associated access point.
     * <br/><b>Operation IDs used to fill the data structure</b></br>
     * 1.OID_802_11_SSID search criteria in a scan to find preferred wireless networks to join</br>
     * @return the ssid value from the WLAN info data table for the available adapter types.
     */
    public String getSsid()
    {
        return ssid;
    }

    /**
     * Gets the Service Set Identifier (SSID) from the available adapter types.
     * <br/><b>Operation IDs used to fill the data structure</b></br>
     * 1.OID_802_11_SSID search criteria in a scan to find preferred wireless networks to join.</br>
     * @throws WlanException
     */
    public void get() throws WlanException
    {
        // Requires ndisInfo.adapter and its wlan to be non-null; the shared ndisInfo is the target
        // of the query.
        FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, 
        		WlanConstants.Ieee802_11_Oids.SSID, ndisInfo);
    }

}
