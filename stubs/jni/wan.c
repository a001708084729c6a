/*
 * Stand-in for the device's native library SymbolJavaAPI: the phone radio (symbol.WAN ConnMgr,
 * RAS, SMS, TAPI). The phonebook is standin.ras.entries (comma separated), the SMS inbox
 * standin.sms.inbox (number:text messages separated by |), a waiting incoming call
 * standin.tapi.incoming, and the radio's readings standin.tapi.*. Call and dial-up states reach
 * the listeners in order from one stand-in thread.
 */
#include "standin.h"
#include <ctype.h>
#include "symbol_WAN_ConnMgr.h"
#include "symbol_WAN_RAS.h"
#include "symbol_WAN_SMS.h"
#include "symbol_WAN_TAPI.h"

#define ERROR_INVALID_PARAMETER 87
#define ERROR_CANNOT_FIND_PHONEBOOK_ENTRY 623
#define ERROR_NO_CONNECTION 668
#define ERROR_RADIO_OFF 1
#define ERROR_NO_CALL 2
#define ERROR_LINE_CLOSED 3
#define CONNMGR_STATUS_CONNECTED 0x10
#define CONNMGR_STATUS_NOPATHTODESTINATION 0x24

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t queued = PTHREAD_COND_INITIALIZER;
static int radioOn = 1, pppConnected, smsOpen, callActive, dispatcher, lineOpen;
static char rasConnection[128];
static jobject rasObject, tapiObject; /* global references: who hears the states */

/* The event queue: (object, callback, state), delivered in order. */
#define QUEUE 64
static struct event {
  jobject target;
  const char *method;
  int state;
} queue[QUEUE];
static int head, tail;

static void dispatch(JNIEnv *env, void *arg) {
  for (;;) {
    pthread_mutex_lock(&lock);
    while (head == tail)
      pthread_cond_wait(&queued, &lock);
    struct event e = queue[head];
    head = (head + 1) % QUEUE;
    pthread_mutex_unlock(&lock);
    jclass c = (*env)->GetObjectClass(env, e.target);
    (*env)->CallVoidMethod(env, e.target, (*env)->GetMethodID(env, c, e.method, "(I)V"), e.state);
    if ((*env)->ExceptionCheck(env))
      (*env)->ExceptionClear(env);
    (*env)->DeleteLocalRef(env, c);
    (*env)->DeleteGlobalRef(env, e.target);
  }
}

static void post(JNIEnv *env, jobject target, const char *method, int state) {
  if (target == NULL)
    return;
  pthread_mutex_lock(&lock);
  queue[tail].target = (*env)->NewGlobalRef(env, target);
  queue[tail].method = method;
  queue[tail].state = state;
  tail = (tail + 1) % QUEUE;
  int start = !dispatcher;
  dispatcher = 1;
  pthread_cond_signal(&queued);
  pthread_mutex_unlock(&lock);
  if (start)
    standin_later(dispatch, NULL);
}

static jobjectArray strings(JNIEnv *env, char **items, int n) {
  jobjectArray a = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
  for (int i = 0; i < n; i++)
    (*env)->SetObjectArrayElement(env, a, i, (*env)->NewStringUTF(env, items[i]));
  return a;
}

/* A phone number: an optional +, then 3 to 15 digits. */
static int phone_number(const char *n) {
  if (n == NULL)
    return 0;
  if (*n == '+')
    n++;
  int digits = 0;
  for (; *n; n++, digits++)
    if (!isdigit((unsigned char)*n))
      return 0;
  return digits >= 3 && digits <= 15;
}

/* ConnMgr */
JNIEXPORT void JNICALL Java_symbol_WAN_ConnMgr_CONNMGR_1nInit(JNIEnv *env, jclass c) {
}

JNIEXPORT jint JNICALL Java_symbol_WAN_ConnMgr_CONNMGR_1Connect(JNIEnv *env, jclass c) {
  if (!radioOn)
    return CONNMGR_STATUS_NOPATHTODESTINATION;
  pppConnected = 1;
  return CONNMGR_STATUS_CONNECTED;
}

JNIEXPORT void JNICALL Java_symbol_WAN_ConnMgr_CONNMGR_1Disconnect(JNIEnv *env, jclass c) {
  pppConnected = 0;
}

JNIEXPORT jboolean JNICALL Java_symbol_WAN_ConnMgr_CONNMGR_1IsConnected(JNIEnv *env, jclass c) {
  return pppConnected;
}

/* RAS */
JNIEXPORT jobjectArray JNICALL Java_symbol_WAN_RAS_RAS_1EnumEntries(JNIEnv *env, jclass c) {
  char *v = standin_prop(env, "ras.entries");
  char *items[32];
  int n = 0;
  for (char *t = v == NULL ? NULL : strtok(v, ","); t != NULL && n < 32; t = strtok(NULL, ","))
    items[n++] = t;
  jobjectArray a = strings(env, items, n);
  free(v);
  return a;
}

