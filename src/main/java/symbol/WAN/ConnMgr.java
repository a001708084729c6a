package symbol.WAN;

/**
 * Provide connections to Server via either a WAN connection or local LAN connection.
 *
 */
public final class ConnMgr  {

 /**
 * Status value. Connection status cannot be determined.
 */
  public static final int CONNMGR_STATUS_UNKNOWN                   = 0x00000000;

 
  /**
 * Status value. This network connection has been established.
 */
  public static final int CONNMGR_STATUS_CONNECTED                 = 0x00000010;
 
 
  /**
 * Status value. This connection has been disconnected due to transmission idle time-out, and can be reestablished if necessary
 */
  public static final int CONNMGR_STATUS_DISCONNECTED              = 0x00000020;

 
 
  /**
 * Status value. The connection attempt failed.
 */
  public static final int CONNMGR_STATUS_CONNECTIONFAILED          = 0x00000021;

  /**
 * Status value. The connection attempt failed because it was cancelled.
 */
  public static final int CONNMGR_STATUS_CONNECTIONCANCELED        = 0x00000022;
 
 

 
 /**
 * Status value. A connection to this network is not allowed.
 */
  public static final int CONNMGR_STATUS_CONNECTIONDISABLED        = 0x00000023;


 
 
  /**
 * Status value. No known route from the device to the requested network exists. For example, mobile device may be outside of a service area.
 */
  public static final int CONNMGR_STATUS_NOPATHTODESTINATION       = 0x00000024;


   /**
 * Status value. A route to the destination network exists; however, a connection cannot currently be established.
 * <br><br>
 * For example, an external connection attempt may have failed initially and Connection Manager will automatically retry.
 * <br><br>
 * For another example, a WAN connection may exist but requires authentication through a Web portal before access to a destination network is provided.
 */
  public static final int CONNMGR_STATUS_WAITINGFORPATH            = 0x00000025;



  /**
 * Status value. The phone call for this connection has been established and is waiting for information from the server.
 */
  public static final int CONNMGR_STATUS_WAITINGFORPHONE           = 0x00000026;


 
  /**
 * Status value. Connection attempt in progress (a phone call may be in progress).
 */
  public static final int CONNMGR_STATUS_WAITINGCONNECTION         = 0x00000040;

 

  /**
 * Status value. Waiting for a network resource to become available (a phone call could be in progress).
 */
  public static final int CONNMGR_STATUS_WAITINGFORRESOURCE        = 0x00000041;
 
 
 
  /**
 * Status value. Associated with WWAN connections. Waiting for a phone call to be received, place in a dormancy state, or terminated.
         * <br><br>
         * Last of DISCONNECTED, WAITINGDISCONNECTION, NOPATHTODESTINATION, WAITINGFORPATH, or WAITINGCONNECTION statuses before CONNECTED status.
 */
  public static final int CONNMGR_STATUS_WAITINGFORNETWORK         = 0x00000042;
 
 


 
  /**
 * Status value. This connection is in the process of being disconnected.
 */
  public static final int CONNMGR_STATUS_WAITINGDISCONNECTION      = 0x00000080;
  /**
 * Status value. The connection attempt is being canceled.
 */
  public static final int CONNMGR_STATUS_WAITINGCONNECTIONABORT    = 0x00000081;
 
 
/**
 * Stays false unless the static block below loads the library and CONNMGR_nInit returns normally.
 */
private static boolean supported = false;
  //static initializer loads the CONNMGR library
  static {
    // Loading and native init must both succeed for supported to become true. A missing library or
    // native method, or a ConnMgrException from init, is only printed. Any other throwable fails
    // class initialisation.
    try {
        System.loadLibrary("SymbolJavaAPI");   
        CONNMGR_nInit();
	supported = true;
    }
    catch(UnsatisfiedLinkError ex) {    
        System.out.println("-- Unable to load SymbolJavaAPI Dll\n");
	supported = false;
    }
    catch(ConnMgrException e){
	System.out.println("-- Connection Manager is not supported on this device");
	supported = false;
    }
  }

  


  /**
   * Disable the construction of this class.
   */
  private ConnMgr() {}






  
  /**
 * Establishes a connection.
 *@return if less than 0, return value indicates error condition.
 *Otherwise, return value is connection status
 */
  public static int Connect()
  {
  // Calls the native method whether or not isSupported is true. If the library did not load, the
  // call throws UnsatisfiedLinkError.
  return  CONNMGR_Connect();
  }





  /**
 * Disconnect the ppp link that was created by the Connect method earlier.
 */

  public static void Disconnect()
  {
  CONNMGR_Disconnect();
  }


  /**
 * This jni call will return if a ppp link has been previously established
 *@return boolean value which tells weither a ppp link has been established
 */

  public static boolean isConnected()
  {
  return  CONNMGR_IsConnected();
  }

  
  /**
   * Reflects only the outcome of the static initialiser. It is not re-evaluated later.
   */
  public static boolean isSupported(){
  return supported;
  }


 //! Native methods
  private native static int     CONNMGR_Connect   ();
  private native static void    CONNMGR_Disconnect();
  private native static boolean CONNMGR_IsConnected();
  private native static void    CONNMGR_nInit()    throws ConnMgrException;

  
  
  


}
