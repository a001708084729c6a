package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

/**
 * This class identifies the RTS(Request to Send) threshold settings supported by adapter.
 */
public class NdisInfoRtsThreshold
{
    NdisInfo ndisInfo;
    /**
     * Not assigned in this class. The documented range is 0 to 2347, so the default 0 cannot be
     * told apart from a real reading of 0.
     */
    int rtsThreshold;

    NdisInfoRtsThreshold(NdisInfo ndisInfo)
    {
        this.ndisInfo = ndisInfo;
    }

    /**
     * Gets the frame length beyond which RTS/CTS mechanism is always used.</br>
     * 1. OID_802_11_RTS_THRESHOLD Maximum length for data packet for which RTS threshold is used</br>
     * 2. Valid values are in the range 0 to 2347. NDIS_802_11_FRAG_THRESHOLD_DISABLED  Turn off RTS/CTS exchange.</br>
     * NDIS_802_11_FRAG_THRESHOLD_DEFAULT   Default RTS Threshold value.</br>
     * @return
     */
    public int getRtsThreshold()
    {
        return rtsThreshold;
    }

    /**
     * Gets the RTS(Request to Send) threshold setting supported by adapter.
     * <b>Operation IDs used to fill the data structure</b></br>
     * 1. OID_802_11_RTS_THRESHOLD Maximum length for data packet for which RTS threshold is used</br>
     * 2. Valid values are in the range 0 to 2347. NDIS_802_11_FRAG_THRESHOLD_DISABLED  Turn off RTS/CTS exchange.</br>
     * NDIS_802_11_FRAG_THRESHOLD_DEFAULT   Default RTS Threshold value.</br>
     * @throws WlanException
     */
    public void get() throws WlanException
    {
        // The shared ndisInfo is passed rather than this wrapper, so a result reaches rtsThreshold
        // only if something else copies it there.
        FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, 
        		WlanConstants.Ieee802_11_Oids.RTS_THRESHOLD, ndisInfo);
    }

}
