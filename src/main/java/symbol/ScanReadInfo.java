package symbol;

import java.util.Calendar;

/**
 * The constructors and readNotify are private, so only this class or native code through JNI can
 * create and fill instances.
 */
public final  class  ScanReadInfo extends SymbolBase
{ 
	/** Value used as for scanner ID used in notification to indicate that the scanner was not determined.*/
	public int    getID() { return id; }
	/** Pointer to the data used by the notification.*/
	public ScanData data;
	/** Symbol type of the data.*/
	public int    type;                 // see LabelTypes constants
	/** Widget/scanner name that data read originated from.*/
	public String source;
	/** Time of barcode scan.*/
	public Calendar time;
	/** Decoder that produced the data.*/
	public Decoder       decoder;

	/** Gets the status.
	 * @return the int; typically greater or equal to 0 indicating success or less than 0 indicating an error.*/
	public int    getStatus()
	{
		// A nonzero pData means the status is read live from the native side. Zero means the
		// stored status field is returned instead.
		if (pData != 0)
			return nGetStatus();
		else
			return status; 
	}
    /**
     * This is only called while pData is nonzero.
     */
    private native int nGetStatus();

	/**
     * The LabelTypes class defines constants that represent the various label types. */
	public final  class LabelTypes
	{
	   /** Symbol type - UPCE0 rearranged for some FORMAT_IDs.*/
	   public static final int LABELTYPE_UPCE0     = 0x0030;
	   /** Symbol type - UPCE1 rearranged for some FORMAT_IDs.*/
	   public static final int LABELTYPE_UPCE1     = 0x0031;
	   /** Symbol type - UPCA.*/
	   public static final int LABELTYPE_UPCA      = 0x0032;
	   /** Symbol type - MSI.*/
	   public static final int LABELTYPE_MSI       = 0x0033;
	   /** Symbol type - EAN8.*/
	   public static final int LABELTYPE_EAN8      = 0x0034;
	   /** Symbol type - EAN13.*/
	   public static final int LABELTYPE_EAN13     = 0x0035;
	   /** Symbol type - Codabar.*/
	   public static final int LABELTYPE_CODABAR   = 0x0036;
	   /** Symbol type - Code 39.*/
	   public static final int LABELTYPE_CODE39    = 0x0037;
	   /** Symbol type - D2OF5.*/
	   public static final int LABELTYPE_D2OF5     = 0x0038;
	   /** Symbol type - I2OF5.*/
	   public static final int LABELTYPE_I2OF5     = 0x0039;
	   /** Symbol type - Code 11.*/
	   public static final int LABELTYPE_CODE11    = 0x003A;
	   /** Symbol type - Code 93.*/
	   public static final int LABELTYPE_CODE93    = 0x003B;
	   /** Symbol type - Code 128.*/
	   public static final int LABELTYPE_CODE128   = 0x003C;
	   /** Symbol type - IATA2OF5.*/
	   public static final int LABELTYPE_IATA2OF5  = 0x003E;
	   /** Symbol type - EAN 128.*/
	   public static final int LABELTYPE_EAN128    = 0x003F;
	   /** Symbol type - PDF417.*/
	   public static final int LABELTYPE_PDF417    = 0x0040;
	   /** Symbol type - ISBT 128.*/
	   public static final int LABELTYPE_ISBT128   = 0x0041;
	   /** Symbol type - Trioptic Code 39.*/
	   public static final int LABELTYPE_TRIOPTIC39= 0x0042;
	   /** Symbol type - Coupon code.*/
	   public static final int LABELTYPE_COUPON    = 0x0043;
	   /** Symbol type - Bookland EAN.*/
	   public static final int LABELTYPE_BOOKLAND  = 0x0044;
	   /** Symbol type - Micro PDF.*/
	   public static final int LABELTYPE_MICROPDF  = 0x0045;
	   /** Symbol type - CODE32.*/
	   public static final int LABELTYPE_CODE32    = 0x0046;
	   /** Symbol type - Macro PDF.*/
	   public static final int LABELTYPE_MACROPDF  = 0x0047;
	   /** Symbol type - Maxicode.*/
	   public static final int LABELTYPE_MAXICODE	= 0x0048;
	   /** Symbol type - DATAMATRIX.*/
	   public static final int LABELTYPE_DATAMATRIX= 0x0049;
	   /** Symbol type - QRCODE.*/
	   public static final int LABELTYPE_QRCODE    = 0x004A;
	   /** Symbol type - Macro Micro PDF.*/
	   public static final int LABELTYPE_MACROMICROPDF = 0x004B;
	   /** Symbol type - RSS 14.*/
	   public static final int LABELTYPE_RSS14      = 0x004C;
	   /** Symbol type - RSS Limited.*/
	   public static final int LABELTYPE_RSSLIM     = 0x004D;
	   /** Symbol type - RSS Expanded.*/
	   public static final int LABELTYPE_RSSEXP     = 0x004E;
       /** Symbol type -Webcode.*/
	   public static final int LABELTYPE_WEBCODE    = 0x0054;
	   /** Symbol type - Image.*/
	   public static final int LABELTYPE_IMAGE      = 0x0051;
	   /** Symbol type - Signature.*/
	   public static final int LABELTYPE_SIGNATURE  = 0x0052;
   	   /** Symbol type - Cuecode.*/
	   public static final int LABELTYPE_CUECODE    = 0x0055;
	   /** Symbol type - Composite AB.*/
	   public static final int LABELTYPE_COMPOSITE_AB = 0x0056;
	   /** Symbol type - Composite C.*/
	   public static final int LABELTYPE_COMPOSITE_C  = 0x0057;
	   /** Symbol type - TLC39.*/
	   public static final int LABELTYPE_TLC39        = 0x0058;
	   /** Symbol type - USPS POSTNET.*/
	   public static final int LABELTYPE_USPOSTNET  = 0x0061;
	   /** Symbol type - USPS PLANET.*/
	   public static final int LABELTYPE_USPLANET   = 0x0062;
	   /** Symbol type - UK POSTAL.*/
	   public static final int LABELTYPE_UKPOSTAL   = 0x0063;
	   /** Symbol type - JAPPOSTAL.*/
	   public static final int LABELTYPE_JAPPOSTAL  = 0x0064;
	   /** Symbol type - AUSPOSTAL.*/
	   public static final int LABELTYPE_AUSPOSTAL  = 0x0065;
	   /** Symbol type - DUTCHPOSTAL.*/
	   public static final int LABELTYPE_DUTCHPOSTAL= 0x0066;
	   /** Symbol type - CANPOSTAL.*/
	   public static final int LABELTYPE_CANPOSTAL  = 0x0067;
	   /** Symbol type - Chinese 2 of 5.*/
	   public static final int LABELTYPE_CHINESE_2OF5 = 0x0070;
 	   /** Symbol type - Aztec.*/
	   public static final int LABELTYPE_AZTEC        = 0x0074;
	   /** Symbol type - Micro QR code.*/
	   public static final int LABELTYPE_MICROQR      = 0x0075;
	   /** Symbol type - Korean 3 of 5.*/
	   public static final int LABELTYPE_KOREAN_3OF5  = 0x0076;
	   /** Symbol type - US 4 State Postal.*/
	   public static final int LABELTYPE_US4STATE     = 0x0077;
	   /** Symbol type - Code parameter.*/
	   public static final int LABELTYPE_PARAMETER    = 0x0078;
	   /** Symbol type - US 4 State Postal FICS.*/
	   public static final int LABELTYPE_US4STATE_FICS = 0x0079;
	   /** Symbol type - MATRIX_2_OF_5.*/
	   public static final int LABELTYPE_MATRIX_2OF5  = 0x007a;
	   /** Symbol type - Unknown.*/
	   public static final int LABELTYPE_UNKNOWN      = 0x00ff;
	};

