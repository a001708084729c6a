package symbol;

/**
 * Class providing constants used by {@link Scanner}, {@link MSRHandler}, {@link Display}, {@link Common}, 
 * {@link IST}, {@link DeviceConfig}, etc.
 * 
 */
public final class Constants {

	private Constants() {
		// Reason: this class is non-instantiable
	}

	/*
	 * Scanner-related constants
	 */

	/**
	 * A read is in progress.
	 */
	public static final int READ_PENDING = 1;

	/**
	 * A read ended in success.
	 */
	public static final int READ_SUCCESS = 2;

	/**
	 * A read timeout has occurred.
	 */
	public static final int READ_TIMEOUT = 3;

	/**
	 * The returned barcode data could not be properly interpreted according
	 * to the configured {@link BarcodePayload}.
	 */
	public static final int READ_INCOMPATIBLE = 4;

	/**
	 * An exception occurred during the processing of the read, a result was
	 * not computed.
	 */
	public static final int READ_ABORT = 5;

	/**
	 * Another error occured that was not from the types above.
	 */
	public static final int READ_ERROR = 6;

	/**
	 * Declares a text-based {@link Reader}
	 */
	public static final int TEXT_READ = 1;

	/**
	 * Declares a binary {@link Reader} 
	 */
	public static final int BINARY_READ = 2;

	/**
	 * Declares a foreground scanner.
	 */
	public static final int TYPE_FOREGROUND = 1;

	/**
	 * Declares a background scanner.
	 */
	public static final int TYPE_BACKGROUND = 2;

	/**
	 * Declares a monitor scanner.
	 */
	public static final int TYPE_MONITOR = 3;

	/**
	 * Specifies a 1D (Laser) reader.
	 */
	public static final int READER_TYPE_LASER = 0;

	/**
	 * Specifies a 1D photodiode (contact) reader.
	 */
	public static final int READER_TYPE_CONTACT = 1;

	/**
	 * Specifies a formatted 2D reader.
	 */
	public static final int READER_TYPE_IMAGER = 2;

	/**
	 * No Interleaved 2 of 5 (I2OF5) supplemental.
	 */
	public static final int SUPPLEMENTALS_NONE = 1;

	/**
	 * Always add all Interleaved 2 of 5 (I2OF5) supplementals to any scanned data.
	 */
	public static final int SUPPLEMENTALS_ALWAYS = 2;

	/**
	 * Report data after the first I2OF5 supplemental is found.  After the
	 * initial supplemental is found, the 2000ms (2 seconds) timer is restarted
	 * and searches for another supplemental. If no other supplemental is found,
	 * the single supplemental is reported with the scanned data.
	 */
	public static final int SUPPLEMENTALS_AUTO = 3;

	/**
	 * Report data after the first Code 128 or I2OF5 supplemental is found.
	 * After the initial supplemental is found, the 2000ms (2 seconds) timer is
	 * restarted and searches for another supplemental. If no other supplemental
	 * is found, the single supplemental is reported with the scanned data.
	 * When configured for os Smart 378/379 and the first characters of the
	 * supplemental are either 378 or 379, search for the supplemental is
	 * restarted for up to 2000 ms (2 seconds). If a supplemental other than
	 * 378/379 is found after a 378/379 supplemental, both the 378/379
	 * and the other supplemental are report in addition to the scanned data.
	 */
	public static final int SUPPLEMENTALS_SMART = 4;

	/**
	 * Scan 378 or 379 supplemental after reading Code 128 or Interleaved 2 of 5.
	 * When a Code 128 or Interleaved 2 of 5 barcode is scanned, the scanner
	 * continues to search for 378/379 supplementals for up to 2000ms (2 seconds).
	 * If a supplemental is found, the supplemental and the Code 128 or Interleaved
	 * 2 of 5 data are reported. If no Code 128 or Interleaved 2 of 5 barcode is
	 * scanned, the 378/379 supplemental is ignored. A 378/379 supplemental
	 * already in the buffer is ignored when this option is selected.
	 */
	public static final int SUPPLEMENTALS_378_379 = 5;

