package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

/**
 * This class identifies the Received Signal Strength Indication(RSSI) of adapter.
 */
public class NdisInfoRssi
{
    NdisInfo ndisInfo;
    /**
     * Stays 0 until set elsewhere. Real readings are documented as negative, so a 0 means no
     * reading has reached this field.
     */
    int rssi;

    NdisInfoRssi(NdisInfo ndisInfo)
    {
        this.ndisInfo = ndisInfo;
    }

    /**
     * Gets the received signal strength for the wireless adapter in dB.<br/> 
     * 1. OID_802_11_RSSI object identifies the RSSI for a given station to its associated access point.<br/>
     * 2. Valid values range between -82 and -11 for CF combo and RADIO_G, -82 and -47 for PC cards.<br/>
     *
     * @return Returns a negative integer value that corresponds to the RSSI value between an
     * associated client device and an access point.
     */

    public int getRssi()
    {
        return rssi;
    }
    /**
     * Gets the received signal strength for the wireless adapter.<br/>
     * <b>Operation IDs used to fill the data structure:</b></br>
     * 1. 218169862 OID_802_11_RSSI</br>
     * 
     * @throws WlanException
     */
    public void get() throws WlanException
    {
        // ndisInfo is passed as the target; the adapter and Wlan it refers to must be non-null.
        FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, 
        		WlanConstants.Ieee802_11_Oids.RSSI, ndisInfo);

    }

}
