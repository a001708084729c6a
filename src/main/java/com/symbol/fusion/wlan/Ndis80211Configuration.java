package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

/**
 * Encapsulates the configuration of the channel parameters.
 */
public class Ndis80211Configuration {

	NdisInfo ndisInfo;

	/**
	 * Length in KiloTime Units(orMicroseconds) of the atim(announcement traffic indication message)window.
	 * This field is only valid in an ad-hoc network.
	 * atim window specifies how long an ibss station will remain awake in a period following a beacon transmission in which traffic can be announced.
	 */
	int atimWindow;

	/**
	 * Length in KiloTime Units(orMicroseconds) of the interval between two beacon transmissions.
	 */
	int beaconPeriod;

	/**
	 * DS configuration.
	 */
	int dsConfig;

	/**
	 * Frequency hopping configuration.
	 */
	Ndis80211ConfigurationFh fhConfig;

	/**
	 * Constructor.
	 * @param ndisInfo Owning NDIS info.
	 */
	Ndis80211Configuration(NdisInfo ndisInfo) {
		// fhConfig is always created, so getFhConfig never returns null.
		this.ndisInfo = ndisInfo;
		this.fhConfig = new Ndis80211ConfigurationFh();
	}

	/**
	 * Constructor.
	 */
	Ndis80211Configuration() {
		// This constructor leaves ndisInfo null, so calling get() on such an instance throws
		// NullPointerException.
		this.fhConfig = new Ndis80211ConfigurationFh();
	}

	/**
	 * Length in KiloTime Units(orMicroseconds) of the atim(announcement traffic indication message)window.
	 * This field is only valid in an ad-hoc network.
	 * atim window specifies how long an ibss station will remain awake in a period following a beacon transmission in which traffic can be announced.
	 * @return ATIM window.
	 */
	public int getAtimWindow() {
		// Nothing in this class assigns atimWindow, beaconPeriod or dsConfig, so they read 0 until
		// they are set from elsewhere in the package.
		return atimWindow;
	}

	/**
	 * Length in KiloTime Units(orMicroseconds) of the interval between two beacon transmissions.
	 * @return Beacon period.
	 */
	public int getBeaconPeriod() {
		return beaconPeriod;
	}

	/**
	 * Get the frequency hopping configuration.
	 * @return Frequency hopping configuration.
	 */
	public Ndis80211ConfigurationFh getFhConfig() {
		// This returns the same nested object every time, so later changes to it show through
		// earlier references.
		return fhConfig;
	}

	/**
	 * Get the DS configuration.
	 * @return DS configuration.
	 */
	public int getDsConfig() {
		return dsConfig;
	}

	/**
	 * Retrieve the configuration.
	 * @throws WlanException
	 */
	public void get() throws WlanException {
		// 802.11 configuration OID
		FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, WlanConstants.Ieee802_11_Oids.CONFIGURATION, ndisInfo);
	}
}
