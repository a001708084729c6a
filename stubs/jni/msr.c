/*
 * Stand-in for the device's native library SymbolJavaAPI: the magnetic stripe reader (symbol.MSR,
 * MSRParams). One reader, MSR1: on COM1:, with a PIN pad. The card swiped is standin.msr.track1..3,
 * the PIN typed on the pad standin.msr.pin.
 */
#include "standin.h"
#include "symbol_MSR.h"
#include "symbol_MSRParams.h"

#define MSR_READ_SUCCESS 0
#define MSR_READ_CANCELED 1
#define MSR_ERR_PARAMETER 0x20000002
#define MSR_ERR_NOTOPEN 0x20000003
#define MSR_ERR_TIMEOUT 0x20000009
#define MAX_READS 16

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int enabled, nextRead = 1, workerRunning;

/* Per track (1-3): decoderMode, format, ssBits, ssAscii, esBits, esAscii, trackSeparator. */
static int tracks[3][7] = {
  {1, 2, 0x05, '%', 0x1F, '?', 0},
  {1, 1, 0x0B, ';', 0x1F, '?', 0},
  {1, 1, 0x0B, ';', 0x1F, '?', 0},
};

static struct read {
  int handle, cancelled;
  jobject info, listener;
} reads[MAX_READS];

JNIEXPORT void JNICALL Java_symbol_MSR_nInit(JNIEnv *env, jclass c) {
  jstring fw = (*env)->NewStringUTF(env, "MSR FW 1.02");
  jstring drv = (*env)->NewStringUTF(env, "MSR DRV 2.10");
  (*env)->SetStaticObjectField(env, c, (*env)->GetStaticFieldID(env, c, "firmwareVersion",
                               "Ljava/lang/String;"), fw);
  (*env)->SetStaticObjectField(env, c, (*env)->GetStaticFieldID(env, c, "driverVersion",
                               "Ljava/lang/String;"), drv);
}

static char *static_str(JNIEnv *env, const char *name) {
  jclass c = (*env)->FindClass(env, "symbol/MSR");
  jobject s = (*env)->GetStaticObjectField(env, c, (*env)->GetStaticFieldID(env, c, name,
                                           "Ljava/lang/String;"));
  return standin_cstr(env, s);
}

JNIEXPORT void JNICALL Java_symbol_MSR_nEnable(JNIEnv *env, jobject self) {
  char *dev = static_str(env, "deviceName"), *port = static_str(env, "portName");
  int ok = (dev == NULL || !*dev || strcmp(dev, "MSR1:") == 0) &&
           (port == NULL || !*port || strcmp(port, "COM1:") == 0);
  free(dev);
  free(port);
  if (!ok)
    standin_throw(env, "symbol/MSROperationException", "MSR device not found");
  else
    enabled = 1;
}

