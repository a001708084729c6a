package com.symbol.telemetry;

/**
* The class indicates the API and driver versions. This information can be used for debugging and troubleshooting telemetry sessions.
* <BR>
* Instances of this class should not be directly instantiated by a user application.
* 
* @see com.symbol.telemetry.VBusManager
* @see com.symbol.telemetry.VAPI
*/

public class VBusVersions  
{
	/** Access the manager object. */ 
	VBusManager mgr;

	/** The API version. */
	int cAPIVersion;
	
	/** Flag, set to true when populated. */
	boolean populated;
	
	/** The driver version. */
	int driverVersion;
	
	/** The API version string. */
	String strCAPIVersion;
	
	/** The driver version string. */
	String strDriverVersion;

	/**
	 * VBusVersions default constructor.
	 * 
	 * @param mgr: Reference to the VBusManager object requesting the information
	 */
	VBusVersions (VBusManager mgr)
	{
		// Starts unpopulated so that the first call to either getter triggers the native query.
		this.populated = false;
		this.mgr = mgr;
	}
	
	/**
	 * Retrieves the API version of the Vehicle Telemetry API
	 * 
	 * @return version of the Vehicle Telemetry API
	 * 
	 * @see com.symbol.telemetry.VBusManager
	 * @see com.symbol.telemetry.VBusVersions#populateInfo
	 */
	public String getCAPIVersion ()
	{
		// The flag is set only after populateInfo() returns. If it throws, the flag stays false
		// and the next call retries. Both getters share this flag, so one query serves both.
		if (!this.populated) {
			populateInfo();
			this.populated = true;
		}
		return this.strCAPIVersion;
	}

	/**
	 * Retrieves the version of the Vehicle Telemetry driver
	 * 
	 * @return version of the Vehicle Telemetry driver
	 * 
	 * @see com.symbol.telemetry.VBusManager
	 * @see com.symbol.telemetry.VBusVersions#populateInfo
	 */
	public String getDriverVersion ()
	{
		if (!this.populated) {
			populateInfo();
			this.populated = true;
		}		
		return this.strDriverVersion;
	}

	/** 
	 * Formats the version numbers to present them in a more readable format.
	 * 
	 * @see com.symbol.telemetry.VBusVersions#getCAPIVersion
	 * @see com.symbol.telemetry.VBusVersions#getDriverVersion
	 */
	void formatMembers ()
	{		
		//set as string
		short shortMajor = (short) (cAPIVersion >> 16);
		// The cast keeps the low 16 bits as a signed value. For example, 0x00020005 becomes "2.5",
		// while a low half of 0x8000 or above prints as a negative number.
		short shortMinor = (short) cAPIVersion;
		
		this.strCAPIVersion = shortMajor + "." + shortMinor;
		// The driver version is split the same way: high 16 bits major, low 16 bits minor.
		shortMajor = (short) (driverVersion >> 16);
		shortMinor = (short) driverVersion;
		
		this.strDriverVersion = shortMajor + "." + shortMinor;
	}

	/**
	 * Populates the version numbers of the API and drivers
	 * 
	 * @return <B>true:</B> if successful
	 * 
	 * @throws TelemetryException
	 * 
	 * @see com.symbol.telemetry.VBusVersions#getDriverVersion
	 * @see com.symbol.telemetry.VBusVersions#getCAPIVersion
	 */
	private boolean populateInfo ()
	{
		// Unlike the manager accessors, this checks and enables communication, not just the bus.
		if (false == this.mgr.vbus.isEnabledComm()) {	
			if (VBus.VBusResults.VBUS_SUCCESS != this.mgr.vbus.enableComm()) {
				throw new TelemetryException (VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);
			}	
		}			

		// The native call is handed this object itself rather than an out-array.
		long status = TelemetryNatives.nVbusGetVersion (this.mgr.vbus.vbusHandle[0], this);

		if (!CAPIAccess.isSuccess ((int)status)) {
			throw new TelemetryException ((int)status);		
		}		
		formatMembers();
		
		// Always true when reached; failures surface only as exceptions.
		return true;
	}	

}
