/*
 * Exposes the system input block. The ignition state and power source type are read straight from
 * native calls, while eight numbered SI ports are reached through siPorts, whose Ports object
 * builds one Port per port number. Each Port reads its on/off state from a bit mask and can
 * register or unregister for native notifications. Any non-success native status is rethrown as
 * IOFailureException with E_IO_INVALIDPARAM, so the native code itself is not passed on. After
 * siDispose the port array is released and getPort can no longer be used.
 */
package com.symbol.io;

public class SI
{
  public class SIPowerSourceTypeConstants
  {
    public static final int IO_SI_CAR_BATTERY_POWER = 0;
    public static final int IO_SI_WALL_ADAPTER_POWER = 1;
    public static final int IO_SI_CIGARETTE_LIGHTER_POWER = 2;	
  }

  public class SIPortNumberConstants
  {
    public static final int IO_SI_IGNITION            = 0;
    public static final int IO_SI_BAT_DOOR            = 1;
    public static final int IO_SI_SIM_DOOR            = 2;
    public static final int IO_SI_SIM_HEATER          = 3;
    public static final int IO_SI_SIM_RESERVED1       = 4;
    public static final int IO_SI_SIM_RESERVED2       = 5;
    public static final int IO_SI_POWER_SRC_1         = 6;
    public static final int IO_SI_POWER_SRC_2         = 7;
  }

  public class SIPortStateConstants
  {
    public static final int PORT_OFF                  = 0;
    public static final int PORT_ON                   = 1;
  }
	
  /**
   * Package-private; the IO object is only passed down to each Port, which stores it.
   */
  SI(IO io)
  {
    siPorts = new Ports(io);
  }
  
  /**
   * Releases the Port array. A later getPort with a valid number then throws NullPointerException
   * when it indexes the null array.
   */
  protected void siDispose()
  {
    siPorts.siDisposePorts();
  }
  
  public boolean getIgnitionState()
  {
    long err = 0;
    boolean[] ignition = new boolean[1];
    err = IONatives.nGetSiIgnitionState(ignition);
    if(err != IOFailureException.IOResults.E_IO_SUCCESS)
    {
      throw new IOFailureException(IOFailureException.IOResults.E_IO_INVALIDPARAM);
    }
    
    // Caches the last successful reading, but later calls never consult this field; each call asks
    // the native layer again.
    ignitionState = ignition[0];
    
    return ignitionState;
  }
  
  private boolean ignitionState;
  
  public int getPowerSourceType()
  {
    long err = 0;
    int[] powerSource = new int[1];
    err = IONatives.nGetSiPowerSourceType(powerSource);
    if(err != IOFailureException.IOResults.E_IO_SUCCESS)
    {
      throw new IOFailureException(IOFailureException.IOResults.E_IO_INVALIDPARAM);
    }
    
    powerSourceType = powerSource[0];
    
    return powerSourceType;
  }
  
  private int powerSourceType;
  
  public class Ports
  {
    /**
     * Always 8, which matches the port constants 0 through 7; those constants are also the array
     * indexes.
     */
    public int getCount()
    {
      return PORT_COUNT;
    }
	
    private Ports(IO io)
    {
      // Each slot index equals its port number, so getPort can index by the number directly once
      // it knows the number is in range.
      m_ports = new Port[PORT_COUNT];
      m_ports[SIPortNumberConstants.IO_SI_IGNITION] = new Port(io,SIPortNumberConstants.IO_SI_IGNITION);
      m_ports[SIPortNumberConstants.IO_SI_BAT_DOOR] = new Port(io,SIPortNumberConstants.IO_SI_BAT_DOOR);
      m_ports[SIPortNumberConstants.IO_SI_SIM_DOOR] = new Port(io,SIPortNumberConstants.IO_SI_SIM_DOOR);
      m_ports[SIPortNumberConstants.IO_SI_SIM_HEATER] = new Port(io,SIPortNumberConstants.IO_SI_SIM_HEATER);
      m_ports[SIPortNumberConstants.IO_SI_SIM_RESERVED1] = new Port(io,SIPortNumberConstants.IO_SI_SIM_RESERVED1);
      m_ports[SIPortNumberConstants.IO_SI_SIM_RESERVED2] = new Port(io,SIPortNumberConstants.IO_SI_SIM_RESERVED2);
      m_ports[SIPortNumberConstants.IO_SI_POWER_SRC_1] = new Port(io,SIPortNumberConstants.IO_SI_POWER_SRC_1);
      m_ports[SIPortNumberConstants.IO_SI_POWER_SRC_2] = new Port(io,SIPortNumberConstants.IO_SI_POWER_SRC_2);
    }
  
