package symbol;

/**
 * Holder class for decoder specific settings for COMPOSITE_AB barcodes.
 * @see Decoder
 * @see DecoderSpecific
 */
public class DecoderCOMPOSITE_AB implements DecoderSpecific{
    /**
	 * OR in the number of parameters to be packed to array by packedParams()
	 * @see #packedParams()
	 */
	private final static int PARAMS_NUMBER = 3;    
    /**
    * It determines which codes if any are linked with the COMPOSITE_AB codes.
    */
    public int uccLinkMode;
    /**
    * Determine the maximum length COMPOSITE_AB codes: long or short.
    */
    public int multiMode;
    /**
    * Set to enable/disable purposes, check the check digit of those UPC/EAN linear components part of Composite AB barcode.
    */
    public boolean useUPCPreambleCheckDigitRules;
    
    /**
     * Creates a {@link DecoderCOMPOSITE_AB} with supplied settings.
     * @param uccLinkMode
     * @param multiMode
     */
    public DecoderCOMPOSITE_AB(int uccLinkMode, int multiMode){
        // useUPCPreambleCheckDigitRules is not a parameter here and stays false until it is set
        // directly.
        this.uccLinkMode = uccLinkMode;
        this.multiMode = multiMode;
    }
    
    /**
     * Creates a {@link DecoderCOMPOSITE_AB} with default settings.
     */
    public DecoderCOMPOSITE_AB(){
        this(0, 0);
    }

	@Override
	public int[] packedParams() {
		int[] iparams = new int[PARAMS_NUMBER];
		
		// Slot order is uccLinkMode, multiMode, then the flag as 1 or 0, so new
		// DecoderCOMPOSITE_AB(1, 2) packs {1, 2, 0}.
		iparams[0] = uccLinkMode;
		iparams[1] = multiMode;
		iparams[2] = useUPCPreambleCheckDigitRules? 1 : 0;
		return iparams;
	}

}
