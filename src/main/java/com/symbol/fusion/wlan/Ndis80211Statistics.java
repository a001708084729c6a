package com.symbol.fusion.wlan;

import com.symbol.fusion.FusionInterface;

/**
 * Provides statistics.
 */
public class Ndis80211Statistics {
	NdisInfo ndisInfo;

	/**
	 * All counters are long and start at 0. Nothing in this class assigns them, so they keep their
	 * last stored value until set from elsewhere in the package.
	 */
	long transmittedFragmentCount;
	long multicastTransmittedFrameCount;
	long failedCount;
	long retryCount;
	long multipleRetryCount;
	long rtsSuccessCount;
	long rtsFailureCount;
	long ackFailureCount;
	long frameDuplicateCount;
	long receivedFragmentCount;
	long multicastReceivedFrameCount;
	long fcsErrorCount;
	long tkipLocalMicFailures;
	long tkipIcvErrors;
	long tkipCounterMeasuresInvoked;
	long tkipReplays;
	long ccmpFormatErrors;
	long ccmpReplays;
	long ccmpDecryptErrors;
	long fourWayHandshakeFailures;
	long wepUndecryptableCount;
	long wepIcvErrorCount;
	long decryptSuccessCount;
	long decryptFailureCount;

	/**
	 * Constructor.
	 * @param ndisInfo Owning NDIS info.
	 */
	Ndis80211Statistics(NdisInfo ndisInfo) {
		// The owner gives get() the adapter and Wlan handles, so ndisInfo must stay non-null.
		this.ndisInfo = ndisInfo;
	}

	/**
	 * Contains the number of packets that the adapter did not transmit successfully because the destination did not acknowledge the packets
	 * despite retransmissions.
	 */
	public long getAckFailureCount() {
		// Each getter returns the stored value only. None of them queries the adapter, so values
		// are stale until refreshed.
		return ackFailureCount;
	}

	/**
	 * Contains the number of CCMP protocol decryptions that fail.
	 */
	public long getCcmpDecryptErrors() {
		return ccmpDecryptErrors;
	}

	/**
	 * Contains the number of times that an unencrypted packet is received when encryption is required.
	 */
	public long getCcmpFormatErrors() {
		return ccmpFormatErrors;
	}

	/**
	 * Contains the number of repeated CCMP frames received that are identical to a CCMP frame already received.
	 */
	public long getCcmpReplays() {
		return ccmpReplays;
	}

	/**
	 * Contains the number of times that the adapter fails to decrypt a packet.
	 * @return
	 */
	public long getDecryptFailureCount() {
		// Read together with decryptSuccessCount to compare failures against successes.
		return decryptFailureCount;
	}

	/**
	 * Contains the number of times that the adapter successfully decrypts a packet.
	 * @return
	 */
	public long getDecryptSuccessCount() {
		return decryptSuccessCount;
	}

	/**
	 * Contains the number of packets that the adapter did not transmit successfully.
	 * @return
	 */
	public long getFailedCount() {
		return failedCount;
	}

	/**
	 * Contains the number of fcs error frames received.
	 * @return
	 */
	public long getFcsErrorCount() {
		return fcsErrorCount;
	}

	/**
	 * Contains the number of times a four-way handshake fails.
	 * @return
	 */
	public long getFourWayHandshakeFailures() {
		return fourWayHandshakeFailures;
	}

	/**
	 * Duplicate frame received.
	 * @return
	 */
	public long getFrameDuplicateCount() {
		return frameDuplicateCount;
	}

	/**
	 * Multicast frame received successfully.
	 * @return
	 */
	public long getMulticastReceivedFrameCount() {
		return multicastReceivedFrameCount;
	}

	/**
	 * Multicast frame transmitted successfully.
	 * @return
	 */
	public long getMulticastTransmittedFrameCount() {
		return multicastTransmittedFrameCount;
	}

	/**
	 * Contains the number of packets that the adapter successfully transmitted after more than one retransmission.
	 * @return
	 */
	public long getMultipleRetryCount() {
		// By the definitions given here, every multiple-retry packet is also counted in
		// retryCount, so this should not exceed getRetryCount.
		return multipleRetryCount;
	}

	/**
	 * Received fragment.
	 * @return
	 */
	public long getReceivedFragmentCount() {
		return receivedFragmentCount;
	}

	/**
	 * Contains the number of packets that the adapter successfully transmitted after one or more retransmissions.
	 * @return
	 */
	public long getRetryCount() {
		// This counts one or more retransmissions, which makes it a superset of
		// getMultipleRetryCount.
		return retryCount;
	}

	/**
	 * Contains the number of RTS-CTS (request-to-send, clear-to-send) sequences that fail because the destination did not respond with a CTS.
	 * @return
	 */
	public long getRtsFailureCount() {
		return rtsFailureCount;
	}

	/**
	 * Contains the number of RTS-CTS sequences that the adapter successfully sent.
	 * @return
	 */
	public long getRtsSuccessCount() {
		return rtsSuccessCount;
	}

	/**
	 * Contains the number of times that the adapter invoked countermeasures for TKIP message integrity code (MIC) failures.
	 * @return
	 */
	public long getTkipCounterMeasuresInvoked() {
		return tkipCounterMeasuresInvoked;
	}

	/**
	 * Contains the number of TKIP integrity check value (ICV) errors that occur.
	 * @return
	 */
	public long getTkipIcvErrors() {
		return tkipIcvErrors;
	}

	/**
	 * Contains the number of occurrences of TKIP message integrity code (MIC) failures.
	 * @return
	 */
	public long getTkipLocalMicFailures() {
		return tkipLocalMicFailures;
	}

	/**
	 * Contains the number of TKIP frames received that are identical to frames already received.
	 * @return
	 */
	public long getTkipReplays() {
		return tkipReplays;
	}

	/**
	 * Transmitted fragment count.
	 * @return
	 */
	public long getTransmittedFragmentCount() {
		return transmittedFragmentCount;
	}

	/**
	 * Contains the number of WEP ICV (integrity check value) errors that occur.
	 * @return
	 */
	public long getWepIcvErrorCount() {
		return wepIcvErrorCount;
	}

	/**
	 * Frame received but could not be decrypted.
	 * @return
	 */
	public long getWepUndecryptableCount() {
		return wepUndecryptableCount;
	}

	/**
	 * Retrieve the statistics.
	 * @throws WlanException
	 */
	public void get() throws WlanException {
		// 802.11 statistics OID
		FusionInterface.getNdisData(ndisInfo.adapter.wlan.fusionHandle, ndisInfo.adapter.adapterHandle, WlanConstants.Ieee802_11_Oids.STATISTICS, ndisInfo);
	}
}
