package symbol;

/**
 * Holder class for decoder specific settings for COMPOSITE_C barcodes.
 * @see Decoder
 * @see DecoderSpecific
 */
public class DecoderCOMPOSITE_C implements DecoderSpecific{
	/**
	 * OR in the number of parameters to be packed to array by packedParams()
	 * @see #packedParams()
	 */
	private final static int PARAMS_NUMBER = 1;
    
    /**
    * Determine the maximum length COMPOSITE_C codes: long or short.
    */
    public int multiMode;
    
    /**
     * Creates a {@link DecoderCOMPOSITE_C} with supplied settings.
     * @param multiMode COMPOSITE_C codes max. length: long or short
     */
    public DecoderCOMPOSITE_C(int multiMode){
        this.multiMode = multiMode;
    }
    
    /**
     * Creates a {@link DecoderCOMPOSITE_C} with default settings.
     */
    public DecoderCOMPOSITE_C(){
        // The default multiMode is 0.
        this(0);
    }

	@Override
	public int[] packedParams() {
		int[] iparams = new int[PARAMS_NUMBER];
		// There is a single slot, and the value is passed through unchecked; new
		// DecoderCOMPOSITE_C(1) packs {1}.
		iparams[0] = multiMode;
		return iparams;
	}
    
    

}
