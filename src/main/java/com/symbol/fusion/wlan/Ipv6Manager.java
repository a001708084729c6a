package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;
import com.symbol.fusion.FusionException;
import com.symbol.fusion.FusionInterface;

/**
 * Allows to enable or disable the IPv6 stack on an adapter.
 */
public class Ipv6Manager {
	
	Wlan wlan;
	Adapter adapter;
    
    /**
     * Constructor.
     * @param adapter Associated adapter.
     */
	Ipv6Manager(Adapter adapter) {
		this.adapter = adapter;
		// wlan is captured once from the adapter at construction, so later changes to adapter.wlan
		// are not seen here.
		this.wlan = adapter.wlan;
	}
    
    /**
     * Verifies if IPv6 stack is enabled or not.
     * @return <i>True</i> if IPv6 stack is enabled, else <i>false</i>.
     */
	public boolean getEnabled() {
		// The disposed check comes before the native call, so that call is only reached with
		// handles from a Wlan that is not disposed.
		if (wlan.isDisposed()) {
			wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		}
		
		try {
			return FusionInterface.getIpv6Enabled(wlan.fusionHandle, adapter.adapterHandle);
		} catch (FusionException e) {
			// FusionException is wrapped so that callers deal only with WlanException.
			throw new WlanException(e);						
		}
	}
    
    /**
     * Allows to enable or disable the IPv6 stack on an adapter.
     * @param enable Set this flag to <i>true</i> to enable the IPv6 stack on specified adapter. Else disable by setting the flag to <i>false</i>.
     */
	public void setEnabled(boolean enable) {
		if (wlan.isDisposed() == true) {
			wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		}
		
		try {
			FusionInterface.setIpv6Enabled(wlan.fusionHandle, adapter.adapterHandle, enable);
		} catch (FusionException e) {
			throw new WlanException(e);						
		}
	}
    
    /**
     * Resets the adapter's IPv6 stack.
     * @throws WlanException If an error occurs while resetting IPv6 stack.
     */
	public void reset() {
		if (wlan.isDisposed() == true) {
			wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
		}
		
		try {
			FusionInterface.resetIpv6(wlan.fusionHandle, adapter.adapterHandle);
		} catch (FusionException e) {
			throw new WlanException(e);						
		}
	}
}
