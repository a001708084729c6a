/*
 * Stand-in for the device's native library SymbolJavaAPI: the WLAN stack (com.symbol.fusion
 * FusionNatives). It keeps the stack's state in memory: sessions, component versions (fixed facts
 * of the stand-in device), a wireless log of the commands it ran, options, PAC and access
 * settings, one WLAN adapter and its profiles. What the radio senses comes from
 * standin.wlan.quality, standin.wlan.strength, standin.wlan.bssid and standin.wlan.aps
 * (entries "bssid,ssid,channel,quality,strength[,adhoc]" separated by ';').
 */
#include "standin.h"
#include <stdarg.h>
#include <strings.h>
#include "com_symbol_fusion_FusionNatives.h"

#define OK 65536
#define HANDLE_INVALID 65537
#define COMM_MODE_IN_USE 65538
#define STAT_MODE_LIMIT 65539
#define INVALID_ACCESS_TYPE 65541
#define LAST_ERROR 65542
#define VERSION_FORMAT 65551
#define NULL_ARGUMENT 65556
#define INVALID_POWER_STATE 65557
#define RADIO_DISABLED 65576
#define INVALID_DATA 1048579
#define PROFILE_INVALID 1048581
#define MAX_SESSIONS 8
#define MAX_PROFILES 32
#define ADAPTER 1 /* the one adapter's handle */
#define F(name) JNIEXPORT jint JNICALL Java_com_symbol_fusion_FusionNatives_##name

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int sessions[MAX_SESSIONS]; /* mode + 1 of each open session */
static char logLines[64][160];
static int nlog, logSizeMB = 1;
static char lastError[160] = "";
static char pacFile[512], customerId[128];
static int accessControl;

/* Options, in the order they are exported. */
static const char *optionNames[] = {"rfBand", "ieee80211d", "ipManagement", "autoTimeConfig",
                                    "autoProvisioning", "autoRefreshing", "ipv6", "preAuthentication",
                                    "managementState", "powerState"};
enum { RFBAND, IEEE80211D, IPMGMT, AUTOTIME, AUTOPROV, AUTOREFRESH, IPV6, PREAUTH, MGMTSTATE, POWER, NOPTIONS };
static int options[NOPTIONS] = {1, 0, 1, 1, 1, 1, 0, 0, 1, 1};
static char countryCode[8] = "US";

/* Profiles in priority order: a profile's priority is its place in the list, from 1. */
static struct profile {
  char id[16], name[65], essid[34];
  int type, enabled, powerMode, channel, txPower;
} profiles[MAX_PROFILES];
static int nprofiles, nextProfile = 1;
static char active[16]; /* the profile last connected */
static char userId[65], domain[65];
static int overrideOn;

static void logf_(const char *fmt, ...) {
  char line[160];
  va_list ap;
  va_start(ap, fmt);
  vsnprintf(line, sizeof line, fmt, ap);
  va_end(ap);
  if (nlog == 64) {
    memmove(logLines[0], logLines[1], sizeof logLines[0] * 63);
    nlog--;
  }
  snprintf(logLines[nlog++], sizeof logLines[0], "%s", line);
}

/* A handle's session, or 0 for a null or unopened handle. */
static int session(JNIEnv *env, jintArray h) {
  if (h == NULL || (*env)->GetArrayLength(env, h) < 1)
    return 0;
  jint id;
  (*env)->GetIntArrayRegion(env, h, 0, 1, &id);
  return id >= 1 && id <= MAX_SESSIONS && sessions[id - 1] ? id : 0;
}

#define CHECK(h) do { if (!session(env, h)) return HANDLE_INVALID; } while (0)

static jint out_int(JNIEnv *env, jintArray a, int i, int v) {
  (*env)->SetIntArrayRegion(env, a, i, 1, &v);
  return OK;
}
static jint out_bool(JNIEnv *env, jbooleanArray a, int v) {
  jboolean b = v;
  (*env)->SetBooleanArrayRegion(env, a, 0, 1, &b);
  return OK;
}
static jint out_str(JNIEnv *env, jobjectArray a, int i, const char *v) {
  (*env)->SetObjectArrayElement(env, a, i, (*env)->NewStringUTF(env, v));
  return OK;
}
static void list_add(JNIEnv *env, jobject list, jobject o) {
  jclass c = (*env)->GetObjectClass(env, list);
  (*env)->CallBooleanMethod(env, list, (*env)->GetMethodID(env, c, "add", "(Ljava/lang/Object;)Z"), o);
  (*env)->DeleteLocalRef(env, c);
}
static void cstr(JNIEnv *env, jstring s, char *buf, size_t n) {
  char *c = standin_cstr(env, s);
  snprintf(buf, n, "%s", c == NULL ? "" : c);
  free(c);
}

