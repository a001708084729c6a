package com.symbol.fusion.wlan;

/**
 *  SignalQualityEvent describes the arguments to the SignalQualityListener event.
 */
public class SignalQualityEvent
{
    /**
     * Stores the values as given, with no range checks. Quality is a percentage and strength is in
     * dBm, per the getters below.
     */
    public SignalQualityEvent(Adapter adapter, int signalQuality, int signalStrength)
    {
        this.adapter = adapter;
        this.signalQuality = signalQuality;
        this.signalStrength = signalStrength;
    }
    int signalQuality;
    int signalStrength;
    Adapter adapter;
	/**
	 * Gets the signal quality (percentage).
	 * @return
	 */
    public int getSignalQuality()
    {
        return signalQuality;
    }
    /**
     * Gets the signal strength (dBm).
     * @return
     */
    public int getSignalStrength()
    {
        return signalStrength;
    }
    public Adapter getAdapter()
    {
        return adapter;
    }
}
