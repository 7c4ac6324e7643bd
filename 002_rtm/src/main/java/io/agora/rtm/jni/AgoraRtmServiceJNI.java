/*
 * Declares the static bridge between Java proxy objects of the messaging API and their native
 * counterparts. Each downward call passes a native pointer, usually with its Java proxy, into a
 * native function that returns an int result code, a value, or a new native pointer. Upward
 * traffic runs the other way: native code calls the static SwigDirector_* methods with the Java
 * handler object as jself. Those methods turn raw pointers, arrays and int codes into proxy
 * wrappers and enum values before calling the handler. A static initializer prepares the shared
 * native layer and then this module, so any first use of the class sets up both.
 */
package io.agora.rtm.jni;

import io.agora.common.AgoraServiceJNI;
import io.agora.common.Logging;
import io.agora.common.annotation.NonNull;

import java.util.ArrayList;

/**
 * Only static members, so the class acts as a namespace. Native methods take the raw pointer as a
 * long, usually followed by the owning Java proxy.
 */
public class AgoraRtmServiceJNI {
    /**
     * Returns whatever ILocalCallInvitation.getCPtr gives for the wrapper, so the native address
     * can serve as a long key; wrappers around the same native invitation yield equal keys.
     */
    public static long getLocalInvitationKey(ILocalCallInvitation localCallInvitation) {
        return ILocalCallInvitation.getCPtr(localCallInvitation);
    }

    /**
     * Remote-invitation counterpart of getLocalInvitationKey, reading the pointer through
     * IRemoteCallInvitation.getCPtr.
     */
    public static long getRemoteInvitationKey(IRemoteCallInvitation remoteCallInvitation) {
        return IRemoteCallInvitation.getCPtr(remoteCallInvitation);
    }

    /**
     * Fallback for an int with no matching enum constant: it logs the fallback's class, the bad
     * value and the chosen constant, then returns the fallback unchanged. The caller picks the
     * fallback, so R is whatever type is passed. A null fallback throws NullPointerException at
     * the getClass call while the message is built, before anything is returned.
     */
    public static <R> R swigToEnumOnError(int value, @NonNull R defaultEnumOnError) {
        // The "SWIG" tag groups these messages in the log; for example value 42 with fallback X
        // logs the class of X, 42, then X.
        Logging.e("SWIG", "No enum " + defaultEnumOnError.getClass() + " with value " + value
                + ". Use " + defaultEnumOnError + " instead");
        return defaultEnumOnError;
    }

    /**
     * Hands an encoded byte array to native code as is; the Java side does not read or check its
     * content.
     */
    public final static native void nativeNotifyNetworkChange(byte[] encoded);

    /**
     * Field accessors follow one pattern: the long is the native struct pointer and the proxy
     * argument travels with it. _set writes the native field and _get reads it back, so nothing is
     * cached on the Java side.
     */
    public final static native void JoinChannelOptions_token_set(long jarg1, IJoinChannelOptions jarg1_, String jarg2);

    public final static native String JoinChannelOptions_token_get(long jarg1, IJoinChannelOptions jarg1_);

    /**
     * new_* allocates a native struct and returns its address; the matching delete_* frees it, and
     * after that the address must not be passed to any accessor again.
     */
    public final static native long new_JoinChannelOptions();

    public final static native void delete_JoinChannelOptions(long jarg1);

    /**
     * Flag setters and getters work straight on the native struct, so a value set here is what
     * sendMessage later reads when these options are passed.
     */
    public final static native void SendMessageOptions_enableOfflineMessaging_set(long jarg1, ISendMessageOptions jarg1_, boolean jarg2);

    public final static native boolean SendMessageOptions_enableOfflineMessaging_get(long jarg1, ISendMessageOptions jarg1_);

    public final static native void SendMessageOptions_enableHistoricalMessaging_set(long jarg1, ISendMessageOptions jarg1_, boolean jarg2);

    public final static native boolean SendMessageOptions_enableHistoricalMessaging_get(long jarg1, ISendMessageOptions jarg1_);

    public final static native long new_SendMessageOptions();

    public final static native void delete_SendMessageOptions(long jarg1);

    public final static native void RtmAttribute_key_set(long jarg1, IRtmAttribute jarg1_, String jarg2);

    public final static native String RtmAttribute_key_get(long jarg1, IRtmAttribute jarg1_);

    public final static native void RtmAttribute_value_set(long jarg1, IRtmAttribute jarg1_, String jarg2);

    public final static native String RtmAttribute_value_get(long jarg1, IRtmAttribute jarg1_);

    public final static native long new_RtmAttribute();

    public final static native void delete_RtmAttribute(long jarg1);

    /**
     * Returns the message id as a long; the peer send result callback reports its message with a
     * long id as well.
     */
    public final static native long IMessage_getMessageId(long jarg1, IMessage jarg1_);

    /**
     * Unlike the other new_* calls, this constructor takes a long argument that is handed straight
     * to native code.
     */
    public final static native long new_RtmChannelAttribute(long jarg1);

    public final static native void delete_RtmChannelAttribute(long jarg1);

    public final static native void RtmChannelAttribute_key_set(long jarg1, IRtmChannelAttribute jarg1_, String jarg2);

    public final static native String RtmChannelAttribute_key_get(long jarg1, IRtmChannelAttribute jarg1_);

    public final static native void RtmChannelAttribute_value_set(long jarg1, IRtmChannelAttribute jarg1_, String jarg2);

    public final static native String RtmChannelAttribute_value_get(long jarg1, IRtmChannelAttribute jarg1_);

