/*
 * Stand-in for the device's native library SymbolJavaAPI: the RFID reader (symbol.RFIDNatives).
 * The RF field holds the tags listed in standin.rfid.tags (comma separated, e.g. E2-00-1F), read
 * when a session first looks and kept in memory after that; the hand trigger's state is
 * standin.rfid.trigger. Values arrive in the slots the Java callers fill (RFIDBase's names).
 * Each tag has Gen2 memory banks (0 reserved, 1 EPC, 2 TID, 3 user; offsets in 16-bit words,
 * lengths in bytes) and lock bits (RFIDDefs.Actions.Gen2LockMask). Its EPC bank is its ID, which
 * RFIDActions programs at bank 3, offset 3 (its RFID_TagIDBankID and RFID_TagIDOffset). Program and
 * erase act on the tags in the field that the masks select; lock and kill on the tag they name.
 */
#include "standin.h"
#include <ctype.h>
#include <time.h>
#include <stdarg.h>
#include <strings.h>
#include "symbol_RFIDNatives.h"

#define RFID_PARAM_ERROR 0x02
#define RFID_PORT_NOT_OPEN 0x0D
#define RFID_FIND_COMPLETE 0x10
#define RFID_CAPNOTSUPPORTED 0x14
#define RFID_CAPREADONLY 0x15
#define RFID_CMD_NOTAG 0x86
#define RFID_CMD_TAGLOCK 0x89
#define RFID_CMD_KILLFAIL 0x8A
#define RFID_CMD_LOCKFAIL 0x8B
#define RFID_CMD_DATASIZE 0x8C
#define RFID_CMD_GEN2_SELECT_RECORDS_FULL 0x9C
#define RFID_CMD_GEN2_NO_SELECT_RECORD 0xA2
#define MAX_TAGS 64
#define MAX_MASKS 8
#define BANK_BYTES 32
#define NCAPS 43

static const struct {
  int code;
  const char *text;
} statusTexts[] = {
  {0x00, "Success"},
  {0x01, "Port open error"},
  {0x02, "Parameter error"},
  {0x03, "CRC error"},
  {0x04, "Cannot allocate memory"},
  {0x05, "Port write error"},
  {0x06, "Port read error"},
  {0x07, "Unknown error"},
  {0x08, "Max tags exceeded"},
  {0x09, "Command timeout"},
  {0x0A, "Upload OK"},
  {0x0B, "Upload end"},
  {0x0C, "Engine busy"},
  {0x0D, "Port not open"},
  {0x0E, "Unknown comm type"},
  {0x0F, "Buffer too small"},
  {0x10, "Find complete"},
  {0x11, "Invalid handle"},
  {0x12, "No device power"},
  {0x13, "Invalid flash file"},
  {0x14, "Capability not supported"},
  {0x15, "Capability is read-only"},
  {0x16, "Tag detected"},
  {0x17, "Tag type disabled"},
  {0x18, "Tag type not supported"},
  {0x19, "Filter exists"},
  {0x1A, "Filter does not exist"},
  {0x81, "Unknown length"},
  {0x82, "Unknown value"},
  {0x83, "Unknown command"},
  {0x84, "Unknown tag command"},
  {0x85, "Overflow error"},
  {0x86, "No tag in the field"},
  {0x87, "Erase failed"},
  {0x88, "Program failed"},
  {0x89, "Tag is locked"},
  {0x8A, "Kill failed"},
  {0x8B, "Lock failed"},
  {0x8C, "Data size error"},
  {0x8D, "Hardware error"},
  {0x8E, "List full"},
  {0x8F, "Upload error"},
  {0x90, "Upload invalid"},
  {0x91, "Upload CRC error"},
  {0x92, "Gen2 access tag lost"},
  {0x93, "Gen2 access resp CRC"},
  {0x94, "Gen2 write not verified"},
  {0x95, "Gen2 write erase error"},
  {0x96, "Gen2 write lock error"},
  {0x97, "Gen2 tag error other"},
  {0x98, "Gen2 tag error mem overrun"},
  {0x99, "Gen2 tag error mem locked"},
  {0x9A, "Gen2 tag error lack power"},
  {0x9B, "Gen2 tag error non specific"},
  {0x9C, "Gen2 select records full"},
  {0xA2, "Gen2 no select record"},
  {0xA3, "Gen2 remove select record fail"},
};

