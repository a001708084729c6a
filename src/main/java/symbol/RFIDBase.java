/*
 * Wraps the native reader calls inherited from RFIDNatives in Java methods that turn failure codes
 * into exceptions. Each wrapper stores the native result in the static retcode. Any value other
 * than RFIDDefs.RFID_SUCCESS sends control to DecodeandThrow, which builds an RFIDException from
 * that code and its status text. A code-checking wrapper that returns normally therefore returns
 * RFID_SUCCESS. Construction runs nInit first, so a failed init leaves no object. dispose releases
 * the native side and is also reached from finalize, while the cap methods back the byte-level
 * helpers in RFIDDefCaps.
 */
package symbol;

public class RFIDBase extends RFIDNatives
{

	static RFIDException excep = new RFIDException();
	/**
	 * Static, so every instance and thread shares this one slot. DecodeandThrow reads it, so it
	 * must still hold the failing call's code when DecodeandThrow runs.
	 */
	static int retcode = 0;	
	
		/**
		 * A failing nInit throws before the return, so the value returned is always RFID_SUCCESS.
		 */
		private int Init() throws RFIDException
		{
			if((retcode = nInit()) != RFIDDefs.RFID_SUCCESS)
			{					
				DecodeandThrow();						
			}			
			return retcode;
		}
		
		/**
		 * The result of Init is ignored; failure surfaces as the RFIDException, which aborts
		 * construction, so every RFIDBase, including a subclass such as RFIDDefCaps, has passed
		 * nInit.
		 */
		public RFIDBase() throws RFIDException
		{
			Init();			
		}
				
		/**
		 * Pattern shared by the code-checking wrappers below: assign and test in one expression,
		 * throw on any code but RFID_SUCCESS, and otherwise return that success code.
		 */
		public int RFID_FindFirst(RFIDFindInfo findinfo) throws RFIDException
		{
			if((retcode = nRFID_FindFirst(findinfo)) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();			
			}
			return retcode;
		}
		
