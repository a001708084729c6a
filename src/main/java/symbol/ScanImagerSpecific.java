package symbol;

import java.awt.Rectangle;

/** This class contains imager scanner specific scan reader settings.*/

public class ScanImagerSpecific
{
    /**
     * A new object reports these starting values until something sets them. Here it starts at 0,
     * and the setter does not check the value.
     */
    private int imageCaptureTimeout = 0;

	/**
	* Sets the image capture timeout value.<br>
	* Type - Reader Params - Unsigned char.<br>
	* Default - 20000 ms.<br>
	* Sets the maximum amount of time required to decode an image.<br>
	* NOTE: This function is valid only for some imager scanners.<br>
	* <b>return void</b>
	* @param imageCaptureTimeout the new value of the timeout
	*/
    public void setImageCaptureTimeout(int imageCaptureTimeout) { this.imageCaptureTimeout = imageCaptureTimeout; }
	/**
	* Returns the image capture timeout.<br>
	* Type - Reader Params - Unsigned char.<br>
	* Default - 20000 ms.<br>
	* Sets the maximum amount of time required to decode an image.<br>
	* NOTE: This function is valid only for some imager scanners.<br>
	* <b>return int</b>
	* @return the current image capture timeout value.
	*/
    public int getImageCaptureTimeout() { return imageCaptureTimeout; }

    /**
     * It starts at 0, and no unit is given here. The value is stored unchecked.
     */
    private int imageCompressionTimeout = 0;

	/**
	* Sets the image compression timeout value.<br>
	*
	* @param imageCompressionTimeout the new image compression timeout value
	*/
	public void setImageCompressionTimeout(int imageCompressionTimeout) { this.imageCompressionTimeout = imageCompressionTimeout; }
	/**
	* Gets the image compression timeout value.<br>
	*
	* @return the image compression timeout value
	*/
	public int getImageCompressionTimeout() { return imageCompressionTimeout; }

    /**
     * It starts at FocusMode.AUTO (1).
     */
    private int focusMode = ScanConstants.FocusMode.AUTO;

	/**
	* sets the focus mode for the imager scanner.<br>
	* Platform - CE only.<br>
    * Type - Reader Signifc - Unsigned char.<br>
	* See ScanConstants.FocusMode for valid parameter values.<br>
	*
	* @param focusMode the new focus mode
	*/
	public void setFocusMode(int focusMode) { this.focusMode = focusMode; }
	/**
	* this function (IMAGER ONLY) gets the current setting for focus Mode.<br>
	* Platform - CE only.<br>
	* Type - Reader Signifc - Unsigned char.<br>
	* See ScanConstants.FocusMode for valid parameter values.<br>
    *
	* @return the current focus mode
	*/
	public int getFocusMode() { return focusMode; }

    /**
     * The docs only use this in FIXED focus mode. It starts at NEAR (1).
     */
    private int focusPosition = ScanConstants.FocusPosition.NEAR;

	/**
	* this function (IMAGER ONLY) sets the focus position in FIXED focus.<br>
	* See ScanConstants.FocusPosition for valid parameter values.<br>
    *
	* @param focusPosition the new focus position
	*/
	public void setFocusPosition(int focusPosition) { this.focusPosition = focusPosition; }
	/**
	* Gets the focus position in FIXED focus.<br>
	* See ScanConstants.FocusPosition for valid parameter values.<br>
	*
	* @return the current focus position
	*/
	public int getFocusPosition() { return focusPosition; }

    /**
     * It starts disabled.
     */
    private boolean poorQuality1DMode = false;
 
	/**
	* Enables or disables an enhanced mode to decode poor quality 1D barcodes.<br>
	* Default: false.<br>
    *
	* @param poorQuality1DMode either true or false
	*/
	public void setPoorQuality1DMode(boolean poorQuality1DMode) { this.poorQuality1DMode = poorQuality1DMode; }
 	/**
	 * Gets the setting of poor Quality 1D Mode.<br>
	 * 
	 * @return true if poor1d quality mode is enabled.
	 */
	public boolean getPoorQuality1DMode() { return poorQuality1DMode; }

	/**
	 * This setter only stores the flag. illuminationMode, aimType, picklistModeEx and aimMode keep
	 * their values here, even though the docs describe the device changing them.
	 */
	private boolean picklistMode = false;

