/*
 * Turns numeric status codes from the native IO layer into an unchecked exception that carries the
 * code and readable text. Callers can pass both the code and the text. If they pass only a code,
 * the text is found by mapping the code to its IOResults constant name and reading that key from
 * the en_US IOResource bundle. The nested IOResults class holds the codes, with E_IO_SUCCESS
 * marking success. SI compares native return values with E_IO_SUCCESS before throwing this
 * exception.
 */
package com.symbol.io;

import java.util.Locale;
import java.util.ResourceBundle;

public class IOFailureException extends RuntimeException
{
  /**
   * Raw status code, kept as a long even though the text lookup uses only its low 32 bits.
   */
  long errorcode = 0;
  String description = "";

  /**
   * Hands the description to RuntimeException as well, so getMessage and getDescription return the
   * same text.
   */
  IOFailureException(long errorcode, String description) 
  {
    super(description);
    
    this.errorcode = errorcode;
    this.description = description;
  }

  /**
   * The looked-up text is stored only in description, because the implicit super() sets no
   * message. A code that matches no case, E_IO_SUCCESS among them, gives an empty description. The
   * (int) cast keeps the low 32 bits, so the sign-extended long constants still meet their case
   * labels.
   */
  IOFailureException(long errorcode) 
  {
    this.errorcode = errorcode;
    this.description = getLocaleString((int)errorcode);
  }

  public long getErrorcode()
  {
    return errorcode;
  }

  public String getDescription()
  {
    return description;
  }

  /**
   * Holds the status codes as compile-time constants, which is what lets the (int) casts in
   * getLocaleString(int) serve as switch case labels.
   */
  public class IOResults
  {
    public static final long E_IO_SUCCESS                      = 0x00000000;
    
    /**
     * These hex literals are int literals above 0x7FFFFFFF, so each one is negative and
     * sign-extended into the long. For example, E_IO_INVALIDPARAM (0xA0000011) is stored as
     * -1610612719, and casting it back to int restores the bit pattern that the case labels use.
     */
    public static final long E_IO_ALREADYINITIALIZED 	       = 0xA0000001;
    public static final long E_IO_CREATEEVENTFAILED   	       = 0xA0000002;
    public static final long E_IO_CREATETHREADFAILED 	       = 0xA0000003;
    public static final long E_IO_NOTENOUGHMEMORY 	       = 0xA0000004;
    public static final long E_IO_NOTINITIALIZED 	       = 0xA0000005;
    public static final long E_IO_INVALIDDVCCONTEXT 	       = 0xA0000006;
    public static final long E_IO_INVALIDOPNCONTEXT 	       = 0xA0000007;
    public static final long E_IO_CANTREADREGVALUE 	       = 0xA0000008;
    public static final long E_IO_CANTOPENREGKEY 	       = 0xA0000009;
    public static final long E_IO_INVALIDIOCTRL		       = 0xA000000A;
    public static final long E_IO_NULLPTR                      = 0xA000000B;
    public static final long E_IO_BADSTRUCTINFO                = 0xA000000C;
    public static final long E_IO_PARAMMISSING                 = 0xA000000D;
    public static final long E_IO_BUFFERTOOSMALL               = 0xA000000E;
    public static final long E_IO_MISSINGFIELD                 = 0xA000000F;
    public static final long E_IO_INVALIDHANDLE                = 0xA0000010;
    public static final long E_IO_INVALIDPARAM                 = 0xA0000011;
    public static final long E_IO_INVALIDDEVICENAME            = 0xA0000012;
    public static final long E_IO_NOTSUPPORTED                 = 0xA0000013;
    public static final long E_IO_INVALIDCONFIGTYPE            = 0xA0000014;
    public static final long E_IO_EXCEPTION                    = 0xA0000015;
    public static final long E_IO_WIN32ERROR                   = 0xA0000016;
    public static final long E_IO_OUTPUTTIMEOUT                = 0xA0000017;
    public static final long E_IO_WRITECMDFAIL                 = 0xA0000018;
    public static final long E_IO_READCMDFAIL                  = 0xA0000019;
    public static final long E_IO_INVALIDTYPE                  = 0xA000001A;
    public static final long E_IO_CREATEOBJECTFAILED           = 0xA000001B;
    public static final long E_IO_INITOBJECTFAILED             = 0xA000001C;
    public static final long E_IO_SPIERROR                     = 0xA000001D;
    public static final long E_IO_REQUESTIRQERROR              = 0xA000001E;
    public static final long E_IO_UNKNOWMPOWERSOURCE           = 0xA000001F;
    
  }

  /**
   * Loads the IOResource bundle for a fixed en_US locale on each call, whatever the default locale
   * is. ResourceBundle throws MissingResourceException when the bundle or the key is absent, and
   * that exception would escape from the code-only constructor.
   */
  String getLocaleString(String key)
  {
    ResourceBundle rb = ResourceBundle.getBundle("IOResource", new Locale("en", "US"));
   
    return rb.getString(key);
  }

