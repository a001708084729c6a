/*
 * Carries one extended version entry, with the name and version text trimmed each time they are
 * read.
 */
package com.symbol.fusion;

public class VersionExInfo
{
	VersionExInfo(){}
	int componentId = 0;
	public int getComponentId()
	{
		return componentId;
	}
	String componentName = "";
	public String getComponentName() {return componentName.trim();}
	int versionLevel = 0;
	public int getVersionLevel(){return versionLevel;}
	String versionString = "";
	public String getVersionString(){return versionString.trim();} 
}
