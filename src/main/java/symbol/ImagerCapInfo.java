package symbol;

/// Provides user with information about an Imager capability.
public class ImagerCapInfo 
{
    /// Capability ID
    public int capId;
    
    /// Capability name
    public String capName;
    
    /// Flag indicates whether this capability is supported on this platform
    public boolean isSupported;
    
    /// Enumerated capability values
    public int[] allowedValues;

    /// Minimum allowed capability value
    public int minValue;

    /// Maximum allowed capability value
    public int maxValue;

    /// Allowed deviation from interval between linear conditionally specified capabilities         
    public int interval;

    /// Capability default value
    public int defaultValue;
    
    /**
     * Range fields start at 0 and allowedValues at null; setRange fills in the range later.
     */
    ImagerCapInfo( int capId, String capName, boolean isSupported, int defaultValue )
    {
        this.capId       = capId;
        this.capName     = capName;
        this.isSupported = isSupported;
        this.defaultValue = defaultValue;
        
        allowedValues    = null;
        maxValue         = 0;
        minValue         = 0;
        interval         = 0;
        
    }
    
    /**
     * Values are stored as given. Nothing checks that minValue is not above maxValue or that
     * interval is positive.
     */
    void setRange( int minValue, int maxValue, int interval )
    {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.interval = interval;
    }
}
