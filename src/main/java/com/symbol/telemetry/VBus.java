package com.symbol.telemetry;

import java.util.Vector;

import symbol.Symbol;

/**
 * One VBus session: it opens and closes the native handle and keeps the enabled-parameter list
 * across disable/enable cycles.
 */
public class VBus {
	public SupportedParameters supportedParams;
	public EnabledParameters enabledParams;
	public VBusManager vbusMgr;

	boolean isEnabled = false;
	int vbusOpenSetting;

	//Indicates whether Comm is enabled
	boolean isEnabledComm = false;

	/**
	 * A one-element array so that nVbusOpen can write the handle into it. It is set back to 0
	 * after a successful close.
	 */
	int[] vbusHandle;
	private Vector listeners;
	/**
	 * A single flag, not a count: removing any listener clears it.
	 */
	boolean isEventHandlerAdded= false;

	/**
	 * Constructor
	 */
	public VBus(int openSetting) {
		// Package init runs before nInit. If nInit fails, the constructor throws before any field
		// below is set.
		Symbol.initPackage();	
		boolean success= TelemetryNatives.nInit(this);
		if (!success) {
			throw new TelemetryException(VBus.VBusResults.VBUSERR_NOTSUPPORTED);
		}

		vbusOpenSetting = openSetting;

		isEnabled = false;

		vbusHandle = new int[1];
		listeners = new Vector();

		// Built last, once vbusHandle and listeners exist, because each helper is given this
		// instance.
		enabledParams = new EnabledParameters(this);
		supportedParams = new SupportedParameters(this);
		vbusMgr = new VBusManager(this);

	}	

	/**
	 * Opens only when not already enabled. Both paths return VBUS_SUCCESS, so isEnabled() is what
	 * shows whether the open happened.
	 */
	public int enable() {
		if((false == isEnabled()) 
				&& (CAPIAccess.isSuccess((int) TelemetryNatives.nVbusOpen(vbusOpenSetting, vbusHandle))))
		{
			isEnabled = true;

			//Re-add the parameters that were still enabled when disable() was called.
			//New handles may be acquired from the enable operation.
			if(enabledParams.enabledParamsList.size() > 0)
			{
				// Set only around the re-add loop and cleared after it, so only these add() calls
				// see it.
				enabledParams.addParamFromList = true;
				int i;
				for(i=0; i<enabledParams.enabledParamsList.size(); i++)
				{
					EParamInfo eParam = (EParamInfo) enabledParams.enabledParamsList.get(i);

					// Filter ids from the closed session are stale. Unlike enableComm,
					// filterHandle is left as it was.
					eParam.filterId = -1; 
					// Carries the notify-on-receipt request over to the re-added parameter.
					if(true == eParam.notifyReceipt)
						eParam.notifyReceiptTBD = true;
					enabledParams.add(eParam);
				}	
				enabledParams.addParamFromList = false;
			}
			// disable() stopped the event threads; a registered listener gets events again.
			if(isEventHandlerAdded)
			{
				TelemetryNatives.nVbusStartEventThreads();
			}
			return  VBus.VBusResults.VBUS_SUCCESS;
		}
		else
		{
			return  VBus.VBusResults.VBUS_SUCCESS;
		}  	  	
	}

	public int disable()
	{    	
		if(true == isEnabled)
		{
			if(null != enabledParams)
			{
				// Event threads stop before the filters are removed.
				TelemetryNatives.nVbusStopEventThreads();

				//prevent it from deleting from List 
				//coz List is used to add the enabledParam Handles back
				enabledParams.deleteParamFromList = false;

				enabledParams.removeAll(); 

				enabledParams.deleteParamFromList = true;
			}

			// Any state but SHUTDOWN: STARTED or START_IN_PROGRESS.
			if((null != vbusMgr)
					&& (VBus.VBusCommStateConstants.SHUTDOWN != vbusMgr.getCommState()))
			{
				vbusMgr.setCommState(false);
				isEnabledComm = false;//Reset isEnabledComm as Shutdown is called explicitly
			}

			// If the close fails, the handle and isEnabled are left unchanged.
			if(CAPIAccess.isSuccess((int) TelemetryNatives.nVbusClose(vbusHandle[0])))
			{
				vbusHandle[0] = 0;//resetting to invalid value
				isEnabled = false;
				return VBus.VBusResults.VBUS_SUCCESS;
			}
			return VBus.VBusResults.VBUS_FAILURE;
		}

		return VBus.VBusResults.VBUS_SUCCESS;
	}	

