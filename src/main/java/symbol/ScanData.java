package symbol;

/**
 * Data of a scanned label.
 */
public class ScanData {
  /** The label as text (TEXT_READ), or null. */
  public String text;
  /** The label's bytes. */
  public byte[] bytes;
}
