package symbol;

/** The ScanLaserSpecific class contains laser scanner-specific barcode reader parameters.*/
public class ScanLaserSpecific
{
	/**
	 * It starts at NONE (0), with documented values 0 to 2 stored unchecked.
	 */
	private int rasterMode = ScanConstants.RasterMode.NONE;

	/**
	* Sets the scanner "raster mode" (Laser only).<br>
	* Platform - CE only.<br>
	* Type - Laser Scanner Specific - Unsigned char.<br>
	* Range - NONE (0), OPEN_ALWAYS (1), SMART (2).<br>
	* Turns on raster during reticle activation (trigger).<br>
	* Turns off raster after timer expires (timer is set in Smart mode).<br>
	* Raster is turned off when trigger is released (OPEN_ALWAYS mode).<br>
	*
	* @param rasterMode the new value for raster mode
	*/
    public void setRasterMode(int rasterMode) { this.rasterMode = rasterMode; }
	/**
	* Gets the scanner "raster mode" (Laser only).<br>
	* Platform - CE only.<br>
	* Type - Laser Scanner Specific - Unsigned char.<br>
	* Range - NONE (0), OPEN_ALWAYS (1), SMART (2).<br>
	* <br>
	*
	* @return the raster mode
	*/
    public int getRasterMode() { return rasterMode; }

    /**
     * Both LED flags start false.
     */
    private boolean controlScanLed = false;

	/**
	* Sets the control scan LED flag.<br>
	*
	* @param controlScanLed the new value
	*/
	public void setControlScanLed(boolean controlScanLed) { this.controlScanLed = controlScanLed; }
	/**
	* Gets the control scan LED flag.<br>
	*
	* @return the boolean value
	*/
    public boolean getControlScanLed() { return controlScanLed; }

	private boolean scanLedLogicLevel = false;

	/**
	* Sets the scan LED logic level.<br>
	*
	* @param scanLedLogicLevel new logic level
	*/
	public void setScanLedLogicLevel(boolean scanLedLogicLevel) { this.scanLedLogicLevel = scanLedLogicLevel; }
	/**
	* Gets the scan LED logic level.<br>
	*
	* @return boolean scanLedLogicLevel
	*/
    public boolean getScanLedLogicLevel() { return scanLedLogicLevel; }

    /**
     * This flag is stored independently. Setting it does not touch beamTimer or aimDuration, even
     * though the docs tie them together.
     */
    private boolean klasseEinsEnabled = false;

	/**
	* Enabled for laser only products, controls whether laser will fully illuminate for decode.<br>
	* When enabled, the setting also affects the reliability and robustness of the DPM reading.<br>
	* Note: Parameters: (klasseEinsEnabled, aimDuration, beamTimer).<br>
	*
	* @param klasseEinsEnabled new value
	*/
	public void setKlasseEinsEnabled(boolean klasseEinsEnabled) { this.klasseEinsEnabled = klasseEinsEnabled; }
	/**
	* Enabled for laser only products, controls whether laser will fully illuminate for decode.<br>
	* When enabled, the setting also affects the reliability and robustness of the DPM reading.<br>
	* Note: Parameters: (klasseEinsEnabled, aimDuration, beamTimer)<br>
	*
	* @return the value of klasseEinsEnabled
	*/
    public boolean getKlasseEinsEnabled() { return klasseEinsEnabled; }

    /**
     * It starts disabled and, per the docs, applies only to linear barcodes.
     */
    private boolean bidirRedundancy = false;

	/**
	* Sets whether or not to additionally do bi-directional redundency between scans.<br>
	* Bi-directional redundency only applies to linear barcodes.<br>
	*
	* @param bidirRedundancy the new value for bi-directional redundency
	*/
	public void setBidirRedundancy(boolean bidirRedundancy) { this.bidirRedundancy = bidirRedundancy; }
	/**
	* Gets the current bi-directional redundency settings.<br>
	* Bi-directional redundency applies only to linear barcodes.<br>
	*
	* @return the value for bi-directional redundency
	*/
    public boolean getBidirRedundancy() { return bidirRedundancy; }

    /**
     * The documented range of 0 to 255 fits an unsigned char. The setter does not check it.
     */
    private int rasterHeight = 0;

