/*
 * Exercises the scanner API on the first listed device, which each test gets enabled and whose
 * teardown cancels every read, releases the soft trigger and disposes it. A read returns a
 * ScanReadInfo at once as READ_PENDING, and the same object completes later, on a label with the
 * trigger pulled, a timeout or a cancel, reaching a ScannerListener that here pushes it into a
 * bounded queue. Label text and type come from the standin.scanner.label and
 * standin.scanner.labeltype system properties, which are cleared before each test so a read with
 * nothing set can only time out or be aborted.
 */
package symbol;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScannerTest {
  private Scanner scanner;
  /**
   * Capacity 8 suffices because every test drains completions through next() before more than a
   * few pile up; add throws IllegalStateException if it ever fills.
   */
  private final BlockingQueue<ScanReadInfo> results = new ArrayBlockingQueue<>(8);
  private final ScannerListener listener = results::add;

  @BeforeEach
  void open() throws Exception {
    System.clearProperty("standin.scanner.label");
    System.clearProperty("standin.scanner.labeltype");
    // Index 0 relies on the device list being non-empty; SymbolTest asserts it holds exactly
    // SCN1:.
    scanner = new Scanner(Symbol.getScannerDeviceList()[0]);
    scanner.enable();
  }

  @AfterEach
  void close() throws Exception {
    // Cancelling first ends any read a test left pending with READ_ABORT before the trigger is
    // released and the scanner disposed.
    scanner.cancelAll();
    scanner.setSoftTrigger(false);
    scanner.dispose();
  }

  private ScanReadInfo next() throws InterruptedException {
    // A five-second limit turns a read that never completes into a failure instead of a hung test.
    ScanReadInfo info = results.poll(5, TimeUnit.SECONDS);
    assertNotNull(info, "no read completed");
    return info;
  }

  @Test
  void opensAndReportsCapabilities() throws Exception {
    // This scanner is built by name and never enabled, so the capability queries below must work
    // without enable.
    Scanner byHand = new Scanner(new ScannerDevice("SCN1:"));
    assertTrue(byHand.supportAim());
    assertEquals(ScanConstants.ScanReaderType.IMAGER, byHand.getReaderType());
    assertEquals(640, byHand.getMaxImageRect().width);
    assertTrue(byHand.getDpmCapable() && byHand.getViewfinderCapable());
    Decoder[] decoders = byHand.getSupportedDecoders();
    assertTrue(decoders.length > 10);
    assertNotNull(decoders[0].getParams());
    byHand.dispose();
  }

  @Test
  void refusesBadDeviceNames() {
    assertThrows(ScannerOperationException.class, () -> new ScannerDevice(null));
    assertThrows(ScannerOperationException.class, () -> new ScannerDevice(""));
    // The name SCN9: is accepted by ScannerDevice, but opening a Scanner on it throws.
    assertThrows(ScannerOperationException.class, () -> new Scanner(new ScannerDevice("SCN9:")));
  }

  @Test
  void enablesAndDisables() throws Exception {
    assertTrue(scanner.isEnable());
    assertFalse(scanner.getScannerState());
    // With no label set this read stays pending, yet it already makes getScannerState true; the
    // close fixture aborts it.
    scanner.read((ScannerParams) null, listener);
    assertTrue(scanner.getScannerState());
    scanner.disable();
    assertFalse(scanner.isEnable());
    assertThrows(ScannerReadException.class, () -> scanner.read((ScannerParams) null, listener));
  }

  @Test
  void readsTheLabelWhenTheTriggerIsPulled() throws Exception {
    System.setProperty("standin.scanner.label", "0123456789012");
    Decoder ean13 = new Decoder(Decoder.DECODER_EAN13, "EAN13", scanner);
    // No ScannerParams are passed; the returned info is the object later handed to the listener,
    // as assertSame checks.
    ScanReadInfo info = scanner.read(ean13, null, listener);
    assertEquals(Constants.READ_PENDING, info.getStatus());
    // The pause shows a set label alone does not complete the read; only the soft trigger at the
    // next step does.
    Thread.sleep(50);
    assertTrue(results.isEmpty(), "read before the trigger");
    assertEquals(0, scanner.setSoftTrigger(true));
    ScanReadInfo done = next();
    assertSame(info, done);
    assertEquals(Constants.READ_SUCCESS, done.getStatus());
    assertEquals("0123456789012", done.data.text);
    // With the labeltype property cleared, the reported type follows the requested decoder.
    assertEquals(ScanReadInfo.LabelTypes.LABELTYPE_EAN13, done.type);
    assertEquals(Decoder.DECODER_EAN13, done.decoder.id);
    assertEquals("SCN1:", done.source);
    assertNotNull(done.time);
  }

  @Test
  void aTriggerPulledInTheListenerTakesTheNextLabel() throws Exception {
    System.setProperty("standin.scanner.label", "4006381333931");
    // The listener re-arms from inside the completion callback, queuing a new read and pulling the
    // trigger again so the same label completes a second read; the checked ScannerReadException
    // becomes a test failure there.
    ScannerListener rearm = info -> {
      results.add(info);
      try {
        scanner.read((ScannerParams) null, listener, 1000);
        scanner.setSoftTrigger(true);
      } catch (ScannerReadException e) {
        fail(e);
      }
    };
    // The trigger is pulled before any read exists and still completes the read queued next.
    scanner.setSoftTrigger(true);
    scanner.read((ScannerParams) null, rearm, 1000);
    assertEquals(Constants.READ_SUCCESS, next().getStatus());
    assertEquals(Constants.READ_SUCCESS, next().getStatus());
    // Both successful reads consumed the trigger, so it reads false afterwards.
    assertFalse(scanner.getSoftTrigger());
  }

  @Test
  void aPollerSeesPendingThenTheReadsOwnStatus() throws Exception {
    System.setProperty("standin.scanner.label", "X");
    for (int i = 0; i < 10; i++) {
      ScanReadInfo info = scanner.read((ScannerParams) null, listener, 1000);
      scanner.setSoftTrigger(true);
      // Spins until the listener runs; on each of the ten rounds a poll of the pending info must
      // only ever see READ_PENDING or READ_SUCCESS.
      while (results.isEmpty()) {
        int status = info.getStatus();
        assertTrue(status == Constants.READ_PENDING || status == Constants.READ_SUCCESS, "status " + status);
      }
      assertEquals(Constants.READ_SUCCESS, next().getStatus());
    }
  }

  @Test
  void labelTypeComesFromTheInput() throws Exception {
    System.setProperty("standin.scanner.label", "ABC");
    System.setProperty("standin.scanner.labeltype", "0x3C");
    scanner.setSoftTrigger(true);
    // The read asks only for EAN13, but the labeltype property 0x3C makes the result
    // LABELTYPE_CODE128.
    scanner.read(new Decoder[] {new Decoder(Decoder.DECODER_EAN13, "", scanner)}, null, listener, 1000);
    assertEquals(ScanReadInfo.LabelTypes.LABELTYPE_CODE128, next().type);
  }

  @Test
  void timesOutWithNoLabel() throws Exception {
    scanner.setSoftTrigger(true);
    assertTrue(scanner.getSoftTrigger());
    scanner.read((ScannerParams) null, listener, 100);
    assertEquals(Constants.READ_TIMEOUT, next().getStatus());
    // A negative timeout is refused outright instead of queuing a read.
    assertThrows(ScannerReadException.class, () -> scanner.read((ScannerParams) null, listener, -1));
  }

  @Test
  void sendsScannerParamsWithTheRead() throws Exception {
    // A ScannerParams built from the scanner holds its current settings; after the read completes,
    // a fresh one shows the changed fields were applied.
    ScannerParams params = new ScannerParams(scanner);
    params.decoderBeepTime = 123;
    params.decoderWaveFile = "beep.wav";
    params.upcean.supplemental5 = true;
    params.upcean.retryCount = 7;
    System.setProperty("standin.scanner.label", "X");
    scanner.setSoftTrigger(true);
    scanner.read(params, listener);
    assertEquals(Constants.READ_SUCCESS, next().getStatus());
    ScannerParams current = new ScannerParams(scanner);
    assertEquals(123, current.decoderBeepTime);
    assertEquals("beep.wav", current.decoderWaveFile);
    assertTrue(current.upcean.supplemental5);
    assertEquals(7, current.upcean.retryCount);
  }

  @Test
  void readsWithReaderParams() throws Exception {
    ScanReaderParams reader = new ScanReaderParams(scanner);
    assertEquals(ScanConstants.ScanReaderType.IMAGER, reader.getReaderType());
    reader.readerSpecific.imagerSpecific.setAimDuration(700);
    reader.readerSpecific.imagerSpecific.setPicklistMode(true);
    // After the read the width comes back as 40, which is the 640-pixel maximum image width minus
    // the x of 600, so the rectangle is cut at the image's right edge.
    reader.readerSpecific.imagerSpecific.setVfPosition(new java.awt.Rectangle(600, 10, 100, 50));
    reader.readerSpecific.laserSpecific.setRasterHeight(9);
    // No decoders or ScannerParams and a 10 ms timeout with no label, so the read times out; the
    // reader object itself is updated in place.
    scanner.read(reader, null, null, listener, 10);
    assertEquals(Constants.READ_TIMEOUT, next().getStatus());
    assertEquals(40, reader.readerSpecific.imagerSpecific.getVfPosition().width);
    ScanReaderParams again = new ScanReaderParams(scanner);
    assertEquals(700, again.readerSpecific.imagerSpecific.getAimDuration());
    assertTrue(again.readerSpecific.imagerSpecific.getPicklistMode());
    assertEquals(9, again.readerSpecific.laserSpecific.getRasterHeight());
  }

  @Test
  void cancelsReads() throws Exception {
    ScanReadInfo first = scanner.read((ScannerParams) null, listener);
    // cancelRead returns 0 for a pending read and nonzero once that read has ended.
    assertEquals(0, scanner.cancelRead(first));
    assertEquals(Constants.READ_ABORT, next().getStatus());
    assertNotEquals(0, scanner.cancelRead(first));
    scanner.read((ScannerParams) null, listener);
    scanner.read((ScannerParams) null, listener);
    assertEquals(0, scanner.cancelAll());
    assertEquals(Constants.READ_ABORT, next().getStatus());
    assertEquals(Constants.READ_ABORT, next().getStatus());
  }

  @Test
  void keepsTheCacheSize() {
    scanner.setCacheSize(12);
    assertEquals(12, scanner.getCacheSize());
  }

  @Test
  void getsAndSetsDecoderParams() throws Exception {
    Decoder code128 = new Decoder(Decoder.DECODER_CODE128, "CODE128", scanner);
    DecoderParams params = code128.getParams();
    assertTrue(params.params instanceof DecoderCODE128);
    params.minLength = 4;
    params.maxLength = 20;
    // packedParams gives booleans as 1 or 0 and ints as they are, in argument order: (true, false,
    // true, false, 2, true) packs to {1, 0, 1, 0, 2, 1}.
    params.params = new DecoderCODE128(true, false, true, false, 2, true);
    code128.setParams(params);
    DecoderParams back = code128.getParams();
    assertEquals(4, back.minLength);
    assertEquals(20, back.maxLength);
    assertArrayEquals(new int[] {1, 0, 1, 0, 2, 1}, back.params.packedParams());

    Decoder ab = new Decoder(Decoder.DECODER_COMPOSITE_AB, "", scanner);
    DecoderParams abParams = ab.getParams();
    // The two ints pack first and the set flag packs as a trailing 1, giving {1, 2, 1}.
    DecoderCOMPOSITE_AB spec = new DecoderCOMPOSITE_AB(1, 2);
    spec.useUPCPreambleCheckDigitRules = true;
    abParams.params = spec;
    ab.setParams(abParams);
    assertArrayEquals(new int[] {1, 2, 1}, ab.getParams().params.packedParams());

    Decoder upca = new Decoder(Decoder.DECODER_UPCA, "", scanner);
    assertNull(upca.getParams().params);
    DecoderParams wrong = upca.getParams();
    // UPCA has no decoder-specific params, and a WEBCODE params object is refused for it.
    wrong.params = new DecoderWEBCODE(true);
    assertThrows(ScannerOperationException.class, () -> upca.setParams(wrong));
  }

  @Test
  void disposeEndsOnlyItsOwnReads() throws Exception {
    // A second Scanner on the same device must not end reads queued by the fixture's scanner when
    // it cancels and disposes.
    Scanner other = new Scanner(new ScannerDevice("SCN1:"));
    scanner.read((ScannerParams) null, listener);
    other.cancelAll();
    other.dispose();
    Thread.sleep(50);
    assertTrue(results.isEmpty(), "another scanner's dispose ended the read");
    System.setProperty("standin.scanner.label", "X");
    scanner.setSoftTrigger(true);
    assertEquals(Constants.READ_SUCCESS, next().getStatus());
  }

  @Test
  void disposeTwiceIsHarmless() throws Throwable {
    scanner.read((ScannerParams) null, listener);
    // Disposing aborts the pending read; the second dispose and the direct finalize call must not
    // throw.
    scanner.dispose();
    assertEquals(Constants.READ_ABORT, next().getStatus());
    scanner.dispose();
    scanner.finalize();
  }
}
