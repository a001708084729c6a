package symbol;

public class RFIDFindInfo 
{
	public RFIDFindInfo()
	{
		// Allocated here so dwReserved is never null, with five slots, when the object reaches
		// nRFID_FindFirst.
		dwReserved = new int[5];
	}
	
	/* Filled in by RFID_FindFirst */
	public int nPortIndex =0;						// IN: Index of port name to be read.
	public int nPortNumber=0;						// OUT: Valid port number of a found device to be used in Socket connection.
	public String tszDeviceName = new String();	// OUT: Device Name
	public int dwMagic = 0;						// OUT: Control data.
	public int[] dwReserved;						// Reserved for RFID Server internal use.
}
