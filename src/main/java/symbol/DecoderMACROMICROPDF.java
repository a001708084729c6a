package symbol;

/**
 * Holder class for decoder specific settings for MACROMICROPDF barcodes.
 * @see Decoder
 * @see DecoderSpecific
 */
public class DecoderMACROMICROPDF implements DecoderSpecific{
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
    * Determine the function of MicroPDF barcodes.
    */
    public boolean bufferLabels;
    /**
    * Determine the function of MacroPDF and MicroPDF barcodes.
    */
    public boolean exclusive;
    /**
    * When reporting ExcludeBar, convert the bar code type to a MicroPDF 417 label.
    */
    public boolean convertToMicroPDF;
    
    /**
     * Creates a {@link DecoderMACROMICROPDF} with supplied settings.
     * @param reportAppendInfo
     * @param bufferLabels
     * @param exclusive
     * @param convertToMicroPDF
     */
    public DecoderMACROMICROPDF(boolean reportAppendInfo, boolean bufferLabels, boolean exclusive, boolean convertToMicroPDF){
        this.reportAppendInfo = reportAppendInfo;
        this.bufferLabels = bufferLabels;
        this.exclusive = exclusive;
        this.convertToMicroPDF = convertToMicroPDF;
    }
    
    /**
     * Creates a {@link DecoderMACROMICROPDF} with default settings.
     */
    public DecoderMACROMICROPDF(){
        // All four flags default to off.
        this(false, false, false, false);
    }

	@Override
	public int[] packedParams() {
		int[] iparams = new int[PARAMS_NUMBER];
		
		// Slot order matches the constructor: reportAppendInfo, bufferLabels, exclusive,
		// convertToMicroPDF, each as 1 or 0. For example, (true, false, true, false) packs {1, 0,
		// 1, 0}.
		iparams[0] = reportAppendInfo? 1 : 0;
		iparams[1] = bufferLabels? 1 : 0;
		iparams[2] = exclusive? 1 : 0;
		iparams[3] = convertToMicroPDF? 1 : 0;
		return iparams;
	}

}
