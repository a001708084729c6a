/*
 * Draws an Imager's live image on an AWT canvas through native calls that take the Imager's
 * handle. setImager must come first, since it stores the Imager and caches its native resolution,
 * which paint uses to size the drawn image. start and stop switch native streaming and track it in
 * started. getSnapshot can capture a frame and end streaming in one call, after which paint draws
 * through native code instead of the plain canvas.
 */
package symbol;

import java.awt.Canvas;
import java.awt.Graphics;

/// Displays the live image of an Imager
public class ImagerViewfinder extends Canvas 
{
    /**
     * True only after nStart succeeded with an Imager set; cleared by stop and by a stopping
     * snapshot.
     */
    private boolean started         = false;
    /**
     * When true, paint hands drawing to nPaint; only a stopping snapshot sets it.
     */
    private boolean paintImage      = false;
    private Imager  imager          = null;
    
    private int     srcHeight       = 0;
    private int     srcWidth        = 0;
    private int     pData           = 0; 
    
    /// Creates a new instance of the class
    public ImagerViewfinder( )
    {
        super();
    }

    /// Sets the Imager object to be associated with this object
    public void setImager( Imager imager ) throws ImagerException
    {
        if (imager == null)
        {
            throw new ImagerException("Invalid Imager");
        }
        this.imager = imager;

        // Cached once here; a change in resolution later is not seen until setImager is called
        // again.
        srcHeight = imager.nGetCapCurrValue( imager.handle, ImagerCapabilities.IMG_DEVCAP_YNATIVERESOLUTION );
        srcWidth = imager.nGetCapCurrValue( imager.handle, ImagerCapabilities.IMG_DEVCAP_XNATIVERESOLUTION );
    }

    /// Starts the viewfinder
    public void start( )
    {
        // Clearing paintImage before repaint makes paint fall back to the plain canvas while
        // streaming starts.
        paintImage = false;
        
        repaint();
        
        if( !started && imager != null )
        {
            // Without a displayable canvas nStart is not called and started stays false, so a
            // later start can retry.
            if( isDisplayable() )
            {
                nStart( imager.handle );
                started = true;
            }                
        }
        else 
        {
            return;
        }
    }
        
    /// Stops the viewfinder
    public void stop( )
    {
        if( !started )
        {
            return;
        }
                
        // imager is not null here: started is set only when imager was, and setImager never stores
        // null.
        nStop( imager.handle );
        started = false;
        repaint( );
    }
    
    /// Returns whether the viewfinder is running.
    public boolean isStarted( )
    {
        return started;
    }
    
    /// Repaints the viewfinder
    public void paint(Graphics g)
    {
        if( imager != null && paintImage )
        {
            int cw = getWidth();
            int ch = getHeight();
            int cx = srcWidth;
            int cy = srcHeight;

            // Any zero size skips drawing, which also avoids dividing by zero below.
            if (cw == 0 || ch == 0 || cx == 0 || cy == 0) 
                return;
            
            float sr = (float)cx / (float)cy;
            float dr = (float)cw / (float)ch;

            int tw;
            int th;

            // fit the source aspect ratio into the canvas
            if (sr >= dr) { 
                tw = cw;
                th = (int)(tw / sr);
            }
            else { 
                th = ch;
                tw = (int)(th * sr);
            }

            nPaint( imager.handle, tw, th );

        }
        else
        {
            super.paint(g);
        }
    }

    public int getSourceHeight()
    {
        return srcHeight;
    }
    
    public int getSourceWidth()
    {
        return srcWidth;
    }
    
    /// Gets a current snapshot image.
    public byte[] getSnapshot( int imageType, boolean stopViewfinder )
    {
        byte[] retVal = null;
        
        // Returns null unless an Imager is set and the viewfinder is started.
        if( imager != null && started )
        {
            retVal = nGetSnapshot( imager.handle, imageType, stopViewfinder );
            
            // Native code receives stopViewfinder itself, so nStop is not called; only the Java
            // state is updated so paint shows the captured frame.
            if( stopViewfinder )
            {   
                repaint();
                started    = false;
                paintImage = true;
            }
        }
        
        return retVal;
    }
    
    /// Get the viewfinder's frame rate.
    public int getFrameRate( )
    {
        // Requires setImager to have been called first.
        return imager.nGetCapCurrValue( imager.handle, ImagerCapabilities.IMG_VFCAP_FRAMERATE );
    }
    
    ///  Sets the X, Y, Width and Height of the crop viewfinder.
    public void setCropRect( Rect rect ) throws ImagerException
    {
        if (imager == null)
        {
            throw new ImagerException("Viewfinder not associated with an Imager.");
        }
        
        // A null rect writes zero to all four crop values.
        if (rect == null)
        {
            imager.nSetCapCurrValue( imager.handle, ImagerCapabilities.IMG_VFCAP_CROPX, 0 );
            imager.nSetCapCurrValue( imager.handle, ImagerCapabilities.IMG_VFCAP_CROPY, 0 );
            imager.nSetCapCurrValue( imager.handle, ImagerCapabilities.IMG_VFCAP_CROPWIDTH, 0 );
            imager.nSetCapCurrValue( imager.handle, ImagerCapabilities.IMG_VFCAP_CROPHEIGHT, 0 );
        }
        else
        {
            imager.nSetCapCurrValue( imager.handle, ImagerCapabilities.IMG_VFCAP_CROPX, rect.x );
            imager.nSetCapCurrValue( imager.handle, ImagerCapabilities.IMG_VFCAP_CROPY, rect.y );
            imager.nSetCapCurrValue( imager.handle, ImagerCapabilities.IMG_VFCAP_CROPWIDTH, rect.width );
            imager.nSetCapCurrValue( imager.handle, ImagerCapabilities.IMG_VFCAP_CROPHEIGHT, rect.height );
        }
    }
    
    ///  Sets the viewfinder Crop style.
    public void setCropStyle( int mode )  throws ImagerException
    {
        if (imager == null)
        {
            throw new ImagerException("Viewfinder not associated with an Imager.");
        }
        
        imager.nSetCapCurrValue( imager.handle, ImagerCapabilities.IMG_VFCAP_CROPSTYLE, mode );
    }
    
    ///  Set fixes the aspect ratio for the Imaging device
    public void setFixAspectRatio( boolean fix )  throws ImagerException
    {
        if (imager == null)
        {
            throw new ImagerException("Viewfinder not associated with an Imager.");
        }
        
        // true is sent as 1 and false as 0.
        imager.nSetCapCurrValue( imager.handle, ImagerCapabilities.IMG_VFCAP_FIXASPECTRATIO, fix?1:0 );
        
        repaint();
    }
        
    static
    {
        // Package setup runs before this class's native initialization.
        Symbol.initPackage();
        nInit();
    }
    
    protected void finalize( ) throws Throwable
    {
        try 
        {
            // super.finalize still runs if nDispose throws.
            nDispose();
        }
        finally
        {
            super.finalize( );
        }   
    }
    
    private static native void nInit( );
    
    private native void nStart( int handle );
    private native void nStop( int handle );
    
    private native void nPaint( int handle, int tw, int th );
    
    private native void nDispose( );
    private native byte[] nGetSnapshot( int handle, int imageType, boolean stopViewfinder );
}
