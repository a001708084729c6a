/*
 * Stand-in for the device's native library SymbolJavaAPI: the barcode scanner (symbol.Scanner,
 * ScanReadInfo, Decoder). One imager-type scanner, SCN1:. It has no hardware trigger: a pending
 * read scans when the soft trigger is on, and sees the label in standin.scanner.label (its type
 * from standin.scanner.labeltype, else the read's first decoder).
 */
#include "standin.h"
#include "symbol_Scanner.h"
#include "symbol_ScanReadInfo.h"
#include "symbol_Decoder.h"

#define READ_PENDING 1
#define READ_SUCCESS 2
#define READ_TIMEOUT 3
#define READ_ABORT 5
#define TEXT_READ 1
#define MAX_READS 32

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int enabled, softTrigger, cacheSize, nextRead = 1, workerRunning;

/* Scanner and UPC/EAN settings, as setScannerParams / setUPCEANParams keep them. */
static int scanType = 1, beepTime = 200, beepFrequency = 2670, ledTime = 3000;
static char waveFile[256];
static int upcean[9];

static const struct {
  int id;
  const char *name;
  const char *cls; /* class of the specific part, or NULL */
  const char *slots; /* constructor argument types, one char a slot */
} decoders[] = {
  {0x30, "UPCE0"}, {0x31, "UPCE1"}, {0x32, "UPCA"}, {0x34, "EAN8"}, {0x35, "EAN13"},
  {0x36, "CODABAR"}, {0x37, "CODE39"}, {0x39, "I2OF5"},
  {0x3C, "CODE128", "symbol/DecoderCODE128", "ZZZZIZ"},
  {0x40, "PDF417"}, {0x49, "DATAMATRIX"}, {0x4A, "QRCODE"},
  {0x47, "MACROPDF", "symbol/DecoderMACROPDF", "ZZZZ"},
  {0x4B, "MACROMICROPDF", "symbol/DecoderMACROMICROPDF", "ZZZZ"},
  {0x51, "IMAGE", "symbol/DecoderIMAGE", "IIIIIZZIII"},
  {0x52, "SIGNATURE", "symbol/DecoderSIGNATURE", "IIIII"},
  {0x54, "WEBCODE", "symbol/DecoderWEBCODE", "Z"},
  {0x56, "COMPOSITE_AB", "symbol/DecoderCOMPOSITE_AB", "II"}, /* 3rd slot is a field */
  {0x57, "COMPOSITE_C", "symbol/DecoderCOMPOSITE_C", "I"},
  {0x76, "KOREAN_3OF5", "symbol/DecoderKOREAN_3OF5", "Z"},
  {0x7A, "MATRIX_2OF5", "symbol/DecoderMATRIX_2OF5", "ZZ"},
};
#define NDECODERS (int)(sizeof decoders / sizeof decoders[0])

/* Each decoder's settings: type, lengths and the packed specific part (once set). */
static struct {
  int type, minLength, maxLength, nparams;
  int params[10];
} settings[NDECODERS];

static struct read {
  int handle, status, firstDecoder, timeout;
  long long start;
  jobject info, listener, scanner; /* global references */
} reads[MAX_READS];

static int decoder_index(int id) {
  for (int i = 0; i < NDECODERS; i++)
    if (decoders[i].id == (id & 0xFF))
      return i;
  return -1;
}

static const char *decoder_name(int id) {
  int i = decoder_index(id);
  return i < 0 ? "" : decoders[i].name;
}

static jobject new_decoder(JNIEnv *env, int id, jobject scanner) {
  return standin_new(env, "symbol/Decoder", "(BLjava/lang/String;Lsymbol/Scanner;)V", (jbyte)id,
                     (*env)->NewStringUTF(env, decoder_name(id)), scanner);
}

JNIEXPORT void JNICALL Java_symbol_Scanner_nInit(JNIEnv *env, jclass c) {
  for (int i = 0; i < NDECODERS; i++)
    settings[i].maxLength = 55;
}

