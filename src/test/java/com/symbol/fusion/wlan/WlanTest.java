/*
 * Tests the WLAN wrapper. Before each test, a Wlan is opened, every stored profile is deleted and
 * the first adapter is powered on; afterwards the Wlan is disposed. Adapter readings such as
 * signal quality, strength, BSSID and the visible access points follow the standin.wlan.* system
 * properties. The setup clears these first so that values from one test cannot leak into the next.
 * The tests cover adapter identity, radio power, profiles and their priority, association state,
 * signal and status listeners, adapter settings, site survey and NDIS queries.
 */
package com.symbol.fusion.wlan;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WlanTest {
  @TempDir
  File dir;
  private Wlan wlan;
  private Adapter adapter;

  @BeforeEach
  void open() {
    // System properties are JVM-wide, so values set by an earlier test must be cleared before the
    // Wlan reads them.
    for (String p : new String[] {"quality", "strength", "bssid", "aps"}) {
      System.clearProperty("standin.wlan." + p);
    }
    wlan = new Wlan();
    // Starting with no profiles keeps indices predictable. New profiles get priorities 1..n in
    // creation order, which order() relies on.
    wlan.getProfiles().deleteAll();
    adapter = wlan.getAdapters().get(0);
    // Tests start with the radio on (state 1); switchesTheRadio turns it off and back on.
    adapter.setPowerState(1);
  }

  @AfterEach
  void close() {
    wlan.dispose();
  }

  /**
   * Builds an infrastructure profile with power mode 2 and adds it. create returns the stored
   * Profile, which callers can then connect.
   */
  private Profile create(String name, String essid) {
    InfrastructureProfileData data = new InfrastructureProfileData();
    data.setProfileName(name);
    data.setEssid(essid);
    data.setPowerMode(2);
    return wlan.getProfiles().create(data);
  }

  /**
   * Runs r, requires it to throw WlanException and returns the exception's error code.
   */
  private static int code(Runnable r) {
    return assertThrows(WlanException.class, r::run).getErrorcode();
  }

  @Test
  void opensAndReadsTheAdapter() {
    assertEquals(1, wlan.getAdapters().getLength());
    assertEquals("00:A0:F8:12:34:56", adapter.getMacAddress());
    // The raw MAC holds the same six bytes that the text form writes as colon-separated hex.
    assertArrayEquals(new byte[] {0x00, (byte) 0xA0, (byte) 0xF8, 0x12, 0x34, 0x56}, adapter.getMacAddressRaw());
    assertEquals("21-84583-02", adapter.getPartNumber());
    assertEquals("WLAN-ABG-7", adapter.getModelNumber());
    assertEquals("2024-05-17", adapter.getManufactureDate());
    assertEquals("C1", adapter.getHardwareRevision());
    assertEquals("4.2.1", adapter.getCardInfoVersion());
    // The raw card info version starts with the same character as its text form "4.2.1".
    assertEquals('4', adapter.getCardInfoVersionRaw()[0]);
    // A second Wlan opened with access type 1 reports that type back. It is disposed here because
    // close() only disposes the main instance.
    Wlan stats = new Wlan(1);
    assertEquals(1, stats.getAccessType());
    stats.dispose();
  }

  @Test
  void switchesTheRadio() {
    System.setProperty("standin.wlan.quality", "4");
    // Connecting first gives the adapter a signal and an ESSID, so there is something to lose at
    // power-off.
    create("Office", "corp-net").connect(false);
    // With power off, quality reads 0, the ESSID is empty and getActiveProfile throws. Turning
    // power back on restores the quality from the property without a new connect.
    adapter.setPowerState(0);
    assertEquals(0, adapter.getPowerState());
    assertEquals(0, adapter.getSignalQuality());
    assertEquals("", adapter.getEssId());
    WlanException e = assertThrows(WlanException.class, () -> adapter.getActiveProfile());
    assertEquals("No profile is active", e.getDescription());
    adapter.setPowerState(1);
    assertEquals(4, adapter.getSignalQuality());
    assertEquals(1, adapter.getPowerState());
  }

  @Test
  void managesProfiles() throws Exception {
    // Profiles are listed in creation order. The infrastructure profile reports type 0 and the ad
    // hoc one type 1.
    Profile office = create("Office", "corp-net");
    AdhocProfileData adhoc = new AdhocProfileData();
    adhoc.setProfileName("Peer");
    adhoc.setEssid("peer-net");
    adhoc.setChannel(6);
    wlan.getProfiles().create(adhoc);
    Profiles profiles = wlan.getProfiles();
    assertEquals(2, profiles.getLength());
    Profile first = profiles.get(0);
    assertEquals("Office", first.getName());
    assertEquals(office.getId(), first.getId());
    assertEquals(0, first.getType());
    assertEquals(1, profiles.get(1).getType());
    assertTrue(first.getEnabled());
    // The disabled state is read back after refresh reloads the list from the interface.
    profiles.get(0).setEnabled(false);
    profiles.refresh();
    assertFalse(profiles.get(0).getEnabled());

    // Exports both profiles to one file and the second profile to its own file. Then both are
    // deleted, one by Profile and one by index, so the imports below start from an empty list.
    profiles.exportProfiles(0, 0, dir.getPath(), "profiles.reg");
    profiles.get(1).exportProfile(0, dir.getPath(), "peer.reg");
    profiles.delete(profiles.get(1));
    assertEquals(1, profiles.getLength());
    profiles.delete(0);
    assertEquals(0, profiles.getLength());
    // Importing the one-profile file gives just Peer. Importing the two-profile file then brings
    // the count to 2, so the Peer already present is not added a second time.
    profiles.importProfiles(0, 0, dir.getPath(), "peer.reg");
    assertEquals("Peer", profiles.get(0).getName());
    profiles.importProfiles(0, 0, dir.getPath(), "profiles.reg");
    assertEquals(2, profiles.getLength());
    // With two profiles, index 5 is out of range and delete fails with 1048581.
    assertEquals(1048581, code(() -> wlan.getProfiles().delete(5)));
    // Power mode 9 and a 40-character ad hoc ESSID are rejected by the setters themselves, before
    // any create call.
    assertThrows(WlanException.class, () -> new InfrastructureProfileData().setPowerMode(9));
    assertThrows(WlanException.class, () -> new AdhocProfileData().setEssid("x".repeat(40)));
    // Closing the interface under an open Wlan makes refresh throw, and the profile list is left
    // empty.
    com.symbol.fusion.FusionInterface.close(wlan.getAccessType());
    assertThrows(WlanException.class, profiles::refresh);
    assertEquals(0, profiles.getLength());
  }

  /**
   * Returns the profile names in list order. On the way it checks that each profile's priority
   * equals its index plus one, so list order and priority must agree.
   */
  private String order() {
    Profiles profiles = wlan.getProfiles();
    StringBuilder order = new StringBuilder();
    for (int i = 0; i < profiles.getLength(); i++) {
      assertEquals(i + 1, profiles.get(i).getPriority());
      order.append(profiles.get(i).getName());
    }
    return order.toString();
  }

  @Test
  void ordersProfilesByPriority() {
    create("A", "a");
    create("B", "b");
    create("C", "c");
    Profiles profiles = wlan.getProfiles();
    assertEquals("ABC", order());
    // Trace: HIGHEST moves C from last to first (CAB). LOWEST on the first profile, C, sends it
    // back (ABC). MOVEUP on B swaps it with A (BAC). MOVEDOWN on B, now first, restores ABC.
    profiles.setPriority(profiles.get(2), WlanConstants.Priority.HIGHEST);
    assertEquals("CAB", order());
    profiles.setPriority(profiles.get(0), WlanConstants.Priority.LOWEST);
    assertEquals("ABC", order());
    profiles.setPriority(profiles.get(1), WlanConstants.Priority.MOVEUP);
    assertEquals("BAC", order());
    profiles.setPriority(profiles.get(0), WlanConstants.Priority.MOVEDOWN);
    assertEquals("ABC", order());
    // MOVEUP on the first profile and NO_CHANGE on the second both leave ABC unchanged.
    profiles.setPriority(profiles.get(0), WlanConstants.Priority.MOVEUP);
    profiles.setPriority(profiles.get(1), WlanConstants.Priority.NO_CHANGE);
    assertEquals("ABC", order());
    // After D is added, deleting index 0 removes A and renumbers the rest to priorities 1..3,
    // giving BCD.
    create("D", "d");
    profiles.delete(0);
    assertEquals("BCD", order());
  }

  @Test
  void connectsAndReportsTheAssociation() {
    // Before any connect there is no active profile, which gives code 1048580.
    assertEquals(1048580, code(() -> adapter.getActiveProfile()));
    Profile office = create("Office", "corp-net");
    System.setProperty("standin.wlan.quality", "4");
    System.setProperty("standin.wlan.strength", "-58");
    // The association picks up the quality and strength properties set just before connect. Both
    // connect(true) and connect(false) make the profile the active one in these tests.
    office.connect(true);
    assertEquals("corp-net", adapter.getEssId());
    assertEquals('c', adapter.getEssIdRaw()[0]);
    assertEquals(4, adapter.getSignalQuality());
    assertEquals(-58, adapter.getSignalStrength());
    assertEquals(1, adapter.getConnectionStatus());
    assertEquals(office.getId(), adapter.getActiveProfile().getId());
    // A 33-character ESSID comes back whole in the text form. The raw form is checked only up to
    // index 31, its 32nd byte.
    String longest = "x".repeat(33);
    create("Long", longest).connect(false);
    assertEquals(longest, adapter.getEssId());
    assertEquals('x', adapter.getEssIdRaw()[31]);
  }

  @Test
  void monitorsSignalQuality() throws Exception {
    // Events are delivered through the listener, so an unbounded blocking queue collects them and
    // poll waits with a timeout instead of assuming they arrive at once.
    LinkedBlockingQueue<SignalQualityEvent> events = new LinkedBlockingQueue<>();
    SignalQualityListener listener = events::add;
    // The event resolution reads back exactly as it was set.
    wlan.setEventResolution(250);
    assertEquals(250, wlan.getEventResolution());
    System.setProperty("standin.wlan.quality", "2");
    adapter.addSignalQualityListener(listener);
    // The first event carries the quality that was current when the listener was added.
    assertEquals(2, events.poll(5, TimeUnit.SECONDS).getSignalQuality());
    // Events still queued from the old value are cleared. The loop then skips any that still
    // report 2 until one reports 5, and fails if a 5-second poll returns null.
    events.clear();
    System.setProperty("standin.wlan.quality", "5");
    SignalQualityEvent changed;
    do {
      changed = events.poll(5, TimeUnit.SECONDS);
      assertNotNull(changed);
    } while (changed.getSignalQuality() != 5);
    adapter.removeSignalQualityListener(listener);
  }

  @Test
  void monitorsPowerAndAccessPoint() throws Exception {
    LinkedBlockingQueue<StatusChangeEvent> events = new LinkedBlockingQueue<>();
    wlan.setStatusEventResolution(250);
    wlan.addStatusChangeListener(events::add);
    // Enabling power monitoring at once yields AdapterPowerON for the powered adapter. After that,
    // each setPowerState call yields a matching ON or OFF event.
    wlan.getMonitor().setAdapterPower(true);
    assertEquals(StatusChangeEvent.StatusChanges.AdapterPowerON, events.poll(5, TimeUnit.SECONDS).getStatusChange());
    adapter.setPowerState(0);
    assertEquals(StatusChangeEvent.StatusChanges.AdapterPowerOFF, events.poll(5, TimeUnit.SECONDS).getStatusChange());
    adapter.setPowerState(1);
    assertEquals(StatusChangeEvent.StatusChanges.AdapterPowerON, events.poll(5, TimeUnit.SECONDS).getStatusChange());
    // The BSSID property is set before access point monitoring is enabled, so the first event,
    // change code 2, carries it. Each later change to the property produces another event.
    System.setProperty("standin.wlan.bssid", "00:11:22:33:44:55");
    wlan.getMonitor().setAccessPoint(true);
    StatusChangeEvent ap = events.poll(5, TimeUnit.SECONDS);
    assertEquals(2, ap.getStatusChange());
    assertEquals("00:11:22:33:44:55", ((AccessPointChangeData) ap.getStatusChangeData()).getBssid());
    System.setProperty("standin.wlan.bssid", "00:11:22:33:44:66");
    ap = events.poll(5, TimeUnit.SECONDS);
    assertEquals("00:11:22:33:44:66", ((AccessPointChangeData) ap.getStatusChangeData()).getBssid());
    // Access point events keep arriving after power monitoring is turned off, so the two monitors
    // are switched independently.
    wlan.getMonitor().setAdapterPower(false);
    System.setProperty("standin.wlan.bssid", "00:11:22:33:44:77");
    ap = events.poll(5, TimeUnit.SECONDS);
    assertEquals("00:11:22:33:44:77", ((AccessPointChangeData) ap.getStatusChangeData()).getBssid());
  }

  @Test
  void overridesCredentials() {
    // userCredentials is a public field that is filled in place. override, reset and
    // cancelConnectionPersistance are only required not to throw.
    UserCredentialsOverride credentials = wlan.getUserCredentials();
    credentials.userCredentials.setUserId("alice");
    credentials.userCredentials.setDomain("corp");
    credentials.userCredentials.setPassword("secret");
    credentials.override(true, false);
    credentials.reset();
    wlan.cancelConnectionPersistance();
  }

  @Test
  void keepsAdapterSettings() {
    create("Office", "corp-net").connect(false);
    adapter.renewDhcp();
    adapter.getIpv6().setEnabled(true);
    assertTrue(adapter.getIpv6().getEnabled());
    // reset on the IPv6 settings turns enabled back off.
    adapter.getIpv6().reset();
    assertFalse(adapter.getIpv6().getEnabled());
    adapter.setRfBand(2);
    assertEquals(2, adapter.getRfBand());
    adapter.setIeee80211dEnabled(true);
    assertTrue(adapter.getIeee80211dEnabled());
    adapter.setContryCode("DE");
    assertEquals("DE", adapter.getCountryCode());
    adapter.setIpManagementEnabled(false);
    assertFalse(adapter.getIpManagementEnabled());
    adapter.setAutoTimeConfigEnabled(false);
    assertFalse(adapter.getAutoTimeConfigEnabled());
    adapter.setPreAuthentication(true);
    assertTrue(adapter.getPreAuthentication());
    adapter.setWlanManagementState(3);
    assertEquals(3, adapter.getWlanManagementState());
    adapter.getPac().setAutoProvisioning(false);
    assertFalse(adapter.getPac().getAutoProvisioning());
    adapter.getPac().setAutoRefreshing(false);
    assertFalse(adapter.getPac().getAutoRefreshing());
    adapter.setRfBand(1);
    adapter.setContryCode("US");
    adapter.setIpManagementEnabled(true);
    adapter.setAutoTimeConfigEnabled(true);
    adapter.getPac().setAutoProvisioning(true);
    adapter.getPac().setAutoRefreshing(true);
    adapter.setWlanManagementState(1);
  }

  @Test
  void surveysTheSite() {
    // Each semicolon-separated entry gives a BSSID, an SSID, a channel, a fourth field, and the
    // signal strength. An optional sixth field, adhoc, marks the entry as a peer.
    System.setProperty("standin.wlan.aps",
        "00:11:22:33:44:55,corp-net,6,4,-60;00:11:22:33:44:66,guest,11,2,-75;02:00:00:00:00:01,peer-net,1,3,-66,adhoc");
    // getSsids lists all three entries, getAccessPoints(null) only the two that are not ad hoc,
    // and getPeers(null) only the ad hoc one. A name argument filters by SSID, so "guest" gives 1
    // entry and "nobody" gives 0.
    assertEquals(3, adapter.getSsids().size());
    ArrayList aps = adapter.getAccessPoints(null);
    assertEquals(2, aps.size());
    SsidInfo first = (SsidInfo) aps.get(0);
    assertEquals("corp-net", first.getSsid());
    assertEquals("00:11:22:33:44:55", first.getMacAddress());
    assertEquals(6, first.getChannel());
    assertEquals(-60, first.getSignalStrength());
    assertEquals(1, adapter.getAccessPoints("guest").size());
    ArrayList peers = adapter.getPeers(null);
    assertEquals("peer-net", ((SsidInfo) peers.get(0)).getSsid());
    assertEquals(0, adapter.getPeers("nobody").size());
  }

  @Test
  void queriesNdis() {
    // The properties are set before connect, so the NDIS queries see this BSSID, RSSI and access
    // point list.
    System.setProperty("standin.wlan.bssid", "00:11:22:33:44:55");
    System.setProperty("standin.wlan.strength", "-61");
    System.setProperty("standin.wlan.aps", "00:11:22:33:44:55,corp-net,6,4,-60");
    create("Office", "corp-net").connect(false);
    NdisInfo ndis = adapter.getNdis();
    // Each NDIS query object is filled by get() before its accessor is read.
    ndis.getBssid().get();
    assertEquals("00:11:22:33:44:55", ndis.getBssid().getBssid());
    ndis.getSsid().get();
    assertEquals("corp-net", ndis.getSsid().getSsid());
    ndis.getRssi().get();
    assertEquals(-61, ndis.getRssi().getRssi());
    ndis.getInfrastructureMode().get();
    assertEquals(2, ndis.getInfrastructureMode().getInfrastructureMode());
    ndis.getPowerMode().get();
    assertEquals(1, ndis.getPowerMode().getPowerMode());
    ndis.getConfiguartion().get();
    assertEquals(100, ndis.getConfiguartion().getBeaconPeriod());
    ndis.getFragmentationThreshold().get();
    assertEquals(2346, ndis.getFragmentationThreshold().getFragmentationThreshold());
    ndis.getRtsThreshold().get();
    assertEquals(2347, ndis.getRtsThreshold().getRtsThreshold());
    ndis.getNumberOfAntennas().get();
    assertEquals(2, ndis.getNumberOfAntennas().getNumberOfAntennas());
    ndis.getNetworkTypeInUse().get();
    assertEquals(3, ndis.getNetworkTypeInUse().getNetworkTypeInUse());
    ndis.getTxPowerlevel().get();
    assertEquals(5, ndis.getTxPowerlevel().getTxPowerlevel());
    // Connecting a new ad hoc profile with a given transmission power changes the level that the
    // NDIS TX power query reports for it.
    for (int power : new int[] {WlanConstants.TransmissionPower.Adhoc.IBSS_30MW,
        WlanConstants.TransmissionPower.Adhoc.IBSS_05MW}) {
      AdhocProfileData adhoc = new AdhocProfileData();
      adhoc.setProfileName("Peer" + power);
      adhoc.setEssid("peer-net");
      adhoc.setTransmissionPower(power);
      wlan.getProfiles().create(adhoc).connect(false);
      ndis.getTxPowerlevel().get();
      assertEquals(power == WlanConstants.TransmissionPower.Adhoc.IBSS_30MW ? 4 : 2,
          ndis.getTxPowerlevel().getTxPowerlevel());
    }
    ndis.getStatistics().get();
    assertTrue(ndis.getStatistics().getReceivedFragmentCount() > 0);
    System.setProperty("standin.wlan.aps", "00:11:22:33:44:55,corp-net,6,4,-60;00:11:22:33:44:66,guest,1,2,-80");
    // scan takes a new snapshot of the access point list, and get reads the last snapshot, so two
    // get calls still give the same two entries.
    ndis.getBssidList().scan();
    ndis.getBssidList().get();
    ndis.getBssidList().get();
    assertEquals(2, ndis.getBssidList().getBssidList().size());
    NdisWlanBssid found = (NdisWlanBssid) ndis.getBssidList().getBssidList().get(0);
    assertEquals("corp-net", found.getSsid());
    // Channel 6 maps to its 2437 MHz centre frequency, given in kHz.
    assertEquals(2437000, found.getConfiguration().getDsConfig());
    // Changing the property without a scan leaves get() on the old two entries. Only after scan
    // does the list become the single "lab" entry.
    System.setProperty("standin.wlan.aps", "00:11:22:33:44:77,lab,11,3,-70");
    ndis.getBssidList().get();
    assertEquals(2, ndis.getBssidList().getBssidList().size());
    ndis.getBssidList().scan();
    ndis.getBssidList().get();
    assertEquals(1, ndis.getBssidList().getBssidList().size());
    assertEquals("lab", ((NdisWlanBssid) ndis.getBssidList().getBssidList().get(0)).getSsid());
  }
}
