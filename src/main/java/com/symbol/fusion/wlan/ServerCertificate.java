/*
 * Holds the server certificate settings of a profile: a validate flag, a certificate type and a
 * file name and path, each checked when set. Rejected values throw WlanException with
 * SMDK_ERROR_INVALID_DATA_PROVIDED and an en_US message from FusionResource, leaving the old value
 * in place.
 */
package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 *  Stores certificate settings . Group of settings describing certificates
 *  for authenticating a server.
 */
public class ServerCertificate
{
    public boolean validate;
    private final static int MAX_FILENAME_LENGTH = 64;
    private final static int MAX_FILEPATH_LENGTH = 128;
    int certificateType;
    String fileName = "";
    String filePath = "";

    ServerCertificate()
    {
    }

    public void setCertificateType(int certificateType)
            throws WlanException {
		// Only types 1 and 2 are accepted.
		if (certificateType != 1 && certificateType != 2) {
			ResourceBundle rb = ResourceBundle.getBundle(
					"FusionResource",
					new Locale("en", "US"));
			throw new WlanException(
					FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb
							.getString("SERVERCERTIFICATE_TYPE_INVALID"));
		}
		this.certificateType = certificateType;
	}

    public void setFileName(String fileName)
            throws WlanException {
		// Limits are inclusive: a 64-character name or 128-character path passes, one more
		// character fails, and null throws NullPointerException.
		if (fileName.length() <= MAX_FILENAME_LENGTH) {
			this.fileName = fileName;
		} else {
			ResourceBundle rb = ResourceBundle.getBundle(
					"FusionResource",
					new Locale("en", "US"));
			throw new WlanException(
					FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb
							.getString("SERVERCERTIFICATE_FILENAME_LENGTH_EXCEEDS"));
		}
	}

    public void setFilePath(String filePath)
            throws WlanException {
		if (filePath.length() <= MAX_FILEPATH_LENGTH) {
			this.filePath = filePath;
		} else {
			ResourceBundle rb = ResourceBundle.getBundle(
					"FusionResource",
					new Locale("en", "US"));
			throw new WlanException(
					FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, rb
							.getString("SERVERCERTIFICATE_FILEPATH_LENGTH_EXCEEDS"));
		}
    }

	boolean isSet() {
		int flag = 0;
		// Only the file name decides: a null or empty name means not set, whatever the path, type
		// or validate flag hold.
		if (fileName != null && !fileName.equals("")) {
			flag = 1;
		}
		switch (flag) {
		case 1:
			return (true);
		default:
			return (false);
		}
	}
}