JNIEXPORT jboolean JNICALL Java_com_symbol_fusion_FusionNatives_nInit(JNIEnv *env, jclass c) {
  return JNI_TRUE;
}

F(nOpen)(JNIEnv *env, jclass c, jstring version, jint mode, jintArray h) {
  char v[32];
  cstr(env, version, v, sizeof v);
  if (strncmp(v, "04.", 3) != 0)
    return VERSION_FORMAT;
  if (mode != 0 && mode != 1)
    return INVALID_ACCESS_TYPE;
  pthread_mutex_lock(&lock);
  int same = 0, slot = 0;
  for (int i = 0; i < MAX_SESSIONS; i++) {
    same += sessions[i] == mode + 1;
    if (!sessions[i] && !slot)
      slot = i + 1;
  }
  int rc = mode == 0 && same > 0 ? COMM_MODE_IN_USE : mode == 1 && same >= 2 ? STAT_MODE_LIMIT : OK;
  if (rc == OK && slot) {
    sessions[slot - 1] = mode + 1;
    logf_("open session %d mode %d", slot, mode);
  }
  pthread_mutex_unlock(&lock);
  if (rc == OK) {
    jint vals[2] = {slot, mode};
    (*env)->SetIntArrayRegion(env, h, 0, 2, vals);
  }
  return rc;
}

F(nClose)(JNIEnv *env, jclass c, jintArray h) {
  int s = session(env, h);
  if (!s)
    return HANDLE_INVALID;
  sessions[s - 1] = 0;
  logf_("close session %d", s);
  jint zero[2] = {0, 0};
  (*env)->SetIntArrayRegion(env, h, 0, 2, zero);
  return OK;
}

F(nDispose)(JNIEnv *env, jclass c) {
  return OK;
}

F(nGetLastError)(JNIEnv *env, jclass c, jintArray h, jobjectArray out) {
  return out_str(env, out, 0, lastError);
}

/* Versions: fixed facts of the stand-in device. */
static const char *components[][2] = {
  {"Fusion", "3.00.2.0.019R"}, {"Configuration Editor", "3.00.0.0.011R"},
  {"Login Service", "3.00.0.0.007R"}, {"Photon Driver", "2.03.0.0.045R"}, {"WC Diag", "3.00.0.0.004R"},
  {"WC Launch", "3.00.0.0.002R"}, {"WCSAPI", "3.00.1.0.010R"}, {"WCSRV", "3.00.2.0.019R"},
  {"WCStatus", "3.00.0.0.006R"}, {"Fusion Public API", "2.05.0.0.003R"},
};
#define NCOMPONENTS (int)(sizeof components / sizeof components[0])
static const int componentIds[NCOMPONENTS] = {1, 9, 12, 17, 8, 6, 10, 11, 7, 13};

F(nGetVersions)(JNIEnv *env, jclass c, jintArray h, jobjectArray names, jobjectArray versions) {
  CHECK(h);
  for (int i = 0; i < NCOMPONENTS && i < (*env)->GetArrayLength(env, names); i++) {
    out_str(env, names, i, components[i][0]);
    out_str(env, versions, i, components[i][1]);
  }
  return OK;
}

F(nGetVersionEx)(JNIEnv *env, jclass c, jintArray h, jobject v, jint option) {
  standin_set_int(env, v, "majorVersion", 3);
  standin_set_int(env, v, "minorVersion", 0);
  standin_set_int(env, v, "maintenanceNumber", 2);
  standin_set_int(env, v, "serviceReleaseNumber", 0);
  standin_set_int(env, v, "buildNumber", 19);
  standin_set_int(env, v, "buildType", 1);
  jobject list = standin_get_obj(env, v, "extendedInfo", "Ljava/util/ArrayList;");
  for (int i = 0; i < NCOMPONENTS; i++) {
    if (option != 0 && option != componentIds[i])
      continue;
    jobject info = standin_new(env, "com/symbol/fusion/VersionExInfo", "()V");
    standin_set_int(env, info, "componentId", componentIds[i]);
    standin_set_str(env, info, "componentName", components[i][0]);
    standin_set_int(env, info, "versionLevel", 1);
    standin_set_str(env, info, "versionString", components[i][1]);
    list_add(env, list, info);
  }
  return OK;
}

/* The wireless log. */
F(nSaveWirelessLog)(JNIEnv *env, jclass c, jintArray h, jstring file) {
  CHECK(h);
  char path[512];
  cstr(env, file, path, sizeof path);
  FILE *f = path[0] ? fopen(path, "w") : NULL;
  if (f == NULL)
    return INVALID_DATA;
  for (int i = 0; i < nlog; i++)
    fprintf(f, "%s\n", logLines[i]);
  fclose(f);
  return OK;
}

F(nClearWirelessLog)(JNIEnv *env, jclass c, jintArray h) {
  CHECK(h);
  nlog = 0;
  return OK;
}

