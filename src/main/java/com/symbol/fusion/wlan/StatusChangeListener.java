package com.symbol.fusion.wlan;

/**
 *  This interface should be implemented and registered to an Status Change object to handle the Status Change events.
 */
public interface StatusChangeListener
{
	/**
	 * Compare evt.getStatusChange() with the StatusChangeEvent.StatusChanges constants.
	 */
	public void statusChanged(StatusChangeEvent evt);

}
