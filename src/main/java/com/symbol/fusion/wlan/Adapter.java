package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;
import com.symbol.fusion.FusionException;
import com.symbol.fusion.FusionInterface;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * An instance of this Adapter class represents a WLAN Adapter on the device.
 */
public class Adapter {
  /**
   * The b, a, g and n values are single bits, so b and g together make the mask 0x5. UNKNOWN
   * (0xff) has all of these bits set, so compare it for equality rather than testing it with a
   * mask.
   */
  public final class WlanPhysicalLayer {
    /** Reserved */
    static public final int IEEE802_11_RESERVED = 0;
    /** IEEE 802.11b */
    static public final int IEEE802_11b = 0x1;
    /** IEEE 802.11a */
    static public final int IEEE802_11a = 0x2;
    /** IEEE 802.11g */
    static public final int IEEE802_11g = 0x4;
    /** IEEE 802.11n */
    static public final int IEEE802_11n = 0x8;
    /** IEEE 802.11 Unknown */
    static public final int IEEE802_11_UNKNOWN = 0xff;
  }
  NdisInfo ndis;

  /**
   * Returns ndis information of this adapter.
   */
  public NdisInfo getNdis() {
    return ndis;
  }
  /**
   * These defaults are what the getters return until initialize() has run.
   */
  private String macAddress = "00:00:00:00:00:00";
  private byte[] macAddressRaw = new byte[6];

  private int essId = 0;
  private int signalQuality = 0;
  private int signalStrength = 0;

  private String partNumber = "";
  private String modelNumber = "";
  private String manufactureDate = "";
  private String hardwareRevision = "";
  private String cardInfoVersion = "";
  /**
   * initialize() replaces this buffer with the array from the adapter info.
   */
  private byte[] cardInfoVersionRaw = new byte[128];
  private boolean disposed = false;
  private boolean initialized = false;

  private int adapterType;
  /**
   * Native handle for this adapter, passed to every FusionInterface call below.
   */
  int adapterHandle;
  
  /**
   * Power state read once at construction; later calls query the native layer again.
   */
  int previousPowerState = 0;
  /** The BSSID that the status timer last reported for this adapter. */
  String oldBssid = "";
  Wlan wlan;
  PacManager pac;
  Ipv6Manager ipv6;


  /**
   * The managers are created before the power query, so they exist even if getPowerState() throws.
   * Cached adapter info is loaded only when the state is 1. Otherwise it is loaded by the first
   * getter that later sees state 1.
   */
  Adapter(int adapterType, int adapterHandle, Wlan wlan) throws WlanException{
    this.adapterType = adapterType;
    this.adapterHandle = adapterHandle;
    this.wlan = wlan;

    pac = new PacManager(this);
    ipv6 = new Ipv6Manager(this);
    ndis = new NdisInfo(this);
    
    previousPowerState = getPowerState();
    if (previousPowerState == WlanConstants.PowerStatus.ON)
      initialize();
  }

  /**
   * Adapters created this way get type 0.
   */
  Adapter(int adapterHandle, Wlan wlan) throws WlanException{
    this(FusionConstants.AdapterType.WLAN, adapterHandle, wlan);
  }
  /**
   * Get the ESSID (Extended Service Set Identifier) of the WLAN adapter.
   * @throws WlanException
   */
  public String getEssId() throws WlanException {
    // Stays empty when the power state is not 1; the SSID is queried only in that state.
    String str = "";
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    if(getPowerState() == WlanConstants.PowerStatus.ON){
      if (!initialized)
        initialize();
      try {
        str = FusionInterface.getWlanSsid(wlan.getFusionHandle(), adapterHandle);
      }
      catch (FusionException fex) {throw new WlanException(fex); }
    }
    
    return str;
  }
    
