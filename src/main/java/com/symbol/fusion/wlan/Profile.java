package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;
import com.symbol.fusion.FusionException;
import com.symbol.fusion.FusionInterface;

/**
 *  Represents a Wlan profile, which is a saved set of radio,
 *  infrastructure, and security settings.
 */
public class Profile
{
    Profile(String name, String id, Wlan wlan)
    {
        this.name = name;
        this.id = id;
        this.wlan = wlan;
    }

    /**
     * wlan stays null here until the owner assigns it, as Profiles.refresh does; every method
     * below dereferences wlan.
     */
    Profile()
    {
    }

    String name = "";
    String id = "";
    int type;
    int priority;
    boolean enabled;
    int currentAdapterHandle;
    Adapter currentAdapter;
    Wlan wlan;
    /**
     * Set by dispose() when Profiles refreshes or is disposed. After that, every public method
     * throws before touching fields or native code.
     */
    boolean disposed = false;

    /**
     * Connects to a profile. Establish a connection to an access point using a previously saved profile.
     * @param cleanCache flag passed on to the connect request.
     * @throws WlanException
     */
    public void connect(boolean cleanCache) throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        try
        {
            // Only the id identifies the profile to the native layer; the name and the other
            // fields are not sent.
            FusionInterface.connectToWlanProfile(wlan.getFusionHandle(), id,
                cleanCache);
        }
        catch (FusionException exp)
        {
            throw new WlanException(exp);
        }

    }

    /**
     * This property indicates the <see cref="Adapter"/> this profile is applied
     * to, if connected.
     */
    public Adapter getCurrentAdapter() throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        // Builds a new Adapter wrapper on every call from the cached handle. The currentAdapter
        // field is not used, so results should not be compared by identity.
        Adapter adapter = new Adapter(currentAdapterHandle, wlan);
        return adapter;
    }

    /**
     * Enables or disables a profile.
     * @param enable enable/disable of the profile
     * @throws WlanException
     */
    public void setEnabled(boolean enable)
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        try
        {
            // priority 0 leaves the priority unchanged; state 2 enables, 1 disables
            FusionInterface.setWlanProfileAttributes(wlan.getFusionHandle(), id,
                WlanConstants.Priority.NO_CHANGE,
                enable ? WlanConstants.OperationalStatus.ENABLE : WlanConstants.OperationalStatus.DISABLE);
            // Updated only after the native call returns, so a failure leaves the cached flag
            // unchanged.
            enabled = enable;
        }
        catch (FusionException exp)
        {
            throw new WlanException(exp);
        }

    }

    /**
     * Represents this profile's name.
     * @return  the name
     * @throws WlanException
     */
    public String getName() throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        return name;
    }

    /**
     * Indicates the type of profile (e.g Infrastructure, Adhoc)
     * @return  the type
     * @throws WlanException
     */
    public int getType()
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        return type;
    }

    /**
     * Represents the priority of this item in the profile list.
     * @return the priority
     * @throws WlanException
     */
    public int getPriority()
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        return priority;
    }

    /**
     * Indicates whether this profile is enabled for use.
     * @return the enabled attribute
     * @throws WlanException
     */
    public boolean getEnabled()
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        return enabled;
    }

    /**
     * Uniquely identifies a profile.
     * @return
     * @throws WlanException
     */
    public String getId()
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        return id;
    }

    /**
     * Exports xml wireless profile.
     * @param destination
     * @param path
     * @param fileName
     * @throws WlanException
     */
    public void exportProfile(final int destination, final String path, final String fileName)
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        try
        {
            // Passes pack method 0 and this profile's id. The path is passed as given, with no
            // blank-path default as in Profiles.exportProfiles.
            FusionInterface.dataExportWlanProfile(wlan.getFusionHandle(),
                destination, 0, path, fileName, this.id);
        }
        catch (FusionException exp)
        {
            throw new WlanException(exp);
        }
    }

    /**
     * Package-private; Profiles calls it so that stale entries fail fast after a refresh.
     */
    void dispose()
    {
        disposed = true;
    }
}
