package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

import java.util.ArrayList;

/**
 * Scan for and get the list of visible Bssids.
 */
public class NdisInfoBssidList {
	NdisInfo ndisInfo;
	/**
	 * Created at construction, so getBssidList never returns null, though the list may be empty.
	 */
	ArrayList bssidList = new ArrayList();

	/**
	 * Constructor.
	 * @param ndisInfo Owning NDIS info.
	 */	
	NdisInfoBssidList(NdisInfo ndisInfo) {
		this.ndisInfo = ndisInfo;
	}

	/**
	 * Access point Bssid list.
	 * @return Access point bssid list.
	 */	
	public ArrayList getBssidList() {
		// Returns the live list, so changes a caller makes to it are seen by every other holder.
		return bssidList;
	}

	/**
	 * Request to return Bssid list.
	 * @throws WlanException
	 */
	public void get() throws WlanException {
		// 802.11 BSSID list OID
		FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, WlanConstants.Ieee802_11_Oids.BSSID_LIST, ndisInfo);
	}
	
	/**
	 * Start the scan.
	 * @throws WlanException
	 */
	public void scan() throws WlanException {
		// 802.11 BSSID list scan OID
		FusionInterface.setNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, WlanConstants.Ieee802_11_Oids.BSSID_LIST_SCAN, ndisInfo);
	}

}