JNIEXPORT void JNICALL Java_symbol_Scanner_nScanner(JNIEnv *env, jobject self, jstring name) {
  char *n = standin_cstr(env, name);
  int ok = n != NULL && strcmp(n, "SCN1:") == 0;
  free(n);
  if (!ok) {
    standin_throw(env, "symbol/ScannerOperationException", "Scanner device not found");
    return;
  }
  standin_set_int(env, self, "pData", 1);
  standin_set_bool(env, self, "beamWidth", 0);
  standin_set_bool(env, self, "aimMode", 1);
  standin_set_bool(env, self, "direction", 0);
  standin_set_bool(env, self, "feedback", 1);
  standin_set_int(env, self, "supportedImageFormats", 1);
  standin_set_obj(env, self, "maxImageRect", "Lsymbol/Rect;",
                  standin_new(env, "symbol/Rect", "(IIII)V", 0, 0, 640, 480));
  jclass dc = (*env)->FindClass(env, "symbol/Decoder");
  jobjectArray all = (*env)->NewObjectArray(env, NDECODERS, dc, NULL);
  for (int i = 0; i < NDECODERS; i++)
    (*env)->SetObjectArrayElement(env, all, i, new_decoder(env, decoders[i].id, self));
  standin_set_obj(env, self, "decoders", "[Lsymbol/Decoder;", all);
  standin_set_bool(env, self, "dpmCapable", 1);
  standin_set_bool(env, self, "viewfinderCapable", 1);
  standin_set_int(env, self, "readerType", 2);
  standin_set_int(env, self, "cacheSize", cacheSize);

  jobject up = standin_new(env, "symbol/UPCEANParams", "(IZZIIZZZZIZ)V", upcean[0], upcean[1],
                           upcean[2], upcean[3], upcean[4], upcean[5], upcean[6], upcean[7],
                           upcean[8], 0, 0);
  jobject params = standin_new(env, "symbol/ScannerParams", "()V");
  standin_set_int(env, params, "scanType", scanType);
  standin_set_int(env, params, "decoderBeepTime", beepTime);
  standin_set_int(env, params, "decoderBeepFrequency", beepFrequency);
  standin_set_int(env, params, "decoderLEDtime", ledTime);
  standin_set_str(env, params, "decoderWaveFile", waveFile[0] ? waveFile : NULL);
  standin_set_obj(env, params, "upcean", "Lsymbol/UPCEANParams;", up);
  standin_set_int(env, params, "bufferSize", 2048);
  standin_set_int(env, params, "dataType", TEXT_READ);
  standin_set_obj(env, self, "params", "Lsymbol/ScannerParams;", params);
}

JNIEXPORT void JNICALL Java_symbol_Scanner_setCacheSize(JNIEnv *env, jobject self, jint size) {
  cacheSize = size;
  standin_set_int(env, self, "cacheSize", size);
}

JNIEXPORT void JNICALL Java_symbol_Scanner_enable(JNIEnv *env, jobject self) {
  enabled = 1;
}

JNIEXPORT void JNICALL Java_symbol_Scanner_nDisable(JNIEnv *env, jobject self) {
  enabled = 0;
}

JNIEXPORT jboolean JNICALL Java_symbol_Scanner_isEnable(JNIEnv *env, jobject self) {
  return enabled;
}

JNIEXPORT jboolean JNICALL Java_symbol_Scanner_getSoftTrigger(JNIEnv *env, jobject self) {
  return softTrigger;
}

JNIEXPORT jint JNICALL Java_symbol_Scanner_setSoftTrigger(JNIEnv *env, jobject self, jboolean on) {
  pthread_mutex_lock(&lock);
  softTrigger = on;
  pthread_mutex_unlock(&lock);
  return 0;
}

JNIEXPORT jboolean JNICALL Java_symbol_Scanner_getScannerState(JNIEnv *env, jobject self) {
  int busy = 0;
  pthread_mutex_lock(&lock);
  for (int i = 0; i < MAX_READS; i++)
    busy |= reads[i].handle != 0;
  pthread_mutex_unlock(&lock);
  return busy;
}

