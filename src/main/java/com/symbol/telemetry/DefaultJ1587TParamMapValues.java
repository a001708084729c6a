package com.symbol.telemetry;

/**
 * This class has predefined default values for J1587 TPram values.
 */
public class DefaultJ1587TParamMapValues
{
	/** Default J1587 MID. */
	public static final int J1587_DEFAULT_MID	= -1; 
	/** J1587 Any MID. */
	public static final int J1587_ANY_MID		 = -1;
	/**  J1587 Unknown PID. */
	public static final int J1587_UNKNOWN_PID	= -1;

}
