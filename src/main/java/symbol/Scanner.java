package symbol;

/**
 * The scanner abstraction for application use.
 */
public final class Scanner extends SymbolBase {
  // ------------------------------------
  // PUBLIC METHODS
  // ------------------------------------
  /**
   * Instantiate Scanner object for the given scanner device.
   * @param device the scanner device to get access to.
   * @throws ScannerOperationException if failure was encountered in the native layer.
   */
  public Scanner(ScannerDevice device) throws ScannerOperationException {
    // Only the device name string held in device.pData reaches the native layer. A null device
    // throws NullPointerException before any native call.
    nScanner(device.pData);
  }

  /**
   * @return true if beam width is supported, otherwise false.
   */
  public boolean supportBeamWidth() {
    // The capability fields returned by these getters are never assigned in this class's Java
    // code. They keep their defaults (false, 0, null) unless the native side fills them in.
    return beamWidth;
  }

  /**
   * @return true if aim feature is supported, otherwise false.
   */
  public boolean supportAim() {
    return aimMode;
  }

  /**
   * @return true if direction feature is supported, otherwise false.
   */
  public boolean supportDirection() {
    return direction;
  }

  /**
   * @return true if feedback feature is supported, otherwise false.
   */
  public boolean supportFeedback() {
    return feedback;
  }

  /**
   * @return supported image formats.
   * @see ImageFormats
   */
  public int getSupportedImageFormats() {
    return supportedImageFormats;
  }

  /**
   * @return rectangle describing the maximum rectangle of the image sensor.
   */
  public Rect getMaxImageRect() {
    return maxImageRect;
  }

  /**
   * @return array of supported decoders.
   * @see Decoder
   */
  public Decoder[] getSupportedDecoders() {
    // This returns the internal array itself, so changes a caller makes to its elements are
    // visible to this Scanner.
    return decoders;
  }

  /**
   * Specifies if a 2D decoder is present.
   * @return true if 2D decoder is present, otherwise false.
   */
  public boolean getDpmCapable() {
    return dpmCapable;
  }

  /**
   * Specifies if a laser Viewfinder is present for Imager devices.
   * @return true if laser Viewfinder is present, otherwise false.
   */
  public boolean getViewfinderCapable() {
    return viewfinderCapable;
  }

  public int getReaderType() {
    return readerType;
  }

  /**
   * Set cache size used for caching scanner data
   * @param cacheSize in bytes.
   */
  public native void setCacheSize(int cacheSize);

  /**
   * Get cache size used for caching scanner data
   * @return cacheSize in bytes.
   */
  public int getCacheSize() {
    return cacheSize;
  }

  /**
   * Read the bar code of the specified decoder asynchronously.
   * @param decoder the decoder to decode the symbol.
   * @param params decoder settings.
   * @param listener the event listener.
   * @return ScanReadInfo object.
   * @throws ScannerReadException.
   */
  public ScanReadInfo read(Decoder decoder, ScannerParams params, ScannerListener listener) throws
      ScannerReadException {
    // This overload passes a timeout of 0. What 0 means is decided by the native read.
    return read(decoder, params, listener, 0);
  }

  /**
   * Read the bar code of the specified decoders asynchronously.
   * @param decoders the decoders to decode the symbol.
   * @param params decoder settings.
   * @param listener the event listener.
   * @return ScanReadInfo object.
   * @throws ScannerReadException
   */
  public ScanReadInfo read(Decoder[] decoders, ScannerParams params, ScannerListener listener) throws
      ScannerReadException {
    return read(decoders, params, listener, 0);
  }

  /**
   * Read the bar code of the specified decoders asynchronously.
   * @param params decoder settings.
   * @param listener the event listener.
   * @return ScanReadInfo object.
   * @throws ScannerReadException
   */
  public ScanReadInfo read(ScannerParams params, ScannerListener listener) throws
      ScannerReadException {
    return read(params, listener, 0);
  }

  /**
   * Read the bar code of the specified decoder asynchronously and specify timeout for read completion.
   * @param decoder the decoder to decode the symbol.
   * @param params decoder settings.
   * @param listener the event listener.
   * @param timeout specified in milliseconds.
   * @return ScanReadInfo object.
   * @throws ScannerReadException
   */
  public ScanReadInfo read(Decoder decoder, ScannerParams params, ScannerListener listener, int timeout) throws
      ScannerReadException {
    // The single decoder is wrapped in a one-element array. A null decoder therefore arrives as an
    // array holding null, not as a null array.
    Decoder[] inDecoders = new Decoder[1];
    inDecoders[0] = decoder;
    return read0(inDecoders, params, listener, timeout);
  }

