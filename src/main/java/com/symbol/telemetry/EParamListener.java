package com.symbol.telemetry;

/**
 * EParamEvent listener.
 */
public interface EParamListener
{
    /**
     *  EParam information changed event.
     *  @param evt EParamEvent
     */
    public abstract void eparamInfoChanged(EParamEvent evt);
}
