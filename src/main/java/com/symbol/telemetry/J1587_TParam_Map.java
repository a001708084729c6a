package com.symbol.telemetry;

/**
 * This class contains the information that maps between VParams elements 
 * and source VBus on which they are received. 
 * J1587_TParam_Map is used for initializing SParamInfo object and configuring
 * SupportedParameter object, which controls parameters that are meant be polled or received.  
 */
public class J1587_TParam_Map
{
	/** Message ID. */
	int messageID;
	
	/** Parameter ID. */
	int pID;
	
	/** Transmit rate. */
	int transRate;
	
	/** Transmit rate properties. */
	TParamProperties properties;

	/** Creates an instance with zeroed fields. */
	public J1587_TParam_Map()
	{		
	}
	
	/**
	 * Gets message ID.
	 * @return message ID.
	 */
	public int getMessageID()
	{
		return messageID;
	}

	/**
	 * Sets message ID.
	 * @param messageID Message ID.
	 */
	public void setMessageID(int messageID)
	{
		this.messageID = messageID;
	}

	/**
	 * Gets parameter ID.
	 * @return Parameter ID.
	 */
	public int getPID()
	{
		return pID;
	}

	/**
	 * Sets parameter ID.
	 * @param pID	Parameter ID.
	 */
	public void setPID(int pID)
	{
		this.pID = pID;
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
		// Held by reference; SupportedParameters.add writes into this object, so it must be set
		// before that call.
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

	
	/**
	 * Creates an instance.
	 * 
	 * @param messageID Message ID.
	 * @param pID	Parameter ID.
	 * @param transRate Transmit rate.
	 * @param properties TParamProperties
	 * 
	 * @see TParamProperties
	 */
	public J1587_TParam_Map(int messageID, int pID, int transRate, TParamProperties properties)
	{
		// Properties are stored by reference, so one TParamProperties shared by several maps is
		// changed through all of them. The no-arg constructor leaves properties null, which
		// SupportedParameters.add cannot handle.
		this.messageID  = messageID;
		this.pID        = pID;
		this.transRate  = transRate;
		this.properties = properties;
	}
}
