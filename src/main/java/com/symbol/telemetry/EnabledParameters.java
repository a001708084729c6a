package com.symbol.telemetry;

import java.util.Vector;

/**
 * EnabledParmeters provides functions to configure HHP filters.
 * 
 * Telemetry sets the filters on HHP based on the user request.
 */
public class EnabledParameters
{
	/**
	 * VBus object.
	 * @see VBus
	 */
	VBus vBus;

	/** EParamInfo object list. */
	Vector enabledParamsList = new Vector();
	
	/**
	 * Whether the parameter is being re-added from the list of enabled parameters.
	 * 
	 * False = check for duplicates and add the parameter to the list of enabled parameters.
	 * 
	 * True = skip the duplicate check and do NOT add the parameter to the list again.
	 */
	boolean addParamFromList;

	/**
	 * Whether or not to delete a parameter from the list of enabled parameters.
	 *  
	 * False = do NOT delete parameter from the list of enabled parameters.
	 * 
	 * True = delete parameter from the list of enabled parameters.
	 */
	boolean deleteParamFromList = true;

	/**
	 * Set while all parameters are being removed.
	 * 
	 * True = single removals leave the list of enabled parameters untouched.
	 */
	boolean deleteAll;

	/**
	 * Constructor.
	 * @param vBus VBus
	 */
	EnabledParameters(VBus vBus)
	{
		this.vBus = vBus;
	}
	
	/**
	 * Adds an eParam filter to the specified VBus instance.
	 * 
	 * If multiple parameters exist with the same bus data, they should be added as
	 * individual parameters to the list of enabled parameters using this API and a
	 * separate filter will be created for each.
	 * @param eParam - eParam with filter info.
	 * @return status code
	 * @see EParamInfo 
	 */
	public int add(EParamInfo eParam)
	{
		int rc = 0;

		// Is paramID valid?
		if (0 == eParam.paramID)
		{
			// Not a valid paramID.
			return (VBus.VBusResults.VBUSERR_INVALID_PARAM_ID_SPECIFIED);
		}

		// Verify that the parameter was not already added to the list of enabled parameters.
		if (0 < enabledParamsList.size() && false == addParamFromList)
		{
			// Entries match on paramID, J1587 messageID and J1939 sourceAddress only; other filter
			// fields are ignored.
			for (int i = 0; i < enabledParamsList.size(); i++)
			{
				EParamInfo listed = (EParamInfo) enabledParamsList.get(i);
				
				if (listed.paramID == eParam.paramID &&
					listed.j1587Info.messageID == eParam.j1587Info.messageID &&
					listed.j1939Info.sourceAddress == eParam.j1939Info.sourceAddress)
				{
					// EParam already added.
					return (VBus.VBusResults.VBUSERR_DUPLICATE_PARAM_SPECIFIED);				
				}
			}
		}
		
		// Is communication enabled?
		if (false == vBus.isEnabledComm())
		{
			// Not enabled.  Try to enable it.
			rc = vBus.enableComm();
			
			// -385875968 is the success code.
			if (rc != VBus.VBusResults.VBUS_SUCCESS)
			{
				// The failure code from enableComm is passed through unchanged.
				return (rc);
			}
		}
		
		// Reset before the native call; the native layer is given the whole eParam.
		eParam.filterId = -1L;
		
		int[] nativeFilterHandle = new int[1];
		
		long ret = TelemetryNatives.nVbusAddTParamFilter(vBus.vbusHandle[0], eParam, nativeFilterHandle);
		
		// Copied even when the native call fails, so a failed add can still leave a non-zero
		// handle.
		eParam.filterHandle = nativeFilterHandle[0];
		
		if (CAPIAccess.isSuccess((int)ret))
		{
			// The list of enabled parameters does NOT contain the parameter.  Add it to the list.
			if (false == addParamFromList)
			{
			    // When addParamFromList is true the entry is already listed, so it is not added
			    // twice.
			    enabledParamsList.add(eParam);
			}
			
			if (true == eParam.notifyReceipt)
			{
				// Marks registration as pending; it is cleared only on success, so a failed
				// registration leaves both notifyReceipt and notifyReceiptTBD true.
				eParam.notifyReceiptTBD = true;
				ret = TelemetryNatives.nVbusRegisterToFilter(vBus.vbusHandle[0], eParam.filterHandle, vBus.isEventHandlerAdded);
				
				if (CAPIAccess.isSuccess((int)ret))
				{
					eParam.notifyReceipt = true;
					eParam.notifyReceiptTBD = false;
				}
			}
			
			// The add counts as successful even if registration for notification failed.
			return (VBus.VBusResults.VBUS_SUCCESS);
		}
		
	    // A native failure returns 0, not the native code.
	    return (0);
	}