JNIEXPORT jobjectArray JNICALL Java_symbol_WAN_RAS_RAS_1EnumConnections(JNIEnv *env, jclass c) {
  char *items[1] = {rasConnection};
  return strings(env, items, rasConnection[0] ? 1 : 0);
}

JNIEXPORT jlong JNICALL Java_symbol_WAN_RAS_RAS_1Connect(JNIEnv *env, jobject self, jstring entry,
    jstring user, jstring password, jstring phone) {
  char *e = standin_cstr(env, entry), *v = standin_prop(env, "ras.entries");
  int found = 0;
  for (char *t = v == NULL ? NULL : strtok(v, ","); t != NULL; t = strtok(NULL, ","))
    found |= e != NULL && strcmp(t, e) == 0;
  free(v);
  jlong rc = 0;
  if (!found) {
    rc = ERROR_CANNOT_FIND_PHONEBOOK_ENTRY;
  } else if (!radioOn) {
    rc = ERROR_RADIO_OFF;
  } else {
    static const int steps[] = {0, 1, 2, 3, 4, 5, 14, 0x2000}; /* OpenPort .. Connected */
    snprintf(rasConnection, sizeof rasConnection, "%s", e);
    standin_keep(env, &rasObject, self);
    for (int i = 0; i < 8; i++)
      post(env, self, "RASCallback", steps[i]);
  }
  free(e);
  return rc;
}

static jlong ras_disconnect(JNIEnv *env) {
  if (!rasConnection[0])
    return ERROR_NO_CONNECTION;
  rasConnection[0] = 0;
  post(env, rasObject, "RASCallback", 0x2001); /* Disconnected */
  return 0;
}

JNIEXPORT jlong JNICALL Java_symbol_WAN_RAS_RAS_1Disconnect__(JNIEnv *env, jclass c) {
  return ras_disconnect(env);
}

JNIEXPORT jlong JNICALL Java_symbol_WAN_RAS_RAS_1Disconnect__Ljava_lang_String_2(JNIEnv *env, jclass c,
                                                                                 jstring name) {
  return ras_disconnect(env);
}

/* SMS */
static char *delivered; /* the part of the inbox already handed on */

JNIEXPORT jboolean JNICALL Java_symbol_WAN_SMS_SMS_1Init(JNIEnv *env, jclass c) {
  return JNI_TRUE;
}

JNIEXPORT jlong JNICALL Java_symbol_WAN_SMS_SMS_1Open(JNIEnv *env, jclass c) {
  smsOpen = 1;
  return 0;
}

JNIEXPORT jlong JNICALL Java_symbol_WAN_SMS_SMS_1Close(JNIEnv *env, jclass c) {
  smsOpen = 0;
  return 0;
}

JNIEXPORT jlong JNICALL Java_symbol_WAN_SMS_SMS_1SendMessage(JNIEnv *env, jclass c, jstring number,
                                                            jstring message) {
  char *n = standin_cstr(env, number);
  int ok = phone_number(n);
  free(n);
  if (!ok || message == NULL)
    return ERROR_INVALID_PARAMETER;
  return radioOn ? 0 : ERROR_RADIO_OFF;
}

JNIEXPORT void JNICALL Java_symbol_WAN_SMS_SMS_1RecvMsg(JNIEnv *env, jclass c) {
  char *inbox = standin_prop(env, "sms.inbox");
  if (!smsOpen || inbox == NULL) {
    free(inbox);
    return;
  }
  /* Messages already handed on are the inbox's first part; the rest are new. */
  size_t skip = delivered != NULL && strncmp(inbox, delivered, strlen(delivered)) == 0 ? strlen(delivered) : 0;
  free(delivered);
  delivered = strdup(inbox);
  jmethodID cb = (*env)->GetStaticMethodID(env, c, "SMSCallback", "(Ljava/lang/String;Ljava/lang/String;)V");
  for (char *m = strtok(inbox + skip, "|"); m != NULL; m = strtok(NULL, "|")) {
    char *text = strchr(m, ':');
    if (text == NULL)
      continue;
    *text++ = 0;
    (*env)->CallStaticVoidMethod(env, c, cb, (*env)->NewStringUTF(env, m), (*env)->NewStringUTF(env, text));
    if ((*env)->ExceptionCheck(env))
      break;
  }
  free(inbox);
}

/* TAPI */
#define LINECALLSTATE_IDLE 0x1
#define LINECALLSTATE_DIALTONE 0x8
#define LINECALLSTATE_CONNECTED 0x100
#define LINECALLSTATE_DISCONNECTED 0x4000

