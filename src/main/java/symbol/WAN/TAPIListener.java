package symbol.WAN;

/**<c>TAPIListener</c> Interface is to be implemented by classes that listen for TAPI call events.
 * @see TAPI
 */
public interface TAPIListener
{
	/**
	 * <p>Callback for send/receive radio states.</p>
     * @param state of the Send/Receive call operation
     *
	 */
	public void TAPICallback( int state );
}