static const char *capNames[NCAPS] = {
  "RFID_INFCAP_SUPPORTEDCAPS",
  "RFID_READCAP_RF_ATTENUATION",
  "RFID_READCAP_EVENTNAME",
  "RFID_READCAP_EVENTTAGPTR",
  "RFID_WRITECAP_RF_ATTENUATION",
  "RFID_WRITECAP_TAGTYPE",
  "RFID_TAGCAP_LOCKCODE",
  "RFID_TAGCAP_SUPPORTED_TYPES",
  "RFID_TAGCAP_ENABLED_TYPES",
  "RFID_DEVCAP_IP_NAME",
  "RFID_DEVCAP_IP_PORT",
  "RFID_TAGCAP_C0_SINGULATION_FIELD",
  "RFID_READCAP_EVENT_ALLTAGS",
  "RFID_READCAP_METHOD",
  "RFID_READCAP_OUTLOOP",
  "RFID_READCAP_INLOOP",
  "RFID_DEVCAP_ANTENNA_SEQUENCE",
  "RFID_READCAP_READMODE",
  "RFID_WRITECAP_ANTENNA",
  "RFID_WRITECAP_C0_PAGE",
  "RFID_READCAP_C0_PAGE",
  "RFID_READCAP_EVENTTAGPTR_EX",
  "RFID_READCAP_DUTYCYCLE_ONTIME",
  "RFID_READCAP_DUTYCYCLE_OFFTIME_PCNT",
  "RFID_READCAP_G2_SEL",
  "RFID_READCAP_G2_SESSION",
  "RFID_READCAP_G2_TARGET",
  "RFID_READCAP_G2_START_Q",
  "RFID_TAGCAP_G2_RF_ON_TIME",
  "RFID_TAGCAP_G2_MEM_BANK",
  "RFID_TAGCAP_G2_WORD_POINTER",
  "RFID_WRITECAP_G2_WRITE_OPTIONS",
  "RFID_WRITECAP_G2_LOCK_OPTIONS",
  "RFID_WRITECAP_G2_LOCK_MASK",
  "RFID_WRITECAP_G2_LOCK_ACTION",
  "RFID_TAGCAP_G2_ACCESS_PASSWORD",
  "RFID_TAGCAP_G2_KILL_PASSWORD",
  "RFID_DEVCAP_VALID_ANTENNA_LIST",
  "RFID_DEVCAP_ANTENNA_GROUP",
  "RFID_WRITECAP_G2_SELECT_ACTION",
  "RFID_WRITECAP_G2_SELECT_TARGET",
  "RFID_TAGCAP_G2_REMOVE_SELECT_RECORD_INDEX",
  "RFID_READCAP_G2_MEM_BANK_WORD_LEN",
};

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* Capability values: container size in bytes, current and default values. */
static int capSize(int cap) {
  switch (cap) {
  case 7: case 8: return 5;
  case 17: case 35: case 36: return 4;
  case 30: case 33: case 34: return 2;
  default: return 1;
  }
}
static const unsigned char capDefaults[NCAPS][5] = {
  [5] = {4}, [7] = {1, 1, 1, 1, 1}, [8] = {1, 1, 1, 1, 1}, [11] = {1}, [17] = {1}, [29] = {1},
  [30] = {2}, [33] = {0xFF, 0x03}, [34] = {0xFF, 0x03}, /* a lock locks all areas */
};
static unsigned char caps[NCAPS][5];
static unsigned char userDefaults[NCAPS][5];

/* Reader state. */
static int initialised, readerOpen, powerOn, rfPowerOn, attenuation, readerNumber, beep;
static int totalReads, tagsLoaded, readBank = 1, readOffset = 2, readLength;

static struct tag {
  char id[64];
  int lockBits, used[4];
  unsigned char mem[4][BANK_BYTES];
} tags[MAX_TAGS];
/* The lock bits that keep each bank from being written. */
static const int bankLocks[4] = {0x3C0, 0x30, 0x0C, 0x03};
static int ntags;

static struct mask {
  int bitLen, bitOffset, memBank, bitLenEpcId;
  char value[64];
} masks[MAX_MASKS];
static int nmasks;

/* Callbacks (global references) and what the stand-in's thread has to do. */
static jobject readCallback, findCallback, triggerCallback;
static int readPending, readContinuous, findPending, findContinuous, triggerOn, worker;
static char findId[64];
static char *lastTrigger;

static void defaults(void) {
  memcpy(caps, capDefaults, sizeof caps);
  memcpy(userDefaults, capDefaults, sizeof caps);
  powerOn = rfPowerOn = 1;
  attenuation = 0;
  readerNumber = 1;
  nmasks = 0;
}

static void load_tags(JNIEnv *env) {
  if (tagsLoaded)
    return;
  tagsLoaded = 1;
  char *v = standin_prop(env, "rfid.tags");
  for (char *t = v == NULL ? NULL : strtok(v, ","); t != NULL && ntags < MAX_TAGS; t = strtok(NULL, ",")) {
    while (*t == ' ')
      t++;
    memset(&tags[ntags], 0, sizeof tags[0]);
    snprintf(tags[ntags++].id, sizeof tags[0].id, "%s", t);
  }
  free(v);
}

static struct tag *find(const char *id) {
  for (int i = 0; i < ntags; i++)
    if (id != NULL && strcasecmp(tags[i].id, id) == 0)
      return &tags[i];
  return NULL;
}

