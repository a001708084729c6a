/*
 * Reads the version list of the native components once, at construction, and keeps it as plain
 * strings for the getters. The constructor asks FusionInterface.getVersions for parallel name and
 * version arrays, builds name=version pairs, stores known components in their own fields through
 * populateComponents, and picks a radio driver entry by name prefix. If no prefix matches, it runs
 * a fresh extended query through config.versionEx, which Config creates before Version. If that
 * query fails, the caught exception just leaves the driver empty. Every getter throws
 * SMDK_ERROR_OBJECT_INVALID after dispose.
 */
package com.symbol.fusion;

public class Version
{
	String fusion = "";
	String configurationEditor ="";
	String loginService ="";
	String photonDriver ="";
	String wcDiag ="";
	String wcLaunch ="";
	String wcsApi ="";
	String wcSrv ="";
	String wcStatus ="";
	String fusionPublicApi = "";
	/**
	 * Capacity of the name and version buffers handed to the native query, so at most 20 entries
	 * can be reported.
	 */
	int MAX_VERSION_LIST_LENGTH=20;
	String radioDriver = "";
	/**
	 * One name=version string per reported component, in native order, sized to the reported
	 * count.
	 */
	String[] nativeVersionsString;
	private Config config;
	private boolean disposed = false;
	/**
	 * Prefixes checked against each trimmed component name.
	 */
	String[] predefinedRadioDrivers = { "Photon", "Trilogy", "Jedi", "Hornet 1.0" };
	Version(Config config) throws FusionException
	{	 
		this.config = config;
		boolean foundDriver = false;
		String[] components = new String[MAX_VERSION_LIST_LENGTH];
		String[] componentVersions = new String[MAX_VERSION_LIST_LENGTH];
		
		// getFusionHandle throws SMDK_FAILURE if Config is already disposed, so a Version cannot
		// be built from a disposed Config.
		FusionInterface.getVersions(config.getFusionHandle(), components,componentVersions);
		// The count stops at the first null name, so entries after a gap are dropped; for example,
		// names {fusion, wcsrv, null, ...} give a count of 2.
		int count=0;
		// Get Length of Components and componentVersions array
		for(int i=0;  i<components.length && components[i] !=null ; i++)
			count ++;
				
		nativeVersionsString = new String[count];	
		for(int i=0;  i<components.length && components[i] !=null; i++)
		{
				// Both sides are trimmed: name " Fusion " with version " a.b " becomes
				// "Fusion=a.b".
				nativeVersionsString[i] = components[i].trim() + "=" + componentVersions[i].trim();
				// Called for every entry, so a name that appears twice leaves the later version in
				// its field.
				populateComponents(components , componentVersions,i);
				
				// Check for a predefined radio driver, if we don't already have one
				if ( !foundDriver ) {
					// Once one entry matches, foundDriver skips this scan for all later entries,
					// so the earliest matching component wins.
					for(int j = 0; j < predefinedRadioDrivers.length; j++) {
						// If we have found a predefined driver...
						if ( components[i].trim().startsWith(predefinedRadioDrivers[j]) ) {
							// Stored with a spaced dash between name and version, unlike the "="
							// used in nativeVersionsString.
							radioDriver = components[i].trim() + " - " + componentVersions[i].trim();
							foundDriver = true;
							break;
						}
					}
				}
		}
		
		// If we didn't find a predefined radio driver, then we can try to get
		//  the vendor's driver information.
		if ( radioDriver.trim().length() == 0 ) {
			// Runs only when no prefix matched. An empty list, a non-VersionExInfo element or any
			// other exception is swallowed and leaves radioDriver as the empty string.
			try {
				radioDriver = ((VersionExInfo)config.versionEx.getExtendedInfo(FusionConstants.VersionExComponentId.WLAN1_DRIVER).get(0)).getVersionString();
			} catch (Exception e) {}
		}
	}
	
	/**
	 * Maps a component to its field by trimmed, case-insensitive name. Names not listed leave
	 * every field at its empty default.
	 */
	private void populateComponents(String[] components , String[] componentVersions,int index)
	{
				if("fusion".equalsIgnoreCase(components[index].trim()))
					this.fusion = componentVersions[index].trim();
				else if("configuration editor".equalsIgnoreCase(components[index].trim()))
					this.configurationEditor = componentVersions[index].trim();
				else if("login service".equalsIgnoreCase(components[index].trim()))
					this.loginService = componentVersions[index].trim();
				else if("photon driver".equalsIgnoreCase(components[index].trim()))
					this.photonDriver = componentVersions[index].trim();				
				else if("wc diag".equalsIgnoreCase(components[index].trim()))
					this.wcDiag = componentVersions[index].trim();
				else if("wc launch".equalsIgnoreCase(components[index].trim()))
					this.wcLaunch = componentVersions[index].trim();
				else if("wcsapi".equalsIgnoreCase(components[index].trim()))
					this.wcsApi = componentVersions[index].trim();
				else if("wcsrv".equalsIgnoreCase(components[index].trim()))
					this.wcSrv = componentVersions[index].trim();
				else if("wcstatus".equalsIgnoreCase(components[index].trim()))
					this.wcStatus = componentVersions[index].trim();
				else if("fusion public api".equalsIgnoreCase(components[index].trim()))
					this.fusionPublicApi = componentVersions[index].trim(); 
	}

	public String getFusion() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
			
		return this.fusion;
	}	
	public String getConfigurationEditor() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		return this.configurationEditor;
	}	
	public String getLoginService() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		return this.loginService;
	}
	public String getPhotonDriver() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		return this.photonDriver;
	}
	public String getWcDiag() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		return this.wcDiag;
	}
	public String getWcLaunch() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		return this.wcLaunch;
	}
	public String getWcsApi() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		return this.wcsApi;
	}
	public String getWcSrv() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		return this.wcSrv;
	}
	public String getWcStatus() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		return this.wcStatus;
	}
	public String getFusionPublicApi() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		return this.fusionPublicApi;
	}
	
	/**
	 * Returns the stored array itself, so changes made by a caller show up in later calls.
	 */
	public String[] getNativeVersionsString() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		return this.nativeVersionsString;
	}
	/**
	 * Only sets the flag. Config.dispose calls it, after which each getter throws.
	 */
	void dispose(){this.disposed = true;}
	
	public String getRadioDriver() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		return radioDriver;
	}
}