    /**
     * Only getters exist for the last-update user id and timestamp, so these two fields can be
     * read from Java but not written.
     */
    public final static native String RtmChannelAttribute_LastUpdateUserId_get(long jarg1, IRtmChannelAttribute jarg1_);

    public final static native long RtmChannelAttribute_LastUpdateTs_get(long jarg1, IRtmChannelAttribute jarg1_);

    public final static native long new_RtmChannelMemberCount();

    public final static native void delete_RtmChannelMemberCount(long jarg1);

    public final static native void RtmChannelMemberCount_channelID_set(long jarg1, IRtmChannelMemberCount jarg1_, String jarg2);

    public final static native String RtmChannelMemberCount_channelID_get(long jarg1, IRtmChannelMemberCount jarg1_);

    public final static native void RtmChannelMemberCount_memberCount_set(long jarg1, IRtmChannelMemberCount jarg1_, int jarg2);

    public final static native int RtmChannelMemberCount_memberCount_get(long jarg1, IRtmChannelMemberCount jarg1_);

    public final static native long new_ChannelAttributeOptions();

    public final static native void delete_ChannelAttributeOptions(long jarg1);

    public final static native void ChannelAttributeOptions_enableNotificationToChannelMembers_set(long jarg1, IChannelAttributeOptions jarg1_, boolean jarg2);

    public final static native boolean ChannelAttributeOptions_enableNotificationToChannelMembers_get(long jarg1, IChannelAttributeOptions jarg1_);

    /**
     * Message type arrives as a raw int; mapping it to an enum is left to the caller.
     */
    public final static native int IMessage_getMessageType(long jarg1, IMessage jarg1_);

    public final static native void IMessage_setText(long jarg1, IMessage jarg1_, String jarg2);

    public final static native String IMessage_getText(long jarg1, IMessage jarg1_);

    /**
     * Raw payload comes back as a Java byte array; IMessage_getRawMessageLength reports the native
     * length separately as an int.
     */
    public final static native byte[] IMessage_getRawMessageData(long jarg1, IMessage jarg1_);

    public final static native int IMessage_getRawMessageLength(long jarg1, IMessage jarg1_);

    public final static native long IMessage_getServerReceivedTs(long jarg1, IMessage jarg1_);

    public final static native boolean IMessage_isOfflineMessage(long jarg1, IMessage jarg1_);

    /**
     * release hands the object back to native code; the wrapper's pointer must not be used once it
     * has run.
     */
    public final static native void IMessage_release(long jarg1, IMessage jarg1_);

    public final static native String IChannelMember_getUserId(long jarg1, IChannelMember jarg1_);

    public final static native String IChannelMember_getChannelId(long jarg1, IChannelMember jarg1_);

    public final static native void IChannelMember_release(long jarg1, IChannelMember jarg1_);

    /**
     * The peer status struct has settable fields here, while the callbacks further down only wrap
     * native arrays of it.
     */
    public final static native void PeerOnlineStatus_peerId_set(long jarg1, PeerOnlineStatus jarg1_, String jarg2);

    public final static native String PeerOnlineStatus_peerId_get(long jarg1, PeerOnlineStatus jarg1_);

    public final static native void PeerOnlineStatus_isOnline_set(long jarg1, PeerOnlineStatus jarg1_, boolean jarg2);

    public final static native boolean PeerOnlineStatus_isOnline_get(long jarg1, PeerOnlineStatus jarg1_);

    /**
     * Online state is held as a plain int in the native struct; no enum conversion happens here.
     */
    public final static native void PeerOnlineStatus_onlineState_set(long jarg1, PeerOnlineStatus jarg1_, int jarg2);

    public final static native int PeerOnlineStatus_onlineState_get(long jarg1, PeerOnlineStatus jarg1_);

    public final static native long new_PeerOnlineStatus();

    public final static native void delete_PeerOnlineStatus(long jarg1);

    /**
     * Event handler pairs: new_ creates the native handler, director_connect ties it to the Java
     * object whose methods the SwigDirector_* statics call, and delete_ frees it.
     */
    public final static native void delete_IChannelEventHandler(long jarg1);

    public final static native long new_IChannelEventHandler();

    /**
     * mem_own tells the native side whether the Java object owns the native handler, and
     * weak_global selects a weak rather than a strong global JNI reference to obj.
     */
    public final static native void IChannelEventHandler_director_connect(IChannelEventHandler obj, long cptr, boolean mem_own, boolean weak_global);

    /**
     * take_or_release moves ownership of the native handler between Java and native code after it
     * has been connected.
     */
    public final static native void IChannelEventHandler_change_ownership(IChannelEventHandler obj, long cptr, boolean take_or_release);

    /**
     * __SWIG_0 and __SWIG_1 are two native overloads: one joins with no options, the other also
     * passes a JoinChannelOptions pointer with its proxy.
     */
    public final static native int IChannel_join__SWIG_0(long jarg1, IChannel jarg1_);

    public final static native int IChannel_join__SWIG_1(long jarg1, IChannel jarg1_, long jarg2, IJoinChannelOptions jarg2_);

    public final static native int IChannel_leave(long jarg1, IChannel jarg1_);

    /**
     * Sends with default behaviour; the __SWIG_1 form below adds a SendMessageOptions pointer so
     * offline or historical flags set above take effect.
     */
    public final static native int IChannel_sendMessage__SWIG_0(long jarg1, IChannel jarg1_, long jarg2, IMessage jarg2_);

    public final static native int IChannel_sendMessage__SWIG_1(long jarg1, IChannel jarg1_, long jarg2, IMessage jarg2_, long jarg3, ISendMessageOptions jarg3_);

