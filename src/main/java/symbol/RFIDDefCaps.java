package symbol;

/**
 * Capability ids are instance fields, not static. Reading one means constructing this class, which
 * runs RFIDBase's native initialisation.
 */
public class RFIDDefCaps extends RFIDBase
{
	/************************************************************************************/
	/* Informational Capabilities */
	/************************************************************************************/
	public final int RFID_INFCAP_SUPPORTEDCAPS = 0;		// Indicates the capabilities supported by the reader library.
	
	/************************************************************************************/
	/* Read Capabilities */
	/************************************************************************************/
	
	public final int RFID_READCAP_RF_ATTENUATION     = 1;
	
	public final int RFID_READCAP_EVENTNAME          = 2; //Notification
	public final int RFID_READCAP_EVENTTAGPTR        = 3;
	
	// Format 1 Byte [0 -> Don't Report Tags, 1 -> Report Tags]
	public final int RFID_READCAP_EVENT_ALLTAGS      = 12;

	public final int RFID_READCAP_METHOD             = 13;
	
	// Format 1 Byte[0 -> Off, 1 -> AB[0] , 2 -> AB[1]] 
	public final int RFID_READCAP_OUTLOOP            = 14;  
	public final int RFID_READCAP_INLOOP             = 15;  

	public final int RFID_READCAP_READMODE           = 17; 
	
	/**
	 * Ids are not in declaration order: 21 is declared before 20, and the groups mix ranges.
	 */
	public final int RFID_READCAP_EVENTTAGPTR_EX     = 21;

	public final int RFID_READCAP_C0_PAGE            = 20;
	
	// DUTY CYCLE ON TIME : value that can be between 60 to 250. The value is in T*10 msecs which adds upto 0.6 to 2.5 secs.
	public final int RFID_READCAP_DUTYCYCLE_ONTIME   = 22;
	
	//1-byte value indicating duty cycle value in percentage.. ‘00’ to ‘64’
	public final int RFID_READCAP_DUTYCYCLE_OFFTIME_PCNT   = 23;
	
	/************************************************************************************/
	/* Write Capabilities */
	/************************************************************************************/
	public final int RFID_WRITECAP_RF_ATTENUATION    = 4;
	
	public final int RFID_WRITECAP_ANTENNA            = 18;

	public final int RFID_WRITECAP_C0_PAGE            = 19;	
	
	public final int RFID_WRITECAP_TAGTYPE           = 5;
	
	public final int RFID_WRITECAP_G2_WRITE_OPTIONS          = 31;
	
	// 1 Byte Value. Refer to documentation on Lock Options.
	public final int RFID_WRITECAP_G2_LOCK_OPTIONS          = 32; //gen 2 WriteLock Option

	// 1 Byte Value. Refer to documentation on Lock Mask.
	public final int RFID_WRITECAP_G2_LOCK_MASK          = 33;

	// 1 Byte Value. Refer to documentation on Lock Action.
	public final int RFID_WRITECAP_G2_LOCK_ACTION        = 34;
	
	public final int RFID_WRITECAP_G2_SELECT_ACTION		= 39;
	
	public final int RFID_WRITECAP_G2_SELECT_TARGET		= 40;
	/************************************************************************************/
	/* Tag Capabilities */
	/************************************************************************************/
	public final int RFID_TAGCAP_LOCKCODE				= 6;
	public final int RFID_TAGCAP_SUPPORTED_TYPES		= 7;	// Indicates the tag types supported for read/write
	public final int RFID_TAGCAP_ENABLED_TYPES			= 8;	// Indicates the tag types that are set for read/write
	public final int RFID_TAGCAP_C0_SINGULATION_FIELD   = 11;
	
	public final int RFID_TAGCAP_G2_RF_ON_TIME        = 28;

	public final int RFID_TAGCAP_G2_MEM_BANK          = 29;

	public final int RFID_TAGCAP_G2_WORD_POINTER      = 30;
	
	public final int RFID_TAGCAP_G2_ACCESS_PASSWORD      = 35;
	
	public final int RFID_TAGCAP_G2_KILL_PASSWORD      = 36;
	
	public final int RFID_TAGCAP_G2_REMOVE_SELECT_RECORD_INDEX      = 41;
	
	
	/************************************************************************************/
	/* Reader Capabilities */
	/************************************************************************************/
	
