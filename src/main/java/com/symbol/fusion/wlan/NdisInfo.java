package com.symbol.fusion.wlan;

/**
 * Groups the NDIS information objects of an adapter.
 */
public class NdisInfo {
	Adapter adapter;

	NdisInfoBssid bssid;
	NdisInfoBssidList bssidList;
	/**
	 * The field name is spelled "configuartion", and getConfiguartion matches it.
	 */
	Ndis80211Configuration configuartion;
	NdisInfoFragmentationThreshold fragmentationThreshold;
	NdisInfoInfrastructureMode infrastructureMode;
	NdisInfoNetworkTypeInUse networkTypeInUse;
	NdisInfoNumberOfAntennas numberOfAntennas;
	NdisInfoPowerMode powerMode;
	NdisInfoRssi rssi;
	NdisInfoRtsThreshold rtsThreshold;
	NdisInfoSsid ssid;
	Ndis80211Statistics statistics;
	NdisInfoTxPowerlevel txPowerlevel;

	/**
	 * Constructor.
	 * @param adapter Associated adapter.
	 */
	NdisInfo(Adapter adapter) {
		// The adapter is set before the children are built because each child later reaches the
		// handles through ndisInfo.adapter.
		this.adapter = adapter;

		// Every child receives this instance as its owner. They are all created here, so no getter
		// returns null after construction.
		bssid = new NdisInfoBssid(this);
		bssidList = new NdisInfoBssidList(this);
		// This uses the owning constructor, so the configuration's get() has handles to use.
		configuartion = new Ndis80211Configuration(this);
		fragmentationThreshold = new NdisInfoFragmentationThreshold(this);
		infrastructureMode = new NdisInfoInfrastructureMode(this);
		networkTypeInUse = new NdisInfoNetworkTypeInUse(this);
		numberOfAntennas = new NdisInfoNumberOfAntennas(this);
		powerMode = new NdisInfoPowerMode(this);
		rssi = new NdisInfoRssi(this);
		rtsThreshold = new NdisInfoRtsThreshold(this);
		ssid = new NdisInfoSsid(this);
		// The statistics keep this owner for their get() call.
		statistics = new Ndis80211Statistics(this);
		txPowerlevel = new NdisInfoTxPowerlevel(this);
	}
	
	/** @return Returns the bssid.
	 */	
	public NdisInfoBssid getBssid() {
		return bssid;
	}

	/** @return Returns the bssidList.
	 */	
	public NdisInfoBssidList getBssidList() {
		return bssidList;
	}

	/**
	 * Get configuration parameters.
	 * @return Configuration parameters.
	 */
	public Ndis80211Configuration getConfiguartion() {
		// Returns the same object each time, not a copy.
		return configuartion;
	}

	/** @return Returns the fragmentationThreshold.
	 */	
	public NdisInfoFragmentationThreshold getFragmentationThreshold() {
		return fragmentationThreshold;
	}

	/** @return Returns the infrastructureMode.
	 */	
	public NdisInfoInfrastructureMode getInfrastructureMode() {
		return infrastructureMode;
	}

	/** @return Returns the networkTypeInUse.
	 */	
	public NdisInfoNetworkTypeInUse getNetworkTypeInUse() {
		return networkTypeInUse;
	}

	/** @return Returns the numberOfAntennas.
	 */	
	public NdisInfoNumberOfAntennas getNumberOfAntennas() {
		return numberOfAntennas;
	}

	/** @return Returns the powerMode.
	 */	
	public NdisInfoPowerMode getPowerMode() {
		return powerMode;
	}

	/** @return Returns the rssi.
	 */	
	public NdisInfoRssi getRssi() {
		return rssi;
	}

	/** @return Returns the rtsThreshold.
	 */	
	public NdisInfoRtsThreshold getRtsThreshold() {
		return rtsThreshold;
	}

	/** @return Returns the ssid.
	 */	
	public NdisInfoSsid getSsid() {
		return ssid;
	}

	/** @return Returns the statistics.
	 */	
	public Ndis80211Statistics getStatistics() {
		return statistics;
	}

	/** @return Returns the txPowerlevel.
	 */	
	public NdisInfoTxPowerlevel getTxPowerlevel() {
		return txPowerlevel;
	}
	
	/**
	 * This refreshes nothing itself. Each child object has its own get() that queries the adapter.
	 */
	public void get() throws WlanException {
		
	}
}
