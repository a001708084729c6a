package symbol;

/**
 * Decoder specific settings, packed in the int layout the native layer takes.
 */
public interface DecoderSpecific {
  int[] packedParams();
}
