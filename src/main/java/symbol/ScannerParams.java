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
}
