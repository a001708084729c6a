package com.symbol.telemetry;

/**
* This class contains Telemetry Management constants and utility functions associated with managing telemetry
* data from a vehicle communications bus.  Instances of this class should not be directly instantiated.
* 
* @see com.symbol.telemetry.VBus
* @see com.symbol.telemetry.VAPI
*/

public class VBusManager
{
	/** The protocol ID of the active protocol */
	int activeProtocolID;	
	
	/** The method used by the test unit to detect ignition */
	int vbusDetectionMethod;			
	
	/** The delay used by the test unit before bringing up a J1939 session after the detection of ignition */
	int vbusStartupCommTiming;	

	/** Version information about the API and the drivers */
	public VBusVersions version;
		
	/** Reference to the VBus object who owns this object */
	VBus vbus;
	/** current status of the device communication process */
	int commStatus;

	/**
	 * Retrieves the currently connected communication protocol ID on the Bus.
	 * 
	 * @return the currently active protocol ID
	 * 
	 * @throws TelemetryException if the bus cannot be enabled
	 */
	public int getActiveProtocolID ()
	{
		// nStatus starts at the value enable() must return on success, and keeps it when the bus
		// is already enabled and enable() is skipped.
		int nStatus = -385875968;
		// One-element array used as an out-parameter; the native call writes the protocol ID into
		// element 0.
		int ppProtoID[] = new int[1];
		
		// The bus is enabled on demand. Any enable() result other than the expected value is
		// replaced by one fixed exception code, so the original status is not passed on.
		if (false == this.vbus.isEnabled) {
			nStatus = this.vbus.enable();
			if (-385875968 != nStatus) {
				throw new TelemetryException (-385875963);		
			}	
		}			

		// Only the first entry of the handle array is passed to the native layer.
		long status = TelemetryNatives.nVbusGetActiveProtoID (this.vbus.vbusHandle[0], ppProtoID);

		if (!CAPIAccess.isSuccess ((int)status)) {
			throw new TelemetryException ((int)status);		
		}		
		
		return ppProtoID[0];
	}
	
	/**
	 * Sets the method used by the test unit to detect ignition.
	 * 
	 * @param dwVbusFunctionID value indicating the detection method
	 * 
	 * @throws TelemetryException if the bus cannot be enabled
	 */
	public void setVbusDetectionMethod(int dwVbusFunctionID)
	{		
		int nStatus = -385875968;
		
		if (false == this.vbus.isEnabled) {
			nStatus = this.vbus.enable();
			if (-385875968 != nStatus) {
				throw new TelemetryException (-385875963);
			}	
		}

		long status = TelemetryNatives.nVbusSetVbusDetectionMethod (this.vbus.vbusHandle[0], dwVbusFunctionID);

		if (!CAPIAccess.isSuccess ((int)status)) {
			throw new TelemetryException ((int)status);		
		}
	}

	/**
	 * Retrieves the method the test unit uses to detect ignition.
	 * 
	 * @return a value indicating the method used by the test unit to detect ignition
	 * 
	 * @throws TelemetryException if the bus cannot be enabled
	 */
	public int getVbusDetectionMethod ()
	{
		int nStatus = -385875968;
		// Out-parameter array; element 0 receives the detection method.
		int pdwVbusFunctionID[] = new int[1];

		if (false == this.vbus.isEnabled) {
			nStatus = this.vbus.enable();
			if (-385875968 != nStatus) {
				throw new TelemetryException (-385875963);		
			}	
		}			

		long status = TelemetryNatives.nVbusGetVbusDetectionMethod (this.vbus.vbusHandle[0], pdwVbusFunctionID);

		if (!CAPIAccess.isSuccess ((int)status)) {
			throw new TelemetryException ((int)status);		
		}		
		
		return pdwVbusFunctionID[0];
	}
	
	/**
	 * Sets a delay used by the test unit before bringing up a J1939 session after the detection of ignition.
	 * 
	 * @param dwDelay Value indicating the delay to take after ignition detection before trying to communicate.
	 * 
	 * @throws TelemetryException if the bus cannot be enabled
	 */
	public void setVbusStartupCommTiming(int dwDelay)
	{
		int nStatus = -385875968;
		
		if (false == this.vbus.isEnabled) {
			nStatus = this.vbus.enable();
			if (-385875968 != nStatus) {
				throw new TelemetryException (-385875963);
			}	
		}

		long status = TelemetryNatives.nVbusSetVbusStartupCommTiming (this.vbus.vbusHandle[0], dwDelay);

		if (!CAPIAccess.isSuccess ((int)status)) {
			throw new TelemetryException ((int)status);		
		}
	}
	
