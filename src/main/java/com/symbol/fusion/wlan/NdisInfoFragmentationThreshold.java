package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

/**
 * Used to retrieve the <i>Fragmentation Threshold</i> for a NIC.
 */
public class NdisInfoFragmentationThreshold {
	NdisInfo ndisInfo;
	/**
	 * Starts at 0 and is not assigned in this class.
	 */
	int fragmentationThreshold;

	/**
	 * Constructor.
	 * @param ndisInfo Owning NDIS info.
	 */	
	NdisInfoFragmentationThreshold(NdisInfo ndisInfo) {
		this.ndisInfo = ndisInfo;
	}

	/**
	 * Get the <code>Fragmentation Threshold</code> for frames.
	 * @return <code>Fragmentation Threshold</code> for frames
	 */
	public int getFragmentationThreshold() {
		// Returns the stored value only. It does not query the adapter, so it stays 0 until set
		// from elsewhere in the package.
		return fragmentationThreshold;
	}
	
	/**
	 * Retrieve  <code>Fragmentation Threshold</code>.
	 * @throws WlanException
	 */
	public void get() throws WlanException {		
		// 802.11 fragmentation threshold OID
		FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, WlanConstants.Ieee802_11_Oids.FRAGMENTATION_THRESHOLD, ndisInfo);
	}
}
