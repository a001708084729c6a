package symbol;

/** The ScanReaderSpecific class contains specific barcode reader settings  */
public class ScanReaderSpecific
{
    /** the ScanContactSpecific class contains contact scanner specific scannerparameter settings.
	 * <li>Quite Zone Ratio</li>
	 * <li>Initial Scan Time</li>
	 * <li>Pulse Delay</li>*/
    public ScanContactSpecific contactSpecific = new ScanContactSpecific();
    /** the ScanLaserSpecific class contains laser scanner specific scanner parameter settings. */
    public ScanLaserSpecific laserSpecific = new ScanLaserSpecific();
    /** the ScanImagerSpecific class contains imager specific scanner parameter settings. */
    public ScanImagerSpecific imagerSpecific = new ScanImagerSpecific();

    /**
     * The constructor is package-private. Each instance owns its own three settings objects,
     * created along with it.
     */
    ScanReaderSpecific() {}
};
