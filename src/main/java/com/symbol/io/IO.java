package com.symbol.io;

import symbol.Symbol;

/**
 * Entry point of the IO ports: initialises the IO subsystem and gives access to the SI ports.
 */
public class IO
{
  public IO()
  {
    // Loads the native library before the first IONatives call.
    Symbol.initPackage();
    if(!IONatives.nInit(this))
    {
      throw new IOFailureException(IOFailureException.IOResults.E_IO_NOTSUPPORTED);
    }
    si = new SI(this);
  }

  public void dispose()
  {
    si.siDispose();
  }

  public SI si = null;
}
