package symbol;

/** The ScanConstants class defines constants used in ScanParms, ScanReaderParams, and ScanReaderSpecific objects. 
The following abbreviations are used in the function descriptions:
<ul><li>nRP: nResultParm</li>
<li>nV: nValue</li>
<li>nRV: nResultValue</li>
<li>sdmParams: SDM Parameters</li>
<li>E: ERROR</li>
<li>W: WARNING</li></ul>
*/
public final class  ScanConstants 
{ 
	/**
	 * Allows the setting or getting of the current scanner type (Laser, Imager, or Contact).
	 * <p> Platform - valid on all platforms. </p>
	 * <p> Type - Reader Param - Unsigned char</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> LASER - The laser scanner type</li>
	 * <li> CONTACT - The contact scanner type</li>
	 * <li> IMAGER - The imager scanner type</li>
	 * </ol>*/
	public final class ScanReaderType  
	{ 
		/**
		 * These are compile-time constants that callers inline, so a changed value only takes
		 * effect once callers are recompiled. LASER (0) is also the starting readerType in
		 * ScanReaderParams.
		 */
		public static final int LASER   = 0x00; 
		public static final int CONTACT = 0x01;
		public static final int IMAGER  = 0x02;
	}; 

	/**
	 * Controls the reticle and power management for the laser and imager scanner.
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Type - Reader Specific - Unsigned char</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> NONE - Turn off raster mode</li>
	 * <li> OPEN_ALWAYS - Turn on raster mode, always on</li>
	 * <li> SMART - Smart raster mode - use reticle trigger activate raster mode</li>
	 * </ol>*/
	public final class RasterMode  
	{ 
		/**
		 * NONE (0) is the starting rasterMode in ScanLaserSpecific.
		 */
		public static final int NONE = 0x00; 
		public static final int OPEN_ALWAYS = 0x01;
		public static final int SMART = 0x02; 
	}; 

	/**
	 * Selects normal or composite DBP mode.
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Type - Reader Specific - Unsigned char</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> NORMAL</li>
	 * <li> COMPOSITE</li>
	 * </ol>*/
	public final class DbpMode  
	{ 
		/**
		 * NORMAL (0) is the starting dbpMode in ScanLaserSpecific.
		 */
		public static final int NORMAL = 0x00; 
		public static final int COMPOSITE = 0x01; 
	}; 

	/**
	 * Allows to setting or getting the focus mode.
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Type - Reader Specific - Unsigned char</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> FIXED</li>
	 * <li> AUTO</li>
	 * </ol>*/
	public final class FocusMode
	{ 
		/**
		 * Names repeat across these classes with different values. AUTO is 1 here, 0 in
		 * IlluminationMode and 2 in Inverse1DMode, so always qualify a name with its class. AUTO
		 * is the starting imager focus mode.
		 */
		public static final int FIXED = 0x00; 
		public static final int AUTO = 0x01; 
	}; 

	/**
	 * Sets or gets the focus position in FIXED focus mode. 
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Type - Reader Specific - Unsigned char</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> FAR</li>
	 * <li> NEAR</li>
	 * </ol>*/
	public final class FocusPosition
	{ 
		/**
		 * The position only matters in FIXED focus mode. NEAR (1) is the imager's starting value.
		 */
		public static final int FAR = 0x00; 
		public static final int NEAR = 0x01; 
	}; 

	/**
	 * Enables and disables the imager and laser DPM decoding capabilities.
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Type - Reader Params - Unsigned char</p>
	 * <p> Options: </p>
	 * <ol>
	 * <li> ENABLED</li>
	 * <li> DISABLED</li>
	 * </ol>*/
	public final class DpmMode
	{ 
		/**
		 * ENABLED is listed first but is 1. DISABLED is 0 and is the imager's starting value.
		 */
		public static final int ENABLED = 0x01; 
		public static final int DISABLED = 0x00; 
	}; 

	/**
	 * Set or get the illumination mode.
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Type - Reader Specific - Unsigned char</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> AUTO - Turn the illumination on or off based on lighting conditions</li>
	 * <li> ALWAYS_OFF - Turn the illumination off</li>
	 * <li> ALWAYS_ON - Turn the illumination on</li>
	 * </ol>*/
	public final class IlluminationMode
	{ 
		/**
		 * AUTO is 0 here, unlike FocusMode.AUTO, and is the imager's starting illumination mode.
		 */
		public static final int AUTO = 0x00; 
		public static final int ALWAYS_OFF = 0x01; 
		public static final int ALWAYS_ON = 0x02; 
	}; 

