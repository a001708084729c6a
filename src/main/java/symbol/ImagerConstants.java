package symbol;

/// Provides %Imager constants
public final class ImagerConstants
{
    /// Read is still pending.
    public static final int READ_PENDING                 = 1;
    
    /// Read completed successfully.
    public static final int READ_SUCCESS                 = 2;
    
    /// Read timed out.
    public static final int READ_TIMEOUT                 = 3;

    /// Read is incompatible with the current set of parameters.
    public static final int READ_INCOMPATIBLE            = 4;

    /// Read was aborted.
    public static final int READ_ABORT                   = 5;

    /// Read terminated with an error.
    public static final int READ_ERROR                   = 6;
    
    /// Reader should perform a text read.
    public static final int TEXT_READ                    = 1;

    /// Reader should perform a binary read.
    public static final int BINARY_READ                  = 2;
    
    /// Read is foreground read
    public static final int TYPE_FOREGROUND              = 1;
    
    /// Read is background read
    public static final int TYPE_BACKGROUND              = 2;

    /// Read is monitor read
    public static final int TYPE_MONITOR                 = 3;

    /// Laser Scanner
    public static final int READER_TYPE_LASER            = 0;

    /// Contact Scanner
    public static final int READER_TYPE_CONTACT          = 1;

    /// Imager
    public static final int READER_TYPE_IMAGER           = 2;    
    
    /// Supplementals are none
    public static final int SUPPLEMENTALS_NONE           = 1;
    
    /// Supplementals are always
    public static final int SUPPLEMENTALS_ALWAYS         = 2;
    
    /// Supplementals are auto
    public static final int SUPPLEMENTALS_AUTO           = 3;
    
    /// Magnetic stripe read will be only platform specific decoded
    public static final int MSR_STANDARD_DECODE          = 1;
    
    /// Magnetic stripe read will be decoded using additional generic track decoder
    public static final int MSR_GENERIC_DECODE           = 2;
    
    /// Magnetic stripe read will be raw decoded (ie. track has no start/stop sentinels and is not decoded)
    public static final int MSR_RAW_DECODE               = 3;

    /// Magnetic stripe information is in track 1
    public static final int MSR_TRACK_1                  = 1;
    
    /// Magnetic stripe information is in track 2
    public static final int MSR_TRACK_2                  = 2;

    /// Magnetic stripe information is in track 3
    public static final int MSR_TRACK_3                  = 3;
    
    /// Magnetic stripe information is in 5 bit format
    public static final byte MSR_TRACK_FORMAT_5_BITS     = 1;
    
    /// Magnetic stripe information is in 7 bit format
    public static final byte MSR_TRACK_FORMAT_7_BITS     = 2;

    /// Poor S24 signal
    public static final int S24_SIGNAL_POOR              = 1;

    /// Fair S24 signal
    public static final int S24_SIGNAL_FAIR              = 2;

    /// Good S24 signal
    public static final int S24_SIGNAL_GOOD              = 3;

    /// Very Good S24 signal
    public static final int S24_SIGNAL_VERYGOOD          = 4;

    /// Excellent S24 signal
    public static final int S24_SIGNAL_EXCELLENT         = 5;

    /// Battery High
    public static final int BATTERY_HIGH                 = 1;
    
    // Battery Low
    public static final int BATTERY_LOW                  = 2;
    
    // Battery Critical
    public static final int BATTERY_CRITICAL             = 3;
    
    // Battery Charging
    public static final int BATTERY_CHARGING             = 4;
    
    // Battery Not Installed
    public static final int BATTERY_NO_SYS_BATTERY       = 5;

    // Battery status unknown   
    public static final int BATTERY_UNKNOWN              = 6;

    // Turn the device on.
    public static final int POWER_DEVICE_ON              = 1;
    
    // Turn the device off.
    public static final int POWER_DEVICE_OFF             = 2;
    
    // Return the power state(on or off) of the device.
    public static final int POWER_DEVICE_ACTIVE          = 3;

    // Used as device id to turn LED on or off.
    public static final int NOTIFY_DEVICE_LED            = 1;
    
    // Used as device id to turn audio on or off.
    public static final int NOTIFY_DEVICE_BEEPER         = 2;
    
    // Used as device id to turn vibrator on or off.
    public static final int NOTIFY_DEVICE_VIBRATOR       = 3;

    // Notification device unknown
    public static final int NOTIFY_DEVICE_UNKNOWN        = 4;
    
    // Turn notification OFF
    public static final int NOTIFY_STATE_OFF             = 1;
    
    // Turn notification ON
    public static final int NOTIFY_STATE_ON              = 2;
    
    // Cycle notification ON/OFF for a specific duration. Use cycle off if cycle is not supported.
    public static final int NOTIFY_STATE_CYCLE           = 3;
    
    // Used as a flag to restore previous state
    public static final int NOTIFY_STATE_UNKNOWN         = 4;

