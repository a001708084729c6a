package symbol;

/**
 * Holds the reader command codes, driver and engine status codes, and the tag, lock, select and
 * filter constants. The native entry points in RFIDNatives take these as plain ints.
 */
public class RFIDDefs 
{
	/**
	 * Command codes are bytes and are not contiguous. Numbers missing from this list, such as 11
	 * to 13 or 15, have no constant here.
	 */
	public static final byte RFID_GET_FW_VERSION = 0;
   public static final byte RFID_SET_READER_NUMBER = 1;
   public static final byte RFID_GET_READER_NUMBER = 2;
   public static final byte RFID_SET_BAUD_RATE = 3;
   public static final byte RFID_REBOOT = 4;
   public static final byte RFID_SET_IO_PORT_VALUE = 5;
   public static final byte RFID_GET_IO_PORT_VALUE = 6;
   public static final byte RFID_SET_ACTIVE_ANTENNA = 7;
   public static final byte RFID_GET_ACTIVE_ANTENNA = 8;
   public static final byte RFID_SET_RF_POWER = 9;
   public static final byte RFID_GET_RF_POWER = 10;
   public static final byte RFID_SUSPEND_READER = 14;
   public static final byte RFID_RESTORE_FACTORY_DEFAULTS = 16;
   public static final byte RFID_GET_READER_HW_INFO = 17;
   public static final byte RFID_GET_READER_MFNG_INFO = 18;
   public static final byte RFID_MANAGE_RESERVED_PARAMETERS = 19;
   public static final byte RFID_SET_TAG_MASK = 20;
   public static final byte RFID_GET_TAG_MASK = 21;
   public static final byte RFID_SET_RF_STATE = 26;
   public static final byte RFID_GET_RF_STATE = 27;
   public static final byte RFID_SET_ANTENNA_SEQUENCE = 28;
   public static final byte RFID_GET_ANTENNA_SEQUENCE = 29;
   public static final byte RFID_SLEEP = 32;
   public static final byte RFID_WAKE = 33;
   public static final byte RFID_PROGRAM_ROW = 35;
   public static final byte RFID_GET_TAG_ID = 36;

   public static final byte RFID_GET_RAW_TAG_ID_VERIFY = 61;
   public static final byte RFID_GET_RAW_TAG_ID_GL_SCROLL = 62;

   public static final byte RFID_INVENTORY = 64;
   /**
    * 65 and 66 already fit a signed byte, so the cast changes no value. A code above 127 would
    * need the cast and would then read back as negative.
    */
   public static final byte RFID_WAKE_N = (byte)65;
   public static final byte RFID_DIRECTED_LIST_CONTROL = (byte)66;
   public static final byte RFID_INVENTORY_DIAGNOSTIC = 78;
   public static final byte RFID_PROGRAM_TAG = 80;
   public static final byte RFID_ERASE_TAG = 81;
   public static final byte RFID_KILL_TAG = 82;
   public static final byte RFID_LOCK_TAG = 83;

	// No command response; version, etc.
	public static final int RFID_ENTER_BOOTLOADER = 0xd1;
	/**
	 * These two are int, unlike the byte commands above, because 0xd1 and 0xd2 (209 and 210)
	 * exceed 127. Cast to byte they would become -47 and -46.
	 */
	public static final int RFID_FIRMWARE_UPLOAD_LINE = 0xd2;
	
