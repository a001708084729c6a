package com.symbol.fusion;

import java.util.Locale;
import java.util.ResourceBundle;

/**The purpose of this class is to 
 * <UL>
 * <LI> offer interface to open and close connection with fusion library
 * <LI> provide utility functions such as calling to particular API functions.
 * <LI> Getting other objects like WlanConfig.
 * </UL>
 */
public class Config
{
	Diagnostics diagnostics;
	Version version;
	VersionEx versionEx;
	private int accessType = 0;
	private static final int CONTEXT_HANDLE_LENGTH = 4;
	/**
	 * Holds the native context handle. The constructor replaces it with the array that
	 * FusionInterface.open returns, and dispose sets it to null.
	 */
	int fusionHandle[] = new int[CONTEXT_HANDLE_LENGTH];
	private boolean disposed = false;
	boolean isDisposed()
	{
		return this.disposed;
	}
	WlanConfig wlan;

	/**Without supplying access type it assumes commandmode*/
	public Config() throws FusionException
	{
		this(FusionConstants.FusionAccessType.COMMAND_MODE);
	}
	public Config(int accessType) throws FusionException
	{
		// The connection must be open before any helper is built, because Version's constructor
		// reads the handle through getFusionHandle.
		fusionHandle = FusionInterface.open(accessType);
		this.accessType = accessType;
		
		// versionEx is created and filled before Version because Version falls back to it for the
		// radio driver string. If the GET_ALL query fails, the failure is swallowed and
		// construction continues with zeroed fields.
		versionEx  = new VersionEx(this);
		try 
		{
			FusionInterface.getVersionEx(fusionHandle, versionEx, FusionConstants.VersionExComponentId.GET_ALL);
		}
		catch (Exception ex) {}		
		version = new Version(this);
		diagnostics = new Diagnostics(this);
		wlan = new WlanConfig(this);
		
	}
	/**This method must be called when you don't want to use the library further.
	 * It closes the connection with the fusion library and invalidates
	 * the objects obtained from this instance.
	 */
	public void dispose() throws FusionException
	{		
		// Helpers are marked disposed before the native connection closes. After this, every
		// checked getter throws SMDK_ERROR_OBJECT_INVALID.
		this.diagnostics.dispose();
		this.version.dispose();
		FusionInterface.close(accessType);
		this.fusionHandle = null;
		this.disposed = true;		
	}
	public Diagnostics getDiagnostics() throws FusionException
	{
		if(disposed)
			throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		return this.diagnostics;
	}
	
	public Version getVersion() throws FusionException
	{
		if(disposed)
			throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);		
		return  this.version;
	}
	public VersionEx getVersionEx() throws FusionException
	{
		if(disposed)
			throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		return this.versionEx;
	}
	public int getAccessType() throws FusionException
	{		
		if(disposed)
			throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		return this.accessType;
	}
	/**
	 * After dispose this throws SMDK_FAILURE with a bundled message instead of returning the null
	 * handle.
	 */
	int[] getFusionHandle() throws FusionException
	{
		if(this.disposed)
		{
			ResourceBundle resourceBundle=ResourceBundle.getBundle("FusionResource", new Locale("en", "US"));
			throw new FusionException(FusionConstants.StatusCodes.SMDK_FAILURE ,resourceBundle.getString("CONFIG_FUSION_HANDLE_INVALID"));
		}
		else
			return this.fusionHandle;
	}
	void throwFusionException(int code) throws FusionException {throwFusionException(code, null);}
	/**
	 * A non-blank description is itself passed through getLocaleString. A null or blank one is
	 * replaced by the text looked up for the code.
	 */
	void throwFusionException(int code , String description) throws FusionException
	{
		if ((null != description) && !description.trim().equalsIgnoreCase("")){
			description=FusionInterface.getLocaleString(description);
		} else {
			description = FusionInterface.getLocaleString(code);
		}
		throw new FusionException(code , description);
	}
	public WlanConfig getWlan() {
		return wlan;
	}

	


	/**Gives control access to various parts
	 * of configuration as indicated by the 1st parameter. 
	 * Parameters to pass are:
	 * <ul>
	 * <li> Control part
	 * <li> CustomerId (password)
	 * </ul>
	 * */
	public void controlAccess(int control , String customerId)
	{
		// FusionException is unchecked, so this method needs no throws clause.
		if(disposed)
			throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		FusionInterface.accessControllAll(fusionHandle,  control,  customerId); 
	}
}
