package com.symbol.fusion.wlan;

/**
 * Encapsulates frequency hopping.
 */
public class Ndis80211ConfigurationFh {
	/**
	 * length in ms.
	 */
	int dwellTime;

	/**
	 * set value of the hop.
	 */
	int hopSet;

	/**
	 * hop pattern.
	 */
	int hopPattern;


	/**
	 * Constructor.
	 */
	Ndis80211ConfigurationFh() {
	}

	/**
	 * Length of time in milliseconds that the adapter remains on each hop before moving to the next hop.
	 * @return Dwell time.
	 */
	public int getDwellTime() {
		// No field here is assigned in this class, so every getter returns 0 until the values are
		// set from elsewhere in the package.
		return dwellTime;
	}

	/**
	 * Indicates the value of the hop pattern function used for this adapter.
	 * @return Hop pattern.
	 */
	public int getHopPattern() {
		return hopPattern;
	}

	/**
	 * The 79 hop patterns identified in the IEEE 802.11 specification are mapped to hop set 0, and the remaining 47 patterns found in
	 * the European regulation are mapped to hop set 1.
	 * @return Hop set.
	 */
	public int getHopSet() {
		// Per the description above, the hop set is 0 or 1.
		return hopSet;
	}
}
