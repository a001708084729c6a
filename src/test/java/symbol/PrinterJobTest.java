/*
 * Checks PrinterJob by reading back the text file named by the standin.printer.out property. Each
 * page writes a "page" header line, one line per drawing call, then "end page". open points the
 * property at a temp file and opens PRN1: with arguments 200 and 0, and close disposes the job and
 * clears the property. print wraps one page around a drawing and returns every line in the file,
 * so index 0 is the header and drawings start at index 1.
 */
package symbol;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PrinterJobTest {
  @TempDir
  File dir;
  private File paper;
  private PrinterJob job;

  @BeforeEach
  void open() {
    paper = new File(dir, "paper.txt");
    System.setProperty("standin.printer.out", paper.getPath());
    job = new PrinterJob("PRN1:", 200, 0);
  }

  @AfterEach
  void close() {
    job.dispose();
    System.clearProperty("standin.printer.out");
  }

  /**
   * Lines accumulate across pages: printsAPage finds the PRN2: header at index 2, after PRN1:'s
   * two lines.
   */
  private List<String> print(Runnable drawing) throws Exception {
    job.startPage();
    drawing.run();
    job.endPage();
    return Files.readAllLines(paper.toPath());
  }

  /**
   * Drawing lets lambdas throw the checked PrinterException. safely rethrows it as an
   * AssertionError because Runnable.run cannot throw checked exceptions.
   */
  private interface Drawing {
    void draw() throws PrinterException;
  }

  private Runnable safely(Drawing d) {
    return () -> {
      try {
        d.draw();
      } catch (PrinterException e) {
        throw new AssertionError(e);
      }
    };
  }

  @Test
  void printsAPage() throws Throwable {
    List<String> lines = print(() -> { });
    assertEquals(List.of("page PRN1: density=200", "end page"), lines);
    // The one-argument constructor prints density=0. A repeated dispose and an explicit finalize
    // are expected not to throw, while startPage after dispose does.
    PrinterJob other = new PrinterJob("PRN2:");
    other.startPage();
    other.endPage();
    other.dispose();
    other.dispose();
    other.finalize();
    assertEquals("page PRN2: density=0", Files.readAllLines(paper.toPath()).get(2));
    assertThrows(PrinterException.class, () -> other.startPage());
  }

  @Test
  void refusesDrawingOutsideAPageOrWithNoPrinter() {
    // Drawing or ending a page before startPage throws, and startPage itself throws once the
    // output property is cleared.
    assertThrows(PrinterException.class, () -> job.drawLine(0, 0, 1, 1));
    assertThrows(PrinterException.class, () -> job.endPage());
    System.clearProperty("standin.printer.out");
    assertThrows(PrinterException.class, () -> job.startPage());
  }

  @Test
  void printsText() throws Exception {
    List<String> lines = print(safely(() -> {
      job.drawString("Total", new Rect(10, 20, 100, 30), 3);
      job.drawString("Tab", new Rect(0, 0, 50, 10), 1, 2, 8);
    }));
    // The three-argument drawString prints align=3,0 tab=0. The five-argument form supplies both
    // the second alignment value and the tab stop.
    assertEquals("text text=\"Total\" rect=10,20,100,30 align=3,0 tab=0", lines.get(1));
    assertEquals("text text=\"Tab\" rect=0,0,50,10 align=1,2 tab=8", lines.get(2));
  }

  @Test
  void printsLines() throws Exception {
    List<String> lines = print(safely(() -> {
      job.drawLine(1, 2, 3, 4);
      job.drawLine(1, 2, 3, 4, PrinterJob.LINE_STYLE_DASH, 2);
      job.drawPolyLine(new int[] {0, 5, 9}, new int[] {1, 6, 2});
      job.drawPolyLine(new int[] {0, 5}, new int[] {1, 6}, PrinterJob.LINE_STYLE_SOLID, 3);
    }));
    // Calls without a style and pen print style=0 pen=0. Polyline points pair the x and y arrays
    // by index.
    assertEquals("line 1,2 3,4 style=0 pen=0", lines.get(1));
    assertEquals("line 1,2 3,4 style=2 pen=2", lines.get(2));
    assertEquals("polyline 0,1 5,6 9,2 style=0 pen=0", lines.get(3));
    assertEquals("polyline 0,1 5,6 style=1 pen=3", lines.get(4));
    // A page is started first so the mismatched call fails on the unequal array lengths, not on
    // the missing page.
    job.startPage();
    assertThrows(PrinterException.class, () -> job.drawPolyLine(new int[] {0, 5}, new int[] {1}));
  }

  @Test
  void printsBarcodes() throws Exception {
    PrintBarcodeInfo info = new PrintBarcodeInfo();
    info.flags = Constants.BARCODE_SUPPRESS_LABEL_TEXT | Constants.BARCODE_FLIP_VERTICAL;
    List<String> lines = print(safely(() -> {
      job.drawBarcode("CODE128", 0, new Decoder(Decoder.DECODER_CODE128, "CODE128", null), 2, info,
          new Rect(0, 0, 200, 50), 3, "ABC-1", new Rect(0, 50, 200, 10));
      job.drawBarcode("EAN13", 1, (byte) 1, 2, null, new Rect(1, 1, 2, 2), 1, "0123", null);
    }));
    // A Decoder argument prints its id as hex, while a byte argument prints directly. A null info
    // or a null character rect prints "-", and flags shows the two flags set above ORed together.
    assertEquals("barcode name=\"CODE128\" filter=0 decoder=0x3C density=2 data=\"ABC-1\" rect=0,0,200,50 "
        + "charrect=0,50,200,10 xfactor=3 flags=5", lines.get(1));
    assertEquals("barcode name=\"EAN13\" filter=1 decoder=0x01 density=2 data=\"0123\" rect=1,1,2,2 "
        + "charrect=- xfactor=1 flags=-", lines.get(2));
  }

  @Test
  void printsAnImage() throws Exception {
    BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
    image.setRGB(0, 0, 0xFF0000);
    List<String> lines = print(safely(() -> job.drawImage(image, 0, 0, new Rect(5, 5, 40, 30))));
    // The first pixel prints as ARGB hex, and getRGB on a TYPE_INT_RGB image always reports alpha
    // FF.
    assertEquals("image 4x3 first=FFFF0000 rect=5,5,40,30", lines.get(1));
  }
}