	/**
	* Sets the imager picklist mode When PickList mode is on, the imager will only decode barcodes that are under the reticle.<br>
	* NOTE: Internally the configuration changes by setting the illuminationMode, AimType, PicklistModeEx and AimMode.<br>
	* So a later change of any of these parameters will automatically disable the imager picklist mode.<br>
	*
	* @param picklistMode the new picklist mode
	*/
	public void setPicklistMode(boolean picklistMode) { this.picklistMode = picklistMode; }
  	/**
	 * Gets the setting of Picklist Mode.<br>
	 * 
	 * @return true if picklist mode is enabled.
	 * true = PTT Mode on. false = PTT Mode off. Default: false.<br>
	 */
	public boolean getPicklistMode() { return picklistMode; }

    /**
     * It starts at DpmMode.DISABLED (0).
     */
    private int dpmMode = ScanConstants.DpmMode.DISABLED;

	/**
	* Sets whether or not the reader should decode DPM barcodes.<br>
	*
	* @param dpmMode the new dpm mode
	*/
	public void setDpmMode(int dpmMode) { this.dpmMode = dpmMode; }
	/**
	* Gets whether or not the reader should decode DPM barcodes.<br>
	*
	* @return the current dpm mode.
	*/
	public int getDpmMode() { return dpmMode; }

    /**
     * It starts at IlluminationMode.AUTO (0), which is a different value from FocusMode.AUTO.
     */
    private int illuminationMode = ScanConstants.IlluminationMode.AUTO;

	/**
	* Sets the imager illumination mode.<br>
	* See ScanConstants for valid values.<br>
	*
	* @param illuminationMode the new illumination mode
	*/
	public void setIlluminationMode(int illuminationMode) { this.illuminationMode = illuminationMode; }
	/**
	* Gets the current mode of illumination used by the imager.<br>
	* See ScanConstants for valid values.<br>
	*
	* @return the current illumination mode
	*/
	public int getIlluminationMode() { return illuminationMode; }

    /**
     * It starts at TRIGGER (0). Per the docs, a region of interest needs this value.
     */
    private int aimType = ScanConstants.AimType.TRIGGER;

	/**
	* Sets the imager specific aim type.<br>
	* See ScanConstants for valid values.<br>
	* NOTE: region of interest can only be selected if the aimType is set to TRIGGER (default).<br>
   	* @param aimType the new aim type
	*/
	public void setAimType(int aimType) { this.aimType = aimType; }
	/**
	* Gets the imager specific aim type.<br>
	* See ScanConstants for valid values.<br>
	* NOTE: region of interest can only be selected if the aimType is set to TRIGGER (default).<br>
	*
	* @return the current aim type
	*/
	public int getAimType() { return aimType; }

    /**
     * It starts at 0. Only TIMED_HOLD and TIMED_RELEASE aim types read it.
     */
    private int aimDuration = 0;

	/**
	* Sets the aim duration.<br>
	* NOTE: this parameter sets the duration of aim beam in TIMED HOLD and TIMED RELEASE modes.<br>
	*
	* @param aimDuration the new aim duration
	*/
	public void setAimDuration(int aimDuration) { this.aimDuration = aimDuration; }
	/**
	* Gets the aim duration.<br>
	* this parameter sets the duration (timeout) of aim beam in TIMED HOLD and TIMED RELEASE modes.<br>
    *
	* @return the current aim duration
	*/
	public int getAimDuration() { return aimDuration; }

    private int aimMode = ScanConstants.AimMode.NONE;

	/**
	* Sets the aim mode.<br>
	* See ScanConstants for valid values.<br>
	*
	* @param aimMode the new aim mode
	*/
	public void setAimMode(int aimMode) { this.aimMode = aimMode; }
	/**
	* Gets the aim mode.<br>
	* See ScanConstants for valid values.<br>
	*
	* @return the current aim mode
	*/
	public int getAimMode() { return aimMode; }

    /**
     * beamTimer and pointerTimer are separate fields. Setting one never updates the other, even
     * though the docs call them equivalent.
     */
    private int beamTimer = 0;

	/**
	* Sets the beam timer.<br>
	* NOTE: this parameter is equivalent to the ScanLaserSpecific.setPointerTimer() parameter.<br>
	* NOTE: this parameter is not used for imager scanner.<br>
	*
	* @param beamTimer the new beam timer
	*/
	public void setBeamTimer(int beamTimer) { this.beamTimer = beamTimer; }
	/**
	* Gets the beam timer.<br>
	* this parameter is equivalent to the product specific parameter ScanLaserSpecific.getPointerTimer().<br>
    * this parameter is not used for imager scanner.<br>
	*
	* @return the current beam timer
	*/
	public int getBeamTimer() { return beamTimer; }