	/**
	 * Scan 978 or 979 supplemental after reading EAN-13.
	 * When an EAN-3 barcode is scanned, the scanner continues to search for 978/979
	 * supplementals for up to 2000ms (2 seconds). If a 978/979 supplemental is
	 * found, the supplemental and the EAN-13 data are reported. If no EAN-13 is
	 * scanned, the 978/979 supplemental is ignored. A 978/979 supplemental already
	 * in the buffer is ignored when this option is selected.
	 */
	public static final int SUPPLEMENTALS_978_979 = 6;

	/**
	 * Scan 977 supplemental.  When a 977 I2OF5 supplemental is found, it is treated
	 * as if {@link #SUPPLEMENTALS_ALWAYS} is selected; the 977 supplemental is 
	 * appended to the current and all subsequent scans.
	 */
	public static final int SUPPLEMENTALS_977 = 7;

	/**
	 * Scan 414/419/434/439 supplemental as UCC Reduced Space Symbology (RSS) data.
	 * When the matrix 2 of 5 barcode with the US Postal Verification character ABA
	 * is scanned, it is saved in the buffer along with the postal data in the bar
	 * code.  If the I2OF5 (with all 5-character supplementals) or Code 128 with a
	 * 414, 419, 434, or 439 is scanned, it is appended to the matrix 2 of 5 barcode
	 * and the entire message is report. If ABA reading is not enabled when this
	 * supplemental is selected, reading ABA is enabled.
	 */
	public static final int SUPPLEMENTALS_414_419_434_439 = 8;

	/*
	 * Constants used in {@link #Scanner}, {@link Decoder} and {@link MSR} 
	 */

	/**
	 * Parse Track 1, Track 2, or ABA data according to AAMVA rules for updating
	 * driver License (DL's) and identification cards (ID's) in the United States.
	 */
	public static final int MSR_STANDARD_DECODE = 1;

	/**
	 * Parse Track 1, Track 2, or ABA data to return only the data between the
	 * start and end sentinel characters.
	 */
	public static final int MSR_GENERIC_DECODE = 2;

	/**
	 * Return the raw track data.
	 */
	public static final int MSR_RAW_DECODE = 3;

	/**
	 * Track 1
	 */
	public static final int MSR_TRACK_1 = 1;

	/**
	 * Track 2
	 */
	public static final int MSR_TRACK_2 = 2;

	/**
	 * Track 3
	 */
	public static final int MSR_TRACK_3 = 3;

	/**
	 * Track 4
	 */
	public static final int MSR_TRACK_4 = 4;

	/**
	 * Use 5 bits per line for ISO based readers and 3 bits per data for ABA based readers
	 */
	public static final byte MSR_TRACK_FORMAT_5_BITS = 1;

	/**
	 * Use 7 bits per line for ISO based readers and 3 bits per data for ABA based readers
	 */
	public static final byte MSR_TRACK_FORMAT_7_BITS = 2;

