/*
 * Opens a Fusion context in the constructor, keeps the returned handle, and builds the Adapters,
 * Profiles, MonitorSettings and UserCredentialsOverride objects, each holding a reference back to
 * this session. Events come from two background sources: a WlanEventGenerator thread, started when
 * the first signal-quality listener is added, polls every adapter each eventResolution
 * milliseconds; a java.util.Timer running StatusNotifier reports power and access-point changes to
 * status listeners. Most public methods first check the disposed flag and throw an object-invalid
 * WlanException after dispose has run. dispose stops both background sources before it closes the
 * context.
 */
package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionConstants;
import com.symbol.fusion.FusionException;
import com.symbol.fusion.FusionInterface;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Fusion Wlan Session between  the application (client) and the Fusion WLAN access provider
 */
public class Wlan {

    private Adapters adapters;
    private Profiles profiles;
    /**
     * Read by the event thread at the top of each loop pass. Setting it true ends the loop.
     */
    private boolean stopEventThread = false;
    /**
     * Holds SignalQualityRecord entries. Its size going from zero to one starts the event thread,
     * and back to zero stops it.
     */
    private Vector listeners;
    private Vector statusChangeListeners;
    private MonitorSettings monitor;
    private WlanEventGenerator eventGenerator;
    private UserCredentialsOverride userCredentialsOverride;

    /** prefered access  to userCredentialsOverride object*/
    public UserCredentialsOverride getUserCredentials(){return userCredentialsOverride;}

    /** The min event Resolution in milliseconds. if event resolution attribute is set to less than this value, it is ignored */
    public final int MIN_EVENT_RESOLUTION = 250;

    /** The default event resolution resolution is 2 seconds.*/
    public final int DEFAULT_EVENT_RESOLUTION = 2000;
    /**
     * Read again on every pass of the event thread, so a new value takes effect after the current
     * sleep ends.
     */
    private int eventResolution = DEFAULT_EVENT_RESOLUTION;
    /**
     * Read only when the timer is created in initiateStatusTimer. A change made while the timer
     * runs does not alter its schedule.
     */
    private int statusEventResolution = DEFAULT_EVENT_RESOLUTION;

    private int accessType = FusionConstants.FusionAccessType.COMMAND_MODE;
    private static final int  CONTEXT_HANDLE_LENGTH  =                       4 ;    
    /**
     * Replaced by the array FusionInterface.open returns, and set to null by dispose.
     */
    int fusionHandle [] = new int[CONTEXT_HANDLE_LENGTH];
    private boolean disposed = false;    
    boolean isDisposed() { return disposed;}


    /**
     * Null means no status timer is running. initiateStatusTimer and terminateStatusTimer both
     * rely on this.
     */
    private Timer statusTimer = null;
    /**
     * These flags force the first event out even when nothing has changed. They are only ever set
     * to true, and each is shared by all adapters and records.
     */
    private boolean firstSignalQualityEventFired = false;
    private boolean firstStatusUpdateEventFired = false;
    private boolean firstAccessPointChangeEventFired = false;
    /**
     * Initializes a Wlan object to access WLAN functionality.
     */
    public Wlan() throws WlanException
    {
        // Delegates to the other constructor with COMMAND_MODE.
        this(FusionConstants.FusionAccessType.COMMAND_MODE);
    }

    /**
     * Initializes a Wlan object to access WLAN functionality.
     * @param accessType the fusion access type, 0 by default
     * @throws WlanException
     */
    public Wlan(int accessType) throws WlanException
    {
        try
        {
            // If open fails, the FusionException is wrapped and none of the child objects are
            // created.
            fusionHandle = FusionInterface.open(accessType); // open fusion context
        }catch(FusionException fex) {throw new WlanException(fex);}
        // Kept because dispose passes it to FusionInterface.close.
        this.accessType = accessType;
        adapters = new Adapters(this);
        profiles = new Profiles(this);
        listeners = new Vector();
        statusChangeListeners = new Vector();
        
        
        monitor = new MonitorSettings(this);  
        userCredentialsOverride = new UserCredentialsOverride(this);
    }