	/**
	 * Driver status codes run from 0x0 to 0x1A and engine codes start at 0x81, so the two ranges
	 * never overlap. Any value of 0x81 or more is an engine code.
	 */
	public static final int RFID_SUCCESS = 0x0,
   	// open failure
		RFID_PORT_OPEN_ERROR = 0x1,		RFID_PARAM_ERROR = 0x2,
		RFID_CRC_ERROR = 0x3,			RFID_CANNOT_ALLOC_MEM = 0x4,
		RFID_PORT_WRITE_ERROR = 0x5,
		RFID_PORT_READ_ERROR = 0x6,
		RFID_UNKNOWN_ERROR = 0x7; 
	// command specific errors
	public static final int RFID_MAX_TAGS_EXCEEDED = 0x8,
		RFID_COMMAND_TIMEOUT = 0x9,
		RFID_UPLOADOK = 0xa,
		RFID_UPLOADEND = 0xb,
		RFID_ENGINE_BUSY = 0xc,
		RFID_PORT_NOT_OPEN = 0xd,
		RFID_UNKNOWN_COMM_TYPE = 0xe,
		RFID_BUFFER_TO_SMALL = 0xf,
		RFID_FIND_COMPLETE = 0x10,
		RFID_INVALID_HANDLE = 0x11,
		RFID_NO_DEVICE_POWER = 0x12,
		RFID_INVALID_FLASHFILE = 0x13, 
		RFID_CAPNOTSUPPORTED = 0x14,
		RFID_CAPREADONLY = 0x15,
		RFID_TAG_DETECTED = 0x16,
		RFID_TAGTYPE_DISABLED = 0x17,
		RFID_TAGTYPE_NOSUPPORT = 0x18,
		RFID_FILTER_EXISTS = 0x19,
		RFID_FILTER_DOES_NOT_EXIST = 0x1A;
	// end RFID driver specific errors.

	// Now the reader specific errors from the Engine: flatten range <=0x0F freed up.
	public static final int RFID_CMD_UNKLEN = 0x81,
		RFID_CMD_UNKVAL = 0x82,
		RFID_CMD_UNKCMD = 0x83,
		RFID_CMD_UNKTAGCMD = 0x84,
		RFID_CMD_OVERERR = 0x85,
		RFID_CMD_NOTAG = 0x86,
		RFID_CMD_ERASEFAIL = 0x87,
		RFID_CMD_PROGFAIL = 0x88,
		RFID_CMD_TAGLOCK = 0x89,
		RFID_CMD_KILLFAIL = 0x8a,
		RFID_CMD_LOCKFAIL = 0x8b,
		RFID_CMD_DATASIZE = 0x8c,
		RFID_CMD_HWERR = 0x8d,
		RFID_CMD_LISTFULL = 0x8e,
		RFID_CMD_UPLOADERR = 0x8f,
		RFID_CMD_UPLOADINVALID = 0x90,
		RFID_CMD_UPLOADCRC = 0x91,

		// **** G2 Engine Error codes *******

		// The following are new responses to the RFID_GEN2_ACCESS command with sub cmd 0x01
		RFID_CMD_GEN2_ACCESS_TAG_LOST = 0x92,
		RFID_CMD_GEN2_ACCESS_RESP_CRC = 0x93,
		RFID_CMD_GEN2_WRITE_NOT_VERIFIED = 0x94,
		RFID_CMD_GEN2_WRITE_ERASE_ERROR = 0x95,
		RFID_CMD_GEN2_WRITE_LOCK_ERROR = 0x96,
		// The following were discontinued(not used in firmware)
		RFID_CMD_GEN2_TAG_ERROR_OTHER = 0x97,
		RFID_CMD_GEN2_TAG_ERROR_MEM_OVERRUN  = 0x98,
		RFID_CMD_GEN2_TAG_ERROR_MEM_LOCKED = 0x99,
		RFID_CMD_GEN2_TAG_ERROR_LACK_POWER = 0x9a,
		RFID_CMD_GEN2_TAG_ERROR_NON_SPECIFIC = 0x9b,
		// The following is a response to the RFID_GEN2_SELECT_RECORD_LIST_CTRL command with sub cmd 0x01
		RFID_CMD_GEN2_SELECT_RECORDS_FULL  = 0x9c,
		RFID_CMD_GEN2_NO_SELECT_RECORD = 0xA2,
		RFID_CMD_GEN2_REMOVE_SELECT_RECORD_FAIL  = 0xa3;

	// Codes set in the progress command of RFIDAPIProgressCallback
	public static final int RFIDAPI_FIRMWARE_DOWNLOAD_PERCENT = 1,	// lparam is a percentage.
		RFIDAPI_FIRMWARE_DOWNLOAD_COMPLETE = 2,
		RFIDAPI_FIRMWARE_DOWNLOAD_FAILED = 3,
		RFIDAPI_FIRMWARE_DOWNLOAD_DONE = 4;	

