package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

/**
 * This class identifies the transmission power level supported by adapter.
 */
public class NdisInfoTxPowerlevel
{
    NdisInfo ndisInfo;
    /**
     * Not assigned here and defaults to 0. That lies outside both documented ranges (1 to 5 and 1
     * to 15), so 0 means nothing has been stored.
     */
    int txPowerlevel;

    NdisInfoTxPowerlevel(NdisInfo ndisInfo)
    {
        this.ndisInfo = ndisInfo;
    }

    /**
     * Gets the transmit power level desired status of adapter.</br>
     * 1. OID_802_11_TX_POWER_LEVEL OID_802_11_TX_POWER_LEVEL object identifies the transmit power level of the NIC.</br>
     * 2. The user's setting for current transmit power level of a wireless interface. This is not the actual transmit
     * power level used by the wireless interface. This is an integer number in the range 1 to 5 for high-powered wireless devices, and in
     * the range 1 to 15 for lower-powered interfaces. This is a relative measure of transmit power. For both types of wireless
     * interfaces, the actual transmit power under setting 1 is around 1/10 of the transmit power under setting 5.</br>
     * 3. Valid values are :</br>
     * OID_802_11_TX_POWER_LEVEL Valid Values</br>
     * <table border="1px" cellspacing="0px" style="border-collapse:collapse; font-size: 12px;">
     * <tr><td>1.</td><td> Low power.</td></tr>
     * <tr><td>2.</td><td> Medium power. </td></tr>
     * <tr><td>3.</td><td> Medium power.</td></tr>
     * <tr><td>4.</td><td> Medium power.</td></tr>
     * <tr><td>5.</td><td> High power.</td></tr>
     * </table>
     * @return
     */

    public int getTxPowerlevel()
    {
        return txPowerlevel;
    }
    
    /**
     * Gets the transmit power level desired status of adapter.
     * <b>Operation IDs used to fill the data structure</b></br> 
     * 1.218169861 OID_802_11_TX_POWER_LEVEL
     * 
     * @throws WlanException
     */    
    public void get() throws WlanException
    {
        // Both handles come through ndisInfo.adapter, which must be non-null; the shared ndisInfo
        // is passed as the target.
        FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, 
        		WlanConstants.Ieee802_11_Oids.TX_POWER_LEVEL, ndisInfo);
    }

}
