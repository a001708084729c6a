package symbol;

/**
 * Receives key state changes.
 */
public interface KeyboardListener {
  void keyStateNotify(KeyboardListenerID id, int modifiers, int key);
}
