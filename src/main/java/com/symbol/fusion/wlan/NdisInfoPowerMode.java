package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

/**
 * This class identifies the power mode of adapter.
 */
public class NdisInfoPowerMode
{
    NdisInfo ndisInfo;
    /**
     * Not assigned here; holds whatever the package last stored, or 0 by default.
     */
    int powerMode;

    NdisInfoPowerMode(NdisInfo ndisInfo)
    {
        this.ndisInfo = ndisInfo;
    }

    /**
     * Get the power mode state of adapter.</br>
     * 1. OID_802_11_POWER_MODE OID_802_11_POWER_MODE object identifies the current power utilisation mode of the NIC.</br>
     * 2. Valid values are :</br>
     * OID_802_11_POWER_MODE Valid Values</br>
     * <table border="1px" cellspacing="0px" style="border-collapse:collapse; font-size: 12px;">
     * <tr><td>Symbol.Wlan.NdisPowerMode.Ndis80211PowerModeCAM</td><td>Continuous Active Mode.</td></tr>
     * <tr><td>Symbol.Wlan.NdisPowerMode.Ndis80211PowerModeMAX_PS</td><td>Maximum Power Save mode.</td></tr>
     * <tr><td>Symbol.Wlan.NdisPowerMode.Ndis80211PowerModeFast_PS</td><td>Power Save mode that delays packet transmission respondent upon user activity.</td></tr>
     * </table>
     */
    public int getPowerMode()
    {
        return powerMode;
    }
    /**
     * Same pattern as the other NdisInfo wrappers: only the query code differs, and ndisInfo is
     * passed as the target instead of this object.
     */
    public void get() throws WlanException
    {
        FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, 
        		WlanConstants.Ieee802_11_Oids.POWER_MODE, ndisInfo);
    }

}