JNIEXPORT void JNICALL Java_symbol_Scanner_setScannerParams(JNIEnv *env, jobject self, jint type,
    jint bTime, jint bFreq, jint lTime, jstring wave) {
  scanType = type;
  beepTime = bTime;
  beepFrequency = bFreq;
  ledTime = lTime;
  if (wave != NULL) {
    char *w = standin_cstr(env, wave);
    snprintf(waveFile, sizeof waveFile, "%s", w);
    free(w);
  }
  /* Scanner.params is the scanner's current settings. */
  jobject params = standin_get_obj(env, self, "params", "Lsymbol/ScannerParams;");
  standin_set_int(env, params, "scanType", type);
  standin_set_int(env, params, "decoderBeepTime", bTime);
  standin_set_int(env, params, "decoderBeepFrequency", bFreq);
  standin_set_int(env, params, "decoderLEDtime", lTime);
  standin_set_str(env, params, "decoderWaveFile", waveFile[0] ? waveFile : NULL);
}

JNIEXPORT void JNICALL Java_symbol_Scanner_setUPCEANParams(JNIEnv *env, jobject self, jint security,
    jboolean sup2, jboolean sup5, jint supMode, jint retry, jboolean random, jboolean linear,
    jboolean bookland, jboolean coupon) {
  int v[9] = {security, sup2, sup5, supMode, retry, random, linear, bookland, coupon};
  memcpy(upcean, v, sizeof v);
  static const char *names[9] = {"securityLevel", "supplemental2", "supplemental5",
      "supplementalMode", "retryCount", "randomWeightCheckDigit", "linearDecode", "bookland", "coupon"};
  jobject params = standin_get_obj(env, self, "params", "Lsymbol/ScannerParams;");
  jobject up = standin_get_obj(env, params, "upcean", "Lsymbol/UPCEANParams;");
  for (int i = 0; i < 9; i++) {
    if (i == 0 || i == 3 || i == 4)
      standin_set_int(env, up, names[i], v[i]);
    else
      standin_set_bool(env, up, names[i], v[i]);
  }
}

/*
 * Ends every read that can end now; listeners are called outside the lock. An ended read keeps
 * its slot (and its status) until its listener has run.
 */
static void worker(JNIEnv *env, void *arg) {
  for (;;) {
    struct read done[MAX_READS];
    int slots[MAX_READS];
    int ndone = 0, pending = 0;
    char *label = standin_prop(env, "scanner.label");
    char *ltype = standin_prop(env, "scanner.labeltype");
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_READS; i++) {
      struct read *r = &reads[i];
      if (r->handle == 0)
        continue;
      if (r->status == READ_PENDING && softTrigger && enabled && label != NULL) {
        r->status = READ_SUCCESS;
        softTrigger = 0; /* one pull of the trigger, one label */
      } else if (r->status == READ_PENDING && r->timeout > 0 &&
               standin_now_ms() - r->start >= r->timeout)
        r->status = READ_TIMEOUT;
      if (r->status == READ_PENDING) {
        pending++;
        continue;
      }
      slots[ndone] = i;
      done[ndone++] = *r;
    }
    if (ndone == 0 && pending == 0)
      workerRunning = 0;
    pthread_mutex_unlock(&lock);

    for (int i = 0; i < ndone; i++) {
      struct read *r = &done[i];
      jobject data = NULL, decoder = NULL;
      int type = 0;
      if (r->status == READ_SUCCESS) {
        type = ltype != NULL ? (int)strtol(ltype, NULL, 0) : r->firstDecoder;
        data = standin_new(env, "symbol/ScanData", "()V");
        standin_set_str(env, data, "text", label);
        jbyteArray b = (*env)->NewByteArray(env, strlen(label));
        (*env)->SetByteArrayRegion(env, b, 0, strlen(label), (const jbyte *)label);
        standin_set_obj(env, data, "bytes", "[B", b);
        decoder = new_decoder(env, type, r->scanner);
      }
      jclass cal = (*env)->FindClass(env, "java/util/Calendar");
      jobject now = (*env)->CallStaticObjectMethod(env, cal,
          (*env)->GetStaticMethodID(env, cal, "getInstance", "()Ljava/util/Calendar;"));
      jclass ri = (*env)->FindClass(env, "symbol/ScanReadInfo");
      jmethodID notify = (*env)->GetStaticMethodID(env, ri, "readNotify",
          "(Lsymbol/ScannerListener;Lsymbol/ScanReadInfo;ILsymbol/ScanData;ILjava/lang/String;"
          "Ljava/util/Calendar;Lsymbol/Decoder;)V");
      (*env)->CallStaticVoidMethod(env, ri, notify, r->listener, r->info, r->status, data, type,
                                   (*env)->NewStringUTF(env, "SCN1:"), now, decoder);
      if ((*env)->ExceptionCheck(env))
        (*env)->ExceptionClear(env);
      pthread_mutex_lock(&lock);
      reads[slots[i]].handle = 0;
      pthread_mutex_unlock(&lock);
      (*env)->DeleteGlobalRef(env, r->info);
      (*env)->DeleteGlobalRef(env, r->listener);
      (*env)->DeleteGlobalRef(env, r->scanner);
      (*env)->DeleteLocalRef(env, cal);
      (*env)->DeleteLocalRef(env, ri);
    }
    free(label);
    free(ltype);
    if (ndone == 0 && pending == 0)
      return;
    standin_sleep(10);
  }
}

