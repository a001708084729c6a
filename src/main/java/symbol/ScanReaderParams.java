package symbol;

/**
 * This class contains general scanner settings that are not dependent on the scanner type, such as scanner type.
 */
public class ScanReaderParams
{
    /**
     * This field is package-private. It is null only for the private no-argument constructor.
     */
    Scanner scanner; // the scanner these settings were read from

    private ScanReaderParams() {}

    /**
     * get the general scanner settings from devices: <b>readerType, readerSpecific Settings</b>.
     * 
     * @param scanner
     *            Scanner to read readerParams from.
     */
    public ScanReaderParams(Scanner scanner)
    {
        this.scanner = scanner;
        // Field initializers run before this body, so readerSpecific exists and the defaults are
        // set before this call fills them. A null scanner throws NullPointerException here.
        scanner.nGetReaderParams(this);
    }

	/**
	 * This starts at LASER (0) and has no setter. Only code in this package can change it.
	 */
	private int readerType = ScanConstants.ScanReaderType.LASER;

	/**
	 * Gets the scanner type (LASER, IMAGER, CONTACT).
	 * 
	 * @return the scanner type
	 */
    public int getReaderType() { return readerType; }

 	/**
	 * the ScanReaderSpecific class contains specific barcode reader settings based on the type of scanner (Contact, Laser or Imager).
	 */
    public ScanReaderSpecific readerSpecific = new ScanReaderSpecific();

};