/* The tag ID's bits: its hex digits, separators left out. */
static int hex_bits(const char *text, unsigned char *bits, int max) {
  int n = 0;
  for (; *text && n + 4 <= max; text++) {
    if (!isxdigit((unsigned char)*text))
      continue;
    int d = isdigit((unsigned char)*text) ? *text - '0' : tolower((unsigned char)*text) - 'a' + 10;
    for (int b = 3; b >= 0; b--)
      bits[n++] = (d >> b) & 1;
  }
  return n;
}

/* The bytes that hex text (such as a tag ID or a password) stands for. */
static int hex_bytes(const char *text, unsigned char *bytes, int max) {
  unsigned char bits[8 * 64];
  int n = hex_bits(text, bits, 8 * (max < 64 ? max : 64)) / 8;
  for (int i = 0; i < n; i++) {
    bytes[i] = 0;
    for (int b = 0; b < 8; b++)
      bytes[i] = bytes[i] << 1 | bits[8 * i + b];
  }
  return n;
}

/* A mask selects the tags whose ID bits, from its start offset, equal its value (in the EPC bank
 * the ID starts after the 32 bits of CRC and PC). */
static int matches(struct tag *t) {
  for (int m = 0; m < nmasks; m++) {
    unsigned char id[256], value[256];
    int nid = hex_bits(t->id, id, 256), nvalue = hex_bits(masks[m].value, value, 256);
    int start = masks[m].bitOffset - (masks[m].memBank == 1 ? 32 : 0);
    if (start < 0 || masks[m].bitLen > nvalue || start + masks[m].bitLen > nid)
      return 0;
    if (memcmp(id + start, value, masks[m].bitLen) != 0)
      return 0;
  }
  return 1;
}

static void set_time(JNIEnv *env, jobject tag) {
  time_t now = time(NULL);
  struct tm tm;
  gmtime_r(&now, &tm);
  static const char *names[7] = {"wYear", "wMonth", "wDayOfWeek", "wDay", "wHour", "wMinute", "wSecond"};
  int values[7] = {tm.tm_year + 1900, tm.tm_mon + 1, tm.tm_wday, tm.tm_mday, tm.tm_hour, tm.tm_min, tm.tm_sec};
  for (int i = 0; i < 7; i++)
    standin_set_int(env, tag, names[i], values[i]);
}

/* One inventory round into list: the tags in the field that the masks select, each with the
 * bytes of the bank the read asks for (bank 1: the ID) from a word offset, length 0: all written. */
static jobjectArray inventory(JNIEnv *env, jobject list, int bank, int offset, int length) {
  load_tags(env);
  pthread_mutex_lock(&lock);
  char ids[MAX_TAGS][64], data[MAX_TAGS][3 * BANK_BYTES + 1];
  int n = 0, lengths[MAX_TAGS];
  for (int i = 0; i < ntags && n < 200; i++) {
    if (!matches(&tags[i]))
      continue;
    struct tag *t = &tags[i];
    int from = 2 * offset, to = length > 0 ? from + length : t->used[bank];
    to = to < BANK_BYTES ? to : BANK_BYTES;
    data[n][0] = 0;
    for (int b = from; b < to; b++)
      sprintf(data[n] + (b > from ? 3 * (b - from) - 1 : 0), b > from ? "-%02X" : "%02X", t->mem[bank][b]);
    lengths[n] = bank == 1 ? (int)(strlen(t->id) + 1) / 3 : to > from ? to - from : 0;
    memcpy(ids[n++], t->id, sizeof ids[0]);
  }
  totalReads += n;
  pthread_mutex_unlock(&lock);
  static const char *bankFields[4] = {"reserved", NULL, "tid", "user"};
  jobjectArray records = standin_get_obj(env, list, "Tags", "[Lsymbol/RFIDTypeTag;");
  jobjectArray names = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
  for (int i = 0; i < n; i++) {
    jobject t = (*env)->GetObjectArrayElement(env, records, i);
    standin_set_str(env, t, "tagID", ids[i]);
    standin_set_int(env, t, "dataLength", lengths[i]);
    if (bankFields[bank] != NULL)
      standin_set_str(env, t, bankFields[bank], data[i]);
    standin_set_int(env, t, "memoryPageNumber", bank);
    standin_set_int(env, t, "memoryPageOffset", offset);
    standin_set_int(env, t, "memoryPageLength", lengths[i]);
    standin_set_int(env, t, "readCount", 1);
    standin_set_int(env, t, "dwType", caps[5][0]);
    standin_set_int(env, t, "antennaNum", 1);
    set_time(env, t);
    (*env)->SetObjectArrayElement(env, names, i, (*env)->NewStringUTF(env, ids[i]));
    (*env)->DeleteLocalRef(env, t);
  }
  standin_set_int(env, list, "dwTotalTags", n);
  standin_set_int(env, list, "dwTotalReads", n);
  standin_set_int(env, list, "dwNewTags", n);
  standin_set_int(env, list, "dwMaxTags", 200);
  standin_set_int(env, list, "dwSeqNum", totalReads);
  return names;
}

