package symbol;

import java.awt.Image;
import java.awt.image.PixelGrabber;

/**
 * Printing on a Symbol printer.
 *
 */
public final class PrinterJob extends SymbolBase {
    // Line style
    public static final int LINE_STYLE_SOLID = 0x0001;
    /**
     * Line styles are separate values. A style of 0, passed by the short overloads, matches
     * neither constant.
     */
    public static final int LINE_STYLE_DASH = 0x0002;

    // Text Style flags
    public static final int TEXT_STYLE_PLAIN = 0x0001;
    /**
     * Text styles are distinct bits.
     */
    public static final int TEXT_STYLE_BOLD = 0x0002;
    public static final int TEXT_STYLE_ITALIC = 0x0004;
    public static final int TEXT_STYLE_UNDERLINE = 0x0008;
    public static final int TEXT_STYLE_MONOSPACE = 0x0010;

    private int DC;
    private String name;
    private int docOpen;

    /**
     * Retrieves the device context handle of the named printer.
     *
     * @param deviceName
     *            The name of the printer.
     *
     */
    public PrinterJob(String deviceName) {
        this(deviceName, 0, 0);
    }

    /**
     * Retrieves the device context handle of the named printer.
     *
     * @param deviceName
     *            The name of the printer.
     * @param density
     *            The density.
     * @param reserved
     *            Reserved.
     *
     */
    public PrinterJob(String deviceName, int density, int reserved) {
        name = new String(deviceName);
        // The device context handle comes from native code and is fixed for the life of this job.
        DC = nInit(name, density, reserved);
        // A new job has no document open.
        docOpen = 0;
    }

    /**
     * Starts a new page.
     *
     * @throws PrinterException
     *             If an unexpcetd occurs in the native code.
     *
     */
    public native void startPage() throws PrinterException;

    /**
     * Ends the current page.
     *
     * @throws PrinterException
     *             If an unexpcetd occurs in the native code.
     *
     */
    public native void endPage() throws PrinterException;

    /**
     * Draws ASCII text on the printer.
     *
     * @param text
     *            The text to draw.
     * @param rect
     *            The printer area to draw text to.
     * @param hAlign
     *            The hotizontal alignment.
     * @param vAlign
     *            The vertical.
     * @param hTabPosition
     *            The horizontal tab position.
     * @throws PrinterException
     *             If an unexpcetd occurs in the native code.
     */
    public native void drawString(String text, Rect rect, int hAlign, int vAlign, int hTabPosition)
            throws PrinterException;

    /**
     * Draws ASCII text on the printer.
     *
     * @param text
     *            The text to draw.
     * @param rect
     *            The printer area to draw text to.
     * @param align
     *            The horizontal alignment.
     * @throws PrinterException
     *             If an unexpcetd occurs in the native code.
     *
     */
    public void drawString(String text, Rect rect, int align) throws PrinterException {
        // Vertical alignment and tab position both default to 0.
        drawString(text, rect, align, 0, 0);
    }

    /**
     * Draws a line on the printer.
     *
     * @param startX
     *            The starting x-coordinate of the line.
     * @param startY
     *            The starting y-coordinate of the line.
     * @param endX
     *            The ending x-coordinate of the line.
     * @param endY
     *            The ending y-coordinate of the line.
     * @param lineStyle
     *            The line style to draw.
     * @param penThickness
     *            The pen thickness, in pixels.
     * @throws PrinterException
     *             If an unexpcetd occurs in the native code.
     *
     */
    public native void drawLine(int startX, int startY, int endX, int endY, int lineStyle, int penThickness)
            throws PrinterException;

    /**
     * Draws a line on the printer.
     *
     * @param startX
     *            The starting x-coordinate of the line.
     * @param startY
     *            The starting y-coordinate of the line.
     * @param endX
     *            The ending x-coordinate of the line.
     * @param endY
     *            The ending y-coordinate of the line.
     *
     * @throws PrinterException
     *             If an unexpcetd occurs in the native code.
     *
     */
    public void drawLine(int startX, int startY, int endX, int endY) throws PrinterException {
        // lineStyle and penThickness are both passed as 0.
        drawLine(startX, startY, endX, endY, 0, 0);
    }

    /**
     * Draws connected lines through the given points.
     *
     * @param x
     *            The x-coordinate point array.
     * @param y
     *            The y-coordinate point array.
     * @param lineStyle
     *            The style to draw
     * @param penThickness
     *            The pen thickness, in pixels.
     * @throws PrinterException
     *             If an unexpcetd occurs in the native code.
     *
     */
    public native void drawPolyLine(int[] x, int[] y, int lineStyle, int penThickness) throws PrinterException;

