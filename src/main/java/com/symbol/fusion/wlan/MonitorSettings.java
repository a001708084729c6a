package com.symbol.fusion.wlan;

/**
 * Application may opt to monitor the status of access point and adapter.
 * Enabling either kind of monitoring starts the status timer; disabling the last one stops it.
 */
public class MonitorSettings {
    
	Wlan wlan;
    
    /**
     * Constructor.
     * @param wlan Reference to an instance of {@link Wlan}.
     */
	MonitorSettings(Wlan wlan) {
		this.wlan = wlan;
	}

    /**
     * Monitor power state of the adapter?
     */
	private boolean adapterPower = false;
    
    /**
     * Monitor access point?
     */
	private boolean accessPoint = false;


	/**
     * Checks and sets the specified status timer.
     * @param adapterPower If set to 'true', monitor power state of the adapter.
     */
	public void setAdapterPower(boolean adapterPower) {
		// Returning early when nothing changes means the timer is started or stopped only on a
		// real transition.
		if(adapterPower == this.adapterPower) {
			return;
		}
		this.adapterPower = adapterPower;
		// Both monitor flags drive the same status timer, so turning this off stops the timer only
		// if accessPoint monitoring is off too.
		if(adapterPower) {
			wlan.initiateStatusTimer();
		}else if(!accessPoint) {
			wlan.terminateStatusTimer();
		}
	}

	/**
	 * Get the specified status timer.
	 * @return 'True' if monitoring power state of the adapter.
	 */
	public boolean getAdapterPower() {
		return adapterPower;
	}

	/**
     * Checks and sets the specified status timer.
     * @param accessPoint If set to 'true', monitor access point.
	 */
	public void setAccessPoint(boolean accessPoint) {
		if(accessPoint == this.accessPoint) {
			return;
		}
		this.accessPoint = accessPoint;
		// This mirrors setAdapterPower, so disabling access point monitoring keeps the timer while
		// adapter power monitoring relies on it.
		if(accessPoint) {
			wlan.initiateStatusTimer();
		}else if(!adapterPower) {
			wlan.terminateStatusTimer();
		}
	}

	/**
	 * Get the specified status timer.
	 * @return 'True' if monitoring access point.
	 */
	public boolean getAccessPoint() {
		return accessPoint;
	}
}
