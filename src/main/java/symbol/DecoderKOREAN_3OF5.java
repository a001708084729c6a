package symbol;

/**
 * Holder class for decoder specific settings for KOREAN_3OF5 barcodes.
 * @see Decoder
 * @see DecoderSpecific
 */
public class DecoderKOREAN_3OF5 implements DecoderSpecific{
	/**
	 * OR in the number of parameters to be packed to array by packedParams()
	 * @see #packedParams()
	 */
	private final static int PARAMS_NUMBER = 1;
    
    /**
     * If set, and exactly two barcode of the same type are detected with the same data, the second is not decoded but reported as a bad decode.
     */
    public boolean redundancy;
    
    /**
     * Creates an {@link DecoderKOREAN_3OF5} with supplied settings.
     * @param redundancy
     */
    public DecoderKOREAN_3OF5(boolean redundancy){
        this.redundancy = redundancy;
    }
    
    /**
     * Creates an {@link DecoderKOREAN_3OF5} with default settings.
     */
    public DecoderKOREAN_3OF5(){
        // The default is redundancy off.
        this(false);
    }

	@Override
	public int[] packedParams() {
		int[] iparams = new int[PARAMS_NUMBER];
		// Single slot, 1 when redundancy is set and 0 otherwise, so new DecoderKOREAN_3OF5(true)
		// packs {1}.
		iparams[0] = redundancy? 1 : 0;
		return iparams;
	}
    

}
