package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;
import com.symbol.fusion.FusionException;
import com.symbol.fusion.FusionInterface;

/**
 * The PacManager provides functions to control the various behaviors of how
 * PAC files are handled on the client device.
 */
public class PacManager
{
    Adapter adapter;
    PacManager(Adapter adapter)
    {
        this.adapter = adapter;
        // wlan is cached from the adapter at construction, so later changes to adapter.wlan are
        // not seen here.
        this.wlan = adapter.wlan;
    }

    Wlan wlan;

    /**
     * Gets whether the device will automatically refresh PAC files.
     *<p>
     * When enabled, the device will automatically refresh PAC files
     * in accordance with the HTTP standard for file caching.
     */
    public boolean getAutoRefreshing() throws WlanException
    {
        // Checked before any native call, so a disposed Wlan never reaches FusionInterface.
        if (wlan.isDisposed())
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        boolean isset = false;
        try
        {
            // Native failures are rethrown as WlanException, so callers deal with a single
            // exception type.
            isset = FusionInterface.getAutoRefreshing(wlan.fusionHandle, adapter.adapterHandle);
        }
        catch(FusionException exp)
        {
            throw new WlanException(exp);
        }

        return isset;
    }

    /**
     * Sets whether the device will automatically refresh PAC files.
     */
    public void setAutoRefreshing(boolean isset) throws WlanException
    {
        if (wlan.isDisposed())
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        try
        {
            // The adapter handle scopes the setting to this adapter.
            FusionInterface.setAutoRefreshing(wlan.fusionHandle, adapter.adapterHandle, isset);
        }
        catch(FusionException exp)
        {
            throw new WlanException(exp);
        }
    }
    /**
     * Gets whether the device will automatically attempt to provision PAC files.
     */
    public boolean getAutoProvisioning() throws WlanException
    {
        if (wlan.isDisposed())
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        boolean isset = false;
        try
        {
            isset = FusionInterface.getAutoProvisioning(wlan.fusionHandle, adapter.adapterHandle);
        }
        catch(FusionException exp)
        {
            throw new WlanException(exp);
        }

        return isset;
    }

    /**
     * Sets whether the device will automatically attempt to provision PAC files.
     */
    public void setAutoProvisioning(boolean isset) throws WlanException
    {
        if (wlan.isDisposed())
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        try
        {
            FusionInterface.setAutoProvisioning(wlan.fusionHandle, adapter.adapterHandle, isset);
        }
        catch(FusionException exp)
        {
            throw new WlanException(exp);
        }
    }

}
