package symbol;

/// Represents an imaging device such as a camera or barcode imager
public class Imager extends SymbolBase
{
   /// Imager has been started 
   public static final int STARTED = 400;
   
   /// Imager has been stopped 
   public static final int STOPPED = 500;
   
   /// Imager has been closed 
   public static final int CLOSED = 0;
   
   
   /// List of available Imager devices 
   private static String[] deviceList;
   /**
    * Set once by the static initializer; false when the native library could not be linked.
    */
   private static boolean  supported;
   
   /**
    * A new instance starts as STOPPED, so start() works without a prior stop(). CLOSED is 0, the
    * value close() tests against.
    */
   private int       state = STOPPED;
   
   /**
    * The version strings stay null until their getter first calls nGetVersion. close() sets them
    * to "", so after close no getter calls native code again.
    */
   private String CapiVersion = null;
   private String MDDVersion  = null;
   private String PDDVersion  = null;
   private String HWVersion   = null;
   
   //handle to native imager object 
   int               handle;
   
   
   /// Retrieve a list of names for installed imaging devices
   /// Returns a list of device names. The list can be used if multiple devices are installed.
   public static String[] getDeviceList( )
   {
       // Returns the static array itself, not a copy. It may be null, which the default
       // constructor checks for.
       return deviceList;
   }

   /// Check is class support on this devices
   public static boolean isSupported( )
   {
       return supported;
   }
   
   static
   {
       // nInit is the first native call. A link failure is caught here, so the class still loads
       // and isSupported() reports false.
       try
       {
           //try to call native method
           nInit();
           
           supported = true;
       }
       catch (UnsatisfiedLinkError ex)
       {
           //if not initialized class is not supported 
           System.out.println("Imager package not supported on this device - " + ex.getMessage());
           
           supported = false;
       }
   }    
   
   /// Initializes a new instance of the Imager class with default device name
   public Imager( ) throws ImagerException
   {
       String[] devices;
       //default constructor get first available device name 

       devices = getDeviceList( );
       // Only the first listed device is used. An empty, non-null array makes devices[0] throw
       // ArrayIndexOutOfBoundsException.
       if( devices != null )
       {
           //if device list not null get first device
           handle = nImager( devices[0] );
       }
       else
       {
           throw new ImagerException("Imager devices not found");
       }
   }
   
   /// Initializes a new instance of the Imager class with given device name
   public Imager( String deviceName )
   {
       // The name is passed on unchecked. A handle of 0 is rejected later by start().
       handle = nImager(deviceName);
   }
   
   /// Initializes a new instance of the Imager class with given device name
   public Imager( ImagerDevice device )
   {
       // device must not be null; its name is non-empty by ImagerDevice's own checks.
       handle = nImager( device.getDeviceName() );
   }
   
   /// Closes the Imager, freeing any resources it is using
   public void close( )
   {
      // Repeated calls do nothing, so close() can run both explicitly and from finalize().
      if( state != CLOSED )
      {
         nClose( handle );
         state = CLOSED;
         CapiVersion = "";
         MDDVersion  = "";
         PDDVersion  = "";
         HWVersion   = "";
      }
   }
   
   /// Gets a value indicating the current state of the imager.
   /// Returns one of the Imager.STARTED, Imager.STOPPED, or Imager.CLOSED constants
   public int getState( )
   {
      return state;
   }

   
   /// Begins image acquisition
   public void start() throws ImagerException
   {
       // Checked before any state change, so a rejected start leaves state as it was.
       if (handle == 0 )
       {
           throw new ImagerException("Invalid handle value");
       }
       
       // Only STOPPED moves to STARTED. Calling start() while started or after close() does
       // nothing.
       if( state == STOPPED )
      {
         nStartAcquisition(handle);
         state = STARTED;
      }       
   }

   /// Stops image acquisition
   public void stop( )
   {
      // A closed imager stays CLOSED; only a started one is stopped.
      if( state == STARTED )
      {
         nStopAcquisition( handle );
         state = STOPPED;
      }      
   }

   
   /// Locks the imager for exclusive access
   public void lock() throws ImagerException
   {
       nLock(handle);
   }
   
   /// Unlocks a previously locked imager
   public void unlock( )
   {
      nUnlock( handle );
   }
   
   /// Associates a viewfinder to the Imager
   public void setViewfinder( ImagerViewfinder viewfinder )
   {
       try   
       {
           // setImager throws only for a null imager, and this is never null, so ignoring the
           // exception loses nothing.
           viewfinder.setImager(this);
       }
       catch ( ImagerException e )
       {
           //supress exception is imager not initialized 
       }
   }

   /// Returns an image from the imager in the native format
   public byte[] getImage( )
   {
      // Returns null instead of throwing when acquisition is not running.
      if( state != STARTED )
         return null;
      
      return nGetImage( handle );
   }

   /// Returns an image from the imager encoded in the desired format
   public byte[] getImage( int fileFormat )
   {
      if( state != STARTED )
         return null;
      
      nSetCapCurrValue( handle, ImagerCapabilities.IMG_IMGCAP_FILEFORMAT, fileFormat ); 
      
      return nGetImage( handle );
   }

   /// Closes the imager
   protected void finalize( ) throws Throwable
   {
      try 
      {
         // Because close() does nothing when already closed, nClose is not called twice.
         close( );
      }
      finally
      {
         super.finalize( );
      }
   }

   private native int     nImager( String deviceName );
   private native void    nClose( int handle );
   
   private native void    nStartAcquisition( int handle );
   private native void    nStopAcquisition( int handle );
   
   private native byte[]  nGetImage( int handle );
   
   private native void    nLock( int handle );
   private native void    nUnlock( int handle );
   
   private native void    nGetVersion (int handle);
   
   private static native void nInit();
   
   /**
    * Package-private so ImagerCapabilities and ImagerViewfinder can reach capabilities through
    * this imager's handle.
    */
   native int  nGetCapCurrValue( int handle, int capID );
   native void nSetCapCurrValue( int handle, int capID, int value );

   /// Gets the capability API version
	public String getCAPIVerson() {
		// nGetVersion returns nothing. The value shows here only if the native side writes this
		// field.
		if( CapiVersion==null ) nGetVersion(handle);
		return CapiVersion;
	}
    /// Gets the imager driver version
	public String getMDDVerson() {
		if( MDDVersion==null ) nGetVersion(handle);
		return MDDVersion;
	}

    /// Gets the platform device driver (PDD) version
	public String getPDDVersion() {
		if( PDDVersion==null ) nGetVersion(handle);
		return PDDVersion;
	}
    /// Gets the hardware version
	public String getHardwareVersion() {
		if( HWVersion==null ) nGetVersion(handle);
		return HWVersion;
	}

}
