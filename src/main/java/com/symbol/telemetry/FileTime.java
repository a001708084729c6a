package com.symbol.telemetry;

/**
 * A class to keep track of file time.
 */
public class FileTime
{
	/** Low part of the date and time. */
	public long lowDateTime;
	
	/** High part of the date and time. */
	public long highDateTime;
	
	/**
	 * Creates file time.
	 * @param highDateTime - High date and time.
	 * @param lowDateTime - Low date and time.
	 */
	FileTime (long highDateTime, long lowDateTime)
	{
		// The constructor takes the high part first, the reverse of the field order.
		this.highDateTime = highDateTime;
		this.lowDateTime  = lowDateTime;	
	}
}
