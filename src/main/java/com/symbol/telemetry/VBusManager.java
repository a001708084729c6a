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
		int nStatus = VBus.VBusResults.VBUS_SUCCESS;
		// One-element array used as an out-parameter; the native call writes the protocol ID into
		// element 0.
		int protocolID[] = new int[1];
		
		// The bus is enabled on demand. Any enable() result other than the expected value is
		// replaced by one fixed exception code, so the original status is not passed on.
		if (false == this.vbus.isEnabled) {
			nStatus = this.vbus.enable();
			if (VBus.VBusResults.VBUS_SUCCESS != nStatus) {
				throw new TelemetryException (VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);		
			}	
		}			

		// Only the first entry of the handle array is passed to the native layer.
		long status = TelemetryNatives.nVbusGetActiveProtoID (this.vbus.vbusHandle[0], protocolID);

		if (!CAPIAccess.isSuccess ((int)status)) {
			throw new TelemetryException ((int)status);		
		}		
		
		return protocolID[0];
	}
	
	/**
	 * Sets the method used by the test unit to detect ignition.
	 * 
	 * @param method value indicating the detection method
	 * 
	 * @throws TelemetryException if the bus cannot be enabled
	 */
	public void setVbusDetectionMethod(int method)
	{		
		int nStatus = VBus.VBusResults.VBUS_SUCCESS;
		
		if (false == this.vbus.isEnabled) {
			nStatus = this.vbus.enable();
			if (VBus.VBusResults.VBUS_SUCCESS != nStatus) {
				throw new TelemetryException (VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);
			}	
		}

		long status = TelemetryNatives.nVbusSetVbusDetectionMethod (this.vbus.vbusHandle[0], method);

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
		int nStatus = VBus.VBusResults.VBUS_SUCCESS;
		// Out-parameter array; element 0 receives the detection method.
		int method[] = new int[1];

		if (false == this.vbus.isEnabled) {
			nStatus = this.vbus.enable();
			if (VBus.VBusResults.VBUS_SUCCESS != nStatus) {
				throw new TelemetryException (VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);		
			}	
		}			

		long status = TelemetryNatives.nVbusGetVbusDetectionMethod (this.vbus.vbusHandle[0], method);

		if (!CAPIAccess.isSuccess ((int)status)) {
			throw new TelemetryException ((int)status);		
		}		
		
		return method[0];
	}
	
	/**
	 * Sets a delay used by the test unit before bringing up a J1939 session after the detection of ignition.
	 * 
	 * @param timing Value indicating the delay to take after ignition detection before trying to communicate.
	 * 
	 * @throws TelemetryException if the bus cannot be enabled
	 */
	public void setVbusStartupCommTiming(int timing)
	{
		int nStatus = VBus.VBusResults.VBUS_SUCCESS;
		
		if (false == this.vbus.isEnabled) {
			nStatus = this.vbus.enable();
			if (VBus.VBusResults.VBUS_SUCCESS != nStatus) {
				throw new TelemetryException (VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);
			}	
		}

		long status = TelemetryNatives.nVbusSetVbusStartupCommTiming (this.vbus.vbusHandle[0], timing);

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
		int nStatus = VBus.VBusResults.VBUS_SUCCESS;
		// Out-parameter array; element 0 receives the startup delay.
		int timing[] = new int[1];

		if (false == this.vbus.isEnabled) 
		{
			nStatus = this.vbus.enable();			
			if (VBus.VBusResults.VBUS_SUCCESS != nStatus) 
			{
				throw new TelemetryException (VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);		
			}	
		}			

		long status = TelemetryNatives.nVbusGetVbusStartupCommTiming (this.vbus.vbusHandle[0], timing);

		if (!CAPIAccess.isSuccess ((int)status)) 
		{
			throw new TelemetryException ((int)status);		
		}		
		
		return timing[0];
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
		int nStatus = VBus.VBusResults.VBUS_SUCCESS;
		int commState[] = new int[1];
		if (false == vbus.isEnabled) 
		{
			nStatus = vbus.enable();			
			if (VBus.VBusResults.VBUS_SUCCESS != nStatus) 
			{
				throw new TelemetryException (VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);		
			}	
		}
		// Preset so that a value the native call does not write reads as 0xFFFF. That matches
		// neither 0 nor 1, so it leaves isEnabledComm unchanged.
		commState[0] = 0xFFFF;
		long status = TelemetryNatives.nVbusGetServiceState(vbus.vbusHandle[0], commState);
		if (CAPIAccess.isSuccess ((int)status)) 
		{
			commStatus = commState[0];
			// Only states 1 and 0 change isEnabledComm. Any other state is stored in commStatus
			// but leaves the flag as it was.
			if (VBus.VBusCommStateConstants.STARTED == commStatus)
			{
				vbus.isEnabledComm = true;
			}
			else
			{
				if (VBus.VBusCommStateConstants.SHUTDOWN == commStatus)
				{
					vbus.isEnabledComm = false;
				}
			}
		}
		else
		{
			throw new TelemetryException ((int)status);
		}
		return commState[0];
	}

	/**
	 * Starts up or shuts down device communication while communication is not enabled.
	 * 
	 * @param commState true to start communication, false to shut it down
	 * @return the success code, or a distinct status code if communication is already enabled
	 */
	public int setCommState(boolean commState)
	{
		int nStatus = VBus.VBusResults.VBUS_SUCCESS;
		long status = -1;
		// Gated on isEnabledComm, not isEnabled. While communication is enabled, neither startup
		// nor shutdown is issued, and -385810433 is returned instead of an exception.
		if (false == vbus.isEnabledComm) 
		{
			// enable() runs on every pass through this branch, even when the bus is already
			// enabled.
			nStatus = vbus.enable();			
			if (VBus.VBusResults.VBUS_SUCCESS != nStatus) 
			{
				throw new TelemetryException (VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);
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
				nStatus = VBus.VBusResults.VBUS_SUCCESS;
			}
			else
			{
				throw new TelemetryException ((int)status);
			}
		}
		else
		{
			nStatus = VBus.VBusResults.VBUS_FAILURE;
		}
		return nStatus;
	}
}
