package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

/**
 * Used to retrieve the BSSID on the adapter.
 */
public class NdisInfoBssid {
	NdisInfo ndisInfo;
	/**
	 * Null until set from elsewhere in the package, so getBssid may return null.
	 */
	String bssid;

	/**
	 * Constructor.
	 * @param ndisInfo Owning NDIS info.
	 */	
	NdisInfoBssid(NdisInfo ndisInfo) {
		this.ndisInfo = ndisInfo;
	}


	/**
	 * Returns the BSSID
	 * @return Returns the bssid.
	 */
	public String getBssid() {
		// Returns the stored value and does not query the adapter.
		return bssid;
	}

	/**
	 * Retrieve BSSID.
	 * @throws WlanException
	 */
	public void get() throws WlanException {
		// 802.11 BSSID OID
		FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, WlanConstants.Ieee802_11_Oids.BSSID, ndisInfo);
	}
}