F(nSetWirelessLogSize)(JNIEnv *env, jclass c, jintArray h, jint mb) {
  CHECK(h);
  if (mb < 1)
    return INVALID_DATA;
  logSizeMB = mb;
  logf_("log size %d MB", mb);
  return OK;
}

/* Options, PAC and access control. */
static void join(JNIEnv *env, jstring dir, jstring file, char *path, size_t n) {
  char d[256], f[256];
  cstr(env, dir, d, sizeof d);
  cstr(env, file, f, sizeof f);
  snprintf(path, n, "%s%s%s", d, d[0] && d[strlen(d) - 1] != '/' ? "/" : "", f);
}

F(nDataExportWlanOptions)(JNIEnv *env, jclass c, jintArray h, jint type, jstring dir, jstring file) {
  CHECK(h);
  char path[512];
  join(env, dir, file, path, sizeof path);
  FILE *f = fopen(path, "w");
  if (f == NULL)
    return INVALID_DATA;
  for (int i = 0; i < NOPTIONS; i++)
    fprintf(f, "%s=%d\n", optionNames[i], options[i]);
  fprintf(f, "countryCode=%s\n", countryCode);
  fclose(f);
  logf_("export options to %s", path);
  return OK;
}

F(nDataImportWlanOptions)(JNIEnv *env, jclass c, jintArray h, jint type, jstring dir, jstring file) {
  CHECK(h);
  char path[512], line[128];
  join(env, dir, file, path, sizeof path);
  FILE *f = fopen(path, "r");
  if (f == NULL)
    return INVALID_DATA;
  while (fgets(line, sizeof line, f) != NULL) {
    char *eq = strchr(line, '=');
    if (eq == NULL)
      continue;
    *eq++ = 0;
    eq[strcspn(eq, "\n")] = 0;
    if (strcmp(line, "countryCode") == 0)
      snprintf(countryCode, sizeof countryCode, "%s", eq);
    for (int i = 0; i < NOPTIONS; i++)
      if (strcmp(line, optionNames[i]) == 0)
        options[i] = atoi(eq);
  }
  fclose(f);
  logf_("import options from %s", path);
  return OK;
}

F(nImportPac)(JNIEnv *env, jclass c, jintArray h, jstring dir, jstring file, jboolean overwrite) {
  CHECK(h);
  char path[512];
  join(env, dir, file, path, sizeof path);
  FILE *f = fopen(path, "r");
  if (f == NULL)
    return INVALID_DATA;
  fclose(f);
  if (pacFile[0] && !overwrite && strcmp(pacFile, path) != 0)
    return INVALID_DATA;
  snprintf(pacFile, sizeof pacFile, "%s", path);
  logf_("import PAC %s", path);
  return OK;
}

F(nAccessControlAll)(JNIEnv *env, jclass c, jintArray h, jint control, jstring customer) {
  CHECK(h);
  accessControl = control;
  cstr(env, customer, customerId, sizeof customerId);
  logf_("access control %d", control);
  return OK;
}

/* The adapter. */
F(nGetWlanAdapters)(JNIEnv *env, jclass c, jintArray h, jintArray types, jintArray handles) {
  CHECK(h);
  out_int(env, types, 0, 0); /* WLAN */
  return out_int(env, handles, 0, ADAPTER);
}

#define ADAPTER_CHECK(h, index) do { CHECK(h); if ((index) != ADAPTER) return INVALID_DATA; } while (0)

F(nGetWlanAdapterPowerState)(JNIEnv *env, jclass c, jintArray h, jint a, jintArray out) {
  ADAPTER_CHECK(h, a);
  return out_int(env, out, 0, options[POWER]);
}

F(nSetWlanAdapterPowerState)(JNIEnv *env, jclass c, jintArray h, jint a, jint state) {
  ADAPTER_CHECK(h, a);
  if (state != 0 && state != 1)
    return INVALID_POWER_STATE;
  options[POWER] = state;
  logf_("radio power %d", state);
  return OK;
}

F(nGetWlanAdapterInfo)(JNIEnv *env, jclass c, jintArray h, jint a, jobject info) {
  ADAPTER_CHECK(h, a);
  static const jbyte mac[6] = {0x00, 0xA0, 0xF8, 0x12, 0x34, 0x56};
  standin_set_str(env, info, "partNumber", "21-84583-02");
  standin_set_str(env, info, "modelNumber", "WLAN-ABG-7");
  standin_set_str(env, info, "manufactureDate", "2024-05-17");
  standin_set_str(env, info, "hardwareRevision", "C1");
  standin_set_str(env, info, "macAddress", "00:A0:F8:12:34:56");
  standin_set_str(env, info, "cardInfoVersion", "4.2.1");
  jbyteArray raw = standin_get_obj(env, info, "macAddressRaw", "[B");
  (*env)->SetByteArrayRegion(env, raw, 0, 6, mac);
  jbyteArray card = standin_get_obj(env, info, "cardInfoVersionRaw", "[B");
  (*env)->SetByteArrayRegion(env, card, 0, 5, (const jbyte *)"4.2.1");
  return OK;
}

