package com.symbol.telemetry;

import java.util.Vector;

/**
 * SupportedParameters contains all the parameters 
 * that can be polled or the parameters that are able to receive since the target device
 * supports it.
 */
public class SupportedParameters
{
	/** VBus. */
	VBus vBus;

	/** All Supported Params List. */
	Vector          supportedParamsList;

	/** Total param count. */
	int             supportedParamsCount;

	/**
	 * Constructor.
	 * @param vBus VBus
	 */
	SupportedParameters(VBus vBus)
	{
		this.vBus               = vBus;
		// -1 means the count has not been fetched yet.
		supportedParamsCount = -1;
		supportedParamsList  = new Vector();
	}

	/**
	 * Retrieve a count of eParams that are configured as supported by the device. 
	 * If this method returns 0, it could be that call failed or eParams count is 0.
	 * 
	 * @return the number of supported eParams.
	 */
	int getSupportedParamsCount()
	{
		int rc;

		// This field will get updated from native memory
		int[] paramCount = new int[1];
		paramCount[0] = 0;

		// Is communication enabled?
		if (false == vBus.isEnabledComm())
		{
			// Not enabled.  Try to enable it.
			rc = vBus.enableComm();
			
			// -385875968 is the success code.
			if (rc != VBus.VBusResults.VBUS_SUCCESS)
			{
				// An enableComm failure code is returned in place of a count, so a negative result
				// is an error, not a count.
				return (rc);
			}
		}

		long ret = TelemetryNatives.nVbusGetSupportedTParamsCount(vBus.vbusHandle[0], paramCount);
		
		if (CAPIAccess.isSuccess((int)ret))
		{
			// A native failure leaves the cached count unchanged and returns 0.
			supportedParamsCount = paramCount[0];
			return (supportedParamsCount);
		}

		return (0);
	}

	/**
	 * Retrieves the whole list of supported parameters as
	 * SParamInfo objects. They are treated as a sequential
	 * array (referenced by index) by the caller.
	 * 
	 * @return SParamInfo List.
	 * @see SParamInfo
	 */
	Vector getSupportedParamsList()
	{
		int rc = 0;

		int          minimalCount    = 0;

		long 		ret = VBus.VBusResults.VBUS_FAILURE;
		
		// Initialize the minimum count value.
		minimalCount = getSupportedParamsCount();		

		// Is communication enabled?
		if (false == vBus.isEnabledComm())
		{
			// Not enabled.  Try to enable it.
			rc = vBus.enableComm();
			
			if (rc != VBus.VBusResults.VBUS_SUCCESS)
			{
				throw new TelemetryException(VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);
			}
		}

		// The array size comes from the count call; the native list call fills at most
		// minimalCount IDs.
		int[] paramIDs = new int[minimalCount];

		int[] paramCount = new int[1];   

		ret = TelemetryNatives.nVbusGetSupportedTParamsList(vBus.vbusHandle[0], paramIDs, minimalCount, paramCount);

		
		if (CAPIAccess.isSuccess((int)ret))
		{
			SParamInfo paramInfo = null;
			// Cleared only after the native call succeeds, so a failure keeps the previous list.
			supportedParamsList.clear();
			for (int i = 0; i < paramCount[0]; i++)
			{
				// getParamInfo throws on failure, which leaves the list only partly rebuilt.
				paramInfo = getParamInfo(paramIDs[i]);
				if (null != paramInfo)
				{
					if (0 > paramInfo.paramID)
					{
						// A negative ID marks a parameter that was added at run time.
						paramInfo.isCustomAdded = true;
					}

					supportedParamsList.add(paramInfo);
				}
			}
			return supportedParamsList;
		}

		throw new TelemetryException((int)ret);
	}

