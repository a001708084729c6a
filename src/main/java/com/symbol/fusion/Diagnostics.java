/*
 * Wraps the native wireless log calls for one Config. Each method first checks its own disposed
 * flag, then passes the Config handle along with the stored file name or the given size.
 * Config.dispose marks it disposed.
 */
package com.symbol.fusion;

public class Diagnostics
{
	String logFileName;
	private Config config; 
	private boolean disposed = false;
	Diagnostics(Config config)
	{
		this.config = config;
	}
	
	/**Saves wireless log to the file set by setLogFileName*/	
	public void saveLog() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		// logFileName stays null until setLogFileName is called, and it is passed on as it is.
		FusionInterface.saveWirelessLog(config.getFusionHandle(), logFileName);
	}
	public void clearLog() throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		FusionInterface.clearWirelessLog(config.getFusionHandle());
	}
	public void setLogFileName(String logFileName) throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		this.logFileName = logFileName;
	}
	/**set log file size in MB*/
	public void setLogFileSize(int  logFileSizeInMB) throws FusionException
	{
		if(disposed)
			config.throwFusionException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		
		FusionInterface.setWirelessLogSize(config.getFusionHandle(), logFileSizeInMB);
	}
	
	 void dispose()  {disposed = true;}
	
}