  /**
   * Get the ESSID (Extended Service Set Identifier) of the WLAN adapter in raw form as byte-array.
   * @throws WlanException
   */
  public byte[] getEssIdRaw() throws WlanException {
      // An empty array is returned when the power state is not 1.
      byte[] essIdRaw={};      
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    if(getPowerState() == WlanConstants.PowerStatus.ON){
      if (!initialized)
        initialize();
      try {
        essIdRaw = FusionInterface.getWlanSsidRaw(wlan.getFusionHandle(), adapterHandle);
      }
      catch (FusionException fex) {throw new WlanException(fex); }
    }
    
    // Only a null result from the native call gets here; an unpowered adapter returns the empty
    // array instead.
    if (essIdRaw == null) {
      ResourceBundle resbundle = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
      throw new WlanException(FusionConstants.StatusCodes.SMDK_FAILURE, resbundle.getString("ADAPTER_FAILURE_RETRIEVING_ESSID_RAW"));
    }
    return essIdRaw;
  }
  
  
  /**
   * Returns current power state of the WLAN adapter.
   * @throws WlanException
   */
  public int getPowerState() throws WlanException {
    // The powered-state checks in the getters all go through this method, so each one costs a
    // native call.
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    int state;
    try {
        state = FusionInterface.getWlanAdapterPowerState(wlan.getFusionHandle(),adapterHandle);
    }
    catch (FusionException fex) {throw new WlanException(fex); }
    return state;
  }
  
  
  /**
   * Returns the signal quality of the WLAN adapter.
   * @throws WlanException
   */
  public int getSignalQuality() throws WlanException{
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    // Returns 0 without a native query when the power state is not 1.
    int quality = 0;
    if(getPowerState() == WlanConstants.PowerStatus.ON){
        try {
          quality = FusionInterface.getWlanSignalQuality(wlan.getFusionHandle(),adapterHandle);
        }
        catch (FusionException fex) {throw new WlanException(fex); }
    }
    return quality;
  }

  /**
   * Get the signal strength of the WLAN adapter.
   * @throws WlanException
   */
  public int getSignalStrength() throws WlanException{
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    // Returns 0 without a native query when the power state is not 1.
    int strength = 0;
    if(getPowerState() == WlanConstants.PowerStatus.ON){
        try {
          strength = FusionInterface.getWlanSignalStrength(wlan.getFusionHandle(),adapterHandle);
        }
        catch (FusionException fex) {throw new WlanException(fex); }
    }
    return strength;
  }

  /**
   * Get the active WLAN profile on the wlan adapter.
   * @throws WlanException
   */
  public Profile getActiveProfile() throws WlanException{
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
      // This method never returns null. It throws when the power state is not 1 or when no profile
      // matches the active id.
      Profile profile = null;
    if(getPowerState() == WlanConstants.PowerStatus.ON){
        if (!initialized)
          initialize();

        String profileId = "";
        try {
          profileId = FusionInterface.getActiveWlanProfile(wlan.getFusionHandle(),adapterHandle);
        }
        catch (FusionException fex) {throw new WlanException(fex); }

        // Now enumerate the profiles and check for the matching
        // activeProfileID and return it back.
        for(int i=0;i<this.wlan.getProfiles().getLength();i++) {
            // The profile list is fetched from wlan on every pass, and the first matching id wins.
            Profile candidate = wlan.getProfiles().get(i);
            // candidate.id must be non-null, because equals is called on it.
            if(candidate.id.equals(profileId)) {
                profile = candidate;
                break;
            }
        }
    }
    
    if (profile == null) {
      ResourceBundle resbundle = ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
      throw new WlanException(FusionConstants.StatusCodes.SMDK_FAILURE, resbundle.getString("ADAPTER_NO_PROFILE_ACTIVE"));        
    }
    
    return profile;
  }
  
  /**
   * Call DHCP Renew operation of the WLAN adapter.
   * @throws WlanException
   */
  public void renewDhcp() throws WlanException {
    if(disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);        
    try {
       FusionInterface.renewWlanIp(wlan.fusionHandle, adapterHandle);
    }
    catch (FusionException fex) {throw new WlanException(fex); }
  }

