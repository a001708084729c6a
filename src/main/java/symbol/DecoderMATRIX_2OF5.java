package symbol;

/**
 * Holder class for decoder specific settings for MATRIX_2OF5 barcodes.
 * @see Decoder
 * @see DecoderSpecific
 */
public class DecoderMATRIX_2OF5 implements DecoderSpecific{
	/**
	 * OR in the number of parameters to be packed to array.
	 * @see #packedParams()
	 */
	private final static int PARAMS_NUMBER = 2;

	/**
	 * Set this item to enable check character validation calculation.
	 */
	public boolean verifyCheckDigit;

	/**
	 * Set this item to report validation characters as part of scanned data;
	 * if verifyCheckDigit is false, this parameter has no effect.
	 */
	public boolean reportCheckDigit;

	/**
	 * Creates an {@link DecoderMATRIX_2OF5} with supplied settings.
	 */
	public DecoderMATRIX_2OF5(boolean verifyCheckDigit, boolean reportCheckDigit)
	{
		this.verifyCheckDigit = verifyCheckDigit;
		this.reportCheckDigit = reportCheckDigit;
	}

	/**
	 * Creates an {@link DecoderMATRIX_2OF5} with default settings.
	 *
	 */
	public DecoderMATRIX_2OF5()
	{
		// Both flags are off by default.
		this(false, false);
	}

	@Override
	public int[] packedParams() {
		int[] iparams = new int[PARAMS_NUMBER];

		// Slot 0 is verifyCheckDigit and slot 1 is reportCheckDigit, each as 1 or 0.
		// reportCheckDigit is packed as set even when verifyCheckDigit is false, so (false, true)
		// packs {0, 1}.
		iparams[0] = verifyCheckDigit? 1 : 0;
		iparams[1] = reportCheckDigit? 1 : 0;
		return iparams;
	}

}