	/**
	 * Only the pData constructor assigns id, and it sets it to 0, so getID returns 0 unless
	 * something outside Java writes it.
	 */
	private int id;
	/**
	 * This is an int handle where zero means there is no native object. getStatus branches on it.
	 */
	private int pData;
	private int status;

    /**
     * Only pData and the public fields are set here. status keeps Java's default of 0.
     */
    private ScanReadInfo(int pData)
	{
		this.pData = pData;
		id = 0;
		data = null;
		type = 0;
		source = null;
		time = null;
		decoder = null;
	}
	/**
	 * This leaves pData at 0, so getStatus returns the status field until something sets pData.
	 */
	private ScanReadInfo() {}

    /**
     * listener and readInfo must be non-null, or the listener call throws NullPointerException.
     */
    private static void readNotify(ScannerListener listener, ScanReadInfo readInfo, int status, ScanData data, int type, String source, Calendar time, Decoder decoder)
	{
	    readInfo.status    = status;
		readInfo.data      = data;
		readInfo.type      = type;
		readInfo.source    = source;
		readInfo.time      = time;
		readInfo.decoder   = decoder;
		// pData is cleared before the listener runs, so getStatus inside the callback returns the
		// status passed here instead of querying the native side.
		readInfo.pData     = 0;
		// The listener gets this same object, not a copy, so later changes to readInfo are visible
		// to it.
		listener.readNotify(readInfo);
	}
};
