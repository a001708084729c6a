/*
 * Tests ConnMgr, RAS, SMS and TAPI, which read their inputs from standin.* system properties and
 * share one radio state. RAS dial-up and TAPI call events arrive asynchronously as integer states
 * that listeners push into a single queue, drained by statesUntil. After each test the radio is
 * switched back on and every property used is cleared, since controlsTheRadio turns the radio off.
 */
package symbol.WAN;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WANTest {
  /**
   * Unbounded because one dial or call emits several states before a test drains them.
   */
  private final LinkedBlockingQueue<Integer> states = new LinkedBlockingQueue<>();

  @AfterEach
  void reset() {
    new TAPI().setRadioState(true);
    for (String p : new String[] {"ras.entries", "sms.inbox", "tapi.incoming", "tapi.operator", "tapi.imei", "tapi.systemtype", "tapi.signal"}) {
      System.clearProperty("standin." + p);
    }
  }

  /**
   * Collects states in arrival order up to and including the first equal to last, failing after
   * five seconds of silence; s != last unboxes s, so values are compared.
   */
  private List<Integer> statesUntil(int last) throws InterruptedException {
    List<Integer> seen = new ArrayList<>();
    Integer s;
    do {
      s = states.poll(5, TimeUnit.SECONDS);
      assertNotNull(s, "states so far " + seen);
      seen.add(s);
    } while (s != last);
    return seen;
  }

  @Test
  void connectsTheDataLink() {
    assertTrue(ConnMgr.isSupported());
    assertEquals(ConnMgr.CONNMGR_STATUS_CONNECTED, ConnMgr.Connect());
    assertTrue(ConnMgr.isConnected());
    ConnMgr.Disconnect();
    assertFalse(ConnMgr.isConnected());
  }

  @Test
  void dialsUp() throws Exception {
    // Entries are comma-separated and enumerated in that order.
    System.setProperty("standin.ras.entries", "Office,Home");
    RAS ras = new RAS();
    assertArrayEquals(new String[] {"Office", "Home"}, ras.enumerateEntries());
    ras.registerForRASEvents(states::add);
    assertEquals(0, ras.Connect("Home", "user", "pw", "5551234"));
    List<Integer> seen = statesUntil(RAS.RASCONNSTATE.RASCS_Connected);
    // Dialing starts with RASCS_OpenPort and passes RASCS_Authenticated before RASCS_Connected.
    assertEquals(RAS.RASCONNSTATE.RASCS_OpenPort, seen.get(0));
    assertTrue(seen.contains(RAS.RASCONNSTATE.RASCS_Authenticated));
    assertArrayEquals(new String[] {"Home"}, ras.enumConnections());
    assertEquals(0, ras.Disconnect());
    // Hanging up emits only RASCS_Disconnected.
    assertEquals(List.of(RAS.RASCONNSTATE.RASCS_Disconnected), statesUntil(RAS.RASCONNSTATE.RASCS_Disconnected));
    assertEquals(0, ras.enumConnections().length);
    // Cafe is not an entry, so Connect fails and the poll shows it emitted no state.
    assertNotEquals(0, ras.Connect("Cafe", "user", "pw", "5551234"));
    assertNull(states.poll(100, TimeUnit.MILLISECONDS));
  }

  @Test
  void sendsAndReceivesSms() {
    assertTrue(SMS.isSupported());
    assertEquals(0, SMS.Open());
    assertEquals(0, SMS.sendMessage("+15551234567", "hello"));
    // An empty number and one containing a letter are both refused.
    assertNotEquals(0, SMS.sendMessage("", "hello"));
    assertNotEquals(0, SMS.sendMessage("55-12a", "hello"));
    List<String> got = new ArrayList<>();
    SMSListener listener = (number, message) -> got.add(number + "/" + message);
    SMS sms = new SMS();
    sms.registerForSMSEvents(listener);
    // The inbox lists number:message pairs separated by |; each receiveMsg delivers the next
    // unseen pair to registered listeners.
    System.setProperty("standin.sms.inbox", "+1555:hi|+1666:there");
    SMS.receiveMsg();
    SMS.receiveMsg();
    assertEquals(List.of("+1555/hi", "+1666/there"), got);
    System.setProperty("standin.sms.inbox", "+1555:hi|+1666:there|+1777:again");
    // Only the appended third pair is delivered, so the read position is kept across calls and
    // property changes.
    SMS.receiveMsg();
    assertEquals("+1777/again", got.get(2));
    sms.unregisterForSMSEvents(listener);
    SMS.Close();
  }

  @Test
  void makesAnswersAndDropsCalls() throws Exception {
    TAPI tapi = new TAPI();
    assertEquals(0, tapi.Open());
    new TAPI().finalize(); // a short-lived TAPI object is collected
    tapi.registerForTAPIEvents(states::add);
    // The call placed here shows that finalizing the other TAPI object left tapi's open line
    // usable.
    assertEquals(0, tapi.makeCall("5551234"));
    assertEquals(List.of(TAPI.CALLSTATE.LINECALLSTATE_DIALTONE, TAPI.CALLSTATE.LINECALLSTATE_CONNECTED),
        statesUntil(TAPI.CALLSTATE.LINECALLSTATE_CONNECTED));
    assertEquals(0, tapi.dropCall());
    assertEquals(List.of(TAPI.CALLSTATE.LINECALLSTATE_DISCONNECTED, TAPI.CALLSTATE.LINECALLSTATE_IDLE),
        statesUntil(TAPI.CALLSTATE.LINECALLSTATE_IDLE));
    // With no incoming call set, answerCall fails; once tapi.incoming is set, answering emits only
    // CONNECTED.
    assertNotEquals(0, tapi.answerCall());
    System.setProperty("standin.tapi.incoming", "5559876");
    assertEquals(0, tapi.answerCall());
    assertEquals(List.of(TAPI.CALLSTATE.LINECALLSTATE_CONNECTED), statesUntil(TAPI.CALLSTATE.LINECALLSTATE_CONNECTED));
    assertEquals(0, tapi.dropCall());
    tapi.Close();
  }

  @Test
  void controlsTheRadio() {
    TAPI tapi = new TAPI();
    System.setProperty("standin.tapi.operator", "Carrier");
    System.setProperty("standin.tapi.imei", "490154203237518");
    System.setProperty("standin.tapi.systemtype", "1");
    System.setProperty("standin.tapi.signal", "-71");
    assertEquals("Carrier", tapi.getNetworkOperator());
    // The systemtype value 1 is reported as GSM, and the signal string is returned as the int -71.
    assertEquals(TAPI.WANTYPE.GSM, tapi.getSystemType());
    assertEquals(-71, tapi.getSignalStrength());
    Map info = tapi.getGeneralInfo();
    assertEquals("490154203237518", info.get(TAPI.GENERALINFO.RADIO_IMEI));
    // With the radio off, TAPI calls, ConnMgr connections and SMS sends all fail until it is
    // turned back on.
    assertEquals(0, tapi.setRadioState(false));
    assertFalse(tapi.isRadioEnabled());
    assertNotEquals(0, tapi.makeCall("5551234"));
    assertNotEquals(ConnMgr.CONNMGR_STATUS_CONNECTED, ConnMgr.Connect());
    assertNotEquals(0, SMS.sendMessage("5551234", "x"));
    tapi.setRadioState(true);
    assertTrue(tapi.isRadioEnabled());
  }
}
