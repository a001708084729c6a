/*
 * Forwards WLAN option export and import requests to the native FusionInterface layer. Each call
 * passes the fusion handle read from the shared Config at that moment.
 */
package com.symbol.fusion;

public class WlanOptions {
    
  Config config;  
    
  WlanOptions(Config config) {    
    this.config = config;
  }
   
  public void exportOptions(int wlanOptionType, String directoryPath, String fileName) {
    FusionInterface.dataExportWLANOptions(config.getFusionHandle(), wlanOptionType, directoryPath, fileName);
  }
  
  public void importOptions(int wlanOptionType, String directoryPath, String fileName) {
    FusionInterface.dataImportWLANOptions(config.getFusionHandle(), wlanOptionType, directoryPath, fileName);
  }    
}
