package symbol;

//class for a tag list
public class  RFIDTagList
{
	public	int	dwTotalTags = 0;
	public 	int	dwTotalReads = 0;
	public 	int	dwNewTags = 0;
	public 	int	dwReadTimeMS = 0;
	public 	int	dwMaxTags;
	public 	int	dwErrorTags;
	public 	int	dwSeqNum = 0;
	public 	int[] dwReserved;
	public 	RFIDTypeTag[] Tags;

	// Constructor
	public RFIDTagList()
   	{
		// All 200 slots are created up front, so no entry in Tags is ever null and the list cannot
		// grow past 200.
		Tags = new RFIDTypeTag[200];
		for (int i = 0; i < 200; i++)
			Tags[i] = new RFIDTypeTag();
		dwReserved = new int[20];
   	} // end of constructor for RFIDTagList
}
