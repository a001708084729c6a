package symbol;

/**
 * This class provides access to the device power functions.
 *
 */
public final class Power {
    // flag to indicate if Power is supported on this device
    private static boolean supported;

    // static initializer
    static {
        try {
            // A link failure is reported to standard output and leaves Power marked as
            // unsupported.
            Symbol.initPackage();
            supported = nInit();
        } catch (UnsatisfiedLinkError err) {
            System.out.println("-- Power package in not supported on this device\n");
            supported = false;
        }
    }

    /**
     * Indicates whether Power is supported on this device.
     *
     * @return boolen indicating if Power is supported
     */
    public static boolean isSupported() {
        return supported;
    }

    /**
     * Gets the current battery percentage (0-100).
     *
     * @return The current battery percentage (0-100).
     *
     */
    public static native int getBatteryPercent();

    /**
     * Gets the current battery level.
     *
     * @return The current battery level.
     *
     */
    public static native int getBatteryLevel();

    /**
     * Gets the smart battery status.
     *
     * @return The smart battery status, or a default status if none is available.
     *
     */
    public static PowerSmartBatteryStatus getSmartBatteryStatus() {
        // Callers never receive null. When native code has no status, a default-constructed status
        // is returned instead.
        PowerSmartBatteryStatus status = nGetSmartBatteryStatus();
        if (status == null) {
            // The default has empty part and serial numbers, and 0 for charge cycles, capacity and
            // health.
            status = new PowerSmartBatteryStatus();
        }
        return status;
    }

    /**
     * Gets the Power devices on the system.
     *
     * @return An array of devices.
     *
     * @see PowerDevice
     */
    public static native PowerDevice[] getDeviceList();

    /**
     * Determines state of a specific Power device.
     *
     * @param device
     *            The device to get state for.
     *
     * @return The state of the device.
     *
     */
    public static int getDeviceState(PowerDevice device) {
        // The device must be non-null. Only its ID is passed to native code.
        return nGetDeviceState(device.getId());
    }

    /**
     * Sets the state of a specific Power device.
     *
     * @param device
     *            The Power device to set.
     *
     * @param state
     *            The new state for the device.
     *
     * @throws PowerException
     *             if an unknown error occurs, or if the power state is invalid.
     *
     */
    public static void setDeviceState(PowerDevice device, int state) throws PowerException {

        nSetDeviceState(device.getId(), state);
    }

    // NATIVE FUNCTIONS IMPLEMENTED IN THIS CLASS
    private static native int nGetDeviceState(int deviceId);

    private static native void nSetDeviceState(int deviceId, int state) throws PowerException;

    private static native PowerSmartBatteryStatus nGetSmartBatteryStatus();

    private static native boolean nInit();

    private Power() {
    }
}
