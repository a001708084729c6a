/*
 * Holds a flat record of integer counters plus two fixed-size integer arrays; every scalar field
 * starts at zero, and only the constructor allocates the arrays.
 */
package symbol;

public class  RFIDStats
{
	public	int	dwVersion;
	public	int	dwTotalTX;
	public	int	dwTotalRX;
	public	int	dwPacketsTX;
	public	int	dwPacketsRX;
	public	int	dwIncompleteTX;
	public	int	dwPacketsFragmented;	
	public	int	dwPacketsCRCError;
	public	int	dwSessionIDError;
	public	int	dwTotalReads;
	public	int	dwTotalTagCRCError;
	public	int	dwTotalTagCollisions;	
	public	int	dwTimeouts;
	public 	int	dwTotal_10MSOnTime;
	public	int	dwTotalMSRFOnTime;	
	public	int	dwNoTagErr;
	public	int	dwEraseFailErr;
	public	int	dwProgFailErr;
	public	int	dwTagLockErr;
	public	int	dwKillFailErr;
	public	int	dwHardwareErr;
	public	int	dwDataSizeErr;	
	public	int	dwReadTime_10MS;
	public	int	dwReadAttempts;
	public	int	dwReadSuccess;
	public	int	dwProgramAttempts;
	public	int	dwProgramSuccess;	
	public	int	dwEraseAttempts;
	public	int	dwEraseSuccess;
	public	int	dwLockAttempts;
	public	int	dwLockSuccess;
	public	int	dwKillAttempts;
	public	int	dwKillSuccess;		
	public	int	dwLockFailErr;
	public	int[] dwTagTypeReadTotal;
	public	int[] dwReserved;

   // Constructor
   public RFIDStats()
   {
		// Allocated with 20 entries, so any index used to read or update this array must stay
		// between 0 and 19.
		dwTagTypeReadTotal = new int[20];
		// Allocated with 242 entries, all zero after construction.
		dwReserved = new int[242];
   } // end of constructor for RFIDStats	
};
