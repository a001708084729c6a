package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

/**
 * This class identifies the infrastructure modes supported by adapter.
 */
public class NdisInfoInfrastructureMode
{
    /**
     * get() reads ndisInfo.adapter.wlan.fusionHandle and ndisInfo.adapter.adapterHandle, so this
     * NdisInfo must already be tied to an adapter and its Wlan.
     */
    NdisInfo ndisInfo;
    /**
     * Nothing in this class assigns this field; it reads 0 until something else in the package
     * stores a value.
     */
    int infrastructureMode;

    NdisInfoInfrastructureMode(NdisInfo ndisInfo)
    {
        this.ndisInfo = ndisInfo;
    }

    /** 
     * Gets the network infrastructure mode.</br> 1. OID_802_11_INFRASTRUCTURE_MODE Infrastructure mode identifier defines the type of wireless network in use.</br>
     * 2. Valid values are :</br>
     * OID_802_11_INFRASTRUCTURE_MODE Valid Values</br>
     * 	<table border="1px" cellspacing="0px" style="border-collapse:collapse; font-size: 12px;"> 
     * 	<tr><td>Symbol.Wlan.Ndis80211NetworkInfrastructure.InfrastructureModeIndependentBss</td><td>Ad hoc wireless LAN. Stations communicate directly, without an access point.</td></tr>
     * 	<tr><td>Symbol.Wlan.Ndis80211NetworkInfrastructure.InfrastructureModeInfrastructure.</td><td>Infrastructure wireless LAN. Stations communicate with a hardware access point.</td></tr>
     * 	<tr><td>Symbol.Wlan.Ndis80211NetworkInfrastructure.InfrastructureModeAutoUnknown</td><td>Station's infrastructure mode is determined automatically.</td></tr>
     * 	</table>
     * @return
     */
    public int getInfrastructureMode()
    {
        return infrastructureMode;
    }
    /**
     * Gets the current network infrastrucute mode of adapter.</br>
     * <b>Operation IDs used to fill the data structure</b></br>
     * 1.218169608 OID_802_11_INFRASTRUCTURE_MODE Infrastructure mode identifier defines the type of wireless network in use.</br>
     * 2.Valid values are :</br>
     * OID_802_11_INFRASTRUCTURE_MODE Valid Values</br>
     * 	<table border="1px" cellspacing="0px" style="border-collapse:collapse; font-size: 12px;"> 
     * 	<tr><td>Symbol.Wlan.Ndis80211NetworkInfrastructure.InfrastructureModeIndependentBss</td><td>Ad hoc wireless LAN. Stations communicate directly, without an access point.</td></tr>
     * 	<tr><td>Symbol.Wlan.Ndis80211NetworkInfrastructure.InfrastructureModeInfrastructure.</td><td>Infrastructure wireless LAN. Stations communicate with a hardware access point.</td></tr>
     * 	<tr><td>Symbol.Wlan.Ndis80211NetworkInfrastructure.InfrastructureModeAutoUnknown</td><td>Station's infrastructure mode is determined automatically.</td></tr>
     * 	</table>

     * @throws WlanException
     */
    public void get() throws WlanException
    {
        // The shared ndisInfo, not this wrapper, is the target of the native query, so nothing in
        // this method copies a result into infrastructureMode.
        FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, 
        		WlanConstants.Ieee802_11_Oids.INFRASTRUCTURE_MODE, ndisInfo);
    }

}
