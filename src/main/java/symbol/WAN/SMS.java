package symbol.WAN;

import creme.Noblock;

import java.util.Vector;

/**<c>SMS</c> sends and receives SMS messages.
 * 
 */
public class SMS
{
	
	// Load native SMS library
	static {
	    // The declarations of supported and smsCallbacks further down have no initialisers. Adding
	    // one would run after this block and overwrite what it sets. supported becomes true only
	    // when the library loads and SMS_Init returns true.
	    supported = false;
		try {
			System.loadLibrary("SymbolJavaAPI");
			if( !SMS_Init() ) {
			    supported = false;
			}
			else {
			    supported = true;
			}
		}
		catch(UnsatisfiedLinkError e) {
			System.out.println("-- SMS not supported on this device\n");
			supported = false;
		}
		// Created outside the try block, so listeners can be registered even when the library
		// failed to load.
		smsCallbacks = new Vector();
	}
	
	/**
     * Check if the Symbol SMS library is loaded/supported
     * @return boolean : true if the library is SMS is supported. 
     */
    public static boolean isSupported() {
	return supported;
    }

	/**
	 * <p>Open the port for receiving SMS messages</p>
     * @return Function returns ERROR_SUCCESS if successful, or an error code if not.
     * 
	 */
	public static long Open()
	{
		return SMS_Open();
	}
	
	/**
	 * <p>Close the port for receiving SMS messages</p>
     * 
	 */
	public static void Close()
	{
		 // The status returned by SMS_Close is discarded.
		 SMS_Close();
	}
	
	/**
	 * Uses the device's radio to send an SMS Message to a phone number. 
     *@param number Phone number to send message to.
     *@param message Message to be sent.
     *@return Returns ERROR_SUCCESS if successful, or an error code if not.
     *
	 */
	public static long sendMessage( String number, String message )
	{
		return SMS_SendMessage( number, message );
	}
	
	/**
	 * <p>
	 * Checks for any waiting messages in the message buffer and calls 
	 * the SMSCallback(String number, String message) on any
	 * registered listeners for SMS events</p>
     * 
	 */
	public static void receiveMsg()
	{
       // The vendor check is case-insensitive and is evaluated separately before and after the
       // native call.
       if(System.getProperty("java.vendor").equalsIgnoreCase("nsicom")) {
           // Switch to non-blocking mode around the native receive call.
           Noblock.on();
       }
       SMS_RecvMsg();
       if(System.getProperty("java.vendor").equalsIgnoreCase("nsicom")) { 
           // Revert back to blocking mode.
           Noblock.off();
       }
	}
	
	// Private native methods
    private static boolean supported;
	private native static boolean SMS_Init();
	private native static long SMS_Open();
	private native static long SMS_Close();
	private native static long SMS_SendMessage( String number, String message );
	private native static void SMS_RecvMsg();

	// SMSCallback
	private static Vector smsCallbacks;
	/**
	 * The listener list is static. Listeners registered through any SMS instance share it and are
	 * called in registration order.
	 */
	public static void SMSCallback( String number, String message )
	{
		for( int i = 0; i < smsCallbacks.size(); i++ )
		{
			((SMSListener)smsCallbacks.get( i )).SMSCallback( number, message );
		}
	}
	/**
	 * <p>Register an object to handle SMS events</P>
     *@param listener the listener of type SMSListener that is to be used to listen for SMS events.
     *
	 */
	public void registerForSMSEvents( SMSListener listener )
	{
		// The method is an instance method, but it adds to the static list shared by all SMS
		// objects. Duplicates are kept.
		smsCallbacks.add( listener );
	}
	/**
	 * <p>UnRegister an object to handle SMS events</p>
     *@param listener the listener of type SMSListener that is to be removed from the list of class that listens for SMS events.
     *
	 */	
	public void unregisterForSMSEvents( SMSListener listener )
	{
		smsCallbacks.remove( listener );
	}
}
