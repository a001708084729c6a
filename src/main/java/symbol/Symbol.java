package symbol;

/**
 * Provides functions which deals with all scanners and scanner devices
 */
public final class Symbol extends SymbolBase {
  // ---------------------------------------------------
  // Static initializer
  // ---------------------------------------------------
  static {
    // Native initialisation runs once, when the class is first initialised.
    nInit();
  }

   // ---------------------------------------------------
   // Static methods
   // ---------------------------------------------------
  private static native void nInit();

  /**
   * The body is empty. Calling this only forces class initialisation, and with it nInit.
   */
  public static void initPackage() {
  }

  /**
  * Gets list of currently installed scanner devices.
  * @return array of installed scanner devices
  */
  public static ScannerDevice[] getScannerDeviceList() {
    // Each call asks the native layer again. The static device arrays below are never filled by
    // these methods.
    return nGetScannerDeviceList();
  }

  /**
  * Gets list of currently installed msr devices.
  * @return array of installed msr devices
  */
  public static MSRDevice[] getMsrDeviceList() {
    return nGetMsrDeviceList();
  }

  /**
  * Gets list of currently installed imager devices.
  * @return array of installed imager devices
  */
  public static ImagerDevice[] getImagerDeviceList() {
    return nGetImagerDeviceList();
  }

  /**
   * Disables Symbol class constructor. Methods are called on Class.
   */
  private Symbol() {
  }

  private static native ScannerDevice[] nGetScannerDeviceList();
  private static native MSRDevice[] nGetMsrDeviceList();
  private static native ImagerDevice[] nGetImagerDeviceList();



  // ----------------------------------------------
  // MEMBERS
  // ----------------------------------------------
  private static ScannerDevice[] scannerDevices;
  private static MSRDevice[] msrDevices;
  private static ImagerDevice[] imgDevices;
  private static boolean initCompleted;


}
