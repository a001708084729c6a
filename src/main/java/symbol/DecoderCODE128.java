package symbol;

/**
 * Holder for decoder specific settings for CODE128 barcodes.
 * @see Decoder
 * @see DecoderSpecific
 */
public class DecoderCODE128 implements DecoderSpecific{
    
    /**
     * Constants useful for {@link #ISBT128ConcatMode}.
     */
	public final class ISBT128ConcatModes{
        /**
        * Never concatenate ISBT 128 barcodes.
        */
        public static final int ISBT128_CONCAT_MODE_NEVER  = 0;
        /**
        * Always concatenate ISBT 128 barcodes.
        */
        public static final int ISBT128_CONCAT_MODE_ALWAYS = 1;
        /**
        * Autodiscriminate ISBT concatenation. Barcodes may or may not be concatenated,
        * depending on whether or not they comply to the ISBT 128 standard.
        */
        public static final int ISBT128_CONCAT_MODE_AUTO   = 2;
    }
    
	/**
	 * OR in the number of parameters to be packed to array by #packedParams()
	 * @see #packedParams()
	 */
	private final static int PARAMS_NUMBER = 6;
    
    /**
	 * If set, and exactly two barcode of the same type are detected with the same data, the second is not decoded but reported as a bad decode.
	 */
	public boolean Redundancy;    
	/**
	 * Set to enable/disable decoder matching the code EAN128 standard.
	 */
	public boolean EAN128;
	/**
	 * Set to enable/disable decoder matching the code ISBT128 standard.
	 */
	public boolean ISBT128;
	/**
	 * Set to enable/disable decoder.
	 */
	public boolean Other128;
	/**
	 * Set to one of :
	 * @see ISBT128ConcatModes
	 */
	public int ISBT128ConcatMode;
	/**
	 * If set to true, only ISBT format specified by ISBT Database will be read, otherwise, all ISBT format will be read.
	 */	
	public boolean CheckISBTTable;
    
	/**
	 * Creates a {@link DecoderCODE128} instance with supplied settings.
	 * @param redundancy
	 * @param ean128
	 * @param isbt128
	 * @param other128
	 * @param isbt128ConcatMode
	 * @param checkISBTTable
	 */
	public DecoderCODE128(boolean redundancy, boolean ean128, boolean isbt128, boolean other128, int isbt128ConcatMode, boolean checkISBTTable)
	{
		this.Redundancy = redundancy;
		this.EAN128 = ean128;
		this.ISBT128 = isbt128;
		this.Other128 = other128;
		this.ISBT128ConcatMode = isbt128ConcatMode;
		this.CheckISBTTable = checkISBTTable;
	}
    
	/**
	 * Creates a {@link DecoderCODE128} instance with supplied settings.
	 * @param redundancy
	 * @param ean128
	 * @param isbt128
	 * @param other128
	 */
	public DecoderCODE128(boolean redundancy, boolean ean128, boolean isbt128, boolean other128)
	{
		this.Redundancy = redundancy;
		this.EAN128 = ean128;
		this.ISBT128 = isbt128;
		this.Other128 = other128;
		// 0 is ISBT128_CONCAT_MODE_NEVER, and ISBT table checking starts off.
		this.ISBT128ConcatMode = 0; //default value
		this.CheckISBTTable = false; //default value
	}
    
	/**
	 * Creates a {@link DecoderCODE128} instance with default settings.
	 */
	public DecoderCODE128(){
		// All four flags are off, concatenation is never, and the ISBT table is not checked.
		this(false, false, false, false);
	}
	
	@Override
	public int[] packedParams() {
		// PARAMS_NUMBER must equal the number of slots written below; writing a seventh slot
		// without raising it throws ArrayIndexOutOfBoundsException.
		int[] iparams = new int[PARAMS_NUMBER];
		
		// Booleans become 1 or 0 and slots are positional, so new DecoderCODE128(true, false,
		// true, false, 2, true) packs {1, 0, 1, 0, 2, 1}.
		iparams[0] = Redundancy? 1 : 0;
		iparams[1] = EAN128? 1 : 0;
		iparams[2] = ISBT128? 1 : 0;
		iparams[3] = Other128? 1 : 0;
		// The mode is passed through unchecked, so any int can reach the array, not only the
		// ISBT128ConcatModes values.
		iparams[4] = ISBT128ConcatMode;
		iparams[5] = CheckISBTTable? 1 : 0;		
		return iparams;
	}

}
