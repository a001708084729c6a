package symbol;

/**
 * Holder class for decoder specific settings for MACROPDF barcodes.
 * @see Decoder
 * @see DecoderSpecific
 */
public class DecoderMACROPDF implements DecoderSpecific{
	/**
	 * OR in the number of parameters to be packed to array by packedParams()
	 * @see #packedParams()
	 */
	private final static int PARAMS_NUMBER = 4;    
    /**
     * Set to regard appending information.
     */
    public boolean reportAppendInfo;
    /**
     * Determine the function of MacroPDF bar codes.
     */
    public boolean bufferLabels;
    /**
     * Determine the function of MacroPDF and MicroPDF bar codes.
     */
    public boolean exclusive;
    /**
     * When reporting ExcludeBar, convert the bar code type to a MicroPDF or PDF 417 label.
     */
    public boolean convertToPDF417;
    
    /**
     * Creates a {@link DecoderMACROPDF} with supplied settings.
     * @param reportAppendInfo
     * @param bufferLabels
     * @param exclusive
     * @param convertToPDF417
     */
    public DecoderMACROPDF(boolean reportAppendInfo, boolean bufferLabels, boolean exclusive, boolean convertToPDF417){
        this.reportAppendInfo = reportAppendInfo;
        this.bufferLabels = bufferLabels;
        this.exclusive = exclusive;
        this.convertToPDF417 = convertToPDF417;
    }
    
    /**
     * Creates a {@link DecoderMACROPDF} with default settings.
     */
    public DecoderMACROPDF(){
        // All four flags default to off.
        this(false, false, false, false);
    } 

	@Override
	public int[] packedParams() {
		int[] iparams = new int[PARAMS_NUMBER];
		
		// Slot order matches the constructor: reportAppendInfo, bufferLabels, exclusive,
		// convertToPDF417, each as 1 or 0. For example, (false, true, false, true) packs {0, 1, 0,
		// 1}.
		iparams[0] = reportAppendInfo? 1 : 0;
		iparams[1] = bufferLabels? 1 : 0;
		iparams[2] = exclusive? 1 : 0;
		iparams[3] = convertToPDF417? 1 : 0;
		return iparams;
	}

}