	/**
	 * Remove an eParam filter from the current run-time enabled filter list. 
	 * 	
	 * @param eParam - eParam with filter info.
	 * @return status code	
	 * @see EParamInfo 
	 */
	public int remove(EParamInfo eParam)
	{
		// Is paramID valid?
		if (0 == eParam.paramID)
		{
			// Not a valid paramID.
			return VBus.VBusResults.VBUSERR_INVALID_PARAM_ID_SPECIFIED;
		}
		
		// Works only on eParam's own filterHandle; the list is not searched.
		if (false == vBus.isEnabled())
		{
			return VBus.VBusResults.VBUSERR_NOT_ENABLED;
		}
		
		// Together with the inner check, this unregisters only when notifyReceipt is true and
		// notifyReceiptTBD is false, which is the state left by a successful registration.
		if ((true == eParam.notifyReceiptTBD && false == eParam.notifyReceipt) ||
		    (false == eParam.notifyReceiptTBD && true == eParam.notifyReceipt  ))
		{
			if (true == eParam.notifyReceipt)
			{
				TelemetryNatives.nVbusUnRegisterToFilter(vBus.vbusHandle[0], eParam.filterHandle);
			}
		}
		
		long ret = TelemetryNatives.nVbusRemoveTParamFilter(vBus.vbusHandle[0], eParam.filterHandle);
		
		if (CAPIAccess.isSuccess((int)ret))
		{
			// The list of enabled parameters contains the parameter.  Delete it from the list.
			if (true == deleteParamFromList && false == deleteAll)
			{
				// Removal uses equals, so this must be the same object that was added.
				enabledParamsList.remove(eParam);
			}
			
			// Reset only after the native removal succeeds.
			eParam.filterId = -1L;
			return VBus.VBusResults.VBUS_SUCCESS;
		}

		// A native failure returns 0, not the native code.
		return (0);
	}

	/**
	 * Clear all run-time enabled filters and remove all entries from the enabled filters list. 
	 * 
	 * @return status code	
	 */
	public int removeAll()
	{
		int rc = 0;

		// Does the list of enabled parameters have any entries?
		if (0 < enabledParamsList.size())
		{
			// Yes.  Loop through the list and delete all the parameters.
			for (int i = 0; i < enabledParamsList.size(); i++)
			{
				// Set the flag to prevent removing the parameter from the list of enabled parameters.
				// We know that the parameter is already on the list.
				deleteAll = true;
				
				// Set on every pass so that remove leaves the list intact while it is being
				// indexed.
				EParamInfo listed = (EParamInfo) enabledParamsList.get(i);

				// A handle of 0 is taken to mean no filter was set, so that entry is skipped.
				if (0 != listed.filterHandle)
				{
				    rc = remove(listed);
				    
				    if (VBus.VBusResults.VBUS_SUCCESS != rc)
				    {
				    	// Reset flags.
				    	deleteAll  = false;
				    	// Stops at the first failure; filters already removed stay on the list.
				    	return (rc);
				    }
				}				
				
			    // Reset flags.
			    deleteAll  = false;
			}
			
			// All parameters have been removed.  Delete them from the list of enabled parameters.
			if (true == deleteParamFromList)
			{
			    // The list is cleared only when deleteParamFromList is set; otherwise the entries
			    // stay even though their filters are gone.
			    enabledParamsList.clear();
			}
		}
		
	    return (VBus.VBusResults.VBUS_SUCCESS);
	}

	/**
	 * Poll a specific eParam and retrieve its most recently 
	 * received value, excluding streaming mode. If the parameter is not set to run-time enabled,
	 * the parameter  will be added to the list of enabled parameters and an appropriate
	 * filter will be set automatically. Note that the eParam will be left enabled (not removed).
	 * To remove the eParam from the list of enabled parameters and delete the associated filter,
	 * call the remove or removeAll API.
	 * 	
	 * @param eParam - eParam with filter info.
	 * @return eParam value.	
	 * @see Value 
	 */
	public Value readQuery(EParamInfo eParam)
	{
		int rc = 0;
				
		// Is paramID valid?
		if (0 == eParam.paramID)
		{
			// Not a valid paramID.
			throw new TelemetryException(VBus.VBusResults.VBUSERR_INVALID_PARAM_ID_SPECIFIED);
		}

		// Is communication enabled?
		if (false == vBus.isEnabledComm())
		{
			// Not enabled.  Try to enable communication.
			rc = vBus.enableComm();
			
			if (rc != VBus.VBusResults.VBUS_SUCCESS)
			{
				// Unlike add, the code from enableComm is replaced by -385875963.
				throw new TelemetryException(VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);
			}
		}
		
		boolean paramFound = false;
		
		// Verify that the parameter is in the list of enabled parameters.
		for (int i = 0; i < enabledParamsList.size(); i++)
		{
			EParamInfo listed = (EParamInfo) enabledParamsList.get(i);
			
			if (listed.paramID == eParam.paramID &&
				listed.j1587Info.messageID == eParam.j1587Info.messageID &&
				listed.j1939Info.sourceAddress == eParam.j1939Info.sourceAddress)
			{
				// Parameter found.
				paramFound = true;
				// Same three-field key as the duplicate check in add. The listed entry holds the
				// filter handle.
				eParam = listed;
				break;
			}
		}

		// Was the parameter found in the list of enabled parameters?
		if (false == paramFound)
		{
			// A missing parameter is added and left enabled after the read.
			rc = add(eParam);
			
			// Was the parameter added?
			if (VBus.VBusResults.VBUS_SUCCESS != rc)
			{
				throw new TelemetryException(rc);
			}
		}
		
		// The query uses the filterHandle of the matching list entry.
		Object[] value = new Object[1];
		// The native call fills value[0]; a fresh Value is put there first.
		value[0]      = new Value();
		
		long ret = TelemetryNatives.nVbusQueryTParamValue(vBus.vbusHandle[0], value, eParam.paramID, eParam.filterHandle);
		
		if (CAPIAccess.isSuccess((int)ret))
		{
            // Native success codes include the informational level, not only zero.
            return (Value)value[0];
		}
		
		throw new TelemetryException((int)ret);
	}

