package symbol;

/**
 * Package-private base that holds the native keyboard-send call used by Wedge.
 */
class WedgeNatives extends SymbolBase {

 public WedgeNatives() {
    super();
  }
   
 //! This function sends the string passed to it
 //! as keyboard characters to the currently active app.
 /*!
 \retval 0 for successful send
 */
 protected static native int nSendAsKeyboard(String data);

 
}
