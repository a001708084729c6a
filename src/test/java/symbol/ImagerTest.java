/*
 * Drives the imager from a PNG file named by the standin.imager.image system property. show writes
 * a 640x480 frame whose top-left quarter has a given colour and the rest OTHER, then points the
 * property at that file. open writes the default SOLID frame and creates the shared imager, and
 * close releases it after each test. The tests cover device listing, state changes, capture in
 * JPEG, PNG and BMP, capabilities, locking, version strings, and AWT and SWT viewfinders whose
 * on-screen pixels are sampled with Robot or an SWT GC.
 */
package symbol;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import javax.imageio.ImageIO;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImagerTest {
  /**
   * SOLID fills the frame wherever x < 320 and y < 240, so any sample point inside that quarter
   * returns it.
   */
  private static final int SOLID = 0x3366CC;
  private static final int OTHER = 0xCC6633;
  @TempDir
  File dir;
  private Imager imager;

  @BeforeEach
  void open() throws Exception {
    show("frame.png", SOLID);
    imager = new Imager();
  }

  /** Puts a 640x480 frame in front of the imager: its top left quarter in one colour, the rest OTHER. */
  private void show(String name, int topLeft) throws Exception {
    BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < 480; y++) {
      for (int x = 0; x < 640; x++) {
        image.setRGB(x, y, x < 320 && y < 240 ? topLeft : OTHER);
      }
    }
    File file = new File(dir, name);
    ImageIO.write(image, "png", file);
    System.setProperty("standin.imager.image", file.getPath());
  }

  @AfterEach
  void close() {
    imager.close();
  }

  private static int rgb(byte[] encoded) throws Exception {
    // Samples pixel (10,10), which lies inside the top-left quarter, and masks off the alpha byte
    // so the result compares with 24-bit constants such as SOLID.
    return ImageIO.read(new ByteArrayInputStream(encoded)).getRGB(10, 10) & 0xFFFFFF;
  }

  @Test
  void opensAndCloses() throws Exception {
    assertTrue(Imager.isSupported());
    assertArrayEquals(new String[] {"IMG1:"}, Imager.getDeviceList());
    Imager named = new Imager("IMG1:");
    Imager listed = new Imager(Symbol.getImagerDeviceList()[0]);
    assertEquals(Imager.STOPPED, named.getState());
    named.start();
    assertEquals(Imager.STARTED, named.getState());
    named.close();
    assertEquals(Imager.CLOSED, named.getState());
    listed.close();
    // An unlisted device name is accepted by the constructor and fails only at start, with the
    // message "Invalid handle value".
    ImagerException e = assertThrows(ImagerException.class, () -> new Imager("IMG9:").start());
    assertEquals("Invalid handle value", e.getMessage());
  }

  @Test
  void capturesImages() throws Exception {
    // Before start no image is returned. After start the default format is JPEG, which the test
    // recognises by its 0xFF 0xD8 start-of-image marker, and a BMP begins with 'B'.
    assertNull(imager.getImage());
    imager.start();
    byte[] jpeg = imager.getImage();
    assertEquals((byte) 0xFF, jpeg[0]);
    assertEquals((byte) 0xD8, jpeg[1]);
    byte[] png = imager.getImage(ImagerConstants.IMG_FORMAT_PNG);
    assertEquals(SOLID, rgb(png));
    // Capturing as PNG also changes the file-format capability, so the test sets it back to its
    // default at the end.
    assertEquals(ImagerConstants.IMG_FORMAT_PNG,
        new ImagerCapabilities(imager).getCurrentValue(ImagerCapabilities.IMG_IMGCAP_FILEFORMAT));
    assertEquals('B', imager.getImage(ImagerConstants.IMG_FORMAT_BMP)[0]);
    imager.stop();
    assertEquals(Imager.STOPPED, imager.getState());
    new ImagerCapabilities(imager).setToDefault(ImagerCapabilities.IMG_IMGCAP_FILEFORMAT);
  }

  @Test
  void readsAndSetsCapabilities() throws Exception {
    ImagerCapabilities caps = new ImagerCapabilities(imager);
    // JPEG quality tops out at 100, and 101 is rejected. The unknown capability id 12345 throws on
    // get, while getCapInfo reports it as unsupported instead of throwing.
    assertTrue(caps.getSupportedCaps().length > 30);
    ImagerCapInfo info = caps.getCapInfo(ImagerCapabilities.IMG_IMGCAP_JPEGQUALITY);
    assertEquals("IMG_IMGCAP_JPEGQUALITY", info.capName);
    assertTrue(info.isSupported);
    assertEquals(100, info.maxValue);
    caps.setCurrentValue(ImagerCapabilities.IMG_IMGCAP_JPEGQUALITY, 55);
    assertEquals(55, caps.getCurrentValue(ImagerCapabilities.IMG_IMGCAP_JPEGQUALITY));
    caps.setToDefault(ImagerCapabilities.IMG_IMGCAP_JPEGQUALITY);
    assertEquals(info.defaultValue, caps.getCurrentValue(ImagerCapabilities.IMG_IMGCAP_JPEGQUALITY));
    assertThrows(ImagerException.class, () -> caps.getCurrentValue(12345));
    assertThrows(ImagerException.class, () -> caps.setCurrentValue(ImagerCapabilities.IMG_IMGCAP_JPEGQUALITY, 101));
    assertFalse(caps.getCapInfo(12345).isSupported);
  }

  @Test
  void locksAndReportsVersions() throws Exception {
    imager.lock();
    Imager other = new Imager("IMG1:");
    // While imager holds the lock, a second Imager on the same device cannot lock; it succeeds
    // only after unlock.
    assertThrows(ImagerException.class, other::lock);
    imager.unlock();
    other.lock();
    other.close();
    assertEquals("1.4.0", imager.getCAPIVerson());
    assertEquals("2.1.3", imager.getMDDVerson());
    assertEquals("3.0.7", imager.getPDDVersion());
    assertEquals("IMG-HW-5", imager.getHardwareVersion());
  }

  @Test
  void showsTheFrameInAnAwtViewfinder() throws Exception {
    ImagerViewfinder vf = new ImagerViewfinder();
    Frame frame = new Frame("viewfinder");
    frame.add(vf);
    frame.setSize(200, 180);
    frame.setVisible(true);
    try {
      imager.setViewfinder(vf);
      assertEquals(640, vf.getSourceWidth());
      assertEquals(15, vf.getFrameRate());
      // Cropping to the top-left 320x240 leaves only SOLID in the view, so any pixel inside the
      // component should show it.
      vf.setCropRect(new Rect(0, 0, 320, 240));
      vf.setCropStyle(1);
      vf.setFixAspectRatio(true);
      // The sleeps give the frame time to appear and paint before the viewfinder starts and before
      // the screen is sampled.
      Thread.sleep(500);
      vf.start();
      assertTrue(vf.isStarted());
      Thread.sleep(500);
      Point p = vf.getLocationOnScreen();
      Robot robot = new Robot();
      // The point (20,20) from the component's screen origin lies inside the cropped SOLID area;
      // the alpha byte is masked off.
      assertEquals(SOLID, robot.getPixelColor(p.x + 20, p.y + 20).getRGB() & 0xFFFFFF);
      // A snapshot taken with true is expected at the crop size, 320x240, with SOLID at its
      // bottom-right corner. Afterwards the viewfinder is expected to be stopped.
      BufferedImage snap = ImageIO.read(new ByteArrayInputStream(vf.getSnapshot(ImagerConstants.IMG_FORMAT_PNG, true)));
      assertEquals(320, snap.getWidth());
      assertEquals(240, snap.getHeight());
      assertEquals(SOLID, snap.getRGB(319, 239) & 0xFFFFFF);
      assertFalse(vf.isStarted());
      vf.setCropRect(null);
    } finally {
      frame.dispose();
    }
  }

  @Test
  void showsTheFrameInAnSwtViewfinder() throws Exception {
    Display display = Display.getDefault();
    Shell shell = new Shell(display);
    shell.setSize(220, 200);
    ImagerViewfinderSWT vf = new ImagerViewfinderSWT(shell, SWT.NONE);
    vf.setBounds(0, 0, 200, 150);
    shell.open();
    try {
      // SWT paints only while the event loop runs, so pump dispatches events before and after each
      // step that should change the widget.
      pump(display, 300);
      vf.setImager(imager);
      vf.start();
      assertTrue(vf.isStarted());
      pump(display, 500);
      assertEquals(SOLID, pixel(display, vf));
      // Switching to a frame with a different top-left colour and pumping for a second checks that
      // the running viewfinder picks up new frames.
      show("next.png", 0x22AA44);
      pump(display, 1000);
      assertEquals(0x22AA44, pixel(display, vf));
      show("frame2.png", SOLID);
      // Cropping to the bottom-right quarter (320,240,320,240) gives a snapshot 320 pixels wide
      // whose first pixel is OTHER. A snapshot taken with false is not followed by any change of
      // state.
      vf.setCropRect(new org.eclipse.swt.graphics.Rectangle(320, 240, 320, 240));
      BufferedImage cropped = ImageIO.read(new ByteArrayInputStream(vf.getSnapshot(ImagerConstants.IMG_FORMAT_PNG, false)));
      assertEquals(320, cropped.getWidth());
      assertEquals(OTHER, cropped.getRGB(0, 0) & 0xFFFFFF);
      // frame2.png has SOLID in its top-left quarter again, so the uncropped snapshot and the
      // redrawn widget both show SOLID.
      vf.setCropRect(null);
      byte[] snap = vf.getSnapshot(ImagerConstants.IMG_FORMAT_PNG, true);
      assertEquals(SOLID, rgb(snap));
      vf.redraw();
      pump(display, 300);
      assertEquals(SOLID, pixel(display, vf));
    } finally {
      shell.dispose();
    }
  }

  /**
   * Runs the SWT event loop for ms milliseconds, sleeping 10 ms whenever no event is pending so
   * the loop does not spin. An interrupt ends the wait early.
   */
  private static void pump(Display display, long ms) {
    long end = System.currentTimeMillis() + ms;
    while (System.currentTimeMillis() < end) {
      if (!display.readAndDispatch()) {
        try {
          Thread.sleep(10);
        } catch (InterruptedException e) {
          return;
        }
      }
    }
  }

  /**
   * Copies the top-left 40x40 of the widget and reads its centre pixel (20,20) through the
   * palette, because ImageData pixel values depend on the palette, then packs it as 0xRRGGBB. The
   * GC and the image are disposed because SWT does not free them on garbage collection.
   */
  private static int pixel(Display display, ImagerViewfinderSWT vf) {
    Image copy = new Image(display, 40, 40);
    GC gc = new GC(vf);
    gc.copyArea(copy, 0, 0);
    gc.dispose();
    ImageData data = copy.getImageData();
    RGB rgb = data.palette.getRGB(data.getPixel(20, 20));
    copy.dispose();
    return (rgb.red << 16) | (rgb.green << 8) | rgb.blue;
  }
}
