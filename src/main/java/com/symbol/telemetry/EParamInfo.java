package com.symbol.telemetry;

/**
 * EParamInfo provides eParam information.
 */
public class EParamInfo
{	
	/** Param ID. */
	public int paramID;
	
	/** Filter ID. */
	public long filterId;
	
	/**
	 * J1587 filter object.
	 * @see J1587_TFilter_Info
	 */
	public J1587_TFilter_Info j1587Info;
	
	/**
	 * J1939 filter object.
	 * @see J1939_TFilter_Info
	 */
	public J1939_TFilter_Info j1939Info;
	
	/** Notify receipt. */
	public boolean notifyReceipt;
	
	/**
	 * Creates J1587 and J1939 filter.
     */
	public EParamInfo()
	{
		// Both filter objects start non-null, because EnabledParameters reads messageID and
		// sourceAddress from them when matching entries.
		j1587Info = new J1587_TFilter_Info();
		j1939Info = new J1939_TFilter_Info();		
	}
	
	/**
	 * Notify receipt to be determined.
	 */
	boolean notifyReceiptTBD;
	
	/** Filter handle. */
	int filterHandle;
}
