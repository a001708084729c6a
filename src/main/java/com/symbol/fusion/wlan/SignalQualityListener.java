package com.symbol.fusion.wlan;

/**
 *  An event handler that is implemented and registered with an SignalQuality object.
 *  Informs the listener that the SignalQuality has changed.
 */
public interface SignalQualityListener
{
	/**
	 * Called when the signal quality has changed.
	 * @param evt
	 */
	public void signalQualityChanged(SignalQualityEvent evt);
}
