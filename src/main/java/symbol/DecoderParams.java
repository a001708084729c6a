package symbol;

/**
 * Settings of one decoder.
 */
public class DecoderParams {
  /** Scanner.DECODER_TYPE_BASE / DECODER_TYPE_SPECIFIC / DECODER_TYPE_ALL. */
  public byte decoderType;
  public int minLength;
  public int maxLength;
  /** Decoder specific settings, or null. */
  public DecoderSpecific params;
}
