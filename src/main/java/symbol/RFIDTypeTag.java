/*
 * Carries the data for one tag read: identity and memory strings, status and signal fields,
 * timestamps and counters. The constructor sets only tagID, dwReserved and lastSeen.
 */
package symbol;

public class  RFIDTypeTag
{
	public int status = 0;
	public int antennaNum = 0;
	public int dataLength = 0;
	public String tagID = "";
	public String user = "";
	public String tid = "";
	public String reserved = "";
	protected int wYear;
	protected int wMonth;
	protected int wDayOfWeek;
	protected int wDay;
	protected int wHour;
	protected int wMinute;
	protected int wSecond;
	protected int wMilliseconds;
	/**
	 * Stays null after construction, unlike lastSeen, so code must check it before use.
	 */
	public SystemTime firstSeen;
	public SystemTime lastSeen;
	public int readCount = 0;
	public int dwType = 0;
	public int dwFormat;
	public int memoryPageNumber;
	public int memoryPageOffset;
	public int memoryPageLength;
	public int operationStatus;
	public int statusDetail;
	public int pc;
	public int rssi;       /* Signal strength */
	public int millisecond;

	public int[] dwReserved;

   	public RFIDTypeTag()
   	{
 		tagID = new String("");
		dwReserved = new int[5];
		lastSeen = new SystemTime();
   	} // end of constructor for RFIDTypeTag
};