	public boolean isEnabled() {
		return isEnabled;
	}


	/**
	 * Every add starts the event threads again. Vector accepts the same listener twice, and it is
	 * then notified twice per event.
	 */
	public void addVbusListener(EParamListener listener){
		listeners.add(listener);
		isEventHandlerAdded= true;
		TelemetryNatives.nVbusStartEventThreads();
	}

	/**
	 * Removes only the first match. It still stops the event threads and clears the flag even when
	 * other listeners remain.
	 */
	public void removeVbusListener(EParamListener listener){
		listeners.remove(listener); 
		isEventHandlerAdded = false;
		TelemetryNatives.nVbusStopEventThreads();
	}


	/**
	 * Each listener gets one event per enabled parameter whose filterHandle matches. An exception
	 * stops the remaining parameters for that listener only; it is printed and the next listener
	 * runs.
	 */
	void VbusNotify(int filterHandle) {
		//sending eventually to the EParams that registered on it
		for(int i=0; i<listeners.size(); i++)
		{
			try{
				EParamListener l = (EParamListener)listeners.get(i);
				if(l != null)
				{
					//update the value in the regarded eParams.
					int cnt;
					for(cnt=0; cnt<enabledParams.enabledParamsList.size(); cnt++)
					{
						EParamInfo eParamInfo = (EParamInfo)enabledParams.enabledParamsList.get(cnt);
						if(eParamInfo.filterHandle == filterHandle)
						{
							//currently void return for notify.
							//listener can query tparam thru value property
							l.eparamInfoChanged(new EParamEvent(eParamInfo));

						}
					}
				}
			}

			catch(Exception exp)
			{
				exp.printStackTrace();
			}
		}
	}

