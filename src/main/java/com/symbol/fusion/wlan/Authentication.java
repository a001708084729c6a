package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 *<P>The Authentication class is used to specify the various authentication protocols used
 *by wireless networks.</P>
 */
public class Authentication {

  /** Authentication type used for the connection.*/
  int authenticationType = 0;

  /*
   * User certificate settings.
   * @see UserCertificate
   */
  public UserCertificate userCertificate;
  
  /*
   * Server certificate settings.
   * @see ServerCertificate
   */
  public ServerCertificate serverCertificate;
  /*
   * IEEE 802.1x credential settings.
   * @see Ieee8021xCredentials
   */
  public Ieee8021xCredentials ieee8021xCredentials;

  /**
   *<P>User credential settings.</P>
   * @see UserCredentials
  */
  public UserCredentials userCredentials;

  /**
   *<P>Credential prompt settings.</P>
   * @see CredentialPrompt
   */  
  public CredentialPrompt credentialPrompt; 
    
  /**
   * Kept within 0 to 2 by setLoginOperation. The field is package-private, so a direct write
   * bypasses that check.
   */
  int loginOperation = 0;

  
  /**
   * <P>Sets the authentication type. Valid values are 0 to 14.</P>
   */
    
  public void setAuthenticationType(int aType) throws WlanException {
      // The range is inclusive, so 0 and 14 are accepted while -1 and 15 fail with code 1048579.
      // The message always comes from the en_US bundle, whatever the default locale is.
      if ((aType <0) || (aType > 14)) {
        ResourceBundle resbundle = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
        throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, resbundle.getString("AUTHENTICATION_TYPE_INVALID"));
      }
      authenticationType = aType;      
  }
  
  /**
   *<P>Allows the setting of Credential Prompt Login Operation.</P>
   *@param operation login operation, 0 to 2
   */
  public void setLoginOperation(int operation) throws WlanException {
    if ((operation < 0) || (operation > 2)) {
          ResourceBundle resbundle = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
          throw new WlanException(FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED, resbundle.getString("AUTHENTICATION_LOGIN_OPERATION_INVALID"));
    }
    loginOperation = operation;
  }

  /**
   * Every public settings field starts non-null, so callers can set values on them directly.
   */
  protected Authentication(){
    userCertificate = new UserCertificate();
    serverCertificate = new ServerCertificate();
    ieee8021xCredentials = new Ieee8021xCredentials();
    userCredentials = new UserCredentials();
    credentialPrompt = new CredentialPrompt();
  }
  
}
