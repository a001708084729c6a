/*
 * Tests the SI ports of the IO entry point. Each test gets a new IO from the field initializer and
 * disposes it afterwards. It also clears the standin.io.* properties that the ignition, power
 * source and port readings follow, so no value carries over to the next test.
 */
package com.symbol.io;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class IOTest {
  private final IO io = new IO();

  @AfterEach
  void close() {
    io.dispose();
    System.clearProperty("standin.io.ignition");
    System.clearProperty("standin.io.powersource");
    System.clearProperty("standin.io.ports");
  }

  @Test
  void readsTheIgnition() {
    assertFalse(io.si.getIgnitionState());
    System.setProperty("standin.io.ignition", "1");
    assertTrue(io.si.getIgnitionState());
  }

  @Test
  void readsThePowerSource() {
    System.setProperty("standin.io.powersource", "1");
    assertEquals(SI.SIPowerSourceTypeConstants.IO_SI_WALL_ADAPTER_POWER, io.si.getPowerSourceType());
    System.clearProperty("standin.io.powersource");
    // With no power source property set, getPowerSourceType throws instead of returning a default.
    assertThrows(IOFailureException.class, () -> io.si.getPowerSourceType());
  }

  @Test
  void readsEachPortsOwnBit() {
    // 0x41 is binary 0100 0001, so of the eight ports only ports 0 and 6 read 1, which shows each
    // port reads its own bit.
    System.setProperty("standin.io.ports", "0x41");
    assertEquals(8, io.si.siPorts.getCount());
    long[] states = new long[8];
    for (int n = 0; n < 8; n++) {
      states[n] = io.si.siPorts.getPort(n).getPortState();
    }
    assertArrayEquals(new long[] {1, 0, 0, 0, 0, 0, 1, 0}, states);
    // Port 8 is one past the last of the eight ports, so getPort fails with E_IO_INVALIDPARAM.
    IOFailureException e = assertThrows(IOFailureException.class, () -> io.si.siPorts.getPort(8));
    assertEquals(IOFailureException.IOResults.E_IO_INVALIDPARAM, e.getErrorcode());
    assertEquals("Invalid parameter", e.getDescription());
  }

  @Test
  void registersPortNotification() {
    SI.Port door = io.si.siPorts.getPort(SI.SIPortNumberConstants.IO_SI_BAT_DOOR);
    // Registering twice, or unregistering twice, throws and leaves the notification state as it
    // was.
    door.setNotifyReceipt(true);
    assertTrue(door.getNotifyReceipt());
    assertThrows(IOFailureException.class, () -> door.setNotifyReceipt(true));
    assertTrue(door.getNotifyReceipt());
    door.setNotifyReceipt(false);
    assertFalse(door.getNotifyReceipt());
    assertThrows(IOFailureException.class, () -> door.setNotifyReceipt(false));
    assertFalse(door.getNotifyReceipt());
  }
}
