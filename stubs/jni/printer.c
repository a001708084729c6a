/*
 * Stand-in for the device's native library SymbolJavaAPI: the printer (symbol.PrinterJob).
 * Its paper is a text file: each finished page is appended to the file named by
 * standin.printer.out, one line per drawing operation with its values.
 */
#include "standin.h"
#include <stdarg.h>
#include "symbol_PrinterJob.h"

#define MAX_JOBS 8

static struct job {
  int used, pageOpen, density;
  char name[128];
  char *page; /* the page's lines */
  size_t len;
} jobs[MAX_JOBS];

static struct job *job(JNIEnv *env, jobject self) {
  int dc = standin_get_int(env, self, "DC");
  if (dc < 1 || dc > MAX_JOBS || !jobs[dc - 1].used) {
    standin_throw(env, "symbol/PrinterException", "Printer job is disposed");
    return NULL;
  }
  return &jobs[dc - 1];
}

/* The job of a drawing call: one with a page started. */
static struct job *drawing(JNIEnv *env, jobject self) {
  struct job *j = job(env, self);
  if (j != NULL && !j->pageOpen) {
    standin_throw(env, "symbol/PrinterException", "No page started");
    return NULL;
  }
  return j;
}

static void out(struct job *j, const char *fmt, ...) {
  char buf[1024];
  va_list ap;
  va_start(ap, fmt);
  int n = vsnprintf(buf, sizeof buf, fmt, ap);
  va_end(ap);
  if (n >= (int)sizeof buf)
    n = sizeof buf - 1;
  j->page = realloc(j->page, j->len + n + 1);
  memcpy(j->page + j->len, buf, n + 1);
  j->len += n;
}

static void rect(JNIEnv *env, struct job *j, const char *label, jobject r) {
  if (r == NULL)
    out(j, " %s=-", label);
  else
    out(j, " %s=%d,%d,%d,%d", label, standin_get_int(env, r, "x"), standin_get_int(env, r, "y"),
        standin_get_int(env, r, "width"), standin_get_int(env, r, "height"));
}

static void str(JNIEnv *env, struct job *j, const char *label, jstring s) {
  char *c = standin_cstr(env, s);
  out(j, c == NULL ? " %s=-" : " %s=\"%s\"", label, c);
  free(c);
}

JNIEXPORT jint JNICALL Java_symbol_PrinterJob_nInit(JNIEnv *env, jobject self, jstring name,
                                                    jint density, jint flag) {
  for (int i = 0; i < MAX_JOBS; i++)
    if (!jobs[i].used) {
      char *n = standin_cstr(env, name);
      memset(&jobs[i], 0, sizeof jobs[i]);
      jobs[i].used = 1;
      jobs[i].density = density;
      snprintf(jobs[i].name, sizeof jobs[i].name, "%s", n);
      free(n);
      return i + 1;
    }
  return 0;
}

JNIEXPORT void JNICALL Java_symbol_PrinterJob_startPage(JNIEnv *env, jobject self) {
  struct job *j = job(env, self);
  if (j == NULL)
    return;
  char *file = standin_prop(env, "printer.out");
  free(file);
  if (file == NULL) {
    standin_throw(env, "symbol/PrinterException", "Printer not found");
    return;
  }
  standin_set_int(env, self, "docOpen", 1);
  j->pageOpen = 1;
  j->len = 0;
  out(j, "page %s density=%d\n", j->name, j->density);
}

JNIEXPORT void JNICALL Java_symbol_PrinterJob_endPage(JNIEnv *env, jobject self) {
  struct job *j = drawing(env, self);
  if (j == NULL)
    return;
  char *file = standin_prop(env, "printer.out");
  FILE *f = file == NULL ? NULL : fopen(file, "a");
  free(file);
  if (f == NULL) {
    standin_throw(env, "symbol/PrinterException", "Printer not found");
    return;
  }
  out(j, "end page\n");
  fputs(j->page, f);
  fclose(f);
  j->pageOpen = 0;
}

