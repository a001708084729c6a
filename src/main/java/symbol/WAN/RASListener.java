package symbol.WAN;

/**<c>RASListener</c> Interface is to be implemented by classes that listen for RAS events.
 * @see RAS
 */
public interface RASListener
{
	/**
	 * <p>Callback, passes the RAS connection state value.</p>
     * @param state of RAS connection
     *<p><b>Values </b></p>
	 * <UL>
	 * <LI>RASCS_OpenPort = 0
	 * <LI>RASCS_PortOpened = 1
	 * <LI>RASCS_ConnectDevice = 2
	 * <LI>RASCS_DeviceConnected = 3
	 * <LI>RASCS_AllDevicesConnected = 4
	 * <LI>RASCS_Authenticate = 5
	 * <LI>RASCS_AuthNotify = 6
	 * <LI>RASCS_AuthRetry = 7
	 * <LI>RASCS_AuthCallback = 8
	 * <LI>RASCS_AuthChangePassword = 9
	 * <LI>RASCS_AuthProject = 10
	 * <LI>RASCS_AuthLinkSpeed = 11
	 * <LI>RASCS_AuthAck = 12
	 * <LI>RASCS_ReAuthenticate = 13
	 * <LI>RASCS_Authenticated = 14
	 * <LI>RASCS_PrepareForCallback = 15
	 * <LI>RASCS_WaitForModemReset = 16
	 * <LI>RASCS_WaitForCallback = 17
	 * <LI>RASCS_Projected = 18
	 * <LI>RASCS_PAUSED = 0x1000
	 * <LI>RASCS_Interactive = ( RASCS_PAUSED + 0 )
	 * <LI>RASCS_RetryAuthentication = ( RASCS_PAUSED + 1 )
	 * <LI>RASCS_CallbackSetByCaller = ( RASCS_PAUSED + 2 )
	 * <LI>RASCS_PasswordExpired = ( RASCS_PAUSED + 3 )
	 * <LI>RASCS_DONE = 0x2000
	 * <LI>RASCS_Connected = ( RASCS_DONE + 0 )
	 * <LI>RASCS_Disconnected = ( RASCS_DONE + 1 )
	 * </UL>
	 * 
	 */
	public void RASCallback( int state );
}
