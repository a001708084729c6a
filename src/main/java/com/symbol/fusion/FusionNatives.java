/*
 * Declares the boundary to the native fusion library as static native methods with no Java bodies.
 * All but nInit return an int, and results come back through array, list or object arguments that
 * are filled in place. All but nInit, nOpen and nDispose take the context handle array as their
 * first argument. The class is package-private, so only code in this package can call these.
 * Calling any of them before the native library is loaded throws UnsatisfiedLinkError.
 */
package com.symbol.fusion;

import com.symbol.fusion.wlan.AdhocProfileData;
import com.symbol.fusion.wlan.InfrastructureProfileData;
import com.symbol.fusion.wlan.WlanAdapterInfo;

import java.util.ArrayList;

/**All native methods are placed in this class. */
class FusionNatives
{
	/**
	 * The only declaration returning boolean rather than an int, and one of two with no arguments.
	 */
	protected static native boolean nInit();
	
	/**
	 * The handle array comes last here, while every other handle-taking method takes it first.
	 */
	protected static native int nOpen(String version, int fusionMode,int[] pFusionHandle); 
	protected static native int nClose(int[] pfusionHandle);
	protected static native int nCancelWlanConnectionPersistance(int[] fusionHandle);
	protected static native int nSetWlanProfileAttributes(int[] fusionHandle, String profileId, int priority, int operationalStatus);
	protected static native int nDeleteWlanProfile(int[] fusionHandle,String profileId);
	protected static native int nDeleteAllWlanProfiles(int[] fusionHandle);
	protected static native int nConnectToWlanProfile(int[] fusionHandle,String profileId,int connectionType); 	
	protected static native int nSaveWirelessLog(int[] fusionHandle,  String logFileName);
	protected static native int nClearWirelessLog(int[] fusionHandle );
	protected static native int nSetWirelessLogSize(int[] fusionHandle ,int MB);
	
	/**
	 * The two String arrays are parallel name and version lists, and their length caps how many
	 * entries fit. Version reads such arrays up to the first null name.
	 */
	protected static native int nGetVersions(int[] fusionHandle,String[] components , String[] componentVersions  );
	protected static native int nGetLastError(int[] fusionHandle,String[] errorDes); 
	/**
	 * adapterTypes and adapterHandles are parallel int arrays sized by the caller.
	 */
	protected static native int nGetWlanAdapters(int[]fusionHandle, int[] adapterTypes, int[] adapterHandles); 
	protected static native int nGetWlanAdapterPowerState(int[] fusionHandle,int adapterIndex,int[] powerState);
	protected static native int nSetWlanAdapterPowerState(int[] fusionHandle,int adapterIndex,int powerState);
	/**
	 * Unlike most getters, the result goes into a WlanAdapterInfo object passed in rather than a
	 * one-element array.
	 */
	protected static native int nGetWlanAdapterInfo(int[] fusionHandle,int adapterIndex  , WlanAdapterInfo adapterInfo);
	protected static native int nGetActiveWlanProfile(int[] fusionHandle,int adapterIndex,String[] profileId);
	protected static native int nRenewWlanIp(int[] fusionHandle,int adapterIndex); 
	protected static native int nGetWlanSignalStrength(int[] fusionHandle,int adapterIndex,int[] strength);
	protected static native int nGetWlanSignalQuality(int[] fusionHandle,int adapterIndex,int[] quality);
	protected static native int nGetWlanSsid(int[] fusionHandle,int adapterIndex,String[] ssid); 
	/**
	 * Byte counterpart of nGetWlanSsid, filling a caller-supplied byte array instead of a String
	 * slot.
	 */
	protected static native int nGetWlanSsidRaw(int[] fusionHandle,int adapterIndex,byte[] rawSsid);
	/**
	 * Raw ArrayList arguments carry no element type, so readers must cast each entry, as Version
	 * does with the VersionEx list.
	 */
	protected static native int nGetWlanProfiles(int[] fusionHandle, ArrayList wlanProfiles); 
	protected static native int nCreateWlanAdhocProfile(int[] fusionHandle, AdhocProfileData adhoc , String[] profileName);
	protected static native int nCreateWlanInfrastructureProfile(int[] fusionHandle, InfrastructureProfileData infra , String[] profileName);
	/**
	 * Fills the VersionEx passed in. VersionEx.getExtendedInfo reads the result back from that
	 * object's extendedInfo list, with option values from FusionConstants.VersionExComponentId.
	 */
	protected static native int nGetVersionEx(int[] fusionHandle, VersionEx versionEx , int option);
	protected static native int nGetSsids(int[] fusionHandle, int adapterIndex , ArrayList ssids); 
	/**
	 * Same shape as nGetPeers: adapter index, a list to fill, then a filter string.
	 */
	protected static native int nGetAccessPoints(int[] fusionHandle, int adapterIndex , ArrayList accessPoints,String filter); 
	protected static native int nGetPeers(int[] fusionHandle, int adapterIndex , ArrayList peers,String filter); 
	
