/*
 * Stand-in for the device's native library SymbolJavaAPI: symbol.Symbol, the installed devices.
 * The stand-in device has one scanner (SCN1:), one MSR (MSR1: on COM1:) and one imager (IMG1:).
 */
#include "standin.h"
#include "symbol_Symbol.h"

JNIEXPORT void JNICALL Java_symbol_Symbol_nInit(JNIEnv *env, jclass c) {
}

static jobjectArray one(JNIEnv *env, const char *cls, jobject o) {
  jclass c = (*env)->FindClass(env, cls);
  jobjectArray a = (*env)->NewObjectArray(env, 1, c, o);
  return a;
}

JNIEXPORT jobjectArray JNICALL Java_symbol_Symbol_nGetScannerDeviceList(JNIEnv *env, jclass c) {
  jobject d = standin_new(env, "symbol/ScannerDevice", "(Ljava/lang/String;Ljava/lang/String;)V",
                          (*env)->NewStringUTF(env, "Scanner 1"),
                          (*env)->NewStringUTF(env, "SCN1:"));
  return d == NULL ? NULL : one(env, "symbol/ScannerDevice", d);
}

JNIEXPORT jobjectArray JNICALL Java_symbol_Symbol_nGetMsrDeviceList(JNIEnv *env, jclass c) {
  jobject d = standin_new(env, "symbol/MSRDevice",
                          "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
                          (*env)->NewStringUTF(env, "MSR1:"), (*env)->NewStringUTF(env, "MSR 1"),
                          (*env)->NewStringUTF(env, "COM1:"));
  return d == NULL ? NULL : one(env, "symbol/MSRDevice", d);
}

JNIEXPORT jobjectArray JNICALL Java_symbol_Symbol_nGetImagerDeviceList(JNIEnv *env, jclass c) {
  jobject d = standin_new(env, "symbol/ImagerDevice", "(Ljava/lang/String;Ljava/lang/String;)V",
                          (*env)->NewStringUTF(env, "IMG1:"), (*env)->NewStringUTF(env, "Imager 1"));
  return d == NULL ? NULL : one(env, "symbol/ImagerDevice", d);
}