    /**
     * It is stored independently of beamTimer and starts at 0.
     */
    private int pointerTimer = 0;

 	/**
	* Sets the pointer timer.<br>
	* NOTE: this parameter is equivalent to the ScanLaserSpecific.setBeamTimer() parameter.<br>
	*
	* @param pointerTimer the new pointer timer
	*/
	public void setPointerTimer(int pointerTimer) { this.pointerTimer = pointerTimer; }
	/**
	* Gets the pointer timer.<br>
	* NOTE: this parameter is equivalent to the ScanLaserSpecific.getBeamTimer() parameter.  That function is normally used instead.<br>
    *
	* @return the current pointer timer
	*/
	public int getPointerTimer() { return pointerTimer; }

    /**
     * It starts at REDUNDANCY_AND_LENGTH, which is 0, the same value the laser settings start
     * with.
     */
    private int linearSecurityLevel = ScanConstants.LinearSecurityLevel.REDUNDANCY_AND_LENGTH;

	/**
	* Sets the linear security level.<br>
	* Determines the level of security that must be reached before decoding imager linear barcodes.<br>
	* See ScanConstants.LinearSecurityLevel for valid values<br>
	* NOTE: Use Scanner.setDecoderParams() to set barcode type specific parameters.<br>
	*
	* @param linearSecurityLevel the new linear security level
	*/
	public void setLinearSecurityLevel(int linearSecurityLevel) { this.linearSecurityLevel = linearSecurityLevel; }
	/**
	* Gets the linear security level.<br>
	*
	* @return the current linear security level
	*/
	public int getLinearSecurityLevel() { return linearSecurityLevel; }

    /**
     * It starts at DISABLE (0).
     */
    private int inverse1DMode = ScanConstants.Inverse1DMode.DISABLE;

	/**
	* Sets the condition under which inverse 1D bar codes will be decoded.<br>
	* <p>See ScanConstants.Inverse1DMode for valid values</p>
	* @param inverse1DMode the new inverse1D mode
	*/
	public void setInverse1DMode(int inverse1DMode) { this.inverse1DMode = inverse1DMode; }
	/**
	* Gets the condition under which inverse 1D bar codes will be decoded.<br>
	*
	* @return the current inverse1D mode
	*/
	public int getInverse1DMode() { return inverse1DMode; }

    /**
     * This is independent of the boolean picklistMode. It starts at DISABLE (0).
     */
    private int picklistModeEx = ScanConstants.PicklistModeEx.DISABLE;

	/**
	* Sets the extended imager Picklist mode.<br>
	*
	* @param picklistModeEx new picklist extended mode
	*/
	public void setPicklistModeEx(int picklistModeEx) { this.picklistModeEx = picklistModeEx; }
	/**
	* Gets the extended imager Picklist mode.<br>
	*
	* @see ScanConstants.PicklistModeEx for valid values.
	* @return the current picklist extended mode
	*/
	public int getPicklistModeEx() { return picklistModeEx; }

    /**
     * It starts at ViewfinderFeedback.DISABLED (0).
     */
    private int vfFeedback = ScanConstants.ViewfinderFeedback.DISABLED;

	/**
	* Enables or disables Viewfinder feedback.<br>
	*
	* @param vfFeedback new viewfinder feedback mode
	*/
	public void setVfFeedback(int vfFeedback) { this.vfFeedback = vfFeedback; }
	/**
	* Gets the Viewfinder feedback mode.<br>
	*
	* @see ScanConstants.ViewfinderFeedback for valid values.<br>
	* @return the current Viewfinder feedback mode
	*/
	public int getVfFeedback() { return vfFeedback; }

    /**
     * The setter keeps the caller's Rectangle object rather than a copy, and the getter returns
     * that same object. Later edits to it show through here, and null is accepted.
     */
    private Rectangle vfPosition = new Rectangle(0,0,0,0);