	/**
	 * Opens a session if none is open, then starts communication and polls for STARTED. Failure
	 * paths close only a session that this call opened.
	 */
	int enableComm() {
		int retVal = VBus.VBusResults.VBUS_FAILURE;
		boolean wasNonStreamEnabled = false;

		if((false == isEnabled())
				&& (CAPIAccess.isSuccess((int) TelemetryNatives.nVbusOpen(vbusOpenSetting, vbusHandle))))
		{

			isEnabled = true;
			// Marks that this call opened the session, so the failure paths know to call
			// disable().
			wasNonStreamEnabled = true;

			//If Enabled Parameters list has some parameters..then these have
			//gone off  and would be added now first.
			if(enabledParams.enabledParamsList.size() > 0)
			{
				enabledParams.addParamFromList = true;
				int i;
				for(i=0; i<enabledParams.enabledParamsList.size(); i++)
				{
					EParamInfo eParam = (EParamInfo) enabledParams.enabledParamsList.get(i);
					// Entries whose handle is still 0 after add() are added again once comm
					// reaches STARTED.
					eParam.filterHandle = 0;
					eParam.filterId = -1; 
					if(true == eParam.notifyReceipt)
						eParam.notifyReceiptTBD = true;
					enabledParams.add(eParam);
				}	
				enabledParams.addParamFromList = false;

				// disable() stopped the event threads, so they are restarted here only if a
				// listener is registered.
				if(isEventHandlerAdded)
				{
					TelemetryNatives.nVbusStartEventThreads();	    			    		
				}
			}	    	
		}		

		//00 SHUTDOWN
		//01 STARTED
		//02 START IN PROGRESS
		int state = vbusMgr.getCommState();

		if(VBus.VBusCommStateConstants.SHUTDOWN == state ){

			retVal = vbusMgr.setCommState(true);	

			if(VBus.VBusResults.VBUS_SUCCESS == retVal){

				boolean started = false;

				// Reads the state at most ten times, 100 ms apart. Reaching neither STARTED nor
				// SHUTDOWN counts as failure.
				for(int i=0; i<10; i++)
				{
					switch(vbusMgr.getCommState())
					{
					// Returns at once, unlike the START_IN_PROGRESS branch below.
					case VBus.VBusCommStateConstants.SHUTDOWN:
						//startup failed, close the session opened here
						if(true == wasNonStreamEnabled)
						{
							disable();
							wasNonStreamEnabled = false; 
						}
						return VBus.VBusResults.VBUS_FAILURE;

					// retVal keeps the VBUS_SUCCESS returned by setCommState.
					case VBus.VBusCommStateConstants.STARTED:
						//Comm Enabled..after it disable Stream was called and Shutdown called.
						//But not its like fresh start....hence first add stream specific parameters
						//The caller's addParamFromList (enable() re-adding its list) is kept.
						boolean fromList = enabledParams.addParamFromList;
						enabledParams.addParamFromList = true;
						int i1;
						for(i1=0; i1<enabledParams.enabledParamsList.size(); i1++)
						{
							EParamInfo eParam = (EParamInfo) enabledParams.enabledParamsList.get(i1);
							if(eParam.filterHandle == 0) //not added : its stream parameter
							{
								enabledParams.add(eParam);
							}
						}	
						enabledParams.addParamFromList = fromList;

						started = true;


						break;
					}//end of switch state

					if(started)
					{
						break;
					}
					try { Thread.sleep(100); } catch (InterruptedException e) { }
					continue;				

				}

				if(false == started)

				{
					//close the session opened here
					//coz startup failed with timeout
					if(true == wasNonStreamEnabled)
					{
						disable();
						wasNonStreamEnabled = false; 
					}

					retVal = VBus.VBusResults.VBUS_FAILURE;
				}

			}

			else{
				//Failed setting Start Communication,
				//close the session opened here
				if(true == wasNonStreamEnabled)
				{
					// retVal keeps the failure code from setCommState.
					disable();
					wasNonStreamEnabled = false;
				}

			}

		}//End of Shutdown case

		else if(VBus.VBusCommStateConstants.START_IN_PROGRESS == state){

			boolean started = false;

			for(int i=0; i<10; i++)
			{
				switch(vbusMgr.getCommState())
				{
				// This break leaves only the switch, so polling goes on. Clearing the flag
				// prevents a second disable() after the loop.
				case VBus.VBusCommStateConstants.SHUTDOWN:
					if(true == wasNonStreamEnabled)
					{
						disable();
						wasNonStreamEnabled = false;
					}
					break;


				case VBus.VBusCommStateConstants.STARTED:
					//Comm Enabled..after it disable Stream was called and Shutdown called.
					//But not its like fresh start....hence first add stream specific parameters
					boolean fromList = enabledParams.addParamFromList;
					enabledParams.addParamFromList = true;
					int i1;
					for(i1=0; i1<enabledParams.enabledParamsList.size(); i1++)
					{
						EParamInfo eParam = (EParamInfo) enabledParams.enabledParamsList.get(i1);
						if(eParam.filterHandle == 0) //not added : its stream parameter
						{
							enabledParams.add(eParam);
						}
					}	
					enabledParams.addParamFromList = fromList;

					retVal = VBus.VBusResults.VBUS_SUCCESS;
					started = true;

					break;



				}

				if(started)
				{
					break;
				}
				try { Thread.sleep(100); } catch (InterruptedException e) { }

			}		

			if(false == started)
			{
				//close the session opened here
				//coz startup failed with timeout
				if(true == wasNonStreamEnabled)
				{
					disable();
					wasNonStreamEnabled = false;
				}

				retVal = VBus.VBusResults.VBUS_FAILURE;
			}


		}//End of start in progress case

		else{
			//already started
			retVal = VBus.VBusResults.VBUS_SUCCESS;

		}


		return retVal;	        
	}	

	/**
	 * The query's return value is discarded; only the flag is returned.
	 */
	boolean isEnabledComm() {
		//query the comm state before returning the flag
		vbusMgr.getCommState();
		return isEnabledComm;

	}

	/**
	 * These inner classes hold only compile-time constants, which Java allows in non-static inner
	 * classes, so they are read as VBus.X.NAME without an instance.
	 */
	public class VBusOpenSetting {

		/** An open session for non-streaming (or polling). Use this when you want
		the ability to retrieve non-streaming parameters (ie. parameters 
		that aren't being streamed in)..However its possible to still 
		get streamed parameters also.
		 */
		public static final int VBUS_OPEN_NONSTREAM = 0;
		/** A streaming session. Use this when you want to get a collection 
		of parameters that are streamed in at a pre-set list of rates.
		When doing the actual stream (ie. starting communication) data shall be received.
		 */  
		public static final int VBUS_OPEN_STREAM = 1;
	}

