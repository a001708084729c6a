package com.symbol.telemetry;

/**
 * This class has predefined default values for J1587 filter values.
 */
public class DefaultJ1587FilterInfoConstants
{
	/**
	 * Same -1 as J1587_DEFAULT_MID and J1587_ANY_MID in DefaultJ1587TParamMapValues.
	 */
	public static final int	DEFAULT_J1587_MID = -1;
}
