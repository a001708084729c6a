/*
 * Stand-in for the device's native library SymbolJavaAPI: the imager and its viewfinders
 * (symbol.Imager, ImagerCapabilities, ImagerViewfinder, ImagerViewfinderSWT). One imager, IMG1:.
 * It sees the image file named by standin.imager.image, read when a frame is taken; the JDK's
 * ImageIO reads and encodes the frames. The AWT viewfinder is drawn through the canvas's own
 * Graphics, the SWT one through an SWT GC on the display's thread (standin.SwtLiveView).
 */
#include "standin.h"
#include "symbol_Imager.h"
#include "symbol_ImagerCapabilities.h"
#include "symbol_ImagerViewfinder.h"
#include "symbol_ImagerViewfinderSWT.h"
#include "standin_SwtLiveView.h"

#define MAX_HANDLES 8
#define MAX_VIEWS 8

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int handles[MAX_HANDLES], lockedBy;

static struct cap {
  int id;
  const char *name;
  int dflt, min, max, readOnly, value;
} caps[] = {
  {10001, "IMG_DEVCAP_POWERMODE", 1, 0, 2}, {10002, "IMG_DEVCAP_XNATIVERESOLUTION", 640, 640, 640, 1},
  {10003, "IMG_DEVCAP_YNATIVERESOLUTION", 480, 480, 480, 1}, {10004, "IMG_DEVCAP_COLORFORMAT", 1, 0, 2},
  {10005, "IMG_DEVCAP_BITORDER", 0, 0, 1}, {10006, "IMG_DEVCAP_PLANEORCHUNKY", 0, 0, 1},
  {10007, "IMG_DEVCAP_LIGHTSOURCE", 0, 0, 2}, {10008, "IMG_DEVCAP_GETIMAGETIMEOUT", 5000, 0, 60000},
  {10011, "IMG_DEVCAP_RESOLUTION", 1, 1, 4},
  {30000, "IMG_ACQCAP_FOCUSLENGTH", 0, 0, 100}, {30001, "IMG_ACQCAP_AUTOEXPOSURE", 1, 0, 1},
  {30002, "IMG_ACQCAP_BRIGHTNESS", 50, 0, 100}, {30003, "IMG_ACQCAP_EXPOSURETIME", 100, 1, 10000},
  {30004, "IMG_ACQCAP_GAINANALOG", 0, 0, 100}, {30005, "IMG_ACQCAP_GAINDIGITAL", 0, 0, 100},
  {30006, "IMG_ACQCAP_LAMPSTATE", 0, 0, 1}, {30007, "IMG_ACQCAP_AIMING", 0, 0, 1},
  {30008, "IMG_ACQCAP_AESETTLE", 0, 0, 100}, {30009, "IMG_ACQCAP_AEFRAMESKIP", 0, 0, 10},
  {40000, "IMG_IMGCAP_FILEFORMAT", 4, 0, 99}, {40001, "IMG_IMGCAP_JPEGQUALITY", 80, 0, 100},
  {40002, "IMG_IMGCAP_JPEGSIZE", 0, 0, 1 << 20}, {40003, "IMG_IMGCAP_CROPX", 0, 0, 640},
  {40004, "IMG_IMGCAP_CROPY", 0, 0, 480}, {40005, "IMG_IMGCAP_CROPWIDTH", 0, 0, 640},
  {40006, "IMG_IMGCAP_CROPHEIGHT", 0, 0, 480}, {40007, "IMG_IMGCAP_MATCHVFCAPCROP", 0, 0, 1},
  {40008, "IMG_IMGCAP_FLIPHORIZONTAL", 0, 0, 1}, {40009, "IMG_IMGCAP_FLIPVERTICAL", 0, 0, 1},
  {40010, "IMG_IMGCAP_ROTATE", 0, 0, 270}, {40011, "IMG_IMGCAP_NEGATIVE", 0, 0, 1},
  {50000, "IMG_VFCAP_CROPX", 0, 0, 640}, {50001, "IMG_VFCAP_CROPY", 0, 0, 480},
  {50002, "IMG_VFCAP_CROPWIDTH", 0, 0, 640}, {50003, "IMG_VFCAP_CROPHEIGHT", 0, 0, 480},
  {50004, "IMG_VFCAP_CROPSTYLE", 0, 0, 3}, {50005, "IMG_VFCAP_FIXASPECTRATIO", 1, 0, 1},
  {50006, "IMG_VFCAP_FRAMERATE", 15, 15, 15, 1},
};
#define NCAPS (int)(sizeof caps / sizeof caps[0])

