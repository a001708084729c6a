package symbol;

/**
 * Base class for services that notify state change. e.g. Vibrator.
 *
 */
public abstract class NotifyDevice extends SymbolBase {
    protected int deviceId;
    protected String deviceName;

    /**
     * Gets the ID of the notication device.
     *
     * @return The device ID.
     */
    public int getID() {
        return deviceId;
    }

    /**
     * Gets the type of notification this is: Vibra etc.
     *
     * @return The notification type.
     */
    public abstract int getType();

    /**
     * Gets the name of the notifier.
     *
     * @return The name of the notifier.
     */
    public String getName() {
        // A copy of the name is returned, so deviceName must not be null.
        return new String(deviceName);
    }

    /**
     * Gets the state of the notifier.
     *
     * @return The notification state of the notifier.
     */
    public int getState() {
        return nGetState(deviceId);
    }

    /**
     * Sets the state of the notifier.
     *
     * @param state
     *            The new state of the notifier.
     * @throws NotifyDeviceException
     *             if an unexpected error occurs or a parameter is negative
     *
     */
    public void setState(int state) throws NotifyDeviceException {
        // validate the packed parameters for this device type
        int[] params = packedParams();
        // The packed array is checked by device type. Type 1 checks on/off durations and count,
        // type 2 checks frequency, volume and duration, and type 3 checks duration. Any other type
        // passes unchecked. Zero is accepted everywhere.
        switch (getType()) {
        case Constants.NOTIFY_DEVICE_LED:
            if (params[0] < 0) {
                throw new NotifyDeviceException("onDuration is invalid");
            }
            if (params[1] < 0) {
                throw new NotifyDeviceException("offDuration is invalid");
            }
            if (params[2] < 0) {
                throw new NotifyDeviceException("count is invalid");
            }
            break;
        case Constants.NOTIFY_DEVICE_BEEPER:
            if (params[0] < 0) {
                throw new NotifyDeviceException("frequency is invalid");
            }
            if (params[1] < 0) {
                throw new NotifyDeviceException("volume is invalid");
            }
            if (params[2] < 0) {
                throw new NotifyDeviceException("duration is invalid");
            }
            break;
        case Constants.NOTIFY_DEVICE_VIBRATOR:
            if (params[0] < 0) {
                throw new NotifyDeviceException("duration is invalid");
            }
        }
        // packedParams() is called again here, and this second array is the one sent to native
        // code.
        nSetState(deviceId, state, packedParams());
    }

    protected NotifyDevice(int deviceId, String deviceName) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
    }

    protected abstract int[] packedParams();

    protected native int nGetState(int deviceId);

    protected native void nSetState(int deviceId, int state, int[] params) throws NotifyDeviceException;
}