static struct profile *profile(const char *id) {
  for (int i = 0; i < nprofiles; i++)
    if (strcmp(profiles[i].id, id) == 0)
      return &profiles[i];
  return NULL;
}

/* The connection: the active profile, while the radio is on. */
static struct profile *connected(void) {
  return options[POWER] ? profile(active) : NULL;
}

F(nGetActiveWlanProfile)(JNIEnv *env, jclass c, jintArray h, jint a, jobjectArray out) {
  ADAPTER_CHECK(h, a);
  struct profile *p = connected();
  return out_str(env, out, 1, p == NULL ? "" : p->id);
}

F(nGetWlanConnectionStatus)(JNIEnv *env, jclass c, jintArray h, jint a) {
  return connected() != NULL ? 1 : 0;
}

F(nGetWlanSsid)(JNIEnv *env, jclass c, jintArray h, jint a, jobjectArray out) {
  ADAPTER_CHECK(h, a);
  struct profile *p = connected();
  return out_str(env, out, 0, p == NULL ? "" : p->essid);
}

F(nGetWlanSsidRaw)(JNIEnv *env, jclass c, jintArray h, jint a, jbyteArray out) {
  ADAPTER_CHECK(h, a);
  struct profile *p = connected();
  int n = p == NULL ? 0 : strlen(p->essid), room = (*env)->GetArrayLength(env, out);
  (*env)->SetByteArrayRegion(env, out, 0, n < room ? n : room, (const jbyte *)(p == NULL ? "" : p->essid));
  return OK;
}

F(nGetWlanSignalQuality)(JNIEnv *env, jclass c, jintArray h, jint a, jintArray out) {
  ADAPTER_CHECK(h, a);
  return out_int(env, out, 0, options[POWER] ? standin_prop_int(env, "wlan.quality", 0) : 0);
}

F(nGetWlanSignalStrength)(JNIEnv *env, jclass c, jintArray h, jint a, jintArray out) {
  ADAPTER_CHECK(h, a);
  return out_int(env, out, 0, options[POWER] ? standin_prop_int(env, "wlan.strength", -100) : -100);
}

F(nRenewWlanIp)(JNIEnv *env, jclass c, jintArray h, jint a) {
  ADAPTER_CHECK(h, a);
  if (connected() == NULL)
    return RADIO_DISABLED;
  logf_("renew DHCP lease");
  return OK;
}

/* Adapter settings kept as options. */
static jint get_opt(JNIEnv *env, jintArray h, jint a, jbooleanArray out, int o) {
  ADAPTER_CHECK(h, a);
  return out_bool(env, out, options[o]);
}
static jint set_opt(JNIEnv *env, jintArray h, jint a, int o, int v) {
  ADAPTER_CHECK(h, a);
  options[o] = v;
  logf_("set %s %d", optionNames[o], v);
  return OK;
}

