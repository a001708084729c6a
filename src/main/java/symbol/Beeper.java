package symbol;

/**
 * A beeper notifier.
 */
public class Beeper extends NotifyDevice {
    /** Frequency in Hz. */
    public int frequency;
    public int volume;
    /** Duration in ms. */
    public int duration;

    public Beeper(int deviceId, String deviceName) {
        super(deviceId, deviceName);
    }

    public int getType() {
        return Constants.NOTIFY_DEVICE_BEEPER;
    }

    protected int[] packedParams() {
        return new int[] {frequency, volume, duration};
    }
}
