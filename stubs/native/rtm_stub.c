/*
 * Stand-in for the client's native library (libagora-rtm-sdk.so), built for the tests and the
 * example only. Each native method of io.agora.rtm.internal but MetadataImpl's has one entry point
 * here (the service hands out no native metadata), and each entry point only hands its arguments to the static method of the same name on a class of the
 * in-memory service in stubs/java (rtmstub.ClientNatives, StreamChannelNatives, ...), which does
 * the work.
 */
#include <jni.h>

#define O "Ljava/lang/Object;"
#define S "Ljava/lang/String;"
#define J(CLS, NAME) JNICALL Java_io_agora_rtm_internal_##CLS##_##NAME
/* Finds the Java method once; on failure the pending Java exception is thrown on return. */
#define LOOKUP(BRIDGE, NAME, SIG, FAIL) \
    static jclass c; static jmethodID m; \
    if (!m && !lookup(e, "rtmstub/" BRIDGE, #NAME, SIG, &c, &m)) return FAIL;

static int lookup(JNIEnv *e, const char *cls, const char *name, const char *sig,
                  jclass *c, jmethodID *m) {
    jclass local = (*e)->FindClass(e, cls);
    if (!local) return 0;
    *c = (*e)->NewGlobalRef(e, local);
    *m = (*e)->GetStaticMethodID(e, *c, name, sig);
    return *m != 0;
}

/* RtmClientImpl */
JNIEXPORT jstring J(RtmClientImpl, nativeGetVersion)(JNIEnv *e, jclass k) {
    LOOKUP("ClientNatives", nativeGetVersion, "()" S, 0)
    return (*e)->CallStaticObjectMethod(e, c, m);
}
JNIEXPORT jlong J(RtmClientImpl, nativeObjectInit)(JNIEnv *e, jobject self) {
    LOOKUP("ClientNatives", nativeObjectInit, "()J", 0)
    return (*e)->CallStaticLongMethod(e, c, m);
}
JNIEXPORT jint J(RtmClientImpl, nativeDestroy)(JNIEnv *e, jclass k, jlong h) {
    LOOKUP("ClientNatives", nativeDestroy, "(J)I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h);
}
JNIEXPORT jint J(RtmClientImpl, nativeCreateRtmClient)(JNIEnv *e, jobject self, jlong h,
                                                       jobject config, jobject handler) {
    LOOKUP("ClientNatives", nativeCreateRtmClient, "(J" O O ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, config, handler);
}
JNIEXPORT jlong J(RtmClientImpl, nativeCreateStreamChannel)(JNIEnv *e, jobject self, jlong h,
                                                            jstring name, jintArray error) {
    LOOKUP("ClientNatives", nativeCreateStreamChannel, "(J" S "[I)J", 0)
    return (*e)->CallStaticLongMethod(e, c, m, h, name, error);
}
JNIEXPORT jlong J(RtmClientImpl, nativeGetStorage)(JNIEnv *e, jobject self, jlong h) {
    LOOKUP("ClientNatives", nativeGetStorage, "(J)J", 0)
    return (*e)->CallStaticLongMethod(e, c, m, h);
}
JNIEXPORT jlong J(RtmClientImpl, nativeGetLock)(JNIEnv *e, jobject self, jlong h) {
    LOOKUP("ClientNatives", nativeGetLock, "(J)J", 0)
    return (*e)->CallStaticLongMethod(e, c, m, h);
}
JNIEXPORT jlong J(RtmClientImpl, nativeGetPresence)(JNIEnv *e, jobject self, jlong h) {
    LOOKUP("ClientNatives", nativeGetPresence, "(J)J", 0)
    return (*e)->CallStaticLongMethod(e, c, m, h);
}
JNIEXPORT jlong J(RtmClientImpl, nativeGetHistory)(JNIEnv *e, jobject self, jlong h) {
    LOOKUP("ClientNatives", nativeGetHistory, "(J)J", 0)
    return (*e)->CallStaticLongMethod(e, c, m, h);
}
JNIEXPORT void J(RtmClientImpl, nativeLogin)(JNIEnv *e, jobject self, jlong h, jstring token,
                                             jobject info) {
    LOOKUP("ClientNatives", nativeLogin, "(J" S O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, token, info);
}
JNIEXPORT void J(RtmClientImpl, nativeLogout)(JNIEnv *e, jobject self, jlong h, jobject info) {
    LOOKUP("ClientNatives", nativeLogout, "(J" O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, info);
}
JNIEXPORT void J(RtmClientImpl, nativeRenewToken)(JNIEnv *e, jobject self, jlong h, jstring token,
                                                  jobject info) {
    LOOKUP("ClientNatives", nativeRenewToken, "(J" S O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, token, info);
}
JNIEXPORT void J(RtmClientImpl, nativePublishStringMessage)(JNIEnv *e, jobject self, jlong h,
        jstring channel, jstring msg, jobject options, jobject info) {
    LOOKUP("ClientNatives", nativePublishStringMessage, "(J" S S O O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, msg, options, info);
}
JNIEXPORT void J(RtmClientImpl, nativePublishBinaryMessage)(JNIEnv *e, jobject self, jlong h,
        jstring channel, jbyteArray msg, jobject options, jobject info) {
    LOOKUP("ClientNatives", nativePublishBinaryMessage, "(J" S "[B" O O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, msg, options, info);
}
JNIEXPORT void J(RtmClientImpl, nativeSubscribe)(JNIEnv *e, jobject self, jlong h, jstring channel,
                                                 jobject options, jobject info) {
    LOOKUP("ClientNatives", nativeSubscribe, "(J" S O O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, options, info);
}
JNIEXPORT void J(RtmClientImpl, nativeUnsubscribe)(JNIEnv *e, jobject self, jlong h,
                                                   jstring channel, jobject info) {
    LOOKUP("ClientNatives", nativeUnsubscribe, "(J" S O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, info);
}
JNIEXPORT jint J(RtmClientImpl, nativeSetParameters)(JNIEnv *e, jobject self, jlong h,
                                                     jstring parameters) {
    LOOKUP("ClientNatives", nativeSetParameters, "(J" S ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, parameters);
}
JNIEXPORT jstring J(RtmClientImpl, nativeGetErrorReason)(JNIEnv *e, jobject self, jlong h,
                                                         jint code) {
    LOOKUP("ClientNatives", nativeGetErrorReason, "(JI)" S, 0)
    return (*e)->CallStaticObjectMethod(e, c, m, h, code);
}

/* StreamChannelImpl */
JNIEXPORT jint J(StreamChannelImpl, nativeDestroy)(JNIEnv *e, jclass k, jlong h) {
    LOOKUP("StreamChannelNatives", nativeDestroy, "(J)I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h);
}
JNIEXPORT jint J(StreamChannelImpl, nativeJoin)(JNIEnv *e, jobject self, jlong h, jobject options,
                                                jobject info) {
    LOOKUP("StreamChannelNatives", nativeJoin, "(J" O O ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, options, info);
}
JNIEXPORT jint J(StreamChannelImpl, nativeLeave)(JNIEnv *e, jobject self, jlong h, jobject info) {
    LOOKUP("StreamChannelNatives", nativeLeave, "(J" O ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, info);
}
JNIEXPORT jint J(StreamChannelImpl, nativeRenewToken)(JNIEnv *e, jobject self, jlong h,
                                                      jstring token) {
    LOOKUP("StreamChannelNatives", nativeRenewToken, "(J" S ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, token);
}
JNIEXPORT jstring J(StreamChannelImpl, nativeGetChannelName)(JNIEnv *e, jobject self, jlong h) {
    LOOKUP("StreamChannelNatives", nativeGetChannelName, "(J)" S, 0)
    return (*e)->CallStaticObjectMethod(e, c, m, h);
}
JNIEXPORT jint J(StreamChannelImpl, nativeJoinTopic)(JNIEnv *e, jobject self, jlong h,
        jstring topic, jobject options, jobject info) {
    LOOKUP("StreamChannelNatives", nativeJoinTopic, "(J" S O O ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, topic, options, info);
}
JNIEXPORT jint J(StreamChannelImpl, nativePublishTopicBinaryMessage)(JNIEnv *e, jobject self,
        jlong h, jstring topic, jbyteArray msg, jobject options) {
    LOOKUP("StreamChannelNatives", nativePublishTopicBinaryMessage, "(J" S "[B" O ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, topic, msg, options);
}
JNIEXPORT jint J(StreamChannelImpl, nativePublishTopicStringMessage)(JNIEnv *e, jobject self,
        jlong h, jstring topic, jstring msg, jobject options) {
    LOOKUP("StreamChannelNatives", nativePublishTopicStringMessage, "(J" S S O ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, topic, msg, options);
}
JNIEXPORT jint J(StreamChannelImpl, nativeLeaveTopic)(JNIEnv *e, jobject self, jlong h,
                                                      jstring topic, jobject info) {
    LOOKUP("StreamChannelNatives", nativeLeaveTopic, "(J" S O ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, topic, info);
}
JNIEXPORT jint J(StreamChannelImpl, nativeSubscribeTopic)(JNIEnv *e, jobject self, jlong h,
        jstring topic, jobject options, jobject info) {
    LOOKUP("StreamChannelNatives", nativeSubscribeTopic, "(J" S O O ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, topic, options, info);
}
JNIEXPORT jint J(StreamChannelImpl, nativeUnsubscribeTopic)(JNIEnv *e, jobject self, jlong h,
        jstring topic, jobject options) {
    LOOKUP("StreamChannelNatives", nativeUnsubscribeTopic, "(J" S O ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, topic, options);
}
JNIEXPORT jint J(StreamChannelImpl, nativeGetSubscribedUserList)(JNIEnv *e, jobject self, jlong h,
        jstring topic, jobject users) {
    LOOKUP("StreamChannelNatives", nativeGetSubscribedUserList, "(J" S O ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, topic, users);
}
JNIEXPORT jint J(StreamChannelImpl, nativeSetParameters)(JNIEnv *e, jobject self, jlong h,
                                                         jstring parameters) {
    LOOKUP("StreamChannelNatives", nativeSetParameters, "(J" S ")I", 0)
    return (*e)->CallStaticIntMethod(e, c, m, h, parameters);
}

/* RtmStorageImpl */
#define METADATA_WRITE(NAME) \
JNIEXPORT void J(RtmStorageImpl, NAME)(JNIEnv *e, jobject self, jlong h, jstring channel, \
        jint type, jobject data, jobject options, jstring lock, jobject info) { \
    LOOKUP("StorageNatives", NAME, "(J" S "I" O O S O ")V", ) \
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, type, data, options, lock, info); \
}
METADATA_WRITE(nativeSetChannelMetadata)
METADATA_WRITE(nativeUpdateChannelMetadata)
METADATA_WRITE(nativeRemoveChannelMetadata)
JNIEXPORT void J(RtmStorageImpl, nativeGetChannelMetadata)(JNIEnv *e, jobject self, jlong h,
        jstring channel, jint type, jobject info) {
    LOOKUP("StorageNatives", nativeGetChannelMetadata, "(J" S "I" O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, type, info);
}
#define USER_METADATA_WRITE(NAME) \
JNIEXPORT void J(RtmStorageImpl, NAME)(JNIEnv *e, jobject self, jlong h, jstring user, \
        jobject data, jobject options, jobject info) { \
    LOOKUP("StorageNatives", NAME, "(J" S O O O ")V", ) \
    (*e)->CallStaticVoidMethod(e, c, m, h, user, data, options, info); \
}
USER_METADATA_WRITE(nativeSetUserMetadata)
USER_METADATA_WRITE(nativeUpdateUserMetadata)
USER_METADATA_WRITE(nativeRemoveUserMetadata)
#define USER_REQUEST(NAME) \
JNIEXPORT void J(RtmStorageImpl, NAME)(JNIEnv *e, jobject self, jlong h, jstring user, \
        jobject info) { \
    LOOKUP("StorageNatives", NAME, "(J" S O ")V", ) \
    (*e)->CallStaticVoidMethod(e, c, m, h, user, info); \
}
USER_REQUEST(nativeGetUserMetadata)
USER_REQUEST(nativeSubscribeUserMetadata)
USER_REQUEST(nativeUnsubscribeUserMetadata)

/* RtmLockImpl */
#define LOCK_REQUEST(NAME) \
JNIEXPORT void J(RtmLockImpl, NAME)(JNIEnv *e, jobject self, jlong h, jstring channel, jint type, \
        jstring lock, jobject info) { \
    LOOKUP("LockNatives", NAME, "(J" S "I" S O ")V", ) \
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, type, lock, info); \
}
LOCK_REQUEST(nativeRemoveLock)
LOCK_REQUEST(nativeReleaseLock)
JNIEXPORT void J(RtmLockImpl, nativeSetLock)(JNIEnv *e, jobject self, jlong h, jstring channel,
        jint type, jstring lock, jlong ttl, jobject info) {
    LOOKUP("LockNatives", nativeSetLock, "(J" S "I" S "J" O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, type, lock, ttl, info);
}
JNIEXPORT void J(RtmLockImpl, nativeGetLocks)(JNIEnv *e, jobject self, jlong h, jstring channel,
        jint type, jobject info) {
    LOOKUP("LockNatives", nativeGetLocks, "(J" S "I" O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, type, info);
}
JNIEXPORT void J(RtmLockImpl, nativeAcquireLock)(JNIEnv *e, jobject self, jlong h, jstring channel,
        jint type, jstring lock, jboolean retry, jobject info) {
    LOOKUP("LockNatives", nativeAcquireLock, "(J" S "I" S "Z" O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, type, lock, retry, info);
}
JNIEXPORT void J(RtmLockImpl, nativeRevokeLock)(JNIEnv *e, jobject self, jlong h, jstring channel,
        jint type, jstring lock, jstring owner, jobject info) {
    LOOKUP("LockNatives", nativeRevokeLock, "(J" S "I" S S O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, type, lock, owner, info);
}

/* RtmPresenceImpl */
#define CHANNEL_QUERY(NAME) \
JNIEXPORT void J(RtmPresenceImpl, NAME)(JNIEnv *e, jobject self, jlong h, jstring channel, \
        jint type, jobject arg, jobject info) { \
    LOOKUP("PresenceNatives", NAME, "(J" S "I" O O ")V", ) \
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, type, arg, info); \
}
CHANNEL_QUERY(nativeWhoNow)
CHANNEL_QUERY(nativeGetOnlineUsers)
CHANNEL_QUERY(nativeSetState)
CHANNEL_QUERY(nativeRemoveState)
CHANNEL_QUERY(nativeGetState)
#define USER_QUERY(NAME) \
JNIEXPORT void J(RtmPresenceImpl, NAME)(JNIEnv *e, jobject self, jlong h, jstring user, \
        jobject info) { \
    LOOKUP("PresenceNatives", NAME, "(J" S O ")V", ) \
    (*e)->CallStaticVoidMethod(e, c, m, h, user, info); \
}
USER_QUERY(nativeWhereNow)
USER_QUERY(nativeGetUserChannels)

/* RtmHistoryImpl */
JNIEXPORT void J(RtmHistoryImpl, nativeGetMessages)(JNIEnv *e, jobject self, jlong h,
        jstring channel, jint type, jobject options, jobject info) {
    LOOKUP("HistoryNatives", nativeGetMessages, "(J" S "I" O O ")V", )
    (*e)->CallStaticVoidMethod(e, c, m, h, channel, type, options, info);
}