	/**
	* Sets the current Viewfinder windows size and position.<br>
	* <i>Set position at this coordinates.</i><br>
	* NOTE: this rectangle gets adjusted by CE after a successful set.<br>
	* NOTE: if height is not equal to width then CE will readjust the height to equal to the width<br>
	*
	* @param vfPosition the viewfinder window rectangle
	*/
	public void setVfPosition(Rectangle vfPosition) { this.vfPosition = vfPosition; }
	/**
	* Gets the current Viewfinder windows size and position.<br>
	*
	* @return the current viewfinder position
	*/
	public Rectangle getVfPosition() { return vfPosition; }

    /**
     * It starts at 0, meaning the reticle turns off as soon as a barcode is decoded. The
     * documented maximum of 5000 is 5 seconds.
     */
    private int vfFeedbackTime = 0;

	/**
	* Sets the viewfinder feedback time.<br>
	* <p><i>Type</i> - Reader Signifc - Unsigned char.</p>
	* <p>Default - 500 ms.</p>
	* <p><i>Range</i> - 0 to 5000</p>
	* <i>Description</i> - Sets the viewfinder feedback time (in milliseconds).</p>
	* <p><i>Comments</i> - This only applies to the Viewfinder Fixed and Dynamic Reticle feature.  This 
	* sets the time that the viewfinder will show the "complete" reticle or viewfinder after the decode 
	* is complete.  A value of zero means the reticle (or viewfinder) is turned off along with the laser as 
	* soon as a barcode is decoded.  If the PttMode is active and viewfinder feedback is enabled then the 
	* viewfinder will still shut off immediately after the barcode is decoded even if this parameter is non zero 
	* because of the fact that normally the user is holding down the trigger and the good beep is already generated.</p>
	*
	* @param vfFeedbackTime the new viewfinder feedback time
	*/
	public void setVfFeedbackTime(int vfFeedbackTime) { this.vfFeedbackTime = vfFeedbackTime; }
	/**
	* Gets the viewfinder feedback time.
	* <p><i>Type</i> - Reader Signifc - Unsigned char.</p>
	* <p>Default - 500 ms.</p>
	* <p><i>Range</i> - 0 to 5000</p>
	* <i>Description</i> - Gets the viewfinder feedback time (in milliseconds).</p>
	* <p><i>Comments</i> - This only applies to the Viewfinder Fixed and Dynamic Reticle feature.  This 
	* sets the time that the viewfinder will show the "complete" reticle or viewfinder after the decode 
	* is complete.  A value of zero means the reticle (or viewfinder) is turned off along with the laser as 
	* soon as a barcode is decoded.  If the PttMode is active and viewfinder feedback is enabled then the 
	* viewfinder will still shut off immediately after the barcode is decoded even if this parameter is non zero 
	* because of the fact that normally the user is holding down the trigger and the good beep is already generated.</p>
	*
	* @return the current viewfinder feedback time
	*/
	public int getVfFeedbackTime() { return vfFeedbackTime; }

    /**
     * It starts at ViewfinderMode.DISABLED (0), with valid values 0 to 3.
     */
    private int vfMode = ScanConstants.ViewfinderMode.DISABLED;

	/**
	* Enables or disables viewfinder modes.<br>
	*
	* @param vfMode the new viewfinder mode
	*/
	public void setVfMode(int vfMode) { this.vfMode = vfMode; }
	/**
	* Gets the setting of viewfinder mode type.
	*
	* @return the current viewfinder mode
	*/
	public int getVfMode() { return vfMode; }
	
	/**
	 * With no initializer, both timeouts start at 0 ms.
	 */
	private int sameSymbolTimeout;
	private int differentSymbolTimeout;
	
	/** get time out in msec before the data in the buffer will be reported as the result if a different symbol is successfully decoded*/
	public int getDifferentSymbolTimeout() {
		return this.differentSymbolTimeout;
	}

	/** sets time out in msec before the data in the buffer will be reported as the result if a different symbol is successfully decoded*/
	public void setDifferentSymbolTimeout(int timeout) {
		this.differentSymbolTimeout = timeout;
	}

	/** time out in msec before the data in the buffer will be reported as the result if the same symbol is successfully decoded*/
	public int getSameSymbolTimeout() {
		return this.sameSymbolTimeout;
	}

	/** sets time out in msec before the data in the buffer will be reported as the result if the same symbol is successfully decoded*/
	public void setSameSymbolTimeout(int sameSymbolTimeout) {
		this.sameSymbolTimeout = sameSymbolTimeout;
	}

	/**
	 * The constructor is package-private, so only code in this package, such as
	 * ScanReaderSpecific, creates instances.
	 */
	ScanImagerSpecific() {}
}
