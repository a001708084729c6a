/*
 * Carries one mag-stripe read: PIN options and PAN data supplied by the caller, and a status with
 * up to four track buffers. Both public constructors delegate to the private one with 0, so a
 * fresh object has status 1, null tracks, an empty PAN, ISO_0 format and an infinite PIN timeout
 * until changed.
 */
package symbol;

public class MSRReadInfo {
    private final int ENCRYPTEDBUFFER_MAXSIZE = 18;

    public static final int PIN_ENTRY_TIMEOUT_INFINITE = 0xFFFF;

    private int id;
    private int pData;

    /**
     * Returns the ID of this read.
     *
     * @return id
     */
    public int getID() {
        return id;
    }

    /**
     * Returns the status of this read.
     *
     * @return status
     */
    public int getStatus() {
        return status;
    }

    private int status;
    private byte[] track1;
    private byte[] track2;
    private byte[] track3;
    private byte[] track4;

    /**
     * Returns the data read from track 1, 2, 3, or 4.
     *
     * @param tracks
     *            the track number
     * @return byte[] the track data, or null for any other track number
     */
    public byte[] getData(int tracks) {
        // Track numbers 1 to 4 select a buffer; anything else, such as 0 or 5, falls through to
        // null. A valid track also yields null until setResults supplies data.
        switch (tracks) {
        case 1:
            return track1;
        case 2:
            return track2;
        case 3:
            return track3;
        case 4:
            return track4;
        }
        return null;
    }

    private boolean pinCapable = false;
    private byte[] pinEncryptedData = null;
    private byte pinEncryptionFormat = PinEncryptionFormats.ISO_0;
    /**
     * Defaults to 0xFFFF (65535), the value this class names as an infinite PIN entry timeout.
     */
    private int pinEntryTimeout = PIN_ENTRY_TIMEOUT_INFINITE;

    // constructors

    public MSRReadInfo(String panData, byte pinEncryptionFormat, int pinEntryTimeout) {
        // The delegated call runs first and applies the field defaults, so the three assignments
        // below then replace the PAN, format and timeout defaults.
        this(0);
        this.panData = panData;
        this.pinEncryptionFormat = pinEncryptionFormat;
        this.pinEntryTimeout = pinEntryTimeout;
    }

    public MSRReadInfo() {
        this(0);
    }

    private MSRReadInfo(int pData) {
        this.pData = pData;
        this.track4 = null;
        this.track3 = null;
        this.track2 = null;
        this.track1 = null;
        this.status = 1;
    }

    /**
     * Replaces all five result fields at once; passing null for a track leaves getData returning
     * null for it.
     */
    private void setResults(int status, byte[] track1, byte[] track2, byte[] track3, byte[] track4) {
        this.status = status;
        this.track1 = track1;
        this.track2 = track2;
        this.track3 = track3;
        this.track4 = track4;
    }

    public boolean getPinCapable() {
        return pinCapable;
    }

    public byte[] getPinEncryptedData() {
        return pinEncryptedData;
    }

    public byte getPinEncryptionFormat() {
        return pinEncryptionFormat;
    }

    public void setPinEncryptionFormat(byte pinEncryptionFormat) {
        this.pinEncryptionFormat = pinEncryptionFormat;
    }

    public int getPinEntryTimeout() {
        return pinEntryTimeout;
    }

    public void setPinEntryTimeout(int pinEntryTimeout) {
        this.pinEntryTimeout = pinEntryTimeout;
    }

    private String panData = "";

    public String getPanData() {
        return panData;
    }

    public void setPanData(String panData) {
        this.panData = panData;
    }

    public final class PinEncryptionFormats {
        public final static byte ISO_0 = 0;
    }
}
