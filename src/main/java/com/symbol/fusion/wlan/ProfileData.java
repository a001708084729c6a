/*
 * Holds the settings shared by profile types and checks each value as it is set: power mode and
 * transmission power must match a known constant, and string fields must fit a maximum length. A
 * rejected value throws WlanException with SMDK_ERROR_INVALID_DATA_PROVIDED and a message from the
 * FusionResource bundle, leaving the field unchanged. isValid then checks only the encryption
 * settings.
 */
package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 *  Profile data stores the configurable network profile settings of an
 *  adapter, such as the ESSID , IP settings.
 * */
public abstract class ProfileData
{
    /**
     * Limits are inclusive because the setters compare with <=, so a 33-character ESSID is
     * accepted and a 34-character one is rejected.
     */
    private static int MAX_ESSID_LENGTH = 33;
    private static int MAX_COUNTRY_CODE_LENGTH = 4;
    private static int MAX_PROFILE_NAME_LENGTH = 64;

    int powerMode = 0;
    int transmissionPower = 0;
    String essid = "";
    String countryCode = "";
    String profileName = "";

    public Encryption encryption = new Encryption();
    public IpSettings ipSettings = new IpSettings();

    ProfileData()
    {
    }

	/**
	 * @param powerMode
	 *            the powerMode to set
	 * @throws WlanException
	 */
	public void setPowerMode(int powerMode) throws WlanException {
		if (powerMode != WlanConstants.PowerMode.CAM && powerMode != WlanConstants.PowerMode.FAST_POWER_SAVE && powerMode != WlanConstants.PowerMode.MAX_POWER_SAVE) {
			// Messages always come from the en_US bundle, whatever the default locale is.
			ResourceBundle rb = ResourceBundle.getBundle(
					"FusionResource", new Locale("en", "US"));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,
					rb.getString("PROFILEDATA_POWER_MODE_INVALID"));
		}
		this.powerMode = powerMode;
	}

	/**
	 * @param transmissionPower
	 *            the transmissionPower to set
	 * @throws WlanException
	 */

	public void setTransmissionPower(int transmissionPower) throws WlanException {
		// Ad hoc and infrastructure levels are accepted alike; the setter does not check which
		// kind of profile the value belongs to.
		if (transmissionPower != WlanConstants.TransmissionPower.Adhoc.IBSS_01MW && transmissionPower != WlanConstants.TransmissionPower.Adhoc.IBSS_05MW
				&& transmissionPower != WlanConstants.TransmissionPower.Adhoc.IBSS_15MW && transmissionPower != WlanConstants.TransmissionPower.Adhoc.IBSS_30MW
				&& transmissionPower != WlanConstants.TransmissionPower.Adhoc.IBSS_FULL && transmissionPower != WlanConstants.TransmissionPower.Infrastructure.BSS_AUTO
				&& transmissionPower != WlanConstants.TransmissionPower.Infrastructure.BSS_PLUS) {
			ResourceBundle rb = ResourceBundle.getBundle(
					"FusionResource", new Locale("en", "US"));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,
					rb.getString("PROFILEDATA_TRANSMIT_POWER_INVALID"));
		}
		this.transmissionPower = transmissionPower;

	}

    public void setEssid(String essid)
		throws WlanException
    {
		// A null ESSID throws NullPointerException from length() rather than WlanException; the
		// same holds for the other string setters.
		if (essid.length() <= MAX_ESSID_LENGTH) {
			this.essid = essid;
		} else {
			ResourceBundle rb = ResourceBundle.getBundle(
					"FusionResource", new Locale("en", "US"));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,
					rb.getString("PROFILEDATA_ESSID_LENGTH_EXCEEDS"));
		}
       
    }

    public void setCountryCode(String countryCode)
		throws WlanException
    {
		// Up to 4 characters are accepted here and up to 64 for the profile name, by the same
		// inclusive rule.
		if (countryCode.length() <= MAX_COUNTRY_CODE_LENGTH) {
			this.countryCode = countryCode;
		} else {
			ResourceBundle rb = ResourceBundle.getBundle(
					"FusionResource", new Locale("en", "US"));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,
					rb.getString("PROFILEDATA_COUNTRY_CODE_LENGTH_EXCEEDS"));
		}
    }

    public void setProfileName(String profileName)
		throws WlanException 
    {
		if (profileName.length() <= MAX_PROFILE_NAME_LENGTH) {
			this.profileName = profileName;
		} else {
			ResourceBundle rb = ResourceBundle.getBundle(
					"FusionResource", new Locale("en", "US"));
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,
					rb.getString("PROFILEDATA_PROFILE_NAME_LENGTH_EXCEEDS"));
		}
    }

	/**
	 * Only the encryption settings take part; ipSettings and the fields above are not checked
	 * here.
	 */
	boolean isValid() throws WlanException {
		return encryption.isValid();
	}
}