/* Drops pending reads; with notify, their listeners hear MSR_READ_CANCELED. */
static void drop(JNIEnv *env, int handle) {
  pthread_mutex_lock(&lock);
  for (int i = 0; i < MAX_READS; i++)
    if (reads[i].handle != 0 && (handle == 0 || reads[i].handle == handle)) {
      if (handle != 0) {
        reads[i].cancelled = 1;
      } else {
        (*env)->DeleteGlobalRef(env, reads[i].info);
        (*env)->DeleteGlobalRef(env, reads[i].listener);
        reads[i].handle = 0;
      }
    }
  pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_symbol_MSR_nDisable(JNIEnv *env, jobject self) {
  enabled = 0;
}

JNIEXPORT jboolean JNICALL Java_symbol_MSR_isEnable(JNIEnv *env, jclass c) {
  return enabled;
}

JNIEXPORT void JNICALL Java_symbol_MSR_nFlush(JNIEnv *env, jobject self) {
  drop(env, 0);
}

JNIEXPORT void JNICALL Java_symbol_MSR_nDispose(JNIEnv *env, jobject self) {
  drop(env, 0);
  enabled = 0;
}

JNIEXPORT void JNICALL Java_symbol_MSR_nSetParams(JNIEnv *env, jclass c, jint track, jint mode,
    jbyte format, jbyte ssBits, jbyte ssAscii, jbyte esBits, jbyte esAscii, jbyte separator) {
  if (track < 1 || track > 3) {
    standin_throw(env, "symbol/MSROperationException", "Invalid track");
    return;
  }
  int v[7] = {mode, format, ssBits, ssAscii, esBits, esAscii, separator};
  memcpy(tracks[track - 1], v, sizeof v);
}

JNIEXPORT void JNICALL Java_symbol_MSRParams_getParams(JNIEnv *env, jobject self, jint track) {
  if (track < 1 || track > 3) {
    standin_throw(env, "symbol/MSROperationException", "Invalid track");
    return;
  }
  int *t = tracks[track - 1];
  jclass c = (*env)->GetObjectClass(env, self);
  (*env)->CallVoidMethod(env, self, (*env)->GetMethodID(env, c, "setParams", "(IBBBBBB)V"), t[0],
                         (jbyte)t[1], (jbyte)t[2], (jbyte)t[3], (jbyte)t[4], (jbyte)t[5], (jbyte)t[6]);
}

static jbyteArray track(JNIEnv *env, int n) {
  char name[16];
  snprintf(name, sizeof name, "msr.track%d", n);
  char *v = standin_prop(env, name);
  if (v == NULL)
    return NULL;
  jbyteArray b = (*env)->NewByteArray(env, strlen(v));
  (*env)->SetByteArrayRegion(env, b, 0, strlen(v), (const jbyte *)v);
  free(v);
  return b;
}

static void notify(JNIEnv *env, jobject listener, jobject info) {
  if (listener == NULL)
    return;
  jclass c = (*env)->FindClass(env, "symbol/MSR");
  (*env)->CallStaticVoidMethod(env, c, (*env)->GetStaticMethodID(env, c, "readNotify",
                               "(Lsymbol/MSRListener;Lsymbol/MSRReadInfo;)V"), listener, info);
  if ((*env)->ExceptionCheck(env))
    (*env)->ExceptionClear(env);
}

static void set_results(JNIEnv *env, jobject info, int status, jbyteArray t1, jbyteArray t2,
                        jbyteArray t3) {
  jclass c = (*env)->GetObjectClass(env, info);
  (*env)->CallVoidMethod(env, info, (*env)->GetMethodID(env, c, "setResults", "(I[B[B[B[B)V"),
                         status, t1, t2, t3, NULL);
}

/* Ends the reads a card swipe or a cancel ends; listeners are called outside the lock. */
static void worker(JNIEnv *env, void *arg) {
  for (;;) {
    jbyteArray t[3] = {track(env, 1), track(env, 2), track(env, 3)};
    int swiped = t[0] != NULL || t[1] != NULL || t[2] != NULL;
    struct read done[MAX_READS];
    int ndone = 0, pending = 0;
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_READS; i++) {
      if (reads[i].handle == 0)
        continue;
      if (reads[i].cancelled || swiped) {
        done[ndone++] = reads[i];
        reads[i].handle = 0;
      } else {
        pending++;
      }
    }
    if (pending == 0)
      workerRunning = 0;
    pthread_mutex_unlock(&lock);
    for (int i = 0; i < ndone; i++) {
      if (done[i].cancelled)
        set_results(env, done[i].info, MSR_READ_CANCELED, NULL, NULL, NULL);
      else
        set_results(env, done[i].info, MSR_READ_SUCCESS, t[0], t[1], t[2]);
      standin_set_int(env, done[i].info, "pData", 0);
      notify(env, done[i].listener, done[i].info);
      (*env)->DeleteGlobalRef(env, done[i].info);
      (*env)->DeleteGlobalRef(env, done[i].listener);
    }
    for (int i = 0; i < 3; i++)
      if (t[i] != NULL)
        (*env)->DeleteLocalRef(env, t[i]);
    if (pending == 0)
      return;
    standin_sleep(10);
  }
}

