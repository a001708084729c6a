/*
 * Declares the static native entry points that VBus calls for bus operations. All but nInit and
 * nVbusSetJ1939TFilterInfo return a long status, which callers narrow to int and test with
 * CAPIAccess.isSuccess. Single-element int arrays act as out-parameters. The handle that nVbusOpen
 * writes into element 0 is the one later passed to close and the other calls.
 */
package com.symbol.telemetry;

class TelemetryNatives {

	/**
	 * Receives the VBus instance. When this returns false, VBus throws
	 * TelemetryException(VBUSERR_NOTSUPPORTED).
	 */
	protected static native boolean nInit(VBus vbus);

	/**
	 * VBus.disable resets vbusHandle[0] to 0 once nVbusClose succeeds.
	 */
	protected static native long nVbusOpen(int openSetting, int[] vbusHandle); 

	protected static native long nVbusClose(int vbusHandle);

	protected static native long nVbusAddTParamFilter(int vbusHandle, EParamInfo eParam, int[] filterHandle);

	protected static native long nVbusRemoveTParamFilter(int vbusHandle, int filterHandle);

	protected static native long nVbusRegisterToFilter(int vbusHandle, int filterHandle, boolean eventHandlerAdded);

	protected static native long nVbusUnRegisterToFilter(int vbusHandle, int filterHandle);

	protected static native long nVbusQueryTParamValue(int vbusHandle, Object[] paramValue, int paramID, int filterHandle);

	protected static native long nVbusGetStreamTParamValue(int vbusHandle, Object[] streamParam);

	protected static native long nVbusRequestTParam(int vbusHandle, int filterHandle, long timeout);

	/**
	 * VBus starts these when a listener is added, or when re-enabling with one registered. It
	 * stops them on listener removal and in disable.
	 */
	protected static native long nVbusStartEventThreads();
	protected static native long nVbusStopEventThreads();

	protected static native long nVbusGetServiceState(int vbusHandle, int[] commState);

	protected static native long nVbusStartupComm(int vbusHandle);

	protected static native long nVbusShutdownComm(int vbusHandle);

	protected static native long nVbusGetSupportedTParamsCount(int vbusHandle, int[] paramCount);

	protected static native long nVbusGetSupportedTParamsList(int vbusHandle, int[] paramIDs, int maxCount, int[] paramCount);

	protected static native long nVbusAddSupportedTParam(int vbusHandle, SParamInfo sParam, int[] paramID);

	protected static native long nVbusRemoveSupportedTParam(int vbusHandle, int paramID);

	protected static native long nVbusGetParamSpec(int vbusHandle, int paramID, SParamInfo paramSpec[]);

	protected static native void nVbusSetJ1939TFilterInfo(EParamInfo eParam);

	protected static native long nVbusGetVersion(int vbusHandle, VBusVersions versions);

	protected static native long nVbusGetActiveProtoID(int vbusHandle, int[] protocolID);

	protected static native long nVbusGetVbusDetectionMethod(int vbusHandle, int[] method);

	protected static native long nVbusSetVbusDetectionMethod(int vbusHandle, int method);

	protected static native long nVbusGetVbusStartupCommTiming(int vbusHandle, int[] timing);

	protected static native long nVbusSetVbusStartupCommTiming(int vbusHandle, int timing);


}