F(nGetRfBand)(JNIEnv *env, jclass c, jintArray h, jint a, jintArray out) {
  ADAPTER_CHECK(h, a);
  return out_int(env, out, 0, options[RFBAND]);
}
F(nSetRfBand)(JNIEnv *env, jclass c, jintArray h, jint a, jint band) {
  if (band != 1 && band != 2)
    return INVALID_DATA;
  return set_opt(env, h, a, RFBAND, band);
}
F(nGetIeee80211dEnabled)(JNIEnv *env, jclass c, jintArray h, jint a, jbooleanArray out) {
  return get_opt(env, h, a, out, IEEE80211D);
}
F(nSetIeee80211dEnabled)(JNIEnv *env, jclass c, jintArray h, jint a, jboolean on) {
  return set_opt(env, h, a, IEEE80211D, on);
}
F(nGetIpManagementEnabled)(JNIEnv *env, jclass c, jintArray h, jint a, jbooleanArray out) {
  return get_opt(env, h, a, out, IPMGMT);
}
F(nSetIpManagementEnabled)(JNIEnv *env, jclass c, jintArray h, jint a, jboolean on) {
  return set_opt(env, h, a, IPMGMT, on);
}
F(nGetAutoTimeConfigEnabled)(JNIEnv *env, jclass c, jintArray h, jint a, jbooleanArray out) {
  return get_opt(env, h, a, out, AUTOTIME);
}
F(nSetAutoTimeConfigEnabled)(JNIEnv *env, jclass c, jintArray h, jint a, jboolean on) {
  return set_opt(env, h, a, AUTOTIME, on);
}
F(nGetAutoProvisioning)(JNIEnv *env, jclass c, jintArray h, jint a, jbooleanArray out) {
  return get_opt(env, h, a, out, AUTOPROV);
}
F(nSetAutoProvisioning)(JNIEnv *env, jclass c, jintArray h, jint a, jboolean on) {
  return set_opt(env, h, a, AUTOPROV, on);
}
F(nGetAutoRefreshing)(JNIEnv *env, jclass c, jintArray h, jint a, jbooleanArray out) {
  return get_opt(env, h, a, out, AUTOREFRESH);
}
F(nSetAutoRefreshing)(JNIEnv *env, jclass c, jintArray h, jint a, jboolean on) {
  return set_opt(env, h, a, AUTOREFRESH, on);
}
F(nGetIpv6)(JNIEnv *env, jclass c, jintArray h, jint a, jbooleanArray out) {
  return get_opt(env, h, a, out, IPV6);
}
F(nSetIpv6)(JNIEnv *env, jclass c, jintArray h, jint a, jboolean on) {
  return set_opt(env, h, a, IPV6, on);
}
F(nResetIpv6)(JNIEnv *env, jclass c, jintArray h, jint a) {
  return set_opt(env, h, a, IPV6, 0);
}
F(nGetPreAuthentication)(JNIEnv *env, jclass c, jintArray h, jint a, jbooleanArray out) {
  return get_opt(env, h, a, out, PREAUTH);
}
F(nSetPreAuthentication)(JNIEnv *env, jclass c, jintArray h, jint a, jboolean on) {
  return set_opt(env, h, a, PREAUTH, on);
}
F(nGetWlanManagementState)(JNIEnv *env, jclass c, jintArray h, jint a, jintArray out) {
  ADAPTER_CHECK(h, a);
  return out_int(env, out, 0, options[MGMTSTATE]);
}
F(nSetWlanManagementState)(JNIEnv *env, jclass c, jintArray h, jint a, jint state) {
  if (state < 1 || state > 4)
    return INVALID_DATA;
  return set_opt(env, h, a, MGMTSTATE, state);
}

F(nGetCountryCode)(JNIEnv *env, jclass c, jintArray h, jint a, jobjectArray out) {
  ADAPTER_CHECK(h, a);
  return out_str(env, out, 0, countryCode);
}
F(nSetCountryCode)(JNIEnv *env, jclass c, jintArray h, jint a, jstring code) {
  ADAPTER_CHECK(h, a);
  char v[8];
  cstr(env, code, v, sizeof v);
  if (strlen(v) != 2)
    return INVALID_DATA;
  snprintf(countryCode, sizeof countryCode, "%s", v);
  logf_("country code %s", v);
  return OK;
}

/* Profiles. */
F(nGetWlanProfiles)(JNIEnv *env, jclass c, jintArray h, jobject list) {
  CHECK(h);
  for (int i = 0; i < nprofiles; i++) {
    struct profile *p = &profiles[i];
    jobject o = standin_new(env, "com/symbol/fusion/wlan/Profile", "()V");
    standin_set_str(env, o, "name", p->name);
    standin_set_str(env, o, "id", p->id);
    standin_set_int(env, o, "type", p->type);
    standin_set_int(env, o, "priority", i + 1);
    standin_set_bool(env, o, "enabled", p->enabled);
    standin_set_int(env, o, "currentAdapterHandle", ADAPTER);
    list_add(env, list, o);
    (*env)->DeleteLocalRef(env, o);
  }
  return OK;
}

static struct profile *new_profile(JNIEnv *env, jobject data, int type) {
  if (nprofiles == MAX_PROFILES)
    return NULL;
  struct profile *p = &profiles[nprofiles++];
  memset(p, 0, sizeof *p);
  snprintf(p->id, sizeof p->id, "{P%04d}", nextProfile++);
  char *name = standin_get_str(env, data, "profileName"), *essid = standin_get_str(env, data, "essid");
  snprintf(p->name, sizeof p->name, "%s", name == NULL ? "" : name);
  snprintf(p->essid, sizeof p->essid, "%s", essid == NULL ? "" : essid);
  free(name);
  free(essid);
  p->type = type;
  p->enabled = 1;
  p->powerMode = standin_get_int(env, data, "powerMode");
  p->txPower = standin_get_int(env, data, "transmissionPower");
  logf_("create profile %s %s", p->id, p->name);
  return p;
}

F(nCreateWlanInfrastructureProfile)(JNIEnv *env, jclass c, jintArray h, jobject data, jobjectArray out) {
  CHECK(h);
  if (data == NULL)
    return NULL_ARGUMENT;
  struct profile *p = new_profile(env, data, 0);
  return p == NULL ? INVALID_DATA : out_str(env, out, 0, p->id);
}

F(nCreateWlanAdhocProfile)(JNIEnv *env, jclass c, jintArray h, jobject data, jobjectArray out) {
  CHECK(h);
  if (data == NULL)
    return NULL_ARGUMENT;
  struct profile *p = new_profile(env, data, 1);
  if (p != NULL)
    p->channel = standin_get_int(env, data, "channel");
  return p == NULL ? INVALID_DATA : out_str(env, out, 0, p->id);
}