	/**
	 * These reuse 0 to 4, the same values as RFID_SUCCESS through RFID_CANNOT_ALLOC_MEM. Compare a
	 * result only against the group it came from. 0xFF is 255, or -1 if narrowed to a byte.
	 */
	public static final int RFID_GETTAG_OK = 0x0,
		RFID_GETTAG_NOTAG = 0x1,
		RFID_GETTAG_COLLISION = 0x2,
		RFID_GETTAG_CRCERROR = 0x3,
		RFID_GETTAG_ERASED = 0x4,
		RFID_GETTAG_ERROR = 0xFF;

	//================================= Tag definition
	public static final int RFID_MAX_TAGS = 200,
		RFID_MAX_TAG_ID_LENGTH = 16;
	
	/**
	 * Tag types are numbered 0 to 5 without gaps.
	 */
	public static final int RFID_TAG_TYPE_OTHER = 0x00,
		RFID_TAG_TYPE_EPC_CLASS0 = 0x01,
		RFID_TAG_TYPE_EPC_CLASS0PLUS = 0x02,
		RFID_TAG_TYPE_EPC_CLASS1 = 0x03,
		RFID_TAG_TYPE_EPC_CLASSG2 = 0x04,
		RFID_TAG_TYPE_EPC_CLASS0ZUMA = 0x05;
	/**
	 * Must equal the highest tag type above. Adding a type means raising this as well.
	 */
	public static final int RFID_TAG_TYPE_MAXINDEX = 0x05;
	
	/**
	 * 5 + 15 = 20, which still fits as a bit position in an int.
	 */
	public static final int RFID_TAG_TYPE_MAX = (RFID_TAG_TYPE_MAXINDEX + 15);  // Used for bitflags
	
	/************ Class 0 Section *******************/
	public static final class Class0Tags
	{
		public static final class Singulation
		{
			public static final int ID0 = 0,
				ID1 = 1,
				ID2 = 2;
		}
	}

	/************ Class 1 Section *******************/
	public static final int RFID_ANTENNA_SEQUENCE_LENGTH = 64;
	
	/**
	 * Upper bound used wherever antennas are counted.
	 */
	public static final int MAX_NUMBER_ANTENNA = 8;
	/**
	 * RFID_READER_TYPE_NONE and RFID_READER_TYPE_A_CLASS1_1 are repeated in ReaderType with the
	 * same values. Change both together.
	 */
	public static final int RFID_CAPS_VERSION = 1,
		RFID_READER_TYPE_NONE = 0,
		RFID_READER_TYPE_A_CLASS1_1 = 1,
		RFID_API_VERSION_STRING_LENGTH = 20,
		RFID_FIRMWARE_VERSION_STRING_LENGTH = 20,
		RFID_FIRMWARE_MFGDATECODE_LENGTH = 20,
		RFID_FIRMWARE_SERIALINFO_LENGTH = 20,
		RFID_STATS_VERSION = 2;
	
	public static final class ReaderType
	{
		/**
		 * Reader types run from 0 to 9 without gaps.
		 */
		public static final int RFID_READER_TYPE_NONE = 0,
			RFID_READER_TYPE_A_CLASS1_1 = 1,
			RFID_READER_TYPE_CLASS0_1 = 2,
			RFID_READER_TYPE_CLASS01_1 = 3,
			RFID_READER_TYPE_XR400 = 4,
			RFID_READER_TYPE_MR400_9060 = 5,
			RFID_READER_TYPE_MPR_9090 = 6,
			RFID_READER_TYPE_MR400_9090 = 7,
			RFID_READER_TYPE_MPR_RD5000 = 8,
			RFID_READER_TYPE_MR400_RD5000 = 9;
	}