    /**
     * Draws a line from x[0],y[0] to x[1],y[1] and continues to the last point
     * (connecting the lines with the previous one).
     *
     * @param x
     *            The x-coordinate point array.
     * @param y
     *            The y-coordinate point array.
     * @throws PrinterException
     *             If an unexpected internal error occurs.
     *
     */
    public void drawPolyLine(int[] x, int[] y) throws PrinterException {
        // lineStyle and penThickness are both passed as 0.
        drawPolyLine(x, y, 0, 0);
    }

    /**
     * Draws a barcode on the printer.
     *
     * @param name
     *            The barcode name.
     * @param decoderFilter
     *            The decoder filter for that printing barcode.
     * @param orientation
     *            The value used to build the Decoder.
     * @param density
     *            The density.
     * @param barcodeParams
     *            See PrintBarcodeInfo.
     * @param rect
     *            Printing area rect.
     * @param xFactor
     *            The width factor.
     * @param userChar
     *            User character.
     * @param charRect
     *            User character printing area.
     * @throws PrinterException
     *             If an unexpected internal error occurs.
     *
     */
    public void drawBarcode(String name, int decoderFilter, byte orientation, int density,
            PrintBarcodeInfo barcodeParams, Rect rect, int xFactor, String userChar, Rect charRect)
            throws PrinterException {
        // Wraps the orientation in a Decoder with an empty name and a null third argument, then
        // uses the Decoder overload.
        drawBarcode(name, decoderFilter, new Decoder(orientation, "", null), density, barcodeParams, rect, xFactor,
                userChar, charRect);
    }

    /**
     * Draws a barcode on the printer.
     *
     * @param name
     *            The barcode name.
     * @param decoderFilter
     *            The decoder filter for that printing barcode.
     * @param decoder
     *            The Decoder to use for the barcode.
     * @param density
     *            The density.
     * @param barcodeParams
     *            The PrintBarcodeInfo, may be null.
     * @param rect
     *            Rectangle to print barcode.
     * @param xFactor
     *            Width factor.
     * @param userChar
     *            User character.
     * @param charRect
     *            User character printing area.
     * @throws PrinterException
     *             If an unexpected internal error occurs.
     *
     */
    public void drawBarcode(String name, int decoderFilter, Decoder decoder, int density,
            PrintBarcodeInfo barcodeParams, Rect rect, int xFactor, String userChar, Rect charRect)
            throws PrinterException {
        // A null barcodeParams reaches native code as a null array. Otherwise its packed int form
        // is sent.
        if (barcodeParams == null) {
            nDrawBarcode(name, decoderFilter, decoder, density, null, rect, xFactor, userChar, charRect);
        } else {
            nDrawBarcode(name, decoderFilter, decoder, density, barcodeParams.packedParams(), rect, xFactor, userChar,
                    charRect);
        }
    }

    /**
     * Draws an image on the printer.
     *
     * @param image
     *            The image to print.
     * @param x
     *            Image printing area origin x.
     * @param y
     *            Image printing area origin y.
     * @param rect
     *            Image printing area.
     * @throws PrinterException
     *             If an unexpected internal error occurs.
     *
     */
    public void drawImage(Image image, int x, int y, Rect rect) throws PrinterException {
        int width, height;
        int[] pixels = null;
        PixelGrabber pg = null;

        try {
            // A width and height of -1 grab the whole image. true forces the pixels into default
            // RGB ints.
            pg = new PixelGrabber(image, 0, 0, -1, -1, true);
            pg.grabPixels();
        } catch (Exception ex) {
            throw new PrinterException(ex.toString());
        }
        // A grab with the ABORT bit set fails too.
        if ((pg.getStatus() & java.awt.image.ImageObserver.ABORT) != 0) {
            throw new PrinterException("image fetch aborted or errored");
        }

        // Because RGB was forced, the buffer is an int array of width times height, stored row by
        // row.
        pixels = (int[]) pg.getPixels();

        width = pg.getWidth();
        height = pg.getHeight();

        // Only the grabbed pixels, their size and rect reach native code. The x and y arguments
        // are not passed.
        nDrawImage(pixels, width, height, rect);
    }

    /**
     * Disposes internal resources.
     *
     */
    public native void dispose();

    // native methods

    /*
     * Allocates native resources and returns the device context handle.
     */
    private native int nInit(String deviceName, int density, int flag);

    private native void nDrawImage(int[] pixels, int width, int height, Rect rect) throws PrinterException;

    private native void nDrawBarcode(String name, int decoderFilter, Decoder decoder, int density, int[] params,
            Rect rect, int xFactor, String userChar, Rect charRect) throws PrinterException;

    // Miscellaneous

    /*
     * Releases the native resources of the printer object.
     *
     * @see java.lang.Object#finalize()
     */
    protected void finalize() {
        // Native resources are released when the job is finalized.
        dispose();
    }

}
