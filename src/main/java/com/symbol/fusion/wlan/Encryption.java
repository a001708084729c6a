package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 *Encapsulates parameters required when configuration encrypted profiles.
*/    
public class Encryption {
    
    /**
     * Encryption type.
     */
	int encryptionType = 0;
    
	/**
	 * WEP index.
	 */
	int wepIndex = 0;
    
    /**
     * First WEP key. Specified as an ascii byte string.
     */
	String firstWepKey = "";
    
    /**
     * Second WEP key. Specified as an ascii byte string.
     */
	String secondWepKey = "";
    
    /**
     * Third WEP key. Specified as an ascii byte string.
     */
	String thirdWepKey = "";
    
    /**
     * Fourth WEP key. Specified as an ascii byte string.
     */
	String fourthWepKey = "";
    
    /**
     * Passphrase. Specified as an ascii byte string.
     */
	String passPhrase = "";
    
    /**
     * Hex key. Specified as a string of hex characters.
     */
	String hexKey = "";

	/**
	 * AES allow mixed mode flag.
	 */
	int aesAllowMixedMode = 0;
    
    /**
     * TKIP allow mixed mode flag.
     */
	int allowMixedMode = 0;
    
	/**
	 * Four WEP key slots exist, so the valid indexes are 0 to 3. setWepIndex and isValid both
	 * check against MAX_WEP_KEYS-1.
	 */
	private static final int MAX_WEP_KEYS 					= 4;
    
	private static final int MAX_KEY_LENGTH_104_BIT 		= 13; //bytes
	/**
	 * Worked out, this is 13 * 2 + 1 = 27 characters.
	 */
	private static final int MAX_STRING_LENGTH_104_BIT 		= ((MAX_KEY_LENGTH_104_BIT  * 2) +1);
    
	private static final int MAX_KEY_LENGTH_40_BIT 			= 5;
	/**
	 * Worked out, this is 5 * 2 + 1 = 11 characters.
	 */
	private static final int MAX_STRING_LENGTH_40_BIT 		= ((MAX_KEY_LENGTH_40_BIT * 2) +1);
    
	/**
	 * setPassPhrase only enforces this upper bound. The narrower limits for each type are applied
	 * later in isPassphraseValid.
	 */
	private static final int MAX_PASSPHRASE_LENGTH 			= 64; //bytes
    
	/**
	 * Types 2 and 4 accept passphrases of 4 to 32 characters, both ends inclusive.
	 */
	private static final int MAX_WEP_PASSPHRASE_LENGTH 		= 32;
	private static final int MIN_WEP_PASSPHRASE_LENGTH 		= 4;
    
	/**
	 * Types 5 and 6 accept passphrases of 8 to 63 characters, both ends inclusive, so a
	 * 64-character passphrase passes setPassPhrase but fails isValid.
	 */
	private static final int MAX_TKIP_AES_PASSPHRASE_LENGTH = 63;
	private static final int MIN_TKIP_AES_PASSPHRASE_LENGTH = 8;
    
	/**
	 * setHexKey allows twice this, 32 * 2 = 64 hex characters, because each byte takes two hex
	 * characters.
	 */
	private static final int MAX_WPA_HEX_LENGTH 			= 32;
    
    /**
     * Constructor.
     */
    Encryption() {
    }
	

