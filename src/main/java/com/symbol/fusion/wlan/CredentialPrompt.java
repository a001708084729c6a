/*
 * Holds credential prompt settings that Authentication creates: a time cache flag, a time
 * interval, four login prompt times and the cache options. Setters with a rule check their input
 * first. On bad input they throw WlanException with an English message from the FusionResource
 * bundle and leave the field unchanged.
 */
package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The CredentialPrompt class is used with Authentication to determine the current
 * login prompt options and cache options.
 */

public class CredentialPrompt {

    /**
     * Upper bound on prompt time length in characters: a string of 5 passes and one of 6 is
     * rejected; the content itself is not checked.
     */
    private static int MAX_LOGIN_PROMPT_TIME_LENGTH = 5;

	int TimeCacheOptions; 
	public void setTimeCacheOptions(int aOptions) throws WlanException {
		// Only 0 and 1 are accepted; 2 or -1 throws before the field is written.
		if (aOptions != 1 && aOptions != 0) {
			ResourceBundle resbundle = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));       
			throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, resbundle.getString("CREDENTIALPROMPT_TIME_CACHE_OPTIONS_INVALID"));		
		}
		TimeCacheOptions = aOptions;
	}
	int timeInterval;	
	/**
	 * Stores any interval, including zero or negative values, without validation.
	 */
	public void setTimeInterval(int interval) {
		timeInterval = interval;
	}
	
    /** Configured cache options*/    
	public CacheOptions cacheOptions;
	
	/** First login prompt time*/
	String firstLoginPromptTime = "";
	public void setFirstLoginPromptTime(String time) throws WlanException {
	    // A null time throws NullPointerException here rather than WlanException, since length()
	    // is called on it.
	    if (time.length() > MAX_LOGIN_PROMPT_TIME_LENGTH) {
	            ResourceBundle resbundle = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
	            throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, resbundle.getString("CREDENTIALPROMPT_TIME_FORMAT_INVALID"));
	    }
	    
	    this.firstLoginPromptTime = time;
	}
	
	/** Second login prompt time*/
	String secondLoginPromptTime = "";
	/**
	 * Same length rule as the first prompt time; an empty string is accepted and clears the value.
	 */
	public void setSecondLoginPromptTime(String time) throws WlanException {
        if (time.length() > MAX_LOGIN_PROMPT_TIME_LENGTH) {
                ResourceBundle resbundle = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
                throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, resbundle.getString("CREDENTIALPROMPT_TIME_FORMAT_INVALID"));
        }
        
        this.secondLoginPromptTime = time;
	}
	
	/** Third login prompt time*/
	String thirdLoginPromptTime = "";
	public void setThirdLoginPromptTime(String time) throws WlanException {
        if (time.length() > MAX_LOGIN_PROMPT_TIME_LENGTH) {
                ResourceBundle resbundle = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
                throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, resbundle.getString("CREDENTIALPROMPT_TIME_FORMAT_INVALID"));
        }
        
        this.thirdLoginPromptTime = time;
	}

	/** Fourth login prompt time*/
	String fourthLoginPromptTime = "";
	public void setFourthLoginPromptTime(String time) throws WlanException {
        if (time.length() > MAX_LOGIN_PROMPT_TIME_LENGTH) {
                ResourceBundle resbundle = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
                throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, resbundle.getString("CREDENTIALPROMPT_TIME_FORMAT_INVALID"));
        }
        
        this.fourthLoginPromptTime = time;
	}
		
	/**
	 * cacheOptions is created here so callers can set its flags directly; the other fields keep
	 * their defaults.
	 */
	CredentialPrompt(){
		cacheOptions = new CacheOptions();
	}
}