JNIEXPORT jobject JNICALL Java_symbol_Scanner_nRead(JNIEnv *env, jobject self, jobjectArray decs,
    jobject listener, jint bufferSize, jint dataType, jint timeout) {
  if (!enabled) {
    standin_throw(env, "symbol/ScannerReadException", "Scanner is not enabled");
    return NULL;
  }
  int first = 0;
  if (decs != NULL && (*env)->GetArrayLength(env, decs) > 0) {
    jobject d = (*env)->GetObjectArrayElement(env, decs, 0);
    if (d != NULL)
      first = standin_get_byte(env, d, "id") & 0xFF;
  }
  pthread_mutex_lock(&lock);
  int slot = -1;
  for (int i = 0; i < MAX_READS && slot < 0; i++)
    if (reads[i].handle == 0)
      slot = i;
  if (slot < 0) {
    pthread_mutex_unlock(&lock);
    standin_throw(env, "symbol/ScannerReadException", "Too many pending reads");
    return NULL;
  }
  int handle = nextRead++;
  jobject info = standin_new(env, "symbol/ScanReadInfo", "(I)V", handle);
  struct read *r = &reads[slot];
  r->status = READ_PENDING;
  r->firstDecoder = first;
  r->timeout = timeout;
  r->start = standin_now_ms();
  r->info = (*env)->NewGlobalRef(env, info);
  r->listener = (*env)->NewGlobalRef(env, listener);
  r->scanner = (*env)->NewGlobalRef(env, self);
  r->handle = handle;
  int start = !workerRunning;
  workerRunning = 1;
  pthread_mutex_unlock(&lock);
  if (start)
    standin_later(worker, NULL);
  return info;
}

/*
 * Marks the reads with this handle (0: all reads started through scanner) as aborted; the worker
 * tells their listeners.
 */
static int cancel(JNIEnv *env, int handle, jobject scanner) {
  int n = 0;
  pthread_mutex_lock(&lock);
  for (int i = 0; i < MAX_READS; i++)
    if (reads[i].handle != 0 && reads[i].status == READ_PENDING &&
        (handle != 0 ? reads[i].handle == handle
                     : (*env)->IsSameObject(env, reads[i].scanner, scanner))) {
      reads[i].status = READ_ABORT;
      n++;
    }
  pthread_mutex_unlock(&lock);
  return n;
}

