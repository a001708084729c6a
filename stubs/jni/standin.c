/*
 * Stand-in for the device's native library SymbolJavaAPI: shared JNI helpers (see standin.h).
 */
#include "standin.h"
#include <stdarg.h>
#include <sys/time.h>

JavaVM *standin_vm;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
  standin_vm = vm;
  return JNI_VERSION_1_8;
}

char *standin_cstr(JNIEnv *env, jstring s) {
  if (s == NULL)
    return NULL;
  const char *c = (*env)->GetStringUTFChars(env, s, NULL);
  char *r = strdup(c);
  (*env)->ReleaseStringUTFChars(env, s, c);
  return r;
}

char *standin_prop(JNIEnv *env, const char *name) {
  char key[128];
  snprintf(key, sizeof key, "standin.%s", name);
  jclass sys = (*env)->FindClass(env, "java/lang/System");
  jmethodID m = (*env)->GetStaticMethodID(env, sys, "getProperty",
                                          "(Ljava/lang/String;)Ljava/lang/String;");
  jstring k = (*env)->NewStringUTF(env, key);
  jstring v = (jstring)(*env)->CallStaticObjectMethod(env, sys, m, k);
  char *r = standin_cstr(env, v);
  (*env)->DeleteLocalRef(env, k);
  (*env)->DeleteLocalRef(env, v);
  (*env)->DeleteLocalRef(env, sys);
  return r;
}

int standin_prop_int(JNIEnv *env, const char *name, int dflt) {
  char *v = standin_prop(env, name);
  if (v == NULL)
    return dflt;
  int r = atoi(v);
  free(v);
  return r;
}

void standin_throw(JNIEnv *env, const char *cls, const char *msg) {
  jclass c = (*env)->FindClass(env, cls);
  if (c != NULL)
    (*env)->ThrowNew(env, c, msg);
}

jobject standin_new(JNIEnv *env, const char *cls, const char *sig, ...) {
  jclass c = (*env)->FindClass(env, cls);
  jmethodID m = (*env)->GetMethodID(env, c, "<init>", sig);
  va_list ap;
  va_start(ap, sig);
  jobject o = (*env)->NewObjectV(env, c, m, ap);
  va_end(ap);
  (*env)->DeleteLocalRef(env, c);
  return o;
}

static jfieldID field(JNIEnv *env, jobject o, const char *name, const char *sig) {
  jclass c = (*env)->GetObjectClass(env, o);
  jfieldID f = (*env)->GetFieldID(env, c, name, sig);
  (*env)->DeleteLocalRef(env, c);
  return f;
}

void standin_set_int(JNIEnv *env, jobject o, const char *n, int v) {
  (*env)->SetIntField(env, o, field(env, o, n, "I"), v);
}
int standin_get_int(JNIEnv *env, jobject o, const char *n) {
  return (*env)->GetIntField(env, o, field(env, o, n, "I"));
}
void standin_set_long(JNIEnv *env, jobject o, const char *n, jlong v) {
  (*env)->SetLongField(env, o, field(env, o, n, "J"), v);
}
jlong standin_get_long(JNIEnv *env, jobject o, const char *n) {
  return (*env)->GetLongField(env, o, field(env, o, n, "J"));
}
void standin_set_bool(JNIEnv *env, jobject o, const char *n, int v) {
  (*env)->SetBooleanField(env, o, field(env, o, n, "Z"), v ? JNI_TRUE : JNI_FALSE);
}
int standin_get_bool(JNIEnv *env, jobject o, const char *n) {
  return (*env)->GetBooleanField(env, o, field(env, o, n, "Z"));
}
void standin_set_byte(JNIEnv *env, jobject o, const char *n, int v) {
  (*env)->SetByteField(env, o, field(env, o, n, "B"), (jbyte)v);
}
int standin_get_byte(JNIEnv *env, jobject o, const char *n) {
  return (*env)->GetByteField(env, o, field(env, o, n, "B"));
}
void standin_set_double(JNIEnv *env, jobject o, const char *n, double v) {
  (*env)->SetDoubleField(env, o, field(env, o, n, "D"), v);
}
double standin_get_double(JNIEnv *env, jobject o, const char *n) {
  return (*env)->GetDoubleField(env, o, field(env, o, n, "D"));
}
void standin_set_str(JNIEnv *env, jobject o, const char *n, const char *v) {
  jstring s = v == NULL ? NULL : (*env)->NewStringUTF(env, v);
  (*env)->SetObjectField(env, o, field(env, o, n, "Ljava/lang/String;"), s);
  if (s != NULL)
    (*env)->DeleteLocalRef(env, s);
}
char *standin_get_str(JNIEnv *env, jobject o, const char *n) {
  jstring s = (jstring)(*env)->GetObjectField(env, o, field(env, o, n, "Ljava/lang/String;"));
  char *r = standin_cstr(env, s);
  if (s != NULL)
    (*env)->DeleteLocalRef(env, s);
  return r;
}
void standin_set_obj(JNIEnv *env, jobject o, const char *n, const char *sig, jobject v) {
  (*env)->SetObjectField(env, o, field(env, o, n, sig), v);
}
jobject standin_get_obj(JNIEnv *env, jobject o, const char *n, const char *sig) {
  return (*env)->GetObjectField(env, o, field(env, o, n, sig));
}
void standin_set_static_obj(JNIEnv *env, jclass c, const char *n, const char *sig, jobject v) {
  (*env)->SetStaticObjectField(env, c, (*env)->GetStaticFieldID(env, c, n, sig), v);
}

void standin_keep(JNIEnv *env, jobject *slot, jobject o) {
  if (*slot != NULL)
    (*env)->DeleteGlobalRef(env, *slot);
  *slot = o == NULL ? NULL : (*env)->NewGlobalRef(env, o);
}

struct later {
  void (*fn)(JNIEnv *env, void *arg);
  void *arg;
};

static void *later_main(void *p) {
  struct later *l = p;
  JNIEnv *env;
  (*standin_vm)->AttachCurrentThreadAsDaemon(standin_vm, (void **)&env, NULL);
  l->fn(env, l->arg);
  if ((*env)->ExceptionCheck(env))
    (*env)->ExceptionClear(env);
  (*standin_vm)->DetachCurrentThread(standin_vm);
  free(l);
  return NULL;
}

void standin_later(void (*fn)(JNIEnv *env, void *arg), void *arg) {
  struct later *l = malloc(sizeof *l);
  l->fn = fn;
  l->arg = arg;
  pthread_t t;
  pthread_create(&t, NULL, later_main, l);
  pthread_detach(t);
}

void standin_sleep(int ms) {
  usleep(ms * 1000);
}

long long standin_now_ms(void) {
  struct timeval tv;
  gettimeofday(&tv, NULL);
  return (long long)tv.tv_sec * 1000 + tv.tv_usec / 1000;
}
