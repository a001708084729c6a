package com.symbol.telemetry;

/**
 * An object to handle J1939 filters.
 */
public class J1939_TFilter_Info
{
	/** Source address. */
	public int sourceAddress;

	/**
	 * Filter on source address 2 parameter.
	 * 
	 * This is a custom source address filter to perform exact address filtering on event from bus.
	 */
	public int sourceAddress2;	
	
	/** Priority. */
	public int priority;
	
	/**
	 * Wakes up device if true. By default this is false
	 */
	public boolean wakeupOnIncomingMsg;
}
