/*
 * Stand-in for the device's native library SymbolJavaAPI: vehicle bus telemetry
 * (com.symbol.telemetry.TelemetryNatives). The bus supports a small fixed table of parameters;
 * a parameter's current value is standin.vbus.<paramID> (decimal id). Sessions, filters,
 * registrations, custom parameters and settings live in memory; while the event threads run,
 * a registered filter whose value changed is reported through VBus.VbusNotify.
 */
#include "standin.h"
#include <math.h>
#include "com_symbol_telemetry_TelemetryNatives.h"

#define VBUSERR_INVALID_PARAMETER -520093609
#define VBUSERR_NOTSUPPORTED -520089582
#define VBUSERR_RESULT_EMPTY -520089579
#define VBUSERR_INVALID_CONTEXT -520089578
#define MAX_SESSIONS 8
#define MAX_FILTERS 64
#define MAX_PARAMS 32
#define MAX_BUSES 64

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static struct session {
  int open, stream, comm, cursor;
} sessions[MAX_SESSIONS];

static struct filter {
  int handle, session, paramID, registered;
  char last[128];
} filters[MAX_FILTERS];
static int nextFilter = 1;

/* enType, enUOM, bytesLength, bitsLength, bitsOffset; delta, bitGain, minValue, maxValue */
struct props {
  int i[5];
  double d[4];
};
static struct param {
  int id, messageID, pID, rate1587, pgn, bytesOffset, rate1939;
  struct props p1587, p1939;
} params[MAX_PARAMS] = {
  {0x5400, 128, 84, 100, 65265, 1, 100, {{2, 0x70, 1, 8, 0}, {0, 0.5, 0, 127.5}},
   {{2, 0x70, 2, 16, 0}, {0, 0.00390625, 0, 250.996}}},
  {0xBE00, 128, 190, 100, 61444, 3, 20, {{2, 0x5C, 2, 16, 0}, {0, 0.25, 0, 16383.75}},
   {{2, 0x5C, 2, 16, 0}, {0, 0.125, 0, 8031.875}}},
  {0xA800, 128, 168, 1000, 65271, 6, 1000, {{2, 0xB4, 2, 16, 0}, {0, 0.05, 0, 3276.75}},
   {{2, 0xB4, 2, 16, 0}, {0, 0.05, 0, 3212.75}}},
  {0x6E00, 128, 110, 1000, 65262, 0, 1000, {{3, 0x51, 1, 8, 0}, {-40, 1, -40, 215}},
   {{3, 0x51, 1, 8, 0}, {-40, 1, -40, 210}}},
};
static int nparams = 4, nextCustom = -1;

static int detectMethod = 1, startupTiming = 1;

/* The active protocol ID: J1708 detection gives J1587 (1), J1939 detection J1939 (2), J1850
 * detection OBD-II (3), auto detection the stand-in vehicle's own bus, J1939; disabled: none. */
static int protocol(void) {
  return detectMethod == 2 ? 1 : detectMethod == 1 || detectMethod == 3 ? 2 : detectMethod == 4 ? 3 : 0;
}
static int eventsRunning, eventThread;
static jobject buses[MAX_BUSES];
static int nbuses;

/* Value history per parameter: the last text seen, how often it changed, and when. */
static struct history {
  int id, count;
  long long time;
  char text[128];
} history[MAX_PARAMS];

static struct session *session(int h) {
  return h >= 1 && h <= MAX_SESSIONS && sessions[h - 1].open ? &sessions[h - 1] : NULL;
}

static struct param *param(int id) {
  for (int i = 0; i < nparams; i++)
    if (params[i].id == id)
      return &params[i];
  return NULL;
}

/* The parameter's current value (malloc'd), or NULL while it has none. */
static char *value_of(JNIEnv *env, int id) {
  char name[32];
  snprintf(name, sizeof name, "vbus.%d", id);
  return standin_prop(env, name);
}