	/**
	 * Retrieve a TParamInfo structure from the params list which corresponds to 
	 * the given paramID.
	 * 
	 * @return Corresponding SParamInfo to given id, as delivered by the native layer.
	 *   
	 */
	SParamInfo getParamInfo(int paramID)
	{
		int rc = 0;

		// Is communication enabled?
		if (false == vBus.isEnabledComm())
		{
			// Not enabled.  Try to enable it.
			rc = vBus.enableComm();
			
			if (rc != VBus.VBusResults.VBUS_SUCCESS)
			{
				throw new TelemetryException(VBus.VBusResults.VBUSERR_FAILURE_IN_ENABLING_THE_VBUS_COMMUNICAION);
			}
		}

		SParamInfo[] paramSpecInfo = new SParamInfo[1];
		
		long ret = TelemetryNatives.nVbusGetParamSpec(vBus.vbusHandle[0], paramID, paramSpecInfo);

		if (CAPIAccess.isSuccess((int)ret))
		{
			// This may be null if the native call does not fill the slot; getSupportedParamsList
			// checks for that.
			return (paramSpecInfo[0]);
		}

		throw new TelemetryException((int) ret);
	}

	/**
	 * Updates the supported parameters list with the provided parameter specifications.
	 * The ID assigned by the device is written back into the SParamInfo object.	 
	 * @param param SParamInfo
	 * @return status code.
	 * @see SParamInfo
	 */
	public int add(SParamInfo param)
	{
		int rc = 0;

		// Is communication enabled?
		if (false == vBus.isEnabledComm())
		{
			// Not enabled.  Try to enable it.
			rc = vBus.enableComm();
			
			if (rc != VBus.VBusResults.VBUS_SUCCESS)
			{
				return (rc);
			}
		}
		
		// Loads the list once on demand, so the search below has entries to look at.
		if (0 == supportedParamsList.size())
			getSupportedParamsList();

		int[] newParamId = new int[1];

		long ret = TelemetryNatives.nVbusAddSupportedTParam(vBus.vbusHandle[0], param, newParamId);

		if (CAPIAccess.isSuccess((int) ret))
		{
			param.paramID = newParamId[0];
			// the data updated here will get updated and all previous changes will be overwritten
			SParamInfo newParamInfo = null;
			boolean parameterExists = false;
			for (int i = 0; i < supportedParamsList.size(); ++i)
			{
				newParamInfo = (SParamInfo) supportedParamsList.get(i);

				if (newParamInfo.paramID == param.paramID)
				{
					parameterExists = true;
					break;
				}
			}

			if (!parameterExists)
			{
				// Reloads the device's view of the new ID and copies it into the caller's objects.
				// param.j1587Map, param.j1939Map and both of their properties must be non-null.
				SParamInfo info = getParamInfo(param.paramID);
				param.paramID = info.paramID;
				
				param.j1587Map.messageID = info.j1587Map.messageID;
				param.j1587Map.pID       = info.j1587Map.pID;
				param.j1587Map.transRate = info.j1587Map.transRate;
					
				param.j1587Map.properties.bitGain   = info.j1587Map.properties.bitGain;
				param.j1587Map.properties.bitsLength = info.j1587Map.properties.bitsLength;
				param.j1587Map.properties.bytesLength= info.j1587Map.properties.bytesLength;
				param.j1587Map.properties.bitsOffset = info.j1587Map.properties.bitsOffset;
				param.j1587Map.properties.delta     = info.j1587Map.properties.delta;
				param.j1587Map.properties.enType    = info.j1587Map.properties.enType;
				param.j1587Map.properties.enUOM     = info.j1587Map.properties.enUOM;
				param.j1587Map.properties.minValue  = info.j1587Map.properties.minValue;
				param.j1587Map.properties.maxValue  = info.j1587Map.properties.maxValue;

				param.j1939Map.pGN          = info.j1939Map.pGN;
				param.j1939Map.bytesOffset  = info.j1939Map.bytesOffset;
				param.j1939Map.transRate    = info.j1939Map.transRate;
					
				param.j1939Map.properties.bitGain   = info.j1939Map.properties.bitGain;
				param.j1939Map.properties.delta     = info.j1939Map.properties.delta;
				param.j1939Map.properties.maxValue  = info.j1939Map.properties.maxValue;
				param.j1939Map.properties.minValue  = info.j1939Map.properties.minValue;
				param.j1939Map.properties.enType    = info.j1939Map.properties.enType;
				param.j1939Map.properties.enUOM     = info.j1939Map.properties.enUOM;
				param.j1939Map.properties.bitsLength = info.j1939Map.properties.bitsLength;
				param.j1939Map.properties.bitsOffset = info.j1939Map.properties.bitsOffset;
				param.j1939Map.properties.bytesLength= info.j1939Map.properties.bytesLength;

				// The caller's own object goes into the list, so later changes to it are visible
				// through getParam.
				param.isCustomAdded = true;
				
				// add the data to the supported parameters list
				supportedParamsList.add(param);

			}
			return (VBus.VBusResults.VBUS_SUCCESS);
		}

		// Unlike EnabledParameters, a native failure returns the native code.
		return ((int) ret);
	}

