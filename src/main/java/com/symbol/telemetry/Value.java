package com.symbol.telemetry;

/**
* Holds a telemetry data point, and may be passed to VAPI for data transaction.
*/

public class Value
{
	/** The ID of the parameter pointed by the data point. */
	public int paramID;
	/** The ID of the protocol related to the data point. */
	public int protocolID;
	/** The data point value as a string. */
	public String strValue;
	/** The full time stamp value. */
	public FileTime updateTime;
	/** The UOM value of the data point. */
	public int UOM;
	/** The data point type code. */
	public int type;
	/** The data point value stored in a byte array. */
	public byte rawValue[];
	
	/** The number of times the data was updated. */
	public int updateCount;
	
	/**
	 * Class Value default constructor.
	 */
	Value()
	{
		paramID = 0;
		protocolID = 0;
		strValue = "";
		// Starts as a zero time stamp rather than null, so it can be read before any update.
		updateTime = new FileTime(0L, 0L);
		// Zero matches TPARAM_NOT_SUPPORTED, and a UOM of 0 matches NOT_APPLICABLE_UOM.
		type = 0;
		UOM = 0;
		updateCount = 0;
		// Starts as a one-byte array, never null or empty.
		rawValue = new byte [1]; 
	}
}