	public class VBusTParamIDConstants {


		public static final int TPID_INVALID_ID = 0x0000;

		/*================ ABS =====================*/
		public static final int TPID_ABS_CONTROL_STATUS_1 = 0x3101;

		/*================= APP =====================*/
		public static final int TPID_THROTTLE_POSITION = 0x3301;

		/*================= BR (BRAKES) =============*/
		public static final int TPID_SERVICE_BRAKE_SWITCH = 0x4101;      
		public static final int TPID_PARKING_BRAKE_SWITCH = 0x4601;
		public static final int TPID_BRAKES_SWITCH = 0x5520;

		/*================= CC (CRUISE CONTROL) =====*/
		public static final int TPID_CRUISE_CONTROL_SWITCH = 0x5501;
		public static final int TPID_CLUTCH_STATUS = 0x5540;
		public static final int TPID_CRUISE_CONTROL_SET_SPEED = 0x5600;

		/*================= ECL (ENGINE & COMMUNICATIONS)====*/
		/**
		 * ENGINE IGNITION STATUS.
		 */
		public static final int  TPID_IGNITION_STATUS  = 0x4201;
		/**
		 * Current engine speed
		 */
		protected static final int  TPID_ENGINE_RPM = 0xBE00;
		public static final int TPID_ENGINE_LOAD = 0x5C00;
		public static final int TPID_ENGINE_COOLANT_TEMPERATURE = 0x6E00;
		public static final int TPID_ENGINE_OIL_PRESSURE = 0x6400;
		public static final int TPID_ENGINE_RETARDER_STATUS = 0x7980;
		public static final int TPID_ATC_ASR_STATUS = 0x9740; 
		public static final int TPID_TRANSMISSION_RANGE_SELECTED = 0xA200;
		public static final int TPID_TRANSMISSION_RANGE_ATTAINED = 0xA300;

		public static final int TPID_TRANSMITTER_DIAGNOSTIC_TABLE = 0xC100;
		public static final int TPID_TRANSMITTER_DIAGNOSTIC_CODE = 0xC200;

		/*================= EL ==================*/
		public static final int TPID_BOOST_PRESSURE = 0x6600;
		public static final int TPID_ENGINE_OIL_TEMPERATURE = 0xAF00;

		/*======================= FC =====================*/
		public static final int TPID_FUEL_RATE = 0xB700;
		public static final int TPID_INSTANTANEOUS_FUEL_ECONOMY = 0xB800;
		public static final int TPID_AVERAGE_FUEL_ECONOMY = 0xB900;
		/*======================= MV =====================*/
		public static final int TPID_VEHICLE_GLOBAL_POSITION = 0xEF00;

		/*======================= SM =====================*/
		public static final int TPID_VEHICLE_ID_NUMBER = 0xED00;

		/*===================== TR (TRANSMISSION) ========*/
		public static final int TPID_ROAD_SPEED = 0x5400;
		public static final int TPID_TRANSMISSION_OIL_TEMPERATURE = 0xB100;
		public static final int TPID_TOTAL_DISTANCE = 0xF500;
		/*==================== MS ===================*/
		public static final int TPID_BATTERY_VOLTAGE = 0xA800;
	}

	/**
	 * Native status codes after the cast to int. VBUS_SUCCESS is not zero, so results must be
	 * compared with the constant, never with 0.
	 */
	public class VBusResults {

