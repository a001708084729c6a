/*
 * Holds a device name and a friendly name, both checked at construction to be neither null nor
 * empty, and hands them out through getters; Imager(ImagerDevice) opens the device by its device
 * name.
 */
package symbol;

///Represents an imaging device
public class ImagerDevice 
{
    public String getDeviceName() {
		return deviceName;
	}

	public String getFriendlyName() {
		return friendlyName;
	}


	/**
	 * The constructor either sets both fields or throws, so these defaults never reach a caller.
	 */
	String deviceName = "";
    String friendlyName = "";

	/// Creates a new instance of the ImagerDevice class
    public ImagerDevice( String deviceName, String friendlyName ) throws ImagerException
    {
    	if(deviceName == null )
    	{
    		throw new ImagerException("Device name is null");
    	}

    	if( deviceName.equalsIgnoreCase(""))
    	{
    		throw new ImagerException("Device name is empty");
    	}
    	
    	if(friendlyName == null )
    	{
    		throw new ImagerException("Friendly name is null");
    	}
    	
    	if( friendlyName.equalsIgnoreCase(""))
    	{
    		throw new ImagerException("Friendly name is empty");
    	}
    	
    	this.friendlyName = friendlyName;
    	this.deviceName   = deviceName;    	
    }
}
