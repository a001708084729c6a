package symbol;

/**
 * Container class for UPC/EAN device settings parameters.
 * User can pass this container to Scanner class to modify
 * the scanner parameters, or retrieve these parameters in
 * order to inspect the current parameter settings of the
 * scanner device.
 */
public final class UPCEANParams {
  /**
   * Defines bookland format constants.
   */
  public final class BooklandFormats {
    // ---------------------------------------
    // CONSTANT FIELDS
    // ---------------------------------------
    /**
     * Specifies bookland format ISBN-10.
     */
    public static final int BOOKLAND_FORMAT_ISBN_10 = 0x00000000;
    /**
     * Specify bookland format ISBN-13.
     */
    public static final int BOOKLAND_FORMAT_ISBN_13 = 0x00000001;
  }

  // -----------------------------------------
  // MEMBERS
  // -----------------------------------------
  /**
   * Security level for this type of symbology.
   */
  public int securityLevel;
  /**
   * Defines if 2 digit supplementals are read.
   */
  public boolean supplemental2;
  /**
   * Defines if 5 digit supplementals are read.
   */
  public boolean supplemental5;
  /**
   * Specifies which type of supplemental reading is active.
   */
  public int supplementalMode;
  /**
   * Specifies the retry count for supplemental lookup scanning.
   */
  public int retryCount;
  /**
   * Specifies if random weighted check digits are converted to price format.
   */
  public boolean randomWeightCheckDigit;
  /**
   * Specifies if linear UPC and EAN codes are reported as EAN13.
   */
  public boolean linearDecode;
  /**
   * Specifies if ISSN EANs are reported as Bookland.
   */
  public boolean bookland;
  /**
   * Specifies if triple D coupon codes starting with 99 are reported.
   */
  public boolean coupon;
  /**
   * Read ISBN-13 Bookland symbols.
   */
  public int booklandFormat = 0;
  /**
   * Expands RSS14, RSS expanded and composite RSS symbols to an 13 digit UPCEAN number.
   */
  public boolean convertRSSToUPCEAN;

  /**
   * Package-level copy constructor. All eleven fields are primitives, so the copy shares no state
   * with params. A null params throws NullPointerException. Both other constructors are private,
   * so code outside this package cannot create instances.
   */
  UPCEANParams(UPCEANParams params) {
    securityLevel = params.securityLevel;
    supplemental2 = params.supplemental2;
    supplemental5 = params.supplemental5;
    supplementalMode = params.supplementalMode;
    retryCount = params.retryCount;
    randomWeightCheckDigit = params.randomWeightCheckDigit;
    linearDecode = params.linearDecode;
    bookland = params.bookland;
    coupon = params.coupon;
    booklandFormat = params.booklandFormat;
    convertRSSToUPCEAN = params.convertRSSToUPCEAN;
  }

  /**
   * Instantiate UPCEANParams object with no parameters.
   */
  private UPCEANParams() {
  }

  /**
   * Arguments follow field declaration order. The first nine also match the order Scanner.read0
   * passes to setUPCEANParams.
   */
  private UPCEANParams(int securityLevel,
      boolean supplemental2,
      boolean supplemental5,
      int supplementalMode,
      int retryCount,
      boolean randomWeightCheckDigit,
      boolean linearDecode,
      boolean bookland,
      boolean coupon,
      int booklandFormat,
      boolean convertRSSToUPCEAN) {
    this.securityLevel = securityLevel;
    this.supplemental2 = supplemental2;
    this.supplemental5 = supplemental5;
    this.supplementalMode = supplementalMode;
    this.retryCount = retryCount;
    this.randomWeightCheckDigit = randomWeightCheckDigit;
    this.linearDecode = linearDecode;
    this.bookland = bookland;
    this.coupon = coupon;
    this.booklandFormat = booklandFormat;
    this.convertRSSToUPCEAN = convertRSSToUPCEAN;

  }

}
