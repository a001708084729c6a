/*
 * Holds extended version data and queries the native library for lists of per-component entries.
 * getExtendedInfo passes a fresh VersionEx to FusionInterface.getVersionEx and returns that
 * object's list, so nothing accumulates on this instance.
 */
package com.symbol.fusion;

import java.util.ArrayList;

public class VersionEx
{
	Config config;
	ArrayList extendedInfo = new ArrayList();
	
	VersionEx(Config config)
	{
		this.config = config;
	}

	VersionEx(){}
	
	/**
	 * @param componentId component to query, see FusionConstants.VersionExComponentId
	 * @return list of VersionExInfo entries
	 */ 
	public ArrayList getExtendedInfo(int componentId)
	{
		// The temporary instance has no Config, and only its extendedInfo list is read back.
		// Version treats its entries as VersionExInfo.
		VersionEx query = new VersionEx();
		FusionInterface.getVersionEx(config.fusionHandle,query,componentId);
		return query.extendedInfo;
	}
	public String toString()
	{
		return "";
	}
	int buildNumber = 0;
	public int getBuildNumber()
	{
		return buildNumber;
	}
	int buildType = 0;
	public int getBuildType()
	{
		return buildType;
	}
	int maintenanceNumber= 0;
	public int getMaintenanceNumber()
	{
		return maintenanceNumber;
	}
	int majorVersion= 0;
	public int getMajorVersion()
	{
		return majorVersion;
	} 	
	int minorVersion= 0;
	public int getMinorVersion()
	{
		return minorVersion;
	}	
	int serviceReleaseNumber= 0;
	public int getServiceReleaseNumber()
	{
		return serviceReleaseNumber;
	}	
	 
}
