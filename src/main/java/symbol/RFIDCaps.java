/*
 * Plain data holder of public fields with defaults; RFIDBase.RFID_GetCaps passes an instance to
 * nRFID_GetCaps. String fields start empty, ReaderNumber and Antenna start at 0x30, dwReaderType
 * starts at 1, and the two int arrays have fixed lengths of 10 and 100.
 */
package symbol;

public class RFIDCaps
{
	public String 	szAPIVersionString = new String();
	public String	szFirmwareVersion = new String();;
	public String 	szMfgDateCode = new String();;
	public String 	szSerialInfo = new String();;
	
	public int    	ReaderNumber = 0x30;
	public int		Antenna = 0x30;
	public String	AntennaSequence = new String();
	public boolean bPowerState = false;
	public boolean bPortOpen = false;
	public int		dwReaderType = 1;
	public int		dwCurrentPort = 0;
	public long		dwCurrentBaud = 0;
	public int[]	dwRFIDDeviceTable = new int[10];
	public int		dwRFIDDeviceCount = 0;
	public int		dwRFAttenuation = 0;
	public int		dwRFChannel = 0;
	public int		dwLastReaderCmdSeqNum = 0;
	public int		dwLastReaderCmd = 0;
	public int		dwLastReaderRsp = 0;
	public int		dwTagListSeqNum = 0;
	public int[]	dwReserved = new int[100];
}
