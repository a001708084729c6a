/*
 * Groups the library's integer constants into nested final classes that act only as namespaces,
 * read as FusionConstants.Group.NAME. Config and the other classes here pass these values to
 * FusionInterface and compare against them. FusionAccessType picks the mode Config opens with,
 * VersionExComponentId selects what a version query returns, and StatusCodes supplies the codes
 * carried by FusionException. Status codes fall in two ranges, one starting at 65536 and one at
 * 1048576, so values from the two groups never overlap.
 */
package com.symbol.fusion;

public final class FusionConstants
{
	/**
	 * These non-static inner classes may hold static fields because each one is a compile-time
	 * constant, so no instance of any nested class is ever needed to read them.
	 */
	public final class LockOperation
	{
		public static final int LOCK = 0;
		public static final int UNLOCK = 1;
	}
	public final class FileFormat
	{
		public static final int REG_FILE = 0;
		public static final int XML_FILE = 1;		
	}
	/**
	 * Config's constructor passes GET_ALL (0), and Version's radio driver fallback asks for
	 * WLAN1_DRIVER (17) through VersionEx.getExtendedInfo. The header-only value is the only
	 * negative one.
	 */
	public final class VersionExComponentId
	{
		// Get the version using the header information
		public static final int GET_HEADER_ONLY = -1;
        // Get all components
		public static final int GET_ALL = 0;
        // Individual components
		public static final int MAIN = 1;
		/**
		 * Individual component ids run without gaps from MAIN at 1 through CERTMANAGE at 29, so a
		 * component added after the last one would take 30.
		 */
		public static final int MAIN_COPYRIGHT = 2;
		public static final int MAIN_PARTNO = 3;
		public static final int MAIN_DEVICE = 4;
		public static final int MAIN_CUSTOMER = 5;
		public static final int WCLAUNCH = 6;
		public static final int WCSTATUS = 7;
		public static final int WCDIAG = 8;
		public static final int WCCONFIGED = 9;
		public static final int WCSAPI = 10;
		public static final int WCSRV = 11;
		public static final int LOGIN_SRV = 12;
		public static final int PUBLIC_API = 13;
		public static final int WLAN1_MODEL = 14;
		public static final int WLAN1_INFO = 15;
		public static final int WLAN1_PARTNO = 16;
		public static final int WLAN1_DRIVER = 17;
		public static final int WLAN1_MAC = 18;
		public static final int DEVICE_MODEL = 19;
		public static final int DEVICE_PARTNO = 20;
		public static final int DEVICE_SERIAL = 21;
		public static final int OS_TYPE = 22;
		public static final int OS_BASE = 23;
		public static final int OS_OEM = 24;
        // Get interface information
		public static final int INTERFACE = 25;
		public static final int INTERFACE_INFO = 26;
		public static final int WLAN1_FW = 27;
		public static final int PACSTORESER_SRV = 28;
		public static final int CERTMANAGE = 29;
	}
	public final class BuildType
	{
	   	public static final int TEST = 0;
	   	public static final int RELEASE = 1;
	}
	/**
	 * Codes carried by FusionException. Config and the objects it creates throw
	 * SMDK_ERROR_OBJECT_INVALID once disposed, and Config.getFusionHandle throws SMDK_FAILURE.
	 */
	public final class StatusCodes
	{
		/**
		 * 65536 is 2 to the 16th. Every code in this first group is this base plus an offset; for
		 * example, FINTRF_FAPI_FAILURE is 65536 + 6 = 65542.
		 */
		public static final int LOWER_FINTRF_ERROR_LIMIT = 65536;
		/**
		 * Success uses the base itself with offset 0, and the error codes below start at offset 1.
		 */
		public static final int FINTRF_SUCCESS = LOWER_FINTRF_ERROR_LIMIT;
		/**
		 * Offsets 1 through 46 follow one another with no gaps.
		 */
		public static final int FINTRF_FAPI_ERROR_FUSION_API_HANDLE_INVALID = LOWER_FINTRF_ERROR_LIMIT + 1;
		public static final int FINTRF_FAPI_ERROR_COMM_MODE_IN_USE  = LOWER_FINTRF_ERROR_LIMIT + 2;
		public static final int FINTRF_FAPI_ERROR_STAT_MODE_LIMIT   = LOWER_FINTRF_ERROR_LIMIT + 3;
		public static final int FINTRF_FAPI_ERROR_MEMORY_ALLOCATION = LOWER_FINTRF_ERROR_LIMIT + 4;
		public static final int FINTRF_FAPI_ERROR_INVALID_ACCESS_TYPE = LOWER_FINTRF_ERROR_LIMIT + 5;
		public static final int FINTRF_FAPI_FAILURE = LOWER_FINTRF_ERROR_LIMIT + 6;
		public static final int FINTRF_FAPI_ERROR_TEXT_LEN = LOWER_FINTRF_ERROR_LIMIT + 7;
		public static final int FINTRF_ERROR_FUSION_PUBLIC_DLL_LOAD_FAILED = LOWER_FINTRF_ERROR_LIMIT + 8;
		public static final int FINTRF_ERROR_FUSION_PUBLIC_DLL_UNLOAD_FAILED = LOWER_FINTRF_ERROR_LIMIT + 9;
		public static final int FINTRF_ERROR_PTR_OPENFUSIONAPI_NULL = LOWER_FINTRF_ERROR_LIMIT + 10;
		public static final int FINTRF_ERROR_PTR_CLOSEFUSIONAPI_NULL = LOWER_FINTRF_ERROR_LIMIT + 11;
		public static final int FINTRF_ERROR_PTR_COMMANDFUSIONAPI_NULL = LOWER_FINTRF_ERROR_LIMIT + 12;
		public static final int FINTRF_ERROR_VERSION_NEWER = LOWER_FINTRF_ERROR_LIMIT + 13;
		public static final int FINTRF_ERROR_VERSION_OLDER = LOWER_FINTRF_ERROR_LIMIT + 14;
		public static final int FINTRF_ERROR_VERSION_FORMAT = LOWER_FINTRF_ERROR_LIMIT + 15;
		public static final int FINTRF_ERROR_INVAILD_AUTHENTICATION_SUBTYPE = LOWER_FINTRF_ERROR_LIMIT + 16;
		public static final int FINTRF_ERROR_INVAILD_ENCRYPTION_TYPE = LOWER_FINTRF_ERROR_LIMIT + 17;
		public static final int FINTRF_ERROR_INVAILD_SERVER_CERTIFICATE_TYPE = LOWER_FINTRF_ERROR_LIMIT + 18;
		public static final int FINTRF_ERROR_INVAILD_USER_CERTIFICATE_TYPE = LOWER_FINTRF_ERROR_LIMIT + 19;
		public static final int FINTRF_ERROR_NULL_ARGUMENT_NOT_ALLOWED = LOWER_FINTRF_ERROR_LIMIT + 20;
		public static final int FINTRF_ERROR_INVALID_POWER_STATE = LOWER_FINTRF_ERROR_LIMIT + 21;
		public static final int FINTRF_ERROR_TEXT_LEN_INSUFFICIENT = LOWER_FINTRF_ERROR_LIMIT + 22;
		public static final int FINTRF_ERROR_PROFILEID_NULL = LOWER_FINTRF_ERROR_LIMIT + 23;
		public static final int FINTRF_ERROR_PROFILEID_LENGTH_EXCEEDED = LOWER_FINTRF_ERROR_LIMIT + 24;
		public static final int FINTRF_ERROR_FILENAME_NULL = LOWER_FINTRF_ERROR_LIMIT + 25;
		public static final int FINTRF_ERROR_PROFILE_LIST_REF_NULL = LOWER_FINTRF_ERROR_LIMIT + 26;
		public static final int FINTRF_ERROR_ADAPTER_LIST_REF_NULL = LOWER_FINTRF_ERROR_LIMIT + 27;
		public static final int FINTRF_ERROR_VERSION_LIST_REF_NULL = LOWER_FINTRF_ERROR_LIMIT + 28;
		public static final int FINTRF_ERROR_DWORD_REF_NULL = LOWER_FINTRF_ERROR_LIMIT  + 29;
		public static final int FINTRF_ERROR_STRUCT_REF_NULL = LOWER_FINTRF_ERROR_LIMIT+ 30;
		public static final int FINTRF_ERROR_TCHAR_REF_NULL = LOWER_FINTRF_ERROR_LIMIT+ 31;
		public static final int FINTRF_ERROR_VERSION_STRING_NOT_FOUND = LOWER_FINTRF_ERROR_LIMIT  + 32;
		public static final int FINTRF_ERROR_OLDER_FUSION_BULID_VERSION = LOWER_FINTRF_ERROR_LIMIT  + 33;
		public static final int FINTRF_ERROR_IEEE8021X_CREDSETTINGS_DOMAIN_LENGTH_HIGHER_THAN_64 = LOWER_FINTRF_ERROR_LIMIT + 34;
		public static final int FINTRF_ERROR_IEEE8021X_CREDSETTINGS_IDENTITY_LENGTH_HIGHER_THAN_64 = LOWER_FINTRF_ERROR_LIMIT + 35;
		public static final int FINTRF_ERROR_USERCREDS_DOMAIN_LENGTH_HIGHER_THAN_64 = LOWER_FINTRF_ERROR_LIMIT + 36;
		public static final int FINTRF_ERROR_USERCREDS_IDENTITY_LENGTH_HIGHER_THAN_64 = LOWER_FINTRF_ERROR_LIMIT + 37;
		public static final int FINTRF_ERROR_USERCREDS_PASSWORD_LENGTH_HIGHER_THAN_64 = LOWER_FINTRF_ERROR_LIMIT + 38;
		public static final int FINTRF_ERROR_WEP_PASSPHRASE_LENGTH_HIGHER_THAN_32 = LOWER_FINTRF_ERROR_LIMIT + 39;
		public static final int FINTRF_ERROR_NPCS_RADIO_DISABLE = LOWER_FINTRF_ERROR_LIMIT + 40;
		public static final int FINTRF_ERROR_MISSING_SECURITY_TYPE = LOWER_FINTRF_ERROR_LIMIT + 41;
		public static final int FINTRF_ERROR_INVALID_USAGE_CCKM_WITH_CCXFLAGS = LOWER_FINTRF_ERROR_LIMIT + 42;
		public static final int FINTRF_ERROR_BUFFER_EXCEED = LOWER_FINTRF_ERROR_LIMIT + 43;
		public static final int FINTRF_ERROR_AC_PASSWORD_LENGTH_HIGHER_THAN_64 = LOWER_FINTRF_ERROR_LIMIT + 44;
		public static final int FINTRF_ERROR_REF_NULL = LOWER_FINTRF_ERROR_LIMIT + 45;
		public static final int FINTRF_ERROR_USERCERTIFICATE_HASH_LENGTH_HIGHER_THAN_65 = LOWER_FINTRF_ERROR_LIMIT + 46;
		/**
		 * The last two codes jump to offsets 254 and 255 (65790 and 65791), leaving 47 to 253
		 * free, so the whole group fits between 65536 and 65791.
		 */
		public static final int FINTRF_ERROR_NOT_SUPPORTED = LOWER_FINTRF_ERROR_LIMIT + 254;
		public static final int FINTRF_ERROR = LOWER_FINTRF_ERROR_LIMIT + 255;
		
