/*
 * Exposes the native RTM service to Java: setup and event handlers, login, peer messages, media
 * upload and download, peer online status, user and channel attributes, member counts and logging.
 * Most methods pass the stored native address and their arguments to one native call and return
 * the int it gives back. Objects the service creates come back as wrappers; channels and the call
 * manager are marked as owned, messages are not. The attribute setters copy the Java wrappers'
 * native addresses into a temporary native pointer array that lives only for the duration of the
 * call.
 */
package io.agora.rtm.jni;

import io.agora.common.AgoraServiceJNI;

public class IRtmService {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    /**
     * Public so callers can wrap a service address obtained elsewhere; cMemoryOwn decides whether
     * delete throws.
     */
    public IRtmService(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IRtmService obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    /**
     * Same rule as IMessage.delete: an owned wrapper throws after clearing its flag, leaving the
     * address set, and only a second call zeroes it.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                throw new UnsupportedOperationException("C++ destructor does not have public access");
            }

            this.swigCPtr = 0;
        }
    }

    public int initialize(String appId, IRtmServiceEventHandler eventHandler) {
        // The handler goes across both as its native address and as the Java object; a null
        // handler gives address zero.
        return AgoraRtmServiceJNI.IRtmService_initialize(this.swigCPtr, this, appId, IRtmServiceEventHandler.getCPtr(eventHandler), eventHandler);
    }

    public void addEventHandler(IRtmServiceEventHandler eventHandler) {
        AgoraRtmServiceJNI.IRtmService_addEventHandler(this.swigCPtr, this, IRtmServiceEventHandler.getCPtr(eventHandler), eventHandler);
    }

    public void removeEventHandler(IRtmServiceEventHandler eventHandler) {
        AgoraRtmServiceJNI.IRtmService_removeEventHandler(this.swigCPtr, this, IRtmServiceEventHandler.getCPtr(eventHandler), eventHandler);
    }

    /**
     * The two release overloads reach different native overloads; the no-argument form passes no
     * sync flag.
     */
    public void release(boolean sync) {
        AgoraRtmServiceJNI.IRtmService_release__SWIG_0(this.swigCPtr, this, sync);
    }

    public void release() {
        AgoraRtmServiceJNI.IRtmService_release__SWIG_1(this.swigCPtr, this);
    }

    public int login(String token, String userId) {
        return AgoraRtmServiceJNI.IRtmService_login(this.swigCPtr, this, token, userId);
    }

    public int logout() {
        return AgoraRtmServiceJNI.IRtmService_logout(this.swigCPtr, this);
    }

    public int renewToken(String token) {
        return AgoraRtmServiceJNI.IRtmService_renewToken(this.swigCPtr, this, token);
    }

    public int sendMessageToPeer(String peerId, IMessage message) {
        // Without options this uses the first native overload; the three-argument form further
        // down also passes the options' address.
        return AgoraRtmServiceJNI.IRtmService_sendMessageToPeer__SWIG_0(this.swigCPtr, this, peerId, IMessage.getCPtr(message), message);
    }

    /**
     * requestId is passed as the native address its wrapper holds, so the native side gets a
     * pointer to a 64-bit integer rather than a number.
     */
    public int downloadMediaToMemory(String mediaId, SWIGTYPE_p_long_long requestId) {
        return AgoraRtmServiceJNI.IRtmService_downloadMediaToMemory(this.swigCPtr, this, mediaId, SWIGTYPE_p_long_long.getCPtr(requestId));
    }

    public int downloadMediaToFile(String mediaId, String filePath, SWIGTYPE_p_long_long requestId) {
        return AgoraRtmServiceJNI.IRtmService_downloadMediaToFile(this.swigCPtr, this, mediaId, filePath, SWIGTYPE_p_long_long.getCPtr(requestId));
    }

    /**
     * Cancelling takes the id as a plain long, unlike the start calls, which take it through a
     * pointer wrapper.
     */
    public int cancelMediaDownload(long requestId) {
        return AgoraRtmServiceJNI.IRtmService_cancelMediaDownload(this.swigCPtr, this, requestId);
    }

    public int cancelMediaUpload(long requestId) {
        return AgoraRtmServiceJNI.IRtmService_cancelMediaUpload(this.swigCPtr, this, requestId);
    }

    public int sendMessageToPeer(String peerId, IMessage message, ISendMessageOptions options) {
        return AgoraRtmServiceJNI.IRtmService_sendMessageToPeer__SWIG_1(this.swigCPtr, this, peerId, IMessage.getCPtr(message), message, ISendMessageOptions.getCPtr(options), options);
    }

    public IChannel createChannel(String channelId, IChannelEventHandler eventHandler) {
        long cPtr = AgoraRtmServiceJNI.IRtmService_createChannel(this.swigCPtr, this, channelId, IChannelEventHandler.getCPtr(eventHandler), eventHandler);
        // A zero address means no channel was made and yields null; otherwise the new wrapper owns
        // the native channel.
        return cPtr == 0 ? null : new IChannel(cPtr, true);
    }

    public IRtmCallManager getRtmCallManager(IRtmCallEventHandler eventHandler){
        long cPtr = AgoraRtmServiceJNI.IRtmService_getRtmCallManager(this.swigCPtr,this,IRtmCallEventHandler.getCPtr(eventHandler),eventHandler);
        return cPtr == 0 ? null : new IRtmCallManager(cPtr, true);
    }
    public IMessage createMessage() {
        long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage__SWIG_0(this.swigCPtr, this);
        // Messages are wrapped as not owned, so their delete only zeroes the address and never
        // throws.
        return cPtr == 0 ? null : new IMessage(cPtr, false);
    }

    public IMessage createMessage(String text) {
        long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage__SWIG_1(this.swigCPtr, this, text);
        return cPtr == 0 ? null : new IMessage(cPtr, false);
    }

    /**
     * length is passed beside the byte array and not checked against rawMessage.length here.
     */
    public IMessage createMessage(byte[] rawMessage, int length) {
        long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage__SWIG_2(this.swigCPtr, this, rawMessage, length);
        return cPtr == 0 ? null : new IMessage(cPtr, false);
    }

    public IMessage createMessage(byte[] rawMessage, int length, String description) {
        long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage__SWIG_3(this.swigCPtr, this, rawMessage, length, description);
        return cPtr == 0 ? null : new IMessage(cPtr, false);
    }

    public IFileMessage createFileMessageByMediaId(String mediaId) {
        long cPtr = AgoraRtmServiceJNI.IRtmService_createFileMessageByMediaId(this.swigCPtr, this, mediaId);
        // Not owned, like the plain messages above; a zero address yields null.
        return cPtr == 0 ? null : new IFileMessage(cPtr, false);
    }

    public IImageMessage createImageMessageByMediaId(String mediaId) {
        long cPtr = AgoraRtmServiceJNI.IRtmService_createImageMessageByMediaId(this.swigCPtr, this, mediaId);
        return cPtr == 0 ? null : new IImageMessage(cPtr, false);
    }

    /**
     * Unlike the ByMediaId forms, these return an int code and no message object; the request id
     * is reached through requestId.
     */
    public int createFileMessageByUploading(String filePath, SWIGTYPE_p_long_long requestId) {
        return AgoraRtmServiceJNI.IRtmService_createFileMessageByUploading(this.swigCPtr, this, filePath, SWIGTYPE_p_long_long.getCPtr(requestId));
    }

    public int createImageMessageByUploading(String filePath, SWIGTYPE_p_long_long requestId) {
        return AgoraRtmServiceJNI.IRtmService_createImageMessageByUploading(this.swigCPtr, this, filePath, SWIGTYPE_p_long_long.getCPtr(requestId));
    }

    public double getMediaUploadingPercentage(long id) {
        // Progress is not queried from the native layer; always zero.
        return 0.0;
    }

    public double getMediaDownloadingPercentage(long id) {
        // Progress is not queried from the native layer; always zero.
        return 0.0;
    }

    public int setParameters(String parameters) {
        return AgoraRtmServiceJNI.IRtmService_setParameters(this.swigCPtr, this, parameters);
    }

    /**
     * peerCount comes from the caller and is passed as is, not taken from peerIds.length as the
     * attribute key methods do.
     */
    public int queryPeersOnlineStatus(String[] peerIds, int peerCount, SWIGTYPE_p_long_long requestId) {
        return AgoraRtmServiceJNI.IRtmService_queryPeersOnlineStatus(this.swigCPtr, this, peerIds, peerCount, SWIGTYPE_p_long_long.getCPtr(requestId));
    }

    public int subscribePeersOnlineStatus(String[] peerIds, int peerCount, SWIGTYPE_p_long_long requestId) {
        return AgoraRtmServiceJNI.IRtmService_subscribePeersOnlineStatus(this.swigCPtr, this, peerIds, peerCount, SWIGTYPE_p_long_long.getCPtr(requestId));
    }

    public int unsubscribePeersOnlineStatus(String[] peerIds, int peerCount, SWIGTYPE_p_long_long requestId) {
        return AgoraRtmServiceJNI.IRtmService_unsubscribePeersOnlineStatus(this.swigCPtr, this, peerIds, peerCount, SWIGTYPE_p_long_long.getCPtr(requestId));
    }

    public int queryPeersBySubscriptionOption(PEER_SUBSCRIPTION_OPTION option, SWIGTYPE_p_long_long requestId) {
        // The enum is sent as its int value; a null option throws NullPointerException before any
        // native call.
        return AgoraRtmServiceJNI.IRtmService_queryPeersBySubscriptionOption(this.swigCPtr, this, option.swigValue(), SWIGTYPE_p_long_long.getCPtr(requestId));
    }
    
    /**
     * Example: two attributes give a native array of size 2 holding their two addresses. A null
     * element stores address zero, an empty array gives size 0 and skips the loop, and a null
     * array throws on attrs.length before anything is allocated.
     */
    public int setLocalUserAttributes(IRtmAttribute[] attrs, SWIGTYPE_p_long_long requestId) {
        int length = attrs.length;
        long pointerArray = AgoraServiceJNI.newPointerArray(length);

        for (int i = 0; i < length; ++i) {
            AgoraServiceJNI.setPointerArrayElement(pointerArray, i, IRtmAttribute.getCPtr(attrs[i]));
        }

        int res = AgoraRtmServiceJNI.IRtmService_setLocalUserAttributes(this.swigCPtr, this, pointerArray, length, SWIGTYPE_p_long_long.getCPtr(requestId));
        // Freed right after the call; res is read before freeing, so this happens whatever code
        // comes back.
        AgoraServiceJNI.deletePointerArray(pointerArray);
        return res;
    }
    /**
     * Builds the same temporary array as setLocalUserAttributes; only the native call differs.
     */
    public int addOrUpdateLocalUserAttributes(IRtmAttribute[] attrs, SWIGTYPE_p_long_long requestId) {
        int length = attrs.length;
        long pointerArray = AgoraServiceJNI.newPointerArray(length);

        for (int i = 0; i < length; ++i) {
            AgoraServiceJNI.setPointerArrayElement(pointerArray, i, IRtmAttribute.getCPtr(attrs[i]));
        }

        int res = AgoraRtmServiceJNI.IRtmService_addOrUpdateLocalUserAttributes(this.swigCPtr, this, pointerArray, length, SWIGTYPE_p_long_long.getCPtr(requestId));
        AgoraServiceJNI.deletePointerArray(pointerArray);
        return res;
    }
    public int deleteLocalUserAttributesByKeys(String[] attrKeys, SWIGTYPE_p_long_long requestId) {
        // The key count is taken from attrKeys.length, so a null array throws before the native
        // call.
        return AgoraRtmServiceJNI.IRtmService_deleteLocalUserAttributesByKeys(this.swigCPtr, this, attrKeys, attrKeys.length, SWIGTYPE_p_long_long.getCPtr(requestId));
    }
    public int clearLocalUserAttributes(SWIGTYPE_p_long_long requestId) {
        return AgoraRtmServiceJNI.IRtmService_clearLocalUserAttributes(this.swigCPtr, this, SWIGTYPE_p_long_long.getCPtr(requestId));
    }
    public int getUserAttributes(String uid, SWIGTYPE_p_long_long requestId) {
        return AgoraRtmServiceJNI.IRtmService_getUserAttributes(this.swigCPtr, this, uid, SWIGTYPE_p_long_long.getCPtr(requestId));
    }
    public int getUserAttributesByKeys(String uid, String[] attrKeys, SWIGTYPE_p_long_long requestId) {
        return AgoraRtmServiceJNI.IRtmService_getUserAttributesByKeys(this.swigCPtr, this, uid, attrKeys, attrKeys.length, SWIGTYPE_p_long_long.getCPtr(requestId));
    }
    /**
     * Same pointer array pattern for channel attributes; option is passed by its address, so a
     * null option gives zero.
     */
    public int setChannelAttributes(String channelId, IRtmChannelAttribute[] attributes,IChannelAttributeOptions option,SWIGTYPE_p_long_long requestId){
        int length = attributes.length;
        long pointerArray = AgoraServiceJNI.newPointerArray(length);

        for (int i = 0; i < length; ++i) {
            AgoraServiceJNI.setPointerArrayElement(pointerArray, i, IRtmChannelAttribute.getCPtr(attributes[i]));
        }

        int res = AgoraRtmServiceJNI.IRtmService_setChannelAttributes(this.swigCPtr, this, channelId, pointerArray,length,IChannelAttributeOptions.getCPtr(option),SWIGTYPE_p_long_long.getCPtr(requestId));
        // Freed once the native result is stored, as in the user attribute methods.
        AgoraServiceJNI.deletePointerArray(pointerArray);
        return res;
    }
    /**
     * Identical to setChannelAttributes apart from the native call it makes.
     */
    public int addOrUpdateChannelAttributes(String channelId, IRtmChannelAttribute[] attributes,IChannelAttributeOptions option,SWIGTYPE_p_long_long requestId){
        int length = attributes.length;
        long pointerArray = AgoraServiceJNI.newPointerArray(length);

        for (int i = 0; i < length; ++i) {
            AgoraServiceJNI.setPointerArrayElement(pointerArray, i, IRtmChannelAttribute.getCPtr(attributes[i]));
        }

        int res = AgoraRtmServiceJNI.IRtmService_addOrUpdateChannelAttributes(this.swigCPtr, this, channelId, pointerArray,length,IChannelAttributeOptions.getCPtr(option),SWIGTYPE_p_long_long.getCPtr(requestId));
        AgoraServiceJNI.deletePointerArray(pointerArray);
        return res;
    }
    public int deleteChannelAttributesByKeys(String channelId, String[] attrKeys, IChannelAttributeOptions option,SWIGTYPE_p_long_long requestId){
        return AgoraRtmServiceJNI.IRtmService_deleteChannelAttributesByKeys(this.swigCPtr, this, channelId, attrKeys, attrKeys.length, IChannelAttributeOptions.getCPtr(option), SWIGTYPE_p_long_long.getCPtr(requestId));
    }
    public int clearChannelAttributes(String channelId,IChannelAttributeOptions option,SWIGTYPE_p_long_long requestId) {
        return AgoraRtmServiceJNI.IRtmService_clearChannelAttributes(this.swigCPtr, this, channelId, IChannelAttributeOptions.getCPtr(option), SWIGTYPE_p_long_long.getCPtr(requestId));
    }
    public int getChannelAttributes(String channelId,SWIGTYPE_p_long_long requestId){
        return AgoraRtmServiceJNI.IRtmService_getChannelAttributes(this.swigCPtr, this, channelId, SWIGTYPE_p_long_long.getCPtr(requestId));
    }
    public int getChannelAttributesByKeys(String channelId, String[] attrKeys, SWIGTYPE_p_long_long requestId) {
        return AgoraRtmServiceJNI.IRtmService_getChannelAttributesByKeys(this.swigCPtr, this, channelId, attrKeys, attrKeys.length, SWIGTYPE_p_long_long.getCPtr(requestId));
    }
    public int getChannelMemberCount(String[] channelIds, SWIGTYPE_p_long_long requestId){
        // The count is channelIds.length, so a null array throws here.
        return AgoraRtmServiceJNI.IRtmService_getChannelMemberCount(this.swigCPtr, this, channelIds,channelIds.length,SWIGTYPE_p_long_long.getCPtr(requestId));
    }
    public int setLogFile(String filePath){
        return AgoraRtmServiceJNI.IRtmService_setLogFile(this.swigCPtr,this,filePath);
    }
    public int setLogFilter(int filter){
        return AgoraRtmServiceJNI.IRtmService_setLogFilter(this.swigCPtr,this,filter);
    }
    public int setLogFileSize(int fileSizeInKBytes){
        // The size is passed through unchanged, with no conversion or range check here.
        return AgoraRtmServiceJNI.IRtmService_setLogFileSize(this.swigCPtr,this,fileSizeInKBytes);
    }

    /**
     * Static: builds a separate context of this package's RtmServiceContext type, copies only
     * areaCode from the given public context into it and passes its native address. No other field
     * of the argument is read, and a null context throws on context.areaCode.
     */
    public static int setRtmServiceContext( io.agora.rtm.RtmServiceContext context){
        RtmServiceContext rtmServiceContext = new RtmServiceContext();
        rtmServiceContext.setAreaCode(context.areaCode);
        return AgoraRtmServiceJNI.setRtmServiceContext(RtmServiceContext.getCPtr(rtmServiceContext),rtmServiceContext);
    }
}