    /**
     * Closes the Wlan session object and frees associated resources and context handle to access provider.
     * @throws WlanException
     */
    public void dispose() throws WlanException
    {
        // The timer and event thread stop before close, so neither polls a context that is being
        // closed.
        terminateStatusTimer();
        stopWlanEventGenerator();
        try
        {
            FusionInterface.close(accessType); // close fusion context
        }catch(FusionException fex) 
        { 
        	// When close fails, adapters and profiles are not disposed and disposed stays false.
        	throw new WlanException(fex);
        }
        adapters.dispose();
        profiles.dispose();
        fusionHandle = null;
        disposed = true;
        
    }

    /**
     * Severs the 802.1X layer connection for secure WLAN sessions.
        @throws WlanException
     */
    public void cancelConnectionPersistance() throws WlanException
    {
        if ( disposed ) this.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        try
        {
            FusionInterface.cancelWlanConnectionPersistance(fusionHandle);
        }catch(FusionException fex) {throw new WlanException(fex);}
    }
    
    /**
     * @hide
     */
    protected void addSignalQualityListener(SignalQualityListener listener, int adapterHandle,
                                         int quality) throws WlanException
    {
        if ( disposed ) this.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        // Checked before the add, so only the first listener starts the thread.
        if(listeners.size()==0)
            startWlanEventGenerator();
        // The record keeps the caller's quality as the baseline that polled values are compared
        // with.
        listeners.add(new SignalQualityRecord(listener, adapterHandle,quality));
    }

    /**
     * @hide
     */
    protected void removeSignalQualityListener(SignalQualityListener listener) throws WlanException
    {
        if ( disposed ) this.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        // The i-- after a remove makes the loop re-examine the element that moved into slot i. For
        // example, removing A from [A,B,A] leaves [B]. The size check inside the loop stops the
        // generator once the list empties, but an already empty list never enters the loop.
        for(int i=0;i<listeners.size();i++){
            if(((SignalQualityRecord)listeners.get(i)).listener==listener)
                listeners.remove(i--);
            if(listeners.size()==0)
                stopWlanEventGenerator();
        }
    }
    /** 
     * @hide
     */
    private static class WlanEventGenerator extends Thread {
        private final Wlan wlan;
        int signalQuality;
        WlanEventGenerator(Wlan wlan)throws WlanException{
            this.wlan = wlan;
            signalQuality = 0;
            try
            {
                FusionInterface.openThreadHandle();
            }catch(FusionException fex) {throw new WlanException(fex);}
        }
        public void run() {
            while(!wlan.stopEventThread){
                try{
                    // An interrupt from stopWlanEventGenerator wakes this sleep at once. The catch
                    // below then closes the handle and returns.
                    sleep(wlan.eventResolution);
                    wlan.notifyAllListeners();
                }catch (InterruptedException iex){
                    try{
                        FusionInterface.closeThreadHandle();
                    }catch(FusionException fex){}
                    return;
                }
                catch (IllegalStateException iex){
                    try{
                        FusionInterface.closeThreadHandle();
                    }catch(FusionException fex){}
                    return;
                }
            }
            try{
                FusionInterface.closeThreadHandle();
            }catch(FusionException fex){}
        }
    }
    
    private void startWlanEventGenerator() throws WlanException{
        // Reset first. A true value left from an earlier stop would make the new thread exit at
        // once.
        stopEventThread = false;
        eventGenerator = new WlanEventGenerator(this);
        eventGenerator.start();
    }
    