    // Turn backlight OFF.
    public static final int BACKLIGHT_STATE_OFF          = 1;
    
    // Turn backlight ON.
    public static final int BACKLIGHT_STATE_ON           = 2;
    
    // Turn keylights off.
    public static final int KEYLITE_STATE_OFF            = 1;
    
    // Turn keylights on.
    public static final int KEYLITE_STATE_ON             = 2;
    
    // Track the back light. If no other input, then automatically turn off timeout secs later
    public static final int KEYLITE_STATE_TRACKBACKLIGHT = 3;
    
    // Turn keylights on, and then automatically turn off timeout secs later.
    public static final int KEYLITE_STATE_TIMEOUT        = 4;
    
    // Scanner type.
    public static final int CONFIG_TYPE_SCANNER          = 1;
    
    // Screen/display device int, size, and orientation.
    public static final int CONFIG_TYPE_DISPLAY          = 2;
    
    // Keyboard device type.
    public static final int CONFIG_TYPE_KEYBOARD         = 3;
    
    // UART device type
    public static final int CONFIG_TYPE_UART             = 4;
    
    // Terminal platform name.
    public static final int CONFIG_TYPE_TERMINAL         = 5;
    
    // Trigger type.
    public static final int CONFIG_TYPE_TRIGGER          = 6;
    
    // Audio device
    public static final int CONFIG_TYPE_AUDIO            = 7;
    
    // Touch screen device type.
    public static final int CONFIG_TYPE_TOUCH            = 8;
    
    // Bluetooth device.
    public static final int CONFIG_TYPE_BLUETOOTH        = 9;
    
    // USB device.
    public static final int CONFIG_TYPE_USB              = 10;
    
    // DSP Flag.
    // Flag indicating if the terminal contains a DSP or not.
    public static final int CONFIG_TYPE_DSP              = 11;
    
    // S24 device.
    public static final int CONFIG_TYPE_S24              = 12;
    
    // CCD-specific capabilities
    public static final int CONFIG_TYPE_CCD              = 13;
    
    // Wan device.
    public static final int CONFIG_TYPE_WAN              = 14;
    
    // Total amount of flash mem.
    public static final int CONFIG_TYPE_FLASHSIZE        = 15;
    
    // Total amount of ram mem.
    public static final int CONFIG_TYPE_RAMSIZE          = 16;
    
    /// Aligns text left
    public static final int ALIGN_TEXT_LEFT              = 1;   

    /// Aligns text right
    public static final int ALIGN_TEXT_RIGHT             = 2;
    
    /// Aligns text center
    public static final int ALIGN_TEXT_CENTER            = 3;
    
    /// Barcode will have no text displayed
    public static final int BARCODE_SUPPRESS_LABEL_TEXT  = 1;
    
    /// Barcode will be flipped horizontally
    public static final int BARCODE_FLIP_HORIZONTAL      = 2;
    
    /// Barcode will be flipped vertically
    public static final int BARCODE_FLIP_VERTICAL        = 4;
    
    
    // Disable raster mode
    public static final int RASTER_MODE_NONE             = 0;
    
    // Raster mode always open
    public static final int RASTER_MODE_OPEN_ALWAYS      = 1;
    
    // Raster mode smart
    public static final int RASTER_MODE_SMART            = 2;

    // Cyclone scan
    public static final int CYCLONE                      = 3;

    // Resolutions
    public final class Resolutions
    {
        /**
         * These are list indexes 0 to 19, not pixel counts; the size appears only in the name. As
         * compile-time constants they can be read as ImagerConstants.Resolutions.R_640x480 without
         * an instance of the inner class.
         */
        public static final int R_1024x768      = 0;
        public static final int R_800x600       = 1;
        public static final int R_752x480       = 2;
        public static final int R_640x480       = 3;
        /**
         * The order is not by size: 1280x1024 is 4, after the smaller 640x480 at 3.
         */
        public static final int R_1280x1024     = 4;
        public static final int R_160x120       = 5;
        public static final int R_320x240       = 6;
        /**
         * Same size in the name as R_160x120 (5), but a distinct value; the two cannot be compared
         * as equal.
         */
        public static final int R_160x120_QQVGA = 7;
        public static final int R_80x60         = 8;
        public static final int R_352x288       = 9;
        public static final int R_176x144       = 10;
        public static final int R_88x72         = 11;
        public static final int R_44x36         = 12;
        public static final int R_128x96        = 13;
        /**
         * From 14 to 19 the sizes rise again, from 1280x960 up to 3032x2008.
         */
        public static final int R_1280x960      = 14;
        public static final int R_1600x1200     = 15;
        public static final int R_2048x1536     = 16;
        public static final int R_2240x1680     = 17;
        public static final int R_2560x1920     = 18;
        public static final int R_3032x2008     = 19;
    }
    
    // Viewfinder crop styles
    public static final int IMG_CROPSTYLE_FILL           = 0;
    
