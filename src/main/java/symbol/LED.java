package symbol;

/**
 * An LED notifier.
 */
public class LED extends NotifyDevice {
    /** On time of a cycle, in ms. */
    public int onDuration;
    /** Off time of a cycle, in ms. */
    public int offDuration;
    /** Number of cycles. */
    public int count;

    public LED(int deviceId, String deviceName) {
        super(deviceId, deviceName);
    }

    public int getType() {
        return Constants.NOTIFY_DEVICE_LED;
    }

    protected int[] packedParams() {
        return new int[] {onDuration, offDuration, count};
    }
}