    private void stopWlanEventGenerator(){
        stopEventThread = true;
        if(eventGenerator == null) return;
        // The interrupt breaks the sleep. join then waits until the thread has closed its handle
        // before the reference is dropped.
        if(eventGenerator.isAlive()) eventGenerator.interrupt();
        try{
            eventGenerator.join();
        }catch(InterruptedException iex){}
        eventGenerator = null;
    }
    /** 
     * @hide
     */
    private void notifyAllListeners(){
        // isOpen is checked again before each native call and listener callback, so a context
        // closed partway through a pass ends the pass early.
        if(!FusionInterface.isOpen()) return;
        int i,in;
        int sQuality = 0, sStrength = 0;
        for(i=0;i<adapters.adapterList.size();i++){
            // Reset for each adapter. A stat call that throws leaves its value at 0 for this pass.
            sQuality = 0;
            sStrength = 0;
            if(!FusionInterface.isOpen()) return;
            Adapter adapter = (Adapter)adapters.adapterList.get(i);
            try{
                sQuality = FusionInterface.getWlanSignalQualityStat(adapter.adapterHandle);
            }catch(FusionException fex){}
            if(!FusionInterface.isOpen()) return;
            try{
                sStrength = FusionInterface.getWlanSignalStrengthStat(adapter.adapterHandle);
            }catch(FusionException fex){}
            if(!FusionInterface.isOpen()) return;
            // A snapshot, so a listener removed from another thread does not shift the indices.
            Object[] records = listeners.toArray();
            for(in=0;in<records.length;in++){
                SignalQualityRecord sqr =(SignalQualityRecord)records[in];
                if(adapter.adapterHandle != sqr.adapterHandle)
                    continue;
                // Fires on a change, or when no quality event has fired yet. For example, with a
                // baseline of 50, a poll of 50 stays quiet and a poll of 45 fires, after which the
                // baseline becomes 45.
                if(sqr.quality != sQuality || !firstSignalQualityEventFired){
                    if(!FusionInterface.isOpen()) return;
                    sqr.listener.signalQualityChanged(new SignalQualityEvent(adapter,sQuality, sStrength));
                    sqr.quality = sQuality;
                    firstSignalQualityEventFired =  true;
                }
            }
            
        }
    }
    /**
     * Sets the event resolution.The unit is milliseconds. The default value is 2 seconds.
     * if event resolution is less than MIN_EVENT_RESOLUTION value, it is ignored
     */
    public void setEventResolution(int eventResolution)throws WlanException
    {
        if (disposed) this.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        // Values below 250 are dropped without error. Passing 100 keeps the old value, and 250 is
        // accepted.
        if(eventResolution >= MIN_EVENT_RESOLUTION)
            this.eventResolution = eventResolution;
    }
    /**
     *  Gets the event resolution.
     */
    public int getEventResolution() throws WlanException
    {
        if (disposed) this.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        return eventResolution;
    }

    /**
     * Sets the status event resolution in milliseconds. The default value is 2 seconds.
     * if event resolution is less than MIN_EVENT_RESOLUTION value, it is ignored
     */
    public void setStatusEventResolution(int statusEventResolution)throws WlanException{
        if (disposed) this.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        if(statusEventResolution >= MIN_EVENT_RESOLUTION)
            this.statusEventResolution = statusEventResolution;
    }
    /** Gets the status event resolution in milliseconds*/
    public int getStatusEventResolution() throws WlanException{
        if (disposed) this.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
         return statusEventResolution;
    }
    
    /** Gets a reference to  the profiles in the current Wlan session*/
    public Profiles getProfiles() throws WlanException
    {
        if (disposed) this.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        return profiles;
    }
    /** Gets a reference to  the adapters in the current Wlan session*/
    public Adapters getAdapters() throws WlanException
    {
        if (disposed) this.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        return adapters;
    }

    /**
     *      Gets the fusion access type
     *
     */
    public int getAccessType() throws WlanException
    {
        if (disposed) this.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        return accessType;
    }
    /** @hide*/
    int [] getFusionHandle()  throws WlanException
    {
        // Unlike the other guards, this one reports SMDK_FAILURE with a resource-keyed message.
        if ( disposed ) throw new WlanException(FusionConstants.StatusCodes.SMDK_FAILURE, ResourceBundle.getBundle("FusionResource", new Locale("en", "US")).getString("WLAN_FUSION_HANDLE_INVALID"));
        return fusionHandle;
    }
    /** @hide*/
    void throwWlanException(int errorCode) throws WlanException
    {
        throwWlanException(errorCode, null);
    }
    /** @hide*/
    void throwWlanException(int errorCode, String resource) throws WlanException
    {
        String errorString = "";
        // A null or blank resource means the message is looked up by error code. Otherwise it is
        // looked up by resource key.
        if ( resource == null || resource.trim().equalsIgnoreCase("")) errorString = FusionInterface.getLocaleString(errorCode);
        else errorString = FusionInterface.getLocaleString(resource);
        throw new WlanException(errorCode, errorString);
    }