static struct cap *cap(int id) {
  for (int i = 0; i < NCAPS; i++)
    if (caps[i].id == id)
      return &caps[i];
  return NULL;
}

static int value(int id) {
  struct cap *c = cap(id);
  return c == NULL ? 0 : c->value;
}

static int valid(int handle) {
  return handle >= 1 && handle <= MAX_HANDLES && handles[handle - 1];
}

/* The frame the imager sees now (a BufferedImage of type RGB), or NULL. */
static jobject frame(JNIEnv *env) {
  char *path = standin_prop(env, "imager.image");
  if (path == NULL)
    return NULL;
  jobject file = standin_new(env, "java/io/File", "(Ljava/lang/String;)V", (*env)->NewStringUTF(env, path));
  free(path);
  jclass io = (*env)->FindClass(env, "javax/imageio/ImageIO");
  jobject img = (*env)->CallStaticObjectMethod(env, io, (*env)->GetStaticMethodID(env, io, "read",
      "(Ljava/io/File;)Ljava/awt/image/BufferedImage;"), file);
  if ((*env)->ExceptionCheck(env) || img == NULL) {
    (*env)->ExceptionClear(env);
    return NULL;
  }
  jclass bi = (*env)->FindClass(env, "java/awt/image/BufferedImage");
  int w = (*env)->CallIntMethod(env, img, (*env)->GetMethodID(env, bi, "getWidth", "()I"));
  int h = (*env)->CallIntMethod(env, img, (*env)->GetMethodID(env, bi, "getHeight", "()I"));
  jobject rgb = standin_new(env, "java/awt/image/BufferedImage", "(III)V", w, h, 1 /* TYPE_INT_RGB */);
  jobject g = (*env)->CallObjectMethod(env, rgb, (*env)->GetMethodID(env, bi, "getGraphics", "()Ljava/awt/Graphics;"));
  jclass gc = (*env)->FindClass(env, "java/awt/Graphics");
  (*env)->CallBooleanMethod(env, g, (*env)->GetMethodID(env, gc, "drawImage",
      "(Ljava/awt/Image;IILjava/awt/image/ImageObserver;)Z"), img, 0, 0, NULL);
  (*env)->CallVoidMethod(env, g, (*env)->GetMethodID(env, gc, "dispose", "()V"));
  return rgb;
}

