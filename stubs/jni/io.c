/*
 * Stand-in for the device's native library SymbolJavaAPI: IO ports (com.symbol.io.IONatives).
 * Ignition, power source and the SI port levels (one bit mask, bit n for port n) come from
 * standin.io.ignition, standin.io.powersource and standin.io.ports.
 */
#include "standin.h"
#include "com_symbol_io_IONatives.h"

#define E_IO_ALREADYINITIALIZED ((jlong)(jint)0xA0000001)
#define E_IO_NOTINITIALIZED ((jlong)(jint)0xA0000005)
#define E_IO_INVALIDPARAM ((jlong)(jint)0xA0000011)
#define E_IO_UNKNOWMPOWERSOURCE ((jlong)(jint)0xA000001F)

static int registered[4]; /* per port family, a bit a registered port */

JNIEXPORT jboolean JNICALL Java_com_symbol_io_IONatives_nInit(JNIEnv *env, jclass c, jobject io) {
  return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_com_symbol_io_IONatives_nRegisterForNotification(JNIEnv *env, jclass c,
    jint type, jlong port, jboolean exclusive) {
  if (type < 0 || type > 3 || port < 0 || port > 7)
    return E_IO_INVALIDPARAM;
  if (registered[type] & (1 << port))
    return E_IO_ALREADYINITIALIZED;
  registered[type] |= 1 << port;
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_io_IONatives_nUnRegisterForNotification(JNIEnv *env, jclass c,
    jint type, jlong port, jboolean exclusive) {
  if (type < 0 || type > 3 || port < 0 || port > 7)
    return E_IO_INVALIDPARAM;
  if (!(registered[type] & (1 << port)))
    return E_IO_NOTINITIALIZED;
  registered[type] &= ~(1 << port);
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_io_IONatives_nGetSiPortState(JNIEnv *env, jclass c, jint n,
                                                                    jlongArray state) {
  if (n < 0 || n > 7)
    return E_IO_INVALIDPARAM;
  char *v = standin_prop(env, "io.ports");
  jlong mask = v == NULL ? 0 : strtol(v, NULL, 0);
  free(v);
  (*env)->SetLongArrayRegion(env, state, 0, 1, &mask);
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_io_IONatives_nGetSiIgnitionState(JNIEnv *env, jclass c,
                                                                        jbooleanArray state) {
  jboolean on = standin_prop_int(env, "io.ignition", 0) != 0;
  (*env)->SetBooleanArrayRegion(env, state, 0, 1, &on);
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_io_IONatives_nGetSiPowerSourceType(JNIEnv *env, jclass c,
                                                                          jintArray type) {
  jint t = standin_prop_int(env, "io.powersource", -1);
  if (t < 0 || t > 2)
    return E_IO_UNKNOWMPOWERSOURCE;
  (*env)->SetIntArrayRegion(env, type, 0, 1, &t);
  return 0;
}