		public static final int VBUSERR_APPOK                         = 553648128;  //\\ Initialization completed
		public static final int VBUSERR_INVALID_PARAMETER             = -520093609;  //\\ Invalid parameter
		public static final int VBUSERR_INVALID_DATA                  = -520093683;  //\\ Invalid data
		public static final int VBUSERR_CONVERSION_FAILED             = -520093439;  //\\ Conversion Failed
		public static final int VBUSERR_OVERFLOW_FAILED               = -520093585;  //\\ Overflow detected
		public static final int VBUSERR_PACKING_FAILED                = -520089599;  //\\ Packing Failed
		public static final int VBUSERR_UNPACKING_FAILED              = -520089598;  //\\ Unpacking Failed
		public static final int VBUSERR_READ_FAILED                   = -520089597;  //\\ Read Failed
		public static final int VBUSERR_WRITE_FAILED                  = -520089596;  //\\ Write Failed
		public static final int VBUSERR_CREATE_FAILED                 = -520089595;  //\\ Create Failed
		public static final int VBUSERR_DELETE_FAILED                 = -520089594;  //\\ Delete Failed
		public static final int VBUSERR_OPEN_FAILED                   = -520089593;  //\\ Open Failed
		public static final int VBUSERR_CLOSE_FAILED                  = -520089592;  //\\ Close Failed
		public static final int VBUSERR_FIND_FAILED                   = -520089591;  //\\ Find Failed
		public static final int VBUSERR_POSITION_FAILED               = -520089590;  //\\ Position Failed
		public static final int VBUSERR_ALREADY_EXISTS_FAILED         = -520089589;  //\\ Already Exists Failed
		public static final int VBUSERR_APPEND_FAILED                 = -520089588;  //\\ Append Failed
		public static final int VBUSERR_INSERT_FAILED                 = -520089587;  //\\ Insert Failed
		public static final int VBUSERR_UPDATE_FAILED                 = -520089586;  //\\ Update Failed
		public static final int VBUSERR_REMOVE_FAILED                 = -520089585;  //\\ Remove Failed
		public static final int VBUSERR_MOVE_FAILED                   = -520089584;  //\\ Move Failed
		public static final int VBUSERR_COPY_FAILED                   = -520089583;  //\\ Copy Failed
		public static final int VBUSERR_NOTSUPPORTED                  = -520089582;  //\\ Operation Not Supported
		public static final int VBUSERR_INSTALL_FAILED                = -520089581;  //\\ Install Failed
		public static final int VBUSERR_OUT_OF_SCOPE                  = -520089580;  //\\ Out of Scope
		public static final int VBUSERR_RESULT_EMPTY                  = -520089579;  //\\ Results empty
		public static final int VBUSERR_INVALID_CONTEXT               = -520089578;  //\\ Invalid context or session passed
		public static final int VBUSERR_NULL_POINTER                  = -520089577;  //\\ Null pointer is passed
		public static final int VBUSERR_OPERATION_TERMINATED          = -520089576;  //\\ Operation terminated
		public static final int VBUSERR_PARSE_FAILED                  = -520089575;  //\\ Parsing failed
		public static final int VBUSERR_SERIALIZE_FAILED              = -520089569;  //\\ Serialize failed
		public static final int VBUSERR_OUT_OF_ORDER                  = -520089568;  //\\ The function called is not in its correct order
		public static final int VBUSERR_NOT_ENOUGH_ROOM               = -520089567;  //\\ Not enough room

		public static final int VBUSERR_FUNC_FAILURE                  = -520089344;  //\\ Function failed
		/**
		 * One below VBUSERR_J1708_MIN_ERROR_CODE: -520085505 against -520085504.
		 */
		public static final int VBUSERR_MAX_ERRCODE					  =	-520085505;				
		public static final int VBUSERR_J1708_MIN_ERROR_CODE          = -520085504; //minimum error code defined for J1708
		/**
		 * Inclusive J1708 range: -520085504 up to -520081409 is 4096 codes.
		 */
		public static final int VBUSERR_J1708_MAX_ERROR_CODE		  = 	 -520081409;
		public static final int VBUSERR_EMPTY_VALUE					 =-503312174;

		//Windows Specific
		public static final int VBUSERR_INVALID_HANDLE                = -1577058298;
		public static final int VBUSERR_WIN_ACCESS_DENIED             = -1577058299;  //\\ Access is denied
		public static final int VBUSERR_WIN_UNSUFFICIENT_MEMORY       = -1577058296;  //\\ Not enough storage is available to complete this operation
		public static final int VBUSERR_WIN_INVALID_DATA              = -1577058291;  //\\ The data is invalid
		public static final int VBUSERR_WIN_LOADDLL_FAILED            = -1577057147;  //\\ Loading Vbus DLL failed
		public static final int VBUSERR_WIN_DLLFUNC_NOTFOUND          = -1576894417;  //\\ Getting the vbus function entry point is failed

