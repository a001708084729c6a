/*
 * Groups an RFID reader's controls into four public parts that all share one RFIDDefCaps object
 * created in the RFIDReader constructor. That one object serves as both the RFIDBase and the
 * RFIDDefCaps. Parameters reads and writes settings, Actions runs tag operations and relays device
 * callbacks, and Version reports version strings read once at construction. Most settings go
 * through capability calls on small byte arrays, with two-byte values packed low byte first.
 * Power, attenuation and reader-number calls go to RFIDBase methods that return results in
 * one-element arrays. Actions forwards trigger, read and find-tag callbacks to listeners chained
 * with AWTEventMulticaster.
 */
package symbol;

import creme.Noblock;

import java.awt.AWTEventMulticaster;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RFIDReader
{


    // Public Data Members
    public RFIDDefCaps      Capabilities;          //Capabilities of the reader
    public RFIDDeviceParameters    Parameters;     //Set and Get Device Parameters
    public RFIDActions  Actions;            //Performs actions such read, tag, Trigger switch, etc.
    public RFIDVersion  Version;            //Get Device Versions

    //Constructor
    public RFIDReader() throws RFIDException
    {
        //Create RFID Object
        Capabilities = new RFIDDefCaps();
        // Capabilities is assigned first because it is handed in here as the RFIDBase for
        // Parameters. The tag helper classes inside Parameters also reach this same field through
        // the enclosing reader whenever their methods run.
        Parameters =  new RFIDDeviceParameters(Capabilities);
        // The same object goes in as both arguments, so Actions' rfidbase and Capabilities fields
        // point at one instance. This constructor opens the device, and an RFIDException here
        // aborts the whole RFIDReader constructor.
        Actions = new RFIDActions(Capabilities,Capabilities);
        // Runs after Actions, so RFID_GetCaps is issued only after the Actions constructor has
        // called RFID_Open and the find sequence.
        Version = new RFIDVersion(Capabilities,Capabilities);
    }

    // Internal Classes
    public class RFIDDeviceParameters
    {
        // Private Data Members
        private RFIDBase rfidbase;              // Encapsulated RFID object

        // Public Data Members
        class BaseTag
        {
                /**
                 * Index into the five-byte protocol array of RFID_TAGCAP_ENABLED_TYPES. The
                 * subclasses set 1 to 4; AllTags keeps the default 0.
                 */
                int myType = 0;

                /**
                 * Reads the protocol's byte of the supported types.
                 */
                public boolean isSupported()
                        throws RFIDException
                {
                        byte[] bval; // byte array
                        bval  = new byte[5];

                        // Capabilities here is the enclosing RFIDReader's field, not rfidbase.
                        // Capability 7 holds one byte per protocol, indexed by myType.
                        Capabilities.RFID_GetCapCurrValue( Capabilities.RFID_TAGCAP_SUPPORTED_TYPES, 5, bval.length, bval );
                        // Only a byte equal to exactly 1 counts as supported; 0 or any other value
                        // gives false.
                        if( bval[myType] == 1 )
                                return true;
                        return false;
                }

                /**
                 * Read-modify-write: the whole five-byte enabled array is fetched first, so
                 * writing it back changes only this protocol's byte and leaves the other four as
                 * the reader reported them.
                 */
                public void setEnabled( boolean bEnabled )
                        throws RFIDException
                {
                        byte[] bval; // byte array
                        bval  = new byte[5];

                        // Get the values of all the protocols (each protocol
                        // is enabled/disabled based on the value in the corresponding byte
                        // position).

                        Capabilities.RFID_GetCapCurrValue( Capabilities.RFID_TAGCAP_ENABLED_TYPES, 5, bval.length, bval );

                                if( bEnabled )
                                        bval[myType] = 1;
                                else
                                        bval[myType] = 0;

                        Capabilities.RFID_SetCapCurrValue( Capabilities.RFID_TAGCAP_ENABLED_TYPES, 5, 5, bval );
                }

                public boolean getEnabled()
                        throws RFIDException
                {
                        byte[] bval; // byte array
                        bval  = new byte[5];

                        //Check if the protocol is enabled (each protocol
                        // is enabled/disabled based on the value in the corresponding byte
                        // position).

                        Capabilities.RFID_GetCapCurrValue( Capabilities.RFID_TAGCAP_ENABLED_TYPES, 5, bval.length, bval );
                        // As in isSupported, only an exact 1 counts, so a stored byte of 2 reads
                        // as disabled.
                        if( bval[myType] == 1 )
                                return true;
                        return false;
                }
        }
        public class AllTags extends BaseTag
        {
                public void setEnabled( boolean bEnabled )
                                throws RFIDException
                {
                        byte[] bval; // byte array
                        byte[] bEnable; // byte array
                        bEnable  = new byte[5];
                        bval  = new byte[5];

                        // Get the supported protocols (each protocol is supported based on the
                        // value in the corresponding byte position).

                        Capabilities.RFID_GetCapCurrValue( Capabilities.RFID_TAGCAP_SUPPORTED_TYPES, 5, bval.length, bval );

                        // Read the enabled protocols as the array to be written back.
                        Capabilities.RFID_GetCapCurrValue( Capabilities.RFID_TAGCAP_ENABLED_TYPES, 5, bEnable.length, bEnable );

                        // Example: with supported bytes {0,1,1,0,1} and bEnabled false, indexes 1,
                        // 2 and 4 become 0, while indexes 0 and 3 keep whatever the enabled read
                        // returned.
                        int enabled = (bEnabled) ? 1 : 0;

                        // All Protocols
                        for( int i=0; i<bEnable.length; i++ )
                        {
                                // Only the bytes of supported protocols are rewritten,
                                // including index 0. The others are written back as they were
                                // read.
                                if( bval[i] == 1 )
                                        bEnable[i] = (byte)enabled;
                        }

                        // The array sent holds all five bytes, not only the ones the loop changed.
                        Capabilities.RFID_SetCapCurrValue( Capabilities.RFID_TAGCAP_ENABLED_TYPES, 5, 5, bEnable );
                }

                //Check whether the reader reads all the protocols
                public boolean getEnabled()
                        throws RFIDException
                {
                        // Each step rewrites the inherited myType before calling
                        // BaseTag.getEnabled, so the check walks indexes 1 to 4 and returns false
                        // at the first byte that is not 1. Index 0 is not consulted here. myType
                        // keeps the last index checked after return, which is 4 when all four are
                        // enabled, and that affects later isSupported calls on this object.
                        myType = 1;
                        if( !super.getEnabled() )
                                return false;
                        myType = 2;
                        if( !super.getEnabled() )
                                return false;
                        myType = 3;
                        if( !super.getEnabled() )
                                return false;
                        myType = 4;
                        if( !super.getEnabled() )
                                return false;
                        return true;
                }

        }

        // Singulation Settings
        public class Class0Tags extends BaseTag
        {
                /**
                 * Package-private constructor: instances come from the RFIDDeviceParameters
                 * constructor. myType 1 points the inherited methods at the second byte of the
                 * supported and enabled arrays.
                 */
                Class0Tags()
                {
                        myType = 1;
                }

                public void setSingulation( long mode )
                        throws RFIDException
                {
                        byte[] b = new byte[1];

                        // Only the low eight bits of mode are kept; for example, mode 300 (0x12C)
                        // is sent as 44 (0x2C).
                        b[0] = (byte)mode;

                        Capabilities.setCapValue( Capabilities.RFID_TAGCAP_C0_SINGULATION_FIELD, b);
                }

                public long getSingulation()
                throws RFIDException
                {
                        byte[] b = new byte[1];

                        Capabilities.RFID_GetCapCurrValue( Capabilities.RFID_TAGCAP_C0_SINGULATION_FIELD, 1,
                                        b.length, b );
                        // Masking with 0xff returns the byte as 0 to 255, so a stored 0xC8 comes
                        // back as 200 rather than -56.
                        return(b[0] & 0xff);
                }
        }

        public class Class0PlusTags extends BaseTag
        {
                Class0PlusTags()
                {
                        // myType 2 points the inherited isSupported, setEnabled and getEnabled at
                        // the third byte.
                        myType = 2;
                }
        }

        public class Class1Tags extends BaseTag
        {
                Class1Tags()
                {
                        // myType 3 selects the fourth byte of the protocol arrays.
                        myType = 3;
                }
        }

        public class Gen2Tags extends BaseTag
        {
                Gen2Tags()
                {
                        // myType 4 selects the last byte of the five-byte protocol arrays.
                        myType = 4;
                }

                /**
                 * Like the other one-byte Gen2 setters below, this narrows mode to its low byte
                 * and stores it with setCapValue. The matching getter reads the value back as a
                 * long through getCapCurrValue.
                 */
                public void setSelectTarget( long mode )
                        throws RFIDException
                {
                        byte[] b = new byte[1];
                        b[0] = (byte)mode;

                        Capabilities.setCapValue( Capabilities.RFID_WRITECAP_G2_SELECT_TARGET,b);
                }

                public long getSelectTarget()
                        throws RFIDException
                {
                 return  Capabilities.getCapCurrValue(Capabilities.RFID_WRITECAP_G2_SELECT_TARGET);
                }

                public void setSelectFlag( long mode )
                        throws RFIDException
                {
                        byte[] b = new byte[1];
                        b[0] = (byte)mode;

                        Capabilities.setCapValue( Capabilities.RFID_READCAP_G2_SEL,b);
                }

                public long getSelectFlag()
                        throws RFIDException
                {
                  return  Capabilities.getCapCurrValue(Capabilities.RFID_READCAP_G2_SEL);

                }
                public void setSessionID( long mode )
                        throws RFIDException
                {
                        byte[] b = new byte[1];

                        b[0] = (byte)mode;

                        Capabilities.setCapValue( Capabilities.RFID_READCAP_G2_SESSION, b);
                }

                public long getSessionID()
                        throws RFIDException
                {
                        return  Capabilities.getCapCurrValue(Capabilities.RFID_READCAP_G2_SESSION);
                }
                public void setTarget( long mode )
                        throws RFIDException
                {
                        byte[] b = new byte[1];
                        b[0] = (byte)mode;

                        Capabilities.setCapValue( Capabilities.RFID_READCAP_G2_TARGET, b);
                }

                public long getTarget()
                        throws RFIDException
                {
                        return  Capabilities.getCapCurrValue(Capabilities.RFID_READCAP_G2_TARGET);
                }
                public void setStartQ( long mode )
                        throws RFIDException
                {
                        byte[] b = new byte[1];
                        b[0] = (byte)mode;

                        Capabilities.setCapValue( Capabilities.RFID_READCAP_G2_START_Q, b);
                }

                public long getStartQ()
                        throws RFIDException
                {
                        return  Capabilities.getCapCurrValue(Capabilities.RFID_READCAP_G2_START_Q);
                }
                public void setMemBank( long mode )
                        throws RFIDException
                {
                        byte[] b = new byte[1];
                        b[0] = (byte)mode;

                        Capabilities.setCapValue( Capabilities.RFID_TAGCAP_G2_MEM_BANK, b);
                }

                public long getMemBank()
                        throws RFIDException
                {
                        return  Capabilities.getCapCurrValue(Capabilities.RFID_TAGCAP_G2_MEM_BANK);
                }
                public void setMemOffset( long mode )
                        throws RFIDException
                {
                        byte[] b = new byte[2];
                        // Packs the offset low byte first: 0x1234 becomes {0x34, 0x12}. Bits above
                        // 16 are dropped, so 0x12345 is stored as 0x2345.
                        b[0] = (byte)(mode & 0xff);
                        b[1] = (byte)((mode  & 0xffff) >> 8);

                        Capabilities.RFID_SetCapCurrValue( Capabilities.RFID_TAGCAP_G2_WORD_POINTER,
                                1, 2, b );
                        return;
                }

                public long getMemOffset()
                        throws RFIDException
                {
                        byte[] b = new byte[2];

                        try
                        {
                                Capabilities.RFID_GetCapCurrValue(
                                        Capabilities.RFID_TAGCAP_G2_WORD_POINTER,
                                        1, b.length, b );
                                // Rebuilds the value low byte first, masking each byte to avoid
                                // sign extension, so the result is 0 to 65535. For example, {0x34,
                                // 0x12} yields 0x1234.
                                return (b[0] & 0xff) | ((b[1] & 0xff) << 8);
                        }
                        catch( RFIDException lre )
                        {
                                throw lre;
                        }
                }

                public void setAccessPassword( byte[] pwd )
                        throws RFIDException
                {
                        // The length argument is always 4, whatever pwd.length is, and the bytes
                        // are passed on without conversion.
                        Capabilities.RFID_SetCapCurrValue(Capabilities.RFID_TAGCAP_G2_ACCESS_PASSWORD,
                                1, 4, pwd);
                }

                public void setKillPassword( byte[] pwd )
                        throws RFIDException
                {
                        // Same call shape as setAccessPassword, aimed at the kill password
                        // capability.
                        Capabilities.RFID_SetCapCurrValue(Capabilities.RFID_TAGCAP_G2_KILL_PASSWORD,
                                1, 4, pwd);
                }

                public void setSelectAction( long mode )
                        throws RFIDException
                {
                        byte[] b = new byte[1];

                        b[0] = (byte)mode;

                        Capabilities.setCapValue( Capabilities.RFID_WRITECAP_G2_SELECT_ACTION,b);
                }

                public long getSelectAction()
                        throws RFIDException
                {
                        return  Capabilities.getCapCurrValue(Capabilities.RFID_WRITECAP_G2_SELECT_ACTION);
                }
        }

        /**
         * Each helper is an inner instance bound to this parameters object and, through it, to the
         * enclosing reader. Callers reach protocol settings through these fields, as in
         * Parameters.gen2Tags.setSessionID(…).
         */
        public AllTags allTags;
        public Class0Tags class0Tags;
        public Class0PlusTags class0PlusTags;
        public Class1Tags class1Tags;
        public Gen2Tags gen2Tags;

        // Constructor
        public RFIDDeviceParameters( RFIDBase rfidobj )
        {
                // rfidbase serves the power, attenuation, reader number, tag mask and
                // pending-count calls. The capability calls in this class go through the enclosing
                // reader's Capabilities field instead.
                rfidbase = rfidobj;

                allTags = new AllTags();
                class0Tags = new Class0Tags();
                class0PlusTags =  new Class0PlusTags();
                class1Tags = new Class1Tags();
                gen2Tags = new Gen2Tags();
        }
        // Power

        // Power State
        public boolean getPowerState()
                                        throws RFIDException
        {
                // The base call fills a one-element array as an output parameter and element 0
                // holds the result. The RF power, attenuation and reader-number getters below
                // follow the same pattern.
                boolean[] on = new boolean[1];
                rfidbase.RFID_GetPowerState( on );
                return on[0];
        }

        public void setPowerState( boolean on )
                        throws RFIDException
        {
                rfidbase.RFID_SetPowerState( on );
        }

        // RF Power
        public boolean getRFPowerState()
                        throws RFIDException
        {
                boolean[] on = new boolean[1];
                rfidbase.RFID_GetRFPowerState( on );
                return on[0];
        }

        public void setRFPowerState( boolean on )
                        throws RFIDException
        {
                rfidbase.RFID_SetRFPowerState( on );
        }

        public int getRFAttenuation()
                        throws RFIDException
        {
                int[] atten = new int[1];
                rfidbase.RFID_GetRFAttenuation( atten );
                return atten[0];
        }

        public void setRFAttenuation( int atten )
                        throws RFIDException
        {
                rfidbase.RFID_SetRFAttenuation( atten );
        }

        //Get reader number
        public int getReaderNumber()
                        throws RFIDException
        {
                int[] readernum = new int[1];
                rfidbase.RFID_GetReaderNumber( readernum );
                return readernum[0];
        }

        //Set reader number
        public void setReaderNumber( int readernum )
                        throws RFIDException
        {
                rfidbase.RFID_SetReaderNumber( readernum );
        }

        //Get reader tag type
        public long getTagType()
                        throws RFIDException
        {
                return Capabilities.getCapCurrValue(Capabilities.RFID_WRITECAP_TAGTYPE);
        }

        //Set reader tag type
        public void setTagType( byte[] tagtype )
                        throws RFIDException
        {
                Capabilities.setCapValue(Capabilities.RFID_WRITECAP_TAGTYPE, tagtype);
        }

        //Set reader tag type
        public void setTagType( long tagtype )
                        throws RFIDException
        {
                // Narrows to one byte and reuses the array overload, so tag type 0x105 is written
                // as 0x05.
                byte[] b = new byte[1];
                b[0] = (byte)tagtype;
                setTagType(b);
        }

        // Set Tag Mask
        public void setTagMask( RFIDTagMask mask )
                        throws RFIDException
        {
                rfidbase.RFID_SetTagMaskEX( mask );
        }

        // Get Tag Mask
        public RFIDTagMask getTagMask()
                        throws RFIDException
        {
                // A fresh RFIDTagMask is filled by RFID_GetTagMaskEX and returned, so each call
                // hands the caller a new object.
                RFIDTagMask mask = new RFIDTagMask();
                rfidbase.RFID_GetTagMaskEX( mask );
                return mask;
        }

        // Set the attenuation used when reading
        public void setReadAttenuation( long atten )
                        throws RFIDException
        {
                byte[] b = new byte[1];

                // Low byte only, as with the Gen2 setters; the write attenuation setter below does
                // the same. Each value is read back through getCapCurrValue.
                b[0] = (byte)atten;

                Capabilities.setCapValue( Capabilities.RFID_READCAP_RF_ATTENUATION, b );
        }

        // Get the attenuation used when reading
        public long getReadAttenuation()
                        throws RFIDException
        {
                return
                Capabilities.getCapCurrValue(
                                        Capabilities.RFID_READCAP_RF_ATTENUATION);
        }

        // Set the attenuation used when writing
        public void setWriteAttenuation( long atten )
                        throws RFIDException
        {

                byte[] b = new byte[1];

                b[0] = (byte)atten;

                Capabilities.setCapValue( Capabilities.RFID_WRITECAP_RF_ATTENUATION, b);

        }

        // Get the attenuation used when writing
        public long getWriteAttenuation()
                        throws RFIDException
        {
                return 
                        Capabilities.getCapCurrValue(
                                        Capabilities.RFID_WRITECAP_RF_ATTENUATION);
        }

        public void setReadMode( long mode )
                        throws RFIDException
        {
                byte[] b = new byte[1];

                b[0] = (byte)mode;

                Capabilities.setCapValue(Capabilities.RFID_READCAP_READMODE, b);
        }

        public long getReadMode()
                        throws RFIDException
        {
                byte[] b;

                // A four-byte buffer is handed to the read, but only b[0] is returned.
                b = new byte[4];

                try
                {
                        Capabilities.RFID_GetCapCurrValue(
                                        Capabilities.RFID_READCAP_READMODE, 1,
                                        b.length, b );
                }
                catch( RFIDException lre )
                {
                        throw lre;
                }

                return b[0];

        }

        // Pending Read Count

        public int getPendingReadCount()
                                throws RFIDException
        {
                // Delegates straight to the base object, and nothing is cached here.
                return rfidbase.nRFID_GetPengingReadCount();
        }
        // Enable or Disable the SDK beep
        public void setBeepEnabled( boolean enabled )
        {
                // Unlike the other setters, this declares no RFIDException and goes to the
                // enclosing reader's Capabilities rather than rfidbase.
                Capabilities.setBeepEnabled( enabled );
        }

    }
    /**
     * This class contains all the actions for RFID Reader such as
     * killTag, Program Tag etc.
     */
    public class RFIDActions implements RFIDCallbacks
    {
        // Private Data Members
        private RFIDBase rfidbase;                      //Object pointing to RFID Base Class
        /**
         * Replaced as a whole by each ReadEventCallback and handed out by getNextReaderData.
         */
        private RFIDTagList TagList = new RFIDTagList();        //List of RFID Tag Records
        /**
         * Passed only to the inventory calls in readTag's switch that take a tag list.
         */
        private RFIDTagList TagListObsolete= new RFIDTagList(); //List of Obosolete RFID Tag Records

        /**
         * Holds memBank, memOffset and dataLength from the latest readTag call, so each call
         * overwrites the previous values.
         */
        private RFIDReaderParams rfidReaderParams =new RFIDReaderParams(); // Reader Params
        private RFIDFindInfo 		FindInfo = new RFIDFindInfo();	//RFIDFindInfo

        int[] 	inArray = new int[7];
        /**
         * Set once the find-tag callback is registered, so the two findTag overloads register it
         * at most once per RFIDActions.
         */
        boolean bFoundEnabled = false;
        // Private Callback notification listeners
        private RFIDException  excep;
        private ActionListener RFIDReadEventListener;
        private ActionListener RFIDTriggerListener;
        private ActionListener RFIDFindTagEventListener;

        private RFIDDefCaps Capabilities;       //Capabilities of the reader

		public RFIDActions( RFIDBase rfidobj, RFIDDefCaps rfidcaps )
                        throws RFIDException
		{
			// One exception instance is created here and reused: programTag sets its description
			// and code and throws this same object on every empty-ID call.
			excep = new RFIDException();
	        // null means no listener. AWTEventMulticaster.add(null, l) returns l itself, and
	        // remove returns null again once the last listener is gone.
	        RFIDReadEventListener = null;
	        RFIDTriggerListener = null;
            RFIDFindTagEventListener = null;

			rfidbase = rfidobj;
            this.Capabilities=rfidcaps;
			// Opens the base object and runs a find-first then find-close pass, pausing 50 ms
			// after each step. FindInfo receives what RFID_FindFirst reports.
			try {
					rfidbase.RFID_Open();
					Thread.sleep(50);
					rfidbase.RFID_FindFirst(FindInfo);
					Thread.sleep(50);
					rfidbase.RFID_FindClose();
					Thread.sleep(50);
				} catch (InterruptedException e) {
					// An interrupt during any pause jumps here and skips the remaining steps. The
					// exception is printed and construction still completes.
					e.printStackTrace();
				}
		}

         /**
          * Returns the list most recently delivered to ReadEventCallback, or the RFIDTagList
          * created with this object if no read event has arrived.
          */
         public RFIDTagList getNextReaderData(){
                       return TagList;

        }
        // Callback notification listener routines
        public void addReadTagActionListener( ActionListener listener ) {
            // AWTEventMulticaster does not remove duplicates, so adding the same listener twice
            // makes it receive each event twice.
            RFIDReadEventListener = AWTEventMulticaster.add(RFIDReadEventListener, listener);
        }
        public void removeReadTagActionListener( ActionListener listener ) {
            RFIDReadEventListener = AWTEventMulticaster.remove(RFIDReadEventListener, listener);
        }
        public void addTriggerActionListener( ActionListener listener ) {
            RFIDTriggerListener = AWTEventMulticaster.add(RFIDTriggerListener, listener);
        }

        public void removeTriggerActionListener( ActionListener listener ) {
            RFIDTriggerListener = AWTEventMulticaster.remove(RFIDTriggerListener, listener);
        }

        public void addFindTagActionListener( ActionListener listener ) {
            RFIDFindTagEventListener = AWTEventMulticaster.add(RFIDFindTagEventListener, listener);
        }

        public void removeFindTagActionListener( ActionListener listener ) {
            RFIDFindTagEventListener = AWTEventMulticaster.remove(RFIDFindTagEventListener, listener);
        }



        //Enable the reader
        public void enable()
		throws RFIDException
		{
            rfidbase.RFID_OpenReader();
        }

        //Disable the reader
        public void disable()
		throws RFIDException
        {
            rfidbase.RFID_CloseReader();
        }

         //dispose the reader
        public int dispose()
		throws RFIDException
        {
            // Always returns 0; any failure is reported only through RFIDException.
            rfidbase.RFID_Close();
            return 0;
        }


        //Kill RFID Tag.
        public void killTag( String szTagID, String szPWD )
        throws RFIDException
        {
            // Bank 3 and offset 3 are fixed here, as in the two-argument lockTag and the
            // one-argument programTag.
            int RFID_TagIDBankID = 3;
            int RFID_TagIDOffset = 3;

           // Example: "AB CD EF" has 8 characters, so (8 + 1) / 3 = 3, which matches three
           // space-separated two-character groups. A null szTagID throws NullPointerException at
           // length().
           int szTagIDLen = (szTagID.length() + 1)/3; //szTagIDLen counts three characters as 1.

            rfidbase.RFID_KillTag( szTagID,szTagIDLen,RFID_TagIDBankID,RFID_TagIDOffset,szPWD);

        }
        public void lockTag( String szTagID, String szPWD )
        throws RFIDException
        {
            int RFID_TagIDBankID = 3;
            int RFID_TagIDOffset = 3;

            int szTagIDLen = (szTagID.length() + 1)/3; //szTagIDLen counts three characters as 1.

            rfidbase.RFID_LockTag( szTagID,szTagIDLen, RFID_TagIDBankID,RFID_TagIDOffset,szPWD);

        }
        public void lockTag( String szTagID,
                                        int MemBank,
                                        int LockTarget,
                                        int KillLockStatus,
                                        int WriteLockStatus,
                                        int MemLockStatus )
            throws RFIDException
        {

            // Same length rule as killTag.
            int szTagIDLen = (szTagID.length() + 1)/3;

            byte[] bval = new byte[1];

            // Only the low byte of KillLockStatus is written, to RFID_WRITECAP_G2_LOCK_OPTIONS.
            bval[0] = (byte)KillLockStatus;

            // The options, mask and action capabilities are all written before the RFID_LockTag
            // call below.
            Capabilities.RFID_SetCapCurrValue(
                                Capabilities.RFID_WRITECAP_G2_LOCK_OPTIONS, 1, 1, bval );

            // Lock status values are written as two bytes, low byte first
            byte[] b = new byte[2];
            // Example: WriteLockStatus 0x0302 gives {0x02, 0x03}. Array b is reused for
            // MemLockStatus, and both of its bytes are overwritten before the second write.
            b[0] = (byte)(WriteLockStatus & 0xff);
            b[1] = (byte)((WriteLockStatus & 0xffff) >> 8);
            Capabilities.RFID_SetCapCurrValue(Capabilities.RFID_WRITECAP_G2_LOCK_MASK,
                        1, 2, b);

            b[0] = (byte)(MemLockStatus & 0xff);
            b[1] = (byte)((MemLockStatus & 0xffff) >> 8);
            Capabilities.RFID_SetCapCurrValue( Capabilities.RFID_WRITECAP_G2_LOCK_ACTION,
                        1, 2, b);


            // MemBank and LockTarget take the positions where the two-argument lockTag passes bank
            // 3 and offset 3. The password argument is the fixed string "00" rather than a caller
            // value.
            rfidbase.RFID_LockTag( szTagID,
                                szTagIDLen,
                                MemBank,
                                LockTarget,
                                "00" );
        }

        /**
         * Returns the ASCII characters of val's lowercase hex text, not its binary bytes: 255
         * gives "ff", i.e. {0x66, 0x66}, and 4096 gives "1000", which is four bytes. The hex text
         * is also printed to standard output.
         */
        private byte[] getCapValueBytes(int val)
        {
                  System.out.println(Integer.toHexString(val));
          byte[] b = Integer.toHexString(val).getBytes();

          byte[] bRet = new byte[b.length];

          for ( int i = 0; i < b.length; i++ )
            bRet[i] = b[i];

          return bRet;
        }


        public void eraseTag() 
        		throws RFIDException 
		{
            try{
                // The arguments 2 and 3 are fixed, so eraseTag takes no input. The catch rethrows
                // the same exception object to the caller.
                rfidbase.RFID_EraseTag(2,
                                                   3);
            }
            catch(RFIDException lre)
            {
                throw lre;
            }
        }
        //Program Tag
        public void programTag(String szTagID)
        throws RFIDException
        {
            // Only an empty string is rejected here; a null szTagID throws NullPointerException
            // from length() instead.
            if( szTagID.length()==0)
            {
                excep.description = "No Tag to Program";
                excep.errorcode = RFIDDefs.RFID_CMD_NOTAG;
                throw excep;
            }
            int RFID_TagIDBankID = 3;
            int RFID_TagIDOffset = 3;

            int szTagIDLen=(szTagID.length() + 1)/3;
            // The constant 3 goes in both the offset and size positions, which the four-argument
            // overload fills from nOffset and nSize.
            rfidbase.RFID_ProgramTags(szTagID,szTagIDLen,RFID_TagIDBankID,RFID_TagIDOffset,RFID_TagIDOffset);

        }

        //Program Tag
        public void programTag(String szTagID, int nMemType, int nOffset, int nSize)
        throws RFIDException
        {
            // This overload has no empty-ID check: an empty string gives length (0 + 1) / 3 = 0
            // and is passed on.
            int szTagIDLen=(szTagID.length() + 1)/3;
            rfidbase.RFID_ProgramTags(szTagID,szTagIDLen,nMemType,nOffset,nSize);

        }

        //Find a tag
        public void findTag(String szTagID, boolean bContinuous )
        throws RFIDException
        {
            int szTagIDLen=(szTagID.length() + 1)/3;

            // Registers this object as the find-tag callback on first use only, and later calls go
            // straight to the search. FindTagCallback then notifies the find-tag listeners.
            if(!bFoundEnabled){
            	rfidbase.RFID_EnableFindTagCallback( this );
            	bFoundEnabled = true;
            }
        	rfidbase.RFID_FindTag(szTagID,szTagIDLen,bContinuous);

        }
        
        public void findTag( String szTagId)
    			throws RFIDException {
	    	int szTagIDLen=(szTagId.length() + 1)/3;

            if(!bFoundEnabled){
            	rfidbase.RFID_EnableFindTagCallback( this );
            	bFoundEnabled = true;
            }
    		// This overload omits the continuous flag and uses the base object's two-argument
    		// RFID_FindTag.
    		rfidbase.RFID_FindTag(szTagId,szTagIDLen);
    		
    	}



        public void readTag(boolean bContinuous)
	        throws RFIDException
        {
        // Defaults are bank 1, offset 2 and data length 0.
        readTag(1,2,0,bContinuous);
        }

        //Start reading
        public void readTag(int RFID_TagBank, int RFID_TagIDOffset, int RFID_DataLength,boolean bContinuous )
	        throws RFIDException
        {
            // The values go into the shared rfidReaderParams before the read starts, replacing
            // those of any earlier call.
            rfidReaderParams.memBank = RFID_TagBank;
            rfidReaderParams.memOffset = RFID_TagIDOffset;
            rfidReaderParams.dataLength = RFID_DataLength;
	        // The inventory callback is registered with this object before the read starts, so
	        // ReadEventCallback can deliver its results.
	        rfidbase.RFID_EnableReadTagInventoryCallback( false,this );

            final int version = 5;
            
            // version is a constant 5, so the switch always runs case 5. That case calls
            // RFID_ReadTagInventoryEX with the rfidReaderParams filled above and the continuous
            // flag.
            switch( version ) {
            case 1:
	        		inArray[0]= 0; 
	        		inArray[1]= 5; 
	        		inArray[2]= 3; 
	        		inArray[3]= 2; 
	        		inArray[4]= 2; 
	        		inArray[5]= 0; 
	        		inArray[6]= 3;
	        		
	        		rfidbase.RFID_ReadTagInventoryArray(TagListObsolete, bContinuous, 7, inArray);
            	break;

            case 2:
	        		inArray[0]= 1; 
	        		inArray[1]= 5; 
	        		inArray[2]= 3; 
	        		inArray[3]= 1; 
	        		inArray[4]= 1; 
	        		inArray[5]= 0; 
	        		inArray[6]= 1;
	        		
	        		rfidbase.RFID_ReadTagInventoryScroll( TagListObsolete, bContinuous );
            	break;
                	
            case 3:
	        		rfidbase.RFID_ReadTagInventoryParamList( TagListObsolete, bContinuous,
	        				1, 5, 3, 
	        						1, 1, 
	        								0, 1);
            	break;
            case 4:
	        		rfidbase.RFID_ReadTagInventory( TagListObsolete, bContinuous );
            	break;
            case 5:
	        		rfidbase.RFID_ReadTagInventoryEX(rfidReaderParams, bContinuous);
            	break;
            }
        }
       

        /* Enables/disables callback functionality when the Trigger is 
		 * switched on/off. TriggerCallback() is called when the Trigger
		 * is changed.
        */
        public void enableTrigger( boolean on )
	        throws RFIDException
        {
            // Passes this object as the callback target, so TriggerCallback receives each trigger
            // state change.
            rfidbase.RFID_EnableTriggerCallback( on, this, 65535L );
        }

		public void ShowDebugWindow(){
	        // Delegates to the base object's InitDebug and declares no RFIDException.
	        rfidbase.InitDebug();
		}

        public void TriggerCallback( long state ){
            // The state is boxed into a Long and used as the event source, so listeners read it
            // with ((Long) e.getSource()).longValue(). The state is also printed to standard
            // output.
            Long T = new Long(state);
            System.out.println( "Trigger = "+state+"\n" );
            if(  RFIDTriggerListener != null)
                RFIDTriggerListener.actionPerformed(  new ActionEvent(T, ActionEvent.ACTION_PERFORMED, "RFIDTriggerEvent")  );
        }

   		// Response to callback request for enableReadTagInventoryCallBack; i.e. continuous reads 
        public void ReadEventCallback( String[] RetInvAry, RFIDTagList rfidTagList ){
        	// The list is stored before listeners run, so a listener that calls getNextReaderData
        	// sees this read's tags. The String array becomes the event source.
        	TagList = rfidTagList;
        	if (RFIDReadEventListener != null)
        		RFIDReadEventListener.actionPerformed(new ActionEvent(RetInvAry, ActionEvent.ACTION_PERFORMED, "RFIDReadEvent"));
   		}

        public void reboot()
        	throws RFIDException
        {
        	rfidbase.RFID_Reboot();
   		}

   		// Response to callback request for the find tag callback
        public void FindTagCallback(){
        	// The event source is this RFIDActions, so listeners can reach the actions object
        	// through getSource().
        	if (RFIDFindTagEventListener != null)          		
        		RFIDFindTagEventListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "RFIDFindTagEvent"));
   		}

        public void removeTagMask( int mask )
	                throws RFIDException
		{
            byte[] b;

            b = new byte[1];
            // Only the low byte of mask is kept, so 260 becomes 4.
            b[0] = (byte)mask;


            // The low byte of mask is written to RFID_TAGCAP_G2_REMOVE_SELECT_RECORD_INDEX before
            // the mask is removed.
            Capabilities.setCapValue( Capabilities.RFID_TAGCAP_G2_REMOVE_SELECT_RECORD_INDEX, b );
    
            rfidbase.RFID_RemoveTagMaskEX();
    	}
        // Cancel the RFID reading
        public void cancelRead()
		{

    	    // On a JVM whose java.vendor equals this string, ignoring case, nRFID_CancelRead is
    	    // bracketed by Noblock.on() and Noblock.off(). On any other JVM the cancel runs alone.
    	    if( System.getProperty( "java.vendor" ).equalsIgnoreCase( "nsicom" ) )
	      	  Noblock.on();

	      	rfidbase.nRFID_CancelRead();

	      	if( System.getProperty( "java.vendor" ).equalsIgnoreCase( "nsicom" ) )
	              Noblock.off();

    	}

    }


    /**
     * This class contains methods for getting RFID Reader version.
     */
     public class RFIDVersion
     {
        private RFIDCaps rfidCaps;// Get version information from reader such as firmware version.
        private RFIDDefCaps Capabilities;       //Capabilities of the reader
        private RFIDBase rfidbase;
        /**
         * When built by RFIDReader, rfidobj and rfidcaps are the same object.
         */
        public RFIDVersion(RFIDBase rfidobj,RFIDDefCaps rfidcaps)
        		throws RFIDException
        {
        	rfidbase = rfidobj;
        	this.Capabilities=rfidcaps;
            rfidCaps = new RFIDCaps();
            // Version data is fetched once, here. The getters return these cached strings without
            // querying the device, so a new RFIDVersion is needed to see changed values.
            rfidbase.RFID_GetCaps(rfidCaps);
        }

        //Get API Version
        public String getAPIVersion()
        		throws RFIDException
        {
            // Each getter declares RFIDException but only reads a field that RFID_GetCaps filled
            // in the constructor.
            return rfidCaps.szAPIVersionString;
        }
         public String getFirmwareVersion()
         		throws RFIDException
        {
            return rfidCaps.szFirmwareVersion;
        }

         public String getFirmwareMfgDateCode()
         		throws RFIDException
        {
            return rfidCaps.szMfgDateCode;
        }

         public String getFirmwareSerialInfo()
         		throws RFIDException
        {
            return rfidCaps.szSerialInfo;
        }

    }

}