  /**
   * Read the bar code of the specified decoders asynchronously and specify timeout for read completion.
   * @param decoders the decoders to decode the symbol.
   * @param params decoder settings.
   * @param listener the event listener.
   * @param timeout specified in milliseconds.,
   * @return ScanReadInfo object.
   * @throws ScannerReadException
   */
  public ScanReadInfo read(Decoder[] decoders, ScannerParams params, ScannerListener listener, int timeout) throws
      ScannerReadException {
    return read0(decoders, params, listener, timeout);
  }

  /**
   * Read the bar code of the specified decoders asynchronously and specify timeout for read completion.
   * @param reader scan pre-processing and post-processing parameters.
   * @param decoders the decoders to decode the symbol.
   * @param params decoder settings.
   * @param listener the event listener.
   * @param timeout specified in milliseconds.,
   * @return ScanReadInfo object.
   * @throws ScannerReadException
   */
  public ScanReadInfo read(ScanReaderParams reader, Decoder[] decoders,
                           ScannerParams params, ScannerListener listener,
                           int timeout)
      throws ScannerReadException {
    // Reader settings are touched only when reader is non-null. They are pushed first and then
    // read back into the same object, so reader ends up holding what the native layer reports
    // after the set.
    if (reader != null) {
      nSetReaderParams(reader);
      nGetReaderParams(reader);
    }
    return read0(decoders, params, listener, timeout);
  }

  /**
   * Read the bar code of the specified decoders asynchronously and specify timeout for read completion.
   * @param params decoder settings
   * @param listener the event listener.
   * @param timeout specified in milliseconds.
   * @return ScanReadInfo object.
   * @throws ScannerReadException
   */
  public ScanReadInfo read(ScannerParams params, ScannerListener listener, int timeout) throws
      ScannerReadException {
    // Use decoders (if any) in params class, otherwise pass null. read0
    // will deal with this.
    if ( (params != null) && (params.decoders != null)) {
      return read0(params.decoders, params, listener, timeout);
    }
    else {
      return read0(null, params, listener, timeout);
    }
  }

  /**
   * Cancels a specific scan operation.
   * @param scanInfo specific scanInfo to be canceled.
   * @return see ScannerStatus.
   */
  public native int cancelRead(ScanReadInfo scanInfo);

  /**
   * Cancels all pending scan operations.
   * @return see ScannerStatus.
   */
  public native int cancelAll();

  /**
   * Enable the scanner device.<br>
   * Enabling a device activates the device, so that it is able to generate data.
   * @throws ScannerOperationException if a failure was encountered in the native layer.
   */
  public native void enable() throws ScannerOperationException;

  /**
   * Disable the scanner device.<br>
   * Disabling a device prevents the reception of data on the specified
   * Scanner object until enable() is called successfully.
   * @throws ScannerOperationException if a failure was encountered in the native layer.
   */
  public void disable() throws ScannerOperationException {
    // This locks the same monitor as read0 and dispose, so disabling waits until any read0 call on
    // this object has returned.
    synchronized (this) {
      nDisable();
    }
  }

  /**
   * Determines if the specified scanner is enabled or disabled.
   * @return true if enabled, false if disabled.
   */
  public native boolean isEnable();

  /**
   * Determines the present state of the trigger mode.
   * @return true if trigger is enabled, false if disabled.
   */
  public native boolean getSoftTrigger();

  /**
   * Allow the application to activate scan operations by sending software trigger
   * signals from the application.
   * @param newState boolean value to set the soft trigger, true -> turned on, false -> turned off.
   * @return see ScannerStatus.
   */
  public native int setSoftTrigger(boolean newState);

  /**
   * Returns the current state of the scanner device;
   * @return true if a read is in progress, otherwise false.
   */
  public native boolean getScannerState();

  /**
   * Release any system resources allocated by this object using the dispose() method.
   * Note: It it not necessary to dispose of objects as this method is automatically
   * called when they are garbage collected.
   */
  public void dispose() {
    // dispose and finalize both call nDispose. An object disposed explicitly gets nDispose a
    // second time when it is collected.
    synchronized (this) {
      nDispose();
    }
  }

  /** (non-Javadoc)
   * @see java.lang.Object#finalize().
   */
  protected void finalize() {
    synchronized (this) {
      nDispose();
    }
  }

  // ------------------------------------
  // NATIVE METHODS
  // ------------------------------------
  private static native void nInit();

  /**
   * Called only from disable, under the object lock.
   */
  private native void nDisable() throws ScannerOperationException;

  private native void nDispose();

  private native void nScanner(String deviceName) throws ScannerOperationException;

