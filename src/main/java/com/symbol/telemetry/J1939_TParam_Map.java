package com.symbol.telemetry;

/**
 * This class contains the information that maps between VParams elements 
 * and source VBus on which they are received. 
 * J1939_TParam_Map is used for initializing SParamInfo object and configuring
 * SupportedParameter object, which controls parameters that are meant be polled or received.  
 */
public class J1939_TParam_Map
{
	/** PGN (Parameter Group Number) value. */
	int pGN;
	
	/**  Offset value for J1939 stack descrambled response buffer. */
	int bytesOffset;
	
	/** Transmit rate. */
	int transRate;
	
	/** Transmit rate properties. */
	TParamProperties properties;
	
	/** Creates an instance with zeroed fields. */
	public J1939_TParam_Map()
	{		
	}
	
	/**
	 * Creates an instance.
	 * 
	 * @param pgn		 PGN value.
	 * @param offset	 Offset byte value.
	 * @param transRate  Transmit rate.
	 * @param properties TParamProperties
	 * @see TParamProperties
	 */
	public J1939_TParam_Map (int pgn, int offset, int transRate, TParamProperties properties)
	{
		// Properties are stored by reference, so a TParamProperties shared with other maps changes
		// through every one of them.
		this.pGN        = pgn;
		this.bytesOffset  = offset;
		this.transRate  = transRate;
		this.properties = properties;
	}

	/**
	 * Gets offset.
	 * @return Offset byte value.
	 */
	public int getBytesOffset()
	{
		return bytesOffset;
	}

	/**
	 * Sets offset byte.
	 * @param bytesOffset Offset byte value.
	 */
	public void setBytesOffset(int bytesOffset)
	{
		this.bytesOffset = bytesOffset;
	}

	/**
	 * Gets PGN (Parameter Group Number) value.
	 * @return PGN value (Parameter Group Number).
	 */
	public int getPGN()
	{
		return pGN;
	}

	/**
	 * Sets PGN (Parameter Group Number) value.
	 * @param pgn PGN value (Parameter Group Number).
	 */
	public void setPGN(int pgn)
	{
		this.pGN = pgn;
	}

	/**
	 * Gets {@link TParamProperties}.
	 * @return TParamProperties
	 * @see TParamProperties
	 */
	public TParamProperties getProperties()
	{
		return properties;
	}

	/**
	 * Set {@link TParamProperties}.
	 * @param properties TParamProperties
	 */
	public void setProperties(TParamProperties properties)
	{
		// Must be non-null before SupportedParameters.add, which copies device values into its
		// fields. The no-arg constructor leaves it null.
		this.properties = properties;
	}

	/**
	 * Gets transmit rate.
	 * @return Transmit rate.
	 */
	public int getTransRate()
	{
		return transRate;
	}

	/**
	 * Sets transmit rate.
	 * @param transRate Transmit rate.
	 */
	public void setTransRate(int transRate)
	{
		this.transRate = transRate;
	}
}
