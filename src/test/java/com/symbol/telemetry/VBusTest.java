/*
 * Tests the VBus wrapper opened in non-stream mode. Parameters are added to the enabled list, and
 * their values follow standin.vbus.<id> system properties. Results come back either as VBusResults
 * codes or as TelemetryException error codes. After each test the bus is disabled and the
 * properties are cleared. The tests cover enable and disable, communication state, the enabled and
 * supported parameter lists, change events, value and stream reads, bus settings and versions.
 */
package com.symbol.telemetry;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class VBusTest {
  private static final int OK = VBus.VBusResults.VBUS_SUCCESS;
  private final VBus vbus = new VBus(VBus.VBusOpenSetting.VBUS_OPEN_NONSTREAM);

  @AfterEach
  void close() {
    vbus.disable();
    // String concatenation prints an int in decimal, so 0x5400 becomes the property name
    // "standin.vbus.21504". These four IDs are the ones the tests set.
    for (int id : new int[] {0x5400, 0xBE00, 0xA800, 0x6E00}) {
      System.clearProperty("standin.vbus." + id);
    }
  }

  /**
   * Builds an EParamInfo that carries only the ID. The other fields keep their defaults, so
   * notifyReceipt is false unless a test sets it.
   */
  private static EParamInfo param(int id) {
    EParamInfo e = new EParamInfo();
    e.paramID = id;
    return e;
  }

  /**
   * Runs r, requires it to throw TelemetryException and returns the exception's error code.
   */
  private static int code(Runnable r) {
    return assertThrows(TelemetryException.class, r::run).getErrorcode();
  }

  @Test
  void opensAndCloses() {
    // A new VBus starts disabled, and both enable and disable return VBUS_SUCCESS.
    assertFalse(vbus.isEnabled());
    assertEquals(OK, vbus.enable());
    assertTrue(vbus.isEnabled());
    assertEquals(OK, vbus.disable());
    assertFalse(vbus.isEnabled());
  }

  @Test
  void startsCommunication() {
    assertEquals(VBus.VBusCommStateConstants.SHUTDOWN, vbus.vbusMgr.getCommState());
    assertEquals(OK, vbus.vbusMgr.setCommState(true));
    assertEquals(VBus.VBusCommStateConstants.STARTED, vbus.vbusMgr.getCommState());
  }

  @Test
  void enablesParameters() {
    EParamInfo speed = param(0x5400);
    assertEquals(OK, vbus.enabledParams.add(speed));
    assertEquals(OK, vbus.enabledParams.add(param(0xBE00)));
    // A new EParamInfo with an ID already in the list is rejected as a duplicate, so duplicates
    // are found by ID. ID 0 is rejected as invalid. Neither rejection changes the length of 2.
    assertEquals(VBus.VBusResults.VBUSERR_DUPLICATE_PARAM_SPECIFIED, vbus.enabledParams.add(param(0x5400)));
    assertEquals(VBus.VBusResults.VBUSERR_INVALID_PARAM_ID_SPECIFIED, vbus.enabledParams.add(param(0)));
    assertEquals(2, vbus.enabledParams.getLength());
    // getParam returns the very object that was added.
    assertSame(speed, vbus.enabledParams.getParam(0));
    assertEquals(OK, vbus.enabledParams.remove(speed));
    assertEquals(1, vbus.enabledParams.getLength());
    assertEquals(OK, vbus.enabledParams.add(speed));
    assertEquals(OK, vbus.enabledParams.removeAll());
    assertEquals(0, vbus.enabledParams.getLength());
    // Unlike add and remove, which return codes, getParam throws when the index is out of range;
    // after removeAll even index 0 is out of range.
    TelemetryException e = assertThrows(TelemetryException.class, () -> vbus.enabledParams.getParam(0));
    assertEquals(VBus.VBusResults.VBUSERR_INDEX_OUT_OF_THE_RANGE, e.getErrorcode());
    assertEquals("Index out of range", e.getDescription());
  }

  @Test
  void notifiesChangedParameters() throws Exception {
    BlockingQueue<EParamEvent> events = new ArrayBlockingQueue<>(8);
    EParamListener listener = events::add;
    vbus.addVbusListener(listener);
    EParamInfo rpm = param(0xBE00);
    // notifyReceipt is set on rpm so that a change in its property raises an event for the
    // listener.
    rpm.notifyReceipt = true;
    assertEquals(OK, vbus.enabledParams.add(rpm));
    System.setProperty("standin.vbus." + 0xBE00, "1500");
    EParamEvent event = events.poll(5, TimeUnit.SECONDS);
    assertNotNull(event);
    // The event hands back the same EParamInfo that was added.
    assertSame(rpm, event.getEParamInfo());
    vbus.removeVbusListener(listener);
    // The short sleep lets an event already on its way arrive before the queue is cleared, so the
    // final null poll only sees events that come after the listener was removed.
    Thread.sleep(50);
    events.clear();
    System.setProperty("standin.vbus." + 0xBE00, "1600");
    assertNull(events.poll(200, TimeUnit.MILLISECONDS));
  }

  @Test
  void aReopenedBusKeepsItsParametersAndEvents() throws Exception {
    BlockingQueue<EParamEvent> events = new ArrayBlockingQueue<>(8);
    vbus.addVbusListener(events::add);
    EParamInfo speed = param(0x5400);
    EParamInfo volts = param(0xA800);
    speed.notifyReceipt = true;
    volts.notifyReceipt = true;
    assertEquals(OK, vbus.enabledParams.add(speed));
    assertEquals(OK, vbus.enabledParams.add(volts));
    // Disabling and re-enabling keeps both enabled parameters and their notification setting.
    assertEquals(OK, vbus.disable());
    assertEquals(OK, vbus.enable());
    assertEquals(2, vbus.enabledParams.getLength());
    System.setProperty("standin.vbus." + 0x5400, "50");
    System.setProperty("standin.vbus." + 0xA800, "12.5");
    // readWait returns the value as text exactly as the property holds it, so "12.5" is not
    // reformatted.
    assertEquals("50", vbus.enabledParams.readWait(speed, 100).strValue);
    assertEquals("12.5", vbus.enabledParams.readWait(volts, 100).strValue);
    // Each of the two parameters raises one event: two events with different EParamInfo objects,
    // and then none within 200 ms.
    EParamEvent first = events.poll(5, TimeUnit.SECONDS);
    EParamEvent second = events.poll(5, TimeUnit.SECONDS);
    assertNotNull(second);
    assertNotSame(first.getEParamInfo(), second.getEParamInfo());
    assertNull(events.poll(200, TimeUnit.MILLISECONDS));
    assertEquals(OK, vbus.enabledParams.remove(volts));
    assertEquals(1, vbus.enabledParams.getLength());
    assertEquals(OK, vbus.enabledParams.removeAll());
    assertEquals(0, vbus.enabledParams.getLength());
  }

  @Test
  void readsValues() {
    EParamInfo volts = param(0xA800);
    // With no property set there is no value yet, and readQuery throws VBUSERR_RESULT_EMPTY.
    assertEquals(VBus.VBusResults.VBUSERR_RESULT_EMPTY, code(() -> vbus.enabledParams.readQuery(volts)));
    System.setProperty("standin.vbus." + 0xA800, "13.5");
    Value v = vbus.enabledParams.readQuery(volts);
    assertEquals("13.5", v.strValue);
    assertEquals(0xA800, v.paramID);
    assertEquals(VBusTParamUOMConstants.VOLT_UOM, v.UOM);
    // The raw bytes are little-endian: 270 is 0x010E, sent as 0x0E and then 0x01.
    assertArrayEquals(new byte[] {0x0E, 0x01}, v.rawValue); // 13.5 / 0.05 = 270
    assertTrue(v.updateTime.highDateTime > 0);
    // One change of the property raises updateCount by one. A fresh EParamInfo with the same ID
    // reads the same value, so values are held per ID, not per object.
    int count = v.updateCount;
    System.setProperty("standin.vbus." + 0xA800, "14");
    assertEquals(count + 1, vbus.enabledParams.readWait(volts, 100).updateCount);
    assertEquals("14", vbus.enabledParams.readWait(param(0xA800), 100).strValue);
    // 0x6E00 has no property set, so readWait gives up after its wait time and throws
    // VBUSERR_RESULT_EMPTY.
    assertEquals(VBus.VBusResults.VBUSERR_RESULT_EMPTY,
        code(() -> vbus.enabledParams.readWait(param(0x6E00), 20)));
    assertEquals(VBus.VBusResults.VBUSERR_INVALID_PARAM_ID_SPECIFIED, code(() -> vbus.enabledParams.readQuery(param(0))));
  }

  @Test
  void readsTheStream() {
    System.setProperty("standin.vbus." + 0x5400, "88");
    // readStream is only supported on a bus opened with VBUS_OPEN_STREAM. The stream bus is
    // disabled in finally because close() only disables the main one.
    assertEquals(VBus.VBusResults.VBUSERR_NOTSUPPORTED, code(() -> vbus.enabledParams.readStream()));
    VBus stream = new VBus(VBus.VBusOpenSetting.VBUS_OPEN_STREAM);
    try {
      Value v = stream.enabledParams.readStream();
      assertEquals(0x5400, v.paramID);
      assertEquals("88", v.strValue);
    } finally {
      stream.disable();
    }
  }

  @Test
  void listsSupportedParameters() {
    // The supported list holds four built-in parameters. refresh keeps the count at four, and
    // index 4 is past the end.
    assertEquals(4, vbus.supportedParams.getLength());
    SParamInfo speed = vbus.supportedParams.getParam(0);
    assertEquals(0x5400, speed.paramID);
    // The J1587 bit gain of 0.5 is the divisor behind the J1587 raw value that keepsBusSettings
    // checks.
    assertEquals(84, speed.j1587Map.getPID());
    assertEquals(65265, speed.j1939Map.getPGN());
    assertEquals(0.5, speed.j1587Map.getProperties().getBitGain());
    assertFalse(speed.isCustomAdded());
    vbus.supportedParams.refresh();
    assertEquals(4, vbus.supportedParams.getLength());
    assertEquals(VBus.VBusResults.VBUSERR_INDEX_OUT_OF_THE_RANGE, code(() -> vbus.supportedParams.getParam(4)));
  }

  @Test
  void addsCustomParameters() {
    TParamProperties props = new TParamProperties(2, 0, 2, 16, 0, 0, 1, 0, 100);
    SParamInfo custom = new SParamInfo(new J1587_TParam_Map(128, 250, 100, props),
        new J1939_TParam_Map(65280, 0, 100, props));
    // add gives the custom parameter a negative ID and marks it as custom added. removeAll drops
    // only custom entries, so the count returns to 4, and a built-in entry cannot be removed
    // (VBUSERR_NOTSUPPORTED).
    assertEquals(OK, vbus.supportedParams.add(custom));
    assertTrue(custom.paramID < 0);
    assertTrue(custom.isCustomAdded());
    assertEquals(5, vbus.supportedParams.getLength());
    vbus.supportedParams.refresh();
    assertEquals(OK, vbus.supportedParams.remove(custom));
    assertEquals(4, vbus.supportedParams.getLength());
    assertEquals(OK, vbus.supportedParams.add(custom));
    assertEquals(OK, vbus.supportedParams.removeAll());
    assertEquals(4, vbus.supportedParams.getLength());
    assertEquals(VBus.VBusResults.VBUSERR_NOTSUPPORTED, vbus.supportedParams.remove(vbus.supportedParams.getParam(0)));
  }

  @Test
  void keepsBusSettings() {
    // J1939 is the active protocol at start. Choosing J1708 detection switches it to J1587, and
    // raw values are then encoded for the active protocol.
    assertEquals(VBus.VBusProtocolIDConstants.VBUS_J1939_PROTOCOL_ID, vbus.vbusMgr.getActiveProtocolID());
    System.setProperty("standin.vbus." + 0x5400, "88");
    vbus.vbusMgr.setVbusDetectionMethod(VBus.VBusDetectMethodConstants.VBUS_DETECT_J1708);
    assertEquals(VBus.VBusDetectMethodConstants.VBUS_DETECT_J1708, vbus.vbusMgr.getVbusDetectionMethod());
    assertEquals(VBus.VBusProtocolIDConstants.VBUS_J1587_PROTOCOL_ID, vbus.vbusMgr.getActiveProtocolID());
    Value j1587 = vbus.enabledParams.readQuery(param(0x5400));
    assertEquals(VBus.VBusProtocolIDConstants.VBUS_J1587_PROTOCOL_ID, j1587.protocolID);
    assertArrayEquals(new byte[] {(byte) 0xB0}, j1587.rawValue); // 88 / 0.5
    vbus.vbusMgr.setVbusDetectionMethod(VBus.VBusDetectMethodConstants.VBUS_DETECT_J1939);
    assertEquals(VBus.VBusProtocolIDConstants.VBUS_J1939_PROTOCOL_ID, vbus.vbusMgr.getActiveProtocolID());
    Value j1939 = vbus.enabledParams.readQuery(param(0x5400));
    assertEquals(VBus.VBusProtocolIDConstants.VBUS_J1939_PROTOCOL_ID, j1939.protocolID);
    // J1939 raw bytes are little-endian too: 22528 is 0x5800, sent as 0x00 and then 0x58.
    assertArrayEquals(new byte[] {0x00, 0x58}, j1939.rawValue); // 88 * 256
    vbus.vbusMgr.setVbusDetectionMethod(VBus.VBusDetectMethodConstants.VBUS_DETECT_AUTO);
    vbus.vbusMgr.setVbusStartupCommTiming(VBus.VBusStartConnectionTimingConstants.CONNECTION_ON_APPLICATION_CALL);
    assertEquals(VBus.VBusStartConnectionTimingConstants.CONNECTION_ON_APPLICATION_CALL,
        vbus.vbusMgr.getVbusStartupCommTiming());
    // Detection method 9 is not one of the constants and is rejected with
    // VBUSERR_INVALID_PARAMETER.
    assertEquals(VBus.VBusResults.VBUSERR_INVALID_PARAMETER, code(() -> vbus.vbusMgr.setVbusDetectionMethod(9)));
  }

  @Test
  void readsVersions() {
    assertEquals("1.2", vbus.vbusMgr.version.getCAPIVersion());
    assertEquals("2.5", vbus.vbusMgr.version.getDriverVersion());
  }
}
