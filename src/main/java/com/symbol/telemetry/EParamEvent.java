package com.symbol.telemetry;

import java.util.EventObject;

/**
 * EParamEvent fires when there is a change in eParam information.
 */
public class EParamEvent extends EventObject
{
	/** EParamInfo object. */
	EParamInfo eparamInfo;
	
	/**
	 * Constructor.
	 * @param eparamInfo - eParams information.
	 */
	EParamEvent(Object eparamInfo)
    {
        super(eparamInfo);
        // super rejects a null source first; a non-EParamInfo source then throws
        // ClassCastException.
        this.eparamInfo = (EParamInfo) eparamInfo;
    }	

	/**
	 * Retrieves the EParamInfo.
	 * @return eParams information.
	 */
	public EParamInfo getEParamInfo()
	{
		return eparamInfo;
	}
}
