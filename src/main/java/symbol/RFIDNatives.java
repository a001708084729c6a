/*
 * Declares the Java side of a native RFID interface: every member is a static native method with
 * no Java body, so all behavior lives in a native library that must be loaded before any call, or
 * the JVM throws UnsatisfiedLinkError. Most methods return an int status, while data comes back
 * through arguments the native side fills in, either objects such as RFIDFindInfo or RFIDTagList,
 * or arrays used as out-parameters.
 */
package symbol;

public class RFIDNatives extends SymbolBase  
{
	
	  protected static  native int nInit();

	   protected static  native int nRFID_FindFirst(RFIDFindInfo retval);

	   protected static  native int nRFID_FindNext();

	   protected static  native int nRFID_FindClose();

	   protected static  native int nRFID_Open();

	   protected static  native int nRFID_Close();

	   protected static  native String nRFID_GetCommandStatusText( int result);

	   protected static  native int nRFID_GetStats(RFIDStats retval);

	   protected static  native int nRFID_GetCaps(RFIDCaps caps);
	   
	   /**
	    * Java passes a boolean by value, so the state can only come back by the native side
	    * writing into this array; pass an array with room for the value.
	    */
	   protected static native int nRFID_GetPowerState(boolean[] isOff);
	   
	   protected static native int nRFID_SetPowerState(boolean bPowerUp);
	  
	   protected static native int nRFID_SetRFPowerState(boolean bOn);
	   
	   protected static native int nRFID_GetRFPowerState(boolean[] isOn);
	   
	   protected static native int nRFID_GetTagID(RFIDTypeTag retval);
	   
	   protected static native int nRFID_OpenReader();
	   
	   protected static native int nRFID_CloseReader();
	      
	   /**
	    * Same out-parameter pattern as above: the reader number arrives in the int array, and the
	    * int return is kept free for the status.
	    */
	   protected static native int nRFID_GetReaderNumber(int[] retval);
	   
	   protected static native int nRFID_SetReaderNumber(int ReaderNumber);
	   
	   protected static native int nRFID_Reboot();
	   
	   protected static native int nRFID_GetRFAttenuation(int[] attenuation);
	   
	   protected static native int nRFID_SetRFAttenuation(int attenuation);
	   
	   /**
	    * The int parameters carry RFIDDefs constants, such as Gen2Tags.MemBank values (EPC is 1)
	    * and Gen2LockOptions bits, as the inline notes mark; Java sees plain ints, so no range is
	    * checked at compile time.
	    */
	   protected static native int nRFID_ProgramTags(String sourceTagID, int/*Actions.Gen2Tags.MemBank*/ memBank, int/*Actions.Gen2Tags.MemOffset*/ offset, int nlength, int option /*Actions.Gen2LockOptions options*/);
	   
	   protected static native int nRFID_EraseTag(int /*Actions.Gen2Tags.MemBank*/ memBank, int /*Actions.Gen2Tags.MemOffset*/ offset);
	   
	   /**
	    * Gen2LockMask and Gen2LockAction use the same bit values, so both can be built from the
	    * same flags, e.g. EPCPerm 0x10 | EPCPWD 0x20 gives 0x30.
	    */
	   protected static native int nRFID_LockTag(String accessPassword, int /*Actions.Gen2LockMask*/ mask, int /*Actions.Gen2LockAction*/ actionToPerform, 
			   int /*Actions.Gen2LockOptions*/ options, String tag);

	   protected static native int nRFID_KillTag(String killPassword, int/*Actions.Gen2LockMask*/ mask, int/*Actions.Gen2LockAction*/ actionToPerform , 
			   int /*Actions.Gen2LockOptions*/options, String tag);

	   protected static native int nRFID_SetTagMask(RFIDTagMask tm);



	   protected static native int nRFID_GetTagMask(RFIDTagMask retval);



	   protected static native int nRFID_ReadTagInventoryArray(RFIDTagList tagList, boolean bForceSlowScan, int dwControl, int[] search_array);


	   protected static native int nRFID_ReadTagInventoryScroll(RFIDTagList tagList, boolean bForceSlowScan);



	   /**
	    * Every inventory option here arrives as a plain int, so no check in Java keeps the values
	    * within range.
	    */
	   protected static native int nRFID_ReadTagInventoryParamList(RFIDTagList tagList, 
			   boolean bSave, int /*RFID_READCAP_PARAM_SESSIONTOUSE*/ session, 
			   int /*DefSelect.GEN2SELTGT*/ targetInventoriedFlag, int/*DefSelect.GEN2SELACTION*/ action, int q, int nAntennaOption, int timeout1, int timeout2);
	   
	   protected static native int nRFID_ReadTagInventory(RFIDTagList retval, boolean bForceSlowScan );
	   
	   /**
	    * The callback parameter is typed Object, so the compiler accepts any object and its needed
	    * type is not enforced in Java.
	    */
	   protected static native int nRFID_EnableReadTagInventoryCallback(boolean enable, Object callback);
	   
	   protected static native int nRFID_EnableTriggerCallback(boolean bForceSlowScan, Object TriggerCallbackWrapper, long lParam);
	   
	   /**
	    * The handle and lParam are long, wide enough to carry a 64-bit native value.
	    */
	   protected static native int nRFID_EnableTriggerMessage(boolean bEnableMSG, long TriggerCallbackHwnd, int Msg, long lParam);
	   
	   protected static native int nDispose();		
	   
	   protected static native void nInitDebug();

	   protected static native int nRFID_FindTag(String tagID, int timeout, boolean bStopOnTag);
	   
	   protected static native int nRFID_FindTag1(String tagID, int timeout);
	   
	   protected static native int nRFID_EnableFindTagCallback(Object TagFoundCallbackWrapper);
	   
	   /**
	    * Both long arrays are out-parameters that the native side fills in.
	    */
	   protected static native int nGetCapList(long[] aCapIDs, long [] unRet);
	   
	   protected static native int nGetCapInfo(long capID, RFIDDefCaps.CapInfo CapInfo);
	   
	   /**
	    * Capability values travel as raw byte arrays, so the caller must encode and decode them.
	    */
	   protected static native int nSetCapCurrValue(long capID, long nIndex, long dwIndex, byte[] value);
	   
	   protected static native int nGetCapCurrValue(long capID, long nIndex, long dwIndex, byte[] value);
	   
	   protected static native int nGetCapDfltValue(long capID, long nIndex, long dwIndex, byte[] value);
	   
	   protected static native int nSetCapDfltValue(long capID, long nIndex, byte[] value);
	   
	   protected static native int nSetCapDflts();
	   
	   protected static native void nSetBeepEnabled(boolean enabled);

	   protected static native int nRFID_SetTagMaskEX(RFIDTagMask tm);
	   
	   protected static native int nRFID_GetTagMaskEX(RFIDTagMask tm);
	   
	   protected static native int nRFID_RemoveTagMaskEX();
	   
	   protected static native int nRFID_ReadTagInventoryEX(RFIDReaderParams params, boolean flag);
	   
	   protected static native int nRFID_GetPengingReadCount();
	   
	   /**
	    * Unlike most calls here this returns void, so the caller gets no status back.
	    */
	   protected static native void nRFID_CancelRead();
	   
}