		public static final int VBUSERR_EXCEPTION_IN_SERVICE          = -1576926168;  //\\ Unhandled Exception

//		TelemetryCollector Specific
		public static final int VBUS_SUCCESS 							= -385875968;
		/**
		 * These codes run one apart, from VBUS_SUCCESS at -385875968 up to -385875957.
		 */
		public static final int VBUSERR_NOT_ENABLED						= -385875967;
		public static final int VBUSERR_DUPLICATE_PARAM_SPECIFIED		= -385875966;
		public static final int VBUSERR_INVALID_PARAM_ID_SPECIFIED		= -385875965;
		public static final int VBUSERR_PARAM_ADDED_NOTIFY_FAILED		= -385875964;
		public static final int VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION	= -385875963;
		public static final int VBUSERR_FAILURE_IN_SETTING_THE_SPECIFIED_VALUE__REVERTED_TO_THE_PREVIOUS = -385875962;
		public static final int VBUSERR_INDEX_OUT_OF_THE_RANGE	 		= -385875961;
		public static final int VBUSERR_DISPOSED_OBJECT_ACCESS 			= -385875960;
		public static final int VBUSERR_16_BIT_SIGNED_VALUE_EXPECTED 	= -385875959;
		public static final int VBUSERR_CANNOT_MODIFY_THE_ADDED_PARAM 	= -385875958;
		public static final int VBUSERR_UNSIGNED_VALUE_EXPECTED			= -385875957;
		/*
		 Operation failed
		 */
		public static final int VBUS_FAILURE = -385810433;

	}

	public class OperationFailureException {
	}

	public class InvalidUsageException {
	}

	/**
	 * Protocol ID constants
	 *
	 */
	public class VBusProtocolIDConstants{

		/** 
    		Invalid protocol ID.
		 */
		public static final int VBUS_INVALID_PROTOCOL_ID = 0;

		/**
		 * Protocol ID 1 - associated with SAE J1587, SAE J1922, SAE J1708,
		 *                 SAE Magnum, SAE J1978 (when applicable) and other similar data protocols.
		 */
		public static final int VBUS_J1587_PROTOCOL_ID = 1;


		/**
		 * Protocol ID 2 - associated with SAE J1939 and similar data protocols.
		 */
		public static final int VBUS_J1939_PROTOCOL_ID = 2;


		/**
		 * Protocol ID 3 - associated with SAE J1978 - also known as OBD-II.
		 */
		public static final int VBUS_OBDII_PROTOCOL_ID = 3;


		/** Beyond this (exclusive) - do not use as protocol ID! */
		public static final int VBUS_LAST_AVAILABLE_PROTOCOL_ID = 4;

	}
	/**
	 * Detection Method constants
	 *
	 */
	public class VBusDetectMethodConstants{

		/** Disable auto-detection.
		 */
		public static final int VBUS_DETECT_DISABLED = 0;

		/**
		 * Auto-detection - hardware shall execute a series of detection sequences.
		 */
		public static final int VBUS_DETECT_AUTO = 1;


		/**
		 * Operate as J1708 - hardware automatically assumes J1708 as protocol.
		 */
		public static final int VBUS_DETECT_J1708 = 2;


		/**
		 * Operate as J1939 - hardware automatically assumes J1939 as protocol.
		 */
		public static final int VBUS_DETECT_J1939 = 3;


		/**
		 * Operate as J1850 - hardware automatically assumes J1850 as protocol.
		 */
		public static final int VBUS_DETECT_J1850 = 4;

		/** Marks the end of the detection methods */
		public static final int VBUS_LAST_DETECT_METHOD = 5;

	}

	/**
	 * Vbus startup communication timing constants
	 * 
	 *
	 */
	public class VBusStartConnectionTimingConstants{
		/** Connection to Host Device is established on system startup.
		 */
		public static final int CONNECTION_ON_SYSTEM_START_UP = 1;

		/** Connection to Host Device is established on application call.
		 */
		public static final int CONNECTION_ON_APPLICATION_CALL = 2;

		/** Marks the end of the timing values.
		 */
		public static final int LAST_START_CONNECTION_TIMING = 3;

	}

	/**
	 * Constants related to CommState
	 *
	 */
	public class VBusCommStateConstants{

		/**
		 * Communication is stopped
		 */
		public static final int SHUTDOWN = 0;

		/**
		 * Communication is started
		 */
		public static final int STARTED = 1;

		/**
		 * Communication start is in progress
		 */
		public static final int START_IN_PROGRESS = 2;

	}
}
