package symbol;

/**
 * <p>
 * A wrapper class for corresponding {@link DecoderSpecific} class for configuration of single type of decoder. 
 * The object reference is obtainable from {@link Scanner#getEnabledDecoders} or #Scanner#getOneDecoder.
 * </p>
 * 
 * @see DecoderSpecific
 * @see Scanner#getEnabledDecoders
 * @see Scanner#getOneDecoder
 */
public final class Decoder extends SymbolBase{

	/**
	 * Useful constants indicating decoder IDs
	 */
	public static final byte DECODER_UPCE0 = 0x30;
	public static final byte DECODER_UPCE1 = 0x31;
	public static final byte DECODER_UPCA = 0x32;
	public static final byte DECODER_MSI = 0x33;
	public static final byte DECODER_EAN8 = 0x34;
	public static final byte DECODER_EAN13 = 0x35;
	public static final byte DECODER_CODABAR = 0x36;
	public static final byte DECODER_CODE39 = 0x37;
	public static final byte DECODER_D2OF5 = 0x38;
	public static final byte DECODER_I2OF5 = 0x39;
	public static final byte DECODER_CODE11 = 0x3A;
	public static final byte DECODER_CODE93 = 0x3B;
	public static final byte DECODER_CODE128 = 0x3C;
	public static final byte DECODER_PDF417 = 0x40;
	public static final byte DECODER_TRIOPTIC39 = 0x42;
	public static final byte DECODER_MICROPDF = 0x45;
	public static final byte DECODER_MACROPDF = 0x47;
	public static final byte DECODER_MAXICODE = 0x48;
	public static final byte DECODER_DATAMATRIX = 0x49;
	public static final byte DECODER_QRCODE = 0x4A;
	public static final byte DECODER_MACROMICROPDF = 0x4B;
	public static final byte DECODER_RSS14 = 0x4C;
	public static final byte DECODER_RSSLIM = 0x4D;
	public static final byte DECODER_RSSEXP = 0x4E;
	public static final byte DECODER_POINTER = 0x50;
	public static final byte DECODER_IMAGE = 0x51;
	public static final byte DECODER_SIGNATURE = 0x52;
	public static final byte DECODER_WEBCODE = 0x54;
	public static final byte DECODER_CUECODE = 0x55;
	public static final byte DECODER_COMPOSITE_AB = 0x56;
	public static final byte DECODER_COMPOSITE_C = 0x57;
	public static final byte DECODER_TLC39 = 0x58;
	public static final byte DECODER_USPOSTNET = 0x61;
	public static final byte DECODER_USPLANET = 0x62;
	public static final byte DECODER_UKPOSTAL = 0x63;
	public static final byte DECODER_JAPPOSTAL = 0x64;
	public static final byte DECODER_AUSPOSTAL = 0x65;
	public static final byte DECODER_DUTCHPOSTAL = 0x66;
	public static final byte DECODER_CANPOSTAL = 0x67;
	public static final byte DECODER_CHINESE_2OF5 = 0x70;
	public static final byte DECODER_AZTEC = 0x74;
	public static final byte DECODER_MICROQR = 0x75;
	public static final byte DECODER_KOREAN_3OF5 = 0x76;
	public static final byte DECODER_US4STATE = 0x77;
	public static final byte DECODER_US4STATE_FICS = 0x79;
	/**
	 * IDs lie between 0x30 and 0x7A, all below 0x80, so they stay positive as signed Java bytes
	 * and never equal DECODER_UNKNOWN, which is -1 as a byte. The sequence has gaps, for example
	 * 0x3D to 0x3F, so an id cannot be checked by range alone.
	 */
	public static final byte DECODER_MATRIX_2OF5 = 0x7A;

	/** Usable for {@link #getParams} retval, used when getting decoder ID fails */
	public static final byte DECODER_UNKNOWN = (byte)0xFF;

	/**
	 * A barcode decoder ID from list of DECODER_* constants. Value is either assigned
	 *	by constructor or by {@link #getParams}.
	 */
	public byte id;
	/**
	 * A name of {@link Decoder} like "CODE39". Value is either assigned
	 *	by constructor or by {@link #getParams}.	 */
	public String name;
	/**
	 * A {@link Scanner} with which this {@link Decoder} is associated.
	 */
	private Scanner scanner; //!< reference to a Scanner object this Decoder is attached to

	/**
	 * Creates a {@link Decoder} instance with supplied data.
	 */
	public Decoder(Decoder dec)
	{
		// Copies field by field, so name and scanner are shared references and the copy works with
		// the same Scanner. A null dec throws NullPointerException.
		this(dec.id, dec.name, dec.scanner);
	}

	/**
	 * Creates a {@link Decoder} instance with supplied data.
	 * @param id id of the {@link Decoder}.
	 * @param name name of the {@link Decoder}.
	 */
	public Decoder(byte id, String name, Scanner scanner)
	{
		// No check is made here: id need not be one of the DECODER_* constants, and name and
		// scanner are stored exactly as given.
		this.id = id;
		this.name = name;
		this.scanner = scanner;
	}

	/**
	 * Retrieves current decoder params.
	 * @return params corresponding to current configuration of represented barcode decoder.
	 */
	public DecoderParams getParams() throws ScannerOperationException
	{
		// Reads the public id field at call time, so changing id after construction sends the
		// query for a different decoder.
		return nGetParams(scanner, id);
	}

	/**
	 * Sets new decoder params.
	 * @param params new configuration for represented barcode decoder.
	 */
	public void setParams(DecoderParams params) throws ScannerOperationException
	{
		// A null params argument throws NullPointerException here. When the decoder-specific part
		// is null, a null array is sent, so only the type and the length limits are passed.
		if(null == params.params)
		{
			nSetParams(scanner, params.decoderType, params.minLength, params.maxLength, null);
		}
		else
		{
			// The array's length and slot order are set by each DecoderSpecific class, and the
			// position of a value is the only thing that tells it apart from the others.
			nSetParams(scanner, params.decoderType, params.minLength, params.maxLength, params.params.packedParams());			
		}
	}

	/**
	 * Native method for retrieving current decoder params from platform SDK.
	 * @param id Internal ID of the decoder.
	 * @return DecoderParams for appropriate decoder type passed as "id" parameter if platform call succeeds,
	 *	null otherwise.
	 */
	private native DecoderParams nGetParams(Scanner scanner, byte id) throws ScannerOperationException;
	/**
	 * Native method for setting up new params for decoder in platform SDK.
	 * @param decoderType
	 * 	Scanner.DECODER_TYPE_BASE
	 * 	Scanner.DECODER_TYPE_SPECIFIC
	 * 	Scanner.DECODER_TYPE_ALL
	 * @param minLength Decoder minimum decoded length.
	 * @param maxLength Decoder maximum decoded length.
	 * @param intParams Integer parameters to be interpreted by platform driver.
	 */
	private native void nSetParams(Scanner scanner, byte decoderType, int minLength, int maxLength, int[] intParams)
			throws ScannerOperationException;
}