	protected static native int nGetRfBand(int[] fusionHandle, int adapterIndex , int[] rfBand); 
	protected static native int nSetRfBand(int[] fusionHandle, int adapterIndex ,  int rfBand); 
	/**
	 * Boolean getters take one-element boolean arrays while the matching setters take a plain
	 * boolean, a pattern repeated through the options below.
	 */
	protected static native int nGetIeee80211dEnabled(int[] fusionHandle, int adapterIndex , boolean[] isEnabled); 
	
	protected static native int nSetIeee80211dEnabled(int[] fusionHandle, int adapterIndex ,  boolean isEnabled); 

	protected static native int nGetCountryCode(int[] fusionHandle, int adapterIndex ,   String[] countryCode);
	protected static native int nSetCountryCode(int[] fusionHandle, int adapterIndex ,   String countryCode);	
	protected static native int nGetIpManagementEnabled(int[] fusionHandle, int adapterIndex ,   boolean[] isEnabled);
	protected static native int nSetIpManagementEnabled(int[] fusionHandle, int adapterIndex ,   boolean isEnabled);
	protected static native int nGetAutoTimeConfigEnabled(int[] fusionHandle, int adapterIndex ,   boolean[] isEnabled);
	protected static native int nSetAutoTimeConfigEnabled(int[] fusionHandle, int adapterIndex ,   boolean isEnabled);
	protected static native int nGetAutoProvisioning(int[] fusionHandle, int adapterIndex ,   boolean[] isEnabled);
	protected static native int nSetAutoProvisioning(int[] fusionHandle, int adapterIndex ,   boolean isEnabled);	 
	protected static native int nGetAutoRefreshing(int[] fusionHandle, int adapterIndex ,   boolean[] isEnabled);
	protected static native int nSetAutoRefreshing(int[] fusionHandle, int adapterIndex ,   boolean isEnabled);	
	
	/**
	 * Options export and import share one argument list: a selector, then a directory path and a
	 * file name passed separately.
	 */
	protected static native int nDataExportWlanOptions(int[] fusionHandle, int optionType ,   String path , String fileName);
	protected static native int nDataImportWlanOptions(int[] fusionHandle, int optionType ,   String path , String fileName);
	/**
	 * Profile export adds a pack method and a profile id, while the import counterpart has no
	 * profile id.
	 */
	protected static native int nDataExportWlanProfiles(int[] fusionHandle, int destination ,   int packMethod , String path, String fileName, String profileId);
	protected static native int nDataImportWlanProfiles(int[] fusionHandle, int dataSource ,   int unpackMethod , String path, String fileName);
	/**
	 * Takes the credentials as plain Strings, while nUserCredentialWlanReset takes only the
	 * handle.
	 */
	protected static native int nUserCredentialWlanOverride(int[] fusionHandle, boolean useOverride, boolean overrideCurrentConnection, String userId, String domain, String password, String userCertificateHash);
	protected static native int nUserCredentialWlanReset(int[] fusionHandle);
	protected static native int nGetWlanConnectionStatus(int[] fusionHandle,int wlanAdapterIndex);
	
	/**
	 * Same arguments after the handle as FusionInterface.accessControllAll, which
	 * Config.controlAccess calls.
	 */
	protected static native int nAccessControlAll(int[] fusionHandle,int control,String customerId); 
	protected static native int nImportPac(int[] fusionHandle,String path, String fileName,  boolean overwrite);
	
	protected static native int nGetIpv6(int[] fusionHandle, int adapterIndex, boolean[] enabled);
	protected static native int nSetIpv6(int[] fusionHandle, int adapterIndex, boolean enable);
	protected static native int nResetIpv6(int[] fusionHandle, int adapterIndex);
	
	/**
	 * data is an untyped Object. The class it must be depends on oid.
	 */
	protected static native int nGetNdisData(int[] fusionHandle, int adapterIndex, int oid, Object data);
	/**
	 * Setter counterpart to nGetNdisData, where oid likewise decides the class that data must
	 * have.
	 */
	protected static native int nSetNdisData(int[] fusionHandle, int adapterIndex, int oid, Object data);

	protected static native int nSetWlanManagementState(int[] fusionHandle, int adapterIndex, int managementState);
	protected static native int nGetWlanManagementState(int[] fusionHandle, int adapterIndex, int[] managementState);
	
	protected static native int nGetPreAuthentication(int[] fusionHandle, int adapterIndex, boolean[] isEnabled); 
	protected static native int nSetPreAuthentication(int[] fusionHandle, int adapterIndex, boolean enable); 
	
	/**
	 * Takes no handle, unlike nClose, which works on one context through its handle array.
	 */
	protected static native int nDispose();
	
}
