/*
 * Bundles the WLAN option and PAC objects, both built once from the same Config and returned as
 * is.
 */
package com.symbol.fusion;

public class WlanConfig 
{
	WlanOptions options = null;
	WlanPac pac;
	Config config;
	
	WlanConfig(Config config)
	{
		this.config = config;
		this.options = new WlanOptions(this.config);
		this.pac = new WlanPac(this.config);		
	}
	
	public WlanOptions getOptions() {
		return options;
	}

	public WlanPac getPac() {
		return pac;
	}

}
