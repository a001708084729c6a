package symbol;

import creme.Noblock;

/**
 * This class provides access to the mag-stripe device.
 */
public final class MSR {
    public static String firmwareVersion;
    public static String driverVersion;
    static String deviceName = "";
    static String portName = "";

    // flag to indicate if MSR is supported on this device
    private static boolean supported;

    /**
     * Shared by all MSR instances. They are created by enable() and refreshed by setParams(), so
     * both assume enable() has already run.
     */
    static MSRParams params1;
    static MSRParams params2;
    static MSRParams params3;

    /**
     * Indicates whether MSR is supported on this platform.
     *
     * @return boolean indicating if MSR is supported.
     *
     */
    public boolean isSupported() {
        return supported;
    }

    /**
     * Enable the mag-strip device. This enables the device for reading events and
     * loads the current track parameters.
     *
     * @exception MSROperationException
     *                if the operation fails
     */
    public void enable() throws MSROperationException {
        // The device is enabled first so the MSRParams constructors read from an enabled device.
        // If nEnable throws, the cached parameters keep their previous values.
        nEnable();
        params1 = new MSRParams(1);
        params2 = new MSRParams(2);
        params3 = new MSRParams(3);
    }

    native void nEnable() throws MSROperationException;

    /**
     * Disable the mag-stripe device. Flushes pending reads and disables the device.
     *
     * @exception MSROperationException
     *                if the operation fails
     */
    public void disable() throws MSROperationException {
        // Pending reads are flushed before the device is disabled.
        flush();
        nDisable();
    }

    native void nDisable() throws MSROperationException;

    public static native boolean isEnable();

    public static void setParams(MSRParams params) throws MSROperationException {

        nSetParams(params.trackSelection, params.decoderMode, params.format, params.startSentinelBits,
                params.startSentinelAscii, params.endSentinelBits, params.endSentinelAscii, params.trackSeparator);
        // After the native write, all three cached track sets are re-read, so copies made later by
        // MSRParams(MSR, int) see the new values.
        params1.getParams(params1.trackSelection);
        params2.getParams(params2.trackSelection);
        params3.getParams(params3.trackSelection);

    }

    public native MSRReadInfo read(final MSRListener listener, int flags) throws MSRReadException;

    static public native int cancelRead(MSRReadInfo readInfo);

    /**
     * Disables the device and releases native resources.
     */
    public void dispose() {
        try {
            // A failure to disable is ignored so that nDispose always runs.
            disable();
        } catch (MSROperationException ex) {
        }
        nDispose();
    }

    native void nDispose();

    /**
     * Clears all pending events and blocks for read from any previous enable.
     */
    public void flush() {
        // On the "nsicom" vendor VM, the flush runs between Noblock.on() and Noblock.off().
        // Elsewhere it is called directly.
        if (System.getProperty("java.vendor").equalsIgnoreCase("nsicom")) {
            Noblock.on();
            nFlush();
            Noblock.off();
        } else {
            nFlush();
        }
    }

    native void nFlush();

    private static native void nSetParams(int trackSelect, int decoderMode, byte format, byte startSentinelBits,
            byte startSentinelAscii, byte endSentinelBits, byte endSentinelAscii, byte trackSeparator)
            throws MSROperationException;

    // native callback
    private static void readNotify(MSRListener listener, MSRReadInfo readInfo) {
        listener.readNotify(readInfo);
    }

    /**
     * Initializes the MSR class and checks its availability.
     */
    private static native void nInit();

    /**
     * Constructs the default instance of the MSR.
     */
    public MSR() {
        try {
            // supported is static, so each construction overwrites it for all instances based on
            // whether nInit links.
            Symbol.initPackage();
            nInit();
            supported = true;
        } catch (UnsatisfiedLinkError err) {
            System.out.println("-- MSR (Mag-stripe) package in not supported on this device\n");
            supported = false;
        }
    }

    /**
     * Constructs an instance of the MSR for the specified device.
     *
     * @param device
     *            Specifies the device name and port of the reader.
     */
    public MSR(MSRDevice device) {
        this();
        // The device and port names go into static fields, so the most recently constructed MSR
        // decides them for all instances.
        deviceName = device.deviceName;
        portName = device.portName;
    }

    public MSRReadInfo readPin(MSRReadInfo info, final MSRListener listener) throws MSRReadException {
        return nRead(info, listener);
    }

    private native MSRReadInfo nRead(MSRReadInfo info, final MSRListener listener) throws MSRReadException;
}