JNIEXPORT jobject JNICALL Java_symbol_MSR_read(JNIEnv *env, jobject self, jobject listener, jint flags) {
  if (!enabled) {
    standin_throw(env, "symbol/MSRReadException", "MSR is not enabled");
    return NULL;
  }
  pthread_mutex_lock(&lock);
  int slot = -1;
  for (int i = 0; i < MAX_READS && slot < 0; i++)
    if (reads[i].handle == 0)
      slot = i;
  if (slot < 0) {
    pthread_mutex_unlock(&lock);
    standin_throw(env, "symbol/MSRReadException", "Too many pending reads");
    return NULL;
  }
  int handle = nextRead++;
  jobject info = standin_new(env, "symbol/MSRReadInfo", "(I)V", handle);
  standin_set_int(env, info, "id", handle);
  reads[slot].handle = handle;
  reads[slot].cancelled = 0;
  reads[slot].info = (*env)->NewGlobalRef(env, info);
  reads[slot].listener = (*env)->NewGlobalRef(env, listener);
  int start = !workerRunning;
  workerRunning = 1;
  pthread_mutex_unlock(&lock);
  if (start)
    standin_later(worker, NULL);
  return info;
}

JNIEXPORT jint JNICALL Java_symbol_MSR_cancelRead(JNIEnv *env, jclass c, jobject info) {
  int handle = info == NULL ? 0 : standin_get_int(env, info, "pData"), found = 0;
  pthread_mutex_lock(&lock);
  for (int i = 0; i < MAX_READS; i++)
    found |= handle != 0 && reads[i].handle == handle;
  pthread_mutex_unlock(&lock);
  if (!found)
    return MSR_ERR_PARAMETER;
  drop(env, handle);
  return MSR_READ_SUCCESS;
}

struct pin_read {
  jobject info, listener;
};

static void pin_done(JNIEnv *env, void *arg) {
  struct pin_read *p = arg;
  notify(env, p->listener, p->info);
  (*env)->DeleteGlobalRef(env, p->info);
  if (p->listener != NULL)
    (*env)->DeleteGlobalRef(env, p->listener);
  free(p);
}

/*
 * The PIN block is ISO 9564 format 0: the PIN field (0, length, digits, F padding) XOR the PAN
 * field (0000 and the 12 rightmost PAN digits before the check digit). The stand-in has no key, so
 * the block is not enciphered.
 */
JNIEXPORT jobject JNICALL Java_symbol_MSR_nRead(JNIEnv *env, jobject self, jobject info, jobject listener) {
  if (!enabled) {
    standin_throw(env, "symbol/MSRReadException", "MSR is not enabled");
    return NULL;
  }
  if (info == NULL) {
    standin_throw(env, "symbol/MSRReadException", "Invalid parameter");
    return NULL;
  }
  char *pan = standin_get_str(env, info, "panData");
  char *pin = standin_prop(env, "msr.pin");
  standin_set_int(env, info, "id", nextRead++);
  standin_set_bool(env, info, "pinCapable", 1);
  size_t plen = pin == NULL ? 0 : strlen(pin), nlen = pan == NULL ? 0 : strlen(pan);
  if (plen < 4 || plen > 12 || nlen < 13) {
    set_results(env, info, plen == 0 ? MSR_ERR_TIMEOUT : MSR_ERR_PARAMETER, NULL, NULL, NULL);
  } else {
    unsigned char pinField[16], panField[16], block[8];
    pinField[0] = 0;
    pinField[1] = plen;
    for (int i = 0; i < 14; i++)
      pinField[2 + i] = i < (int)plen ? pin[i] - '0' : 0xF;
    for (int i = 0; i < 16; i++)
      panField[i] = i < 4 ? 0 : pan[nlen - 13 + (i - 4)] - '0';
    for (int i = 0; i < 8; i++)
      block[i] = ((pinField[2 * i] ^ panField[2 * i]) << 4) | (pinField[2 * i + 1] ^ panField[2 * i + 1]);
    jbyteArray b = (*env)->NewByteArray(env, 8);
    (*env)->SetByteArrayRegion(env, b, 0, 8, (const jbyte *)block);
    standin_set_obj(env, info, "pinEncryptedData", "[B", b);
    set_results(env, info, MSR_READ_SUCCESS, NULL, NULL, NULL);
  }
  free(pan);
  free(pin);
  struct pin_read *p = malloc(sizeof *p);
  p->info = (*env)->NewGlobalRef(env, info);
  p->listener = listener == NULL ? NULL : (*env)->NewGlobalRef(env, listener);
  standin_later(pin_done, p);
  return info;
}
