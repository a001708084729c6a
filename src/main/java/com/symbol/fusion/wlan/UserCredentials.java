package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;

import java.util.Locale;
import java.util.ResourceBundle;

/** This Class provides methods to set the user credentials for the WLAN override settings*/

public class UserCredentials {
    
    /**
     * The length limit is 160 characters. A string of exactly 160 is stored and 161 throws.
     */
    private static final int MAX_TEXT_LENGTH = 160;
    
    /** 
    Contains the user's name for the network, up to a maximum of 160 characters.
    */
    String userId = "";
    
    /**
     * Contains the user's domain for the network, up to a maximum of 160 characters.
     */
    String domain = "";
     
    /** 
    user's password for the network Max length is 160 characters.
    */
    String password = ""; 
    
    /** 
    Contains the hash of the user's certificate.
    */
    
    String userCertificateHash = "";    
    
    /**
     * Fields start as empty strings, so unset values reach override() as "" rather than null.
     */
    UserCredentials(){}

    /** 
     * Set the user name for the network for the WLAN override settings.
     * @param userId - Contains the user's name for the network, up to a maximum of 160 characters.
     * @throws WlanException
     */
        public void setUserId(String userId)throws WlanException{
        // A null argument throws NullPointerException from length(), and the field keeps its
        // previous value.
        if(userId.length()>MAX_TEXT_LENGTH)
    	{
    		ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
    	    throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,rb.getString("USERCERCREDENTIALS_TEXT_LENGTH_EXCEEDS"));	     
    	}
    	else
    		this.userId = userId;        
    }

    /** 
     * Set the user domain for the network for the WLAN override settings.
     * @param domain - Contains the user's domain for the network, up to a maximum of 160 characters.
     * @throws WlanException
     */
    
    public void setDomain(String domain) throws WlanException{
    	if(domain.length()>MAX_TEXT_LENGTH)
    	{
    		ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
    	    throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,rb.getString("USERCERCREDENTIALS_TEXT_LENGTH_EXCEEDS"));	     
    	}
    	else
    		this.domain = domain;
    }

    /** 
     * Set the user password for the network for the WLAN override settings.
     * @param password - Contains password of the user name, up to a maximum of 160 characters.
     * @throws WlanException
     */
    public void setPassword(String password)throws WlanException {
     	if(password.length()>MAX_TEXT_LENGTH)
    	{
    		ResourceBundle rb = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
    	    throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED,rb.getString("USERCERCREDENTIALS_TEXT_LENGTH_EXCEEDS"));	     
    	}
    	else
    		this.password = password;
    }

    /** 
     * Set the user certificate for the network for the WLAN override settings.
     * @param userCertificateHash - Contains the hash of the user's certificate.
     * @throws WlanException
     */
    
    public void setUserCertificateHash(String userCertificateHash)throws WlanException {
        // Unlike the other setters, this one has no length check and no null check. Any value,
        // including null, is stored as given.
        this.userCertificateHash = userCertificateHash;
    }
}