	/**
	 * Read operation was successful.
	 */
	public static final int MSR_READ_SUCCESS = 0;
	/**
	 * Read operation was canceled by the user.
	 */
	public static final int MSR_READ_CANCELED = 1;
	/**
	 * A parameter was bad or out of range.
	 */
	public static final int MSR_ERR_PARAMETER = 0x20000002;
	/**
	 * The driver is not open.
	 */
	public static final int MSR_ERR_NOTOPEN = 0x20000003;
	/**
	 * The driver was already open or could not be closed.
	 */
	public static final int MSR_ERR_STILLOPEN = 0x20000004;
	/**
	 * A memory error occurred in the driver.
	 */
	public static final int MSR_ERR_MEMORY = 0x20000005;
	/**
	 * The buffer size is not large enough.
	 */
	public static final int MSR_ERR_SIZE = 0x20000006;
	/**
	 * A command was not acknowledged.
	 */
	public static final int MSR_ERR_NAK = 0x20000007;
	/**
	 * A poorly formed answer was returned from the hardware.
	 */
	public static final int MSR_ERR_BAD_ANS = 0x20000008;
	/**
	 * The reader has timed-out.
	 */
	public static final int MSR_ERR_TIMEOUT = 0x20000009;
	/**
	 * The ROM in the IMG board failed.
	 */
	public static final int MSR_ERR_ROM = 0x2000000A;
	/**
	 * The RAM in the IMG board failed.
	 */
	public static final int MSR_ERR_RAM = 0x2000000B;
	/**
	 * The EEPROM in the IMG board failed.
	 */
	public static final int MSR_ERR_EEPROM = 0x2000000C;
	/**
	 * The firmware revision level does not match the control program.
	 */
	public static final int MSR_ERR_RES = 0x2000000D;
	/**
	 * CRC of prog cardF was different than programmed.
	 */
	public static final int MSR_ERR_CHECKSUM = 0x2000000E;
	/**
	 * Last read operation could not be performed successfully.
	 */
	public static final int MSR_ERR_BADREAD = 0x2000000F;
	/**
	 * No data was passed in.
	 */
	public static final int MSR_ERR_NODATA = 0x20000010;
	/**
	 * NULL pointer was passed in place of a valid pointer.
	 */
	public static final int MSR_ERR_NULLPOINTER = 0x20000011;
	/**
	 * The device was temporarily busy; try again later.
	 */
	public static final int MSR_ERR_BUSY = 0x20000012;
	/**
	 * The wake-up request to the device to bring it out of suspend.
	 */
	public static final int MSR_ERR_WAKEUP = 0x20000013;
	/**
	 * Device is already in buffered mode.
	 */
	public static final int MSR_ERR_BUFFERED_MODE = 0x20000014;
	/**
	 * Device is already in unbuffered mode.
	 */
	public static final int MSR_ERR_UNBUFFERED_MODE = 0x20000015;
	/**
	 * Port cannot be accessed. Could be in use by another process.
	 */
	public static final int MSR_ERR_PORTEVENT = 0x20000016;
	/**
	 * The MSR driver (MSRNT.exe) cannot be started.
	 */
	public static final int MSR_ERR_OPENFAILURE = 0x20000017;
	/**
	 * The mobile device (Sled) battery is below 3.5V, the RF scanner does not function properly.
	 */
	public static final int MSR_ERR_BATTERYLOW = 0x20000018;
	/**
	 * Device is in a state that does not allow communication into or out of.
	 */
	public static final int MSR_ERR_POWERDOWN = 0x20000019;
	/**
	 * API/SDK that an application is attempting to use is not supported.
	 */
	public static final int MSR_ERR_API_NOTSUPPORTED = 0x2000001A;
	/**
	 * An unexpected operating system error occurred
	 */
	public static final int MSR_ERR_OSERROR = 0x20000020;


	/*
	 * Constants used by {@link IST}
	 */

	/**
	 * The RF signal is barely useable for the purpose it's currently used for.
	 * Under such signal quality, throughput is expected to be very low.
	 * 
	 * @see #getSignalLevel
	 */
	public static final int S24_SIGNAL_POOR = 1;

	/**
	 * The RF signal is good for basic usage, but not suitable for real-time
	 * or other high-throughput expecting operations.
	 * 
	 * @see #getSignalLevel
	 */
	public static final int S24_SIGNAL_FAIR = 2;

	/**
	 * The RF signal level is sufficient to maintain good quality, real-time,
	 * high-throughput operations.
	 * 
	 * @see #getSignalLevel
	 */
	public static final int S24_SIGNAL_GOOD = 3;

	/**
	 * The RF signal level is very good.  The signal should perform well on
	 * any type of operations.
	 * 
	 * @see #getSignalLevel
	 */
	public static final int S24_SIGNAL_VERYGOOD = 4;

	/**
	 * The RF signal level is excellent.  The signal should perform well on
	 * any type of operations.
	 * 
	 * @see #getSignalLevel
	 */
	public static final int S24_SIGNAL_EXCELLENT = 5;

	/*
	 * Constants used for {@link Common} and {@link BatteryManager} class
	 */

	/**
	 * High Battery State
	 */
	public static final int BATTERY_HIGH = 1;

	/**
	 * Battery capacity is > 20%
	 */
	public static final int BATTERY_LOW = 2;