    public Port getPort(int portNumber)
    {
      Port port = null;
      // Numbers outside 0..7 fall to the default case and throw E_IO_INVALIDPARAM instead of
      // ArrayIndexOutOfBoundsException.
      switch(portNumber)
      {
        case SIPortNumberConstants.IO_SI_IGNITION:
	   port = m_ports[SIPortNumberConstants.IO_SI_IGNITION];
	   break;

        case SIPortNumberConstants.IO_SI_BAT_DOOR:
	   port = m_ports[SIPortNumberConstants.IO_SI_BAT_DOOR];
	   break;

        case SIPortNumberConstants.IO_SI_SIM_DOOR: 
	   port = m_ports[SIPortNumberConstants.IO_SI_SIM_DOOR];
	   break;
	case SIPortNumberConstants.IO_SI_SIM_HEATER:
	   port = m_ports[SIPortNumberConstants.IO_SI_SIM_HEATER];
	   break;
	   
	case SIPortNumberConstants.IO_SI_SIM_RESERVED1: 
	   port = m_ports[SIPortNumberConstants.IO_SI_SIM_RESERVED1];
	   break;
	   
	case SIPortNumberConstants.IO_SI_SIM_RESERVED2: 
	   port = m_ports[SIPortNumberConstants.IO_SI_SIM_RESERVED2];
	   break;
	   
	case SIPortNumberConstants.IO_SI_POWER_SRC_1:
	   port = m_ports[SIPortNumberConstants.IO_SI_POWER_SRC_1];
	   break;
	   
	case SIPortNumberConstants.IO_SI_POWER_SRC_2: 		
	   port = m_ports[SIPortNumberConstants.IO_SI_POWER_SRC_2];
	   break;

	default:
	   throw new IOFailureException(IOFailureException.IOResults.E_IO_INVALIDPARAM);
      }

      return port;
    }

    protected void siDisposePorts()
    {
      m_ports = null;
    }
  
    private int count;
    private Port[] m_ports = null;
    private final int PORT_COUNT = 8;
    private SIPortNumberConstants m_portNumberConsts = null;
  }

  public class Port
  {
    /**
     * Returns only 0 or 1, worked out from the port's own bit in the first element of the native
     * result. The second element is never read.
     */
    public long getPortState()
    {
      long err = 0;
      long[] portStates = new long[2];
      err = IONatives.nGetSiPortState(m_portNumber, portStates);
      if(err != IOFailureException.IOResults.E_IO_SUCCESS)
      {
        throw new IOFailureException(IOFailureException.IOResults.E_IO_INVALIDPARAM);
      }
	
      // For example, port IO_SI_POWER_SRC_1 (6) gives the mask 1L << 6 = 0x40. A value of 0x41 in
      // portStates[0] then yields PORT_ON, and 0x01 yields PORT_OFF.
      if((portStates[0] & (1L << m_portNumber)) == 0)
        return SIPortStateConstants.PORT_OFF;

      return SIPortStateConstants.PORT_ON;
    }

    public int getPortNumber()
    {
      return m_portNumber;
    }

    private Port(IO io, int portNumber)
    {
      m_Io = io;
      m_portNumber = portNumber;
    }
	
    /**
     * The stored flag changes only after the native call succeeds, so a failed call leaves
     * getNotifyReceipt reporting the previous setting. Repeat calls are not skipped: passing true
     * twice calls nRegisterForNotification twice.
     */
    public void setNotifyReceipt(boolean notifyReceipt)
    {
      long err = 0;
      // notification type 3 selects SI ports
      if(notifyReceipt)
      {
        err = IONatives.nRegisterForNotification(3, m_portNumber, false);
        if(err != IOFailureException.IOResults.E_IO_SUCCESS)
        {
          throw new IOFailureException(IOFailureException.IOResults.E_IO_INVALIDPARAM);	
        }
      }
      else
      {
        err = IONatives.nUnRegisterForNotification(3, m_portNumber, false);
        if(err != IOFailureException.IOResults.E_IO_SUCCESS)
        {
          throw new IOFailureException(IOFailureException.IOResults.E_IO_INVALIDPARAM);  
        }
      }
	
      this.notifyReceipt = notifyReceipt;
    }

    public boolean getNotifyReceipt()
    {
      return this.notifyReceipt;
    }
	
    private IO m_Io = null;
    private int m_portNumber;
    boolean notifyReceipt;
    private long m_portState;
  }
  
  /**
   * Set once in the constructor; it is public, so callers reach ports as siPorts.getPort(n).
   */
  public Ports siPorts = null;
}
