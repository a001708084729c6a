package com.symbol.fusion;

/**
 * WLAN PAC Management. Allows the application to import PAC files.
 */
public class WlanPac {

  Config config;
  /**
   * The constructor is package-private, so only code in this package creates a WlanPac for a
   * Config.
   */
  WlanPac(Config config) {
    this.config = config;
  }
  
  /**
   *<P>Allows importing a PAC file to the device.</P>
   *
   *@param pacPath Full path of the folder in which the PAC file is present.
   *@param pacFileName  Name of the PAC file.
   *@param overwrite true to overwrite an existing PAC, false if not.
   */  
  public void importPac(String pacPath, String pacFileName, boolean overwrite) {
    // Once the Config is disposed, this fails with code 1048582 before its fusion handle reaches
    // the native call.
    if (config.isDisposed())
      config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);      
    FusionInterface.importPac(config.getFusionHandle(), pacPath, pacFileName, overwrite);
  }
}