	/**
	 * Battery capacity is > 5%
	 */
	public static final int BATTERY_CRITICAL = 3;

	/**
	 * Battery is charging
	 */
	public static final int BATTERY_CHARGING = 4;

	/**
	 * System has no battery.
	 */
	public static final int BATTERY_NO_SYS_BATTERY = 5;

	/**
	 * Battery level is unknown
	 */
	public static final int BATTERY_UNKNOWN = 6;

	/**
	 * Power device on.
	 */
	public static final int POWER_DEVICE_ON = 1;

	/**
	 * Power device off.
	 */
	public static final int POWER_DEVICE_OFF = 2;

	/**
	 * Power device is active, but not transitioning.
	 */
	public static final int POWER_DEVICE_ACTIVE = 3;

	/**
	 * Device LED.
	 */
	public static final int NOTIFY_DEVICE_LED = 1;

	/**
	 * Device Beeper.
	 */
	public static final int NOTIFY_DEVICE_BEEPER = 2;

	/**
	 * Device Vibrator.
	 */
	public static final int NOTIFY_DEVICE_VIBRATOR = 3;

	/**
	 * Unknown physical notification device.
	 */
	public static final int NOTIFY_DEVICE_UNKNOWN = 4;

	/**
	 * Notification state off.
	 */
	public static final int NOTIFY_STATE_OFF = 1;

	/**
	 * Notification state on.
	 */
	public static final int NOTIFY_STATE_ON = 2;

	/**
	 * Notification state cycle.
	 */
	public static final int NOTIFY_STATE_CYCLE = 3;

	/**
	 * Unknown notification state.
	 */
	public static final int NOTIFY_STATE_UNKNOWN = 4;

	/*
	 * Constants used by {@link Display}
	 */

	/**
	 * Backlight is off.
	 */
	public static final int BACKLIGHT_STATE_OFF = 0;

	/**
	 * Backlight is always on.
	 */
	public static final int BACKLIGHT_STATE_ON = 1;

	/**
	 * Backlight turns off using power management timeout.
	 */
	public static final int BACKLIGHT_STATE_TIMEOUT = 2;

	/**
	 * Keypad lights are off.
	 */
	public static final int KEYLITE_STATE_OFF = 1;

	/**
	 * Keypad lights are always on.
	 */
	public static final int KEYLITE_STATE_ON = 2;

	/**
	 * Keypad lights follow the backlight state.
	 */
	public static final int KEYLITE_STATE_TRACKBACKLIGHT = 3;

	/**
	 * Keypad lights turn off using power management timeout.
	 */
	public static final int KEYLITE_STATE_TIMEOUT =	4;

	/*
	 * Constants used by {@link DeviceConfig}
	 */

	/**
	 * Constant indicating handling of barcode scanner configurations
	 */
	public static final int CONFIG_TYPE_SCANNER	= 1;

	/**
	 * Constant indicating handling of backlight configurations
	 */
	public static final int CONFIG_TYPE_DISPLAY	= 2;

	/**
	 * Constant indicating handling of keypad configurations
	 */
	public static final int CONFIG_TYPE_KEYBOARD = 3;

	/**
	 * Constant indicating handling of serial channel configurations
	 */
	public static final int CONFIG_TYPE_UART	= 4;

	/**
	 * Constant indicating handling of terminal configurations
	 */
	public static final int CONFIG_TYPE_TERMINAL = 5;

	/**
	 * Constant indicating handling of triggering source configurations
	 */
	public static final int CONFIG_TYPE_TRIGGER	= 6;

	/**
	 * Constant indicating handling of sound configurations
	 */
	public static final int CONFIG_TYPE_AUDIO = 7;

	/**
	 * Constant indicating handling of touch panel configurations
	 */
	public static final int CONFIG_TYPE_TOUCH = 8;

	/**
	 * Constant indicating handling of bluetooth configurations
	 */
	public static final int CONFIG_TYPE_BLUETOOTH = 9;

	/**
	 * Constant indicating handling of USB configurations
	 */
	public static final int CONFIG_TYPE_USB = 10;

	/**
	 * Constant indicating handling of DSP configurations
	 */
	public static final int CONFIG_TYPE_DSP = 11;

