package symbol;

public class MSRParams {
    public int trackSelection; // (int) Tracks
    public int decoderMode; // (int)
    public byte format; // Format (byte)
    public byte startSentinelBits; // start sentinel bit value //(byte)
    public byte startSentinelAscii; // start sentinel ascii value //(byte)
    public byte endSentinelBits; // end sentinel bit value //(byte)
    public byte endSentinelAscii; // end sentinel ascii value //(byte)
    public byte trackSeparator; // Start/end sentinel Preamble/Postamble
                                // value //(byte)

    /**
     * Constructor - Retrieves the current params from the device. This is used by
     * an application to get the current settings before modification.
     *
     * @param aTrackSelection
     *            the track
     *
     */

    public MSRParams(int aTrackSelection) throws MSROperationException {

        // The native read fills the fields first. trackSelection is assigned afterwards, so it
        // always equals the argument.
        getParams(aTrackSelection);

        trackSelection = aTrackSelection;
    }

    /**
     * Constructor - Copies the params last loaded by the MSR for the given track.
     *
     * @param theInterface
     *            the MSR
     * @param aTrackSelection
     *            the track
     *
     */
    public MSRParams(MSR theInterface, int aTrackSelection) throws MSROperationException {

        // Copies the cache that MSR.enable() filled for tracks 1 to 3. For any other track, only
        // trackSelection is set and the other fields stay 0.
        trackSelection = aTrackSelection;

        // A track of 1 to 3 needs MSR.enable() to have run first, since the matching MSR.paramsN
        // is dereferenced.
        switch (trackSelection) {
        case 1:
            setParams(MSR.params1);
            break;
        case 2:
            setParams(MSR.params2);
            break;
        case 3:
            setParams(MSR.params3);
            break;
        default:
            break;
        }

    }

    native void getParams(int aTrackSelection) throws MSROperationException;

    /**
     * Sets params.
     *
     */
    private void setParams(int aDecoderMode, byte aFormat, byte aStartSentinelBits, byte aStartSentinelAscii,
            byte aEndSentinelBits, byte aEndSentinelAscii, byte aTrackSeparator) {
        decoderMode = aDecoderMode;
        format = aFormat;
        startSentinelBits = aStartSentinelBits;
        startSentinelAscii = aStartSentinelAscii;
        endSentinelBits = aEndSentinelBits;
        endSentinelAscii = aEndSentinelAscii;
        trackSeparator = aTrackSeparator;
    }

    /**
     * Sets params.
     *
     */
    private void setParams(MSRParams params) {
        setParams(params.decoderMode, params.format, params.startSentinelBits, params.startSentinelAscii,
                params.endSentinelBits, params.endSentinelAscii, params.trackSeparator);
    }

    private MSRParams() {
    }
}