static void call(JNIEnv *env, jobject target, const char *name, const char *sig, ...);

/* The stand-in's thread: inventory rounds, tag finds and the trigger. */
static void run(JNIEnv *env, void *arg) {
  for (;;) {
    pthread_mutex_lock(&lock);
    int doRead = readPending, doFind = findPending, doTrigger = triggerOn;
    jobject rc = readCallback == NULL ? NULL : (*env)->NewLocalRef(env, readCallback);
    jobject fc = findCallback == NULL ? NULL : (*env)->NewLocalRef(env, findCallback);
    jobject tc = triggerCallback == NULL ? NULL : (*env)->NewLocalRef(env, triggerCallback);
    char id[64];
    snprintf(id, sizeof id, "%s", findId);
    if (!doRead && !doFind && !doTrigger)
      worker = 0;
    pthread_mutex_unlock(&lock);
    if (!doRead && !doFind && !doTrigger)
      return;
    if (doRead && rc != NULL) {
      jobject list = standin_new(env, "symbol/RFIDTagList", "()V");
      jobjectArray names = inventory(env, list, readBank, readOffset, readLength);
      pthread_mutex_lock(&lock);
      if (!readContinuous)
        readPending = 0;
      pthread_mutex_unlock(&lock);
      call(env, rc, "ReadEventCallback", "([Ljava/lang/String;Lsymbol/RFIDTagList;)V", names, list);
    }
    if (doFind && fc != NULL) {
      load_tags(env);
      pthread_mutex_lock(&lock);
      int found = find(id) != NULL;
      if (found || !findContinuous)
        findPending = 0;
      pthread_mutex_unlock(&lock);
      if (found)
        call(env, fc, "FindTagCallback", "()V");
    }
    if (doTrigger && tc != NULL) {
      char *state = standin_prop(env, "rfid.trigger");
      int changed = state != NULL && (lastTrigger == NULL || strcmp(state, lastTrigger) != 0);
      free(lastTrigger);
      lastTrigger = state;
      if (changed)
        call(env, tc, "TriggerCallback", "(J)V", (jlong)strtoll(state, NULL, 0));
    }
    (*env)->DeleteLocalRef(env, rc);
    (*env)->DeleteLocalRef(env, fc);
    (*env)->DeleteLocalRef(env, tc);
    standin_sleep(20);
  }
}

static void call(JNIEnv *env, jobject target, const char *name, const char *sig, ...) {
  jclass c = (*env)->GetObjectClass(env, target);
  va_list ap;
  va_start(ap, sig);
  (*env)->CallVoidMethodV(env, target, (*env)->GetMethodID(env, c, name, sig), ap);
  va_end(ap);
  if ((*env)->ExceptionCheck(env))
    (*env)->ExceptionClear(env);
  (*env)->DeleteLocalRef(env, c);
}

/* Starts the thread when it isn't running; called with the lock held. */
static void wake(void) {
  if (!worker) {
    worker = 1;
    standin_later(run, NULL);
  }
}

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_symbol_RFIDNatives_##name

NATIVE(jint, nInit)(JNIEnv *env, jclass c) {
  pthread_mutex_lock(&lock);
  if (!initialised)
    defaults();
  initialised = 1;
  pthread_mutex_unlock(&lock);
  return 0;
}

NATIVE(jint, nDispose)(JNIEnv *env, jclass c) {
  return 0;
}

NATIVE(void, nInitDebug)(JNIEnv *env, jclass c) {
}

/* A new session looks at the field afresh. */
NATIVE(jint, nRFID_1Open)(JNIEnv *env, jclass c) {
  pthread_mutex_lock(&lock);
  tagsLoaded = ntags = 0;
  pthread_mutex_unlock(&lock);
  return 0;
}

NATIVE(jint, nRFID_1Close)(JNIEnv *env, jclass c) {
  readerOpen = 0;
  return 0;
}

NATIVE(jint, nRFID_1FindFirst)(JNIEnv *env, jclass c, jobject info) {
  standin_set_int(env, info, "nPortNumber", 1);
  standin_set_str(env, info, "tszDeviceName", "RFID1:");
  standin_set_int(env, info, "dwMagic", 0x52464944);
  return 0;
}

NATIVE(jint, nRFID_1FindNext)(JNIEnv *env, jclass c) {
  return RFID_FIND_COMPLETE; /* one reader only */
}

NATIVE(jint, nRFID_1FindClose)(JNIEnv *env, jclass c) {
  return 0;
}

