package symbol;

/// Provides methods for obtaining imager capabilities.
public class ImagerCapabilities 
{
   /// Power mode supported 
   public static final int IMG_DEVCAP_POWERMODE          = 10001;
   
   /// Native horizontal resolution supported 
   public static final int IMG_DEVCAP_XNATIVERESOLUTION  = 10002;
   
   /// Native vertical resolution supported
   public static final int IMG_DEVCAP_YNATIVERESOLUTION  = 10003;
   
   /// Color formats supported
   public static final int IMG_DEVCAP_COLORFORMAT        = 10004;
   
   /// Bit order supported
   public static final int IMG_DEVCAP_BITORDER           = 10005;
   
   /// Planar formats supported
   public static final int IMG_DEVCAP_PLANEORCHUNKY      = 10006;
   
   /// Light source supported
   public static final int IMG_DEVCAP_LIGHTSOURCE        = 10007;
   
   /// getImage() timeout supported
   public static final int IMG_DEVCAP_GETIMAGETIMEOUT    = 10008;
   
   /// Resolution supported
   public static final int IMG_DEVCAP_RESOLUTION         = 10011;
   
   /// Sets or gets an imager's focus length 
   public static final int IMG_ACQCAP_FOCUSLENGTH        = 30000;

   // Automatic exposure
   public static final int IMG_ACQCAP_AUTOEXPOSURE       = 30001;

   // Sets or gets the imager brightness
   public static final int IMG_ACQCAP_BRIGHTNESS         = 30002;

   // Sets or gets the imager exposure time
   public static final int IMG_ACQCAP_EXPOSURETIME       = 30003;

   // Sets or gets the imager analog gain
   public static final int IMG_ACQCAP_GAINANALOG         = 30004;

   // Sets or gets the imager digital gain
   public static final int IMG_ACQCAP_GAINDIGITAL        = 30005;

   // Sets or gets the imager light state
   public static final int IMG_ACQCAP_LAMPSTATE          = 30006;

   // Sets or gets the aiming of the imager
   public static final int IMG_ACQCAP_AIMING             = 30007;

   // Sets or gets amount of time to wait for the auto exposure to settle 
   public static final int IMG_ACQCAP_AESETTLE           = 30008;

   // Sets or gets the frame skip value for the AE 
   public static final int IMG_ACQCAP_AEFRAMESKIP        = 30009;

   
   // Sets or gets the current format of the imager data 
   public static final int IMG_IMGCAP_FILEFORMAT         = 40000;

   // Sets or gets the quality of the JPEG image. valid range ( 1 - 100 ) 
   public static final int IMG_IMGCAP_JPEGQUALITY        = 40001;

   // Sets or gets the JPEG file size in KB. 0 means no constraint 
   public static final int IMG_IMGCAP_JPEGSIZE           = 40002;

   //  Sets or gets the X coordinate of the crop image window
   public static final int IMG_IMGCAP_CROPX              = 40003;

   //  Sets or gets the Y coordinate of the crop image window
   public static final int IMG_IMGCAP_CROPY              = 40004;

   //  Sets or gets the Width of the crop image window
   public static final int IMG_IMGCAP_CROPWIDTH          = 40005;

   //  Sets or gets the Height of the crop image window
   public static final int IMG_IMGCAP_CROPHEIGHT         = 40006;

   //  Sets or gets if the crop image capabilities match the crop viewfinder capabilities
   public static final int IMG_IMGCAP_MATCHVFCAPCROP     = 40007;
   
   //  Sets or gets if flip horizontal
   public static final int IMG_IMGCAP_FLIPHORIZONTAL     = 40008;
   
   //  Sets or gets if flip vertical
   public static final int IMG_IMGCAP_FLIPVERTICAL       = 40009;
   
   //  Sets or gets rotation in degrees
   public static final int IMG_IMGCAP_ROTATE             = 40010;
   
   //  Sets or gets if negative
   public static final int IMG_IMGCAP_NEGATIVE           = 40011;


   //  Sets or gets the X coordinate of the crop viewfinder
   public static final int IMG_VFCAP_CROPX               = 50000;
   
   //  Sets or gets the Y coordinate of the crop viewfinder
   public static final int IMG_VFCAP_CROPY               = 50001;
   
   //  Sets or gets the Width of the crop viewfinder
   public static final int IMG_VFCAP_CROPWIDTH           = 50002;
   
   //  Sets or gets the Height of the crop viewfinder
   public static final int IMG_VFCAP_CROPHEIGHT          = 50003;
   
   //  Sets or gets the viewfinder crop style
   public static final int IMG_VFCAP_CROPSTYLE           = 50004;
   
   //  Sets or gets the fixing the aspect ratio for the Imaging device
   public static final int IMG_VFCAP_FIXASPECTRATIO      = 50005;
   
   //  Sets or gets the frame rate for the device 
   public static final int IMG_VFCAP_FRAMERATE           = 50006;


   
   /**
    * Every call goes through this imager's handle. No capability value is kept in this object.
    */
   private Imager imager;
   
   /// Initializes a new instance of the ImagerCapabilities class.
   public ImagerCapabilities(Imager imager) throws ImagerException
   {
       // Checked once here so every method below can use imager.handle without a null test.
       if( imager == null)
       {
           throw new ImagerException("Invalid parameter - imager");
       }
       
       this.imager = imager;

   }
   

   ///  Returns an array of all the Imager capabilities supported on this platform      
   public int[] getSupportedCaps() 
   {
       // The ID ranges follow the constant groups: 10000s for device, 30000s for acquisition,
       // 40000s for image and 50000s for viewfinder capabilities.
       return nGetSupportedCaps( imager.handle );
   }
   
   /// Returns the details on a capability
   public ImagerCapInfo getCapInfo( int capId )
   {
       // capId is one of the constants above, for example IMG_IMGCAP_JPEGQUALITY (40001). The
       // result comes straight from the native call.
       return nGetCapInfo( imager.handle, capId );
   }
   
   /// Returns the current value of a capability 
   /// Parameter:
   ///     capId   - specifies the requested capability
   public int getCurrentValue( int capId ) throws ImagerException
   {
       // Uses the imager's package-private native call, the same one ImagerViewfinder uses for
       // resolution and frame rate.
       return imager.nGetCapCurrValue( imager.handle, capId );
   }
   
   /// Sets the current value of a capability
   public void setCurrentValue( int capId, int value ) throws ImagerException
   {
       // Imager.getImage(int) writes IMG_IMGCAP_FILEFORMAT through this same call. That overrides
       // a file format set here each time it is called.
       imager.nSetCapCurrValue( imager.handle, capId, value );
   }
   
   /// Sets a capability to its default value
   public void setToDefault( int capId )
   {
       // Unlike setCurrentValue, this declares no ImagerException.
       nSetCapDefault( imager.handle, capId );
   }

   private native int[]           nGetSupportedCaps( int handle );
   private native ImagerCapInfo   nGetCapInfo( int handle, int capId );
   private native void            nSetCapDefault( int handle, int capId );
}
