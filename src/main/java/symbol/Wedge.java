/*
 * Sends a string as keyboard input through a native call, and on a nonzero result throws one
 * shared static exception holding that code.
 */
package symbol;

public class Wedge extends WedgeNatives {
	static WedgeException excep = new WedgeException();
	static int retcode = 0;

	public int SendAsKeyboard(String data) throws Exception {


		retcode = nSendAsKeyboard(data); 
		if (retcode != 0) {
			DecodeandThrow();
		}

		return retcode;
	}

	private void DecodeandThrow() throws Exception {
		excep.errorcode = retcode;
		excep.description = "Incorrect Parameter";
		throw excep;
	}


}