JNIEXPORT jint JNICALL Java_symbol_WAN_TAPI_TAPI_1Open(JNIEnv *env, jclass c) {
  lineOpen = 1;
  return 0;
}

JNIEXPORT jint JNICALL Java_symbol_WAN_TAPI_TAPI_1Close(JNIEnv *env, jclass c) {
  lineOpen = 0;
  return 0;
}

JNIEXPORT jint JNICALL Java_symbol_WAN_TAPI_TAPI_1MakeCall(JNIEnv *env, jobject self, jstring number) {
  char *n = standin_cstr(env, number);
  int ok = phone_number(n);
  free(n);
  if (!ok)
    return ERROR_INVALID_PARAMETER;
  if (!radioOn)
    return ERROR_RADIO_OFF;
  if (!lineOpen)
    return ERROR_LINE_CLOSED;
  standin_keep(env, &tapiObject, self);
  callActive = 1;
  post(env, self, "TAPICallback", LINECALLSTATE_DIALTONE);
  post(env, self, "TAPICallback", LINECALLSTATE_CONNECTED);
  return 0;
}

JNIEXPORT jint JNICALL Java_symbol_WAN_TAPI_TAPI_1AnswerCall(JNIEnv *env, jclass c) {
  char *incoming = standin_prop(env, "tapi.incoming");
  free(incoming);
  if (incoming == NULL || callActive)
    return ERROR_NO_CALL;
  if (!radioOn)
    return ERROR_RADIO_OFF;
  if (!lineOpen)
    return ERROR_LINE_CLOSED;
  callActive = 1;
  post(env, tapiObject, "TAPICallback", LINECALLSTATE_CONNECTED);
  return 0;
}

JNIEXPORT jint JNICALL Java_symbol_WAN_TAPI_TAPI_1DropCall(JNIEnv *env, jclass c) {
  if (!callActive)
    return ERROR_NO_CALL;
  callActive = 0;
  post(env, tapiObject, "TAPICallback", LINECALLSTATE_DISCONNECTED);
  post(env, tapiObject, "TAPICallback", LINECALLSTATE_IDLE);
  return 0;
}

JNIEXPORT jint JNICALL Java_symbol_WAN_TAPI_TAPI_1SetRadioState(JNIEnv *env, jclass c, jboolean on) {
  radioOn = on;
  if (!on) {
    pppConnected = 0;
    callActive = 0;
  }
  return 0;
}

JNIEXPORT jboolean JNICALL Java_symbol_WAN_TAPI_TAPI_1IsRadioEnabled(JNIEnv *env, jclass c) {
  return radioOn;
}

JNIEXPORT jint JNICALL Java_symbol_WAN_TAPI_TAPI_1GetSystemType(JNIEnv *env, jclass c) {
  return standin_prop_int(env, "tapi.systemtype", -1);
}

JNIEXPORT jint JNICALL Java_symbol_WAN_TAPI_TAPI_1GetSignalStrength(JNIEnv *env, jclass c) {
  return radioOn ? standin_prop_int(env, "tapi.signal", 0) : 0;
}

static jstring prop_string(JNIEnv *env, const char *name) {
  char *v = standin_prop(env, name);
  jstring s = v == NULL ? NULL : (*env)->NewStringUTF(env, v);
  free(v);
  return s;
}

JNIEXPORT jstring JNICALL Java_symbol_WAN_TAPI_TAPI_1GetNetworkOperator(JNIEnv *env, jclass c) {
  return prop_string(env, "tapi.operator");
}

JNIEXPORT jstring JNICALL Java_symbol_WAN_TAPI_TAPI_1GetNetworkStatus(JNIEnv *env, jclass c) {
  return prop_string(env, "tapi.status");
}

JNIEXPORT jobject JNICALL Java_symbol_WAN_TAPI_TAPI_1GetGeneralInfo(JNIEnv *env, jclass c) {
  static const char *keys[8][2] = {
    {"Radio Mfg", "tapi.mfg"}, {"Radio Model", "tapi.model"}, {"Radio FW", "tapi.fw"},
    {"IMEI", "tapi.imei"}, {"IMSI", "tapi.imsi"}, {"SIM Status", "tapi.simstatus"},
    {"Radio PRL", "tapi.prl"}, {"ESN", "tapi.esn"},
  };
  jobject map = standin_new(env, "java/util/HashMap", "()V");
  jclass hm = (*env)->GetObjectClass(env, map);
  jmethodID put = (*env)->GetMethodID(env, hm, "put", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
  for (int i = 0; i < 8; i++) {
    jstring v = prop_string(env, keys[i][1]);
    if (v != NULL)
      (*env)->CallObjectMethod(env, map, put, (*env)->NewStringUTF(env, keys[i][0]), v);
  }
  return map;
}