  // ------------------------------------
  // PRIVATE METHODS
  // ------------------------------------
  private ScanReadInfo read0(Decoder[] decoders, ScannerParams params,
                             ScannerListener listener, int timeout) throws
      ScannerReadException {
    // Parameter setup and nRead run under one lock. Settings from two concurrent reads on the same
    // Scanner cannot interleave.
    synchronized (this) {
      int bufferSize = 0;
      int dataType = 0;
      String decoderWaveFile = null;

      // A negative timeout is rejected before any settings are sent to the native layer. 0 is
      // accepted.
      if (timeout < 0) {
        throw new ScannerReadException("Timeout cannot be negative");
      }

      // pass the settings on to the native layer
      if (params != null) {
        // The wave file is only passed when it differs from the current one.
        if (params.decoderWaveFile != null) {
          // this.params is dereferenced here, so it must be non-null whenever a wave file is
          // given. The match is exact and case-sensitive. A matching name sends null instead of
          // the name.
          if ( (this.params.decoderWaveFile != null) &&
              (params.decoderWaveFile.compareTo(this.params.decoderWaveFile) == 0)) {
            decoderWaveFile = null;
          }
          else {
            decoderWaveFile = params.decoderWaveFile;
          }
        }
        // decoderWaveFile is null either when the caller gave no wave file or when it equals the
        // stored one.
        setScannerParams(params.scanType,
                         params.decoderBeepTime,
                         params.decoderBeepFrequency,
                         params.decoderLEDtime,
                         decoderWaveFile);
        // params.upcean must be non-null. Unlike the wave file, all UPC/EAN settings are sent on
        // every read that supplies params. booklandFormat and convertRSSToUPCEAN are not among
        // them.
        UPCEANParams upceanParams = params.upcean;
        // Set all UPCEAN parameters in one call
        setUPCEANParams(upceanParams.securityLevel,
                        upceanParams.supplemental2,
                        upceanParams.supplemental5,
                        upceanParams.supplementalMode,
                        upceanParams.retryCount,
                        upceanParams.randomWeightCheckDigit,
                        upceanParams.linearDecode,
                        upceanParams.bookland,
                        upceanParams.coupon);

        bufferSize = params.bufferSize;
        dataType = params.dataType;
      }
      else {
        // Without params, no scanner or UPC/EAN settings are sent. Only buffer size and data type
        // are taken from this.params, which must then be non-null.
        bufferSize = this.params.bufferSize;
        dataType = this.params.dataType;
      }
      ScanReadInfo scanInfo = null;
      try {
        // Any exception from nRead, including a ScannerReadException, is rethrown as a new
        // ScannerReadException that carries only the message. The original type and stack trace
        // are dropped. Errors are not caught.
        scanInfo = nRead(decoders, listener,
                         bufferSize, dataType, timeout);
      }
      catch (Exception e) {
        throw new ScannerReadException(e.getMessage());
      }
      return scanInfo;
    }
  }

  private native void setScannerParams(int scanType, int decoderBeepTimer,
                                       int decoderBeepFrequency, int decoderLEDTimer, String decoderWaveFile) throws
      ScannerReadException;

  private native void setUPCEANParams(int securityLevel, boolean supplemental2,
                                      boolean supplemental5, int supplementalMode, int retryCount,
                                      boolean randomWeightCheckDigit, boolean linearDecode,
                                      boolean bookland, boolean coupon) throws ScannerReadException;

  private native ScanReadInfo nRead(Decoder[] decoders, ScannerListener
                                   scannerLstnr,
                                   int bufferSize, int dataType, int timeout) throws ScannerReadException;

  native void nGetReaderParams(ScanReaderParams reader);

  private native void nSetReaderParams(ScanReaderParams reader);

  static {
    // nInit runs once, when the class is first initialised and before any constructor.
    nInit();
  }

  // ------------------------------------
  // MEMBERS
  // ------------------------------------
  private boolean beamWidth;
  private boolean aimMode;
  private boolean direction;
  private boolean feedback;
  private int supportedImageFormats;
  private Rect maxImageRect;
  private Decoder[] decoders;
  /**
   * These two flags and params are package-private, so other classes in this package can read and
   * set them directly.
   */
  boolean dpmCapable;
  boolean viewfinderCapable;
  private int readerType;

  ScannerParams params;
  /**
   * This int is unrelated to the String ScannerDevice.pData that the constructor passes to
   * nScanner.
   */
  private int pData;
  /**
   * getCacheSize returns this field. No Java code here writes it, because setCacheSize is native.
   */
  private int cacheSize;

}
