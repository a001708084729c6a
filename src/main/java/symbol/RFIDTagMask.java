package symbol;

//class for a tag mask
public class  RFIDTagMask
{
	/**
	 * Defaults are a 48-bit mask starting at bit offset 48 in memory bank 1, with an empty mask
	 * string.
	 */
	public 	int	cBitLen = 48;
	public 	int cBitStartOffset = 48;
	public 	String cTagMask = new String();
	public	int[] dwReserved = new int[18];
	public	int memBank = 1;
	public	int bitLenEpcId;
   	// Constructor
	public RFIDTagMask()
	{	
	} // end of constructor for RFIDTagMask
}