    public final static native String IChannel_getId(long jarg1, IChannel jarg1_);

    /**
     * Returns only an int code; the member list itself arrives later through
     * SwigDirector_IChannelEventHandler_onGetMembers.
     */
    public final static native int IChannel_getMembers(long jarg1, IChannel jarg1_);

    public final static native void IChannel_release(long jarg1, IChannel jarg1_);

    public final static native void delete_IRtmServiceEventHandler(long jarg1);

    public final static native long new_IRtmServiceEventHandler();

    public final static native void IRtmServiceEventHandler_director_connect(IRtmServiceEventHandler obj, long cptr, boolean mem_own, boolean weak_global);

    public final static native void IRtmServiceEventHandler_change_ownership(IRtmServiceEventHandler obj, long cptr, boolean take_or_release);

    /**
     * Initialize takes a string and the service event handler; the handler's native pointer must
     * come from new_IRtmServiceEventHandler and be connected first, or no callbacks can reach
     * Java.
     */
    public final static native int IRtmService_initialize(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IRtmServiceEventHandler jarg3_);

    /**
     * Extra handlers can be added and removed; each one receives callbacks through the same static
     * SwigDirector_IRtmServiceEventHandler_* methods.
     */
    public final static native void IRtmService_addEventHandler(long jarg1, IRtmService jarg1_, long jarg2, IRtmServiceEventHandler jarg2_);

    public final static native void IRtmService_removeEventHandler(long jarg1, IRtmService jarg1_, long jarg2, IRtmServiceEventHandler jarg2_);

    /**
     * Two release overloads: one passes an extra boolean to native code, the other takes none.
     */
    public final static native void IRtmService_release__SWIG_0(long jarg1, IRtmService jarg1_, boolean jarg2);

    public final static native void IRtmService_release__SWIG_1(long jarg1, IRtmService jarg1_);

    /**
     * Login returns an int code at once; success or failure is also reported later through
     * onLoginSuccess or onLoginFailure.
     */
    public final static native int IRtmService_login(long jarg1, IRtmService jarg1_, String jarg2, String jarg3);

    public final static native int IRtmService_logout(long jarg1, IRtmService jarg1_);

    public final static native String IRtmService_GetSessionId(long jarg1, IRtmService jarg1_);

    public final static native int IRtmService_renewToken(long jarg1, IRtmService jarg1_, String jarg2);

    /**
     * Peer send overloads mirror the channel ones; the later result is delivered through
     * onSendMessageResult with a long message id.
     */
    public final static native int IRtmService_sendMessageToPeer__SWIG_0(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IMessage jarg3_);

    public final static native int IRtmService_sendMessageToPeer__SWIG_1(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IMessage jarg3_, long jarg4, ISendMessageOptions jarg4_);

    /**
     * Returns the new channel's native pointer as a long; the channel event handler passed here is
     * the one whose callbacks the SwigDirector_IChannelEventHandler_* methods forward to.
     */
    public final static native long IRtmService_createChannel(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IChannelEventHandler jarg3_);

    /**
     * The call manager comes from the service together with a call event handler pointer;
     * invitation events then arrive through the SwigDirector_IRtmCallEventHandler_* methods.
     */
    public final static native long IRtmService_getRtmCallManager(long jarg1, IRtmService jarg1_, long jarg2, IRtmCallEventHandler jarg2_);

    /**
     * Four message factories: empty, text, raw bytes with an int length, and raw bytes with length
     * plus a string. Each returns a native pointer.
     */
    public final static native long IRtmService_createMessage__SWIG_0(long jarg1, IRtmService jarg1_);

    public final static native long IRtmService_createMessage__SWIG_1(long jarg1, IRtmService jarg1_, String jarg2);

    public final static native long IRtmService_createMessage__SWIG_2(long jarg1, IRtmService jarg1_, byte[] jarg2, int jarg3);

    public final static native long IRtmService_createMessage__SWIG_3(long jarg1, IRtmService jarg1_, byte[] jarg2, int jarg3, String jarg4);

    /**
     * Media transfers return only an int; progress and results come back asynchronously through
     * the media callbacks near the end of the class, each tagged with a long request id.
     */
    public final static native int IRtmService_downloadMediaToMemory(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);

    public final static native int IRtmService_downloadMediaToFile(long jarg1, IRtmService jarg1_, String jarg2, String jarg3, long jarg4);

    public final static native int IRtmService_cancelMediaDownload(long jarg1, IRtmService jarg1_, long jarg2);

    public final static native int IRtmService_cancelMediaUpload(long jarg1, IRtmService jarg1_, long jarg2);

    /**
     * Builds a message from an existing media id and returns its pointer directly, unlike the
     * ByUploading forms, which return an int and report the message later in
     * onFileMediaUploadResult or onImageMediaUploadResult.
     */
    public final static native long IRtmService_createFileMessageByMediaId(long jarg1, IRtmService jarg1_, String jarg2);

    public final static native long IRtmService_createImageMessageByMediaId(long jarg1, IRtmService jarg1_, String jarg2);

    public final static native int IRtmService_createFileMessageByUploading(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);

    public final static native int IRtmService_createImageMessageByUploading(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);

    /**
     * Parameters are passed as one string and applied by native code.
     */
    public final static native int IRtmService_setParameters(long jarg1, IRtmService jarg1_, String jarg2);

    /**
     * Peer id batches go down as a String array plus an explicit int count, and the trailing long
     * is passed through unchanged; results come back in onQueryPeersOnlineStatusResult or
     * onSubscriptionRequestResult.
     */
    public final static native int IRtmService_queryPeersOnlineStatus(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);