  /**
   * Turn WLAN adapter's power state ON or OFF.
   * Point to note is while in OFF power stage, some operations which are
   * supporting by the adapter, may not work.
   * @throws WlanException
   */
  public void setPowerState(int powerState) throws WlanException {
    // Cached adapter info is not refreshed here. It is loaded by a later getter only if
    // initialize() has not yet run.
    if(disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    try {
        FusionInterface.setWlanAdapterPowerState(wlan.getFusionHandle(),adapterHandle,powerState);
    }
    catch (FusionException fex) {throw new WlanException(fex); }
  }

  /**
   * Add WLAN adapter signal quality listener
   * @param listener object derived from SignalQualityListener
   * @throws WlanException
   */
  public void addSignalQualityListener(SignalQualityListener listener) throws WlanException{
    // A failed quality read is ignored, and the listener is registered with quality 0.
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    int quality = 0;
    try {
      quality = getSignalQuality();
    }
    catch (WlanException wex) {}
    wlan.addSignalQualityListener(listener, this.adapterHandle, quality);
    //once added, post an initial signal quality event
    try {
       listener.signalQualityChanged(new SignalQualityEvent( this, quality, getSignalStrength() ));
    }
    catch (WlanException wex) {}        
  }
  
  /**
   * Remove WLAN adapter signal quality listener
   * @param listener object derived from SignalQualityListener
   * @throws WlanException
   */
  public void removeSignalQualityListener(SignalQualityListener listener) throws WlanException{
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    wlan.removeSignalQualityListener(listener);
  }


  /**
   * Get the MAC Address of the adapter
   * @throws WlanException
   */
  public String getMacAddress() throws WlanException {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    // Adapter details are loaded lazily on the first getter that finds the power state at 1. After
    // that the cached values are returned.
    if(getPowerState() == WlanConstants.PowerStatus.ON && !initialized)
      initialize();
    return macAddress;
  }
  
  /**
   * Get the MAC Address of the adapter
   * @throws WlanException
   */
  public byte[] getMacAddressRaw() throws WlanException {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    if(getPowerState() == WlanConstants.PowerStatus.ON && !initialized)
      initialize();
    return macAddressRaw;
  }


  /**
   * Retrieves the Part number of the Adapter
   * @throws WlanException
   */
  public String getPartNumber() throws WlanException{
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    if(getPowerState() == WlanConstants.PowerStatus.ON && !initialized)
      initialize();
    return partNumber;        
  }

  /**
   * Retrieves the Model number of the Adapter
   * @throws WlanException
   */
  public String getModelNumber() throws WlanException{
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    if(getPowerState() == WlanConstants.PowerStatus.ON && !initialized)
      initialize();
    return modelNumber;        
  }

  /**
   * Retrieves the Manufacture date of the adapter
   * @throws WlanException
   */
  public String getManufactureDate() throws WlanException{
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    if(getPowerState() == WlanConstants.PowerStatus.ON && !initialized)
      initialize();
    return manufactureDate;        
  }

  /**
   * Retrieves the Hardware revision of the adapter
   * @throws WlanException
   */
  public String getHardwareRevision() throws WlanException{
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    if(getPowerState() == WlanConstants.PowerStatus.ON && !initialized)
      initialize();
    return hardwareRevision;
  }

  /**
   * Retrieves the version of the data node
   * @throws WlanException
   */
  public String getCardInfoVersion() throws WlanException{
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    if(getPowerState() == WlanConstants.PowerStatus.ON && !initialized)
      initialize();
    return cardInfoVersion;
  }

  /**
   * Only sets the flag, so every public call then fails with code 1048582. The adapter handle is
   * not released here.
   */
  void dispose(){
    disposed = true;
  }

  public ArrayList getAccessPoints(String bssid){
    if(disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    // Only the adapter handle is passed here, not the fusion handle.
    return FusionInterface.getAccessPoints(adapterHandle, bssid);
  }

  /**
   * Get a list of WLAN peers
   */
  public ArrayList getPeers(String bssid){
    if(disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    return FusionInterface.getPeers(adapterHandle, bssid);
  }

  /**
   * Get a list of SSIDs
   */
  public ArrayList getSsids(){
    if(disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    return  FusionInterface.getSsids(wlan.fusionHandle, adapterHandle );
  }

  /**
   * Enable auto time configuration on this adapter
   */
  public void setAutoTimeConfigEnabled(boolean autoTimeConfigEnabled) {
    if (disposed) 
      wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    FusionInterface.setAutoTimeConfigEnabled(adapterHandle, autoTimeConfigEnabled); 
  }

  /**
   * Get auto time configuration state of this adapter.
   */
  public boolean getAutoTimeConfigEnabled() {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    return FusionInterface.getAutoTimeConfigEnabled(adapterHandle);
  }

  /**
   * Get the version of the data node in raw format.
   * @throws WlanException
   */
  public byte[] getCardInfoVersionRaw() {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    if(getPowerState() == WlanConstants.PowerStatus.ON && !initialized)
      initialize();
    return cardInfoVersionRaw;
  }

  /**
   * The ISO country code in which the handheld is operating
   */
  public void setContryCode(String countryCode) {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    FusionInterface.setCountryCode(adapterHandle, countryCode);
  }

  /**
   * Get the ISO country code in which the handheld is operating
   */
  public String getCountryCode() {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    // The country code is returned trimmed of surrounding whitespace.
    return FusionInterface.getCountryCode(adapterHandle).trim();
  }

  /**
   * Set the IEEE802.11 802.11d state of this adapter.
   */
  public void setIeee80211dEnabled(boolean enabled) {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    FusionInterface.setIeee80211dEnabled(adapterHandle, enabled);
  }

  /**
   * Get the IEEE802.11 802.11d state of this adapter.
   */
  public boolean getIeee80211dEnabled() {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    return FusionInterface.getIeee80211dEnabled(adapterHandle);
  }

  /**
   * Enable IP Management for this adapter.
   */
  public void setIpManagementEnabled(boolean enabled) {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    FusionInterface.setIpManagementEnabled(adapterHandle, enabled);
  }

  /**
   * Get the IP Management state for this adapter.
   */
  public boolean getIpManagementEnabled() {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    return FusionInterface.getIpManagementEnabled(adapterHandle);
  }

  /**
   * Set the IEEE802.11 RF Band to which we can connect.
   */
  public void setRfBand(int rfBands) {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    FusionInterface.setRfBand(adapterHandle, rfBands);
  }

  /**
   * Get the IEEE802.11 RF Band to which we can connect.
   */
  public int getRfBand() {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    return FusionInterface.getRfBand(adapterHandle);
  }

  /**
   * If the native call fails with a FusionException, the fields keep their values and initialized
   * stays false, so the next getter that sees state 1 tries again.
   */
  private void initialize(){
    WlanAdapterInfo adapterInfo = new WlanAdapterInfo();
    try {
      FusionInterface.getWlanAdapterInfo(wlan.getFusionHandle(), adapterHandle, adapterInfo);
    }
    catch (FusionException fex) { return; }
      manufactureDate = adapterInfo.manufactureDate.trim();
      hardwareRevision = adapterInfo.hardwareRevision.trim();
      modelNumber = adapterInfo.modelNumber.trim();
      partNumber = adapterInfo.partNumber.trim();
      macAddress = adapterInfo.macAddress.trim();
      cardInfoVersion = adapterInfo.cardInfoVersion.trim();

      // The arrays are assigned, not copied, so the raw getters return these same array objects to
      // every caller.
      macAddressRaw = adapterInfo.macAddressRaw;      
      cardInfoVersionRaw = adapterInfo.cardInfoVersionRaw; 
      
      initialized = true;
  }

  /**
   * @return PacManager object
   */
  public PacManager getPac() {
    return this.pac;
  }
  
  /**
   * @return Ipv6Manager object
   */
  public Ipv6Manager getIpv6() {
    return this.ipv6;
  }
  
  /**
   * @return current connection status of the adapter.
   */
  public int getConnectionStatus() {
    if(wlan.isDisposed()) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    int wlanConnStatus = FusionConstants.StatusCodes.FINTRF_FAPI_FAILURE; 
      try {
          wlanConnStatus =  FusionInterface.getWlanConnectionStatus(wlan.fusionHandle, adapterHandle);
      }
      catch (FusionException fex) {throw new WlanException(fex); }
      return wlanConnStatus;
  }

  /**
   * To enable or disable Fusion WLAN Management
   * @param wlanMgmtState the WLAN management state to set
   */
  public void setWlanManagementState(int wlanMgmtState)
  {
    if(wlan.isDisposed()) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    try {
      FusionInterface.setWlanManagementState(wlan.fusionHandle, adapterHandle, wlanMgmtState );
    }
    catch (FusionException fex) {throw new WlanException(fex); }
  }
   
  /**
   * Get the WLAN Management status
   */
  public int getWlanManagementState()
  {
    if(wlan.isDisposed()) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    int retVal = 1;
    try {
      retVal = FusionInterface.getWlanManagementState(wlan.fusionHandle, adapterHandle);
    }
    catch (FusionException fex) {throw new WlanException(fex); }
    return retVal;
  }
  
  
  /**
   * @return Pre-Authentication
   */
  public boolean getPreAuthentication() {
      if(wlan.isDisposed()) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
      boolean retVal = false;
      try {
        retVal = FusionInterface.getPreAuthentication(wlan.fusionHandle, adapterHandle);
      }
      catch (FusionException fex) {throw new WlanException(fex); }
      return retVal;
  }

  /**
   * @param pre_auth indicates whether pre-authentication is to be enabled/disabled
   */
  public void setPreAuthentication(boolean enable) {
    if (disposed) wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
    try {
      FusionInterface.setPreAuthentication(wlan.fusionHandle, adapterHandle, enable);
    }
    catch (FusionException fex) {throw new WlanException(fex); }
  }
  
}
