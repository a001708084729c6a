package symbol.WAN;

/**<c>ConnMgr</c> Exception class 
 */
public class ConnMgrException extends Exception {
	/**
	 * Construct a <c>ConnMgrException</c> with no reason information
     *
	 */
	public ConnMgrException() {
		super();
	}

	/**
	 * Construct a <c>ConnMgrException</c> with a reason information
     @param s is the reason information about the throwing of this exception
     *
	 */
	public ConnMgrException(String s) {
		// The reason string becomes this exception's message.
		super(s);
	}
}
