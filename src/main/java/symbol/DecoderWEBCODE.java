package symbol;

/**
 * Holder class for decoder specific settings for WEBCODE barcodes.
 * @see Decoder
 * @see DecoderSpecific
 */
public class DecoderWEBCODE implements DecoderSpecific{
	/**
	 * OR in the number of parameters to be packed to array by packedParams()
	 * @see #packedParams()
	 */
	private final static int PARAMS_NUMBER = 1;
    
    /**
    * Decodes the barcode regardless of whether the Code128Redundancy parameter is set.
    */
    public boolean gtWebcode;
    
    /**
     * Creates a {@link DecoderWEBCODE} with supplied settings.
     * @param gtWebcode
     */
    public DecoderWEBCODE(boolean gtWebcode){
        this.gtWebcode = gtWebcode;
    }
    
    /**
     * Creates a {@link DecoderWEBCODE} with default settings.
     */
    public DecoderWEBCODE(){
        // The default is gtWebcode off.
        this(false);
    }

	@Override
	public int[] packedParams() {
		int[] iparams = new int[PARAMS_NUMBER];
		// Single slot, 1 when gtWebcode is set and 0 otherwise, so new DecoderWEBCODE(true) packs
		// {1}.
		iparams[0] = gtWebcode? 1 : 0;
		return iparams;
	}

}
