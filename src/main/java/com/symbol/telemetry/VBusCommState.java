package com.symbol.telemetry;

/**
 * Same values as VBus.VBusCommStateConstants, which enableComm compares against; keep both in
 * step.
 */
public class VBusCommState {
   

    /** Communication is stopped */
   public static final int SHUTDOWN = 0;

	/** Communication is started*/
   public static final int STARTED = 1;

	/** Communication start is in progress*/
   public static final int START_IN_PROGRESS	= 2;

}
