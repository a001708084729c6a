/*
 * Holds a keyboard listener with a numeric id; the private constructor numbers each instance from
 * a shared static counter, starting at 1.
 */
package symbol;

public final class KeyboardListenerID {
    private int id;

    protected KeyboardListener listener;

    public int getId() {
        return id;
    }

    private KeyboardListenerID(KeyboardListener aListener) {
        listener = aListener;
        id = ++idCount; // ids start at 1
    }

    private static int idCount = 0;

    @SuppressWarnings("unused")
    private int pData;
}
