package symbol.WAN;

/**
 * <c>RAS</c> is for making RAS connections 
 */
public class RAS
{
	/**
	 * <c>RASCONNSTATE</c> Define a set of possible connection state that <c>RAS</c> Connection can be  
	 *
	 */
	public static class RASCONNSTATE {
		/**
		 * States below 0x1000 are connection steps, states from RASCS_PAUSED (0x1000) are paused
		 * states, and states from RASCS_DONE (0x2000) are final states. For example,
		 * RASCS_Disconnected is 0x2001. RASCS_BASE and RASCS_OpenPort are both 0.
		 */
		public static final int RASCS_BASE              = 0;
		public static final int RASCS_OpenPort          = 0;
		public static final int RASCS_PortOpened        = 1;
		public static final int RASCS_ConnectDevice     = 2;
		public static final int RASCS_DeviceConnected   = 3;
		public static final int RASCS_AllDevicesConnected = 4;
		public static final int RASCS_Authenticate = 5;
		public static final int RASCS_AuthNotify   = 6;
		public static final int RASCS_AuthRetry    = 7;
		public static final int RASCS_AuthCallback = 8;
		public static final int RASCS_AuthChangePassword = 9;
		public static final int RASCS_AuthProject        = 10;
		public static final int RASCS_AuthLinkSpeed      = 11;
		public static final int RASCS_AuthAck            = 12;
		public static final int RASCS_ReAuthenticate = 13;
		public static final int RASCS_Authenticated  = 14;
		public static final int RASCS_PrepareForCallback = 15;
		public static final int RASCS_WaitForModemReset  = 16;
		public static final int RASCS_WaitForCallback    = 17;
		public static final int RASCS_Projected          = 18;
		public static final int RASCS_PAUSED             = 0x1000;
		public static final int RASCS_Interactive   = ( RASCS_PAUSED + 0 );
		public static final int RASCS_RetryAuthentication = ( RASCS_PAUSED + 1 );
		public static final int RASCS_CallbackSetByCaller = ( RASCS_PAUSED + 2 );
		public static final int RASCS_PasswordExpired     = ( RASCS_PAUSED + 3 );
		public static final int RASCS_DONE                = 0x2000;
		public static final int RASCS_Connected      = ( RASCS_DONE + 0 );
		public static final int RASCS_Disconnected   = ( RASCS_DONE + 1 );
	}

	/**
	 * Construct a <c>RAS</c> object.
     *
	 */
	public RAS() {
	}
	
	/**
	 * enumerate the RAS entries that are configured in this machine
     *@return an array of String which represents the names of the configured RAS entries available for use.
     *
	 */
	public String[] enumerateEntries()
	{
		return RAS_EnumEntries();
	}

	/**
	 * <p>Connect a RAS Link using a specified Entry name, user name, password and phone number.</p>
     *@param entryName to be connected to
     *@param userName user key to entry name
     *@param password password for the matching username
     *@param phoneNumber the phone number that is used to make the RAS connection.
     *@return A handle to pass to other RAS APIs.
     *
	 */
	public long Connect(String entryName, String userName, String password, String phoneNumber)
	{
		// Unlike the other RAS natives, RAS_Connect is an instance method.
		return RAS_Connect( entryName, userName, password, phoneNumber );
	}

	/**
	 * <p>Disconnect a RAS Link (connection queried by the Connect method)</p>
     *
	 */
	public long Disconnect()
	{
		// No connection handle is passed, so the value returned by Connect is not needed to
		// disconnect.
		return RAS_Disconnect();
	}
	
	/**
	 * <p>Disconnect a RAS Link (connection queried by the Connect method)</p>
     *
     *@param connectionName not used; behaves like Disconnect().
     *
	 */
	public long Disconnect( String connectionName )
	{
		// connectionName is ignored here. The no-argument native is called, not the String
		// overload.
		return RAS_Disconnect();
	}
	
	/**
	 * <p>enumerate active RAS connections</p>
     * @return an array of String which represents the names of active RAS Connections.
     * 
	 */
	public String[] enumConnections()
	{
		return RAS_EnumConnections();
	}
	
	// Load native library
	static {
		// A load failure is only printed. The class still initialises, and later native calls
		// throw UnsatisfiedLinkError.
		try {
			System.loadLibrary("SymbolJavaAPI");
		}
		catch(UnsatisfiedLinkError e) {
			System.out.println("-- RAS package in not supported on this device\n");
		}
	}

	// Private native methods
	private native long RAS_Connect( String entryName, String userName,
			String password, String phoneNumber );
	private static native long RAS_Disconnect();
	private static native long RAS_Disconnect( String connectionName );
	private static native String[] RAS_EnumEntries();
	private static native String[] RAS_EnumConnections();

	// RASCallback
	private java.util.Vector rasCallbacks = new java.util.Vector();

	/**
	 * Private, with no Java caller in this class. Listeners are called in registration order, and
	 * size is re-read on each pass.
	 */
	private void RASCallback( int state )
	{
		for( int i = 0; i < rasCallbacks.size(); i++ )
		{
			((RASListener)rasCallbacks.get( i )).RASCallback( state );
		}
	}

	/**
	 * <p>Register an object to handle RAS events</P>
     *@param listener the listener of type RASListener that is to be used to listen for RAS events.
     *
	 */
	public void registerForRASEvents( RASListener listener )
	{
		// Duplicates are kept, so a listener added twice gets each event twice. Vector.remove
		// takes out only the first occurrence.
		rasCallbacks.add( listener );
	}
	/**
	 * <p>UnRegister an object to handle RAS events</p>
     *@param listener the listener of type RASListener that is to be removed from the list of class that listens for RAS events.
     *
	 */	
	public void unregisterForRASEvents( RASListener listener )
	{
		rasCallbacks.remove( listener );
	}
}