	public static final class ModuleType
	{
		/**
		 * Values are not in declaration order: 8 and 9 follow 4 to 7. Every value from 0 to 9 is
		 * taken, so a new module needs 10 or more.
		 */
		public static final int RFIDMODULE_UNKNOWN = 0,
			RFIDMODULE_ALIEN = 1,
			RFIDMODULE_WJ_UNKNOWN = 2,
			RFIDMODULE_WJ_MPR_7100 = 3,
			RFIDMODULE_WJ_WJR_7100 = 8,
			RFIDMODULE_WJ_WJR_7180 = 9,
			RFIDMODULE_MATRICS_UNKNOWN = 4,
			RFIDMODULE_MATRICS_MR100 = 5,
			RFIDMODULE_MATRICS_MR400 = 6,
			RFIDMODULE_MATRICS_XR400 = 7;
	}

	public static final class Actions
	{
		public static final class Gen2LockOptions
		{
			/**
			 * Each option is a distinct power of two, so options combine with bitwise OR. All of
			 * them together give 0xFF.
			 */
			public static final int None = 0,				// power up is locked by default
				PermaLockAfterWrite = 0x1,	// By default locking is done to Permanent-Perm/PWd mode.
				UsePermaLockBit = 0x2,		// Ignored if PermaLockBit set.
				PWDWriteAfterWrite = 0x4,		// By default locking is  Perm/PWD mode.
				UsePWDWriteBit = 0x8,			// Ignored if PWD write or Unlock
				PermaLockBank2AfterWrite = 0x10,
				UsePermaLockBit2 = 0x20,		// Ignored if PermaLockBit set.
				PWDWriteBank2AfterWrite = 0x40,
				UsePWDWriteBit2 = 0x80;		// Ignored if PWD write or Unlock
		}

		public static final class Gen2LockMask
		{
			/**
			 * Ten single-bit flags from 0x1 to 0x200, a Perm and a PWD bit for each area. All set
			 * gives 0x3FF.
			 */
			public static final int None = 0,	// Marks all this stuff off.
				UserPerm = 0x1,
			 	UserPWD = 0x2,
			 	TIDPerm = 	0x4,
				TIDPWD = 0x8,
				EPCPerm = 0x10,
				EPCPWD = 0x20,
				AccessPWDPerm = 0x40,
				AccessPWDPWD = 0x80,
				KillPWDPerm = 0x100,
				KillPWDPWD = 0x200;
		}	
		public static final class Gen2LockAction {
			/**
			 * Uses the same bit positions as Gen2LockMask. The two are passed as separate ints to
			 * nRFID_LockTag and nRFID_KillTag.
			 */
			public static final int None = 0,					// Nothing happens
				UserPerm = 0x1,
			 	UserPWD = 0x2,
			 	TIDPerm = 	0x4,
				TIDPWD = 0x8,
				EPCPerm = 0x10,
				EPCPWD = 0x20,
				AccessPWDPerm = 0x40,
				AccessPWDPWD = 0x80,
				KillPWDPerm = 0x100,
				KillPWDPWD = 0x200; 
		}
		public static final class Gen2LockActionSettings {
			// Definitions that are to be used along with the lock action types above.
			// This gives the specifics of each lock type.
			public static final int
			 	RFID_GEN2_RDWRT_OPEN_OR_SECURED = 0,  			// Open if secured, 
			 	RFID_GEN2_RDWRT_ALWAYS_OPEN_OR_SECURE_NVRLOCK = 0x100,  // On lock completely locks but not possible to lock secured MEM BANKS
				RFID_GEN2_RDWRT_SECURE_ONLY = 0x200,
				RFID_GEN2_READ_MEM_NO_RDWRT_PSWD = 0x300; 
		}
		public static final class Gen2SelectAction {
			// These are the action values from and to, for use in the pack below. 
			public static final int RFID_GEN2_SELECT_INV_A_NOT_INV_B = 0,	 	//0				/* Assert SL, NOT Deassert */
				RFID_GEN2_SELECT_ASRT_SL_NOT_DSRT_SL = 0,  
				RFID_GEN2_SELECT_INV_A = 1,							//1   			/* Assert SL, NOP */
				RFID_GEN2_SELECT_ASRT_SL = 1,							//1     		/* Assert SL, NOP */
				RFID_GEN2_SELECT_NOT_INV_B = 2,							//2      	/*NOP, Deassert SL*/
				RFID_GEN2_SELECT_NOT_DSRT_SL = 2,						//2      	/*NOP, Deassert SL*/
				RFID_GEN2_SELECT_INV_A2BB2A_NOT_INV_A = 3,				// (INV), NOP
				RFID_GEN2_SELECT_NEG_SL_NOT_ASRT_SL = 3,				// (INV), NOP
				RFID_GEN2_SELECT_INV_B_NOT_INV_A = 4,					//4      	/*DeassertSL, AssertSL*/
				RFID_GEN2_SELECT_DSRT_SL_NOT_ASRT_SL = 4,			//4      	/*DeassertSL, AssertSL*/
				RFID_GEN2_SELECT_INV_B = 5,							// 5     		/* Deassert SL, NOP */
				RFID_GEN2_SELECT_DSRT_SL = 5, 							// 5     		/* Deassert SL, NOP */
				RFID_GEN2_SELECT_NOT_INV_A = 6,							//6      	/*NOP, AssertSL*/	
				RFID_GEN2_SELECT_NOT_ASRT_SL = 6,						//6      	/*NOP, AssertSL*/
				RFID_GEN2_SELECT_NOT_INV_A2BB2A = 7,					// (INV), NOP
				RFID_GEN2_SELECT_NOT_NEG_SL = 7;						// (INV), NOP

		}
	}

