/*
 * Declares the JNI entry points for the IO ports. The long-returning methods return a status code
 * that callers compare with IOFailureException.IOResults.E_IO_SUCCESS, and the getters hand their
 * results back through arrays that the caller allocates.
 */
package com.symbol.io;

class IONatives
{
  //
  // Generic IO
  //
  protected native static boolean nInit(IO io);
  /**
   * SI calls this with type 3, the port number as portInfo and exclusive set to false; it
   * unregisters with the same arguments.
   */
  protected native static long nRegisterForNotification(int type, long portInfo, boolean exclusive);	
  protected native static long nUnRegisterForNotification(int type, long portInfo, boolean exclusive);
  
  //
  // DI
  //
  protected native static long nGetDiPortConfig(int number, DI.PortConfig portConfigs[]);
  protected native static long nSetDiPortConfig(int number, DI.PortConfig portConfig);
  protected native static long nGetDiPortState(int number, long portState[]);

  //
  // DO
  //
  protected native static long nGetDoPortConfig(int number, DO.PortConfig portConfigs[]);
  protected native static long nSetDoPortConfig(int number, DO.PortConfig portConfig);
  protected native static long nGetDoPortState(int number, long portState[]);
  protected native static long nSetDoPortState(int number, long portState);
  protected native static long nDoResetPorts();
  
  //
  // SI
  //
  protected native static long nGetSiPortState(int number, long portState[]);
  /**
   * SI passes one-element arrays here and reads only index 0, and only after a success status.
   */
  protected native static long nGetSiIgnitionState(boolean state[]);
  protected native static long nGetSiPowerSourceType(int powerSourceType[]);
  
  //
  // AN
  //
  protected native static long nGetAnPortConfig(int number, AN.PortConfig portConfigs[]);
  protected native static long nSetAnPortConfig(int number, AN.PortConfig portConfig);
  protected native static long nAnReadPort(int number, long analogvalue[]);
}