/* The image encoded as IMG_FORMAT_* (TIFF 0, BMP 2, JPEG 4, PNG 7, DIB 99). */
static jbyteArray encode(JNIEnv *env, jobject img, int format) {
  if (img == NULL)
    return NULL;
  const char *name = format == 0 ? "tiff" : format == 2 || format == 99 ? "bmp" : format == 7 ? "png" : "jpeg";
  jobject out = standin_new(env, "java/io/ByteArrayOutputStream", "()V");
  jclass io = (*env)->FindClass(env, "javax/imageio/ImageIO");
  (*env)->CallStaticBooleanMethod(env, io, (*env)->GetStaticMethodID(env, io, "write",
      "(Ljava/awt/image/RenderedImage;Ljava/lang/String;Ljava/io/OutputStream;)Z"), img,
      (*env)->NewStringUTF(env, name), out);
  if ((*env)->ExceptionCheck(env)) {
    (*env)->ExceptionClear(env);
    return NULL;
  }
  jclass bc = (*env)->GetObjectClass(env, out);
  jbyteArray bytes = (*env)->CallObjectMethod(env, out, (*env)->GetMethodID(env, bc, "toByteArray", "()[B"));
  if (format == 99) { /* a DIB is the bitmap without its 14-byte file header */
    int n = (*env)->GetArrayLength(env, bytes) - 14;
    jbyteArray dib = (*env)->NewByteArray(env, n);
    jbyte *b = (*env)->GetByteArrayElements(env, bytes, NULL);
    (*env)->SetByteArrayRegion(env, dib, 0, n, b + 14);
    (*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
    return dib;
  }
  return bytes;
}

JNIEXPORT void JNICALL Java_symbol_Imager_nInit(JNIEnv *env, jclass c) {
  for (int i = 0; i < NCAPS; i++)
    caps[i].value = caps[i].dflt;
  jobjectArray list = (*env)->NewObjectArray(env, 1, (*env)->FindClass(env, "java/lang/String"),
                                             (*env)->NewStringUTF(env, "IMG1:"));
  standin_set_static_obj(env, c, "deviceList", "[Ljava/lang/String;", list);
}

JNIEXPORT jint JNICALL Java_symbol_Imager_nImager(JNIEnv *env, jobject self, jstring name) {
  char *n = standin_cstr(env, name);
  int ok = n != NULL && strcmp(n, "IMG1:") == 0;
  free(n);
  if (!ok)
    return 0;
  pthread_mutex_lock(&lock);
  int h = 0;
  for (int i = 0; i < MAX_HANDLES && h == 0; i++)
    if (!handles[i]) {
      handles[i] = 1;
      h = i + 1;
    }
  pthread_mutex_unlock(&lock);
  return h;
}

JNIEXPORT void JNICALL Java_symbol_Imager_nClose(JNIEnv *env, jobject self, jint h) {
  pthread_mutex_lock(&lock);
  if (valid(h))
    handles[h - 1] = 0;
  if (lockedBy == h)
    lockedBy = 0;
  pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_symbol_Imager_nStartAcquisition(JNIEnv *env, jobject self, jint h) {
}

JNIEXPORT void JNICALL Java_symbol_Imager_nStopAcquisition(JNIEnv *env, jobject self, jint h) {
}

JNIEXPORT jbyteArray JNICALL Java_symbol_Imager_nGetImage(JNIEnv *env, jobject self, jint h) {
  return valid(h) ? encode(env, frame(env), value(40000)) : NULL;
}

JNIEXPORT void JNICALL Java_symbol_Imager_nLock(JNIEnv *env, jobject self, jint h) {
  pthread_mutex_lock(&lock);
  int ok = valid(h) && (lockedBy == 0 || lockedBy == h);
  if (ok)
    lockedBy = h;
  pthread_mutex_unlock(&lock);
  if (!ok)
    standin_throw(env, "symbol/ImagerException", "Imager is locked by another user");
}

JNIEXPORT void JNICALL Java_symbol_Imager_nUnlock(JNIEnv *env, jobject self, jint h) {
  pthread_mutex_lock(&lock);
  if (lockedBy == h)
    lockedBy = 0;
  pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_symbol_Imager_nGetVersion(JNIEnv *env, jobject self, jint h) {
  standin_set_str(env, self, "CapiVersion", "1.4.0");
  standin_set_str(env, self, "MDDVersion", "2.1.3");
  standin_set_str(env, self, "PDDVersion", "3.0.7");
  standin_set_str(env, self, "HWVersion", "IMG-HW-5");
}

JNIEXPORT jint JNICALL Java_symbol_Imager_nGetCapCurrValue(JNIEnv *env, jobject self, jint h, jint id) {
  struct cap *c = cap(id);
  if (c == NULL)
    standin_throw(env, "symbol/ImagerException", "Unknown capability");
  return c == NULL ? 0 : c->value;
}

JNIEXPORT void JNICALL Java_symbol_Imager_nSetCapCurrValue(JNIEnv *env, jobject self, jint h, jint id, jint v) {
  struct cap *c = cap(id);
  if (c == NULL)
    standin_throw(env, "symbol/ImagerException", "Unknown capability");
  else if (c->readOnly)
    standin_throw(env, "symbol/ImagerException", "Capability is read-only");
  else if (v < c->min || v > c->max)
    standin_throw(env, "symbol/ImagerException", "Value out of range");
  else
    c->value = v;
}

JNIEXPORT jintArray JNICALL Java_symbol_ImagerCapabilities_nGetSupportedCaps(JNIEnv *env, jobject self, jint h) {
  jintArray a = (*env)->NewIntArray(env, NCAPS);
  for (int i = 0; i < NCAPS; i++)
    (*env)->SetIntArrayRegion(env, a, i, 1, &caps[i].id);
  return a;
}

JNIEXPORT jobject JNICALL Java_symbol_ImagerCapabilities_nGetCapInfo(JNIEnv *env, jobject self, jint h, jint id) {
  struct cap *c = cap(id);
  jobject info = standin_new(env, "symbol/ImagerCapInfo", "(ILjava/lang/String;ZI)V", id,
                             (*env)->NewStringUTF(env, c == NULL ? "" : c->name), c != NULL,
                             c == NULL ? 0 : c->dflt);
  if (c != NULL) {
    jclass ic = (*env)->GetObjectClass(env, info);
    (*env)->CallVoidMethod(env, info, (*env)->GetMethodID(env, ic, "setRange", "(III)V"), c->min, c->max, 1);
  }
  return info;
}

JNIEXPORT void JNICALL Java_symbol_ImagerCapabilities_nSetCapDefault(JNIEnv *env, jobject self, jint h, jint id) {
  struct cap *c = cap(id);
  if (c != NULL)
    c->value = c->dflt;
}

/* Viewfinders: per viewfinder (pData) the frame held by a stopping snapshot, the live drawing
 * thread, and for SWT the object that draws on the display's thread. */
static struct view {
  int used, live, gen; /* gen: which live thread may draw */
  jobject held, swt; /* a global and a weak reference */
} views[MAX_VIEWS];

static struct view *view(JNIEnv *env, jobject self) {
  int p = standin_get_int(env, self, "pData");
  if (p < 1 || p > MAX_VIEWS || !views[p - 1].used) {
    pthread_mutex_lock(&lock);
    for (p = 1; p <= MAX_VIEWS && views[p - 1].used; p++)
      ;
    if (p <= MAX_VIEWS)
      views[p - 1].used = 1;
    pthread_mutex_unlock(&lock);
    if (p > MAX_VIEWS)
      return NULL;
    standin_set_int(env, self, "pData", p);
  }
  return &views[p - 1];
}

/* The source part of the frame: the viewfinder's crop rectangle, or all of it. */
static void crop(JNIEnv *env, jobject img, int *r) {
  jclass bi = (*env)->GetObjectClass(env, img);
  int w = (*env)->CallIntMethod(env, img, (*env)->GetMethodID(env, bi, "getWidth", "()I"));
  int h = (*env)->CallIntMethod(env, img, (*env)->GetMethodID(env, bi, "getHeight", "()I"));
  r[0] = 0, r[1] = 0, r[2] = w, r[3] = h;
  if (value(50002) > 0 && value(50003) > 0) {
    r[0] = value(50000) * w / 640;
    r[1] = value(50001) * h / 480;
    r[2] = value(50002) * w / 640;
    r[3] = value(50003) * h / 480;
    r[0] = r[0] < w ? r[0] : w - 1;
    r[1] = r[1] < h ? r[1] : h - 1;
    r[2] = r[0] + r[2] <= w ? r[2] : w - r[0];
    r[3] = r[1] + r[3] <= h ? r[3] : h - r[1];
  }
}

/* Draws img on the AWT canvas, scaled to w x h. */
static void draw_awt(JNIEnv *env, jobject canvas, jobject img, int w, int h) {
  jclass cc = (*env)->FindClass(env, "java/awt/Component");
  jobject g = (*env)->CallObjectMethod(env, canvas, (*env)->GetMethodID(env, cc, "getGraphics", "()Ljava/awt/Graphics;"));
  if (g == NULL || img == NULL)
    return;
  int r[4];
  crop(env, img, r);
  jclass gc = (*env)->FindClass(env, "java/awt/Graphics");
  (*env)->CallBooleanMethod(env, g, (*env)->GetMethodID(env, gc, "drawImage",
      "(Ljava/awt/Image;IIIIIIIILjava/awt/image/ImageObserver;)Z"), img, 0, 0, w, h, r[0], r[1],
      r[0] + r[2], r[1] + r[3], NULL);
  (*env)->CallVoidMethod(env, g, (*env)->GetMethodID(env, gc, "dispose", "()V"));
}

/* Draws img on the SWT control through a GC, scaled to w x h; runs on the display's thread. */
static void draw_swt(JNIEnv *env, jobject control, jobject img, int w, int h) {
  jbyteArray png = encode(env, img, 7);
  if (png == NULL)
    return;
  int r[4];
  crop(env, img, r);
  jobject in = standin_new(env, "java/io/ByteArrayInputStream", "([B)V", png);
  jobject data = standin_new(env, "org/eclipse/swt/graphics/ImageData", "(Ljava/io/InputStream;)V", in);
  jclass wc = (*env)->FindClass(env, "org/eclipse/swt/widgets/Widget");
  jobject display = (*env)->CallObjectMethod(env, control, (*env)->GetMethodID(env, wc, "getDisplay",
                                             "()Lorg/eclipse/swt/widgets/Display;"));
  jobject image = standin_new(env, "org/eclipse/swt/graphics/Image",
      "(Lorg/eclipse/swt/graphics/Device;Lorg/eclipse/swt/graphics/ImageData;)V", display, data);
  jobject gc = standin_new(env, "org/eclipse/swt/graphics/GC", "(Lorg/eclipse/swt/graphics/Drawable;)V", control);
  if ((*env)->ExceptionCheck(env))
    return;
  jclass gcc = (*env)->GetObjectClass(env, gc);
  (*env)->CallVoidMethod(env, gc, (*env)->GetMethodID(env, gcc, "drawImage",
      "(Lorg/eclipse/swt/graphics/Image;IIIIIIII)V"), image, r[0], r[1], r[2], r[3], 0, 0, w, h);
  (*env)->CallVoidMethod(env, gc, (*env)->GetMethodID(env, gcc, "dispose", "()V"));
  jclass icc = (*env)->GetObjectClass(env, image);
  (*env)->CallVoidMethod(env, image, (*env)->GetMethodID(env, icc, "dispose", "()V"));
}

static void size_of(JNIEnv *env, jobject widget, int swt, int *w, int *h) {
  if (swt) {
    jclass cc = (*env)->FindClass(env, "org/eclipse/swt/widgets/Control");
    jobject p = (*env)->CallObjectMethod(env, widget, (*env)->GetMethodID(env, cc, "getSize",
                                         "()Lorg/eclipse/swt/graphics/Point;"));
    *w = standin_get_int(env, p, "x");
    *h = standin_get_int(env, p, "y");
  } else {
    jclass cc = (*env)->FindClass(env, "java/awt/Component");
    *w = (*env)->CallIntMethod(env, widget, (*env)->GetMethodID(env, cc, "getWidth", "()I"));
    *h = (*env)->CallIntMethod(env, widget, (*env)->GetMethodID(env, cc, "getHeight", "()I"));
  }
}

/* The viewfinder's size, kept to the frame's aspect ratio when IMG_VFCAP_FIXASPECTRATIO is on. */
static void target(JNIEnv *env, jobject widget, int swt, int *w, int *h) {
  size_of(env, widget, swt, w, h);
  if (value(50005) && *w * 480 > *h * 640)
    *w = *h * 640 / 480;
  else if (value(50005))
    *h = *w * 480 / 640;
}

/* The live view: at the frame rate, while the viewfinder is live and no later start or dispose
 * has taken over, draws the frame (AWT) or posts the SWT drawing to the display's thread. It holds
 * its own weak references to the canvas and to the SWT drawing object. */
struct live {
  struct view *v;
  int gen;
  jobject canvas, swt;
};

static void live(JNIEnv *env, void *arg) {
  struct live *l = arg;
  while (l->v->live && l->v->gen == l->gen) {
    jobject canvas = (*env)->NewLocalRef(env, l->canvas);
    if (canvas == NULL)
      break;
    jobject post = l->swt == NULL ? NULL : (*env)->NewLocalRef(env, l->swt);
    if (l->swt != NULL && post == NULL)
      break;
    if (post != NULL) {
      jclass wc = (*env)->FindClass(env, "org/eclipse/swt/widgets/Widget");
      jobject display = (*env)->CallObjectMethod(env, canvas, (*env)->GetMethodID(env, wc,
          "getDisplay", "()Lorg/eclipse/swt/widgets/Display;"));
      if (display != NULL)
        (*env)->CallVoidMethod(env, display, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, display),
            "asyncExec", "(Ljava/lang/Runnable;)V"), post);
      (*env)->DeleteLocalRef(env, post);
      (*env)->DeleteLocalRef(env, wc);
      (*env)->DeleteLocalRef(env, display);
      if ((*env)->ExceptionCheck(env)) { /* the widget or its display is disposed */
        (*env)->ExceptionClear(env);
        break;
      }
    } else {
      int w, h;
      target(env, canvas, 0, &w, &h);
      jobject img = frame(env);
      draw_awt(env, canvas, img, w, h);
      (*env)->DeleteLocalRef(env, img);
    }
    (*env)->DeleteLocalRef(env, canvas);
    if ((*env)->ExceptionCheck(env))
      (*env)->ExceptionClear(env);
    standin_sleep(1000 / value(50006));
  }
  (*env)->DeleteWeakGlobalRef(env, l->canvas);
  if (l->swt != NULL)
    (*env)->DeleteWeakGlobalRef(env, l->swt);
  free(l);
}

static void start(JNIEnv *env, jobject self, int swt) {
  struct view *v = view(env, self);
  if (v == NULL)
    return;
  if (v->held != NULL)
    (*env)->DeleteGlobalRef(env, v->held);
  v->held = NULL;
  if (swt && v->swt == NULL)
    v->swt = (*env)->NewWeakGlobalRef(env, standin_new(env, "standin/SwtLiveView",
                                                   "(Lorg/eclipse/swt/widgets/Canvas;)V", self));
  if (!v->live) {
    struct live *l = malloc(sizeof *l);
    l->v = v;
    l->gen = ++v->gen;
    l->canvas = (*env)->NewWeakGlobalRef(env, self);
    l->swt = swt ? (*env)->NewWeakGlobalRef(env, v->swt) : NULL;
    v->live = 1;
    standin_later(live, l);
  }
}

/* A snapshot is the crop rectangle's part of the frame; a stopping one holds the whole frame. */
static jbyteArray snapshot(JNIEnv *env, jobject self, jint type, jboolean stop) {
  struct view *v = view(env, self);
  jobject img = frame(env);
  if (v != NULL && stop) {
    v->live = 0;
    if (v->held != NULL)
      (*env)->DeleteGlobalRef(env, v->held);
    v->held = img == NULL ? NULL : (*env)->NewGlobalRef(env, img);
  }
  if (img == NULL)
    return NULL;
  int r[4];
  crop(env, img, r);
  jclass bi = (*env)->GetObjectClass(env, img);
  return encode(env, (*env)->CallObjectMethod(env, img, (*env)->GetMethodID(env, bi, "getSubimage",
                "(IIII)Ljava/awt/image/BufferedImage;"), r[0], r[1], r[2], r[3]), type);
}

static void dispose(JNIEnv *env, jobject self) {
  int p = standin_get_int(env, self, "pData");
  if (p < 1 || p > MAX_VIEWS || !views[p - 1].used)
    return;
  struct view *v = &views[p - 1];
  v->live = 0;
  v->gen++;
  if (v->held != NULL)
    (*env)->DeleteGlobalRef(env, v->held);
  if (v->swt != NULL)
    (*env)->DeleteWeakGlobalRef(env, v->swt);
  v->held = v->swt = NULL;
  v->used = 0;
  standin_set_int(env, self, "pData", 0);
}

JNIEXPORT void JNICALL Java_symbol_ImagerViewfinder_nInit(JNIEnv *env, jclass c) {
}
JNIEXPORT void JNICALL Java_symbol_ImagerViewfinder_nStart(JNIEnv *env, jobject self, jint h) {
  start(env, self, 0);
}
static void stop(JNIEnv *env, jobject self) {
  struct view *v = view(env, self);
  if (v != NULL)
    v->live = 0;
}

JNIEXPORT void JNICALL Java_symbol_ImagerViewfinder_nStop(JNIEnv *env, jobject self, jint h) {
  stop(env, self);
}
JNIEXPORT void JNICALL Java_symbol_ImagerViewfinder_nPaint(JNIEnv *env, jobject self, jint h, jint w, jint ht) {
  struct view *v = view(env, self);
  if (v != NULL && v->held != NULL)
    draw_awt(env, self, v->held, w, ht);
}
JNIEXPORT jbyteArray JNICALL Java_symbol_ImagerViewfinder_nGetSnapshot(JNIEnv *env, jobject self, jint h,
                                                                      jint type, jboolean stop) {
  return snapshot(env, self, type, stop);
}
JNIEXPORT void JNICALL Java_symbol_ImagerViewfinder_nDispose(JNIEnv *env, jobject self) {
  dispose(env, self);
}

JNIEXPORT void JNICALL Java_symbol_ImagerViewfinderSWT_nInit(JNIEnv *env, jclass c) {
}
JNIEXPORT void JNICALL Java_symbol_ImagerViewfinderSWT_nStart(JNIEnv *env, jobject self, jint h) {
  start(env, self, 1);
}
JNIEXPORT void JNICALL Java_symbol_ImagerViewfinderSWT_nStop(JNIEnv *env, jobject self, jint h) {
  stop(env, self);
}
JNIEXPORT void JNICALL Java_symbol_ImagerViewfinderSWT_nPaint(JNIEnv *env, jobject self, jint h, jint w, jint ht) {
  struct view *v = view(env, self);
  if (v != NULL && v->held != NULL)
    draw_swt(env, self, v->held, w, ht);
}
JNIEXPORT jbyteArray JNICALL Java_symbol_ImagerViewfinderSWT_nGetSnapshot(JNIEnv *env, jobject self, jint h,
                                                                         jint type, jboolean stop) {
  return snapshot(env, self, type, stop);
}
JNIEXPORT void JNICALL Java_symbol_ImagerViewfinderSWT_nDispose(JNIEnv *env, jobject self) {
  dispose(env, self);
}

/* Draws the current frame into a live SWT viewfinder; runs on the display's thread. */
JNIEXPORT void JNICALL Java_standin_SwtLiveView_run(JNIEnv *env, jobject self) {
  jobject vf = standin_get_obj(env, self, "viewfinder", "Lorg/eclipse/swt/widgets/Canvas;");
  int p = standin_get_int(env, vf, "pData");
  jclass wc = (*env)->FindClass(env, "org/eclipse/swt/widgets/Widget");
  if (p < 1 || p > MAX_VIEWS || !views[p - 1].live ||
      (*env)->CallBooleanMethod(env, vf, (*env)->GetMethodID(env, wc, "isDisposed", "()Z")))
    return;
  int w, h;
  target(env, vf, 1, &w, &h);
  jobject img = frame(env);
  if (img != NULL)
    draw_swt(env, vf, img, w, h);
}