JNIEXPORT jint JNICALL Java_symbol_Scanner_cancelRead(JNIEnv *env, jobject self, jobject info) {
  int handle = info == NULL ? 0 : standin_get_int(env, info, "pData");
  return handle != 0 && cancel(env, handle, NULL) > 0 ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_symbol_Scanner_cancelAll(JNIEnv *env, jobject self) {
  cancel(env, 0, self);
  return 0;
}

JNIEXPORT void JNICALL Java_symbol_Scanner_nDispose(JNIEnv *env, jobject self) {
  if (standin_get_int(env, self, "pData") == 0)
    return;
  standin_set_int(env, self, "pData", 0);
  cancel(env, 0, self);
}

/* A read that has left the table has ended: readNotify stored its final status. */
JNIEXPORT jint JNICALL Java_symbol_ScanReadInfo_nGetStatus(JNIEnv *env, jobject self) {
  int handle = standin_get_int(env, self, "pData"), status = -1;
  pthread_mutex_lock(&lock);
  for (int i = 0; i < MAX_READS; i++)
    if (handle != 0 && reads[i].handle == handle)
      status = reads[i].status;
  pthread_mutex_unlock(&lock);
  return status < 0 ? standin_get_int(env, self, "status") : status;
}

/* Reader (engine) settings: each field of the three specific classes, kept by name. */
static const struct {
  const char *obj, *name, *sig;
} readerFields[] = {
  {"contactSpecific", "quiteZoneRatio", "I"}, {"contactSpecific", "initialScanTime", "I"},
  {"contactSpecific", "pulseDelay", "I"},
  {"laserSpecific", "rasterMode", "I"}, {"laserSpecific", "controlScanLed", "Z"},
  {"laserSpecific", "scanLedLogicLevel", "Z"}, {"laserSpecific", "klasseEinsEnabled", "Z"},
  {"laserSpecific", "bidirRedundancy", "Z"}, {"laserSpecific", "rasterHeight", "I"},
  {"laserSpecific", "dbpMode", "I"}, {"laserSpecific", "aimType", "I"},
  {"laserSpecific", "aimDuration", "I"}, {"laserSpecific", "beamTimer", "I"},
  {"laserSpecific", "pointerTimer", "I"}, {"laserSpecific", "linearSecurityLevel", "I"},
  {"laserSpecific", "aimMode", "I"}, {"laserSpecific", "narrowBeam", "Z"},
  {"laserSpecific", "sameSymbolTimeout", "I"}, {"laserSpecific", "differentSymbolTimeout", "I"},
  {"imagerSpecific", "imageCaptureTimeout", "I"}, {"imagerSpecific", "imageCompressionTimeout", "I"},
  {"imagerSpecific", "focusMode", "I"}, {"imagerSpecific", "focusPosition", "I"},
  {"imagerSpecific", "poorQuality1DMode", "Z"}, {"imagerSpecific", "picklistMode", "Z"},
  {"imagerSpecific", "dpmMode", "I"}, {"imagerSpecific", "illuminationMode", "I"},
  {"imagerSpecific", "aimType", "I"}, {"imagerSpecific", "aimDuration", "I"},
  {"imagerSpecific", "aimMode", "I"}, {"imagerSpecific", "beamTimer", "I"},
  {"imagerSpecific", "pointerTimer", "I"}, {"imagerSpecific", "linearSecurityLevel", "I"},
  {"imagerSpecific", "inverse1DMode", "I"}, {"imagerSpecific", "picklistModeEx", "I"},
  {"imagerSpecific", "vfFeedback", "I"}, {"imagerSpecific", "vfFeedbackTime", "I"},
  {"imagerSpecific", "vfMode", "I"}, {"imagerSpecific", "sameSymbolTimeout", "I"},
  {"imagerSpecific", "differentSymbolTimeout", "I"},
};
#define NREADER (int)(sizeof readerFields / sizeof readerFields[0])
static int readerValues[NREADER];
static int vf[4] = {0, 0, 640, 480}, vfSet = 1;

static jobject specific(JNIEnv *env, jobject reader, const char *obj) {
  jobject rs = standin_get_obj(env, reader, "readerSpecific", "Lsymbol/ScanReaderSpecific;");
  const char *sig = obj[0] == 'c' ? "Lsymbol/ScanContactSpecific;"
                    : obj[0] == 'l' ? "Lsymbol/ScanLaserSpecific;" : "Lsymbol/ScanImagerSpecific;";
  return standin_get_obj(env, rs, obj, sig);
}

JNIEXPORT void JNICALL Java_symbol_Scanner_nSetReaderParams(JNIEnv *env, jobject self, jobject reader) {
  for (int i = 0; i < NREADER; i++) {
    jobject o = specific(env, reader, readerFields[i].obj);
    readerValues[i] = readerFields[i].sig[0] == 'Z' ? standin_get_bool(env, o, readerFields[i].name)
                                                    : standin_get_int(env, o, readerFields[i].name);
  }
  jobject r = standin_get_obj(env, specific(env, reader, "imagerSpecific"), "vfPosition",
                              "Ljava/awt/Rectangle;");
  vfSet = r != NULL;
  if (r != NULL) {
    /* The device keeps the viewfinder inside its 640x480 image. */
    int x = standin_get_int(env, r, "x"), y = standin_get_int(env, r, "y");
    vf[0] = x < 0 ? 0 : x > 640 ? 640 : x;
    vf[1] = y < 0 ? 0 : y > 480 ? 480 : y;
    int w = standin_get_int(env, r, "width"), h = standin_get_int(env, r, "height");
    vf[2] = w < 0 ? 0 : w > 640 - vf[0] ? 640 - vf[0] : w;
    vf[3] = h < 0 ? 0 : h > 480 - vf[1] ? 480 - vf[1] : h;
  }
}

JNIEXPORT void JNICALL Java_symbol_Scanner_nGetReaderParams(JNIEnv *env, jobject self, jobject reader) {
  standin_set_int(env, reader, "readerType", 2);
  for (int i = 0; i < NREADER; i++) {
    jobject o = specific(env, reader, readerFields[i].obj);
    if (readerFields[i].sig[0] == 'Z')
      standin_set_bool(env, o, readerFields[i].name, readerValues[i]);
    else
      standin_set_int(env, o, readerFields[i].name, readerValues[i]);
  }
  standin_set_obj(env, specific(env, reader, "imagerSpecific"), "vfPosition", "Ljava/awt/Rectangle;",
                  vfSet ? standin_new(env, "java/awt/Rectangle", "(IIII)V", vf[0], vf[1], vf[2], vf[3])
                        : NULL);
}

JNIEXPORT jobject JNICALL Java_symbol_Decoder_nGetParams(JNIEnv *env, jobject self, jobject scanner,
                                                         jbyte id) {
  int i = decoder_index(id);
  if (i < 0)
    return NULL;
  jobject p = standin_new(env, "symbol/DecoderParams", "()V");
  standin_set_byte(env, p, "decoderType", settings[i].type);
  standin_set_int(env, p, "minLength", settings[i].minLength);
  standin_set_int(env, p, "maxLength", settings[i].maxLength);
  if (decoders[i].cls != NULL) {
    jobject spec;
    if (settings[i].nparams == 0) {
      spec = standin_new(env, decoders[i].cls, "()V");
    } else {
      const char *slots = decoders[i].slots;
      int n = strlen(slots);
      jvalue args[10];
      char sig[16];
      for (int k = 0; k < n; k++) {
        if (slots[k] == 'Z')
          args[k].z = settings[i].params[k] != 0;
        else
          args[k].i = settings[i].params[k];
      }
      snprintf(sig, sizeof sig, "(%s)V", slots);
      jclass c = (*env)->FindClass(env, decoders[i].cls);
      spec = (*env)->NewObjectA(env, c, (*env)->GetMethodID(env, c, "<init>", sig), args);
      if (settings[i].nparams > n) /* COMPOSITE_AB's third slot */
        standin_set_bool(env, spec, "useUPCPreambleCheckDigitRules", settings[i].params[n]);
    }
    standin_set_obj(env, p, "params", "Lsymbol/DecoderSpecific;", spec);
  }
  return p;
}

JNIEXPORT void JNICALL Java_symbol_Decoder_nSetParams(JNIEnv *env, jobject self, jobject scanner,
    jbyte type, jint minLength, jint maxLength, jintArray intParams) {
  int i = decoder_index(standin_get_byte(env, self, "id"));
  int n = intParams == NULL ? 0 : (*env)->GetArrayLength(env, intParams);
  if (i < 0 || (n > 0 && decoders[i].cls == NULL) || n > 10) {
    standin_throw(env, "symbol/ScannerOperationException", "Decoder not supported");
    return;
  }
  settings[i].type = type;
  settings[i].minLength = minLength;
  settings[i].maxLength = maxLength;
  if (n > 0) {
    (*env)->GetIntArrayRegion(env, intParams, 0, n, settings[i].params);
    settings[i].nparams = n;
  }
}
