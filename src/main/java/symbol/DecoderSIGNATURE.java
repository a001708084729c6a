package symbol;

/**
 * Holder for decoder specific settings for SIGNATURE barcodes.
 * @see Decoder
 * @see DecoderSpecific
 */
public class DecoderSIGNATURE implements DecoderSpecific{
	/**
	 * OR in the number of parameters to be packed to array by packedParams()
	 * @see #packedParams()
	 */
	private final static int PARAMS_NUMBER = 5;
    
    /** 
     * Currently unused field.
     */    
    public int imageFormat;
    /** 
     * Currently unused field.
     */    
    public int jpegImageQuality;
    /** 
     * Currently unused field.
     */
    public int jpegImageSize;
    /** 
     * Currently unused field.
     */
    public int imageWidth;
    /** 
     * Currently unused field.
     */
    public int imageHeight;
    
    /**
     * Creates a {@link DecoderSIGNATURE} with supplied settings.
     * @param imageFormat
     * @param jpegImageQuality
     * @param jpegImageSize
     * @param imageWidth
     * @param imageHeight
     */
    public DecoderSIGNATURE(int imageFormat, int jpegImageQuality, int jpegImageSize, int imageWidth, int imageHeight){
        this.imageFormat = imageFormat;
        this.jpegImageQuality = jpegImageQuality;
        this.jpegImageSize = jpegImageSize;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
    
    /**
     * Creates a {@link DecoderSIGNATURE} with default settings.
     */
    public DecoderSIGNATURE(){
        // Defaults are format 1, quality 50, size 10, and width and height 100 each.
        this(1, 50, 10, 100, 100);
    }

	@Override
	public int[] packedParams() {
		int[] iparams = new int[PARAMS_NUMBER];
		
		// Values go out unchecked in constructor order, so the defaults pack {1, 50, 10, 100,
		// 100}.
		iparams[0] = imageFormat;
		iparams[1] = jpegImageQuality;
		iparams[2] = jpegImageSize;
		iparams[3] = imageWidth;
		iparams[4] = imageHeight;
		return iparams;
	}

}