NATIVE(jstring, nRFID_1GetCommandStatusText)(JNIEnv *env, jclass c, jint code) {
  for (size_t i = 0; i < sizeof statusTexts / sizeof statusTexts[0]; i++)
    if (statusTexts[i].code == code)
      return (*env)->NewStringUTF(env, statusTexts[i].text);
  char text[48];
  snprintf(text, sizeof text, "Unknown status 0x%X", code);
  return (*env)->NewStringUTF(env, text);
}

NATIVE(jint, nRFID_1GetStats)(JNIEnv *env, jclass c, jobject stats) {
  standin_set_int(env, stats, "dwVersion", 1);
  standin_set_int(env, stats, "dwTotalReads", totalReads);
  return 0;
}

NATIVE(jint, nRFID_1GetCaps)(JNIEnv *env, jclass c, jobject rc) {
  standin_set_str(env, rc, "szAPIVersionString", "RFID API 1.0.4");
  standin_set_str(env, rc, "szFirmwareVersion", "FW 2.3.1");
  standin_set_str(env, rc, "szMfgDateCode", "0415");
  standin_set_str(env, rc, "szSerialInfo", "SN-RFID-0001");
  standin_set_bool(env, rc, "bPowerState", powerOn);
  standin_set_bool(env, rc, "bPortOpen", readerOpen);
  return 0;
}

static jint get_bool(JNIEnv *env, jbooleanArray out, int v) {
  jboolean b = v;
  (*env)->SetBooleanArrayRegion(env, out, 0, 1, &b);
  return 0;
}

static jint get_int(JNIEnv *env, jintArray out, int v) {
  (*env)->SetIntArrayRegion(env, out, 0, 1, &v);
  return 0;
}

NATIVE(jint, nRFID_1GetPowerState)(JNIEnv *env, jclass c, jbooleanArray out) {
  return get_bool(env, out, powerOn);
}
NATIVE(jint, nRFID_1SetPowerState)(JNIEnv *env, jclass c, jboolean on) {
  powerOn = on;
  return 0;
}
NATIVE(jint, nRFID_1GetRFPowerState)(JNIEnv *env, jclass c, jbooleanArray out) {
  return get_bool(env, out, rfPowerOn);
}
NATIVE(jint, nRFID_1SetRFPowerState)(JNIEnv *env, jclass c, jboolean on) {
  rfPowerOn = on;
  return 0;
}
NATIVE(jint, nRFID_1GetReaderNumber)(JNIEnv *env, jclass c, jintArray out) {
  return get_int(env, out, readerNumber);
}
NATIVE(jint, nRFID_1SetReaderNumber)(JNIEnv *env, jclass c, jint n) {
  readerNumber = n;
  return 0;
}
NATIVE(jint, nRFID_1GetRFAttenuation)(JNIEnv *env, jclass c, jintArray out) {
  return get_int(env, out, attenuation);
}
NATIVE(jint, nRFID_1SetRFAttenuation)(JNIEnv *env, jclass c, jint a) {
  if (a < 0 || a > 255)
    return RFID_PARAM_ERROR;
  attenuation = a;
  return 0;
}

NATIVE(jint, nRFID_1OpenReader)(JNIEnv *env, jclass c) {
  readerOpen = 1;
  return 0;
}

NATIVE(jint, nRFID_1CloseReader)(JNIEnv *env, jclass c) {
  readerOpen = 0;
  return 0;
}

NATIVE(jint, nRFID_1Reboot)(JNIEnv *env, jclass c) {
  pthread_mutex_lock(&lock);
  defaults();
  readPending = findPending = 0;
  pthread_mutex_unlock(&lock);
  return 0;
}

NATIVE(void, nSetBeepEnabled)(JNIEnv *env, jclass c, jboolean on) {
  beep = on;
}

/* The tag a tag operation names, looked up in the field, and the password given checked against
 * the reader's password cap (4 bytes); 0 or an error status. */
static int tag_op(JNIEnv *env, jstring id, struct tag **t, jstring password, int cap, int refused) {
  if (!readerOpen)
    return RFID_PORT_NOT_OPEN;
  load_tags(env);
  char *s = standin_cstr(env, id), *p = standin_cstr(env, password);
  unsigned char given[4] = {0};
  hex_bytes(p == NULL ? "" : p, given, 4);
  *t = find(s);
  free(s);
  free(p);
  return *t == NULL ? RFID_CMD_NOTAG : memcmp(given, caps[cap], 4) != 0 ? refused : 0;
}

/* The tags in the field that the masks select, when none of them has bank locked; else 0. */
static int selected(struct tag **out, int bank, int *rc) {
  int n = 0, locked = 0;
  for (int i = 0; i < ntags; i++)
    if (matches(&tags[i])) {
      out[n++] = &tags[i];
      locked |= tags[i].lockBits & bankLocks[bank];
    }
  *rc = n == 0 ? RFID_CMD_NOTAG : locked ? RFID_CMD_TAGLOCK : 0;
  return *rc == 0 ? n : 0;
}

