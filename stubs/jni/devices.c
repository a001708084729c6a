/*
 * Stand-in for the device's native library SymbolJavaAPI: keyboard and wedge, keypad backlight,
 * power and battery, notifiers (symbol.Keyboard, WedgeNatives, KeyLight, Power, NotifyDevice).
 * The battery comes from standin.power.*; a key press reaches the registered key-state listeners.
 */
#include "standin.h"
#include <time.h>
#include "symbol_Keyboard.h"
#include "symbol_WedgeNatives.h"
#include "symbol_KeyLight.h"
#include "symbol_Power.h"
#include "symbol_NotifyDevice.h"

#define MAX_LISTENERS 16
#define UNSHIFTED 0x0001
#define SHIFTED 0x0002

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static jobject listeners[MAX_LISTENERS]; /* KeyboardListenerID, global references */
static int alphaMode, keyAdapter;
static char mappingTable[512];

JNIEXPORT jboolean JNICALL Java_symbol_Keyboard_nInit(JNIEnv *env, jclass c) {
  return JNI_TRUE;
}

JNIEXPORT jobject JNICALL Java_symbol_Keyboard_nRegisterKeyStateNotification(JNIEnv *env, jclass c,
                                                                             jobject listener) {
  if (listener == NULL) {
    standin_throw(env, "symbol/KeyboardException", "Listener is null");
    return NULL;
  }
  jobject id = standin_new(env, "symbol/KeyboardListenerID", "(Lsymbol/KeyboardListener;)V", listener);
  pthread_mutex_lock(&lock);
  int slot = -1;
  for (int i = 0; i < MAX_LISTENERS && slot < 0; i++)
    if (listeners[i] == NULL)
      slot = i;
  if (slot >= 0) {
    listeners[slot] = (*env)->NewGlobalRef(env, id);
    standin_set_int(env, id, "pData", slot + 1);
  }
  pthread_mutex_unlock(&lock);
  if (slot < 0) {
    standin_throw(env, "symbol/KeyboardException", "Too many listeners");
    return NULL;
  }
  return id;
}

JNIEXPORT void JNICALL Java_symbol_Keyboard_nUnregisterKeyStateNotification(JNIEnv *env, jclass c,
                                                                            jobject id) {
  int found = 0;
  pthread_mutex_lock(&lock);
  for (int i = 0; i < MAX_LISTENERS; i++)
    if (listeners[i] != NULL && id != NULL && (*env)->IsSameObject(env, listeners[i], id)) {
      (*env)->DeleteGlobalRef(env, listeners[i]);
      listeners[i] = NULL;
      found = 1;
    }
  pthread_mutex_unlock(&lock);
  if (!found)
    standin_throw(env, "symbol/KeyboardException", "Listener is not registered");
}

/* The keyboard driver: a key press goes to every registered listener, on the caller's thread. */
static void press(JNIEnv *env, int modifiers, int key) {
  jobject ids[MAX_LISTENERS];
  int n = 0;
  pthread_mutex_lock(&lock);
  for (int i = 0; i < MAX_LISTENERS; i++)
    if (listeners[i] != NULL)
      ids[n++] = (*env)->NewLocalRef(env, listeners[i]);
  pthread_mutex_unlock(&lock);
  jclass c = (*env)->FindClass(env, "symbol/Keyboard");
  jmethodID m = (*env)->GetStaticMethodID(env, c, "nofityListener", "(Lsymbol/KeyboardListenerID;II)V");
  for (int i = 0; i < n; i++) {
    (*env)->CallStaticVoidMethod(env, c, m, ids[i], modifiers, key);
    (*env)->DeleteLocalRef(env, ids[i]);
  }
}

JNIEXPORT void JNICALL Java_symbol_Keyboard_registerKeyAdapterNotification(JNIEnv *env, jclass c, jint id) {
  keyAdapter = id;
}

JNIEXPORT void JNICALL Java_symbol_Keyboard_unRegisterKeyAdapterNotification(JNIEnv *env, jclass c) {
  keyAdapter = 0;
}

JNIEXPORT jboolean JNICALL Java_symbol_Keyboard_getAlphaMode(JNIEnv *env, jclass c) {
  return alphaMode;
}

JNIEXPORT void JNICALL Java_symbol_Keyboard_setAlphaMode(JNIEnv *env, jclass c, jboolean on) {
  alphaMode = on;
}

JNIEXPORT void JNICALL Java_symbol_Keyboard_setKeyState(JNIEnv *env, jclass c, jint key, jint modifier,
                                                        jboolean pressed) {
  if (pressed)
    press(env, modifier, key);
}

JNIEXPORT void JNICALL Java_symbol_Keyboard_setMappingTable(JNIEnv *env, jclass c, jstring file,
                                                            jboolean acceleration) {
  char *f = standin_cstr(env, file);
  FILE *in = f == NULL ? NULL : fopen(f, "r");
  if (in == NULL) {
    standin_throw(env, "symbol/KeyboardException", "Mapping table not found");
  } else {
    fclose(in);
    snprintf(mappingTable, sizeof mappingTable, "%s", f);
  }
  free(f);
}

JNIEXPORT jint JNICALL Java_symbol_WedgeNatives_nSendAsKeyboard(JNIEnv *env, jclass c, jstring data) {
  if (data == NULL || (*env)->GetStringLength(env, data) == 0)
    return 1;
  int n = (*env)->GetStringLength(env, data);
  const jchar *chars = (*env)->GetStringChars(env, data, NULL);
  for (int i = 0; i < n; i++)
    press(env, chars[i] >= 'A' && chars[i] <= 'Z' ? SHIFTED : UNSHIFTED, chars[i]);
  (*env)->ReleaseStringChars(env, data, chars);
  return 0;
}

