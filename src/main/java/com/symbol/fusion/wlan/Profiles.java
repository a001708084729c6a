/*
 * Keeps a local list of the saved Wlan profiles read through FusionInterface and wraps the native
 * create, delete, priority, import and export calls. Each call that changes profiles on the device
 * ends with refresh, which disposes the old Profile objects and reloads the list, so indexes and
 * Profile references taken earlier become stale. Every public method first checks the disposed
 * flag and reports SMDK_ERROR_OBJECT_INVALID after dispose.
 */
package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;
import com.symbol.fusion.FusionException;
import com.symbol.fusion.FusionInterface;

import java.util.ArrayList;

/**
 *  Provides methods for enumerating, adding, and removing profiles
 *  of infrastructure and ad-hoc type wireless networks.
 */
public class Profiles
{
    Wlan wlan;
    private boolean disposed = false;
    
    Profiles(Wlan wlan)
        throws WlanException
    {
        this.wlan = wlan;
        // Failures of the first load are caught and ignored so construction still succeeds; on a
        // native failure refresh leaves an empty list.
        try
        {
            refresh();
        }
        catch (FusionException exp)
        {

        }
        catch (WlanException exp)
        {

        }

    }

    /**
     * Represents the list of Wireless Profiles active on the system.
     */
    ArrayList profileList = new ArrayList();

    /**
     * Creates an infrastructure profile.
     */
    public Profile create(InfrastructureProfileData infraProfile)
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        String id = "";

        try
        {
            id = FusionInterface.createWlanInfrastructureProfile(wlan.
                getFusionHandle(), infraProfile);
        }
        catch (FusionException exp)
        {
            throw new WlanException(exp);
        }

        // The list is reloaded before returning, so the new profile appears in profileList.
        refresh();

        // The returned Profile carries only the new id, with an empty name and default type,
        // priority and enabled values; it is a separate object from the list entry, so later
        // refreshes do not dispose it.
        Profile profile = new Profile("", id, wlan);
        return profile;
    }

    /**
     * Creates an ad hoc network profile.
     */
    public Profile create(AdhocProfileData adhocProfile)
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        String id = "";
        try
        {
            id = FusionInterface.createWlanAdhocProfile(wlan.getFusionHandle(),
                adhocProfile);
        }
        catch (FusionException exp)
        {
            throw new WlanException(exp);
        }

        refresh();

        Profile profile = new Profile("", id, wlan);
        return profile;
    }

    /**
     * Deletes a specific profile.
     */
    public void delete(Profile profile)
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        try
        {
            FusionInterface.deleteWlanProfile(wlan.getFusionHandle(), profile.id);
        }
        catch (FusionException exp)
        {
            throw new WlanException(exp);
        }

        refresh();
    }

    /**
     * Deletes a specific profile from the profile list.
     */
    public void delete(int index)
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        // Checks the index against the current list, 0 to size-1; with three profiles, index 3 or
        // -1 is reported as SMDK_ERROR_PROFILE_INVALID before any native call.
        if (index >= profileList.size() || index < 0)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_PROFILE_INVALID);

        try
        {
            FusionInterface.deleteWlanProfile(wlan.getFusionHandle(),
                ( (Profile) profileList.get(index)).id);
        }
        catch (FusionException exp)
        {
            throw new WlanException(exp);
        }

        refresh();
    }

    /**
     * Deletes the complete profiles from the profile list.
     */
    public void deleteAll()
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        try
        {
            FusionInterface.deleteAllWlanProfiles(wlan.getFusionHandle());
        }
        catch (FusionException exp)
        {
            throw new WlanException(exp);
        }

        refresh();
    }

    /**
     * Forces a refresh of the profiles list
     */
    public void refresh()
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        // Marks each old Profile disposed so any reference a caller still holds reports
        // SMDK_ERROR_OBJECT_INVALID instead of acting on a possibly removed profile.
        for (int i = 0; i < this.profileList.size(); i++)
        {
            ( (Profile) profileList.get(i)).dispose();
        }
        profileList.clear();
        profileList = null;
		try
        {
            profileList = FusionInterface.getWlanProfiles(wlan.getFusionHandle());
        }
        catch (FusionException exp)
        {
            // A failed query leaves an empty list, so the other methods keep working.
            profileList = new ArrayList();
            throw new WlanException(exp);
        }

        // Gives each freshly loaded Profile this Wlan, which its methods use for the fusion handle
        // and for reporting errors.
        for (int i = 0; i < this.profileList.size(); i++)
        {
            ( (Profile) profileList.get(i)).wlan = wlan;
        }
    }

    /**
     * Returns the number of profiles in the list.
     */
    public int getLength()
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        // Counts entries from the last refresh, not from a fresh native query.
        return profileList.size();
    }

    /**
     * Returns the profile in the profile list for the given index.
     */
    public Profile get(int index)
        throws WlanException
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        // No range check here: an out-of-range index throws ArrayList's IndexOutOfBoundsException,
        // not WlanException.
        return (Profile) profileList.get(index);
    }

    /**
     * Sets the priority of a profile
     */
    public void setPriority(Profile profile, int priority)
        throws WlanException
    {

        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        try
        {
            // state 0 leaves the profile state unchanged
            FusionInterface.setWlanProfileAttributes(wlan.getFusionHandle(),
                profile.id, priority,
                WlanConstants.OperationalStatus.NO_CHANGE);

        }
        catch (FusionException exp)
        {
            throw new WlanException(exp);
        }
        // Reloads so the list entries carry the updated priority.
        refresh();
    }

    /**
     * Exports all the wireless profiles.
     * @param destination
     * @param path
     * @param fileName
     */
    public void exportProfiles(int destination, final int packMethod,
                              String path, final String fileName)
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        // A null, empty or blank path becomes the root, "/"; importProfiles applies the same rule.
        if (path == null || path.trim().equalsIgnoreCase(""))
            path = "/";

        try
        {
            // Unlike Profile.exportProfile, which passes its own id with pack method 0, this
            // passes the caller's pack method and an empty id; the list is not reloaded
            // afterwards.
            FusionInterface.dataExportWlanProfile(wlan.getFusionHandle(),
                destination, packMethod, path, fileName, "");
        }
        catch (FusionException exp)
        {
            throw new WlanException(exp);
        }

    }

    /**
     * Imports all the wireless profiles from a given file.
     * @param dataSource
     * @param unpackMethod
     * @param path
     * @param fileName
     */
    public void importProfiles(int dataSource, final int unpackMethod,
                               String path, final String fileName)
    {
        if (disposed)
            wlan.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);

        if (path == null || path.trim().equalsIgnoreCase(""))
            path = "/";

        try
        {
            FusionInterface.dataImportWlanProfiles(wlan.fusionHandle,
                dataSource, unpackMethod, path, fileName);
        }
        catch (FusionException exp)
        {
            throw new WlanException(exp);
        }
        // Imported profiles only show up in profileList after this reload.
        refresh();
    }

    /**
     * Disposes every listed Profile and drops the list before setting the flag; afterwards each
     * public method reports SMDK_ERROR_OBJECT_INVALID.
     */
    void dispose()
        throws WlanException
    {
        for (int i = 0; i < this.profileList.size(); i++)
        {
            ( (Profile) profileList.get(i)).dispose();
        }
        profileList.clear();
        profileList = null;
        disposed = true;
    }
}
