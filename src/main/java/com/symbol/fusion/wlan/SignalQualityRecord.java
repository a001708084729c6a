package com.symbol.fusion.wlan;

/**
 *  Internal class that holds information on a registered signal quality listener.
 */
class SignalQualityRecord
{
    SignalQualityRecord(SignalQualityListener listener, int adapterHandle, int quality)
    {
        this.adapterHandle = adapterHandle;
        // The quality read at registration, then the last value reported to this listener.
        this.quality = quality;
        this.listener = listener;
    }
    int adapterHandle;
    int quality;
    SignalQualityListener listener;
}