F(nDeleteWlanProfile)(JNIEnv *env, jclass c, jintArray h, jstring id) {
  CHECK(h);
  char v[16];
  cstr(env, id, v, sizeof v);
  struct profile *p = profile(v);
  if (p == NULL)
    return PROFILE_INVALID;
  logf_("delete profile %s", v);
  memmove(p, p + 1, (&profiles[--nprofiles] - p) * sizeof *p);
  return OK;
}

F(nDeleteAllWlanProfiles)(JNIEnv *env, jclass c, jintArray h) {
  CHECK(h);
  nprofiles = 0;
  active[0] = 0;
  logf_("delete all profiles");
  return OK;
}

/* (id, priority 0 no change / 1 highest / 2 lowest / 3 move up / 4 move down, operational status
 * 0 no change / 1 disable / 2 enable) */
F(nSetWlanProfileAttributes)(JNIEnv *env, jclass c, jintArray h, jstring id, jint priority, jint status) {
  CHECK(h);
  char v[16];
  cstr(env, id, v, sizeof v);
  struct profile *p = profile(v);
  if (p == NULL)
    return PROFILE_INVALID;
  if (status != 0)
    p->enabled = status == 2;
  int from = p - profiles, to = priority == 1 ? 0 : priority == 2 ? nprofiles - 1
                                 : priority == 3 && from > 0 ? from - 1
                                 : priority == 4 && from < nprofiles - 1 ? from + 1 : from;
  struct profile moved = *p;
  if (to < from)
    memmove(&profiles[to + 1], &profiles[to], (from - to) * sizeof moved);
  else
    memmove(&profiles[from], &profiles[from + 1], (to - from) * sizeof moved);
  profiles[to] = moved;
  return OK;
}

F(nConnectToWlanProfile)(JNIEnv *env, jclass c, jintArray h, jstring id, jint cleanCache) {
  CHECK(h);
  char v[16];
  cstr(env, id, v, sizeof v);
  struct profile *p = profile(v);
  if (p == NULL || !p->enabled)
    return PROFILE_INVALID;
  if (!options[POWER])
    return RADIO_DISABLED;
  snprintf(active, sizeof active, "%s", v);
  logf_("connect profile %s", v);
  return OK;
}

/* Profiles in a file: one line each, id|name|essid|type|priority|enabled|powerMode|channel|txPower;
 * an import adds them in the file's order. */
F(nDataExportWlanProfiles)(JNIEnv *env, jclass c, jintArray h, jint dest, jint flags, jstring dir,
                           jstring file, jstring which) {
  CHECK(h);
  char path[512], id[16];
  join(env, dir, file, path, sizeof path);
  cstr(env, which, id, sizeof id);
  FILE *f = fopen(path, "w");
  if (f == NULL)
    return INVALID_DATA;
  for (int i = 0; i < nprofiles; i++) {
    struct profile *p = &profiles[i];
    if (!id[0] || strcmp(id, p->id) == 0)
      fprintf(f, "%s|%s|%s|%d|%d|%d|%d|%d|%d\n", p->id, p->name, p->essid, p->type, i + 1, p->enabled,
              p->powerMode, p->channel, p->txPower);
  }
  fclose(f);
  return OK;
}

F(nDataImportWlanProfiles)(JNIEnv *env, jclass c, jintArray h, jint src, jint flags, jstring dir,
                           jstring file) {
  CHECK(h);
  char path[512], line[256];
  join(env, dir, file, path, sizeof path);
  FILE *f = fopen(path, "r");
  if (f == NULL)
    return INVALID_DATA;
  while (fgets(line, sizeof line, f) != NULL && nprofiles < MAX_PROFILES) {
    struct profile p = {0};
    char *fields[9];
    int n = 0;
    for (char *s = line, *t; n < 9 && (t = strsep(&s, "|\n")) != NULL;)
      fields[n++] = t;
    if (n < 9)
      continue;
    snprintf(p.id, sizeof p.id, "%s", fields[0]);
    snprintf(p.name, sizeof p.name, "%s", fields[1]);
    snprintf(p.essid, sizeof p.essid, "%s", fields[2]);
    p.type = atoi(fields[3]);
    p.enabled = atoi(fields[5]);
    p.powerMode = atoi(fields[6]);
    p.channel = atoi(fields[7]);
    p.txPower = atoi(fields[8]);
    struct profile *old = profile(p.id);
    *(old != NULL ? old : &profiles[nprofiles++]) = p;
  }
  fclose(f);
  logf_("import profiles from %s", path);
  return OK;
}