/* (tag ID, ID length, memory bank, offset, size): writes the ID's bytes, size bytes of them. */
NATIVE(jint, nRFID_1ProgramTags)(JNIEnv *env, jclass c, jstring id, jint len, jint bank, jint offset,
                                 jint size) {
  if (!readerOpen)
    return RFID_PORT_NOT_OPEN;
  load_tags(env);
  int idPlace = bank == 1 || (bank == 3 && offset == 3);
  if (idPlace)
    bank = 1;
  else if (bank < 0 || bank > 3 || offset < 0 || size < 0 || 2 * offset + size > BANK_BYTES)
    return RFID_CMD_DATASIZE;
  char *s = standin_cstr(env, id);
  unsigned char data[BANK_BYTES] = {0};
  hex_bytes(s, data, BANK_BYTES);
  struct tag *t[MAX_TAGS];
  int rc;
  pthread_mutex_lock(&lock);
  int n = selected(t, bank, &rc);
  for (int i = 0; i < n; i++) {
    if (idPlace) {
      snprintf(t[i]->id, sizeof t[i]->id, "%s", s);
      continue;
    }
    memcpy(t[i]->mem[bank] + 2 * offset, data, size);
    if (2 * offset + size > t[i]->used[bank])
      t[i]->used[bank] = 2 * offset + size;
  }
  pthread_mutex_unlock(&lock);
  free(s);
  return rc;
}

/* (tag ID, ID length, memory bank, lock target, access password): sets the lock bits that the
 * lock mask (cap 33) names to the lock action's (cap 34). */
NATIVE(jint, nRFID_1LockTag)(JNIEnv *env, jclass c, jstring id, jint len, jint code, jint target,
                             jstring password) {
  struct tag *t;
  int rc = tag_op(env, id, &t, password, 35, RFID_CMD_LOCKFAIL);
  int mask = caps[33][0] | caps[33][1] << 8, action = caps[34][0] | caps[34][1] << 8;
  if (rc == 0)
    t->lockBits = (t->lockBits & ~mask) | (action & mask);
  return rc;
}

/* (tag ID, ID length, bank, reader number, kill password): a killed tag leaves the field. */
NATIVE(jint, nRFID_1KillTag)(JNIEnv *env, jclass c, jstring id, jint len, jint bank, jint reader,
                             jstring password) {
  struct tag *t;
  int rc = tag_op(env, id, &t, password, 36, RFID_CMD_KILLFAIL);
  if (rc == 0) {
    pthread_mutex_lock(&lock);
    *t = tags[--ntags];
    pthread_mutex_unlock(&lock);
  }
  return rc;
}

/* (tag type, memory bank): erases that bank of the tags in the field that the masks select. */
NATIVE(jint, nRFID_1EraseTag)(JNIEnv *env, jclass c, jint type, jint bank) {
  if (!readerOpen)
    return RFID_PORT_NOT_OPEN;
  if (bank < 0 || bank > 3 || bank == 1)
    return RFID_PARAM_ERROR;
  load_tags(env);
  struct tag *t[MAX_TAGS];
  int rc;
  pthread_mutex_lock(&lock);
  int n = selected(t, bank, &rc);
  for (int i = 0; i < n; i++) {
    memset(t[i]->mem[bank], 0, BANK_BYTES);
    t[i]->used[bank] = 0;
  }
  pthread_mutex_unlock(&lock);
  return rc;
}

NATIVE(jint, nRFID_1GetTagID)(JNIEnv *env, jclass c, jobject tag) {
  if (!readerOpen)
    return RFID_PORT_NOT_OPEN;
  load_tags(env);
  if (ntags == 0)
    return RFID_CMD_NOTAG;
  standin_set_str(env, tag, "tagID", tags[0].id);
  standin_set_int(env, tag, "dataLength", (strlen(tags[0].id) + 1) / 3);
  set_time(env, tag);
  return 0;
}

static jint set_mask(JNIEnv *env, jobject m) {
  if (nmasks == MAX_MASKS)
    return RFID_CMD_GEN2_SELECT_RECORDS_FULL;
  struct mask *k = &masks[nmasks];
  k->bitLen = standin_get_int(env, m, "cBitLen");
  k->bitOffset = standin_get_int(env, m, "cBitStartOffset");
  k->memBank = standin_get_int(env, m, "memBank");
  k->bitLenEpcId = standin_get_int(env, m, "bitLenEpcId");
  char *v = standin_get_str(env, m, "cTagMask");
  snprintf(k->value, sizeof k->value, "%s", v == NULL ? "" : v);
  free(v);
  if (k->bitLen < 0 || k->bitLen > 4 * (int)strlen(k->value))
    return RFID_PARAM_ERROR;
  nmasks++;
  return 0;
}

