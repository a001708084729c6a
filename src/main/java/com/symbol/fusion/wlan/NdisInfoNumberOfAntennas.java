package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

/**
 * This class retrieves the number of antennas available to the adapter.
 */
public class NdisInfoNumberOfAntennas
{
    /**
     * Not assigned in this class; reads 0 until something else in the package stores a value.
     */
    int numberOfAntennas;

    public int getNumberOfAntennas()
    {
        return numberOfAntennas;
    }

    NdisInfo ndisInfo;

    NdisInfoNumberOfAntennas(NdisInfo ndisInfo)
    {
        this.ndisInfo = ndisInfo;
    }

    /**
     * Gets the wireless antenna count available for radio support.
     * <b>Operation IDs used to fill the data structure</b></br>
     * 1.218169867 OID_802_11_NUMBER_OF_ANTENNAS
     * @throws WlanException
     */
    public void get() throws WlanException
    {
        // Requires ndisInfo.adapter and its wlan to be set; the shared ndisInfo is the target of
        // the call.
        FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, 
        		WlanConstants.Ieee802_11_Oids.NUMBER_OF_ANTENNAS, ndisInfo);
    }
}
