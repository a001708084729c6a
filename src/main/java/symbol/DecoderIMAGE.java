package symbol;

/**
 * Holder for decoder specific settings for IMAGE barcodes.
 * @see Decoder
 * @see DecoderSpecific
 */
public class DecoderIMAGE implements DecoderSpecific{
    
	/**
	 * OR in the number of parameters to be packed to array
	 *	by packedParams()
	 * @see #packedParams()
	 */
	private final static int PARAMS_NUMBER = 10;    
    /** 
     * Cropping rectangle origin (top-left corner) and size.
     * Unit = 1 pixel.
     */
    public Rect croppingRect = new Rect(0, 0, 0, 0);
    
    /**
     * Resolution divisor for multiple reads performance.
     * O or 1 means to scan every point. 2 - every second pixel will be ignored, etc.
     */
    public int resolutionDivisor;
    
    /**
     * If set, aiming will be enabled in aimer mode read.
     */
    public boolean enableAiming;
    
    /**
     * If set, illumination will be on in non-aimer mode read.
     */
    public boolean enableIllumination;
    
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
     * Creates a {@link DecoderIMAGE} with supplied settings.
     * @param cropRect
     * @param resolutionDivisor
     * @param enableAiming
     * @param enableIllumination
     * @param imageFormat
     * @param jpegImageQuality
     * @param jpegImageSize
     */
    public DecoderIMAGE(Rect cropRect, int resolutionDivisor, boolean enableAiming, boolean enableIllumination, int imageFormat, int jpegImageQuality, int jpegImageSize){
        // Stores the caller's Rect itself, so later changes to cropRect show up in packedParams. A
        // null cropRect makes packedParams throw NullPointerException.
        this.croppingRect = cropRect;
        this.resolutionDivisor = resolutionDivisor;
        this.enableAiming = enableAiming;
        this.enableIllumination = enableIllumination;
        this.imageFormat = imageFormat;
        this.jpegImageQuality = jpegImageQuality;
        this.jpegImageSize = jpegImageSize;
    }
    
    /**
     * Creates a {@link DecoderIMAGE} with supplied settings.
     * @param cropRectLeft
     * @param cropRectTop
     * @param cropRectRight
     * @param cropRectBottom
     * @param resolutionDivisor
     * @param enableAiming
     * @param enableIllumination
     * @param imageFormat
     * @param jpegImageQuality
     * @param jpegImageSize
     */
    DecoderIMAGE(int cropRectLeft, int cropRectTop, int cropRectRight, int cropRectBottom, int resolutionDivisor, boolean enableAiming, boolean enableIllumination, int imageFormat, int jpegImageQuality, int jpegImageSize){
        // Writes into the Rect created by the field initializer, so each instance built this way
        // owns its own rectangle.
        this.croppingRect.x = cropRectLeft;
        this.croppingRect.y = cropRectTop;
        this.croppingRect.width = cropRectRight;
        this.croppingRect.height = cropRectBottom;
        this.resolutionDivisor = resolutionDivisor;
        this.enableAiming = enableAiming;
        this.enableIllumination = enableIllumination;
        this.imageFormat = imageFormat;
        this.jpegImageQuality = jpegImageQuality;
        this.jpegImageSize = jpegImageSize;
    }
    
    /**
     * Creates a {@link DecoderIMAGE} with default settings.
     */
    public DecoderIMAGE(){
        // Defaults are crop values 0, 0, 50, 50, divisor 0 (every point scanned), aiming and
        // illumination on, format 1, quality 50 and size 10.
        this(0, 0, 50, 50, 0, true, true, 1, 50, 10);
    }

	@Override
	public int[] packedParams() {
		int[] iparams = new int[PARAMS_NUMBER];
		
		// Ten slots in fixed order: x, y, width, height, divisor, aiming, illumination, format,
		// quality, size. The defaults pack {0, 0, 50, 50, 0, 1, 1, 1, 50, 10}.
		iparams[0] = croppingRect.x;
		iparams[1] = croppingRect.y;
		iparams[2] = croppingRect.width;
		iparams[3] = croppingRect.height;
		iparams[4] = resolutionDivisor;
		iparams[5] = enableAiming? 1 : 0;
		iparams[6] = enableIllumination? 1 : 0;
		iparams[7] = imageFormat;
		iparams[8] = jpegImageQuality;
		iparams[9] = jpegImageSize;
		return iparams;
	}

}
