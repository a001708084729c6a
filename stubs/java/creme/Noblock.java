package creme;

/**
 * Stand-in for the embedded VM's class creme.Noblock, which switches native calls to
 * non-blocking mode and back. The code calls it only on that VM, so its bodies stay empty.
 */
public class Noblock {
  public static void on() {
  }

  public static void off() {
  }
}