	/**
	 * Allows the enabling or disabling of inverse 1D codes.
	 * <p> Platform - Use to control laser and imager inverse 1D decoding.</p>  
	 * <p> Type - Reader Specific - Unsigned char</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> DISABLE - Disable inverse 1D code decoding</li>
	 * <li> ENABLE - Enable inverse 1D code decoding</li>
	 * <li> AUTO - Automatically enable or disable inverse 1D code decoding depending on voltage used for the light source are selection</li>
	 * </ol>*/
	public final class Inverse1DMode 
	{ 
		/**
		 * These names are DISABLE and ENABLE, not DISABLED and ENABLED as in DpmMode. DISABLE (0)
		 * is the imager's starting value.
		 */
		public static final int DISABLE = 0x00; 
		public static final int ENABLE = 0x01; 
		public static final int AUTO = 0x02; 
	}; 

	/**
	 * Sets or gets the imager specific picklist mode. There are two ways to enable 
	 * picklist decoding with the imager. "Cancel" mode holds the trigger and aims and decodes the 
	 * barcode.
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Type - Reader Specific - Unsigned char</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> DISABLE - No picklist mode (PickList mode off).</li>
	 * <li> HARDWARE_RETICLE - Centering validation utilizing the hardware reticle.</li>
	 * <li> SOFTWARE_RETICLE - Centering validation utilizing the software reticle.</li>
	 * </ol>*/
	public final class PicklistModeEx
	{ 
		/**
		 * DISABLE (0) is the imager's starting value. The boolean picklistMode in
		 * ScanImagerSpecific is stored separately from this.
		 */
		public static final int DISABLE = 0x00; 
		public static final int HARDWARE_RETICLE = 0x01; 
		public static final int SOFTWARE_RETICLE = 0x02; 
	}; 

	/**
	 * Sets or gets the imager viewfinder feedback. 
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Type - Reader Specific - Unsigned char</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> DISABLED</li>
	 * <li> ENABLED</li>
	 * <li> RETICLE</li>
	 * </ol>*/
	public final class ViewfinderFeedback 
	{ 
		/**
		 * DISABLED (0) is the imager's starting feedback mode.
		 */
		public static final int DISABLED = 0x00; 
		public static final int ENABLED = 0x01; 
		public static final int RETICLE = 0x02; 
	}; 

	/**
	 * Enables or disables the viewfinder-modes
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Type - Reader Specific - Unsigned char</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> DISABLED</li>
	 * <li> ENABLED</li>
	 * <li> STATIC_RETICLE</li>
	 * <li> DYNAMIC_RETICLE</li>
	 * </ol>*/
	public final class ViewfinderMode
	{ 
		/**
		 * Values run 0 to 3 without gaps. DISABLED is the imager's starting mode.
		 */
		public static final int DISABLED = 0x00; 
		public static final int ENABLED = 0x01; 
		public static final int STATIC_RETICLE = 0x02; 
		public static final int DYNAMIC_RETICLE = 0x03; 
	}; 

	/**
	 * Used to sets or get imager and laser aimative.
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Type - Reader Specific - Unsigned char</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> NONE - Turn aiming off.</li>
	 * <li> DOT - Use a dot as the aiming pattern.</li>
	 * <li> SLAB - Use a slab as the aiming pattern.</li>
	 * <li> RETICLE - Use the full aiming reticle.</li>
	 * </ol>*/
	public final class AimMode
	{ 
		/**
		 * NONE (0) is the starting aimMode for both laser and imager settings.
		 */
		public static final int NONE = 0x00; 
		public static final int DOT = 0x01; 
		public static final int SLAB = 0x02; 
		public static final int RETICLE = 0x03; 
	}; 

