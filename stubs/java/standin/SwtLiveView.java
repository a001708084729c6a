package standin;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.widgets.Canvas;

/**
 * Part of the stand-in for the device's native library SymbolJavaAPI: the live view of an SWT
 * viewfinder. The device draws the imager's frames into the viewfinder; here the stand-in draws the
 * current frame on the display's thread, at each paint and each time it posts this object at the
 * frame rate, while the viewfinder is started.
 */
public final class SwtLiveView implements PaintListener, Runnable {
  private final Canvas viewfinder;

  public SwtLiveView(Canvas viewfinder) {
    this.viewfinder = viewfinder;
    viewfinder.addPaintListener(this);
  }

  public void paintControl(PaintEvent e) {
    run();
  }

  public native void run();
}
