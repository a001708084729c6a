package symbol;

/**
 * Scanner settings sent with a read.
 */
public class ScannerParams {
  public Decoder[] decoders;
  public String decoderWaveFile;
  /** Constants.TYPE_FOREGROUND / TYPE_BACKGROUND / TYPE_MONITOR. */
  public int scanType;
  public int decoderBeepTime;
  public int decoderBeepFrequency;
  public int decoderLEDtime;
  public UPCEANParams upcean;
  public int bufferSize;
  /** Constants.TEXT_READ / BINARY_READ. */
  public int dataType;

  ScannerParams() {
  }

  /**
   * Copies the scanner's current settings, so they can be changed and sent with a read.
   * @param scanner the scanner whose settings are copied.
   */
  public ScannerParams(Scanner scanner) {
    ScannerParams current = scanner.params;
    decoders = current.decoders;
    decoderWaveFile = current.decoderWaveFile;
    scanType = current.scanType;
    decoderBeepTime = current.decoderBeepTime;
    decoderBeepFrequency = current.decoderBeepFrequency;
    decoderLEDtime = current.decoderLEDtime;
    upcean = new UPCEANParams(current.upcean);
    bufferSize = current.bufferSize;
    dataType = current.dataType;
  }
}
