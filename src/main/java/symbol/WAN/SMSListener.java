package symbol.WAN;

/**<c>SMSListener</c> Interface is to be implemented by classes that listen for SMS events.
 * @see SMS
 */
public interface SMSListener
{
	/**
	 * <p>Callback, passes the SMS message and the sender's phone number.</p>
     * @param number is the sender's phone number.
     *@param message is the sender's SMS message.
     * 
	 */
	public void SMSCallback( String number, String message );
}