	/**
	 * 	Used to set or get the mode for aiming (not available for imager currently).
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Type -  Reader Specific - Unsigned char</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> TRIGGER - Aiming trigger control off.</li>
	 * <li> TIMED_HOLD - Timed hold - hold trigger to enable aiming for the time frame set in aimDuration, then automatically disable.</li>
	 * <li> TIMED_RELEASE - Timed release - enables aiming for the time frame set in aimDuration after trigger release.</li>
	 * <li> PRESS_AND_RELEASE - Press and release - enables aiming until the trigger is pressed again.</li>
	 * <li> PRESENTATION - Presentation - enables aiming when the trigger is released.</li>
	 * <li> CONTINUOUS_READ - Continuous Mode - Aiming turns on when the scanner is scanning continuously or aiming is turned on by a Scanner_Aim call, and remains on. </li>
	 * </ol>
	 */
	public final class AimType
	{ 
		/**
		 * TRIGGER (0) is the starting aimType for both laser and imager settings. Only TIMED_HOLD
		 * and TIMED_RELEASE read aimDuration.
		 */
		public static final int TRIGGER = 0x00; 
		public static final int TIMED_HOLD = 0x01; 
	 	public static final int TIMED_RELEASE = 0x02; 
	 	public static final int PRESS_AND_RELEASE = 0x03; 
		public static final int PRESENTATION = 0x04; 
		public static final int CONTINUOUS_READ = 0x05; 
	}; 

	/**
	 * 	Controls the level of decoding security of linear barcodes.
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Type - Reader Specific - Unsigned char</p>
	 * <p> Options:<p>
	 * <ol>	
	 * <li> REDUNDANCY_AND_LENGTH - Mandatory for EAN-8, EAN-13, EAN128, UPC-A, UPC-E, Code 93, MSI</li>
	 * <li> SHORT_OR_CODABAR - Mandatory for Code 11, Codabar, I2OF5, T39 (length 4 or less)</li>
	 * <li> ALL_TWICE - Mandatory for ALL linear</li>
	 * <li> LONG_AND_SHORT - Mandatory for Code 11, D2OF5, I2OF5 (length 6 or less)</li>
	 * <li> ALL_THRICE - Mandatory for ALL linear</li>
	 * </ol>
	 */
	public final class LinearSecurityLevel 
	{ 
		 /**
		  * Values run 0 to 4 in listed order. The imager starts at REDUNDANCY_AND_LENGTH, and the
		  * laser starts at the literal 0, which is the same value.
		  */
		 public static final int REDUNDANCY_AND_LENGTH = 0x00; 
		 public static final int SHORT_OR_CODABAR = 0x01; 
		 public static final int ALL_TWICE = 0x02; 
		 public static final int LONG_AND_SHORT = 0x03; 
		 public static final int ALL_THRICE = 0x04; 
	}; 

	/**
	 * Defines of the possible values of scanner type
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Options:<p>
	 * <ol>
	 * <li> UNKNOWN - Unknown scanner type</li>
	 * <li> LASER - Laser barcode reader type</li>
	 * <li> IMAGER - Imager barcode reader type</li>
	 * <li> CAMERA - Camera type</li>
	 *	</ol>
	 */
	public final class  ScannerType
	{ 
		/**
		 * These are single bits, unlike ScanReaderType. LASER is 1 here but 0 there, and 1 there
		 * means CONTACT, so never pass a value from one set where the other is expected.
		 */
		public static final int UNKNOWN    = 0x00000000; 
		public static final int LASER      = 0x00000001; 
		public static final int IMAGER     = 0x00000002; 
		public static final int CAMERA     = 0x00000004; 
	};

	/**
	 * 	Defines the various formats of decoded images.
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Options:</p>
	 * <ol>
	 * <li> IMAGE_FORMAT_JPEG</li>
	 * </ol>
	 */
	public final class ImageFormat 
	{ 
		/**
		 * JPEG is 1, and no format is defined for 0.
		 */
		public static final int  IMAGE_FORMAT_JPEG = 0x00000001; 
	};

	/**
	 * Defines values for the transport type
	 * <p> Platform - valid on all platforms.</p>
	 * <p> Options:</p>
	 * <ol>
	 *  <li> UNKNOWN  - Unknown transport</li>
	 *  <li> INTERNAL - Internal RS232 transport</li> 
	 *	<li> SERIAL_SSI - Serial SSI transport</li>
   	 *	<li> BLUETOOTH_SSI - Bluetooth SSI transport</li>
 	 *  </ol>
	 */
	public final class TransportType
	{
   		/**
   		 * Transport values sit at bits 16 to 18, clear of the ScannerType bits in the low byte. If
   		 * OR-ed together, IMAGER with SERIAL_SSI gives 0x20002.
   		 */
   		public static final int UNKNOWN       = 0x0;
		public static final int INTERNAL      = 0x10000;
		public static final int SERIAL_SSI    = 0x20000;
		public static final int BLUETOOTH_SSI = 0x40000;
	};
 };
