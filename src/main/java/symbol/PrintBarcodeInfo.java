package symbol;

/**
 * Barcode print settings.
 */
public class PrintBarcodeInfo {
  /** Constants.BARCODE_SUPPRESS_LABEL_TEXT, BARCODE_FLIP_HORIZONTAL, BARCODE_FLIP_VERTICAL. */
  public int flags;

  public int[] packedParams() {
    return new int[] {flags};
  }
}
