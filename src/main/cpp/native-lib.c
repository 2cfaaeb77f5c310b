/* MainActivity.urlSndFromJNI: the voice service's base address, given at build time (VOICE_BASE). */
#include <jni.h>

#ifndef VOICE_BASE
#error "VOICE_BASE must be set by the build"
#endif

JNIEXPORT jstring JNICALL
Java_com_valvivio_englishverbconjugator_MainActivity_urlSndFromJNI(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, VOICE_BASE);
}
