package com.symbol.fusion;

import com.symbol.fusion.wlan.AdhocProfileData;
import com.symbol.fusion.wlan.InfrastructureProfileData;
import com.symbol.fusion.wlan.WlanAdapterInfo;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import symbol.Symbol;

/**
 * Static front end over the FusionNatives calls. Every native call returns a status, and 65536 is
 * the only value treated as success. Any other status becomes a FusionException through
 * throwFusionException. Opens are reference counted per access type. The handles and counters are
 * plain static fields with no locking, so callers must serialize open and close.
 */
public final class FusionInterface extends FusionNatives
{
    /**
     * Never changed in this class, so isSupported always returns true.
     */
    private static boolean  supported          = true;
    
    /** The length of the context handle array. */
    private static final int CONTEXT_HANDLE_LENGTH = 4;
    
    /** Context handle opened with access type 0 (command mode). */
    private static int[]  contextHandle         = new int[CONTEXT_HANDLE_LENGTH];
    
    /** Context handle used by the statistics calls, opened with access type 1. */
    private static int[]  contextHandleStat      = new int[CONTEXT_HANDLE_LENGTH];
    
    /** Context handle opened through open() with access type 1 (degraded mode). */
    private static int[]  contextHandleDegraded  = new int[CONTEXT_HANDLE_LENGTH];
    
    /**
     * Passed to every nOpen call. Statuses 65549 to 65551 map to the version newer, older and
     * format keys.
     */
    private static String version               = "04.02.001";
    
    /** The open count. The system is disposed when this reaches zero. */
    private static int    openCount             = 0;
    
    /** The open count in access type 0 (command mode). */
    private static int    commandModeOpenCount  = 0;
    
    /** The open count in access type 1 (degraded mode). */
    private static int    statisticsModeOpenCount = 0;
    
    /** true if the context handle used by the statistics calls has been created. */
    private static boolean threadHandleOpened   = false;
    
    /** Error description that the WLAN management state calls tolerate. */
    private static final String ERROR_INVALID_TASK_ID = "Invalid task ID specified";
    
    /**
     * Check if the platform is supported.
     * 
     * @return true if supported, otherwise false.
     */
    public static boolean isSupported()
    {
        return supported;
    }
    
    /**
     * Register the application.
     * 
     * @param accessType The Access type 0: command mode  1: degraded mode
     * @return The context handle of the registered application.
     * @exception FusionException
     */
    public static int[] open(int accessType) throws FusionException
    {
        // Each access type shares one native handle. Only the first open of a type calls nOpen,
        // and later opens raise the counters and return the same array. The counters rise only
        // after nOpen succeeds, so a failed open leaves them as they were.
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        // nInit runs only while openCount is 0: before the first successful open and again after
        // every dispose. If nInit succeeds but nOpen then fails, openCount stays 0, and the next
        // open calls nInit again.
        if (!FusionInterface.isOpen()) // if the fusion_api is not opened.
        {
            Symbol.initPackage();

            if (!nInit())
               throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }
        if(accessType == FusionConstants.FusionAccessType.COMMAND_MODE)
        {
            if(commandModeOpenCount == 0)
            {
                // open fusion_api in command mode
                result = nOpen(version, accessType, contextHandle);
                if(result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
                   throwFusionException(null, result);
            }

            commandModeOpenCount++;
            // openCount holds the sum of both per-type counts. isOpen and the dispose step in
            // close depend on that sum.
            openCount++;

            // The returned array is the shared static field itself. Every caller of open(0) holds
            // the same handle, which nClose ends once the last of them closes.
            return contextHandle;
        }
        else if(accessType == FusionConstants.FusionAccessType.STATISTICS_MODE)
        {
            if(statisticsModeOpenCount == 0)
            {
                // open fusion_api in degrade mode
                result = nOpen(version, accessType, contextHandleDegraded);
                if(result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
                   throwFusionException(null, result);
            }

            statisticsModeOpenCount++;
            openCount++;

            // Access type 1 from open returns contextHandleDegraded, a different array from the
            // one openThreadHandle uses for the statistics calls.
            return contextHandleDegraded;
        }
        else
        {
           // Any accessType other than 0 or 1 fails with 65541, which maps to
           // FINTRF_FAPI_ERROR_INVALID_ACCESS_TYPE.
           throwFusionException(null, FusionConstants.StatusCodes.FINTRF_FAPI_ERROR_INVALID_ACCESS_TYPE);
        }

        // Needed only by the compiler. The branch above always throws, so this line is never
        // reached.
        return null;
    }
    
    public static int[] openThreadHandle() throws FusionException
    {
        // Opens a third handle with access type 1 for the *Stat calls. At least one open() must be
        // active, but this handle is not counted in openCount. Because of that, close() and
        // dispose() leave it alone and closeThreadHandle must close it. Repeated calls return the
        // same array without reopening.
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (!FusionInterface.isOpen()) // if the fusion_api is not opened.
        	throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);

        if (threadHandleOpened == false)
        {
            result = nOpen(version, FusionConstants.FusionAccessType.STATISTICS_MODE, contextHandleStat);
            if(result == FusionConstants.StatusCodes.FINTRF_SUCCESS)
            {
                // The flag is set only on success, so a failed nOpen can be tried again.
                threadHandleOpened = true;
            }
            else
            {
               throwFusionException(null,result);
            }
        }
        return contextHandleStat;
    }
    
    public static void close(int accessType) throws FusionException
    {
        // Undoes one open(accessType). Does nothing when no open is active.
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (FusionInterface.isOpen()) // nothing to do if the fusion_api is not opened.
        {
            // openCount drops only with the count of the closed type. A call whose type has no
            // open count changes nothing.
            if (accessType == FusionConstants.FusionAccessType.COMMAND_MODE && commandModeOpenCount > 0 )
            {
                commandModeOpenCount--;
                openCount--;
                // nClose runs only when the last open of this type closes. Earlier closes only
                // lower the count.
                if (commandModeOpenCount == 0)
                {
                    result = nClose(contextHandle);
                    // A failing nClose throws here, so the dispose step below is not reached on
                    // this call.
                    if(result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
                       throwFusionException(contextHandle, result);
                }
            }
            else if((accessType == FusionConstants.FusionAccessType.STATISTICS_MODE) && (statisticsModeOpenCount > 0))
            {
                statisticsModeOpenCount--;
                openCount--;
                if (statisticsModeOpenCount == 0)
                {
                    result = nClose(contextHandleDegraded);
                    if(result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
                       throwFusionException(contextHandleDegraded, result);
                }
            }

            // Once the total reaches 0, nDispose runs, and the next open calls nInit again. The
            // thread handle is not closed here.
            if (openCount == 0)
            {
                FusionInterface.dispose();
            }
        }
    }
    
    public static void closeThreadHandle() throws FusionException
    {
        // Does not depend on openCount. Nothing happens when the thread handle is not open. On
        // failure the flag stays true, so the close can be tried again.
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if(threadHandleOpened == true)
        {
            result = nClose(contextHandleStat);
            if(result == FusionConstants.StatusCodes.FINTRF_SUCCESS)
            {
                threadHandleOpened = false;
            }
            else
            {
               throwFusionException(contextHandleStat, result);
            }
        }
    }
    
    /**
     * Cancels the persisted connection state for the adapter specific to this
     * application process.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @exception FusionException
     */
    public static void cancelWlanConnectionPersistance(int[] contextHandle) 
            throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        // A null handle fails with 1048578 before the native call. That status takes its text from
        // the bundle, so no native last error is needed.
        if(contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }
        result = nCancelWlanConnectionPersistance(contextHandle);
        if(result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }
    }
    
    /**
     * Sets the attributes on a profile stored on a wireless adapter.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param profileId
     *                A string that uniquely identifies the stored profile.
     * @exception FusionException
     */
    public static void setWlanProfileAttributes(int[] contextHandle,
            String profileId, int priority, int operationalStatus) 
            throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nSetWlanProfileAttributes(contextHandle, profileId,
                priority, operationalStatus);
        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }
    }
    
    
    