    /**
     * Not guarded by the disposed check.
     */
    public MonitorSettings getMonitor() {return monitor;}

    /** Adds a status listener to the Wlan. Status change events relating to powerupdates or access point updates.

     */
    public void addStatusChangeListener(StatusChangeListener statusChangeListener) throws WlanException
    {
        if (disposed) this.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        // Vector allows duplicates, so a listener added twice is notified twice. remove takes out
        // only the first occurrence.
        statusChangeListeners.add(statusChangeListener);
    }


    /** Removes a status listener
     */
    public void removeStatusChangeListener(StatusChangeListener statusChangeListener) throws WlanException
    {
        if (disposed) this.throwWlanException(FusionConstants.StatusCodes.SMDK_ERROR_OBJECT_INVALID);
        statusChangeListeners.remove(statusChangeListener);
    }
    void initiateStatusTimer()
    {
        // The null check stops a second timer from being created. The first run comes after 100
        // ms, then every statusEventResolution ms.
        if(statusTimer==null)
        {
            statusTimer = new Timer();
            statusTimer.scheduleAtFixedRate(new StatusNotifier(this), 100, statusEventResolution); // Schedule to run every statusEventResolution milliseconds
        }
    }

    void terminateStatusTimer()
    {        
        if(statusTimer!=null)
        {        	
            statusTimer.cancel();
            // Clearing the field lets a later initiateStatusTimer create a new timer.
            statusTimer=null;
        }
    }
    static class StatusNotifier extends TimerTask
    {
        private final Wlan wlan;
        StatusNotifier(Wlan wlan){this.wlan = wlan;}
        public void run()
        {
            for(int i=0;i<wlan.adapters.getLength();i++)
            {
                if(wlan.monitor.getAdapterPower())
                {
                    Adapter adapter = wlan.adapters.get(i);
                    int powerState = adapter.getPowerState();
                    // previousPowerState is kept per adapter, but the first-event flag is shared,
                    // so only the first adapter checked is forced to fire.
                    if((adapter.previousPowerState!=powerState) || (! wlan.firstStatusUpdateEventFired) )
                    {
                        adapter.previousPowerState = powerState;
                        // A radio switched off reports AdapterPowerOFF, one switched on
                        // AdapterPowerON.
                        int statusChange = (adapter.getPowerState()==WlanConstants.PowerStatus.OFF)?
                            StatusChangeEvent.StatusChanges.AdapterPowerOFF:StatusChangeEvent.StatusChanges.AdapterPowerON;
                        wlan.notifyStatusListeners(adapter,statusChange);
                        wlan.firstStatusUpdateEventFired = true;
                    }
                }
                if(wlan.monitor.getAccessPoint())
                {
                    Adapter adapter = wlan.adapters.get(i);
                    adapter.getNdis().getBssid().get();                    
                    String bssid = adapter.getNdis().getBssid().getBssid();
                    // Each adapter keeps its own oldBssid; the first-event flag is shared.
                    if((!adapter.oldBssid.equalsIgnoreCase(bssid)) || (! wlan.firstAccessPointChangeEventFired)) //Bssid changed or fired for the first time
                    {
                        // The BSSID is stored before notifying. If building the data or a listener
                        // throws, the exception is swallowed and the same BSSID does not fire
                        // again.
                        adapter.oldBssid = bssid;
                        AccessPointChangeData apData = null;                        
                        try{
                        	apData = new AccessPointChangeData(bssid,adapter);                        	
                        	wlan.notifyStatusListeners(apData,StatusChangeEvent.StatusChanges.AccesspointChanged);
                        }catch (Exception ex) {}
                        wlan.firstAccessPointChangeEventFired = true;
                    }
                }
            }
        }
    }

    void notifyStatusListeners(Object context,int statusChange)
    {    	
        // Iterating over a snapshot keeps listeners added or removed during a callback from
        // affecting this pass. Each listener gets its own event object.
        Object[] snapshot = statusChangeListeners.toArray();
        for(int i=0;i<snapshot.length;i++)
        {
            StatusChangeEvent evt = new StatusChangeEvent();
            evt.statusChange = statusChange;
            evt.statusChangeData = context;
            ((StatusChangeListener)snapshot[i]).statusChanged(evt);
        }
    }
}
