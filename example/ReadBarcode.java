/*
 * Lists every scanner, MSR and imager device, then opens the first scanner and takes one barcode
 * read. The read result reaches the main thread through a one-slot blocking queue filled by the
 * listener. The scanner is enabled before reading and disabled before it is disposed.
 */
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import symbol.*;

/** Lists the devices, opens the scanner, reads one barcode and prints it. */
public class ReadBarcode {
  public static void main(String[] args) throws Exception {
    for (ScannerDevice d : Symbol.getScannerDeviceList()) {
      System.out.println("scanner " + d.getDeviceName() + " (" + d.getFriendlyName() + ")");
    }
    for (MSRDevice d : Symbol.getMsrDeviceList()) {
      System.out.println("msr " + d.getDeviceName() + " on " + d.getPortName());
    }
    for (ImagerDevice d : Symbol.getImagerDeviceList()) {
      System.out.println("imager " + d.getDeviceName());
    }

    // Needs at least one scanner in the list, because the first entry is used.
    Scanner scanner = new Scanner(Symbol.getScannerDeviceList()[0]);
    scanner.enable();
    BlockingQueue<ScanReadInfo> done = new ArrayBlockingQueue<>(1);
    // The read is started before the soft trigger is pressed, so the trigger fires the scan this
    // pending read waits for. done::add then puts the result into the queue that poll waits on for
    // up to 10 seconds.
    scanner.read((ScannerParams) null, done::add, 5000);
    scanner.setSoftTrigger(true);
    ScanReadInfo info = done.poll(10, TimeUnit.SECONDS);
    if (info.getStatus() == Constants.READ_SUCCESS) {
      System.out.println("read " + info.data.text + " (" + info.decoder.name + ")");
    } else {
      System.out.println("no barcode, status " + info.getStatus());
    }
    scanner.disable();
    scanner.dispose();
  }
}