	/**
	* sets the laser scanner "raster height" (LASER only).<br>
	* Platform - CE only.<br>
	* Type - Laser Scanner Specific - Unsigned char.<br>
	* Range - 0 - 255.<br>
	* <br>
	*
	* @param rasterHeight the new value for raster height
	*/
	public void setRasterHeight(int rasterHeight) { this.rasterHeight = rasterHeight; }
	/**
	* gets the laser scanner "raster height" (LASER only).<br>
	* Platform - CE only.<br>
	* Type - Laser Scanner Specific - Unsigned char.<br>
	* Range - 0 - 255.<br>
	* <br>
	*
	* @return the raster height
	*/
    public int getRasterHeight() { return rasterHeight; }

    /**
     * It starts at DbpMode.NORMAL (0).
     */
    private int dbpMode = ScanConstants.DbpMode.NORMAL;

	/**
	* Sets whether normal or composite DBP mode is used.<br>
	* see ScanConstants.DbpMode values.<br>
	*
	* @param dbpMode new dbpMode value
	*/
	public void setDbpMode(int dbpMode) { this.dbpMode = dbpMode; }
	/**
	* Gets whether normal or composite DBP mode is used.<br>
	* see ScanConstants.DbpMode values.<br>
	*
	* @return the current dbpMode value
	*/
    public int getDbpMode() { return dbpMode; }

    /**
     * It starts at AimType.TRIGGER (0). This field is separate from the imager's aimType.
     */
    private int aimType = ScanConstants.AimType.TRIGGER;

	/**
	* the laser specific AimType is used to sets or get the mode for aiming.<br>
	* see ScanConstants.AimType values.<br>
	*
	* @param aimType new value
	*/
	public void setAimType(int aimType) { this.aimType = aimType; }
	/**
	* the laser specific AimType is used to gets the mode for aiming.<br>
	* see ScanConstants.AimType values.<br>
	*
	* @return the value of AimType
	*/
    public int getAimType() { return aimType; }

    /**
     * The documented range is 1 to 5000 ms, and the setter stores values unchecked. It is only
     * read in TIMED_HOLD and TIMED_RELEASE modes.
     */
    private int aimDuration = 0;

	/**
	* This parameter is used to control the timeout of TIMED HOLD and TIMED RELEASE trigger modes when setting the laser aim mode.<br>
	* Range: 1 to 5000 ms<br>
	* NOTE: This parameter is only used for the laser barcode reader.<br>
	*
	* @param aimDuration new value
	*/
	public void setAimDuration(int aimDuration) { this.aimDuration = aimDuration; }
	/**
	* this parameter is used to control the timeout of TIMED HOLD and TIMED RELEASE trigger when getting the laser aim mode.<br>
	* Range: 1 to 5000 ms<br>
	* NOTE: This parameter is only used for the laser barcode reader.<br>
	*
	* @return the value of aimDuration
	*/
    public int getAimDuration() { return aimDuration; }

    /**
     * The docs make this depend on klasseEinsEnabled, but the field is stored independently, and
     * 5000 here means 5 seconds.
     */
    private int beamTimer = 0;

 	/**
	* this parameter is used to sets the laser beam timer (beam timeout for continuous decoding) in milliseconds.<br>
	* Range: 1 to 5000 ms.<br>
	* NOTE: this parameter is linked to the (klasseEinsEnabled) parameter and will only work with that set to true.<br>
	*
	* @param beamTimer new value
	*/
	public void setBeamTimer(int beamTimer) { this.beamTimer = beamTimer; }
	/**
	* this parameter is used to get the laser beam timer (beam timeout for continuous decoding) in milliseconds.<br>
	* Range: 1 to 5000 ms.<br>
	* NOTE: this parameter is linked to the (klasseEinsEnabled) parameter and will only work with that set to true.<br>
	*
	* @return the value of beamTimer
	*/
    public int getBeamTimer() { return beamTimer; }

    /**
     * This is separate from beamTimer. Setting one never changes the other.
     */
    private int pointerTimer = 0;

	/**
	* This parameter is used to sets laser barcode reader pointer timeout.<br>
	* NOTE: This parameter is <i>only</i> used for the laser barcode reader.<br>
	*
	* @param pointerTimer the new timer value
	*/
	public void setPointerTimer(int pointerTimer) { this.pointerTimer = pointerTimer; }
	/**
	* This parameter is used to get the laser barcode reader pointer timeout.<br>
	* NOTE: This parameter is <i>only</i> used for the laser barcode reader.<br>
	*
	* @return the pointers timer value
	*/
    public int getPointerTimer() { return pointerTimer; }

