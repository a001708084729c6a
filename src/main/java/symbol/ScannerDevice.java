package symbol;

/**
 * Interface with enhanced scanner device abstraction
 */
public final class ScannerDevice {
  // ----------------------------------------------
  // PUBLIC METHODS
  // ----------------------------------------------

  /**
   * Instantiate ScannerDevice object by specifying the device name of the peripheral.
   * @param deviceName the device name of the scanner.
   * @throws ScannerOperationException if the device name is null or empty
   *
   */
  public ScannerDevice(String deviceName) throws
       ScannerOperationException {
    // The public constructor always passes an empty friendly name, so getFriendlyName returns ""
    // for these objects.
    this("", deviceName);
  }

  /**
   * Gets the device name for a scanner device.
   * @return Scanner device unique name
   */
  public String getDeviceName() {
     // pData holds the device name. It is package-private so Scanner can pass it straight to
     // native code.
     return pData;
  }


  // ----------------------------------------------
  // ACCESSOR METHODS
  // ----------------------------------------------
  /**
   * Return the friendly name of the device.
   * @return friendly name of the device.
   */
  public String getFriendlyName() {
    return friendlyName;
  }


  // ----------------------------------------------
  // PRIVATE METHODS
  // ----------------------------------------------
  private ScannerDevice(String friendlyName, String deviceName) throws
       ScannerOperationException {
    // check if deviceName is null
    if (deviceName == null) {
      // Null and empty names are rejected. A name made only of spaces passes both checks.
      throw new ScannerOperationException("Device name is null");
    }
    // check if name (empty string passed)
    else if (deviceName.equalsIgnoreCase("")) {
      throw new ScannerOperationException("Device name is empty");
    }
    this.pData = deviceName;
    this.friendlyName = friendlyName;
  }

  // ----------------------------------------------
  // MEMBERS
  // ----------------------------------------------
  String pData = "";
  private String friendlyName = "";
}