	/**
	 * Read the value of the data during streaming mode. Streaming mode is enabled on 
	 * the specific VBus instance by calling VBus enableStreaming API. A TelemetryException
	 * is thrown with the native error code if no value could be read.
	 * see {@link com.symbol.telemetry.Value}
	 * 
	 * @return eParam value.	
	 * @see Value 
	 */	
	public Value readStream()
	{
		int rc = 0;
		
		// Is communication enabled?
		if (false == vBus.isEnabledComm())
		{
			// Not enabled.  Try to enable communication.
			rc = vBus.enableComm();
			
			if (rc != VBus.VBusResults.VBUS_SUCCESS)
			{
				throw new TelemetryException(VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);
			}
		}
		
		Object[] value = new Object[1];
		value[0]      = new Value();
		
		// No parameter is named; the call returns whatever value the stream delivers next.
		long ret = TelemetryNatives.nVbusGetStreamTParamValue(vBus.vbusHandle[0], value);
		
		if (CAPIAccess.isSuccess((int)ret))
		{
            return (Value)value[0];
		}
		
		throw new TelemetryException((int)ret);
    }
	
	/**
	 * Attempt to receive a value of a specific parameter. If the parameter is not set to run-time enabled,
	 * the parameter specified  will be added to the list of enabled parameters and an appropriate filter will be 
	 * set automatically.  In this case, the parameter remains enabled after execution of the read command, and a 
	 * filter corresponding to its specification will remain set.
	 * 	
	 * @param eParam - eParam with filter info.
	 * @return eParam value.	
	 * @see Value 
	 */
	public Value readWait(EParamInfo eParam, long timeout)
	{
		int rc = 0;
				
		// Is paramID valid?
		if (0 == eParam.paramID)
		{
			// Not a valid paramID.
			throw new TelemetryException(VBus.VBusResults.VBUSERR_INVALID_PARAM_ID_SPECIFIED);
		}

		// Is communication enabled?
		if (false == vBus.isEnabledComm())
		{
			// Not enabled.  Try to enable communication.
			rc = vBus.enableComm();
			
			if (rc != VBus.VBusResults.VBUS_SUCCESS)
			{
				throw new TelemetryException(VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);
			}
		}
		
		boolean paramFound = false;
		
		// Verify that the parameter is in the list of enabled parameters.
		for (int i = 0; i < enabledParamsList.size(); i++)
		{
			EParamInfo listed = (EParamInfo) enabledParamsList.get(i);
			
			if (listed.paramID == eParam.paramID &&
				listed.j1587Info.messageID == eParam.j1587Info.messageID &&
				listed.j1939Info.sourceAddress == eParam.j1939Info.sourceAddress)
			{
				// Parameter found.
				paramFound = true;
				eParam = listed;
				break;
			}
		}

		// Was the parameter found in the list of enabled parameters?
		if (false == paramFound)
		{
			rc = add(eParam);
			
			// Was the parameter added?
			if (VBus.VBusResults.VBUS_SUCCESS != rc)
			{
				throw new TelemetryException(rc);
			}
		}
		
		// The timeout goes to the native call without any conversion.
		long ret = TelemetryNatives.nVbusRequestTParam(vBus.vbusHandle[0], eParam.filterHandle, timeout);
		
		if (CAPIAccess.isSuccess((int)ret))
		{
            // readQuery repeats the checks, but it now finds the parameter, so it does not add it
            // a second time.
            return readQuery(eParam);
		}
		
		throw new TelemetryException((int) ret);
	}

	/**
	 * Retrieves the enabled parameter object at the specified index.
	 * 
	 * @param index	- The zero-based index of the parameter to get.
	 * @return EParamInfo
	 */
	public EParamInfo getParam(int index)
	{
		if (0 <= index && index < enabledParamsList.size())
		{
			return (EParamInfo) enabledParamsList.get(index);
		}

		// An index outside 0..size-1 throws instead of returning null.
		throw new TelemetryException(VBus.VBusResults.VBUSERR_INDEX_OUT_OF_THE_RANGE);
	}
	
	/**
	 * Retrieves the number of elements contained in the enabled parameters list.
	 * @return length.
	 */
	public int getLength()
	{
		return (enabledParamsList.size());
	}
}