/* (use 802.1X override, override the current connection, user id, domain, password, hash) */
F(nUserCredentialWlanOverride)(JNIEnv *env, jclass c, jintArray h, jboolean use, jboolean current,
                               jstring user, jstring dom, jstring password, jstring hash) {
  CHECK(h);
  cstr(env, user, userId, sizeof userId);
  cstr(env, dom, domain, sizeof domain);
  overrideOn = use;
  logf_("override credentials %s\\%s", domain, userId);
  return OK;
}

F(nUserCredentialWlanReset)(JNIEnv *env, jclass c, jintArray h) {
  CHECK(h);
  userId[0] = domain[0] = 0;
  overrideOn = 0;
  logf_("reset credentials");
  return OK;
}

F(nCancelWlanConnectionPersistance)(JNIEnv *env, jclass c, jintArray h) {
  CHECK(h);
  logf_("cancel connection persistence");
  return OK;
}

/* What is around: the access points and peers of standin.wlan.aps. */
struct station {
  char bssid[24], ssid[34];
  int channel, quality, strength, adhoc;
};

static int stations(JNIEnv *env, struct station *st, int max) {
  char *v = standin_prop(env, "wlan.aps");
  int n = 0;
  for (char *s = v, *e; s != NULL && (e = strsep(&s, ";")) != NULL && n < max;) {
    struct station t = {0};
    char adhoc[8] = "";
    if (sscanf(e, " %23[^,],%33[^,],%d,%d,%d,%7s", t.bssid, t.ssid, &t.channel, &t.quality, &t.strength,
               adhoc) >= 5) {
      t.adhoc = strcmp(adhoc, "adhoc") == 0;
      st[n++] = t;
    }
  }
  free(v);
  return n;
}

static jint survey(JNIEnv *env, jintArray h, jint a, jobject list, jstring filter, int kind) {
  ADAPTER_CHECK(h, a);
  if (!options[POWER])
    return RADIO_DISABLED;
  char f[40];
  cstr(env, filter, f, sizeof f);
  struct station st[32];
  int n = stations(env, st, 32);
  jclass sc = (*env)->FindClass(env, "com/symbol/fusion/wlan/SsidInfo");
  jmethodID init = (*env)->GetMethodID(env, sc, "<init>", "()V");
  for (int i = 0; i < n; i++) {
    if ((kind == 1 && st[i].adhoc) || (kind == 2 && !st[i].adhoc))
      continue;
    if (f[0] && strcasecmp(f, st[i].bssid) != 0 && strcmp(f, st[i].ssid) != 0)
      continue;
    jobject o = (*env)->NewObject(env, sc, init);
    standin_set_str(env, o, "ssid", st[i].ssid);
    standin_set_str(env, o, "macAddress", st[i].bssid);
    jbyte mac[6] = {0};
    unsigned int b[6];
    if (sscanf(st[i].bssid, "%x:%x:%x:%x:%x:%x", &b[0], &b[1], &b[2], &b[3], &b[4], &b[5]) == 6)
      for (int k = 0; k < 6; k++)
        mac[k] = b[k];
    (*env)->SetByteArrayRegion(env, standin_get_obj(env, o, "macAddressRaw", "[B"), 0, 6, mac);
    standin_set_int(env, o, "channel", st[i].channel);
    standin_set_int(env, o, "frequency", st[i].channel <= 14 ? 2407 + 5 * st[i].channel : 5000 + 5 * st[i].channel);
    standin_set_int(env, o, "signalQuality", st[i].quality);
    standin_set_int(env, o, "signalStrength", st[i].strength);
    standin_set_int(env, o, "operatingMode", st[i].adhoc ? 0 : 1);
    list_add(env, list, o);
    (*env)->DeleteLocalRef(env, o);
  }
  return OK;
}

F(nGetSsids)(JNIEnv *env, jclass c, jintArray h, jint a, jobject list) {
  return survey(env, h, a, list, NULL, 0);
}
F(nGetAccessPoints)(JNIEnv *env, jclass c, jintArray h, jint a, jobject list, jstring filter) {
  return survey(env, h, a, list, filter, 1);
}
F(nGetPeers)(JNIEnv *env, jclass c, jintArray h, jint a, jobject list, jstring filter) {
  return survey(env, h, a, list, filter, 2);
}

/* NDIS queries: the OID's part of the adapter's NdisInfo is filled. */
static jobject child(JNIEnv *env, jobject ndis, const char *name, const char *cls) {
  char sig[96];
  snprintf(sig, sizeof sig, "Lcom/symbol/fusion/wlan/%s;", cls);
  return standin_get_obj(env, ndis, name, sig);
}

static void configuration(JNIEnv *env, jobject conf, int channel) {
  standin_set_int(env, conf, "atimWindow", 0);
  standin_set_int(env, conf, "beaconPeriod", 100);
  standin_set_int(env, conf, "dsConfig", (2407 + 5 * channel) * 1000);
}

