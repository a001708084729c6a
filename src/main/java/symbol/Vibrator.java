/*
 * Vibrator notifier whose only setting is its duration, packed by packedParams as a one-element
 * int array, with type NOTIFY_DEVICE_VIBRATOR.
 */
package symbol;

/**
 * A vibrator notifier.
 */
public class Vibrator extends NotifyDevice {
    /** Duration in ms. */
    public int duration;

    public Vibrator(int deviceId, String deviceName) {
        super(deviceId, deviceName);
    }

    public int getType() {
        return Constants.NOTIFY_DEVICE_VIBRATOR;
    }

    protected int[] packedParams() {
        return new int[] {duration};
    }
}