	/**
	 * Retrieves a delay used by the test unit before bringing up a J1939 session after the detection of ignition.
	 * 
	 * @return a value indicating the delay the test unit takes after ignition detection before trying to communicate
	 * 
	 * @throws TelemetryException if the bus cannot be enabled
	 */
	public int getVbusStartupCommTiming ()
	{
		int nStatus = -385875968;
		// Out-parameter array; element 0 receives the startup delay.
		int pdwDelay[] = new int[1];

		if (false == this.vbus.isEnabled) 
		{
			nStatus = this.vbus.enable();			
			if (-385875968 != nStatus) 
			{
				throw new TelemetryException (-385875963);		
			}	
		}			

		long status = TelemetryNatives.nVbusGetVbusStartupCommTiming (this.vbus.vbusHandle[0], pdwDelay);

		if (!CAPIAccess.isSuccess ((int)status)) 
		{
			throw new TelemetryException ((int)status);		
		}		
		
		return pdwDelay[0];
	}

	/**
	*	VBusManager default ctor
	*	@param vb Reference to the VBus object owning this manager
	*/
	VBusManager (VBus vb)
	{
		// Versions get a back-reference to this manager but make no native call here. The query is
		// deferred to the first version getter.
		this.vbus = vb;
		this.version = new VBusVersions(this);
	}	

	/**
	 * Queries the device communication state and updates the bus's communication flag.
	 * 
	 * @return the communication state reported by the device
	 */
	public int getCommState()
	{
		int nStatus = -385875968;
		int retVal[] = new int[1];
		if (false == vbus.isEnabled) 
		{
			nStatus = vbus.enable();			
			if (-385875968 != nStatus) 
			{
				throw new TelemetryException (-385875963);		
			}	
		}
		// Preset so that a value the native call does not write reads as 0xFFFF. That matches
		// neither 0 nor 1, so it leaves isEnabledComm unchanged.
		retVal[0] = 0xFFFF;
		long status = TelemetryNatives.nVbusGetServiceState(vbus.vbusHandle[0], retVal);
		if (CAPIAccess.isSuccess ((int)status)) 
		{
			commStatus = retVal[0];
			// Only states 1 and 0 change isEnabledComm. Any other state is stored in commStatus
			// but leaves the flag as it was.
			if (1 == commStatus)
			{
				vbus.isEnabledComm = true;
			}
			else
			{
				if (0 == commStatus)
				{
					vbus.isEnabledComm = false;
				}
			}
		}
		else
		{
			throw new TelemetryException ((int)status);
		}
		return retVal[0];
	}

	/**
	 * Starts up or shuts down device communication while communication is not enabled.
	 * 
	 * @param commState true to start communication, false to shut it down
	 * @return the success code, or a distinct status code if communication is already enabled
	 */
	public int setCommState(boolean commState)
	{
		int nStatus = -385875968;
		long status = -1;
		// Gated on isEnabledComm, not isEnabled. While communication is enabled, neither startup
		// nor shutdown is issued, and -385810433 is returned instead of an exception.
		if (false == vbus.isEnabledComm) 
		{
			// enable() runs on every pass through this branch, even when the bus is already
			// enabled.
			nStatus = vbus.enable();			
			if (-385875968 != nStatus) 
			{
				throw new TelemetryException (-385875963);
			}
			if(true == commState)
			{
				status = TelemetryNatives.nVbusStartupComm(vbus.vbusHandle[0]);	
			}
			else
			{
				status = TelemetryNatives.nVbusShutdownComm(vbus.vbusHandle[0]);
			}
			if (CAPIAccess.isSuccess ((int)status)) 
			{
				// On success this returns the same value enable() returns, so callers can test
				// both against one constant.
				nStatus = -385875968;
			}
			else
			{
				throw new TelemetryException ((int)status);
			}
		}
		else
		{
			nStatus = -385810433;
		}
		return nStatus;
	}
}
