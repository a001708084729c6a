package symbol.WAN;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * <p>TAPI class is used to send or receive a call</P>
 *
 */
public class TAPI
{
	/**
	 * <p>WANTYPE class maintains the set of possible supported WANTYPE for using TAPI</p>
     *
	 */
	static class WANTYPE {
		/**
		 * WANTYPE is package-private, though getSystemType returns one of its values.
		 */
		public static final int CDMA  = 0;  //!< a CDMA network
		public static final int GSM   = 1;  //!< a GSM network
		public static final int iDEN  = 2;  //!< a iDEN network
	}
	
	/**
	 * <p>GENERALINFO class maintains the set of possible information for a radio</p>
     *
	 */
	public static class GENERALINFO {
		/**
		 * Keys of the map that getGeneralInfo returns.
		 */
		public static final String RADIO_MANUFACTURER = "Radio Mfg";
		public static final String RADIO_MODEL        = "Radio Model";
		public static final String RADIO_FIRMWARE     = "Radio FW";
		public static final String RADIO_IMEI         = "IMEI";
		public static final String RADIO_IMSI         = "IMSI";
		public static final String RADIO_SIMSTATUS    = "SIM Status";
		public static final String RADIO_PRL          = "Radio PRL";
		public static final String RADIO_ESN          = "ESN";
	}

	/**
	 * <p>CALLSTATE class maintains the set of possible call states</p>
     *
	 */
	public static class CALLSTATE
	{
		/**
		 * Every state is a distinct single bit, not a sequential number, so states can be tested
		 * with a bitwise AND.
		 */
		public static final int LINECALLSTATE_IDLE         = 0x00000001;
		public static final int LINECALLSTATE_BUSY         = 0x00000040;
		public static final int LINECALLSTATE_DIALTONE     = 0x00000008;
		public static final int LINECALLSTATE_CONNECTED    = 0x00000100;
		public static final int LINECALLSTATE_OFFERING     = 0x00000002;
		public static final int LINECALLSTATE_DISCONNECTED = 0x00004000;
	};
	
	/** true while this object holds the line it opened with Open() and has not closed. */
	private boolean opened = false;

	/**
	 * Closes the TAPI line when this object is garbage collected, if this object opened it.
	 */
	protected void finalize()
	{
		// The line is shared by all TAPI objects, so collecting one that did not open it leaves
		// the line open for the others.
		if( opened )
			TAPI_Close();
	}

	//! Native methods
    //! These native methods internally call TAPI
    private   static native          int TAPI_Open                  ();
	private   static native          int TAPI_Init                  ();
	private   static native          int TAPI_Close                 ();
	private   static native          int TAPI_CloseLine             ();
	private   static native          int TAPI_Shutdown              ();
	private        native          int TAPI_MakeCall              ( String phoneNumber );
	private   static native          int TAPI_AnswerCall            ();
	private   static native          int TAPI_DropCall              ();
	private   static native          int TAPI_SetRadioState         ( boolean turnRadioOn );
	private   static native          int TAPI_GetSystemType         ();
	private   static native          int TAPI_GetSignalStrength     ();
	private   static native       String TAPI_GetNetworkOperator    ();
	private   static native       String TAPI_GetNetworkStatus      ();
	private   static native          Map TAPI_GetGeneralInfo        ();
	private   static native      boolean TAPI_IsRadioEnabled        ();
	

    /**
     * Opens the TAPI Line 
     * @return int : 0 for success, non-zero error codes when something went wrong
     */
    public int Open()
    {
    	int result = TAPI_Open();
    	opened = ( result == 0 );
    	return result;
    }
    
    /**
     * Closes the TAPI Line 
     */
    public void Close()
    {
    	opened = false;
    	TAPI_Close();
    }
    
    /**
     * Initializes the TAPI Line
     * @return int : 0 for success, non-zero error codes when something went wrong
     */
    private int init()
    {
    	return TAPI_Init();
    }

	/**
     * Place a phone call
     * @return int : 0 for success, non-zero error codes when something went wrong
     */
	public int makeCall( String phoneNumber )
	{

		// Unlike most TAPI natives, MakeCall is an instance method.
		return TAPI_MakeCall( phoneNumber );
	}

	/**
     * if there is an incoming call initiate an answer
     * @return int : 0 for success, non-zero error codes when something went wrong
     */
	public int answerCall()
	{
		return TAPI_AnswerCall();
	}

	/**
     * hang up a phone call
     * @return int : 0 for success, non-zero error codes when something went wrong
     */
	public int dropCall()
	{
		return TAPI_DropCall();
	}

	/**
     * turn on or off the radio
     * @param turnRadioOn when true, turns the radio on. Otherwise turns the radio off.
     * @return int : 0 for success, non-zero error codes when something went wrong
     */	
    public int setRadioState( boolean turnRadioOn )
    {
    	return TAPI_SetRadioState( turnRadioOn );
    }
    
    /**
     * check to see if the radio is on
     * @return boolean : true if the radio is on; false otherwise
     */
    public boolean isRadioEnabled()
    {
    	return TAPI_IsRadioEnabled();
    }

    /**
     * query the type of radio
     * @return int : one of the values in the WANTYPE class
     */
	public int getSystemType()
	{
		return TAPI_GetSystemType();
	}

    /**
     * query the current Signal strength
     * @return int : Signal strength.
     */
	public int getSignalStrength()
	{
		return TAPI_GetSignalStrength();
	}

    /**
     * query the current Network providers name 
     * @return String : the name of the network operator
     */
	public String getNetworkOperator()
	{
		return TAPI_GetNetworkOperator();
	}
    
    /**
     * query the current network status
     * @return String : the network status
     */
    public String getNetworkStatus()
    {
    	return TAPI_GetNetworkStatus();
    }

    /**
     * query for information about the radio
     * @return Map : a map containing information about the modem
     */
    public Map getGeneralInfo()
    {
    	// A null map from native code is replaced by an empty HashMap, so callers never receive
    	// null.
    	Map map = TAPI_GetGeneralInfo();
    	if( map == null )
    	{
    		map = new HashMap();
    	}
    	return map;
    }

    // Load the native library and open the TAPI line.
    static { 
    	// The line is opened once, at class initialisation, and the result of TAPI_Open is
    	// discarded. A load failure is only printed. Later native calls then throw
    	// UnsatisfiedLinkError.
    	try {
    		System.loadLibrary("SymbolJavaAPI");
    		TAPI_Open();
	    }
	    catch(UnsatisfiedLinkError e) {
	    	System.out.println("-- TAPI API is not supported on this device\n");
    	}
    }

    // TAPI Callback
	private Vector tapiCallbacks = new Vector();
	/**
	 * Private, with no Java caller in this class. Listeners are called in registration order.
	 */
	private void TAPICallback( int state )
	{
		for( int i = 0; i < tapiCallbacks.size(); i++ )
		{
			((TAPIListener)tapiCallbacks.get( i )).TAPICallback( state );
		}
	}

	/**
	 * <p>Register an object to handle TAPI events</P>
     *@param listener the listener of type TAPIListener that is to be used to listen for TAPI events.
     *
	 */
	public void registerForTAPIEvents( TAPIListener listener )
	{
		// Duplicates are kept, so a listener added twice is called twice per event.
		tapiCallbacks.add( listener );
	}
	/**
	 * <p>UnRegister an object to handle TAPI events</p>
     *@param listener the listener of type TAPIListener that is to be removed from the list of class that listens for TAPI events.
     *
	 */	
	public void unregisterForTAPIEvents( TAPIListener listener )
	{
		tapiCallbacks.remove( listener );
	}
}