	/**
	 * Constant indicating handling of S24 configurations
	 */
	public static final int CONFIG_TYPE_S24 = 12;

	/**
	 * Constant indicating handling of scan engine CCD configurations
	 */
	public static final int CONFIG_TYPE_CCD = 13;

	/**
	 * Constant indicating handling of WAN configurations
	 */
	public static final int CONFIG_TYPE_WAN = 14;

	/**
	 * Constant indicating handling of flash size configurations.
	 * This cinfiguration could be get only
	 */
	public static final int CONFIG_TYPE_FLASHSIZE = 15;

	/**
	 * Constant indicating handling of memory (RAM) configurations.
	 * This cinfiguration could be get only
	 */
	public static final int CONFIG_TYPE_RAMSIZE = 16;

	/**
	 * Constant indicating handling of decoder configurations
	 */
	public static final int CONFIG_TYPE_DECODER = 17;

	/**
	 * Number of offset positions for configuration structures.
	 * CONFIG_PARAM_DATA_OFFSET is added to the last available value of
	 * configuration constants. Reserved for future use.
	 */
	public static final int CONFIG_PARAM_DATA_OFFSET = 18;

	/**
	 * Constant indicating handling of locale configurations
	 */
	public static final int CONFIG_TYPE_LOCALE = 19;

	/**
	 * Constant indicating handling of GPS configurations
	 */
	public static final int CONFIG_TYPE_GPS = 20;

	/**
	 * Constant indicating handling of HF RFID configurations
	 */
	public static final int CONFIG_TYPE_HF_RFID = 21;

	/**
	 * Constant indicating handling of UHF RFID configurations
	 */
	public static final int CONFIG_TYPE_UHF_RFID = 22;

	/**
	 * Constant indicating handling of Biometrics configurations
	 */
	public static final int CONFIG_TYPE_BIOMETRICS = 23;

	/**
	 * Constant indicating handling of IST configurations
	 */
	public static final int CONFIG_TYPE_IST	= 24;
	/**
	 * Constant indicating handling of region code configurations
	 */
	public static final int CONFIG_TYPE_REGION_CODE	= 25;

	/**
	 * Constant indicating handling of light sensor type
	 */
	public static final int CONFIG_TYPE_LIGHT_SENSOR = 26;

	/**
	 * Constant indicating handling of holster configuration
	 */
	public static final int CONFIG_TYPE_HOLSTER = 27;

	/**
	 * Constant indicating handling of navigation pad configuration
	 */
	public static final int CONFIG_TYPE_NAVPAD = 28;

	/**
	 * Constant indicating handling of compass configurations
	 */
	public static final int CONFIG_TYPE_COMPASS = 29;

	/**
	 * Constant indicating handling of proximity sensor type
	 */
	public static final int CONFIG_TYPE_PROXIMITY = 30;

	/**
	 * Left align text
	 */
	public static final int ALIGN_TEXT_LEFT = 1;

	/**
	 * Right align text
	 */
	public static final int ALIGN_TEXT_RIGHT = 2;

	/**
	 * Center align text
	 */
	public static final int ALIGN_TEXT_CENTER = 3;

	// ESC operation flags

	/**
	 * Suppress label text when printing barcode
	 */
	public static final int BARCODE_SUPPRESS_LABEL_TEXT = 1;

	/**
	 * Flip barcode horizontally when printing barcode
	 */
	public static final int BARCODE_FLIP_HORIZONTAL = 2;

	/**
	 * Flip barcode vertically when printing barcode
	 */
	public static final int BARCODE_FLIP_VERTICAL = 4;

	// Raster mode operation flags

	/**
	 * Set this flag to 0 as there could be hardcoded values for above flags
	 */
	public static final int RASTER_MODE_NONE = 0;

	/**
	 * Open raster engine in always printing mode
	 */
	public static final int RASTER_MODE_OPEN_ALWAYS = 1;

	/**
	 * Open raster engine in smart printing mode
	 */
	public static final int RASTER_MODE_SMART = 2;

	/**
	 * Number of ESC and Raster operation flags
	 */
	public static final int CYCLONE = 3;

}