    public final static native int IRtmService_subscribePeersOnlineStatus(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);

    public final static native int IRtmService_unsubscribePeersOnlineStatus(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);

    /**
     * The subscription option travels as a raw int; the matching peer ids come back as an Object
     * array in onQueryPeersBySubscriptionOptionResult.
     */
    public final static native int IRtmService_queryPeersBySubscriptionOption(long jarg1, IRtmService jarg1_, int jarg2, long jarg3);

    /**
     * Attribute writes take a native pointer to the attributes plus an int count rather than Java
     * arrays, so the attributes must already exist on the native side.
     */
    public final static native int IRtmService_setLocalUserAttributes(long jarg1, IRtmService jarg1_, long jarg2, int jarg3, long jarg4);

    public final static native int IRtmService_addOrUpdateLocalUserAttributes(long jarg1, IRtmService jarg1_, long jarg2, int jarg3, long jarg4);

    public final static native int IRtmService_deleteLocalUserAttributesByKeys(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);

    public final static native int IRtmService_clearLocalUserAttributes(long jarg1, IRtmService jarg1_, long jarg2);

    public final static native int IRtmService_getUserAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);

    /**
     * Key-based reads pass the user or channel id, a String array of keys and its count.
     */
    public final static native int IRtmService_getUserAttributesByKeys(long jarg1, IRtmService jarg1_, String jarg2, String[] jarg3, int jarg4, long jarg5);

    /**
     * Channel attribute writes carry two trailing longs, both passed straight to native code;
     * results arrive in the matching on*ChannelAttributesResult callback.
     */
    public final static native int IRtmService_setChannelAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, int jarg4, long jarg5, long jarg6);

    public final static native int IRtmService_addOrUpdateChannelAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, int jarg4, long jarg5, long jarg6);

    public final static native int IRtmService_deleteChannelAttributesByKeys(long jarg1, IRtmService jarg1_, String jarg2, String[] jarg3, int jarg4, long jarg5, long jarg6);

    public final static native int IRtmService_clearChannelAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, long jarg4);

    public final static native int IRtmService_getChannelAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);

    public final static native int IRtmService_getChannelAttributesByKeys(long jarg1, IRtmService jarg1_, String jarg2, String[] jarg3, int jarg4, long jarg5);

    /**
     * Member counts for several channels are requested in one call; onGetChannelMemberCountResult
     * delivers one IRtmChannelMemberCount per entry.
     */
    public final static native int IRtmService_getChannelMemberCount(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);

    /**
     * Invitation objects expose getters and setters for callee, caller, content, channel and
     * response; state comes back as a raw int.
     */
    public final static native String ILocalCallInvitation_getCalleeId(long jarg1, ILocalCallInvitation jarg1_);

    public final static native void ILocalCallInvitation_setContent(long jarg1, ILocalCallInvitation jarg1_, String jarg2);

    public final static native String ILocalCallInvitation_getContent(long jarg1, ILocalCallInvitation jarg1_);

    public final static native void ILocalCallInvitation_setChannelId(long jarg1, ILocalCallInvitation jarg1_, String jarg2);

    public final static native String ILocalCallInvitation_getChannelId(long jarg1, ILocalCallInvitation jarg1_);

    public final static native String ILocalCallInvitation_getResponse(long jarg1, ILocalCallInvitation jarg1_);

    public final static native int ILocalCallInvitation_getState(long jarg1, ILocalCallInvitation jarg1_);

    /**
     * Releasing an invitation hands it back to native code; its key from getLocalInvitationKey
     * then refers to a freed object.
     */
    public final static native void ILocalCallInvitation_release(long jarg1, ILocalCallInvitation jarg1_);

    public final static native String IRemoteCallInvitation_getCallerId(long jarg1, IRemoteCallInvitation jarg1_);

    public final static native String IRemoteCallInvitation_getContent(long jarg1, IRemoteCallInvitation jarg1_);

    public final static native void IRemoteCallInvitation_setResponse(long jarg1, IRemoteCallInvitation jarg1_, String jarg2);

    public final static native String IRemoteCallInvitation_getResponse(long jarg1, IRemoteCallInvitation jarg1_);

    public final static native String IRemoteCallInvitation_getChannelId(long jarg1, IRemoteCallInvitation jarg1_);

    public final static native int IRemoteCallInvitation_getState(long jarg1, IRemoteCallInvitation jarg1_);

    public final static native void IRemoteCallInvitation_release(long jarg1, IRemoteCallInvitation jarg1_);

    public final static native void delete_IRtmCallEventHandler(long jarg1);

    public final static native long new_IRtmCallEventHandler();

    public final static native void IRtmCallEventHandler_director_connect(IRtmCallEventHandler obj, long cptr, boolean mem_own, boolean weak_global);

    public final static native void IRtmCallEventHandler_change_ownership(IRtmCallEventHandler obj, long cptr, boolean take_or_release);

    /**
     * Each call manager operation takes the manager pointer and one invitation pointer with its
     * proxy; outcomes come back through the IRtmCallEventHandler callbacks.
     */
    public final static native int IRtmCallManager_sendLocalInvitation(long jarg1, IRtmCallManager jarg1_, long jarg2, ILocalCallInvitation jarg2_);

    public final static native int IRtmCallManager_acceptRemoteInvitation(long jarg1, IRtmCallManager jarg1_, long jarg2, IRemoteCallInvitation jarg2_);

    public final static native int IRtmCallManager_refuseRemoteInvitation(long jarg1, IRtmCallManager jarg1_, long jarg2, IRemoteCallInvitation jarg2_);

    public final static native int IRtmCallManager_cancelLocalInvitation(long jarg1, IRtmCallManager jarg1_, long jarg2, ILocalCallInvitation jarg2_);

    /**
     * Creates a local invitation from a string and returns its native pointer.
     */
    public final static native long IRtmCallManager_createLocalCallInvitation(long jarg1, IRtmCallManager jarg1_, String jarg2);

    public final static native void IRtmCallManager_release(long jarg1, IRtmCallManager jarg1_);

    /**
     * Progress sizes are plain longs read from the native struct; the struct reaches Java through
     * the media progress callbacks.
     */
    public final static native void MediaOperationProgress_totalSize_set(long jarg1, MediaOperationProgress jarg1_, long jarg2);

    public final static native long MediaOperationProgress_totalSize_get(long jarg1, MediaOperationProgress jarg1_);

    public final static native void MediaOperationProgress_currentSize_set(long jarg1, MediaOperationProgress jarg1_, long jarg2);

    public final static native long MediaOperationProgress_currentSize_get(long jarg1, MediaOperationProgress jarg1_);

    public final static native long new_MediaOperationProgress();

    public final static native void delete_MediaOperationProgress(long jarg1);

    /**
     * File message accessors: size, media id, thumbnail and file name all live in the native
     * object.
     */
    public final static native void IFileMessage_setSize(long jarg1, IFileMessage jarg1_, long jarg2);

    public final static native long IFileMessage_getSize(long jarg1, IFileMessage jarg1_);

    public final static native String IFileMessage_getMediaId(long jarg1, IFileMessage jarg1_);

    /**
     * File thumbnails take an int length, while IImageMessage_setThumbnail below takes a long one;
     * callers must pass the matching type.
     */
    public final static native void IFileMessage_setThumbnail(long jarg1, IFileMessage jarg1_, byte[] jarg2, int jarg3);

    public final static native byte[] IFileMessage_getThumbnailData(long jarg1, IFileMessage jarg1_);

    public final static native long IFileMessage_getThumbnailLength(long jarg1, IFileMessage jarg1_);

    public final static native void IFileMessage_setFileName(long jarg1, IFileMessage jarg1_, String jarg2);

    public final static native String IFileMessage_getFileName(long jarg1, IFileMessage jarg1_);

    public final static native void delete_IFileMessage(long jarg1);

    public final static native void IImageMessage_setSize(long jarg1, IImageMessage jarg1_, long jarg2);

    public final static native long IImageMessage_getSize(long jarg1, IImageMessage jarg1_);

    public final static native String IImageMessage_getMediaId(long jarg1, IImageMessage jarg1_);

    public final static native void IImageMessage_setThumbnail(long jarg1, IImageMessage jarg1_, byte[] jarg2, long jarg3);

    public final static native byte[] IImageMessage_getThumbnailData(long jarg1, IImageMessage jarg1_);

    public final static native long IImageMessage_getThumbnailLength(long jarg1, IImageMessage jarg1_);

    public final static native void IImageMessage_setFileName(long jarg1, IImageMessage jarg1_, String jarg2);

    public final static native String IImageMessage_getFileName(long jarg1, IImageMessage jarg1_);

    /**
     * Image messages add pixel width and height for both the image and its thumbnail, stored as
     * ints.
     */
    public final static native void IImageMessage_setWidth(long jarg1, IImageMessage jarg1_, int jarg2);

    public final static native int IImageMessage_getWidth(long jarg1, IImageMessage jarg1_);

    public final static native void IImageMessage_setHeight(long jarg1, IImageMessage jarg1_, int jarg2);

    public final static native int IImageMessage_getHeight(long jarg1, IImageMessage jarg1_);

    public final static native void IImageMessage_setThumbnailWidth(long jarg1, IImageMessage jarg1_, int jarg2);

    public final static native int IImageMessage_getThumbnailWidth(long jarg1, IImageMessage jarg1_);

    public final static native void IImageMessage_setThumbnailHeight(long jarg1, IImageMessage jarg1_, int jarg2);

    public final static native int IImageMessage_getThumbnailHeight(long jarg1, IImageMessage jarg1_);

    public final static native void delete_IImageMessage(long jarg1);

    /**
     * Upcast converts a file or image message pointer to its base message pointer, so IMessage
     * calls can be made on it.
     */
    public final static native long IFileMessage_SWIGUpcast(long jarg1);

    public final static native long IImageMessage_SWIGUpcast(long jarg1);

    /**
     * Service context holds an int area code; setRtmServiceContext is static and takes no service
     * pointer, so it applies outside any single service instance.
     */
    public final static native void RtmServiceContext_areaCode_set(long jarg1, RtmServiceContext jarg1_, int jarg2);

    public final static native int RtmServiceContext_areaCode_get(long jarg1, RtmServiceContext jarg1_);

    public final static native long new_RtmServiceContext();

    public final static native void delete_RtmServiceContext(long jarg1);

    public final static native int setRtmServiceContext(long jarg1, RtmServiceContext jarg1_);

    /**
     * Director entry points from here on are called by native code with jself set to the Java
     * handler connected through director_connect; each one only converts arguments and forwards.
     */
    public static void SwigDirector_IChannelEventHandler_onJoinSuccess(IChannelEventHandler jself) {
        jself.onJoinSuccess();
    }

    public static void SwigDirector_IChannelEventHandler_onJoinFailure(IChannelEventHandler jself, int errorCode) {
        // The raw error int goes through JOIN_CHANNEL_ERR.swigToEnum before the handler sees it.
        jself.onJoinFailure(JOIN_CHANNEL_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IChannelEventHandler_onBannedByServer(IChannelEventHandler jself) {
        jself.onBannedByServer();
    }

    public static void SwigDirector_IChannelEventHandler_onLeave(IChannelEventHandler jself, int errorCode) {
        jself.onLeave(LEAVE_CHANNEL_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IChannelEventHandler_onMessageReceived(IChannelEventHandler jself, String userId, long message) {
        // A zero pointer becomes null; otherwise the message is wrapped with false as the second
        // constructor argument, which under SWIG's proxy rule marks the wrapper as not owning
        // native memory.
        jself.onMessageReceived(userId,(message == 0)? null : new IMessage(message, false));
    }

    public static void SwigDirector_IChannelEventHandler_onSendMessageResult(IChannelEventHandler jself, long message, int state) {
        // Channel send results report the message as a long and the state as
        // CHANNEL_MESSAGE_ERR_CODE.
        jself.onSendMessageResult(message, CHANNEL_MESSAGE_ERR_CODE.swigToEnum(state));
    }

    public static void SwigDirector_IChannelEventHandler_onMemberJoined(IChannelEventHandler jself, long member) {
        // Member join and leave events use the same zero-to-null rule as received messages.
        jself.onMemberJoined((member == 0)? null : new IChannelMember(member, false));
    }

    public static void SwigDirector_IChannelEventHandler_onMemberLeft(IChannelEventHandler jself, long member) {
        jself.onMemberLeft((member == 0)? null : new IChannelMember(member, false));
    }

    public static void SwigDirector_IChannelEventHandler_onGetMembers(IChannelEventHandler jself, long members, int userCount, int errorCode) {
        // Capacity is userCount even when nothing is added; a negative userCount makes the
        // ArrayList constructor throw IllegalArgumentException.
        ArrayList<IChannelMember> memberList = new ArrayList<IChannelMember>(userCount);
        // Entries are read only when errorCode is 0 and the array pointer is non-zero; any other
        // case forwards an empty list with the converted error.
        if (errorCode == 0 && members != 0) {
            for (int i = 0; i < userCount; i++) {
                // Each element is fetched with AgoraServiceJNI.getPointerArrayElement at index i
                // and wrapped without ownership; with userCount 3 the list holds three members.
                memberList.add(new IChannelMember(AgoraServiceJNI.getPointerArrayElement(members, i), false));
            }
        }
        // Called in every case, so the handler always gets a list object, never null.
        jself.onGetMembers(memberList, GET_MEMBERS_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IChannelEventHandler_onAttributesUpdated(IChannelEventHandler jself, long attributes, int numberOfAttributes) {
        // Here the count alone bounds the loop: with numberOfAttributes 0 an empty list is
        // forwarded, and there is no error code or zero-pointer check.
        ArrayList<IRtmChannelAttribute> attributesArr = new ArrayList<IRtmChannelAttribute>(numberOfAttributes);
        for (int i = 0; i < numberOfAttributes; i++) {
            attributesArr.add(new IRtmChannelAttribute(AgoraServiceJNI.getPointerArrayElement(attributes, i), false));
        }
        // The handler receives an ArrayList sized exactly to the count.
        jself.onAttributesUpdated(attributesArr);
    }

    /**
     * Member count is forwarded as a plain int with no conversion.
     */
    public static void SwigDirector_IChannelEventHandler_onMemberCountUpdated(IChannelEventHandler jself, int memberCount) {
        jself.onMemberCountUpdated(memberCount);
    }

    public static void SwigDirector_IRtmServiceEventHandler_onLoginSuccess(IRtmServiceEventHandler jself) {
        jself.onLoginSuccess();
    }

    public static void SwigDirector_IRtmServiceEventHandler_onLoginFailure(IRtmServiceEventHandler jself, int errorCode) {
        jself.onLoginFailure(LOGIN_ERR_CODE.swigToEnum(errorCode));
    }

    /**
     * The token string is passed through as is; only the error int becomes RENEW_TOKEN_ERR_CODE.
     */
    public static void SwigDirector_IRtmServiceEventHandler_onRenewTokenResult(IRtmServiceEventHandler jself, String token, int errorCode) {
        jself.onRenewTokenResult(token, RENEW_TOKEN_ERR_CODE.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onTokenExpired(IRtmServiceEventHandler jself) {
        jself.onTokenExpired();
    }

    public static void SwigDirector_IRtmServiceEventHandler_onLogout(IRtmServiceEventHandler jself, int errorCode) {
        jself.onLogout(LOGOUT_ERR_CODE.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onConnectionStateChanged(IRtmServiceEventHandler jself, int state, int reason) {
        // State and reason are converted separately, each by its own enum's swigToEnum.
        jself.onConnectionStateChanged(CONNECTION_STATE.swigToEnum(state), CONNECTION_CHANGE_REASON.swigToEnum(reason));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onSendMessageResult(IRtmServiceEventHandler jself, long messageId, int errorCode) {
        // The long message id comes first, the error int is converted to PEER_MESSAGE_ERR_CODE.
        jself.onSendMessageResult(messageId, PEER_MESSAGE_ERR_CODE.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onMessageReceivedFromPeer(IRtmServiceEventHandler jself, String peerId, long message) {
        // Same zero-to-null wrapping as the channel message callback, keyed by peer id instead of
        // user id.
        jself.onMessageReceivedFromPeer(peerId, (message == 0) ? null : new IMessage(message, false));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onQueryPeersOnlineStatusResult(IRtmServiceEventHandler jself, long requestId, long[] peersStatus, int peerCount, int errorCode) {
        // Array length is peerCount, not peersStatus.length; peersStatus needs at least peerCount
        // entries or ArrayIndexOutOfBoundsException is thrown, and a negative count throws
        // NegativeArraySizeException.
        PeerOnlineStatus[] status = new PeerOnlineStatus[peerCount];
        for (int index = 0; index < peerCount; index++) {
            // Each entry is wrapped without ownership, and zero entries are not filtered out.
            status[index] = new PeerOnlineStatus(peersStatus[index], false);
        }
        jself.onQueryPeersOnlineStatusResult(requestId, status, peerCount, QUERY_PEERS_ONLINE_STATUS_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onSubscriptionRequestResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onSubscriptionRequestResult(requestId, PEER_SUBSCRIPTION_STATUS_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onQueryPeersBySubscriptionOptionResult(IRtmServiceEventHandler jself, long requestId, Object[] peerIds, int peerCount, int errorCode) {
        // Native code supplies an Object array, so it is copied into a String array of length
        // peerCount.
        String[] userIds = new String[peerCount];
        for (int index = 0; index < peerCount; index++) {
            // Each element is cast to String; a non-String element throws ClassCastException,
            // while a null element stays null.
            userIds[index] = (String)peerIds[index];
        }
        jself.onQueryPeersBySubscriptionOptionResult(requestId, userIds, peerCount, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onPeersOnlineStatusChanged(IRtmServiceEventHandler jself, long[] peersOnlineStatus, int peerCount) {
        // Same sizing rule as the query result: peerCount sets the array length and bounds the
        // reads from peersOnlineStatus.
        PeerOnlineStatus[] status = new PeerOnlineStatus[peerCount];
        for (int index = 0; index < peerCount; index++) {
            status[index] = new PeerOnlineStatus(peersOnlineStatus[index], false);
        }
        jself.onPeersOnlineStatusChanged(status, peerCount);
    }

    public static void SwigDirector_IRtmServiceEventHandler_onSetLocalUserAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onSetLocalUserAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onAddOrUpdateLocalUserAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onAddOrUpdateLocalUserAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onDeleteLocalUserAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onDeleteLocalUserAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onClearLocalUserAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onClearLocalUserAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onGetUserAttributesResult(IRtmServiceEventHandler jself, long requestId, String userId, long[] attributes, int numberOfAttributes, int errorCode) {
        // Attribute pointers are wrapped one by one up to numberOfAttributes; the count is also
        // passed to the handler alongside the array.
        IRtmAttribute[] attrs = new IRtmAttribute[numberOfAttributes];
        for (int index = 0; index < numberOfAttributes; index++) {
            attrs[index] = new IRtmAttribute(attributes[index], false);
        }
        jself.onGetUserAttributesResult(requestId, userId, attrs, numberOfAttributes, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onSetChannelAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onSetChannelAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onAddOrUpdateChannelAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onAddOrUpdateChannelAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onDeleteChannelAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onDeleteChannelAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onClearChannelAttributesResult(IRtmServiceEventHandler jself, long requestId, int errorCode) {
        jself.onClearChannelAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onGetChannelAttributesResult(IRtmServiceEventHandler jself, long requestId, long[] attributes, int numberOfChannelAttributes, int errorCode) {
        // Channel attribute results follow the same copy pattern; the error is converted to
        // ATTRIBUTE_OPERATION_ERR like the other attribute callbacks.
        IRtmChannelAttribute[] channelAttribute = new IRtmChannelAttribute[numberOfChannelAttributes];
        for (int index = 0; index < numberOfChannelAttributes; index++) {
            channelAttribute[index] = new IRtmChannelAttribute(attributes[index], false);
        }
        jself.onGetChannelAttributesResult(requestId, channelAttribute, numberOfChannelAttributes, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onGetChannelMemberCountResult(IRtmServiceEventHandler jself, long requestId, long[] channelMemberCounts, int numberOfCounts, int errorCode) {
        // One wrapper per count entry; the error uses GET_CHANNEL_MEMBER_COUNT_ERR rather than the
        // attribute error enum.
        IRtmChannelMemberCount[] channelMemberCount = new IRtmChannelMemberCount[numberOfCounts];
        for (int index = 0; index < numberOfCounts; index++) {
            channelMemberCount[index] = new IRtmChannelMemberCount(channelMemberCounts[index], false);
        }
        jself.onGetChannelMemberCountResult(requestId, channelMemberCount, numberOfCounts, GET_CHANNEL_MEMBER_COUNT_ERR.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationReceivedByPeer(IRtmCallEventHandler jself, long localInvitation) {
        // Invitation callbacks map a zero pointer to null and otherwise wrap the invitation
        // without ownership.
        jself.onLocalInvitationReceivedByPeer((localInvitation == 0)? null : new ILocalCallInvitation(localInvitation, false));
    }

    public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationCanceled(IRtmCallEventHandler jself, long localInvitation) {
        jself.onLocalInvitationCanceled((localInvitation == 0)? null : new ILocalCallInvitation(localInvitation, false));
    }

    public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationFailure(IRtmCallEventHandler jself, long localInvitation, int errorCode) {
        // Failure callbacks add a LOCAL_INVITATION_ERR_CODE converted from the raw int.
        jself.onLocalInvitationFailure((localInvitation == 0)? null : new ILocalCallInvitation(localInvitation, false), LOCAL_INVITATION_ERR_CODE.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationAccepted(IRtmCallEventHandler jself, long localInvitation, String response) {
        // Accepted and refused callbacks also forward the peer's response string unchanged.
        jself.onLocalInvitationAccepted((localInvitation == 0)? null : new ILocalCallInvitation(localInvitation, false), response);
    }

    public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationRefused(IRtmCallEventHandler jself, long localInvitation, String response) {
        jself.onLocalInvitationRefused((localInvitation == 0)? null : new ILocalCallInvitation(localInvitation, false), response);
    }

    public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationRefused(IRtmCallEventHandler jself, long remoteInvitation) {
        // Remote invitation callbacks mirror the local ones, wrapping IRemoteCallInvitation
        // instead.
        jself.onRemoteInvitationRefused((remoteInvitation == 0)? null : new IRemoteCallInvitation(remoteInvitation, false));
    }

    public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationAccepted(IRtmCallEventHandler jself, long remoteInvitation) {
        jself.onRemoteInvitationAccepted((remoteInvitation == 0)? null : new IRemoteCallInvitation(remoteInvitation, false));
    }

    public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationReceived(IRtmCallEventHandler jself, long remoteInvitation) {
        jself.onRemoteInvitationReceived((remoteInvitation == 0)? null : new IRemoteCallInvitation(remoteInvitation, false));
    }

    public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationFailure(IRtmCallEventHandler jself, long remoteInvitation, int errorCode) {
        jself.onRemoteInvitationFailure((remoteInvitation == 0)? null : new IRemoteCallInvitation(remoteInvitation, false), REMOTE_INVITATION_ERR_CODE.swigToEnum(errorCode));
    }

    public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationCanceled(IRtmCallEventHandler jself, long remoteInvitation) {
        jself.onRemoteInvitationCanceled((remoteInvitation == 0)? null : new IRemoteCallInvitation(remoteInvitation, false));
    }

    public static void SwigDirector_IChannelEventHandler_onImageMessageReceived(IChannelEventHandler jself, String userId, long message) {
        // Image and file messages received in a channel are wrapped as their own types, not as
        // IMessage, with zero mapped to null.
        jself.onImageMessageReceived(userId,(message == 0)? null : new IImageMessage(message, false));
    }

    public static void SwigDirector_IChannelEventHandler_onFileMessageReceived(IChannelEventHandler jself, String userId, long message) {
        jself.onFileMessageReceived(userId,(message == 0)? null : new IFileMessage(message, false));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onImageMessageReceivedFromPeer(IRtmServiceEventHandler jself, String peerId, long message) {
        jself.onImageMessageReceivedFromPeer(peerId, (message == 0) ? null : new IImageMessage(message, false));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onFileMessageReceivedFromPeer(IRtmServiceEventHandler jself, String peerId, long message) {
        jself.onFileMessageReceivedFromPeer(peerId, (message == 0) ? null : new IFileMessage(message, false));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onMediaUploadingProgress(IRtmServiceEventHandler jself, long requestId, long progress) {
        // Progress pointers are wrapped with no zero check; the requestId ties the progress to the
        // download or upload that started it.
        jself.onMediaUploadingProgress(requestId, new MediaOperationProgress(progress, false));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onMediaDownloadingProgress(IRtmServiceEventHandler jself, long requestId, long progress) {
        jself.onMediaDownloadingProgress(requestId, new MediaOperationProgress(progress, false));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onFileMediaUploadResult(IRtmServiceEventHandler jself, long requestId, long mediaMessage, int code) {
        // Unlike the received-message callbacks there is no zero check here, so the handler always
        // gets a wrapper object even when the upload failed.
        jself.onFileMediaUploadResult(requestId, new IFileMessage(mediaMessage, false), UPLOAD_MEDIA_ERR_CODE.swigToEnum(code));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onImageMediaUploadResult(IRtmServiceEventHandler jself, long requestId, long mediaMessage, int code) {
        jself.onImageMediaUploadResult(requestId, new IImageMessage(mediaMessage, false), UPLOAD_MEDIA_ERR_CODE.swigToEnum(code));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onMediaDownloadToFileResult(IRtmServiceEventHandler jself, long requestId, int code) {
        jself.onMediaDownloadToFileResult(requestId, DOWNLOAD_MEDIA_ERR_CODE.swigToEnum(code));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onMediaDownloadToMemoryResult(IRtmServiceEventHandler jself, long requestId, byte[] memory, int code) {
        // The downloaded bytes arrive as a Java array and are forwarded untouched with the
        // converted result code.
        jself.onMediaDownloadToMemoryResult(requestId, memory, DOWNLOAD_MEDIA_ERR_CODE.swigToEnum(code));
    }

    public static void SwigDirector_IRtmServiceEventHandler_onMediaCancelResult(IRtmServiceEventHandler jself, long requestId, int code) {
        jself.onMediaCancelResult(requestId, CANCEL_MEDIA_ERR_CODE.swigToEnum(code));
    }

    /**
     * Log settings: a file path string, an int filter and an int file size, each returning an int
     * result code.
     */
    public final static native int IRtmService_setLogFile(long jarg1, IRtmService jarg1_, String jarg2);

    public final static native int IRtmService_setLogFilter(long jarg1, IRtmService jarg1_, int jarg2);

    public final static native int IRtmService_setLogFileSize(long jarg1, IRtmService jarg1_, int jarg2);

    /**
     * Module setup is private and only reached from the static block below.
     */
    private static final native void swig_module_init();

    static {
        // Shared native setup runs first, so the native layer is ready before this class makes its
        // first native call; a native method whose library is not loaded fails with
        // UnsatisfiedLinkError.
        AgoraServiceJNI.ensureNativeInitialized();
        // Runs once when the class is loaded, before any other member of the class can be used.
        AgoraRtmServiceJNI.swig_module_init();
    }
}