		public int RFID_FindNext() throws RFIDException
		{
			if((retcode = nRFID_FindNext()) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_FindClose() throws RFIDException
		{
			if((retcode = nRFID_FindClose()) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		/**
		 * Synchronized on this instance, like RFID_Close and dispose, so these three cannot
		 * overlap on one object; the other wrappers are not synchronized.
		 */
		public synchronized int RFID_Open() throws RFIDException
		{			
			if((retcode = nRFID_Open()) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public synchronized int RFID_Close() throws RFIDException
		{			
			if((retcode = nRFID_Close()) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		/**
		 * Failure here is signalled by a null text rather than by a status code.
		 */
		public String RFID_GetCommandStatusText(int iStatus) throws RFIDException
		{
			String statustext;
			
			if((statustext = nRFID_GetCommandStatusText(iStatus)) == null)
			{								
				DecodeandThrow();				
			}
			return statustext;
		}
		
		public int RFID_GetStats(RFIDStats stats) throws RFIDException
		{
			
			if((retcode = nRFID_GetStats(stats)) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();				
			}
			return retcode;
		}
		
		public int RFID_GetCaps(RFIDCaps caps) throws RFIDException
		{			
			if((retcode = nRFID_GetCaps(caps)) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();				
			}
			return retcode;
		}
		
		public int RFID_GetPowerState(boolean[] powerstate) throws RFIDException
		{			
			if((retcode = nRFID_GetPowerState(powerstate)) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_SetPowerState(boolean powerstate) throws RFIDException
		{			
						
			if((retcode = nRFID_SetPowerState(powerstate)) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();
			}                                      
			return retcode;
		}
		
		public int RFID_SetRFPowerState(boolean powerstate) throws RFIDException
		{			
			if((retcode = nRFID_SetRFPowerState(powerstate)) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();				
			}
			return retcode;
		}
		
		public int RFID_GetRFPowerState(boolean[] powerstate) throws RFIDException
		{			
			if((retcode = nRFID_GetRFPowerState(powerstate)) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_GetTagID(RFIDTypeTag tagID) throws RFIDException
		{			
			if((retcode = nRFID_GetTagID(tagID)) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();	
			}			
			return retcode;
		}
		
		/**
		 * Not synchronized, unlike RFID_Open.
		 */
		public int RFID_OpenReader() throws RFIDException
		{						
			if((retcode = nRFID_OpenReader()) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();				
			}		
			return retcode;
		}
	
		public int RFID_CloseReader() throws RFIDException
		{			
			if((retcode = nRFID_CloseReader()) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();				
			}			
			return retcode;
		}
	
		public int RFID_GetReaderNumber(int[] readernumber) throws RFIDException
		{			
			if((retcode = nRFID_GetReaderNumber(readernumber)) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_SetReaderNumber(int readernumber) throws RFIDException
		{			
			if((retcode = nRFID_SetReaderNumber(readernumber)) != RFIDDefs.RFID_SUCCESS)
			{				
				DecodeandThrow();				
			}		
			return retcode;
		}
		
		public int RFID_Reboot() throws RFIDException
		{			
			if((retcode = nRFID_Reboot()) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();	
			}
			return retcode;	
		}
		
		public int RFID_GetRFAttenuation(int[] RFattenuation) throws RFIDException
		{			
			if((retcode = nRFID_GetRFAttenuation(RFattenuation)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}		
			return retcode;
		}
		
		public int RFID_SetRFAttenuation(int RFattenuation) throws RFIDException
		{			
			if((retcode = nRFID_SetRFAttenuation(RFattenuation)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_ProgramTags(String id, int index, int offset,int length, int options) throws RFIDException
		{			
			if((retcode = nRFID_ProgramTags(id, index, offset, length, options)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_EraseTag(int tagtype, int memorybank) throws RFIDException
		{			
			if((retcode = nRFID_EraseTag( tagtype, memorybank)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_LockTag(String TagID,int TagType, int LockCode, int readernumber, String killcode) throws RFIDException
		{			
			if((retcode = nRFID_LockTag(TagID, TagType, LockCode, readernumber, killcode)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_KillTag(String TagID, int TagType, int idlength, int readernumber, String killcode) throws RFIDException
		{			
			if((retcode = nRFID_KillTag(TagID, TagType, idlength, readernumber, killcode)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}						
			return retcode;
		}
		
		public int RFID_SetTagMask(RFIDTagMask rfidtagmask) throws RFIDException
		{			
			if((retcode = nRFID_SetTagMask(rfidtagmask)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_GetTagMask(RFIDTagMask mask) throws RFIDException
		{			
			if((retcode = nRFID_GetTagMask(mask)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		/**
		 * Package-private, like the other EX methods and setBeepEnabled, so only classes in
		 * package symbol can call it.
		 */
		int RFID_GetTagMaskEX(RFIDTagMask mask) throws RFIDException
		{			
			if((retcode = nRFID_GetTagMaskEX(mask)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}	
			return retcode;
		}
		
		/**
		 * Unlike RFID_ReadTagInventory, no copy into each tag's lastSeen is done here.
		 */
		public int RFID_ReadTagInventoryArray(RFIDTagList taglist, boolean TimeStamp, int RawID, int[] rfidids) throws RFIDException
		{			
			if((retcode = nRFID_ReadTagInventoryArray(taglist, TimeStamp,RawID, rfidids)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_ReadTagInventoryScroll(RFIDTagList taglist, boolean TimeStamp) throws RFIDException
		{			
			if((retcode = nRFID_ReadTagInventoryScroll(taglist, TimeStamp)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_ReadTagInventoryParamList(RFIDTagList taglist, boolean TimeStamp, int TotalTags, int Reserved, int MaxTRootSecs,
																								int InventoryTimeOut, int TagMaskCnt,  int TagDelay,
																								int  BlockCount) throws RFIDException
		{			
			if((retcode = nRFID_ReadTagInventoryParamList(taglist, TimeStamp, TotalTags, Reserved, MaxTRootSecs, InventoryTimeOut, TagMaskCnt,  TagDelay,BlockCount)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_ReadTagInventory(RFIDTagList taglist, boolean TimeStamp) throws RFIDException
		{			
			if((retcode = nRFID_ReadTagInventory(taglist, TimeStamp)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}	
			// Runs only after a successful read, since a failure has already thrown. For the first
			// dwTotalTags entries it copies each tag's own date and time fields into its lastSeen;
			// with dwTotalTags 0 nothing is copied. Tags must hold at least dwTotalTags entries,
			// each with a non-null lastSeen, or the loop throws. Example: dwTotalTags 3 updates
			// Tags[0], Tags[1] and Tags[2].
			for(int nIndex = 0;nIndex < taglist.dwTotalTags; nIndex++)
			{
				taglist.Tags[nIndex].lastSeen.wYear =  taglist.Tags[nIndex].wYear;
				taglist.Tags[nIndex].lastSeen.wMonth =  taglist.Tags[nIndex].wMonth;
				taglist.Tags[nIndex].lastSeen.wDayOfWeek =  taglist.Tags[nIndex].wDayOfWeek;
				taglist.Tags[nIndex].lastSeen.wDay =  taglist.Tags[nIndex].wDay;
				taglist.Tags[nIndex].lastSeen.wHour =  taglist.Tags[nIndex].wHour;
				taglist.Tags[nIndex].lastSeen.wMinute =  taglist.Tags[nIndex].wMinute;
				taglist.Tags[nIndex].lastSeen.wSecond =  taglist.Tags[nIndex].wSecond;
				taglist.Tags[nIndex].lastSeen.wMilliseconds =  taglist.Tags[nIndex].wMilliseconds;
			}
			return retcode;
		}

		/**
		 * Takes an RFIDReaderParams instead of an RFIDTagList and does no lastSeen copy.
		 */
		int RFID_ReadTagInventoryEX(RFIDReaderParams readerparms, boolean TimeStamp) throws RFIDException
		{			
			if((retcode = nRFID_ReadTagInventoryEX(readerparms, TimeStamp)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		public int RFID_EnableReadTagInventoryCallback(boolean TimeStamp, Object callback) throws RFIDException
		{			
			if((retcode = nRFID_EnableReadTagInventoryCallback(TimeStamp, callback)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}									
			return retcode;
		}
		
		public int RFID_EnableTriggerCallback(boolean TimeStamp, Object callback, long timeout) throws RFIDException
		{			
			if((retcode = nRFID_EnableTriggerCallback(TimeStamp, callback, timeout)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}									
			return retcode;		
		}				
		
		/**
		 * Also called from finalize, so it can run again when the object is finalized, even after
		 * an explicit call.
		 */
		public synchronized int dispose() throws RFIDException
		{			
			if((retcode = nDispose()) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}									
			return retcode;
		}		
		
		/**
		 * Calls nInitDebug with no status check.
		 */
		public void InitDebug()
		{
			nInitDebug();							
		}
		
		/**
		 * super.finalize sits in finally so it runs even when dispose throws; that RFIDException
		 * then propagates out of finalize.
		 */
		public void finalize()throws Throwable
		{
			try
			{
				dispose();
			}
			finally
			{
				super.finalize();
			}
		}
		
		/**
		 * This overload calls nRFID_FindTag, while the two-argument overload below calls the
		 * separate native entry nRFID_FindTag1.
		 */
		public int RFID_FindTag(String tagId, int readerNumber, boolean stopOnFirst) throws RFIDException
		{						
			if((retcode = nRFID_FindTag(tagId, readerNumber, stopOnFirst)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}												
			return retcode;			
		}
		
		public int RFID_FindTag(String tagId, int readerNumber) throws RFIDException
		{						
			if((retcode = nRFID_FindTag1(tagId, readerNumber)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}												
			return retcode;			
		}

		public int RFID_EnableFindTagCallback(Object callback) throws RFIDException
		{			
			if((retcode = nRFID_EnableFindTagCallback(callback)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}									
			return retcode;		
		}
		
			
		public int RFID_GetCapList(long capList[], long capCount[]) throws RFIDException
		{			
			if((retcode = nGetCapList(capList, capCount)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}									
			return retcode;			
		}
		
		public int RFID_GetCapInfo(long capId, RFIDDefCaps.CapInfo capInfo)	throws RFIDException	
		{			
			if((retcode = nGetCapInfo(capId, capInfo)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}									
			return retcode;			
		}

		/**
		 * RFIDDefCaps.setCapValue passes the array length as both itemId and itemSize.
		 */
		public int RFID_SetCapCurrValue(long capId, long itemId, long itemSize, byte[] byteValue) throws RFIDException		
		{			
			if((retcode = nSetCapCurrValue(capId, itemId, itemSize, byteValue)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}									
			return retcode;			
		}
		
		/**
		 * RFIDDefCaps.getCapCurrValue calls this with byteValueSize 1, extraInfo equal to the
		 * array length, and a one-byte array.
		 */
		public int RFID_GetCapCurrValue(long capId, long byteValueSize, long extraInfo, byte[] byteValue) throws RFIDException		
		{			
			if((retcode = nGetCapCurrValue(capId, byteValueSize, extraInfo, byteValue)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}									
			return retcode;			
		}
		
		/**
		 * RFIDDefCaps.getCapDefaultValue passes dwNumItems and dwContainerSize taken from
		 * RFID_GetCapInfo, with an array of dwContainerSize bytes.
		 */
		public int RFID_GetCapDfltValue(long capId, long byteValueSize, long extraInfo, byte[] byteValue) throws RFIDException 
		{			
			if((retcode = nGetCapDfltValue(capId, byteValueSize, extraInfo, byteValue)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}									
			return retcode;			
		}
		
		public int RFID_SetCapDfltValue(long capId, long byteValueSize, byte[] byteValue) throws RFIDException 
		{			
			if((retcode = nSetCapDfltValue(capId, byteValueSize, byteValue)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}									
			return retcode;			
		}
		
		public int RFID_SetCapDflts() throws RFIDException
		{			
			if((retcode = nSetCapDflts()) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}									
			return retcode;			
		}
	
		int RFID_SetTagMaskEX(RFIDTagMask tageparms)throws RFIDException
		{			
			if((retcode = nRFID_SetTagMaskEX(tageparms)) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
		int RFID_RemoveTagMaskEX()throws RFIDException
		{			
			if((retcode = nRFID_RemoveTagMaskEX()) != RFIDDefs.RFID_SUCCESS)
			{								
				DecodeandThrow();				
			}			
			return retcode;
		}
		
	/**
	 * Always throws and never returns normally. errorcode comes from the static retcode, so this
	 * must run right after the wrapper that set it, before any other wrapper overwrites it.
	 */
	private void DecodeandThrow()throws RFIDException
	{
		RFIDException	newException = new RFIDException();	
		newException.errorcode = retcode;		
		// The native text is read directly: the wrapper would call back here when it is null.
		newException.description = nRFID_GetCommandStatusText(retcode);
		throw(newException);
	}
	
	/**
	 * The native result is not examined, so a failure raises no RFIDException here.
	 */
	void setBeepEnabled(boolean enabled)
	{
		nSetBeepEnabled(enabled);
	}
}