static jint get_mask(JNIEnv *env, jobject m) {
  if (nmasks == 0)
    return RFID_CMD_GEN2_NO_SELECT_RECORD;
  struct mask *k = &masks[nmasks - 1];
  standin_set_int(env, m, "cBitLen", k->bitLen);
  standin_set_int(env, m, "cBitStartOffset", k->bitOffset);
  standin_set_int(env, m, "memBank", k->memBank);
  standin_set_int(env, m, "bitLenEpcId", k->bitLenEpcId);
  standin_set_str(env, m, "cTagMask", k->value);
  return 0;
}

NATIVE(jint, nRFID_1SetTagMask)(JNIEnv *env, jclass c, jobject m) {
  nmasks = 0;
  return set_mask(env, m);
}
NATIVE(jint, nRFID_1GetTagMask)(JNIEnv *env, jclass c, jobject m) {
  return get_mask(env, m);
}
NATIVE(jint, nRFID_1SetTagMaskEX)(JNIEnv *env, jclass c, jobject m) {
  return set_mask(env, m);
}
NATIVE(jint, nRFID_1GetTagMaskEX)(JNIEnv *env, jclass c, jobject m) {
  return get_mask(env, m);
}

/* Removes the select record whose index cap 41 holds. */
NATIVE(jint, nRFID_1RemoveTagMaskEX)(JNIEnv *env, jclass c) {
  int i = caps[41][0];
  if (i >= nmasks)
    return RFID_CMD_GEN2_NO_SELECT_RECORD;
  memmove(&masks[i], &masks[i + 1], (nmasks - i - 1) * sizeof masks[0]);
  nmasks--;
  return 0;
}

static jint sync_inventory(JNIEnv *env, jobject list) {
  if (!readerOpen)
    return RFID_PORT_NOT_OPEN;
  inventory(env, list, 1, 2, 0);
  return 0;
}

NATIVE(jint, nRFID_1ReadTagInventoryArray)(JNIEnv *env, jclass c, jobject list, jboolean slow,
                                           jint control, jintArray search) {
  return sync_inventory(env, list);
}
NATIVE(jint, nRFID_1ReadTagInventoryScroll)(JNIEnv *env, jclass c, jobject list, jboolean slow) {
  return sync_inventory(env, list);
}
NATIVE(jint, nRFID_1ReadTagInventoryParamList)(JNIEnv *env, jclass c, jobject list, jboolean save,
    jint session, jint target, jint action, jint q, jint antenna, jint t1, jint t2) {
  return sync_inventory(env, list);
}
NATIVE(jint, nRFID_1ReadTagInventory)(JNIEnv *env, jclass c, jobject list, jboolean slow) {
  return sync_inventory(env, list);
}

/* (time stamp, the RFIDActions object) */
NATIVE(jint, nRFID_1EnableReadTagInventoryCallback)(JNIEnv *env, jclass c, jboolean stamp, jobject cb) {
  pthread_mutex_lock(&lock);
  standin_keep(env, &readCallback, cb);
  pthread_mutex_unlock(&lock);
  return 0;
}

/* (reader params, continuous) */
NATIVE(jint, nRFID_1ReadTagInventoryEX)(JNIEnv *env, jclass c, jobject params, jboolean continuous) {
  if (!readerOpen)
    return RFID_PORT_NOT_OPEN;
  int bank = standin_get_int(env, params, "memBank");
  int offset = standin_get_int(env, params, "memOffset"), length = standin_get_int(env, params, "dataLength");
  if (bank < 0 || bank > 3 || offset < 0 || length < 0 || 2 * offset + length > BANK_BYTES)
    return RFID_PARAM_ERROR;
  pthread_mutex_lock(&lock);
  readBank = bank;
  readOffset = offset;
  readLength = length;
  readPending = 1;
  readContinuous = continuous;
  wake();
  pthread_mutex_unlock(&lock);
  return 0;
}

NATIVE(jint, nRFID_1GetPengingReadCount)(JNIEnv *env, jclass c) {
  return readPending;
}

NATIVE(void, nRFID_1CancelRead)(JNIEnv *env, jclass c) {
  pthread_mutex_lock(&lock);
  readPending = readContinuous = 0;
  findPending = 0;
  pthread_mutex_unlock(&lock);
}

NATIVE(jint, nRFID_1EnableFindTagCallback)(JNIEnv *env, jclass c, jobject cb) {
  pthread_mutex_lock(&lock);
  standin_keep(env, &findCallback, cb);
  pthread_mutex_unlock(&lock);
  return 0;
}

static jint start_find(JNIEnv *env, jstring id, int continuous) {
  if (!readerOpen)
    return RFID_PORT_NOT_OPEN;
  char *s = standin_cstr(env, id);
  pthread_mutex_lock(&lock);
  snprintf(findId, sizeof findId, "%s", s == NULL ? "" : s);
  findPending = 1;
  findContinuous = continuous;
  wake();
  pthread_mutex_unlock(&lock);
  free(s);
  return 0;
}