/* Keypad backlight. */
static int keyLightState = 2, keyLightTimeout = 30;

JNIEXPORT jboolean JNICALL Java_symbol_KeyLight_nInit(JNIEnv *env, jclass c) {
  return JNI_TRUE;
}

JNIEXPORT jobject JNICALL Java_symbol_KeyLight_getKeyLightInfo(JNIEnv *env, jclass c) {
  jobject info = standin_new(env, "symbol/KeyLightInfo", "()V");
  standin_set_int(env, info, "state", keyLightState);
  standin_set_int(env, info, "timeout", keyLightTimeout);
  return info;
}

JNIEXPORT void JNICALL Java_symbol_KeyLight_nSetKeyLightInfo(JNIEnv *env, jclass c, jint state, jint timeout) {
  if (state < 1 || state > 4) {
    standin_throw(env, "symbol/KeyLightException", "Invalid state");
    return;
  }
  keyLightState = state;
  keyLightTimeout = timeout;
}

/* Power: the battery, and three power-managed devices (ids 1-3). */
static int deviceStates[3] = {1, 1, 2};

JNIEXPORT jboolean JNICALL Java_symbol_Power_nInit(JNIEnv *env, jclass c) {
  return JNI_TRUE;
}

JNIEXPORT jint JNICALL Java_symbol_Power_getBatteryPercent(JNIEnv *env, jclass c) {
  return standin_prop_int(env, "power.percent", 0);
}

JNIEXPORT jint JNICALL Java_symbol_Power_getBatteryLevel(JNIEnv *env, jclass c) {
  int percent = standin_prop_int(env, "power.percent", -1);
  if (percent < 0)
    return 6; /* BATTERY_UNKNOWN */
  if (standin_prop_int(env, "power.charging", 0))
    return 4; /* BATTERY_CHARGING */
  return percent > 33 ? 1 : percent > 5 ? 2 : 3; /* HIGH, LOW, CRITICAL */
}

JNIEXPORT jobject JNICALL Java_symbol_Power_nGetSmartBatteryStatus(JNIEnv *env, jclass c) {
  char *part = standin_prop(env, "power.partnumber");
  if (part == NULL)
    return NULL;
  char *serial = standin_prop(env, "power.serial"), *made = standin_prop(env, "power.manufactured");
  struct tm tm = {0};
  jlong ms = 0;
  if (made != NULL && sscanf(made, "%d-%d-%d", &tm.tm_year, &tm.tm_mon, &tm.tm_mday) == 3) {
    tm.tm_year -= 1900;
    tm.tm_mon -= 1;
    ms = (jlong)timegm(&tm) * 1000;
  }
  jobject date = standin_new(env, "java/util/Date", "(J)V", ms);
  jobject status = standin_new(env, "symbol/PowerSmartBatteryStatus",
      "(Ljava/lang/String;Ljava/lang/String;IIILjava/util/Date;)V", (*env)->NewStringUTF(env, part),
      (*env)->NewStringUTF(env, serial == NULL ? "" : serial),
      standin_prop_int(env, "power.cycles", 0), standin_prop_int(env, "power.capacity", 0),
      standin_prop_int(env, "power.health", 0), date);
  free(part);
  free(serial);
  free(made);
  return status;
}

JNIEXPORT jobjectArray JNICALL Java_symbol_Power_getDeviceList(JNIEnv *env, jclass c) {
  jclass pd = (*env)->FindClass(env, "symbol/PowerDevice");
  jobjectArray a = (*env)->NewObjectArray(env, 3, pd, NULL);
  for (int i = 0; i < 3; i++)
    (*env)->SetObjectArrayElement(env, a, i, standin_new(env, "symbol/PowerDevice", "(I)V", i + 1));
  return a;
}

JNIEXPORT jint JNICALL Java_symbol_Power_nGetDeviceState(JNIEnv *env, jclass c, jint id) {
  return id >= 1 && id <= 3 ? deviceStates[id - 1] : 0;
}

JNIEXPORT void JNICALL Java_symbol_Power_nSetDeviceState(JNIEnv *env, jclass c, jint id, jint state) {
  if (id < 1 || id > 3)
    standin_throw(env, "symbol/PowerException", "Unknown device");
  else if (state < 1 || state > 3)
    standin_throw(env, "symbol/PowerException", "Invalid state");
  else
    deviceStates[id - 1] = state;
}

/* Notifiers: 1 LED, 2 beeper, 3 vibrator. */
static int notifyStates[3] = {1, 1, 1};
static int notifyParams[3][3];

JNIEXPORT jint JNICALL Java_symbol_NotifyDevice_nGetState(JNIEnv *env, jobject self, jint id) {
  return id >= 1 && id <= 3 ? notifyStates[id - 1] : 4; /* NOTIFY_STATE_UNKNOWN */
}

JNIEXPORT void JNICALL Java_symbol_NotifyDevice_nSetState(JNIEnv *env, jobject self, jint id, jint state,
                                                          jintArray params) {
  if (id < 1 || id > 3) {
    standin_throw(env, "symbol/NotifyDeviceException", "Unknown device");
    return;
  }
  if (state < 1 || state > 3) {
    standin_throw(env, "symbol/NotifyDeviceException", "Invalid state");
    return;
  }
  int n = params == NULL ? 0 : (*env)->GetArrayLength(env, params);
  if (n > 0)
    (*env)->GetIntArrayRegion(env, params, 0, n > 3 ? 3 : n, notifyParams[id - 1]);
  notifyStates[id - 1] = state;
}
