package symbol;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * SWT Canvas that displays the video output from the Imager.
 */
public class ImagerViewfinderSWT extends Canvas {

    /**
     * True only between a successful nStart and the next stop() or compositing getSnapshot(). It
     * becomes true only in start(), which requires a non-null imager, so imager is set whenever
     * this is true.
     */
    private boolean started = false;
    /**
     * Set by a compositing getSnapshot(); while true, paint() draws the frozen frame. start()
     * clears it.
     */
    private boolean paintImage = false;

    private Imager imager = null;
    private int srcHeight = 0;
    private int srcWidth = 0;
    private int pData = 0;
    Control widget = this;

    /**
     * Constructor
     * 
     * @param parent
     *            the parent Composite
     * @param style
     *            the style
     */
    public ImagerViewfinderSWT(Composite parent, int style) {
        super(parent, style);
        addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent e) {
                paint();
            }
        });
    }

    /**
     * Set the Imager object used by this viewfinder. This method should be called
     * before start()
     * 
     * @param i
     *            an instance of Imager
     * @exception ImagerException
     *                if the Imager is null
     */
    public void setImager(Imager imager) throws ImagerException {

        if (imager == null) {
            throw new ImagerException("Invalid Imager");
        }
        this.imager = imager;
        // Source size is read once, when the Imager is attached. Later changes on the Imager are
        // not picked up until setImager is called again.
        srcHeight = imager.nGetCapCurrValue(imager.handle, ImagerCapabilities.IMG_DEVCAP_YNATIVERESOLUTION);
        srcWidth = imager.nGetCapCurrValue(imager.handle, ImagerCapabilities.IMG_DEVCAP_XNATIVERESOLUTION);

    }

    /**
     * Start the video display in the Viewfinder. If this method is called before
     * setImager(), or while the widget is not visible, it will be ignored
     * 
     */
    public void start() {

        // Cleared and redrawn before the start checks, so a frozen snapshot frame is dropped even
        // when the start itself is ignored.
        paintImage = false;
        redraw();
        // The started guard keeps nStart from being called twice for the same stream.
        if (!started && (imager != null)) {
            // A hidden widget is not started, and started stays false, so start() must be called
            // again once it is visible.
            if (this.isVisible()) {
                nStart(imager.handle);
                started = true;
            }
        }
    }

    /**
     * Stop the video display in the Viewfinder.
     * 
     */
    public void stop() {

        // An early return here also covers the case where no Imager is attached, because started
        // can only be true after setImager.
        if (!started) {
            return;
        }

        nStop(imager.handle);
        started = false;
        redraw();
    }

    /**
     * Indicates whether the Viewfinder is started.
     * 
     * @return true if started, false otherwise
     */
    public boolean isStarted() {

        return started;
    }

    /**
     * Draws the frozen snapshot frame, if one is pending after a composite
     * snapshot.
     * 
     */
    public void paint() {

        // Nothing is drawn unless an Imager is attached and a composite snapshot is pending.
        if ((imager == null) || !paintImage) {
            return;
        }

        Rectangle rect = getBounds();

        float rectWidth = rect.width;
        float rectHeight = rect.height;

        // Float division, so 640x480 gives 1.333 rather than the integer 1.
        float ratio = (float) srcWidth / srcHeight;

        // need to maintain aspect ratio of original frame
        if (ratio >= rectWidth / rectHeight) {
            rectHeight = rectWidth / ratio;
        } else {
            // For a 640x480 source in 400x200 bounds, the ratio is below 2, so the width becomes
            // 266.67 and the cast below truncates it to 266.
            rectWidth = rectHeight * ratio;
        }

        nPaint(imager.handle, (int) rectWidth, (int) rectHeight);
    }

    /**
     * Returns the resolution in pixels, of the height of the source video data
     * 
     * @return the resolution of the source video data
     */
    public int getSourceHeight() {

        return srcHeight;
    }

    /**
     * Returns the resolution in pixels, of the width of the source video data
     * 
     * @return the resolution of the source video data
     */
    public int getSourceWidth() {

        return srcWidth;
    }

    /**
     * Returns the current video frame in the specified format. If 'doComposite' is
     * set to true, this method will freeze a frame on the viewfinder.
     * 
     * @param format
     *            the format of the snapshot as defined in ImageHandler
     * @param doComposite
     *            boolean set the true to initiate template composition
     * @return a byte array representation of the frame data, or null if the
     *         viewfinder is not started
     */
    public byte[] getSnapshot(int format, boolean doComposite) {

        byte[] buffer;

        // Returns null when no Imager is attached or the viewfinder is not started. A frozen
        // viewfinder counts as not started.
        if ((imager == null) || (started == false)) {
            return null;
        } else {
            buffer = nGetSnapshot(imager.handle, format, doComposite);

            if (doComposite) {

                // freeze the frame: stop live video and paint the snapshot instead
                redraw();
                // Clearing started makes getSnapshot return null and lets a later start() call
                // nStart again.
                started = false;

                paintImage = true;
            }

            return buffer;
        }
    }

    /**
     * Returns the frame rate at which the viewfinder is running.
     * 
     * @return the frame rate at which the viewfinder is running
     */
    public int getFrameRate() {

        return imager.nGetCapCurrValue(imager.handle, ImagerCapabilities.IMG_VFCAP_FRAMERATE);
    }

    /**
     * Sets the rectangle on the viewfinder frame which has to be captured and
     * returned in snapshots. A null rectangle resets all crop values to 0.
     * 
     * @param rect
     *            the rectangle specifying the capture area
     * @exception ImagerException
     *                if the viewfinder is not associated with an Imager
     */
    public void setCropRect(Rectangle rect) throws ImagerException {

        if (imager == null) {
            throw new ImagerException("Viewfinder not associated with an Imager.");
        }

        // A null rectangle writes 0 to all four crop values, 50000 to 50003.
        if (rect == null) {
            imager.nSetCapCurrValue(imager.handle, ImagerCapabilities.IMG_VFCAP_CROPX, 0);
            imager.nSetCapCurrValue(imager.handle, ImagerCapabilities.IMG_VFCAP_CROPY, 0);
            imager.nSetCapCurrValue(imager.handle, ImagerCapabilities.IMG_VFCAP_CROPWIDTH, 0);
            imager.nSetCapCurrValue(imager.handle, ImagerCapabilities.IMG_VFCAP_CROPHEIGHT, 0);
        } else {
            // The four values are written in the order x, y, width, height to capabilities 50000
            // to 50003.
            imager.nSetCapCurrValue(imager.handle, ImagerCapabilities.IMG_VFCAP_CROPX, rect.x);
            imager.nSetCapCurrValue(imager.handle, ImagerCapabilities.IMG_VFCAP_CROPY, rect.y);
            imager.nSetCapCurrValue(imager.handle, ImagerCapabilities.IMG_VFCAP_CROPWIDTH, rect.width);
            imager.nSetCapCurrValue(imager.handle, ImagerCapabilities.IMG_VFCAP_CROPHEIGHT, rect.height);
        }
    }

    /**
     * Set the style in which a draggable rectangle is displayed on the viewfinder
     * for selecting a region.
     * 
     * @param style
     *            the drag rectangle style, from Imager constants
     * @exception ImagerException
     *                if the viewfinder is not associated with an Imager
     */
    public void setCropStyle(int style) throws ImagerException {

        if (imager == null) {
            throw new ImagerException("Viewfinder not associated with an Imager.");
        }

        imager.nSetCapCurrValue(imager.handle, ImagerCapabilities.IMG_VFCAP_CROPSTYLE, style);
    }

    /**
     * Fix the aspect ratio of the capture rectangle i.e. the rectangle when
     * dragged along the viewfinder rectangle.
     * 
     * @param fix
     *            true if aspect ratio of drag rect has to be maintained. false if
     *            otherwise
     * @exception ImagerException
     *                if the viewfinder is not associated with an Imager
     */
    public void setFixAspectRatio(boolean fix) throws ImagerException {

        if (imager == null) {
            throw new ImagerException("Viewfinder not associated with an Imager.");
        }

        // The flag is sent as 1 or 0. The redraw makes the drag rectangle repaint with the new
        // setting.
        imager.nSetCapCurrValue(imager.handle, ImagerCapabilities.IMG_VFCAP_FIXASPECTRATIO, (fix ? 1 : 0));
        redraw();
    }

    /**
     * Releases the native resources of this viewfinder.
     */
    protected void finalize() throws Throwable {
        try {
            nDispose();
        } finally {
            // Runs in finally so the superclass finalizer still runs if nDispose throws.
            super.finalize();
        }
    }

    private static native void nInit();

    private native void nStart(int handle);

    private native void nStop(int handle);

    private native void nPaint(int handle, int width, int height);

    private native void nDispose();

    private native byte[] nGetSnapshot(int handle, int format, boolean doComposite);

    static {
        // Runs once at class load. Unlike the other classes here, an UnsatisfiedLinkError is not
        // caught, so a missing native library makes this class unusable.
        Symbol.initPackage();
        nInit();

    }
}