JNIEXPORT jboolean JNICALL Java_com_symbol_telemetry_TelemetryNatives_nInit(JNIEnv *env, jclass c, jobject bus) {
  pthread_mutex_lock(&lock);
  int slot = nbuses++ % MAX_BUSES;
  if (buses[slot] != NULL)
    (*env)->DeleteGlobalRef(env, buses[slot]);
  buses[slot] = (*env)->NewGlobalRef(env, bus);
  pthread_mutex_unlock(&lock);
  return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusOpen(JNIEnv *env, jclass c,
                                                                             jint setting, jintArray handle) {
  for (int i = 0; i < MAX_SESSIONS; i++)
    if (!sessions[i].open) {
      memset(&sessions[i], 0, sizeof sessions[i]);
      sessions[i].open = 1;
      sessions[i].stream = setting == 1;
      jint h = i + 1;
      (*env)->SetIntArrayRegion(env, handle, 0, 1, &h);
      return 0;
    }
  return VBUSERR_NOTSUPPORTED;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusClose(JNIEnv *env, jclass c, jint h) {
  if (session(h) == NULL)
    return VBUSERR_INVALID_CONTEXT;
  pthread_mutex_lock(&lock);
  for (int i = 0; i < MAX_FILTERS; i++)
    if (filters[i].session == h)
      filters[i].handle = filters[i].session = 0;
  sessions[h - 1].open = 0;
  pthread_mutex_unlock(&lock);
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusGetServiceState(JNIEnv *env, jclass c,
    jint h, jintArray state) {
  struct session *s = session(h);
  if (s == NULL)
    return VBUSERR_INVALID_CONTEXT;
  jint v = s->comm;
  (*env)->SetIntArrayRegion(env, state, 0, 1, &v);
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusStartupComm(JNIEnv *env, jclass c, jint h) {
  struct session *s = session(h);
  if (s == NULL)
    return VBUSERR_INVALID_CONTEXT;
  s->comm = 1;
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusShutdownComm(JNIEnv *env, jclass c, jint h) {
  struct session *s = session(h);
  if (s == NULL)
    return VBUSERR_INVALID_CONTEXT;
  s->comm = 0;
  return 0;
}

static struct filter *filter(int h, int handle) {
  for (int i = 0; i < MAX_FILTERS; i++)
    if (filters[i].handle != 0 && filters[i].handle == handle && filters[i].session == h)
      return &filters[i];
  return NULL;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusAddTParamFilter(JNIEnv *env, jclass c,
    jint h, jobject e, jintArray out) {
  struct session *s = session(h);
  if (s == NULL || !s->comm)
    return VBUSERR_INVALID_CONTEXT;
  int id = standin_get_int(env, e, "paramID");
  if (param(id) == NULL)
    return VBUSERR_INVALID_PARAMETER;
  char *v = value_of(env, id);
  pthread_mutex_lock(&lock);
  int slot = -1;
  for (int i = 0; i < MAX_FILTERS && slot < 0; i++)
    if (filters[i].handle == 0)
      slot = i;
  if (slot >= 0) {
    struct filter *f = &filters[slot];
    f->handle = nextFilter++;
    f->session = h;
    f->paramID = id;
    f->registered = 0;
    snprintf(f->last, sizeof f->last, "%s", v == NULL ? "" : v);
    jint fh = f->handle;
    (*env)->SetIntArrayRegion(env, out, 0, 1, &fh);
  }
  pthread_mutex_unlock(&lock);
  free(v);
  return slot < 0 ? VBUSERR_NOTSUPPORTED : 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusRemoveTParamFilter(JNIEnv *env, jclass c,
    jint h, jint handle) {
  pthread_mutex_lock(&lock);
  struct filter *f = filter(h, handle);
  if (f != NULL)
    f->handle = f->session = 0;
  pthread_mutex_unlock(&lock);
  return f == NULL ? VBUSERR_INVALID_PARAMETER : 0;
}

static jlong set_registered(int h, int handle, int on) {
  pthread_mutex_lock(&lock);
  struct filter *f = filter(h, handle);
  if (f != NULL)
    f->registered = on;
  pthread_mutex_unlock(&lock);
  return f == NULL ? VBUSERR_INVALID_PARAMETER : 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusRegisterToFilter(JNIEnv *env, jclass c,
    jint h, jint handle, jboolean handlerAdded) {
  return set_registered(h, handle, 1);
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusUnRegisterToFilter(JNIEnv *env, jclass c,
    jint h, jint handle) {
  return set_registered(h, handle, 0);
}

/* The event thread: reports registered filters whose value changed. */
static void events(JNIEnv *env, void *arg) {
  jclass vb = (*env)->FindClass(env, "com/symbol/telemetry/VBus");
  jmethodID notify = (*env)->GetMethodID(env, vb, "VbusNotify", "(I)V");
  for (;;) {
    int changed[MAX_FILTERS], n = 0;
    pthread_mutex_lock(&lock);
    int running = eventsRunning;
    if (!running)
      eventThread = 0;
    struct filter snapshot[MAX_FILTERS];
    memcpy(snapshot, filters, sizeof filters);
    pthread_mutex_unlock(&lock);
    if (!running)
      return;
    for (int i = 0; i < MAX_FILTERS; i++) {
      if (snapshot[i].handle == 0 || !snapshot[i].registered)
        continue;
      char *v = value_of(env, snapshot[i].paramID);
      if (v != NULL && strcmp(v, snapshot[i].last) != 0) {
        pthread_mutex_lock(&lock);
        if (filters[i].handle == snapshot[i].handle)
          snprintf(filters[i].last, sizeof filters[i].last, "%s", v);
        pthread_mutex_unlock(&lock);
        changed[n++] = snapshot[i].handle;
      }
      free(v);
    }
    for (int k = 0; k < n; k++)
      for (int b = 0; b < MAX_BUSES; b++) {
        pthread_mutex_lock(&lock);
        jobject bus = buses[b] == NULL ? NULL : (*env)->NewLocalRef(env, buses[b]);
        pthread_mutex_unlock(&lock);
        if (bus == NULL)
          continue;
        (*env)->CallVoidMethod(env, bus, notify, changed[k]);
        if ((*env)->ExceptionCheck(env))
          (*env)->ExceptionClear(env);
        (*env)->DeleteLocalRef(env, bus);
      }
    standin_sleep(20);
  }
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusStartEventThreads(JNIEnv *env, jclass c) {
  pthread_mutex_lock(&lock);
  eventsRunning = 1;
  int start = !eventThread;
  eventThread = 1;
  pthread_mutex_unlock(&lock);
  if (start)
    standin_later(events, NULL);
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusStopEventThreads(JNIEnv *env, jclass c) {
  pthread_mutex_lock(&lock);
  eventsRunning = 0;
  pthread_mutex_unlock(&lock);
  return 0;
}

JNIEXPORT void JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusSetJ1939TFilterInfo(JNIEnv *env, jclass c,
                                                                                          jobject e) {
}

/* Fills a Value for parameter id from its current value; VBUSERR_RESULT_EMPTY while it has none. */
static jlong read_value(JNIEnv *env, int id, jobjectArray out) {
  struct param *p = param(id);
  if (p == NULL)
    return VBUSERR_INVALID_PARAMETER;
  int proto = protocol();
  if (proto != 1 && proto != 2)
    return VBUSERR_RESULT_EMPTY; /* no J1587 or J1939 bus to read from */
  char *v = value_of(env, id);
  if (v == NULL)
    return VBUSERR_RESULT_EMPTY;
  pthread_mutex_lock(&lock);
  /* The parameter's entry, else one that is unused or whose parameter was removed. */
  struct history *hst = NULL;
  for (int i = 0; i < MAX_PARAMS && hst == NULL; i++)
    if (history[i].id == id)
      hst = &history[i];
  for (int i = 0; i < MAX_PARAMS && hst == NULL; i++)
    if (history[i].id == 0 || param(history[i].id) == NULL) {
      hst = &history[i];
      hst->id = hst->count = 0;
    }
  if (hst->id == 0 || strcmp(hst->text, v) != 0) {
    hst->id = id;
    hst->count++;
    hst->time = standin_now_ms();
    snprintf(hst->text, sizeof hst->text, "%s", v);
  }
  int count = hst->count;
  /* FILETIME: 100 ns units since 1601 */
  long long ft = (hst->time + 11644473600000LL) * 10000;
  pthread_mutex_unlock(&lock);

  struct props *pr = proto == 1 ? &p->p1587 : &p->p1939;
  int len = pr->i[2] < 1 ? 1 : pr->i[2] > 8 ? 8 : pr->i[2];
  long long raw = llround((atof(v) - pr->d[0]) / (pr->d[1] == 0 ? 1 : pr->d[1]));
  jbyte bytes[8];
  for (int i = 0; i < len; i++)
    bytes[i] = (jbyte)(raw >> (8 * i));
  jbyteArray rawValue = (*env)->NewByteArray(env, len);
  (*env)->SetByteArrayRegion(env, rawValue, 0, len, bytes);

  jobject value = (*env)->GetObjectArrayElement(env, out, 0);
  standin_set_int(env, value, "paramID", id);
  standin_set_int(env, value, "protocolID", proto);
  standin_set_str(env, value, "strValue", v);
  standin_set_obj(env, value, "updateTime", "Lcom/symbol/telemetry/FileTime;",
                  standin_new(env, "com/symbol/telemetry/FileTime", "(JJ)V", (jlong)(ft >> 32),
                              (jlong)(ft & 0xFFFFFFFFLL)));
  standin_set_int(env, value, "UOM", pr->i[1]);
  standin_set_int(env, value, "type", pr->i[0]);
  standin_set_obj(env, value, "rawValue", "[B", rawValue);
  standin_set_int(env, value, "updateCount", count);
  free(v);
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusQueryTParamValue(JNIEnv *env, jclass c,
    jint h, jobjectArray out, jint id, jint filterHandle) {
  struct session *s = session(h);
  if (s == NULL || !s->comm)
    return VBUSERR_INVALID_CONTEXT;
  return read_value(env, id, out);
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusRequestTParam(JNIEnv *env, jclass c,
    jint h, jint handle, jlong timeout) {
  struct session *s = session(h);
  if (s == NULL || !s->comm)
    return VBUSERR_INVALID_CONTEXT;
  pthread_mutex_lock(&lock);
  struct filter *f = filter(h, handle);
  int id = f == NULL ? 0 : f->paramID;
  pthread_mutex_unlock(&lock);
  if (id == 0)
    return VBUSERR_INVALID_PARAMETER;
  long long end = standin_now_ms() + timeout;
  for (;;) {
    char *v = value_of(env, id);
    free(v);
    if (v != NULL)
      return 0;
    if (standin_now_ms() >= end)
      return VBUSERR_RESULT_EMPTY;
    standin_sleep(10);
  }
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusGetStreamTParamValue(JNIEnv *env, jclass c,
    jint h, jobjectArray out) {
  struct session *s = session(h);
  if (s == NULL || !s->comm)
    return VBUSERR_INVALID_CONTEXT;
  if (!s->stream)
    return VBUSERR_NOTSUPPORTED;
  /* The stream delivers the parameters that have values, in turn. */
  for (int k = 0; k < nparams; k++) {
    int i = (s->cursor + k) % nparams;
    char *v = value_of(env, params[i].id);
    free(v);
    if (v != NULL) {
      s->cursor = i + 1;
      return read_value(env, params[i].id, out);
    }
  }
  return VBUSERR_RESULT_EMPTY;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusGetSupportedTParamsCount(JNIEnv *env,
    jclass c, jint h, jintArray count) {
  if (session(h) == NULL)
    return VBUSERR_INVALID_CONTEXT;
  jint n = nparams;
  (*env)->SetIntArrayRegion(env, count, 0, 1, &n);
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusGetSupportedTParamsList(JNIEnv *env,
    jclass c, jint h, jintArray ids, jint countIn, jintArray countOut) {
  if (session(h) == NULL)
    return VBUSERR_INVALID_CONTEXT;
  jint n = nparams < countIn ? nparams : countIn;
  for (int i = 0; i < n; i++)
    (*env)->SetIntArrayRegion(env, ids, i, 1, &params[i].id);
  (*env)->SetIntArrayRegion(env, countOut, 0, 1, &n);
  return 0;
}

static jobject new_props(JNIEnv *env, struct props *p) {
  return standin_new(env, "com/symbol/telemetry/TParamProperties", "(IIIIIDDDD)V", p->i[0], p->i[1],
                     p->i[2], p->i[3], p->i[4], p->d[0], p->d[1], p->d[2], p->d[3]);
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusGetParamSpec(JNIEnv *env, jclass c,
    jint h, jint id, jobjectArray out) {
  if (session(h) == NULL)
    return VBUSERR_INVALID_CONTEXT;
  struct param *p = param(id);
  if (p == NULL)
    return VBUSERR_INVALID_PARAMETER;
  jobject m1587 = standin_new(env, "com/symbol/telemetry/J1587_TParam_Map",
      "(IIILcom/symbol/telemetry/TParamProperties;)V", p->messageID, p->pID, p->rate1587,
      new_props(env, &p->p1587));
  jobject m1939 = standin_new(env, "com/symbol/telemetry/J1939_TParam_Map",
      "(IIILcom/symbol/telemetry/TParamProperties;)V", p->pgn, p->bytesOffset, p->rate1939,
      new_props(env, &p->p1939));
  jobject info = standin_new(env, "com/symbol/telemetry/SParamInfo",
      "(ILcom/symbol/telemetry/J1587_TParam_Map;Lcom/symbol/telemetry/J1939_TParam_Map;)V", id, m1587, m1939);
  (*env)->SetObjectArrayElement(env, out, 0, info);
  return 0;
}

static int get_props(JNIEnv *env, jobject map, struct props *p) {
  jobject pr = map == NULL ? NULL : standin_get_obj(env, map, "properties",
                                                    "Lcom/symbol/telemetry/TParamProperties;");
  if (pr == NULL)
    return 0;
  static const char *ints[5] = {"enType", "enUOM", "bytesLength", "bitsLength", "bitsOffset"};
  static const char *dbls[4] = {"delta", "bitGain", "minValue", "maxValue"};
  for (int i = 0; i < 5; i++)
    p->i[i] = standin_get_int(env, pr, ints[i]);
  for (int i = 0; i < 4; i++)
    p->d[i] = standin_get_double(env, pr, dbls[i]);
  return 1;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusAddSupportedTParam(JNIEnv *env, jclass c,
    jint h, jobject sp, jintArray out) {
  if (session(h) == NULL)
    return VBUSERR_INVALID_CONTEXT;
  if (nparams == MAX_PARAMS)
    return VBUSERR_NOTSUPPORTED;
  struct param p = {0};
  jobject m1587 = standin_get_obj(env, sp, "j1587Map", "Lcom/symbol/telemetry/J1587_TParam_Map;");
  jobject m1939 = standin_get_obj(env, sp, "j1939Map", "Lcom/symbol/telemetry/J1939_TParam_Map;");
  if (!get_props(env, m1587, &p.p1587) || !get_props(env, m1939, &p.p1939))
    return VBUSERR_INVALID_PARAMETER;
  p.messageID = standin_get_int(env, m1587, "messageID");
  p.pID = standin_get_int(env, m1587, "pID");
  p.rate1587 = standin_get_int(env, m1587, "transRate");
  p.pgn = standin_get_int(env, m1939, "pGN");
  p.bytesOffset = standin_get_int(env, m1939, "bytesOffset");
  p.rate1939 = standin_get_int(env, m1939, "transRate");
  p.id = nextCustom--;
  params[nparams++] = p;
  (*env)->SetIntArrayRegion(env, out, 0, 1, &p.id);
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusRemoveSupportedTParam(JNIEnv *env,
    jclass c, jint h, jint id) {
  if (session(h) == NULL)
    return VBUSERR_INVALID_CONTEXT;
  for (int i = 0; i < nparams; i++)
    if (params[i].id == id) {
      if (id > 0)
        return VBUSERR_NOTSUPPORTED; /* the vehicle's own parameters stay */
      memmove(&params[i], &params[i + 1], (nparams - i - 1) * sizeof params[0]);
      nparams--;
      return 0;
    }
  return VBUSERR_INVALID_PARAMETER;
}

static jlong get_setting(JNIEnv *env, int h, jintArray out, int v) {
  if (session(h) == NULL)
    return VBUSERR_INVALID_CONTEXT;
  (*env)->SetIntArrayRegion(env, out, 0, 1, &v);
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusGetActiveProtoID(JNIEnv *env, jclass c,
    jint h, jintArray out) {
  return get_setting(env, h, out, protocol());
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusGetVbusDetectionMethod(JNIEnv *env,
    jclass c, jint h, jintArray out) {
  return get_setting(env, h, out, detectMethod);
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusSetVbusDetectionMethod(JNIEnv *env,
    jclass c, jint h, jint m) {
  if (session(h) == NULL)
    return VBUSERR_INVALID_CONTEXT;
  if (m < 0 || m > 4)
    return VBUSERR_INVALID_PARAMETER;
  detectMethod = m;
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusGetVbusStartupCommTiming(JNIEnv *env,
    jclass c, jint h, jintArray out) {
  return get_setting(env, h, out, startupTiming);
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusSetVbusStartupCommTiming(JNIEnv *env,
    jclass c, jint h, jint t) {
  if (session(h) == NULL)
    return VBUSERR_INVALID_CONTEXT;
  if (t < 1 || t > 2)
    return VBUSERR_INVALID_PARAMETER;
  startupTiming = t;
  return 0;
}

JNIEXPORT jlong JNICALL Java_com_symbol_telemetry_TelemetryNatives_nVbusGetVersion(JNIEnv *env, jclass c,
    jint h, jobject v) {
  if (session(h) == NULL)
    return VBUSERR_INVALID_CONTEXT;
  standin_set_int(env, v, "cAPIVersion", (1 << 16) | 2);
  standin_set_int(env, v, "driverVersion", (2 << 16) | 5);
  return 0;
}
