package com.symbol.telemetry;

/**
 * This class has predefined default values for J1939 filter values.
 */
public class DefaultJ1939FilterInfoConstants
{
	/** Default source address. */
	public static final int DEFAULT_J1939_SOURCEADDRESS			= 0x60000000;
	
	/**
	 * Custom source address value to form exact filter on bus event.
	 */
	public static final int DEFAULT_J1939_SOURCEADDRESS2		= -1;
	
	/** Default priority. */
	public static final int DEFAULT_J1939_PRIORITY				= -1;
	
	/** By default device will not wake up on incoming message. */
	public static final int DEFAULT_J1939_WAKEUPONINCOMINGMESSAGE = 0;
}
