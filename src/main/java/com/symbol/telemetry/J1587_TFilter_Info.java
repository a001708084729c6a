package com.symbol.telemetry;

/**
 * An object to maintain J1587 filters.
 */
public class J1587_TFilter_Info
{
	/** Message ID. */
	int messageID;

	/**
	 * Gets message ID.
	 * @return Message ID.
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
		// EnabledParameters matches entries on this ID, so changing it after add changes which
		// entry matches.
		this.messageID = messageID;
	}
}