    /**
     * Crop styles run 0 to 3. ImagerViewfinder.setCropStyle forwards its mode unchecked to
     * IMG_VFCAP_CROPSTYLE.
     */
    public static final int IMG_CROPSTYLE_LIGHTEN        = 1;
    
    public static final int IMG_CROPSTYLE_DARKEN         = 2;
    
    public static final int IMG_CROPSTYLE_FRAME          = 3;


    //  Power mode of the imager
    public static final int IMG_POWER_OFF                = 0;

    // Only supported value - on exit from halted state default to this state
    public static final int IMG_POWER_STANDBY            = 1;

    // Halted state - not functioning
    public static final int IMG_POWER_HALTED             = 2;

    //  Running state - immediately available and switched on, idles at standby
    public static final int IMG_POWER_RUNNING            = 3;

    //  Acquiring state
    public static final int IMG_POWER_ACQUIRING          = 4;

    
    //  Color Formats

    //  1 bit per pixel, monochrome
    public static final int IMG_COLOR_FORMAT_MONO1       = 1;

    //  4 bits per pixel, monochrome
    public static final int IMG_COLOR_FORMAT_MONO4       = 2;

    //  8 bits per pixel, monochrome
    public static final int IMG_COLOR_FORMAT_MONO8       = 3;

    //  4 bits per pixel, RGB channels
    public static final int IMG_COLOR_FORMAT_RGB4        = 4;

    //  8 bits per pixel, RGB channels
    public static final int IMG_COLOR_FORMAT_RGB8        = 5;

    //  Masked 16 bit RGB
    public static final int IMG_COLOR_FORMAT_RGB565      = 6;

    //  5 bits each for RGB; most significant bit (MSB) not used
    public static final int IMG_COLOR_FORMAT_RGB555      = 7;

    //  8 bits each for RGB
    public static final int IMG_COLOR_FORMAT_RGB24       = 8;

    //  8 bits each for RGB; MSB not used
    public static final int IMG_COLOR_FORMAT_RGB32       = 9;

    //  AYUV
    public static final int IMG_COLOR_FORMAT_AYUV        = 10;

    //  UYVY, packed
    public static final int IMG_COLOR_FORMAT_UYVY        = 11;

    //  4:1:1, packed
    public static final int IMG_COLOR_FORMAT_Y411        = 12;

    //  2:1:1, packed
    public static final int IMG_COLOR_FORMAT_Y211        = 13;

    //  YUYV, packed
    public static final int IMG_COLOR_FORMAT_YUY2        = 14;

    //  same as YUY2 but U and V are switched
    public static final int IMG_COLOR_FORMAT_YVYU        = 15;

    //  YUV planar format
    public static final int IMG_COLOR_FORMAT_IF09        = 16;

    //  Planar, YUV subsampled 4:2:0.
    public static final int IMG_COLOR_FORMAT_IYUV        = 17;

    //  Planar, V plane followed by U
    public static final int IMG_COLOR_FORMAT_YV12        = 18;

    //  Planar, YUV subsampled 9:1:1.
    public static final int IMG_COLOR_FORMAT_YVU9        = 19;

    
    //  Light Source for Illuminate mode
    public static final int IMG_LIGHTSRC_RED             = 0;
    /**
     * Light sources run 0 to 6 with no gaps, unlike the file formats below (0, 2, 4, 7, 99).
     */
    public static final int IMG_LIGHTSRC_GREEN           = 1;
    public static final int IMG_LIGHTSRC_BLUE            = 2;
    public static final int IMG_LIGHTSRC_NONE            = 3;
    public static final int IMG_LIGHTSRC_WHITE           = 4;
    public static final int IMG_LIGHTSRC_UV              = 5;
    public static final int IMG_LIGHTSRC_IR              = 6;

    // File Formats

    // TIFF format
    public static final int IMG_FORMAT_TIFF              = 0;

    // Bitmap format
    public static final int IMG_FORMAT_BMP               = 2;

    // JPEG/JPG format
    public static final int IMG_FORMAT_JPEG              = 4;

    // PNG format
    public static final int IMG_FORMAT_PNG               = 7;

    // DIB (Device Independent Bitmap) format
    public static final int IMG_FORMAT_DIB               = 99;

    // Imaging device aiming modes
    public final class AimingModes
    {
        /**
         * Aiming modes run 0 to 2 and, like Resolutions, are read without an instance, as
         * ImagerConstants.AimingModes.NORMAL.
         */
        public static final int OFF                   = 0;
        public static final int NORMAL                = 1;
        public static final int PICKLIST              = 2;
    }
    
    /**
     * A private constructor on a final class means it is never instantiated or subclassed. The
     * groups reuse the same small numbers (READ_PENDING and TEXT_READ are both 1), so a value only
     * has meaning together with the group it came from.
     */
    private ImagerConstants()
    {
        
    }    
}
