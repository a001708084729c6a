package com.symbol.telemetry;

/**
 * SParamInfo provides parameter information.
 */
public class SParamInfo
{
	/** Parameter ID. */
	public int paramID;

	/** J1939 mapping object.	 */
	public J1939_TParam_Map j1939Map;
	
	/** J1587 mapping object.	 */
	public J1587_TParam_Map j1587Map;

	/** Custom added flag. By default it's false. */
	boolean isCustomAdded;
   
    /**
     * Retrieves the value of isCustomAdded property.
     * isCustomAdded property represents if parameter has been added at run time
     * @return Boolean, indicating if user has added this parameter on runtime(true) or it's a default parameter(false)
     */
    public boolean isCustomAdded()
    {
    	return isCustomAdded;
    }

	/**	 
	 * Creates an instance
	 */
	public SParamInfo()
	{
	}

	/**	 
	 * Creates an instance
     * @param j1587Map J1587 object.
     * @param j1939Map J1939 object.
	 */
	public SParamInfo(J1587_TParam_Map j1587Map, J1939_TParam_Map j1939Map)
	{
		// paramID stays 0 here; SupportedParameters.remove rejects 0, and SupportedParameters.add
		// overwrites it with the ID the device assigns.
		this.j1587Map  = j1587Map;
		this.j1939Map = j1939Map;
	}
	
	/**	 
	 * @param paramID	 Parameter ID value.
     * @param j1587Map J1587 object
     * @param j1939Map J1939 object
	 */
	SParamInfo(int paramID, J1587_TParam_Map j1587Map, J1939_TParam_Map j1939Map)
	{
		// getSupportedParamsList flags entries with a negative paramID as custom-added.
		this.paramID   = paramID;
		this.j1587Map  = j1587Map;
		this.j1939Map = j1939Map;
	}
}
