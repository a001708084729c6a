/*
 * Stand-in for the device's native library SymbolJavaAPI: shared JNI helpers.
 * The device itself can't be had here; these files play it so that the Java code runs unchanged.
 * What the hardware senses comes from Java system properties named standin.<area>.<name>.
 */
#ifndef STANDIN_H
#define STANDIN_H

#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <stdio.h>
#include <pthread.h>
#include <unistd.h>

extern JavaVM *standin_vm;

/* The value of the system property standin.<name> (malloc'd), or NULL when unset. */
char *standin_prop(JNIEnv *env, const char *name);
/* The property as an int, or dflt when unset. */
int standin_prop_int(JNIEnv *env, const char *name, int dflt);
/* Throws a new exception of class cls (which has a (String) constructor). */
void standin_throw(JNIEnv *env, const char *cls, const char *msg);
/* Creates an object through the constructor with signature sig. */
jobject standin_new(JNIEnv *env, const char *cls, const char *sig, ...);
/* Java string to a malloc'd C string (NULL for null). */
char *standin_cstr(JNIEnv *env, jstring s);

void standin_set_int(JNIEnv *env, jobject o, const char *name, int v);
int standin_get_int(JNIEnv *env, jobject o, const char *name);
void standin_set_long(JNIEnv *env, jobject o, const char *name, jlong v);
jlong standin_get_long(JNIEnv *env, jobject o, const char *name);
void standin_set_bool(JNIEnv *env, jobject o, const char *name, int v);
int standin_get_bool(JNIEnv *env, jobject o, const char *name);
void standin_set_byte(JNIEnv *env, jobject o, const char *name, int v);
int standin_get_byte(JNIEnv *env, jobject o, const char *name);
void standin_set_double(JNIEnv *env, jobject o, const char *name, double v);
double standin_get_double(JNIEnv *env, jobject o, const char *name);
void standin_set_str(JNIEnv *env, jobject o, const char *name, const char *v);
/* The String field as a malloc'd C string (NULL for null). */
char *standin_get_str(JNIEnv *env, jobject o, const char *name);
void standin_set_obj(JNIEnv *env, jobject o, const char *name, const char *sig, jobject v);
jobject standin_get_obj(JNIEnv *env, jobject o, const char *name, const char *sig);
void standin_set_static_obj(JNIEnv *env, jclass c, const char *name, const char *sig, jobject v);

/* Replaces the global reference in *slot with one to o (NULL: none). */
void standin_keep(JNIEnv *env, jobject *slot, jobject o);
/* Runs fn(env, arg) on a new thread attached to the JVM (the device's asynchronous completions). */
void standin_later(void (*fn)(JNIEnv *env, void *arg), void *arg);
/* Sleeps ms milliseconds. */
void standin_sleep(int ms);
/* Milliseconds since the epoch. */
long long standin_now_ms(void);

#endif