		/**
		 * 1048576 is 2 to the 20th, far above the top of the first group at 65791, so the two
		 * groups cannot collide.
		 */
		public static final int LOWER_SMDK_ERROR_LIMIT = 1048576;
		public static final int SMDK_ERROR_NOT_OPEN = LOWER_SMDK_ERROR_LIMIT + 1; // 1048577
		public static final int SMDK_ERROR_INITIALIZATION_FAILURE = LOWER_SMDK_ERROR_LIMIT + 2; // 1048578
		public static final int SMDK_ERROR_INVALID_DATA_PROVIDED = LOWER_SMDK_ERROR_LIMIT + 3; // 1048579
		public static final int  SMDK_FAILURE = LOWER_SMDK_ERROR_LIMIT + 4 ; // 1048580
		public static final int  SMDK_ERROR_PROFILE_INVALID = LOWER_SMDK_ERROR_LIMIT + 5 ; // 1048581
		/**
		 * Thrown by the disposed checks in Config, Diagnostics and Version through
		 * Config.throwFusionException, which looks up the message text for this code.
		 */
		public static final int SMDK_ERROR_OBJECT_INVALID = LOWER_SMDK_ERROR_LIMIT + 6; // 1048582
		
	}
	
	/**
	 * Config passes the chosen mode to FusionInterface.open and close, and its no-argument
	 * constructor uses COMMAND_MODE.
	 */
	public final class FusionAccessType 
	{
	
		public static final int COMMAND_MODE = 0;
		public static final int STATISTICS_MODE = 1;				
		
	}
	/**
	 * The adapter and profile type groups each define only WLAN, both as 0.
	 */
	public final class AdapterType 
	{
	
		public static final int WLAN = 0;		
		
	}
	public final class ProfileType 
	{
	
		public static final int WLAN = 0;		
		
	}	
}
