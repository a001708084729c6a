/*
 * Tests the MSR class through its device, parameter and read APIs. open clears the standin.msr
 * track and PIN properties, opens the first listed device and enables it, and close disposes it.
 * Reads are started with a listener that pushes each completed MSRReadInfo into results, and next
 * waits up to five seconds for one. Card and PIN data are supplied by setting the properties after
 * a read has started.
 */
package symbol;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MSRTest {
  private MSR msr;
  /**
   * The queue holds up to eight results, and the listener uses add, which throws
   * IllegalStateException when the queue is full.
   */
  private final BlockingQueue<MSRReadInfo> results = new ArrayBlockingQueue<>(8);
  private final MSRListener listener = results::add;

  @BeforeEach
  void open() throws Exception {
    // Clearing the properties first keeps track or PIN data from an earlier test from completing a
    // new read at once.
    for (String p : new String[] {"track1", "track2", "track3", "pin"}) {
      System.clearProperty("standin.msr." + p);
    }
    msr = new MSR(Symbol.getMsrDeviceList()[0]);
    msr.enable();
  }

  @AfterEach
  void close() {
    msr.dispose();
  }

  private MSRReadInfo next() throws InterruptedException {
    MSRReadInfo info = results.poll(5, TimeUnit.SECONDS);
    assertNotNull(info, "no read completed");
    return info;
  }

  @Test
  void opens() throws Exception {
    assertTrue(new MSR().isSupported());
    assertNotNull(MSR.firmwareVersion);
    assertNotNull(MSR.driverVersion);
    // An empty device name or a null port is rejected at construction. The unknown name MSR7: is
    // accepted by the constructor but fails on enable.
    assertThrows(MSROperationException.class, () -> new MSRDevice("", "COM1:"));
    assertThrows(MSROperationException.class, () -> new MSRDevice("MSR1:", null));
    MSR other = new MSR(new MSRDevice("MSR7:", "COM1:"));
    assertThrows(MSROperationException.class, other::enable);
  }

  @Test
  void enablesDisablesAndFlushes() throws Exception {
    assertTrue(MSR.isEnable());
    // After flush the pending read is dropped, so track 2 data set afterwards must not deliver a
    // result within 50 ms.
    msr.read(listener, 0);
    msr.flush();
    System.setProperty("standin.msr.track2", "1234");
    Thread.sleep(50);
    assertTrue(results.isEmpty(), "flushed read completed");
    msr.disable();
    assertFalse(MSR.isEnable());
    // isEnable is static and follows the enabled state of msr; a read started while disabled
    // throws.
    assertThrows(MSRReadException.class, () -> msr.read(listener, 0));
  }

  @Test
  void setsTrackParams() throws Exception {
    // A fresh MSRParams for track 2 starts with ';' as its start sentinel. setParams stores raw
    // mode and the '|' separator, which MSRParams(msr, 2) reads back, while track 1 keeps standard
    // decoding and track 5 is rejected.
    MSRParams fresh = new MSRParams(2);
    assertEquals(2, fresh.trackSelection);
    assertEquals(';', fresh.startSentinelAscii);
    fresh.decoderMode = Constants.MSR_RAW_DECODE;
    fresh.trackSeparator = '|';
    MSR.setParams(fresh);
    MSRParams cached = new MSRParams(msr, 2);
    assertEquals(Constants.MSR_RAW_DECODE, cached.decoderMode);
    assertEquals('|', cached.trackSeparator);
    assertEquals(Constants.MSR_STANDARD_DECODE, new MSRParams(msr, 1).decoderMode);
    assertThrows(MSROperationException.class, () -> new MSRParams(5));
  }

  @Test
  void readsACard() throws Exception {
    // read returns the same MSRReadInfo object that is later delivered to the listener. With no
    // track data nothing completes, and track 3 stays null because its property is unset.
    MSRReadInfo info = msr.read(listener, 0);
    Thread.sleep(50);
    assertTrue(results.isEmpty(), "read with no card");
    System.setProperty("standin.msr.track1", "%B4111111111111111^DOE/JOHN^2512?");
    System.setProperty("standin.msr.track2", ";4111111111111111=2512?");
    MSRReadInfo done = next();
    assertSame(info, done);
    assertEquals(Constants.MSR_READ_SUCCESS, done.getStatus());
    assertEquals("%B4111111111111111^DOE/JOHN^2512?", new String(done.getData(1)));
    assertEquals(";4111111111111111=2512?", new String(done.getData(2)));
    assertNull(done.getData(3));
  }

  @Test
  void cancelsARead() throws Exception {
    MSRReadInfo info = msr.read(listener, 0);
    // Cancelling a pending read returns success and delivers a CANCELED status. Cancelling the
    // finished read again does not return success.
    assertEquals(Constants.MSR_READ_SUCCESS, MSR.cancelRead(info));
    assertEquals(Constants.MSR_READ_CANCELED, next().getStatus());
    assertNotEquals(Constants.MSR_READ_SUCCESS, MSR.cancelRead(info));
  }

  @Test
  void readsAPinBlock() throws Exception {
    System.setProperty("standin.msr.pin", "1234");
    // The third argument is 30 here. With 1 and no pin property set, the read ends with
    // MSR_ERR_TIMEOUT instead.
    MSRReadInfo info = new MSRReadInfo("4111111111111111", MSRReadInfo.PinEncryptionFormats.ISO_0, 30);
    msr.readPin(info, listener);
    MSRReadInfo done = next();
    assertEquals(Constants.MSR_READ_SUCCESS, done.getStatus());
    assertTrue(done.getPinCapable());
    // PIN field 041234FFFFFFFFFF xor PAN field 0000111111111111
    assertArrayEquals(new byte[] {0x04, 0x12, 0x25, (byte) 0xEE, (byte) 0xEE, (byte) 0xEE, (byte) 0xEE,
        (byte) 0xEE}, done.getPinEncryptedData());
  }

  @Test
  void pinReadWithNoPinTimesOut() throws Exception {
    msr.readPin(new MSRReadInfo("4111111111111111", MSRReadInfo.PinEncryptionFormats.ISO_0, 1), listener);
    assertEquals(Constants.MSR_ERR_TIMEOUT, next().getStatus());
    assertThrows(MSRReadException.class, () -> msr.readPin(null, null));
  }
}