    /**
     * The literal 0 equals LinearSecurityLevel.REDUNDANCY_AND_LENGTH, so the laser and imager
     * settings start at the same level.
     */
    private int linearSecurityLevel = 0;

	/**
	* Controls the level of decoding security of linear barcodes.<br>
	* It should be set only in laser reader specific 1-D barcode calls,<br>
    * (like Scanner.setReaderSpecific() or<br>
	* Scanner.prepareRead())<br>
	* Note: ScanLaserSpecific.getLinearSecurityLevel()/ScanImagerSpecific.getLinearSecurityLevel()<br>
	* can only be used to return the security level currently set using<br>
	* Scanner.setDecoderParams().<br>
	*
	* @param linearSecurityLevel the new security level.
	*/
	public void setLinearSecurityLevel(int linearSecurityLevel) { this.linearSecurityLevel = linearSecurityLevel; }
	/**
	* Controls the level of decoding security of linear barcodes.<br>
	* It should be set only in laser reader specific 1-D barcode calls,<br>
    * (like Scanner.setReaderSpecific() or<br>
	* Scanner.prepareRead())<br>
	* Note: ScanLaserSpecific.getLinearSecurityLevel()/ScanImagerSpecific.getLinearSecurityLevel()<br>
	* can only be used to return the security level currently set using<br>
	* Scanner.setDecoderParams().<br>
	*
	* @return value of current linear security level
	*/
    public int getLinearSecurityLevel() { return linearSecurityLevel; }

    /**
     * It starts at AimMode.NONE (0).
     */
    private int aimMode = ScanConstants.AimMode.NONE;

	/**
	* Sets laser related aiming activation.<br>
	* see ScanConstants.AimMode values.<br>
	*
	* @param aimMode the new value for parameter
	*/
	public void setAimMode(int aimMode) { this.aimMode = aimMode; }
	/**
	* Gets laser related aiming activation.<br>
	* see ScanConstants.AimMode values.<br>
	*
	* @return the current aim mode value
	*/
    public int getAimMode() { return aimMode; }

	/**
	 * It starts false, matching the documented default.
	 */
	private boolean narrowBeam = false;
	/**
	* sets narrow scan beam<br>
	* pattern and eliminate specular reflections<br>
	* S-ON (default):  Set the scan pattern to a narrow beam at an<br>
                        normal scan angle and speed (good for hard-<br>
                        to-read barcodes)<br>
    * S-OFF:            Set the scan pattern to a fixed, narrow point<br>
                        beam and slow down the scan rate (good for poor<br>
                        quality barcodes, or eliminating specular reflection<br>
                        of laser) The scan speed compensator (SSC) is also<br>
                        turned off in this setting (S-OFF). The SSC is used to<br>
                        stabilize the scan speed and improve data integrity<br>
                        during paces and vibrations.<br>
	* Default: false<br>
	*
	* @param narrowBeam new value
	*/
	public void setNarrowBeam(boolean narrowBeam) { this.narrowBeam = narrowBeam; }
	/**
	* gets narrow scan beam<br>
	* pattern and eliminate specular reflections<br>
	* S-ON (default):  Set the scan pattern to a narrow beam at an<br>
                        normal scan angle and speed (good for hard-<br>
                        to-read barcodes)<br>
    * S-OFF:            Set the scan pattern to a fixed, narrow point<br>
                        beam and slow down the scan rate (good for poor<br>
                        quality barcodes, or eliminating specular reflection<br>
                        of laser) The scan speed compensator (SSC) is also<br>
                        turned off in this setting (S-OFF). The SSC is used to<br>
                        stabilize the scan speed and improve data integrity<br>
                        during paces and vibrations.<br>
	* Default: false<br>
	*
	* @return the current value
	*/
	public boolean getNarrowBeam() { return narrowBeam; }
	
	/**
	 * With no initializer, both timeouts start at 0 ms, and they are independent of the imager's
	 * pair.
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
	
	/**  time out in msec before the data in the buffer will be reported as the result if the same symbol is successfully decoded*/
	public int getSameSymbolTimeout() {
		return this.sameSymbolTimeout;
	}
	
	/** sets time out in msec before the data in the buffer will be reported as the result if the same symbol is successfully decoded*/
	public void setSameSymbolTimeout(int sameSymbolTimeout) {
		this.sameSymbolTimeout = sameSymbolTimeout;
	}
	
	/**
	 * The constructor is package-private, so instances come only from code in this package, such
	 * as ScanReaderSpecific.
	 */
	ScanLaserSpecific() {}
}
