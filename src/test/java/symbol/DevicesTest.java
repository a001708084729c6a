/*
 * Exercises the keyboard, wedge, keypad backlight, battery, power device and notifier classes
 * through their static and instance APIs, checking what each getter reads back after a set and
 * which exceptions bad input raises. Key events reach the shared keys list through the listener
 * that listen registers, so a test must unregister it before counting entries. Battery readings
 * are driven by standin.power.* system properties, which the test sets before each call and clears
 * or changes afterwards.
 */
package symbol;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DevicesTest {
  /**
   * Each entry is {listener id, modifiers, key} in delivery order; JUnit creates a new instance
   * for each test method by default, so every test starts with an empty list.
   */
  private final List<int[]> keys = new ArrayList<>();

  private KeyboardListenerID listen() throws KeyboardException {
    return Keyboard.registerKeyStateNotification((id, modifiers, key) -> keys.add(new int[] {id.getId(), modifiers, key}));
  }

  @Test
  void notifiesKeyStateListeners() throws Exception {
    assertTrue(Keyboard.isSupported());
    KeyboardListenerID id = listen();
    Keyboard.setKeyState('A', Keyboard.SHIFTED, true);
    assertEquals(1, keys.size());
    assertArrayEquals(new int[] {id.getId(), Keyboard.SHIFTED, 'A'}, keys.get(0));
    // Once the listener is unregistered, the 'B' key state must add nothing, so the size stays 1.
    // Unregistering the same id a second time is expected to throw.
    Keyboard.UnregisterKeyStateNotification(id);
    Keyboard.setKeyState('B', Keyboard.UNSHIFTED, true);
    assertEquals(1, keys.size());
    assertThrows(KeyboardException.class, () -> Keyboard.UnregisterKeyStateNotification(id));
    // The adapter calls are only checked to complete without throwing.
    Keyboard.registerKeyAdapterNotification(3);
    Keyboard.unRegisterKeyAdapterNotification();
  }

  @Test
  void keepsAlphaMode() throws Exception {
    Keyboard.setAlphaMode(true);
    assertTrue(Keyboard.getAlphaMode());
    Keyboard.setAlphaMode(false);
    assertFalse(Keyboard.getAlphaMode());
  }

  @Test
  void loadsAMappingTable(@TempDir File dir) throws Exception {
    File table = new File(dir, "keys.map");
    table.createNewFile();
    Keyboard.setMappingTable(table.getPath(), true);
    assertThrows(KeyboardException.class, () -> Keyboard.setMappingTable(new File(dir, "none").getPath(), false));
  }

  @Test
  void wedgeSendsTextAsKeys() throws Exception {
    KeyboardListenerID id = listen();
    // "Hi" is expected to return 0 and raise two key events, 'H' with SHIFTED and 'i' with
    // UNSHIFTED. The listener is unregistered before the size check so that later events cannot be
    // counted.
    assertEquals(0, new Wedge().SendAsKeyboard("Hi"));
    Keyboard.UnregisterKeyStateNotification(id);
    assertEquals(2, keys.size());
    assertArrayEquals(new int[] {id.getId(), Keyboard.SHIFTED, 'H'}, keys.get(0));
    assertArrayEquals(new int[] {id.getId(), Keyboard.UNSHIFTED, 'i'}, keys.get(1));
    // Empty and null text are both rejected, and the empty case carries the message "Incorrect
    // Parameter".
    Exception e = assertThrows(Exception.class, () -> new Wedge().SendAsKeyboard(""));
    assertEquals("Incorrect Parameter", e.getMessage());
    assertThrows(Exception.class, () -> new Wedge().SendAsKeyboard(null));
  }

  @Test
  void keepsKeypadBacklight() throws Exception {
    assertTrue(KeyLight.isSupported());
    KeyLightInfo info = new KeyLightInfo();
    info.state = Constants.KEYLITE_STATE_TIMEOUT;
    info.timeout = 15;
    KeyLight.setKeyLightInfo(info);
    KeyLightInfo back = KeyLight.getKeyLightInfo();
    assertEquals(Constants.KEYLITE_STATE_TIMEOUT, back.state);
    assertEquals(15, back.timeout);
    // A negative timeout and a state of 9 are each rejected. The timeout is set back to 1 before
    // the state check so that only the state is out of range.
    info.timeout = -1;
    assertThrows(KeyLightException.class, () -> KeyLight.setKeyLightInfo(info));
    info.timeout = 1;
    info.state = 9;
    assertThrows(KeyLightException.class, () -> KeyLight.setKeyLightInfo(info));
  }

  @Test
  void readsTheBattery() {
    assertTrue(Power.isSupported());
    // A reading of 20 percent is expected to map to BATTERY_LOW and 80 to BATTERY_HIGH. With the
    // property cleared, the level is BATTERY_UNKNOWN.
    System.setProperty("standin.power.percent", "20");
    assertEquals(20, Power.getBatteryPercent());
    assertEquals(Constants.BATTERY_LOW, Power.getBatteryLevel());
    System.setProperty("standin.power.percent", "80");
    assertEquals(Constants.BATTERY_HIGH, Power.getBatteryLevel());
    System.clearProperty("standin.power.percent");
    assertEquals(Constants.BATTERY_UNKNOWN, Power.getBatteryLevel());

    // With no partnumber property set, the part number is expected to be empty rather than null.
    assertEquals("", Power.getSmartBatteryStatus().partNumber);
    System.setProperty("standin.power.partnumber", "BTRY-1");
    System.setProperty("standin.power.serial", "S42");
    System.setProperty("standin.power.cycles", "12");
    System.setProperty("standin.power.health", "95");
    System.setProperty("standin.power.manufactured", "2024-03-05");
    // The part number property is cleared before the asserts, yet the status still reports BTRY-1,
    // so the fields hold what was read at the time of the call.
    PowerSmartBatteryStatus status = Power.getSmartBatteryStatus();
    System.clearProperty("standin.power.partnumber");
    assertEquals("BTRY-1", status.partNumber);
    assertEquals("S42", status.serialNumber);
    assertEquals(12, status.chargeCycles);
    assertEquals(95, status.stateOfHealth);
    // The date is read in UTC, so the year and month checks do not shift with the local time zone.
    Calendar made = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    made.setTime(status.manufacturedDate);
    assertEquals(2024, made.get(Calendar.YEAR));
    assertEquals(Calendar.MARCH, made.get(Calendar.MONTH));
  }

  @Test
  void setsPowerDeviceStates() throws Exception {
    // The device at index 1 of the list is used. State 7 and the unknown device number 9 are each
    // expected to raise PowerException.
    PowerDevice device = Power.getDeviceList()[1];
    Power.setDeviceState(device, Constants.POWER_DEVICE_OFF);
    assertEquals(Constants.POWER_DEVICE_OFF, Power.getDeviceState(device));
    assertThrows(PowerException.class, () -> Power.setDeviceState(device, 7));
    assertThrows(PowerException.class, () -> Power.setDeviceState(new PowerDevice(9), 1));
  }

  @Test
  void setsNotifierStates() throws Exception {
    // The LED gets on and off durations and a count of 3 before cycling. A negative vibrator
    // duration, a negative LED count and a vibrator with index 8 each make setState throw.
    LED led = new LED(1, "LED");
    led.onDuration = 100;
    led.offDuration = 100;
    led.count = 3;
    led.setState(Constants.NOTIFY_STATE_CYCLE);
    assertEquals(Constants.NOTIFY_STATE_CYCLE, led.getState());
    Beeper beeper = new Beeper(2, "Beeper");
    beeper.frequency = 2000;
    beeper.setState(Constants.NOTIFY_STATE_ON);
    assertEquals(Constants.NOTIFY_STATE_ON, beeper.getState());
    Vibrator vibrator = new Vibrator(3, "Vibrator");
    vibrator.duration = -1;
    assertThrows(NotifyDeviceException.class, () -> vibrator.setState(Constants.NOTIFY_STATE_ON));
    led.count = -1;
    assertThrows(NotifyDeviceException.class, () -> led.setState(Constants.NOTIFY_STATE_ON));
    assertThrows(NotifyDeviceException.class, () -> new Vibrator(8, "none").setState(Constants.NOTIFY_STATE_ON));
  }
}
