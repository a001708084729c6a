package symbol;

import creme.Noblock;

/**
 * This class provides methods for accessing device keyboard and keypad
 * functions.
 *
 */
public final class Keyboard extends SymbolBase {
    // Modifier and State Constants
    public static final int UNSHIFTED = 0x0001;
    /**
     * Each modifier is a distinct single bit, and 0x0010 is skipped, so a combined value can be
     * tested bit by bit with &.
     */
    public static final int SHIFTED = 0x0002;
    public static final int CONTROL = 0x0004;
    public static final int ALT = 0x0008;
    public static final int NUMLOCK = 0x0020;
    public static final int CAPSLOCK = 0x0040;
    public static final int FUNCTION = 0x0080;

    // flag to indicate if Keyboard is supported on this device
    private static boolean supported;

    // static initializer
    static {
        try {
            // nInit's result decides support. A link failure is reported once to standard output
            // and recorded as unsupported.
            supported = nInit();
        } catch (UnsatisfiedLinkError err) {
            System.out.println("-- Keyboard package in not supported on this device\n");
            supported = false;
        }
    }

    /**
     * Indicates whether Keyboard is supported on this device.
     *
     * @return boolean indicating if Keyboard is supported
     */
    public static boolean isSupported() {
        return supported;
    }

    public static KeyboardListenerID registerKeyStateNotification(KeyboardListener listener)
            throws KeyboardException {
        KeyboardListenerID id = null;
        // On a VM whose java.vendor is "nsicom", the native call is bracketed by Noblock.on() and
        // Noblock.off(). On any other VM it is called directly.
        if (System.getProperty("java.vendor").equalsIgnoreCase("nsicom")) {
            Noblock.on();
            id = nRegisterKeyStateNotification(listener);
            Noblock.off();
        } else {
            id = nRegisterKeyStateNotification(listener);
        }
        return id;
    }

    /**
     * Mirrors registerKeyStateNotification, with the same vendor-specific Noblock bracketing
     * around the native call.
     */
    public static void UnregisterKeyStateNotification(KeyboardListenerID id) throws KeyboardException {
        if (System.getProperty("java.vendor").equalsIgnoreCase("nsicom")) {
            Noblock.on();
            nUnregisterKeyStateNotification(id);
            Noblock.off();
        } else {
            nUnregisterKeyStateNotification(id);
        }
    }

    /**
     * Registers a key adapter to which key reports are injected.
     *
     * @param keyAdapterID
     *            The ID of registered adapter to which to inject key reports.
     */
    public static native void registerKeyAdapterNotification(int keyAdapterID);

    /**
     * Unregisters the key adapter for key report injection.
     */
    public static native void unRegisterKeyAdapterNotification();

    /**
     * Retrieves the Alpha mode.
     *
     * @return true if the alpha mode is enabled otherwise false.
     *
     */
    public static native boolean getAlphaMode();

    /**
     * Sets the Alpha mode.
     *
     * @param modeOn
     *            the flag which enables/disables the Alpha mode
     *
     * @exception KeyboardException
     *                if an unexpected error occurs
     */
    public static native void setAlphaMode(boolean modeOn) throws KeyboardException;

    /**
     * Sets the current state of the specified keyboard key. This method overrides
     * the keyboard default and current state and simulates using the specified key.
     *
     * @param key
     *            The Keyboard ID of the key to set the state of.
     * @param modifier
     *            The modifier that will be used with the key setting. The following
     *            modifiers can be used:<br>
     *            NUMLOCK<br>
     *            CAPSLOCK<br>
     *            SHIFTED<br>
     *            CONTROL<br>
     *            ALT
     * @param pressed
     *            Key up == false, Key down == true
     * @exception KeyboardException
     *                if an unexpected error occurs
     */
    public static native void setKeyState(int key, int modifier, boolean pressed) throws KeyboardException;

    /**
     * Sets a key mapping table for the keyboard.
     *
     * @param mappingTable
     *            File that contains raw key maps
     * @param acceleration
     *            acceleration flag passed to the driver
     * @exception KeyboardException
     *                if an unexpected error occurs
     */
    public static native void setMappingTable(String mappingTable, boolean acceleration) throws KeyboardException;

    // native callback
    static private void nofityListener(KeyboardListenerID listenerInfo, int modifiers, int keyId) {
        // Called from native code. It forwards to the listener stored in the ID, so listenerInfo
        // and its listener must be non-null.
        listenerInfo.listener.keyStateNotify(listenerInfo, modifiers, keyId);
    }

    // native callback for key notifications
    static private void keyNotifyListener(KeyboardListenerID listenerInfo, int keyStatus, int key) {
        // Same forwarding as nofityListener, passing the key status in the modifiers position.
        listenerInfo.listener.keyStateNotify(listenerInfo, keyStatus, key);
    }

    // NATIVE FUNCTIONS IMPLEMENTED IN THIS CLASS
    private static native boolean nInit();

    private Keyboard() {
    }

    /**
     * Registers a listener for key state notifications.
     *
     * @param listener
     *            The listener to be notified of key state changes.
     * @return The ID of the registered listener.
     * @exception KeyboardException
     *                if an unexpected error occurs
     */
    public static native KeyboardListenerID nRegisterKeyStateNotification(KeyboardListener listener)
            throws KeyboardException;

    /**
     * Unregisters a key state notification listener.
     *
     * @param id
     *            The ID of the listener to unregister.
     *
     * @exception KeyboardException
     *                if an unexpected error occurs
     */
    public static native void nUnregisterKeyStateNotification(KeyboardListenerID id) throws KeyboardException;

}
