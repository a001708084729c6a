package com.symbol.fusion.wlan;

/**
 *  Status Change Event Indicate their arguments to a StatusChangeListener.
 */
public class StatusChangeEvent
{
	StatusChangeEvent(){}

    int statusChange;
    /**
     * Typed as Object, so callers need to cast based on the value of getStatusChange.
     */
    Object statusChangeData;

    public int getStatusChange()
	{
		return statusChange;
	}
	public Object getStatusChangeData()
	{
		return statusChangeData;
	}

    public final class StatusChanges
	{
		/**
		 * Radio is powered on.*/
		public final static int AdapterPowerON = 0;
		/**
		 * Radio is powered off.*/
        public final static int AdapterPowerOFF = 1;
		/**
		 * Roaming event, i.e. disassociate from an AP and associate with a new one.
		 */
		public final static int AccesspointChanged = 2;
	}

	/**
	 * Inner, non-static class: constructing one from outside needs an enclosing StatusChangeEvent,
	 * as in event.new AccessPointChangeData(bssid, adapter).
	 */
	public class AccessPointChangeData
	{
		protected String bssid = "";
		protected Adapter adapter = null;
		public AccessPointChangeData(String bssid, Adapter adapter)
		{
			this.bssid = bssid;
			this.adapter = adapter;
		}
		/**
		 * 	Gets the print name of the access point BSSID.
		 * */
		public String getBssid()
		{
			return bssid;
		}
		/**
		 * Gets the adapter that raised the event.
		 * */
		public Adapter getAdapter()
		{
			return adapter;
		}
	}


}