/* What the last BSSID list scan found. */
static struct station scanned[32];
static int nscanned;

F(nGetNdisData)(JNIEnv *env, jclass c, jintArray h, jint a, jint oid, jobject ndis) {
  ADAPTER_CHECK(h, a);
  if (ndis == NULL)
    return NULL_ARGUMENT;
  struct profile *p = connected();
  char *bssid = standin_prop(env, "wlan.bssid");
  int rc = OK;
  switch (oid) {
  case 0x0D010101:
    standin_set_str(env, child(env, ndis, "bssid", "NdisInfoBssid"), "bssid",
                    options[POWER] && bssid != NULL ? bssid : "");
    break;
  case 0x0D010102:
    standin_set_str(env, child(env, ndis, "ssid", "NdisInfoSsid"), "ssid", p == NULL ? "" : p->essid);
    break;
  case 0x0D010204:
    standin_set_int(env, child(env, ndis, "networkTypeInUse", "NdisInfoNetworkTypeInUse"), "networkTypeInUse",
                    options[RFBAND] == 2 ? 2 : 3);
    break;
  case 0x0D010205:
    /* Level 1 (low) to 5 (high) from the profile's transmission power: auto, plus and full are 5,
     * then 30, 15, 5 and 1 mW. */
    standin_set_int(env, child(env, ndis, "txPowerlevel", "NdisInfoTxPowerlevel"), "txPowerlevel",
                    p == NULL ? 0 : p->txPower <= 2 ? 5 : 7 - p->txPower);
    break;
  case 0x0D010206:
    standin_set_int(env, child(env, ndis, "rssi", "NdisInfoRssi"), "rssi", standin_prop_int(env, "wlan.strength", -100));
    break;
  case 0x0D010209:
    standin_set_int(env, child(env, ndis, "fragmentationThreshold", "NdisInfoFragmentationThreshold"),
                    "fragmentationThreshold", 2346);
    break;
  case 0x0D01020A:
    standin_set_int(env, child(env, ndis, "rtsThreshold", "NdisInfoRtsThreshold"), "rtsThreshold", 2347);
    break;
  case 0x0D01020B:
    standin_set_int(env, child(env, ndis, "numberOfAntennas", "NdisInfoNumberOfAntennas"), "numberOfAntennas", 2);
    break;
  case 0x0D010108:
    standin_set_int(env, child(env, ndis, "infrastructureMode", "NdisInfoInfrastructureMode"), "infrastructureMode",
                    p == NULL ? 3 : p->type == 1 ? 1 : 2);
    break;
  case 0x0D010216:
    standin_set_int(env, child(env, ndis, "powerMode", "NdisInfoPowerMode"), "powerMode",
                    p == NULL ? 0 : p->powerMode == 2 ? 1 : p->powerMode == 1 ? 2 : 0);
    break;
  case 0x0D010211:
    configuration(env, child(env, ndis, "configuartion", "Ndis80211Configuration"), p != NULL && p->channel ? p->channel : 6);
    break;
  case 0x0D020212: {
    jobject s = child(env, ndis, "statistics", "Ndis80211Statistics");
    standin_set_long(env, s, "transmittedFragmentCount", nlog * 10);
    standin_set_long(env, s, "receivedFragmentCount", nlog * 12);
    standin_set_long(env, s, "decryptSuccessCount", nlog * 12);
    break;
  }
  case 0x0D010217: {
    jobject list = standin_get_obj(env, child(env, ndis, "bssidList", "NdisInfoBssidList"), "bssidList",
                                   "Ljava/util/ArrayList;");
    (*env)->CallVoidMethod(env, list, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, list), "clear", "()V"));
    struct station *st = scanned;
    for (int i = 0; i < nscanned; i++) {
      jobject b = standin_new(env, "com/symbol/fusion/wlan/NdisWlanBssid", "()V");
      standin_set_str(env, b, "macAddress", st[i].bssid);
      standin_set_str(env, b, "ssid", st[i].ssid);
      standin_set_int(env, b, "rssi", st[i].strength);
      standin_set_int(env, b, "networkTypeInUse", 3);
      standin_set_int(env, b, "networkInfrastructure", st[i].adhoc ? 0 : 1);
      configuration(env, standin_get_obj(env, b, "configuration", "Lcom/symbol/fusion/wlan/Ndis80211Configuration;"),
                    st[i].channel);
      list_add(env, list, b);
    }
    break;
  }
  default:
    rc = INVALID_DATA;
  }
  free(bssid);
  return rc;
}

F(nSetNdisData)(JNIEnv *env, jclass c, jintArray h, jint a, jint oid, jobject ndis) {
  ADAPTER_CHECK(h, a);
  if (oid != 0x0D01011A)
    return INVALID_DATA;
  nscanned = stations(env, scanned, 32);
  logf_("scan");
  return OK;
}
