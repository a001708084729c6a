package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;

import java.util.Locale;
import java.util.ResourceBundle;

/** This Class provides methods to set the user certificate information for WLAN network
 settings*/

public class UserCertificate {
    
    private static final int MAX_STRING_LENGTH = 64;
    
    /** 
    defines the certificate type (1 or 2)*/
    int certificateType;    
    
    /** 
    Certificate file name
    */
    
    String fileName = "";     
    
    /** 
    remote user name  Max length is 64 characters.
    */
    String remoteUserName = ""; 
    
    
    /** 
    remote user password  Max length is 64 characters.
    */
    String remotePassWord = ""; 
    
    
    /** 
    server name where the certificate is used  Max length is 64 characters.
    */
    
    String serverName = ""; 
    
    
    
    UserCertificate(){}

    boolean isSet()
    {
    	// A null or empty file name means no certificate is configured. No other field is
    	// consulted.
    	if(this.fileName==null || this.fileName.equals(""))
    		return false;
    	else
    		return true;
    }
    
    /** 
     * Set WLAN network settings user certificate type.
     * @param certificateType - defines the certificate type, 1 or 2
     * @throws WlanException
     */
    public void setCertificateType(int certificateType) throws WlanException{
    	// Only 1 and 2 are accepted. Until this setter succeeds, certificateType keeps the int
    	// default of 0.
    	if(certificateType!=1 && certificateType!=2)
    	{
    		ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
    	    // The same error code is used for a bad type and an over-long string. Only the message
    	    // key tells them apart.
    	    throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,rb.getString("USERCERTIFICATE_TYPE_INVALID"));	     
    	}
    	else
    		this.certificateType = certificateType;
    }

    /** 
     * Set WLAN network settings user certificate file name.
     * @param fileName - certificate file name. Max length is 64 characters.
     * @throws WlanException
     */    
    public void setFileName(String fileName) throws WlanException{
    	// A null argument throws NullPointerException here, before any length check, and the
    	// stored value stays as it was.
    	if(fileName.length()>MAX_STRING_LENGTH)
    	{
    		ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
    	    throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,rb.getString("USERCERTIFICATE_STRING_LENGTH_EXCEEDS"));	     
    	}
    	else
    		this.fileName = fileName;
    }

    /** 
     * Sets WLAN network settings user certificate user name.
     * @param remoteUserName - user name for the certificate. Max length is 64 characters.
     * @throws WlanException
     */
    public void setRemoteUserName(String remoteUserName)  throws WlanException{
        if(remoteUserName.length()>MAX_STRING_LENGTH)
    	{
    		ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
    	    throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,rb.getString("USERCERTIFICATE_STRING_LENGTH_EXCEEDS"));	     
    	}
    	else
    		this.remoteUserName = remoteUserName;       
    }

    /** 
     * Sets the remote password for selected WLAN network certificates
     * @param remotePassWord - password for the user selected certificate. Max length is 64 characters.
     * @throws WlanException
     */
    public void setRemotePassword(String remotePassWord) throws WlanException{
    	if(remotePassWord.length()>MAX_STRING_LENGTH)
    	{
    		ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
    	    throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,rb.getString("USERCERTIFICATE_STRING_LENGTH_EXCEEDS"));	     
    	}
    	else
    		this.remotePassWord = remotePassWord;
    }

    /** 
     * Sets WLAN network settings user certificate server name.
     * @param serverName - authentication server name. Max length is 64 characters.
     * @throws WlanException
     */
    public void setServerName(String serverName) throws WlanException{
    	if(serverName.length()>MAX_STRING_LENGTH)
    	{
    		ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
    	    throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,rb.getString("USERCERTIFICATE_STRING_LENGTH_EXCEEDS"));	     
    	}
    	else
    		this.serverName = serverName;
    }
}
