package com.symbol.telemetry;

/**
 * JNI entry points. Calling one before its native library is loaded throws UnsatisfiedLinkError.
 * Most return a long status, which callers cast to int and test with CAPIAccess.isSuccess. Array
 * arguments are out-parameters filled by the native side.
 */
class TelemetryNatives {

	/**
	 * Gets the VBus instance itself. A false result makes the VBus constructor throw
	 * VBUSERR_NOTSUPPORTED.
	 */
	protected static native boolean nInit(VBus obj);

	/**
	 * VBus passes its one-element vbusHandle array, so the opened handle lands in element 0.
	 */
	protected static native long nVbusOpen(int paramInt, int[] openStatus); 

	protected static native long nVbusClose(int paramInt);

	protected static native long nVbusAddTParamFilter(int paramInt, EParamInfo obj, int[] filterStatus);

	protected static native long nVbusRemoveTParamFilter(int paramInt1, int paramInt2);

	protected static native long nVbusRegisterToFilter(int paramInt1, int paramInt2, boolean paramInt3);

	protected static native long nVbusUnRegisterToFilter(int paramInt1, int paramInt2);

	protected static native long nVbusQueryTParamValue(int arg1, Object[] paramValue, int paramIDIn, int istream);

	protected static native long nVbusGetStreamTParamValue(int vbusHandle, Object[] streamParam);

	protected static native long nVbusRequestTParam(int paramInt1, int paramInt2, long paramLong);

	/**
	 * These take no handle, so starting or stopping the event threads affects them for every
	 * listener.
	 */
	protected static native long nVbusStartEventThreads();
	protected static native long nVbusStopEventThreads();

	protected static native long nVbusGetServiceState(int paramInt, int[] paramStateIn);

	protected static native long nVbusStartupComm(int paramInt);

	protected static native long nVbusShutdownComm(int paramInt);

	protected static native long nVbusGetSupportedTParamsCount(int paramInt, int[] paramCount);

	protected static native long nVbusGetSupportedTParamsList(int paramInt1, int[] paramSPList, int paramCountIn, int[] paramCountOut);

	protected static native long nVbusAddSupportedTParam(int vbusHandle, SParamInfo sParam, int[] paramHandle);

	protected static native long nVbusRemoveSupportedTParam(int vbusHandle, int sParamHandle);

	protected static native long nVbusGetParamSpec(int paramInt1, int paramInt2, SParamInfo paramSOut[]);

	protected static native void nVbusSetJ1939TFilterInfo(EParamInfo obj);

	protected static native long nVbusGetVersion(int paramInt, VBusVersions paramVBusVersions);

	protected static native long nVbusGetActiveProtoID(int paramInt, int[] paramIn);

	protected static native long nVbusGetVbusDetectionMethod(int paramInt, int[] method);

	protected static native long nVbusSetVbusDetectionMethod(int iVBusHandle, int method);

	protected static native long nVbusGetVbusStartupCommTiming(int iVBusHandle, int[] timing);

	protected static native long nVbusSetVbusStartupCommTiming(int iVBusHandle, int timing);


}