	/**
	 * Set the WEP key.
	 * @param index WEP index.
     * @param key WEP key. Specified as an ascii byte string.
	 * @throws WlanException If an error occurs while setting the WEP key.
	 */
	public void setWepKey(int index, String key) throws WlanException {
		// Anything outside 0 to 3 throws and leaves all four keys unchanged. The key itself is
		// stored as given, with no length check.
		switch(index) {
		case WlanConstants.Encryption.WepKeyIndex.FIRST_WEP_KEY:
			firstWepKey = key;
			break;

		case WlanConstants.Encryption.WepKeyIndex.SECOND_WEP_KEY:
			secondWepKey = key;
			break;

		case WlanConstants.Encryption.WepKeyIndex.THIRD_WEP_KEY:
			thirdWepKey = key;
			break;

		case WlanConstants.Encryption.WepKeyIndex.FOURTH_WEP_KEY:
			fourthWepKey = key;
			break;

		default:
			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("ENCRYPTION_WEP_INDEX_INVALID"));
		}
	}

	/**
	 * Set the encryption type.
	 * @param encryptionType Encryption type.
	 * @throws WlanException If an error occurs while setting the encryption type.
	 */
	public void setEncryptionType(int encryptionType) throws WlanException {
		// Only 0 through 10 are stored. isValid handles fewer of these, so types 7 to 10 can be
		// set here but still make isValid throw.
		switch(encryptionType) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			this.encryptionType = encryptionType;
			break;

		default:
			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("ENCRYPTION_TYPE_INVALID"));
		}
	}

	/**
	 * Set the hex key.
	 * @param hexKey Hex key.
	 */
	public void setHexKey(String hexKey) {
		// A 64-character key is accepted and 65 throws. A null hexKey throws NullPointerException
		// from length().
		if(hexKey.length() > MAX_WPA_HEX_LENGTH*2) {
			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
			throw new WlanException(FusionConstants.StatusCodes.FINTRF_ERROR, rb.getString("HEX_KEY_TOO_LONG"));
		}
		this.hexKey = hexKey;
	}

	/**
	 * Set the WEP index (one of four WEP keys).
	 * @param wepIndex WEP index.
	 * @throws WlanException If an error occurs while setting the WEP index.
	 */
	public void setWepIndex(int wepIndex) throws WlanException {
		// This is the same 0 to 3 range that setWepKey enforces.
		if (wepIndex < 0 || wepIndex > MAX_WEP_KEYS-1) {
			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("ENCRYPTION_WEP_INDEX_INVALID"));
		}
		this.wepIndex = wepIndex;
	}

	/**
	 * Set the passphrase.
	 * @param passPhrase Passphrase.
	 * @throws WlanException If an error occurs while setting the passphrase.
	 */
	public void setPassPhrase(String passPhrase) throws WlanException {
		// Only an upper bound is checked here, so an empty passphrase is accepted. The
		// type-specific minimum is checked in isValid.
		if(passPhrase.length() > MAX_PASSPHRASE_LENGTH) {
			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("ENCRYPTION_PASSPHRASE_MAX_EXCEEDS"));
		}
		this.passPhrase = passPhrase;
	}

	/**
	 * Set the AES allow mixed mode flag.
	 * @param aesAllowMixedMode AES allow mixed mode flag.
	 */
	public void setAesAllowMixedMode(int aesAllowMixedMode) {
		this.aesAllowMixedMode = aesAllowMixedMode;
	}

	/**
	 * Set the allow mixed mode flag.
	 * @param allowMixedMode Allow mixed mode flag.
	 */
	public void setAllowMixedMode(int allowMixedMode) {
		this.allowMixedMode = allowMixedMode;
	}

	/**
	 * Checks if encryption parameters are valid.
	 * @return True if encryption settings are valid.
	 * @throws WlanException If the encryption type or its parameters are invalid.
	 */
	boolean isValid() throws WlanException {

		// The bundle is loaded before the switch so every throwing branch can use it. The locale
		// is always en_US.
		ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
		// Type 0 needs no checks. Types 1 and 3 check only wepIndex, not the keys. Types 2, 4, 5
		// and 6 check passphrase length. Any other type throws.
		switch(encryptionType) {
		case 0:
			return true;
		case 1:
			if (wepIndex < 0 || wepIndex > MAX_WEP_KEYS-1) {
				throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("SMDK_DESC_WEPINDEX_OUT_OF_RANGE"));
			} 
			return true;
		case 2:
			return isPassphraseValid(2);
		case 4:
			return isPassphraseValid(4);
		case 5:
			return isPassphraseValid(5);
		case 6:
			return isPassphraseValid(6);
		case 3:
			if (wepIndex < 0 || wepIndex > MAX_WEP_KEYS-1) {
				throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("SMDK_DESC_WEPINDEX_OUT_OF_RANGE"));
			} else {
				return true;
			}
		default:
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("FINTRF_ERROR_INVAILD_ENCRYPTION_TYPE"));
		}
	}

	/**
	 * This returns true or throws for types 2, 4, 5 and 6. It returns false only for other types,
	 * which isValid never passes in.
	 */
	private boolean isPassphraseValid(int nAuthType) throws WlanException {
		ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
		if(nAuthType == 4 || nAuthType == 2) {

			// For example, a 4-character passphrase passes and a 3-character one throws.
			if(passPhrase.length()>=MIN_WEP_PASSPHRASE_LENGTH && passPhrase.length()<=MAX_WEP_PASSPHRASE_LENGTH) {
				return true;
			}else {
				throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("SMDK_DESC_WEP_PASSPHRASE"));
			}

		} else if(nAuthType == 6 || nAuthType == 5) {

			if(passPhrase.length()>=MIN_TKIP_AES_PASSPHRASE_LENGTH && passPhrase.length()<=MAX_TKIP_AES_PASSPHRASE_LENGTH) {
				return true;
			}else {
				throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("SMDK_DESC_TKIP_AES_PASSPHRASE"));
			}
		}else {
			return false;
		}
	}
}