    /**
     * @param contextHandle
     *                The context handle of the registered application.
     * @param profileId
     *                A string that uniquely identifies the profile to be
     *                deleted.
     */
    public static void deleteWlanProfile(int[] contextHandle, String profileId) 
                throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nDeleteWlanProfile(contextHandle, profileId);
        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }
    }
    
    /**
     * Deletes all profiles stored on the wireless adapter.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @exception FusionException
     */
    public static void deleteAllWlanProfiles(int[] contextHandle) 
                throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nDeleteAllWlanProfiles(contextHandle);
        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }
    }
    
    /**
     * Instructs the wireless driver to connect to a previously created
     * profile.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param profileId
     *                A string that uniquely identifies the stored profile.
     * @param enable
     *                Passed to the native layer as 1 when true, otherwise 0.
     */
    public static void connectToWlanProfile(int[] contextHandle,
            String profileId, boolean enable) throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        // profileId is rejected when null here. setWlanProfileAttributes and deleteWlanProfile
        // pass a null profileId through to the native call.
        if ( ( contextHandle == null ) || ( profileId == null ) )
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nConnectToWlanProfile(contextHandle, profileId, (enable ? 1 : 0));

        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }
    }
    
    /**
     * Directs the wireless log file to be copied to the specified filename.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param filename
     *                The name of the file in which the contents of the log file
     *                is to be copied.
     * @exception FusionException
     */
    public static void saveWirelessLog(int[] contextHandle, String filename) 
            throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if ( ( contextHandle == null ) || ( filename == null ) )
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nSaveWirelessLog(contextHandle, filename);

        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }
    }
    
    /**
     * Clears the wireless log file.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @exception FusionException
     */
    public static void clearWirelessLog(int[] contextHandle) 
                throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nClearWirelessLog(contextHandle);
        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }
    }
    
    /**
     * Sets the size of the wireless log file.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param length
     *                The length to which the wireless log file should be
     *                restricted.
     * @exception FusionException
     */
    public static void setWirelessLogSize(int[] contextHandle, int length) 
                throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nSetWirelessLogSize(contextHandle, length);
        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }
    }
    
    /**
     * This method is called to retrieve the versioning information of the
     * components.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param componentNamesArray
     *                The array which will contain the names of the components.
     * @param componentVersionsArray
     *                The array which will contain the version information of all the components.
     * @exception FusionException
     */ 
    public static void getVersions(int[] contextHandle,String[] componentNamesArray, String[] componentVersionsArray)
            throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {	
            throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nGetVersions(contextHandle, componentNamesArray, componentVersionsArray);

        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
        	throwFusionException(contextHandle, result);
        }
    }
    
    
    /**
     * Returns the details of the last error that occurred specific to this
     * application.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @return error information String
     * @exception FusionException
     */    
    
    public static String getLastError(int[] contextHandle)
         throws FusionException
    {
        // Two slots are passed to the native call, and only index 0 is returned. The status of
        // nGetLastError is not checked.
        String []lastErrorDescription = {"",""};
      
        // A null handle is rejected here with the same bundle text that throwFusionException gives
        // for 1048578, but without the trim.
        if(contextHandle == null)
        {
        	ResourceBundle bundle = 
                ResourceBundle.getBundle("FusionResource",
                new Locale("en","US"));

        	throw new FusionException(FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE,bundle
                    .getString("SMDK_ERROR_INITIALIZATION_FAILURE"));


        }
        nGetLastError(contextHandle,lastErrorDescription);
        return lastErrorDescription[0];    
    }
    
    /**
     * Get the IDs of the wireless adapters that one can get information about.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param adapterTypes
     *                The address to receive the index of the wireless adapters.
     * @param adapterHandles -
     *                The length of the list allocated by the calling
     *                application.
     * @exception FusionException     
     */
    public static void getWlanAdapters(int[] contextHandle,
            int[] adapterTypes, int[] adapterHandles) 
            throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nGetWlanAdapters(contextHandle, adapterTypes, adapterHandles);
        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }
    }
    
    /**
     * Get the power management status of the wireless adapter.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param wlanAdapterIndex
     *                The index that identifies the wireless network adapter.
     * @exception FusionException     
     */
    public static int getWlanAdapterPowerState(int[] contextHandle,
            int wlanAdapterIndex) throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        // The native call receives two slots, and only index 0 is returned.
        int[] powerState = new int[2];

        if (contextHandle == null)
        {
            throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nGetWlanAdapterPowerState(contextHandle, wlanAdapterIndex,
                powerState);
        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
            throwFusionException(contextHandle, result);
        }

        return powerState[0];
    }
    
    
    /**
     * Set the power management status of the wireless adapter.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param wlanAdapterIndex
     *                The index that identifies the wireless network adapter.
     * @param powerState
     *                The power state of the WLAN adapter
     * @exception FusionException   
     */
    public static void setWlanAdapterPowerState(int[] contextHandle,
            int wlanAdapterIndex, int powerState) throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nSetWlanAdapterPowerState(contextHandle, wlanAdapterIndex,
                powerState);

        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }
    }
    
    
    
    /**
     * Get the information of the wireless adapter.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param wlanAdapterIndex
     *                The index that identifies the wireless network adapter.
     * @param wlanAdapterInfo
     *                The information of the wireless adapter.
     * @exception FusionException
     */
    public static void getWlanAdapterInfo(int[] contextHandle,
            int wlanAdapterIndex, WlanAdapterInfo wlanAdapterInfo)
            throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nGetWlanAdapterInfo(contextHandle, wlanAdapterIndex,
                 wlanAdapterInfo);
        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }
    }
    
    
    /**
     * This function returns the profile name for the currently active profile
     * on the specified adapter.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param wlanAdapterIndex
     *         		  The index of the adapter on which the profiles are queried.
     * @return activeProfileId
     *                The profile Id of the active profile on the device.
     * @exception FusionException 
     */
    public static String getActiveWlanProfile(int[] contextHandle,
            int wlanAdapterIndex) throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        // Two slots are passed, but the result is read from index 1.
        String[] activeProfileId = new String[2];

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }
        result = nGetActiveWlanProfile(contextHandle, wlanAdapterIndex,
                activeProfileId);

        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }

        // The profile id is read from index 1, unlike the other String outputs, which use index 0.
        // If that slot is not filled, null is returned.
        return activeProfileId[1];
    }
    

    /**
     * Instructs the adapter to renew its IP configuration.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param wlanAdapterIndex
     *                The index of the adapter on which the renewal is to
     *                occur.
     * @exception FusionException
     */
    public static void renewWlanIp(int[] contextHandle, int wlanAdapterIndex)
            throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nRenewWlanIp(contextHandle, wlanAdapterIndex);

        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }
    }
    
    
    /**
     * Get the signal strength of the wireless adapter.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param wlanAdapterIndex
     *                The index of the adapter on which the signal strength is
     *                to be retrieved.
     * @return The signal strength
     * @exception FusionException
      */
    public static int getWlanSignalStrength(int[] contextHandle,
            int wlanAdapterIndex) throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        int[] signalStrength = new int[2];

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nGetWlanSignalStrength(contextHandle, wlanAdapterIndex,
                signalStrength);

        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }

        return signalStrength[0];
    }
    

    /**
     * Returns an indication of the signal quality of the currently associated
     * (connected) network.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param wlanAdapterIndex
     *                The index of the adapter on which the signal quality is
     *                to be retrieved.
     * @return The signal quality
     * @exception FusionException
     */
    public static int getWlanSignalQuality(int[] contextHandle,
            int wlanAdapterIndex) throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        int[] signalQuality = new int[2];

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nGetWlanSignalQuality(contextHandle, wlanAdapterIndex,
                signalQuality);

        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }

        return signalQuality[0];
    }
    
    
    
    /**
     * Retrieves the SSID of the currently associated (connected) network.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param wlanAdapterIndex
     *                The index of the adapter on which the SSID of the
     *                currently associated network is to be retrieved.
     * @return The name of the network to which the wireless adapter is
     *         associated.
     * @exception FusionException
     */
    public static String getWlanSsid(int[] contextHandle, int wlanAdapterIndex)
                throws FusionException
    {
        String[] ssid = new String[2];
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nGetWlanSsid(contextHandle, wlanAdapterIndex, ssid);
        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }

        return ssid[0];
    }
    
    /**
     * Retrieves the SSID of the currently associated (connected) network as
     * raw data, which may contain embedded NULs.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param wlanAdapterIndex
     *                The index of the adapter on which the SSID of the
     *                currently associated network is to be retrieved.
     * @return The raw SSID bytes of the network to which the wireless adapter
     *         is associated.
     * @exception FusionException
     */
    public static byte[] getWlanSsidRaw(int[] contextHandle,
            int wlanAdapterIndex) throws FusionException
    {
        // 32 bytes is the largest SSID that IEEE 802.11 allows. The full 32-byte array is returned
        // and is not cut to the SSID length here.
        byte[] ssid = new byte[32];
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        // Adapter index 0 is rejected only in this method. The other adapter calls pass it to the
        // native layer.
        if ((contextHandle == null) || (wlanAdapterIndex == 0)
                || (ssid == null))
        {
            throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nGetWlanSsidRaw(contextHandle, wlanAdapterIndex, ssid);
        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }

        return ssid;
    }
    
    /**
     * Gets a list of all profiles currently stored on the wireless adapter.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @return list of profile IDs
     * @exception FusionException
     */
    public static ArrayList getWlanProfiles(int[] contextHandle) 
                    throws FusionException
    {
        // The native call adds the profile ids to this list. The list is returned even when
        // nothing was added.
        ArrayList profileIdList = new ArrayList();
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nGetWlanProfiles(contextHandle, profileIdList);
        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }

        return profileIdList;
    }
    
    /**
     * Throws Fusion-specific exceptions
     * 
     * @param contextHandle
     *                the Fusion context handle
     * @param errorStatus -
     *                the exit status to be reported
     * @throws FusionException -
     *                 an exception corresponding to the exit status code
     */
    private static void throwFusionException(int[] contextHandle,
            int errorStatus) throws FusionException
    {
        // Always throws, so code after a call to this method in the same branch never runs. Status
        // 65542 takes its text from the native last error for the given handle. Every other status
        // is looked up in the resource bundle, and a status with no mapping gets an empty
        // description.
        String lastError = "";

        // for status 65542 the description comes from the native last error
        if (errorStatus == FusionConstants.StatusCodes.FINTRF_FAPI_FAILURE)
        {
            // With a null contextHandle, getLastError throws its own 1048578 exception here. The
            // caller then sees that status instead of 65542.
            lastError = getLastError(contextHandle);
        }
        else
        {
            lastError = getLocaleString(errorStatus);
        }
        
        // The description is trimmed, so text compared against it later must carry no surrounding
        // whitespace.
        throw new FusionException(errorStatus, lastError.trim());
    }

    /**
     * Creates an adhoc profile.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param adhocProfileData
     *                The input data to create the adhoc profile
     * @return The profileId
     * @exception FusionException
     */
    public static String createWlanAdhocProfile(int[] contextHandle,
            AdhocProfileData adhocProfileData) throws FusionException
    {
        // Index 0 holds the created profile id on return. It defaults to an empty string, which is
        // returned if the native side leaves the slot unchanged.
        String[] profileId = {"",""};
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nCreateWlanAdhocProfile(contextHandle, adhocProfileData,
                profileId);

        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }

        return profileId[0];
    }
    
    /**
     * Creates an infrastructure profile.
     * 
     * @param contextHandle
     *                The context handle of the registered application.
     * @param infrastructureProfileData
     *                The input data to create the infrastructure profile.
     * @return The profileId
     * @exception FusionException
     */
    public static String createWlanInfrastructureProfile(int[] contextHandle,
            InfrastructureProfileData infrastructureProfileData)
            throws FusionException
    {
        String[] profileId = { "", "" };
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        if (contextHandle == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nCreateWlanInfrastructureProfile(contextHandle,
                infrastructureProfileData, profileId);

        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandle, result);
        }

        return profileId[0];
    }
    
    /**
     * Get the fusion opened boolean.
     * 
     * @return true if fusion is opened, otherwise false.
     */
    public static boolean isOpen()
    {
       // True from the first successful open until close brings the total back to 0. The thread
       // handle does not count.
       return openCount > 0;
    }
    
    public static int getWlanSignalStrengthStat(int wlanAdapterIndex) throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        int[] signalStrength = new int[2];
        
        // Uses contextHandleStat, so openThreadHandle must have succeeded first.
        // threadHandleOpened is not checked here.
        if (contextHandleStat == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }
            
        result = nGetWlanSignalStrength(contextHandleStat, wlanAdapterIndex, signalStrength);

        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandleStat, result);
        }
        
        return signalStrength[0];
    }
    
    public static int getWlanSignalQualityStat(int wlanAdapterIndex) throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        int[] signalQuality = new int[2];


        if (contextHandleStat == null)
        {
           throwFusionException(null, FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE);
        }

        result = nGetWlanSignalQuality(contextHandleStat,wlanAdapterIndex, signalQuality);

        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
           throwFusionException(contextHandleStat, result);
        }
        
        return signalQuality[0];
    }
    
    public static String getLocaleString(String key)
    {
        // The bundle is always loaded for en_US, whatever the default locale is. getString throws
        // MissingResourceException when the key is absent.
        ResourceBundle bundle = 
            ResourceBundle.getBundle("FusionResource",
                new Locale("en","US"));

        return bundle.getString(key);
    }
    
    public static String getLocaleString(int errorStatus)
    {    
        // Maps native and SMDK status codes to keys in the FusionResource bundle. Codes not listed
        // give an empty key, and no bundle lookup is made for them.
        String key = "";
        
        switch (errorStatus)
        {
          case FusionConstants.StatusCodes.FINTRF_FAPI_ERROR_COMM_MODE_IN_USE:
               key = "FINTRF_FAPI_ERROR_COMM_MODE_IN_USE";
               break;
            case FusionConstants.StatusCodes.FINTRF_FAPI_ERROR_STAT_MODE_LIMIT:
               key = "FINTRF_FAPI_ERROR_STAT_MODE_LIMIT";
               break;
            case FusionConstants.StatusCodes.FINTRF_FAPI_ERROR_INVALID_ACCESS_TYPE:
               key = "FINTRF_FAPI_ERROR_INVALID_ACCESS_TYPE";
               break;
            case FusionConstants.StatusCodes.FINTRF_FAPI_ERROR_MEMORY_ALLOCATION:
               key = "FINTRF_FAPI_ERROR_MEMORY_ALLOCATION";
               break;
            case FusionConstants.StatusCodes.SMDK_ERROR_INITIALIZATION_FAILURE:
               // Also the status this class reports for a null handle and for a failed nInit.
               key = "SMDK_ERROR_INITIALIZATION_FAILURE";
               break;
            case FusionConstants.StatusCodes.FINTRF_ERROR_FUSION_PUBLIC_DLL_LOAD_FAILED:
               key = "FINTRF_ERROR_FUSION_PUBLIC_DLL_LOAD_FAILED";
               break;
            case FusionConstants.StatusCodes.FINTRF_ERROR_FUSION_PUBLIC_DLL_UNLOAD_FAILED:
               key = "FINTRF_ERROR_FUSION_PUBLIC_DLL_UNLOAD_FAILED";
               break;
            case FusionConstants.StatusCodes.FINTRF_ERROR_PTR_OPENFUSIONAPI_NULL:
                key = "FINTRF_ERROR_PTR_OPENFUSIONAPI_NULL";
                break;
            case FusionConstants.StatusCodes.FINTRF_ERROR_PTR_CLOSEFUSIONAPI_NULL:
                key = "FINTRF_ERROR_PTR_CLOSEFUSIONAPI_NULL";
                break;
            case FusionConstants.StatusCodes.FINTRF_ERROR_PTR_COMMANDFUSIONAPI_NULL:
                key = "FINTRF_ERROR_PTR_COMMANDFUSIONAPI_NULL";
                break;
            case FusionConstants.StatusCodes.FINTRF_ERROR_NOT_SUPPORTED:
                key = "FINTRF_ERROR_NOT_SUPPORTED";
                break;
            case FusionConstants.StatusCodes.FINTRF_ERROR:
                key = "FINTRF_ERROR";
                break;
            case FusionConstants.StatusCodes.FINTRF_ERROR_VERSION_NEWER:
                key = "FINTRF_ERROR_VERSION_NEWER";
                break;
            case FusionConstants.StatusCodes.FINTRF_ERROR_VERSION_OLDER:
                key = "FINTRF_ERROR_VERSION_OLDER";
                break;
            case FusionConstants.StatusCodes.FINTRF_ERROR_VERSION_FORMAT:
                key = "FINTRF_ERROR_VERSION_FORMAT" ;
                break;
              case FusionConstants.StatusCodes.SMDK_ERROR_INVALID_DATA_PROVIDED :
                  key = "SMDK_ERROR_INVALID_DATA_PROVIDED";
                  break;
              case FusionConstants.StatusCodes.SMDK_FAILURE :
                  key = "SMDK_FAILURE";
                  break;  
              case FusionConstants.StatusCodes.FINTRF_FAPI_ERROR_FUSION_API_HANDLE_INVALID :
                  key = "FINTRF_FAPI_ERROR_FUSION_API_HANDLE_INVALID";
                  break;    
              case FusionConstants.StatusCodes.FINTRF_ERROR_INVAILD_AUTHENTICATION_SUBTYPE :
                  key = "FINTRF_ERROR_INVAILD_AUTHENTICATION_SUBTYPE";
                  break;             
              case FusionConstants.StatusCodes.FINTRF_ERROR_INVAILD_ENCRYPTION_TYPE : 
                  key = "FINTRF_ERROR_INVAILD_ENCRYPTION_TYPE";
                  break;
              // 65554 maps to the same key as 65553, so the two statuses give the same
              // description.
              case FusionConstants.StatusCodes.FINTRF_ERROR_INVAILD_SERVER_CERTIFICATE_TYPE :      
                  key = "FINTRF_ERROR_INVAILD_ENCRYPTION_TYPE";
                  break; 
              case FusionConstants.StatusCodes.FINTRF_ERROR_INVAILD_USER_CERTIFICATE_TYPE :
                  key = "FINTRF_ERROR_INVAILD_USER_CERTIFICATE_TYPE";
                  break;    
              case FusionConstants.StatusCodes.FINTRF_ERROR_NULL_ARGUMENT_NOT_ALLOWED  :
                  key = "FINTRF_ERROR_NULL_ARGUMENT_NOT_ALLOWED";
                  break;  
              case FusionConstants.StatusCodes.FINTRF_ERROR_INVALID_POWER_STATE :
                  key = "FINTRF_ERROR_INVALID_POWER_STATE";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_TEXT_LEN_INSUFFICIENT :
                  key = "FINTRF_ERROR_TEXT_LEN_INSUFFICIENT";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_PROFILEID_NULL :
                  key = "FINTRF_ERROR_PROFILEID_NULL";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_PROFILEID_LENGTH_EXCEEDED :
                  key = "FINTRF_ERROR_PROFILEID_LENGTH_EXCEEDED";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_FILENAME_NULL :
                  key = "FINTRF_ERROR_FILENAME_NULL";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_PROFILE_LIST_REF_NULL :
                  key = "FINTRF_ERROR_PROFILE_LIST_REF_NULL" ;
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_ADAPTER_LIST_REF_NULL :
                  key = "FINTRF_ERROR_ADAPTER_LIST_REF_NULL";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_VERSION_LIST_REF_NULL : 
                  key = "FINTRF_ERROR_VERSION_LIST_REF_NULL";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_DWORD_REF_NULL :
                  key = "FINTRF_ERROR_DWORD_REF_NULL";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_STRUCT_REF_NULL :
                  key = "FINTRF_ERROR_STRUCT_REF_NULL";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_TCHAR_REF_NULL :
                  key = "FINTRF_ERROR_TCHAR_REF_NULL";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_VERSION_STRING_NOT_FOUND :
                  key = "FINTRF_ERROR_VERSION_STRING_NOT_FOUND";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_OLDER_FUSION_BULID_VERSION :
                  key = "FINTRF_ERROR_OLDER_FUSION_BULID_VERSION";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_IEEE8021X_CREDSETTINGS_DOMAIN_LENGTH_HIGHER_THAN_64:
                  key = "FINTRF_ERROR_IEEE8021X_CREDSETTINGS_DOMAIN_LENGTH_HIGHER_THAN_64";
                  break; 
              case FusionConstants.StatusCodes.FINTRF_ERROR_IEEE8021X_CREDSETTINGS_IDENTITY_LENGTH_HIGHER_THAN_64:
                  key = "FINTRF_ERROR_IEEE8021X_CREDSETTINGS_IDENTITY_LENGTH_HIGHER_THAN_64";
                  break;    
              case FusionConstants.StatusCodes.FINTRF_ERROR_USERCREDS_DOMAIN_LENGTH_HIGHER_THAN_64 :
                  key = "FINTRF_ERROR_USERCREDS_DOMAIN_LENGTH_HIGHER_THAN_64";
                  break;         
              case FusionConstants.StatusCodes.FINTRF_ERROR_USERCREDS_IDENTITY_LENGTH_HIGHER_THAN_64:
                  key = "FINTRF_ERROR_USERCREDS_IDENTITY_LENGTH_HIGHER_THAN_64";
                  break; 
              case FusionConstants.StatusCodes.FINTRF_ERROR_USERCREDS_PASSWORD_LENGTH_HIGHER_THAN_64 :
                  key = "FINTRF_ERROR_USERCREDS_PASSWORD_LENGTH_HIGHER_THAN_64";
                  break;    
              case FusionConstants.StatusCodes.FINTRF_ERROR_WEP_PASSPHRASE_LENGTH_HIGHER_THAN_32 : 
                  key = "FINTRF_ERROR_WEP_PASSPHRASE_LENGTH_HIGHER_THAN_32";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_NPCS_RADIO_DISABLE :
                  key = "FINTRF_ERROR_NPCS_RADIO_DISABLE";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_MISSING_SECURITY_TYPE : 
                  key = "FINTRF_ERROR_MISSING_SECURITY_TYPE";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_INVALID_USAGE_CCKM_WITH_CCXFLAGS : 
                  key = "FINTRF_ERROR_INVALID_USAGE_CCKM_WITH_CCXFLAGS";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_BUFFER_EXCEED :
                  key = "FINTRF_ERROR_BUFFER_EXCEED";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_AC_PASSWORD_LENGTH_HIGHER_THAN_64 :
                  key = "FINTRF_ERROR_AC_PASSWORD_LENGTH_HIGHER_THAN_64";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_REF_NULL :
                  key = "FINTRF_ERROR_REF_NULL";
                  break;
              case FusionConstants.StatusCodes.FINTRF_ERROR_USERCERTIFICATE_HASH_LENGTH_HIGHER_THAN_65 :
                  key = "FINTRF_ERROR_USERCERTIFICATE_HASH_LENGTH_HIGHER_THAN_65";
                  break;
              
              case FusionConstants.StatusCodes.SMDK_ERROR_NOT_OPEN :
                  key = "SMDK_ERROR_NOT_OPEN";
                  break;
              case FusionConstants.StatusCodes.SMDK_ERROR_PROFILE_INVALID :
                  key = "SMDK_ERROR_PROFILE_INVALID";
                  break;
              case FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID :
                  key = "SMDK_ERROR_OBJECT_INVALID";
                  break;  
              case FusionConstants.StatusCodes.FINTRF_FAPI_ERROR_TEXT_LEN:
                  key = "FINTRF_FAPI_ERROR_TEXT_LEN";
                  break;
            default:
               break;
        }
        // unknown codes yield an empty message
        return key.length() == 0 ? key : getLocaleString(key);
    }
    
    public static void dispose() throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        
        // Called from close once openCount reaches 0. A later open calls nInit again.
        result = nDispose();
        if (result != FusionConstants.StatusCodes.FINTRF_SUCCESS)
        {
            // A failure with status 65542 reads the last error through contextHandleStat, which
            // has valid native state only while the thread handle is open.
            throwFusionException(contextHandleStat, result);
        }
    }
    
    /**
     * Retrieves additional versioning information.
     * 
     * @param verInfo the object that receives the version information
     */
    public static void getVersionEx(int[] handle, VersionEx verInfo, int componentId) throws FusionException
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        // The handle is passed straight to the native call without a null check.
        result = nGetVersionEx(handle, verInfo, componentId);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException(handle, result);
        }
    }
    
    /**
     * This method is called to retrieve the broadcasted ssid list.
     * 
     * @param wlanAdapterIndex -
     *                wlan component id retrieved from the getWlanAdapters call
     * @return list - list of string entries, each string denotes the ssid
     *         value
     */
    public static ArrayList getSsids(int[] handle, int wlanAdapterIndex)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        ArrayList list = new ArrayList();

        // FusionException leaves this method without a throws clause, so it is an unchecked
        // exception. The same holds for every method below that omits the clause.
        result = nGetSsids(handle, wlanAdapterIndex, list);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException(handle, result);
        }
        return list;
    }
   
    /**
     * This method is called to retrieve the access points.
     * 
     * @param wlanAdapterIndex -
     *                wlan component id retrieved from the getWlanAdapters call
     * @return list - list of AccessPoint entries
     */
    public static ArrayList getAccessPoints(int wlanAdapterIndex, String filter)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        ArrayList list = new ArrayList();

        // Uses the static command-mode handle from open(0), not a parameter. It works only while
        // commandModeOpenCount is above 0.
        result = nGetAccessPoints( contextHandle, wlanAdapterIndex, list, filter);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException(contextHandle, result);
        }
        return list;
    }
    
    /**
     * This method is called to retrieve the peers.
     * 
     * @param wlanAdapterIndex -
     *                wlan component id retrieved from the getWlanAdapters call
     * @return list - list of peer entries
     */

    public static ArrayList getPeers(int wlanAdapterIndex, String filter)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        ArrayList list = new ArrayList();

        result = nGetPeers(contextHandle, wlanAdapterIndex, list, filter);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException(contextHandle, result);
        }
        return list;
    }
    
    /**
     * To get the active RF band.
     * 
     * @param wlanAdapterIndex -
     *                wlan component id retrieved from the getWlanAdapters call
     * @return rfBand - current rf band value
     *  
     */

    public static int getRfBand(int wlanAdapterIndex)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        // A single slot is enough here because only index 0 is read after the call.
        int[] rfBand = new int[1];

        result = nGetRfBand(contextHandle, wlanAdapterIndex, rfBand);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( contextHandle, result );
        }
        return rfBand[0];
    }
    
    /**
     * To set the active RF band.
     * 
     * @param wlanAdapterIndex -
     *                wlan component id retrieved from the getWlanAdapters call
     * @param rfBand 
     *                rfBand to configure
     *  
     */
    public static void setRfBand(int wlanAdapterIndex, int rfBand)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        result = nSetRfBand(contextHandle, wlanAdapterIndex, rfBand);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( contextHandle, result );
        }
    }
    
    /**
     * To get the current value of 802.11d setting for the wlan component
     * 
     * @param wlanAdapterIndex -
     *                wlan component id retrieved from the getWlanAdapters call
     * @return ieee80211d - specifies the 802.11d setting which is true if
     *         enabled false if not
     *  
     */

    public static boolean getIeee80211dEnabled(int wlanAdapterIndex)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        // A one-slot array carries the boolean out of the native call.
        boolean[] ieee80211d = new boolean[1];

        result = nGetIeee80211dEnabled(contextHandle, wlanAdapterIndex, ieee80211d);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( contextHandle, result );
        }
        return ieee80211d[0];
    }
    
    /**
     * To set the 802.11d setting value for the adapter.
     * 
     * @param wlanAdapterIndex -
     *                wlan component id retrieved from the getWlanAdapters call
     * @param ieee80211d
     *                true to enable 802.11d
     *  
     */
    public static void setIeee80211dEnabled(int wlanAdapterIndex, boolean ieee80211d)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        result = nSetIeee80211dEnabled(contextHandle, wlanAdapterIndex, ieee80211d);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( contextHandle, result );
        }
    }
    
    /**
     * To get the country code value for the adapter
     * 
     * @param wlanAdapterIndex -
     *                wlan component id retrieved from the getWlanAdapters call
     * @return countryCode
     *  
     */
    public static String getCountryCode(int wlanAdapterIndex)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        String[] countryCode = new String[1];

        result = nGetCountryCode(contextHandle, wlanAdapterIndex,countryCode);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( contextHandle, result );
        }
        return countryCode[0];
    }
    
    /**
     * To set the countryCode value for the adapter.
     * 
     * @param wlanAdapterIndex -
     *                wlan component id retrieved from the getWlanAdapters call
     * @param value - country code value.
     *  
     */
    public static void setCountryCode(int wlanAdapterIndex, String value)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        result = nSetCountryCode(contextHandle, wlanAdapterIndex,value);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( contextHandle, result );
        }
    }
    
    public static boolean getIpManagementEnabled(int wlanAdapterIndex )
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        boolean[] ipmgmt = new boolean[1];

        result = nGetIpManagementEnabled(contextHandle, wlanAdapterIndex, ipmgmt);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( contextHandle, result );
        }
        return ipmgmt[0];
    }
    
    public static void setIpManagementEnabled(int wlanAdapterIndex, boolean enabled)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        result = nSetIpManagementEnabled(contextHandle, wlanAdapterIndex, enabled);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( contextHandle, result );
        }
    }
    
    public static boolean getAutoTimeConfigEnabled(int wlanAdapterIndex)
    {
        boolean[] autoTimeConfig = new boolean[1];
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
       
        result = nGetAutoTimeConfigEnabled(contextHandle, wlanAdapterIndex, autoTimeConfig);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( contextHandle, result );
        }
        return autoTimeConfig[0];
    }
    
    public static void setAutoTimeConfigEnabled(int wlanAdapterIndex, boolean enabled)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        
        result = nSetAutoTimeConfigEnabled(contextHandle, wlanAdapterIndex, enabled);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( contextHandle, result );
        }
    }
    
    public static boolean getAutoProvisioning(int[] handle, int wlanAdapterIndex)
    {
        boolean[] autoProvision = new boolean[1];
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
       
        result = nGetAutoProvisioning(handle, wlanAdapterIndex, autoProvision);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
        return (autoProvision[0]);
    }
    
    public static void setAutoProvisioning(int[] handle, int wlanAdapterIndex, boolean enabled)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        
        result = nSetAutoProvisioning(handle, wlanAdapterIndex, enabled);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }
    
    public static boolean getAutoRefreshing(int[] handle, int wlanAdapterIndex)
    {
        boolean[] autoRefresh = new boolean[1];
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
       
        result = nGetAutoRefreshing(handle, wlanAdapterIndex, autoRefresh);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
        return autoRefresh[0];
    }
    
    public static void setAutoRefreshing(int[] handle, int wlanAdapterIndex, boolean enabled)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        
        result = nSetAutoRefreshing(handle, wlanAdapterIndex, enabled);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }
    
    public static void dataExportWLANOptions(int[] handle, int optionType, String path, String fileName)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
       
        result = nDataExportWlanOptions(handle, optionType, path, fileName);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }
    
    public static void dataImportWLANOptions(int[] handle, int optionType, String path, String fileName)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
       
        result = nDataImportWlanOptions(handle, optionType, path, fileName);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }
    
    public static void dataExportWlanProfile(int[] handle, int destination, int packMethod, String path,
                                        String fileName, String profileId)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
       
        result = nDataExportWlanProfiles(handle, destination, packMethod, path, fileName, profileId);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }
    
    public static void dataImportWlanProfiles(int[] handle, int dataSource, int unpackMethod, String path,
                                        String fileName)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
       
        result = nDataImportWlanProfiles(handle, dataSource, unpackMethod, path, fileName);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }

    public static void userCredentialWlanOverride(int[] handle, boolean useOverride, boolean overrideCurrentConnection,
                                                String userId, String domain, String password,
                                                String userCertificateHash)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
       
        result = nUserCredentialWlanOverride(handle, useOverride, overrideCurrentConnection, userId, domain, password, userCertificateHash);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }
    
    public static void userCredentialWlanReset(int[] handle)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
       
        result = nUserCredentialWlanReset(handle);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }
    
    public static int getWlanConnectionStatus(int[] handle, int wlanAdapterIndex)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        
        // Returns the raw native status. No value makes this method throw, and callers must read
        // the status themselves.
        result = nGetWlanConnectionStatus(handle, wlanAdapterIndex);
        return result;
    }
    
    public static void accessControllAll(int[] handle, int control, String customerId)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        result = nAccessControlAll(handle, control, customerId);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }

    public static void importPac(int[] handle, String path, String fileName, boolean overwrite)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        result = nImportPac(handle, path, fileName, overwrite);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }
    
    public static boolean getIpv6Enabled(int[] handle, int wlanAdapterIndex)
    {
        boolean[] ipv6Enabled = new boolean[1];
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        result = nGetIpv6(handle, wlanAdapterIndex, ipv6Enabled);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
        return ipv6Enabled[0];
    }
    
    public static void setIpv6Enabled(int[] handle, int wlanAdapterIndex, boolean enabled)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        result = nSetIpv6(handle, wlanAdapterIndex, enabled);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }
    
    public static void resetIpv6(int[] handle, int wlanAdapterIndex)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        result = nResetIpv6(handle, wlanAdapterIndex);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }
    public static void getNdisData(int[] handle, int wlanAdapterIndex, int oid, Object data)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        result = nGetNdisData(handle, wlanAdapterIndex, oid, data);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }
    public static void setNdisData(int[] handle, int wlanAdapterIndex, int oid, Object data)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        result = nSetNdisData(handle, wlanAdapterIndex, oid, data);
        if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        {
            throwFusionException( handle, result );
        }
    }
    
    public static int getWlanManagementState(int[] handle, int wlanAdapterIndex)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
        // Starts at 0, which is returned on success if the native side does not set it. It is set
        // to 1 when the tolerated error occurs.
        int[] managementState = new int[1];
        
        result = nGetWlanManagementState(handle, wlanAdapterIndex, managementState);
        // The exception is thrown and caught here so its description, built the same way as for
        // every other call, can be compared.
        try
        {	
            if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        	throwFusionException( handle, result );
        }
        catch(FusionException fe)
        {
            // A description equal to ERROR_INVALID_TASK_ID, ignoring case, is reported as state 1.
            // Any other failure is rethrown unchanged.
            if (fe.description.equalsIgnoreCase(ERROR_INVALID_TASK_ID))
            {
               managementState[0] = 1;
            }
            else
            {
               throw fe;
            }
        }
        return managementState[0];
    }
    
    public static void setWlanManagementState(int[] handle, int wlanAdapterIndex, int managementState)
    {
        int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;

        result = nSetWlanManagementState(handle, wlanAdapterIndex, managementState);
        try
        {	
            if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS )
        	throwFusionException( handle, result );
        }
        catch(FusionException fe)
        {        	
            // The same description is treated as success, and the call returns without error.
            if(fe.description.equalsIgnoreCase(ERROR_INVALID_TASK_ID))
            	return;
        	else
        	throw fe;
        }
    }
    
    public static boolean getPreAuthentication(int[] handle, int wlanAdapterIndex)
	{
		int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
		boolean[] preAuth = new boolean[1];
		
		result = nGetPreAuthentication(handle, wlanAdapterIndex, preAuth);
		if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS ) 
		{				
			throwFusionException( handle, result );		
		}
		return preAuth[0];
	}

	public static void setPreAuthentication(int[] handle, int wlanAdapterIndex, boolean enable)
	{
		int result = FusionConstants.StatusCodes.FINTRF_SUCCESS;
		
		result = nSetPreAuthentication(handle, wlanAdapterIndex, enable);
		if ( result != FusionConstants.StatusCodes.FINTRF_SUCCESS ) 
		{				
		 	throwFusionException( handle, result );			
		}
	}
}
