/*
 * Exercises RFIDReader's Actions, Parameters, Version and Capabilities members against a tag field
 * listed in the standin.rfid.tags property. open sets three tag IDs, clears the trigger property,
 * creates a reader and enables it. close cancels any read, reboots, disables and disposes, so
 * reads and settings from one test do not reach the next. A read delivers an ActionEvent to the
 * listeners that feed events, and getNextReaderData then returns the tag list; inventory and read
 * wrap that sequence. Masks set through Parameters.setTagMask restrict which tags later reads,
 * programs, erases and locks act on, until removeTagMask drops them.
 */
package symbol;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RFIDReaderTest {
  private RFIDReader reader;
  /**
   * Listeners add events from whichever thread delivers them. Tests clear the queue before a read
   * so an older event is not taken as its answer.
   */
  private final LinkedBlockingQueue<ActionEvent> events = new LinkedBlockingQueue<>();

  @BeforeEach
  void open() throws Exception {
    System.setProperty("standin.rfid.tags", "E2-00-1F,E2-00-2A,30-11-05");
    System.clearProperty("standin.rfid.trigger");
    reader = new RFIDReader();
    reader.Actions.enable();
  }

  @AfterEach
  void close() throws Exception {
    reader.Actions.cancelRead();
    // The reboot restores default parameters, as rebootRestoresDefaults checks.
    reader.Actions.reboot();
    reader.Actions.disable();
    reader.Actions.dispose();
  }

  private ActionEvent next() throws InterruptedException {
    ActionEvent e = events.poll(5, TimeUnit.SECONDS);
    assertNotNull(e, "no event");
    return e;
  }

  /**
   * Makes one non-continuous read, waits for its event and collects the IDs of the first
   * dwTotalTags entries, in list order.
   */
  private List<String> inventory() throws Exception {
    events.clear();
    reader.Actions.readTag(false);
    next();
    RFIDTagList list = reader.Actions.getNextReaderData();
    List<String> ids = new ArrayList<>();
    for (int i = 0; i < list.dwTotalTags; i++) {
      ids.add(list.Tags[i].tagID);
    }
    return ids;
  }

  /**
   * Runs op expecting an RFIDException and returns its errorcode. The local Executable lets
   * lambdas throw checked exceptions, and op::run adapts it to JUnit's own Executable.
   */
  private static int status(Executable op) {
    return assertThrows(RFIDException.class, op::run).errorcode;
  }

  private interface Executable {
    void run() throws Exception;
  }

  @Test
  void opensAndReportsVersions() throws Exception {
    assertEquals("RFID API 1.0.4", reader.Version.getAPIVersion());
    assertEquals("FW 2.3.1", reader.Version.getFirmwareVersion());
    assertEquals("0415", reader.Version.getFirmwareMfgDateCode());
    assertEquals("SN-RFID-0001", reader.Version.getFirmwareSerialInfo());
  }

  @Test
  void switchesTheEngineAndReleases() throws Throwable {
    reader.Actions.disable();
    // While disabled, a read fails with RFID_PORT_NOT_OPEN. Calling Capabilities.dispose twice and
    // then finalize is expected not to throw.
    assertEquals(RFIDDefs.RFID_PORT_NOT_OPEN, status(() -> reader.Actions.readTag(false)));
    reader.Actions.enable();
    reader.Capabilities.dispose();
    reader.Capabilities.dispose();
    reader.Capabilities.finalize();
  }

  @Test
  void inventoriesTheField() throws Exception {
    reader.Actions.addReadTagActionListener(events::add);
    events.clear();
    // A single read, with false as the last argument, delivers one RFIDReadEvent whose source is
    // the array of IDs in property order, and leaves no pending read.
    reader.Actions.readTag(1, 2, 0, false);
    ActionEvent e = next();
    assertEquals("RFIDReadEvent", e.getActionCommand());
    assertArrayEquals(new String[] {"E2-00-1F", "E2-00-2A", "30-11-05"}, (String[]) e.getSource());
    assertEquals(3, reader.Actions.getNextReaderData().dwTotalTags);
    assertEquals(0, reader.Parameters.getPendingReadCount());

    // A continuous read (true) keeps sending events, two of which are awaited, and counts as one
    // pending read until cancelRead.
    reader.Actions.readTag(true);
    next();
    next();
    assertEquals(1, reader.Parameters.getPendingReadCount());
    reader.Actions.cancelRead();
    assertEquals(0, reader.Parameters.getPendingReadCount());
    // The 60 ms pause lets any event already under way arrive before the queue is cleared, so the
    // 100 ms poll checks that nothing arrives after the cancel.
    Thread.sleep(60);
    events.clear();
    assertNull(events.poll(100, TimeUnit.MILLISECONDS));
  }

  @Test
  void findsATag() throws Exception {
    reader.Actions.addFindTagActionListener(events::add);
    // Finding a tag in the field raises RFIDFindTagEvent, while an absent ID with false produces
    // no event within 150 ms.
    reader.Actions.findTag("E2-00-2A");
    assertEquals("RFIDFindTagEvent", next().getActionCommand());
    reader.Actions.findTag("AA-BB-CC", false);
    assertNull(events.poll(150, TimeUnit.MILLISECONDS));
  }

  @Test
  void reportsTheTrigger() throws Exception {
    reader.Actions.addTriggerActionListener(events::add);
    // The trigger property is set before enableTrigger(true), and the event source is the trigger
    // state as a Long. Changing the property to "0" produces a second event with 0.
    System.setProperty("standin.rfid.trigger", "1");
    reader.Actions.enableTrigger(true);
    ActionEvent e = next();
    assertEquals("RFIDTriggerEvent", e.getActionCommand());
    assertEquals(1L, e.getSource());
    System.setProperty("standin.rfid.trigger", "0");
    assertEquals(0L, next().getSource());
    reader.Actions.enableTrigger(false);
  }

  @Test
  void filtersWithTagMasks() throws Exception {
    reader.Actions.addReadTagActionListener(events::add);
    RFIDTagMask mask = new RFIDTagMask();
    // The 16-bit mask "E2-00" at bit offset 32 keeps the two tags that begin with E2-00, and the
    // mask "FF" keeps none. The two masks are removed by index 1 and then 0; removing index 0
    // again with no mask left gives RFID_CMD_GEN2_NO_SELECT_RECORD.
    mask.cTagMask = "E2-00";
    mask.cBitLen = 16;
    mask.cBitStartOffset = 32;
    reader.Parameters.setTagMask(mask);
    assertEquals("E2-00", reader.Parameters.getTagMask().cTagMask);
    assertEquals(Arrays.asList("E2-00-1F", "E2-00-2A"), inventory());
    RFIDTagMask none = new RFIDTagMask();
    none.cTagMask = "FF";
    none.cBitLen = 8;
    none.cBitStartOffset = 32;
    reader.Parameters.setTagMask(none);
    assertEquals(List.of(), inventory());
    reader.Actions.removeTagMask(1);
    reader.Actions.removeTagMask(0);
    assertEquals(3, inventory().size());
    assertEquals(RFIDDefs.RFID_CMD_GEN2_NO_SELECT_RECORD, status(() -> reader.Actions.removeTagMask(0)));
  }

  /** One inventory of bank, offset and length: each tag's ID and the bank's field in its record. */
  private Map<String, String> read(int bank, int offset, int length) throws Exception {
    events.clear();
    reader.Actions.readTag(bank, offset, length, false);
    next();
    RFIDTagList list = reader.Actions.getNextReaderData();
    Map<String, String> tags = new LinkedHashMap<>();
    for (int i = 0; i < list.dwTotalTags; i++) {
      RFIDTypeTag t = list.Tags[i];
      tags.put(t.tagID, bank == 3 ? t.user : bank == 2 ? t.tid : t.reserved);
      assertEquals(bank, t.memoryPageNumber);
    }
    return tags;
  }

  /** Selects the tags whose ID has the byte given at index. */
  private void select(String value, int index) throws Exception {
    RFIDTagMask mask = new RFIDTagMask();
    mask.cTagMask = value;
    mask.cBitLen = 8;
    mask.cBitStartOffset = 32 + 8 * index;
    reader.Parameters.setTagMask(mask);
  }

  @Test
  void operatesOnTagsInTheField() throws Exception {
    reader.Actions.addReadTagActionListener(events::add);
    // After E2-00-2A is locked with the password "00", programming it fails with "Tag is locked",
    // and an unmasked eraseTag fails with RFID_CMD_TAGLOCK while that tag is in the field.
    reader.Actions.lockTag("E2-00-2A", "00");
    RFIDException locked = assertThrows(RFIDException.class, () -> reader.Actions.programTag("E2-00-2A"));
    assertEquals("Tag is locked", locked.description);
    assertEquals(RFIDDefs.RFID_CMD_TAGLOCK, status(() -> reader.Actions.eraseTag()));
    // The kill password bytes must match the hex string given to killTag. "1" fails with
    // RFID_CMD_KILLFAIL, the matching "12345678" removes 30-11-05 from later inventories, and a
    // further kill finds no tag.
    reader.Parameters.gen2Tags.setKillPassword(new byte[] {0x12, 0x34, 0x56, 0x78});
    assertEquals(RFIDDefs.RFID_CMD_KILLFAIL, status(() -> reader.Actions.killTag("30-11-05", "1")));
    reader.Actions.killTag("30-11-05", "12345678");
    assertEquals(Arrays.asList("E2-00-1F", "E2-00-2A"), inventory());
    RFIDException missing = assertThrows(RFIDException.class, () -> reader.Actions.killTag("30-11-05", "1"));
    assertEquals(RFIDDefs.RFID_CMD_NOTAG, missing.errorcode);
    assertEquals("No tag in the field", missing.getMessage());
    RFIDException empty = assertThrows(RFIDException.class, () -> reader.Actions.programTag(""));
    assertEquals("No Tag to Program", empty.getMessage());
  }

  @Test
  void programsReadsBackAndErasesTagMemory() throws Exception {
    reader.Actions.addReadTagActionListener(events::add);
    // Masking the third byte 1F selects only E2-00-1F for a four-byte User write. Masking the
    // first byte 30 then targets 30-11-05 for writes to User offset 1 and TID offset 0, and
    // reprograms its ID to 30-11-99. Each mask is removed after use, so the next select is again
    // entry 0.
    select("1F", 2);
    reader.Actions.programTag("11-22-33-44", RFIDDefs.Gen2Tags.MemBank.User, 0, 4);
    reader.Actions.removeTagMask(0);
    select("30", 0);
    reader.Actions.programTag("55-66", RFIDDefs.Gen2Tags.MemBank.User, 1, 2);
    reader.Actions.programTag("AB-CD", RFIDDefs.Gen2Tags.MemBank.TID, 0, 2);
    reader.Actions.programTag("30-11-99");
    reader.Actions.removeTagMask(0);

    Map<String, String> user = read(RFIDDefs.Gen2Tags.MemBank.User, 0, 4);
    assertEquals("11-22-33-44", user.get("E2-00-1F"));
    // E2-00-2A was never written, so the test accepts either no user data or four zero bytes.
    assertEquals("", user.get("E2-00-2A").replace("00-00-00-00", ""));
    // Writing 55-66 at offset 1 leaves the first two bytes zero, so reading offset 0 with length 4
    // gives 00-00-55-66. Reading offset 1 with length 0 is expected to return 55-66.
    assertEquals("00-00-55-66", user.get("30-11-99"));
    assertEquals("55-66", read(RFIDDefs.Gen2Tags.MemBank.User, 1, 0).get("30-11-99"));
    assertEquals("AB-CD", read(RFIDDefs.Gen2Tags.MemBank.TID, 0, 2).get("30-11-99"));
    reader.Actions.addFindTagActionListener(events::add);
    events.clear();
    reader.Actions.findTag("30-11-99");
    assertEquals("RFIDFindTagEvent", next().getActionCommand());

    // The mask 30 also matches the reprogrammed 30-11-99. Erasing zeroes its User bank but leaves
    // its TID and E2-00-1F's user data intact.
    select("30", 0);
    reader.Actions.eraseTag();
    reader.Actions.removeTagMask(0);
    user = read(RFIDDefs.Gen2Tags.MemBank.User, 0, 4);
    assertEquals("00-00-00-00", user.get("30-11-99"));
    assertEquals("11-22-33-44", user.get("E2-00-1F"));
    assertEquals("AB-CD", read(RFIDDefs.Gen2Tags.MemBank.TID, 0, 2).get("30-11-99"));
    // A one-byte write at User offset 16 is rejected with RFID_CMD_DATASIZE.
    assertEquals(RFIDDefs.RFID_CMD_DATASIZE,
        status(() -> reader.Actions.programTag("11", RFIDDefs.Gen2Tags.MemBank.User, 16, 1)));
  }

  @Test
  void locksFollowTheirMaskActionAndPassword() throws Exception {
    int none = RFIDDefs.Actions.Gen2LockMask.None;
    int user = RFIDDefs.Actions.Gen2LockMask.UserPWD;
    select("30", 0);
    // The last two arguments are None and None, which leaves User writable. With UserPWD in both,
    // User writes fail with RFID_CMD_TAGLOCK while TID writes still pass, and UserPWD then None
    // lets User writes through again.
    reader.Actions.lockTag("30-11-05", 3, 0, 0, none, none);
    reader.Actions.programTag("01", RFIDDefs.Gen2Tags.MemBank.User, 0, 1);
    reader.Actions.lockTag("30-11-05", 3, 0, 0, user, user);
    assertEquals(RFIDDefs.RFID_CMD_TAGLOCK,
        status(() -> reader.Actions.programTag("02", RFIDDefs.Gen2Tags.MemBank.User, 0, 1)));
    reader.Actions.programTag("02", RFIDDefs.Gen2Tags.MemBank.TID, 0, 1);
    reader.Actions.lockTag("30-11-05", 3, 0, 0, user, none);
    reader.Actions.programTag("02", RFIDDefs.Gen2Tags.MemBank.User, 0, 1);

    // Once the access password is set, lockTag needs it as a hex string: "00" gives
    // RFID_CMD_LOCKFAIL, while "01020304" succeeds.
    reader.Parameters.gen2Tags.setAccessPassword(new byte[] {1, 2, 3, 4});
    assertEquals(RFIDDefs.RFID_CMD_LOCKFAIL, status(() -> reader.Actions.lockTag("30-11-05", "00")));
    reader.Actions.lockTag("30-11-05", "01020304");
  }

  @Test
  void aNewSessionSeesTheFieldAfresh() throws Exception {
    // The lock from the disposed session does not carry over. The new reader sees only the two new
    // IDs, and with no mask set programTag writes 77 to both.
    reader.Actions.lockTag("E2-00-1F", "00");
    reader.Actions.dispose();
    System.setProperty("standin.rfid.tags", "AA-BB-CC,DD-EE-FF");
    reader = new RFIDReader();
    reader.Actions.enable();
    reader.Actions.addReadTagActionListener(events::add);
    reader.Actions.programTag("77", RFIDDefs.Gen2Tags.MemBank.User, 0, 1);
    assertEquals(Map.of("AA-BB-CC", "77", "DD-EE-FF", "77"), read(RFIDDefs.Gen2Tags.MemBank.User, 0, 1));
  }

  @Test
  void keepsReaderSettings() throws Exception {
    RFIDReader.RFIDDeviceParameters p = reader.Parameters;
    // Each setter is read back through its getter, and a negative RF attenuation gives
    // RFID_PARAM_ERROR.
    p.setPowerState(false);
    assertFalse(p.getPowerState());
    p.setRFPowerState(false);
    assertFalse(p.getRFPowerState());
    p.setRFAttenuation(12);
    assertEquals(12, p.getRFAttenuation());
    p.setReaderNumber(3);
    assertEquals(3, p.getReaderNumber());
    p.setTagType(2);
    assertEquals(2, p.getTagType());
    p.setReadAttenuation(5);
    assertEquals(5, p.getReadAttenuation());
    p.setWriteAttenuation(6);
    assertEquals(6, p.getWriteAttenuation());
    p.setReadMode(2);
    assertEquals(2, p.getReadMode());
    p.setBeepEnabled(true);
    assertEquals(RFIDDefs.RFID_PARAM_ERROR, status(() -> p.setRFAttenuation(-1)));
  }

  @Test
  void setsCapabilitiesAndProtocols() throws Exception {
    RFIDDefCaps caps = reader.Capabilities;
    // Capability 30 is RFID_TAGCAP_G2_WORD_POINTER with a two-byte container, and capability 25
    // takes one byte with a default of 0. The duty cycle byte (byte) 200 reads back as 200, so the
    // stored byte is read unsigned. Capability 99 is unsupported and capability 7 is read-only.
    RFIDDefCaps.CapInfo info = caps.getCapInfo(30);
    assertEquals("RFID_TAGCAP_G2_WORD_POINTER", info.tszName);
    assertEquals(2, info.dwContainerSize);
    caps.setCapValue(25, new byte[] {2});
    assertEquals(2, caps.getCapCurrValue(25));
    assertEquals(0, caps.getCapDefaultValue(25));
    caps.setCapValue(caps.RFID_READCAP_DUTYCYCLE_ONTIME, new byte[] {(byte) 200});
    assertEquals(200, caps.getCapCurrValue(caps.RFID_READCAP_DUTYCYCLE_ONTIME));
    assertEquals(RFIDDefs.RFID_CAPNOTSUPPORTED, status(() -> caps.getCapInfo(99)));
    assertEquals(RFIDDefs.RFID_CAPREADONLY, status(() -> caps.setCapValue(7, new byte[] {0})));

    RFIDReader.RFIDDeviceParameters p = reader.Parameters;
    assertTrue(p.gen2Tags.isSupported());
    // Disabling Gen2 makes allTags report disabled, and enabling allTags re-enables Gen2, so the
    // two flags move together while Gen2 stays supported.
    p.gen2Tags.setEnabled(false);
    assertFalse(p.gen2Tags.getEnabled());
    assertFalse(p.allTags.getEnabled());
    assertTrue(p.gen2Tags.isSupported());
    p.allTags.setEnabled(true);
    assertTrue(p.gen2Tags.getEnabled());
    assertTrue(p.allTags.getEnabled());
    p.class0Tags.setSingulation(200);
    assertEquals(200, p.class0Tags.getSingulation());

    RFIDReader.RFIDDeviceParameters.Gen2Tags g = p.gen2Tags;
    g.setSelectTarget(1);
    g.setSelectFlag(2);
    g.setSessionID(3);
    g.setTarget(1);
    g.setStartQ(4);
    g.setMemBank(3);
    g.setMemOffset(0x1234);
    g.setSelectAction(5);
    g.setAccessPassword(new byte[] {1, 2, 3, 4});
    g.setKillPassword(new byte[] {5, 6, 7, 8});
    // All eight Gen2 values are compared at once as a long array, in the order they were set.
    assertArrayEquals(new long[] {1, 2, 3, 1, 4, 3, 0x1234, 5}, new long[] {g.getSelectTarget(),
        g.getSelectFlag(), g.getSessionID(), g.getTarget(), g.getStartQ(), g.getMemBank(), g.getMemOffset(),
        g.getSelectAction()});
    byte[] pwd = new byte[4];
    // The kill password can also be read through the generic call, as capability 36 with arguments
    // 1 and 4, which fills pwd with the bytes given to setKillPassword.
    caps.RFID_GetCapCurrValue(36, 1, 4, pwd);
    assertArrayEquals(new byte[] {5, 6, 7, 8}, pwd);
  }

  @Test
  void rebootRestoresDefaults() throws Exception {
    reader.Parameters.setReaderNumber(7);
    reader.Parameters.setTagType(1);
    reader.Actions.reboot();
    // After reboot, the reader number is expected to be 1 and the tag type 4, whatever was set
    // before.
    assertEquals(1, reader.Parameters.getReaderNumber());
    assertEquals(4, reader.Parameters.getTagType());
  }

  @Test
  void givesStatusTexts() throws Exception {
    assertEquals("Success", reader.Capabilities.RFID_GetCommandStatusText(RFIDDefs.RFID_SUCCESS));
    assertEquals("No tag in the field", reader.Capabilities.RFID_GetCommandStatusText(RFIDDefs.RFID_CMD_NOTAG));
    assertEquals("Capability is read-only", reader.Capabilities.RFID_GetCommandStatusText(RFIDDefs.RFID_CAPREADONLY));
    // A code with no known text falls back to "Unknown status 0x" followed by the code in hex.
    assertEquals("Unknown status 0x77", reader.Capabilities.RFID_GetCommandStatusText(0x77));
  }

  @Test
  void lowLevelCalls() throws Exception {
    RFIDDefCaps caps = reader.Capabilities;
    RFIDFindInfo found = new RFIDFindInfo();
    // FindFirst returns 0 and names RFID1:. FindNext then throws RFID_FIND_COMPLETE because no
    // other device is found.
    assertEquals(0, caps.RFID_FindFirst(found));
    assertEquals("RFID1:", found.tszDeviceName);
    assertEquals(RFIDDefs.RFID_FIND_COMPLETE, status(caps::RFID_FindNext));
    caps.RFID_FindClose();
    RFIDTagList list = new RFIDTagList();
    // The inventory lists the three tags in property order and stamps each one with a lastSeen
    // time.
    caps.RFID_ReadTagInventory(list, false);
    assertEquals(3, list.dwTotalTags);
    assertEquals("30-11-05", list.Tags[2].tagID);
    assertTrue(list.Tags[0].lastSeen.wYear >= 2024);
    caps.RFID_ReadTagInventoryArray(new RFIDTagList(), false, 7, new int[7]);
    caps.RFID_ReadTagInventoryScroll(new RFIDTagList(), false);
    RFIDTagList params = new RFIDTagList();
    // The parameter-list read also returns all three tags.
    caps.RFID_ReadTagInventoryParamList(params, false, 1, 5, 3, 1, 1, 0, 1);
    assertEquals(3, params.dwTotalTags);
    RFIDStats stats = new RFIDStats();
    caps.RFID_GetStats(stats);
    assertEquals(12, stats.dwTotalReads);
  }
}