JNIEXPORT void JNICALL Java_symbol_PrinterJob_drawString(JNIEnv *env, jobject self, jstring text,
    jobject r, jint hAlign, jint vAlign, jint hTab) {
  struct job *j = drawing(env, self);
  if (j == NULL)
    return;
  out(j, "text");
  str(env, j, "text", text);
  rect(env, j, "rect", r);
  out(j, " align=%d,%d tab=%d\n", hAlign, vAlign, hTab);
}

JNIEXPORT void JNICALL Java_symbol_PrinterJob_drawLine(JNIEnv *env, jobject self, jint sx, jint sy,
    jint ex, jint ey, jint style, jint pen) {
  struct job *j = drawing(env, self);
  if (j != NULL)
    out(j, "line %d,%d %d,%d style=%d pen=%d\n", sx, sy, ex, ey, style, pen);
}

JNIEXPORT void JNICALL Java_symbol_PrinterJob_drawPolyLine(JNIEnv *env, jobject self, jintArray xs,
    jintArray ys, jint style, jint pen) {
  struct job *j = drawing(env, self);
  if (j == NULL)
    return;
  int n = xs == NULL ? -1 : (*env)->GetArrayLength(env, xs);
  if (ys == NULL || n != (*env)->GetArrayLength(env, ys)) {
    standin_throw(env, "symbol/PrinterException", "Point arrays differ in length");
    return;
  }
  jint *x = (*env)->GetIntArrayElements(env, xs, NULL), *y = (*env)->GetIntArrayElements(env, ys, NULL);
  out(j, "polyline");
  for (int i = 0; i < n; i++)
    out(j, " %d,%d", x[i], y[i]);
  out(j, " style=%d pen=%d\n", style, pen);
  (*env)->ReleaseIntArrayElements(env, xs, x, JNI_ABORT);
  (*env)->ReleaseIntArrayElements(env, ys, y, JNI_ABORT);
}

JNIEXPORT void JNICALL Java_symbol_PrinterJob_nDrawBarcode(JNIEnv *env, jobject self, jstring name,
    jint filter, jobject decoder, jint density, jintArray params, jobject r, jint xFactor,
    jstring userChar, jobject charRect) {
  struct job *j = drawing(env, self);
  if (j == NULL)
    return;
  out(j, "barcode");
  str(env, j, "name", name);
  out(j, " filter=%d decoder=0x%02X density=%d", filter,
      decoder == NULL ? 0 : standin_get_byte(env, decoder, "id") & 0xFF, density);
  str(env, j, "data", userChar);
  rect(env, j, "rect", r);
  rect(env, j, "charrect", charRect);
  out(j, " xfactor=%d flags=", xFactor);
  if (params == NULL || (*env)->GetArrayLength(env, params) == 0) {
    out(j, "-\n");
  } else {
    jint f;
    (*env)->GetIntArrayRegion(env, params, 0, 1, &f);
    out(j, "%d\n", f);
  }
}

JNIEXPORT void JNICALL Java_symbol_PrinterJob_nDrawImage(JNIEnv *env, jobject self, jintArray pixels,
    jint width, jint height, jobject r) {
  struct job *j = drawing(env, self);
  if (j == NULL)
    return;
  if (pixels == NULL || (*env)->GetArrayLength(env, pixels) < width * height) {
    standin_throw(env, "symbol/PrinterException", "Image data is incomplete");
    return;
  }
  jint first;
  (*env)->GetIntArrayRegion(env, pixels, 0, 1, &first);
  out(j, "image %dx%d first=%08X", width, height, (unsigned)first);
  rect(env, j, "rect", r);
  out(j, "\n");
}

JNIEXPORT void JNICALL Java_symbol_PrinterJob_dispose(JNIEnv *env, jobject self) {
  int dc = standin_get_int(env, self, "DC");
  if (dc >= 1 && dc <= MAX_JOBS && jobs[dc - 1].used) {
    free(jobs[dc - 1].page);
    memset(&jobs[dc - 1], 0, sizeof jobs[dc - 1]);
  }
  standin_set_int(env, self, "DC", 0);
}