/* (tag ID, ID length, continuous) */
NATIVE(jint, nRFID_1FindTag)(JNIEnv *env, jclass c, jstring id, jint len, jboolean continuous) {
  return start_find(env, id, continuous);
}
NATIVE(jint, nRFID_1FindTag1)(JNIEnv *env, jclass c, jstring id, jint len) {
  return start_find(env, id, 0);
}

/* (on, the RFIDActions object, timeout) */
NATIVE(jint, nRFID_1EnableTriggerCallback)(JNIEnv *env, jclass c, jboolean on, jobject cb, jlong timeout) {
  pthread_mutex_lock(&lock);
  standin_keep(env, &triggerCallback, on ? cb : NULL);
  triggerOn = on;
  free(lastTrigger);
  lastTrigger = NULL;
  if (on)
    wake();
  pthread_mutex_unlock(&lock);
  return 0;
}

NATIVE(jint, nRFID_1EnableTriggerMessage)(JNIEnv *env, jclass c, jboolean on, jlong hwnd, jint msg, jlong lp) {
  return RFID_CAPNOTSUPPORTED;
}

NATIVE(jint, nGetCapList)(JNIEnv *env, jclass c, jlongArray ids, jlongArray count) {
  jint n = (*env)->GetArrayLength(env, ids) < NCAPS ? (*env)->GetArrayLength(env, ids) : NCAPS;
  for (jlong i = 0; i < n; i++)
    (*env)->SetLongArrayRegion(env, ids, i, 1, &i);
  jlong total = n;
  (*env)->SetLongArrayRegion(env, count, 0, 1, &total);
  return 0;
}

NATIVE(jint, nGetCapInfo)(JNIEnv *env, jclass c, jlong cap, jobject info) {
  if (cap < 0 || cap >= NCAPS)
    return RFID_CAPNOTSUPPORTED;
  int size = capSize(cap);
  standin_set_long(env, info, "dwCapId", cap);
  standin_set_bool(env, info, "bSupported", 1);
  standin_set_long(env, info, "dwDataTypeId", size == 1 ? 1 : 2);
  standin_set_long(env, info, "dwDataSize", 1);
  standin_set_long(env, info, "dwContainerId", 0);
  standin_set_long(env, info, "dwContainerSize", size);
  standin_set_long(env, info, "dwNumItems", cap == 7 || cap == 8 ? 5 : 1);
  standin_set_str(env, info, "tszName", capNames[cap]);
  return 0;
}

/* (cap, item count, byte count, value) */
static jint cap_copy(JNIEnv *env, jlong cap, jlong bytes, jbyteArray value, unsigned char *store, int out) {
  if (cap < 0 || cap >= NCAPS)
    return RFID_CAPNOTSUPPORTED;
  if (value == NULL)
    return RFID_PARAM_ERROR;
  int n = bytes;
  if (n > capSize(cap))
    n = capSize(cap);
  if (n > (*env)->GetArrayLength(env, value))
    n = (*env)->GetArrayLength(env, value);
  if (out) {
    (*env)->SetByteArrayRegion(env, value, 0, n, (const jbyte *)store);
  } else {
    if (cap == 0 || cap == 7)
      return RFID_CAPREADONLY;
    (*env)->GetByteArrayRegion(env, value, 0, n, (jbyte *)store);
  }
  return 0;
}

NATIVE(jint, nGetCapCurrValue)(JNIEnv *env, jclass c, jlong cap, jlong items, jlong bytes, jbyteArray v) {
  return cap_copy(env, cap, bytes, v, cap >= 0 && cap < NCAPS ? caps[cap] : NULL, 1);
}
NATIVE(jint, nSetCapCurrValue)(JNIEnv *env, jclass c, jlong cap, jlong items, jlong bytes, jbyteArray v) {
  return cap_copy(env, cap, bytes, v, cap >= 0 && cap < NCAPS ? caps[cap] : NULL, 0);
}
NATIVE(jint, nGetCapDfltValue)(JNIEnv *env, jclass c, jlong cap, jlong items, jlong bytes, jbyteArray v) {
  return cap_copy(env, cap, bytes, v, cap >= 0 && cap < NCAPS ? userDefaults[cap] : NULL, 1);
}
NATIVE(jint, nSetCapDfltValue)(JNIEnv *env, jclass c, jlong cap, jlong items, jbyteArray v) {
  return cap_copy(env, cap, v == NULL ? 0 : (*env)->GetArrayLength(env, v), v,
                  cap >= 0 && cap < NCAPS ? userDefaults[cap] : NULL, 0);
}
NATIVE(jint, nSetCapDflts)(JNIEnv *env, jclass c) {
  memcpy(caps, userDefaults, sizeof caps);
  return 0;
}