	/**
	 * Removes a custom parameter that was added. 
	 * 
	 * @param param SParamInfo
	 * @return Status code
	 * @see SParamInfo
	 */
	public int remove(SParamInfo param)
	{
		long         ret;
		int  objectHandle;

		// Is paramID valid?
		if (0 == param.paramID)
		{
			// Not a valid paramID.
			return (VBus.VBusResults.VBUSERR_INVALID_PARAM_ID_SPECIFIED);
		}

		if (false == vBus.isEnabled)
		{
			return (VBus.VBusResults.VBUSERR_NOT_ENABLED);
		}

		objectHandle = vBus.vbusHandle[0];


		ret = TelemetryNatives.nVbusRemoveSupportedTParam(objectHandle, param.paramID);

		if (CAPIAccess.isSuccess((int)ret))
		{
			// remove the parameter from the supported parameters list
			for (int i = 0; i < supportedParamsList.size(); i++)
			{
				SParamInfo toBeRemoved = (SParamInfo) supportedParamsList.get(i);

				// Only the first entry with this ID is removed; the list is left unchanged if
				// there is none.
				if (toBeRemoved.paramID == param.paramID)
				{
					supportedParamsList.remove(toBeRemoved);
					break;
				}
			}
			return (VBus.VBusResults.VBUS_SUCCESS);
		}

		return ((int)ret);
	}

	/**
	 * Removes all previously added custom parameters.
	 * 
	 * @return Status code.
	 */
	public int removeAll()
	{
		long rc = 0;

		// Does the list of supported parameters have any entries?
		if (null != supportedParamsList)
		{
			// Yes.  Loop through the list and delete all the added parameters.
			for (int i = 0; i < supportedParamsList.size(); i++)
			{
				SParamInfo custom = (SParamInfo) supportedParamsList.get(i);
				if (true == custom.isCustomAdded)
				{
					// Only custom-added entries are removed; device defaults stay.
					rc = remove(custom);
					if (VBus.VBusResults.VBUS_SUCCESS != rc)
					{
						// Stops at the first failure; earlier removals are not undone.
						return ((int)rc);
					}
					else
					{
						// the entry was removed; stay on the same index
						--i;
					}
				}
			}
		}

		return (VBus.VBusResults.VBUS_SUCCESS);
	}

	/**
	 * Connects and refreshes the supported parameters list from the telemetry device
	 */
	public void refresh()
	{
		// Throws TelemetryException if communication cannot be enabled or the native list call
		// fails.
		getSupportedParamsList();
	}

	/**
	 * Retrieves the supported parameter object at the specified index.
	 * 
	 * @param index	The zero-based index of the filter to get.
	 * @return SParamInfo object.
	 * @see SParamInfo  
	 */
	public SParamInfo getParam(int index)
	{
		if (0 <= index && index < supportedParamsList.size())
		{
			// Unlike getLength, this never fetches, so an index into a list that has not been
			// loaded yet throws.
			return (SParamInfo) supportedParamsList.get(index);
		}

		throw new TelemetryException(VBus.VBusResults.VBUSERR_INDEX_OUT_OF_THE_RANGE);
	}

	/**
	 * Retrieves the number of elements contained in the supported parameter list.
	 * @return length.
	 */
	public int getLength()
	{
		// An empty list triggers a fetch, so while the device reports no parameters, every call
		// goes back to the device.
		if (0 ==  supportedParamsList.size())
			getSupportedParamsList();

		return (supportedParamsList.size());
	}
}
