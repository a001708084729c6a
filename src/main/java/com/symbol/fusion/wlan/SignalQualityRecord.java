package com.symbol.fusion.wlan;

/**
 *  Internal class that holds information on a registered signal quality listener.
 */
class SignalQualityRecord
{
    SignalQualityRecord(SignalQualityListener listener, int adapterHandle, int threshold)
    {
        this.adapterHandle = adapterHandle;
        // The registered threshold is kept in the field named quality.
        this.quality = threshold;
        this.listener = listener;
    }
    int adapterHandle;
    int quality;
    SignalQualityListener listener;
}
