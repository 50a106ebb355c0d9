/* Stand-in for the PDF engine's reflow library (JNI): keeps each session's options and page text, and returns the text as HTML paragraphs. */
#include <jni.h>
#include <ctype.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct { jboolean opt[6]; char *text, *none, *failed; } Reflow;
#define R(h) ((Reflow *)(intptr_t)(h))

static char *dup(JNIEnv *env, jstring s) {
    if (!s) return NULL;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *d = strdup(c ? c : "");
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
    return d;
}

JNIEXPORT jlong JNICALL Java_com_soldebex_pdf_Convert_NewReflow(JNIEnv *env, jclass c, jstring text) {
    Reflow *r = calloc(1, sizeof(Reflow));
    r->text = dup(env, text);
    return (jlong)(intptr_t)r;
}

JNIEXPORT void JNICALL Java_com_soldebex_pdf_Reflow_Destroy(JNIEnv *env, jclass c, jlong h) {
    Reflow *r = R(h);
    if (!r) return;
    free(r->text); free(r->none); free(r->failed); free(r);
}

#define FLAG(name, i) JNIEXPORT void JNICALL Java_com_soldebex_pdf_Reflow_##name(JNIEnv *env, jclass c, jlong h, jboolean v) { if (h) R(h)->opt[i] = v; }
FLAG(SetIncludeImages, 0)
FLAG(SetHTMLOutputTextMarkup, 1)
FLAG(SetDoNotReflowTextOverImages, 2)
FLAG(SetHideImagesUnderText, 3)
FLAG(SetHideImagesUnderInvisibleText, 4)
FLAG(SetHideBackgroundImages, 5)

JNIEXPORT void JNICALL Java_com_soldebex_pdf_Reflow_SetMessageWhenNoReflowContent(JNIEnv *env, jclass c, jlong h, jstring m) {
    if (h) { free(R(h)->none); R(h)->none = dup(env, m); }
}

JNIEXPORT void JNICALL Java_com_soldebex_pdf_Reflow_SetMessageWhenReflowFailed(JNIEnv *env, jclass c, jlong h, jstring m) {
    if (h) { free(R(h)->failed); R(h)->failed = dup(env, m); }
}

static char *esc(char *o, const char *s, size_t n) {
    for (size_t i = 0; i < n; i++) switch (s[i]) {
        case '&': o = stpcpy(o, "&amp;"); break;
        case '<': o = stpcpy(o, "&lt;"); break;
        case '>': o = stpcpy(o, "&gt;"); break;
        case '"': o = stpcpy(o, "&quot;"); break;
        case '\'': o = stpcpy(o, "&#39;"); break;
        default: *o++ = s[i];
    }
    return o;
}

/* Non-blank lines run together into one <p>; blank lines end it. No text means failure, blank text no content. */
JNIEXPORT jstring JNICALL Java_com_soldebex_pdf_Reflow_GetHtml(JNIEnv *env, jclass c, jlong h) {
    Reflow *r = R(h);
    if (!r) return NULL;
    const char *t = r->text, *msg = t ? r->none : r->failed;
    size_t n = (t ? strlen(t) : 0) + (msg ? strlen(msg) : 0);
    char *out = malloc(n * 14 + 64), *o = stpcpy(out, "<html><body>");
    int open = 0, any = 0;
    for (const char *p = t; p && *p;) {
        const char *e = strchr(p, '\n');
        size_t len = e ? (size_t)(e - p) : strlen(p), i = 0;
        while (i < len && isspace((unsigned char)p[i])) i++;
        if (i == len) {
            if (open) o = stpcpy(o, "</p>");
            open = 0;
        } else {
            o = stpcpy(o, open ? " " : "<p>");
            o = esc(o, p, len);
            open = any = 1;
        }
        p += len + (e != NULL);
    }
    if (open) o = stpcpy(o, "</p>");
    if (!any && msg) o = esc(o, msg, strlen(msg));
    strcpy(o, "</body></html>");
    jstring s = (*env)->NewStringUTF(env, out);
    free(out);
    return s;
}

JNIEXPORT jstring JNICALL Java_com_soldebex_pdf_Reflow_GetAnnot(JNIEnv *env, jclass c, jlong h, jstring id) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_soldebex_pdf_Reflow_SetAnnot(JNIEnv *env, jclass c, jlong h, jstring annot) {
    return (*env)->NewStringUTF(env, "");
}
