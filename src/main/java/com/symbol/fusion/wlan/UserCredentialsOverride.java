package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;
import com.symbol.fusion.FusionException;
import com.symbol.fusion.FusionInterface;

/**
 * Updates user authentication credentials for 802.1X WLAN sessions.
   User credentials can be changed on a running WLAN attribute to allow an application
   to disconnect from and reconnect to a specific SSID with new credentials,
 * without terminating the Fusion WLAN session.
  
 */
public class UserCredentialsOverride{
    Wlan wlan;   
    UserCredentialsOverride(Wlan wlan){this.wlan = wlan;}
    /** 
      Sets user credentials for 802.1X WLAN sessions.
     */
    public UserCredentials userCredentials = new UserCredentials();


    /** 
      Configures user credentials for an open 802.1X WLAN session.
      @param useOverrideCredentials sets to true, applies the override credentials and false reverts back to the credentials set in the
	          profile
      @param overrideCurrentConnection if true, the link is severed and is reestablished using the new authentication credentials.
      @throws WlanException
     */
    public void override(boolean useOverrideCredentials,boolean overrideCurrentConnection) throws WlanException{
        // dispose() nulls the fusion handle, so this check must come before the handle is passed
        // on.
        if(wlan.isDisposed())
        	wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        try
        {
            // The fields are read at call time, so the credentials must be set before override()
            // is called. Later edits need another call to take effect.
            FusionInterface.userCredentialWlanOverride(wlan.fusionHandle,
            									  useOverrideCredentials,overrideCurrentConnection,
            									  userCredentials.userId,
            									  userCredentials.domain,
            									  userCredentials.password,
            									  userCredentials.userCertificateHash);
        }catch(FusionException fex){        	
            // The native FusionException is wrapped so callers only have to handle WlanException.
            throw new WlanException(fex);
        }
    }

    /** 
      Resets override and reverts back to the profile session credentials.
      @throws WlanException
     */
    public void reset() throws WlanException{
        if(wlan.isDisposed())
        	wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        try
        {
            FusionInterface.userCredentialWlanReset(wlan.fusionHandle);
        }catch(FusionException fex){
            throw new WlanException(fex);
        }
    }
}
