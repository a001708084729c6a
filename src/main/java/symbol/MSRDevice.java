package symbol;

public class MSRDevice {
    // MSR parameters
    String friendlyName = "";
    String deviceName = "";
    String portName = "";

    /**
     * Constructor
     *
     * @param devName the name of the device
     * @param pName the port name
     */
    public MSRDevice(String devName, String pName) throws MSROperationException {
        // The friendly name defaults to the empty string. Device and port names are validated by
        // the three-argument constructor.
        this(devName, "", pName);

    }

    /**
     * Constructor
     *
     * @param devName the name of the device
     * @param fName Friendly name
     * @param pName the port name
     */
    MSRDevice(String devName, String fName, String pName) throws MSROperationException {
        // Device name and then port name must each be non-null and non-empty. The first failing
        // check decides the exception message. The friendly name is not checked and may be null.
        if (devName == null) {
            throw new MSROperationException("Device name is null");
        }
        if (devName.equalsIgnoreCase("")) {
            throw new MSROperationException("Device name is empty");
        }
        if (pName == null) {
            throw new MSROperationException("Port name is null");
        }
        if (pName.equalsIgnoreCase("")) {
            throw new MSROperationException("Port name is empty");
        }

        friendlyName = fName;
        deviceName = devName;
        portName = pName;

    }

    /**
     * Retrieves the Friendly Name
     *
     * @return the Friendly Name
     *
     */
    public String getFriendlyName() {
        return friendlyName;
    }

    /**
     * Retrieves the Device Name
     *
     * @return the Device Name
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Retrieves the Port Name
     *
     * @return the Port Name
     *
     */
    public String getPortName() {
        return portName;
    }
}