	public static final class Gen2Tags
	{
		public static final class SelectFlag
		{
			/**
			 * Value 1 has no constant here.
			 */
			public static final int IgnoreSL = 0,		// Select(alt=0)/deselect(alt=1) tags.
				SLNotSet = 2, 					// None or ~SL			
				SLSet = 3;						// SL or ~SL 
		}

		public static final class Session
		{
			/**
			 * These equal the first four SelectTarget values, 0 to 3. SelectTarget adds 4 for the
			 * SL flag.
			 */
			public static final int S0 = 0, 	
				S1 = 1,    	
				S2 = 2,   
				S3 = 3;					
		}

		public static final class Target
		{
			public static final int FlagA = 0, FlagB = 1;
		}

		public static final class MemBank
		{
			public static final int Reserved = 0,
			EPC = 1,
			TID = 2,
			User = 3;
		}

		public static final class MemOffset
		{
			/**
			 * Counted in 16-bit words as in EPC Gen2. The kill password fills words 0 and 1 (32
			 * bits), so the access password starts at word 2.
			 */
			public static final int KillPassword = 0,
			AccessPassword = 2;
		}

		public static final class SelectTarget
		{
			public static final int  RFID_GEN2_SELECT_MOD_S0_INV = 0, //0
				RFID_GEN2_SELECT_MOD_S1_INV = 1, //1
				RFID_GEN2_SELECT_MOD_S2_INV = 2, //2
				RFID_GEN2_SELECT_MOD_S3_INV = 3, //3
				RFID_GEN2_SELECT_MOD_SL_FLAG = 4;
		}
	}

	public static final class Parameters
	{
		public static final class ReadMode
		{
			public static final int RFID_READCAP_READMODE_ONDEMAND = 0,
				RFID_READCAP_READMODE_AUTONOMOUS = 1;		// For ClassG2
		}
	}

	public static final class Class1Tags {

		public static final class ReadMethod {
			public static final int RFID_READCAP_C1_READMETHOD_TWALK = 0,
				RFID_READCAP_C1_READMETHOD_MSCROLL = 1;		// For ClassG2
		}
	}

	public static final class FilterOptions {
		/**
		 * 0 and 1 apply when a tag matches. 2 and 3 say what to do when it does not.
		 */
		public static final int RFID_FILTER_OPTION_PASS = 0,
		RFID_FILTER_OPTION_DROP = 1,

		// if no match, what to do
		RFID_FILTER_OPTION_NOMATCH_PASS = 2,
		RFID_FILTER_OPTION_NOMATCH_DROP = 3;
	}

}