  /**
   * Uses the IOResults constant name as the bundle key, so every key in IOResource must be spelled
   * exactly as the matching string below.
   */
  String getLocaleString(int errorcode)
  {
    // Stays empty when the code matches no case, such as E_IO_SUCCESS or any code outside the
    // listed set; no bundle lookup happens then.
    String lc = "";

    switch((int)errorcode)
    {
      case (int)IOResults.E_IO_ALREADYINITIALIZED: 	  lc = getLocaleString("E_IO_ALREADYINITIALIZED"); 	break;
      case (int)IOResults.E_IO_CREATEEVENTFAILED:         lc = getLocaleString("E_IO_CREATEEVENTFAILED"); 	break;
      case (int)IOResults.E_IO_CREATETHREADFAILED:	  lc = getLocaleString("E_IO_CREATETHREADFAILED");	break;
      case (int)IOResults.E_IO_NOTENOUGHMEMORY:       	  lc = getLocaleString("E_IO_NOTENOUGHMEMORY");    	break;
      case (int)IOResults.E_IO_NOTINITIALIZED: 	          lc = getLocaleString("E_IO_NOTINITIALIZED"); 	        break;
      case (int)IOResults.E_IO_INVALIDDVCCONTEXT: 	  lc = getLocaleString("E_IO_INVALIDDVCCONTEXT"); 	    break;
      case (int)IOResults.E_IO_INVALIDOPNCONTEXT: 	  lc = getLocaleString("E_IO_INVALIDOPNCONTEXT"); 	    break;
      case (int)IOResults.E_IO_CANTREADREGVALUE: 	  lc = getLocaleString("E_IO_CANTREADREGVALUE");        break;
      case (int)IOResults.E_IO_CANTOPENREGKEY: 	          lc = getLocaleString("E_IO_CANTOPENREGKEY");          break;
      case (int)IOResults.E_IO_INVALIDIOCTRL:             lc = getLocaleString("E_IO_INVALIDIOCTRL");           break;
      case (int)IOResults.E_IO_NULLPTR:          	  lc = getLocaleString("E_IO_NULLPTR");        	        break;
      case (int)IOResults.E_IO_BADSTRUCTINFO:       	  lc = getLocaleString("E_IO_BADSTRUCTINFO");           break;
      case (int)IOResults.E_IO_PARAMMISSING: 	          lc = getLocaleString("E_IO_PARAMMISSING"); 	        break;
      case (int)IOResults.E_IO_BUFFERTOOSMALL: 	          lc = getLocaleString("E_IO_BUFFERTOOSMALL"); 	        break;
      case (int)IOResults.E_IO_MISSINGFIELD: 	          lc = getLocaleString("E_IO_MISSINGFIELD"); 	        break;
      case (int)IOResults.E_IO_INVALIDHANDLE:             lc = getLocaleString("E_IO_INVALIDHANDLE");         break;
      case (int)IOResults.E_IO_INVALIDPARAM:    	  lc = getLocaleString("E_IO_INVALIDPARAM");            break;
      case (int)IOResults.E_IO_INVALIDDEVICENAME:   	  lc = getLocaleString("E_IO_INVALIDDEVICENAME");       break;
      case (int)IOResults.E_IO_NOTSUPPORTED:              lc = getLocaleString("E_IO_NOTSUPPORTED");            break;
      case (int)IOResults.E_IO_INVALIDCONFIGTYPE:         lc = getLocaleString("E_IO_INVALIDCONFIGTYPE");       break;
      case (int)IOResults.E_IO_EXCEPTION:         	  lc = getLocaleString("E_IO_EXCEPTION");               break;
      case (int)IOResults.E_IO_WIN32ERROR:                lc = getLocaleString("E_IO_WIN32ERROR");              break;
      case (int)IOResults.E_IO_OUTPUTTIMEOUT:             lc = getLocaleString("E_IO_OUTPUTTIMEOUT");           break;
      case (int)IOResults.E_IO_WRITECMDFAIL:         	  lc = getLocaleString("E_IO_WRITECMDFAIL");            break;
      case (int)IOResults.E_IO_READCMDFAIL:        	  lc = getLocaleString("E_IO_READCMDFAIL");             break;
      case (int)IOResults.E_IO_INVALIDTYPE:               lc = getLocaleString("E_IO_INVALIDTYPE");             break;
      case (int)IOResults.E_IO_CREATEOBJECTFAILED:        lc = getLocaleString("E_IO_CREATEOBJECTFAILED");      break;
      case (int)IOResults.E_IO_INITOBJECTFAILED:          lc = getLocaleString("E_IO_INITOBJECTFAILED");        break;
      case (int)IOResults.E_IO_SPIERROR:                     lc = getLocaleString("E_IO_SPIERROR");      break;
      case (int)IOResults.E_IO_REQUESTIRQERROR:              lc = getLocaleString("E_IO_REQUESTIRQERROR");      break;
      case (int)IOResults.E_IO_UNKNOWMPOWERSOURCE:           lc = getLocaleString("E_IO_UNKNOWMPOWERSOURCE");      break;
    }
    return lc;
  }

}