	public final int RFID_READCAP_G2_SEL = 24;
	
	public final int RFID_READCAP_G2_SESSION = 25;
	
	public final int RFID_READCAP_G2_TARGET = 26;
	
	public final int RFID_READCAP_G2_START_Q = 27;
	
	/**
	 * The highest id in use. Ids 0 through 42 are each assigned once, which is why RFID_TOTAL_CAPS
	 * is 43. A new cap would take 43 and raise that count.
	 */
	public final int RFID_READCAP_G2_MEM_BANK_WORD_LEN = 42;  // used for mbword length and mask length
	
	
	/************************************************************************************/
	/* Device Capabilities */
	/************************************************************************************/
	public final int RFID_DEVCAP_IP_NAME			= 9;					// Name to use bind to the device
	public final int RFID_DEVCAP_IP_PORT			= 10;					// Port number to listen on
	public final int RFID_DEVCAP_VALID_ANTENNA_LIST			= 37;
	public final int RFID_DEVCAP_ANTENNA_GROUP		= 38;
	public final int RFID_DEVCAP_ANTENNA_SEQUENCE = 16;
	
	/************************************************************************************/
	public final int RFID_TOTAL_CAPS                 = 43;
	
	/**
	 * A non-static inner class, so each CapInfo holds its enclosing RFIDDefCaps. Outside code
	 * creates one as caps.new CapInfo(), and it is passed to RFID_GetCapInfo to be filled.
	 */
	public class CapInfo
	{
	              // sequential id of capability - just used for identification
      	public long			dwCapId = 0; 
	              // indicates whether or not the capability is supported
      	public boolean		bSupported = false;

	              // The data type id of the capability
      	public long			dwDataTypeId = 0;

	              // total size of the capabilty in bytes
      	public long			dwDataSize = 0;

            // Indicates the data container type, 0 if simple
      	public long			dwContainerId = 0;

	              // total size of data container in bytes
      	public long			dwContainerSize = 0;

            // number of items in the container if container is complex
      	public long			dwNumItems = 0;

             // constant string name of capability
       	public String		tszName = new String();;
	}
	
	/**
	 * One shared object per instance. getCapInfo returns it and getCapDefaultValue refills it, so
	 * a held reference changes on the next call of either.
	 */
	private CapInfo	CapInfo = null;
	
	public RFIDDefCaps() throws RFIDException
	{
		CapInfo = new CapInfo();
	}

	public CapInfo getCapInfo( int cap ) throws RFIDException
	{
		RFID_GetCapInfo( cap, CapInfo);
		
		return CapInfo;
	}
	
	/**
	 * Reads only one byte, so it suits caps whose current value fits in a byte. b[0] is read
	 * unsigned: a stored 0xFF returns 255.
	 */
	public long getCapCurrValue( long cap ) throws RFIDException
	{
		byte[] b = new byte[1]; // single byte value

		// we pass this array as container data, which is per the 
		// RFID_GetCapCurrValue() spec
		RFID_GetCapCurrValue(cap, 1, b.length, b);
		
		return b[0] & 0xFF;
	}

	/**
	 * A null byteValue throws NullPointerException before the native call. The array length is
	 * passed both as item id and as item size.
	 */
	public void setCapValue ( long cap, byte[] byteValue ) throws RFIDException
	{
		// we pass this array as container data, which is per the 
		// RFID_SetCapCurrValue() spec
		RFID_SetCapCurrValue(cap, byteValue.length, byteValue.length, byteValue);
	}
	
	/**
	 * Sizes the buffer from the cap's reported container size and takes the item count from the
	 * same query. This overwrites the shared CapInfo.
	 */
	public long getCapDefaultValue( long cap ) throws RFIDException
	{
		RFID_GetCapInfo( cap, CapInfo);
		// The long size is cast to int. A size of 0 gives an empty array, and b[0] below then
		// throws ArrayIndexOutOfBoundsException.
		byte[] b = new byte[(int)CapInfo.dwContainerSize];

		// we pass this array as container data, which is per the 
		// RFID_GetCapDfltValue() spec
		RFID_GetCapDfltValue(cap, CapInfo.dwNumItems, CapInfo.dwContainerSize, b);
		
		// Only the first byte is returned, unsigned as in getCapCurrValue.
		return b[0] & 0xFF;
	}
}
