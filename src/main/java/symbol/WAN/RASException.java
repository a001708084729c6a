package symbol.WAN;

/**<c>RASException</c> Exception class 
 */
public class RASException extends Exception {
	/**
	 * Construct a <c>RASException</c> with no reason information
     *
	 */
	public RASException() {
		super();
	}

	/**
	 * Construct a <c>RASException</c> with a reason information
     @param s is the reason information about the throwing of this exception
     *
	 */
	public RASException(String s) {
		super(s);
	}
}
