package symbol;

/**
 * This class provides access to the keypad LED backlight. The backlight can be
 * enabled or disabled.
 *
 */
public class KeyLight extends SymbolBase {
    // flag to indicate if KeyLight is supported on this device
    private static boolean supported;

    // static initializer
    static {
        // A missing native library is turned into supported == false instead of failing class
        // loading. The native methods would still throw if called.
        try {
            supported = nInit();
        } catch (UnsatisfiedLinkError err) {
            System.out.println("-- Keylight package in not supported on this device\n");
            supported = false;
        }
    }

    /**
     * Indicates whether KeyLight is supported on this device.
     *
     * @return boolean indicating if KeyLight is supported
     */
    public static boolean isSupported() {
        return supported;
    }

    /**
     * Gets keypad LED backlight information. (see KeyLightInfo)
     *
     * @return Backlight information.
     */
    public static native KeyLightInfo getKeyLightInfo();

    /**
     * Sets keypad LED backlight information. (see KeyLightInfo)
     *
     * @param keylightInfo
     *            The new backlight information.
     * @exception KeyLightException
     *                if unexpected error occurs or if any of the parameters are
     *                invalid
     */
    public static void setKeyLightInfo(KeyLightInfo keylightInfo) throws KeyLightException {

        // A null keylightInfo fails here with NullPointerException. Both state and timeout must be
        // 0 or greater, and 0 is accepted.
        if (keylightInfo.state < 0) {
            throw new KeyLightException("state is invalid");
        }
        if (keylightInfo.timeout < 0) {
            throw new KeyLightException("timeout is invalid");
        }

        nSetKeyLightInfo(keylightInfo.state, keylightInfo.timeout);
    }

    private KeyLight() {
    }

    private static native void nSetKeyLightInfo(int state, int timeout) throws KeyLightException;

    private static native boolean nInit();
}
