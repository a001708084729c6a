package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Encapsulates auxiliary security parameters for enterprise security (EAP) authentication.
*/
public class Ieee8021xCredentials {

    /**
     * Maximum text length.
     */
    private static int MAX_TEXT_LENGTH = 160;

    /**
     * User ID for authentication.
     */
	String userId = "";
    
    /**
     * Domain of the user.
     */
	String domain = "";

    /**
     * Constructor.
     */
    Ieee8021xCredentials() {
    }

    /**
     * Are the parameters specified in this class?
     * @return True if both a non-empty <i>user id</i> and a non-empty <i>domain</i> are set.
     */
	boolean isSet() {
		// The null checks come first, so null fields give false instead of a NullPointerException.
		// Both fields must be non-empty.
		if(userId != null && domain != null &&
				!userId.equals("") && !domain.equals("")) {
			return true;
		}
		return false;
	}
	
	/**
	 * Set the user ID.
	 * @param userId User ID.
	 * @throws WlanException If an error occurs while setting the user ID.
	 */
	public void setUserId(String userId) throws WlanException {
		// The limit is inclusive: 160 characters are accepted, while 161 throw and keep the old
		// value. A null userId throws NullPointerException.
		if(userId.length() <= MAX_TEXT_LENGTH){
			this.userId = userId;
		}
		else {
			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("IEEE_TEXT_LEN_EXEEDS"));
		}
	}

	/**
	 * Set the domain.
	 * @param domain Domain.
	 * @throws WlanException If an error occurs while setting the domain.
	 */
	public void setDomain(String domain) throws WlanException {
		// Same rule as setUserId: at most 160 characters, over-long input keeps the old value, and
		// null throws.
		if(domain.length() <= MAX_TEXT_LENGTH){
			this.domain = domain;
		}
		else {
			ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale( "en", "US" ));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb.getString("IEEE_TEXT_LEN_EXEEDS"));
		}
	}
}
