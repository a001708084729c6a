package symbol;

/**
 * Keypad backlight settings.
 */
public class KeyLightInfo {
  /** Constants.KEYLITE_STATE_*. */
  public int state;
  /** Timeout in seconds. */
  public int timeout;
}
