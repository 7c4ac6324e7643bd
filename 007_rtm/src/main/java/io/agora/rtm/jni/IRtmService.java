/*
 * Wraps a native RTM service object behind a Java handle, so each method forwards to a matching
 * AgoraRtmServiceJNI entry point along with the stored native address. Callers initialize it with
 * an app ID and an event handler, then log in and issue requests. Most request methods return an
 * int status straight from native code, and the handler declares result callbacks that take a
 * requestId. Methods that take arrays of wrapped items build a temporary native pointer array,
 * pass it with its length, and free it before returning. Factory methods turn a returned native
 * address into a new wrapper, or into null when the address is 0.
 */
package io.agora.rtm.jni;

import io.agora.common.AgoraServiceJNI;

public class IRtmService {
  /**
   * Native address of the wrapped service, forwarded as is by every call; 0 means the wrapper no
   * longer points at anything.
   */
  private transient long swigCPtr;
  /**
   * Tells delete() whether this wrapper is treated as owning the native object.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Stores the address and flag without checks, so a wrapper built with 0 forwards 0 on every
   * call.
   */
  public IRtmService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to address 0 so JNI calls can accept null.
   */
  protected static long getCPtr(IRtmService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * When the wrapper owns the native object, this clears the flag and throws, because the native
   * destructor is not reachable from Java. The address stays set, so a second call sees no
   * ownership and only zeroes it. Without ownership, the first call zeroes it. The method is
   * synchronized so two threads cannot both pass the non-zero check.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public int initialize(String appId, IRtmServiceEventHandler h) {
    // The handler is passed both as its native address (0 when h is null) and as the Java object.
    return AgoraRtmServiceJNI.IRtmService_initialize(swigCPtr, this, appId, IRtmServiceEventHandler.getCPtr(h), h);
  }

  public void addEventHandler(IRtmServiceEventHandler h) {
    // The handler is passed the same way as in initialize, and removeEventHandler mirrors this
    // call.
    AgoraRtmServiceJNI.IRtmService_addEventHandler(swigCPtr, this, IRtmServiceEventHandler.getCPtr(h), h);
  }

  public void removeEventHandler(IRtmServiceEventHandler h) {
    AgoraRtmServiceJNI.IRtmService_removeEventHandler(swigCPtr, this, IRtmServiceEventHandler.getCPtr(h), h);
  }

  /**
   * The two overloads reach separate native entry points; the no-argument form sends no sync
   * value, so any default lives on the native side.
   */
  public void release(boolean sync) {
    AgoraRtmServiceJNI.IRtmService_release__SWIG_0(swigCPtr, this, sync);
  }

  public void release() {
    AgoraRtmServiceJNI.IRtmService_release__SWIG_1(swigCPtr, this);
  }

  public int login(String token, String userId) {
    return AgoraRtmServiceJNI.IRtmService_login(swigCPtr, this, token, userId);
  }

  public int logout() {
    return AgoraRtmServiceJNI.IRtmService_logout(swigCPtr, this);
  }

  public int renewToken(String token) {
    return AgoraRtmServiceJNI.IRtmService_renewToken(swigCPtr, this, token);
  }

  public int sendMessageToPeer(String peerId, IMessage message) {
    // Each overload has its own native entry point; only the three-argument one passes options, as
    // both an address and an object.
    return AgoraRtmServiceJNI.IRtmService_sendMessageToPeer__SWIG_0(swigCPtr, this, peerId, IMessage.getCPtr(message), message);
  }

  public int sendMessageToPeer(String peerId, IMessage message, ISendMessageOptions options) {
    return AgoraRtmServiceJNI.IRtmService_sendMessageToPeer__SWIG_1(swigCPtr, this, peerId, IMessage.getCPtr(message), message, ISendMessageOptions.getCPtr(options), options);
  }

  /**
   * The returned wrapper is marked as owning its native object, unlike the IMessage wrappers from
   * createMessage; a 0 address gives null.
   */
  public IChannel createChannel(String channelId, IChannelEventHandler eventHandler) {
    long cPtr = AgoraRtmServiceJNI.IRtmService_createChannel(swigCPtr, this, channelId, IChannelEventHandler.getCPtr(eventHandler), eventHandler);
    return (cPtr == 0) ? null : new IChannel(cPtr, true);
  }

  public IRtmCallManager getRtmCallManager(IRtmCallEventHandler eventHandler) {
    // Uses the same ownership and null rule as createChannel.
    long cPtr = AgoraRtmServiceJNI.IRtmService_getRtmCallManager(swigCPtr, this, IRtmCallEventHandler.getCPtr(eventHandler), eventHandler);
    return (cPtr == 0) ? null : new IRtmCallManager(cPtr, true);
  }

  public IMessage createMessage() {
    // Wrappers here are built with ownership false, so delete() on them never reaches the throwing
    // branch. Every createMessage overload returns null when native code returns 0.
    long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage__SWIG_0(swigCPtr, this);
    return (cPtr == 0) ? null : new IMessage(cPtr, false);
  }

  public IMessage createMessage(String text) {
    long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage__SWIG_1(swigCPtr, this, text);
    return (cPtr == 0) ? null : new IMessage(cPtr, false);
  }

  public IMessage createMessage(byte[] rawData, int length) {
    // length is forwarded separately instead of being read from rawData.length.
    long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage__SWIG_2(swigCPtr, this, rawData, length);
    return (cPtr == 0) ? null : new IMessage(cPtr, false);
  }

  public IMessage createMessage(byte[] rawData, int length, String description) {
    long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage__SWIG_3(swigCPtr, this, rawData, length, description);
    return (cPtr == 0) ? null : new IMessage(cPtr, false);
  }

  public int setParameters(String parameters) {
    return AgoraRtmServiceJNI.IRtmService_setParameters(swigCPtr, this, parameters);
  }

  /**
   * peerCount is forwarded as given, not read from peerIds.length as the attribute-key methods
   * below do. requestId travels only as its native address.
   */
  public int queryPeersOnlineStatus(String[] peerIds, int peerCount, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_queryPeersOnlineStatus(swigCPtr, this, peerIds, peerCount, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int subscribePeersOnlineStatus(String[] peerIds, int peerCount, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_subscribePeersOnlineStatus(swigCPtr, this, peerIds, peerCount, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int unsubscribePeersOnlineStatus(String[] peerIds, int peerCount, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_unsubscribePeersOnlineStatus(swigCPtr, this, peerIds, peerCount, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int queryPeersBySubscriptionOption(PEER_SUBSCRIPTION_OPTION option, SWIGTYPE_p_long_long requestId) {
    // option.swigValue() converts the enum to its native int, so a null option throws
    // NullPointerException before any native call.
    return AgoraRtmServiceJNI.IRtmService_queryPeersBySubscriptionOption(swigCPtr, this, option.swigValue(), SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int addLocalUserMetadata(IMetadataItem[] data, IRtmMetadataOptions options, SWIGTYPE_p_long_long requestId) {
    // Builds a native array of dataSize item addresses, fills slot i with data[i]'s address, calls
    // native code, then frees the array. For three items, slots 0 to 2 are set and 3 is passed as
    // the size. A null data array throws NullPointerException here, before anything is allocated.
    // The array holds addresses only, not copies of the items.
    int dataSize = data.length;
    long dataPtr = AgoraServiceJNI.newPointerArray(dataSize);
    for (int i = 0; i < dataSize; i++) {
      AgoraServiceJNI.setPointerArrayElement(dataPtr, i, IMetadataItem.getCPtr(data[i]));
    }
    int result = AgoraRtmServiceJNI.IRtmService_addLocalUserMetadata(swigCPtr, this, dataPtr, dataSize, IRtmMetadataOptions.getCPtr(options), options, SWIGTYPE_p_long_long.getCPtr(requestId));
    // The array is freed as soon as the native call returns, so it lives only for that call.
    AgoraServiceJNI.deletePointerArray(dataPtr);
    return result;
  }

  public int updateLocalUserMetadata(IMetadataItem[] data, IRtmMetadataOptions options, SWIGTYPE_p_long_long requestId) {
    // Follows the same pointer-array steps as addLocalUserMetadata, sent to the update entry
    // point.
    int dataSize = data.length;
    long dataPtr = AgoraServiceJNI.newPointerArray(dataSize);
    for (int i = 0; i < dataSize; i++) {
      AgoraServiceJNI.setPointerArrayElement(dataPtr, i, IMetadataItem.getCPtr(data[i]));
    }
    int result = AgoraRtmServiceJNI.IRtmService_updateLocalUserMetadata(swigCPtr, this, dataPtr, dataSize, IRtmMetadataOptions.getCPtr(options), options, SWIGTYPE_p_long_long.getCPtr(requestId));
    AgoraServiceJNI.deletePointerArray(dataPtr);
    return result;
  }

  public int deleteLocalUserMetadata(IMetadataItem[] data, IRtmMetadataOptions options, SWIGTYPE_p_long_long requestId) {
    // Follows the same pointer-array steps, sent to the delete entry point.
    int dataSize = data.length;
    long dataPtr = AgoraServiceJNI.newPointerArray(dataSize);
    for (int i = 0; i < dataSize; i++) {
      AgoraServiceJNI.setPointerArrayElement(dataPtr, i, IMetadataItem.getCPtr(data[i]));
    }
    int result = AgoraRtmServiceJNI.IRtmService_deleteLocalUserMetadata(swigCPtr, this, dataPtr, dataSize, IRtmMetadataOptions.getCPtr(options), options, SWIGTYPE_p_long_long.getCPtr(requestId));
    AgoraServiceJNI.deletePointerArray(dataPtr);
    return result;
  }

  public int setLocalUserMetadata(IMetadataItem[] data, IRtmMetadataOptions options, SWIGTYPE_p_long_long requestId) {
    // Follows the same pointer-array steps, sent to the set entry point.
    int dataSize = data.length;
    long dataPtr = AgoraServiceJNI.newPointerArray(dataSize);
    for (int i = 0; i < dataSize; i++) {
      AgoraServiceJNI.setPointerArrayElement(dataPtr, i, IMetadataItem.getCPtr(data[i]));
    }
    int result = AgoraRtmServiceJNI.IRtmService_setLocalUserMetadata(swigCPtr, this, dataPtr, dataSize, IRtmMetadataOptions.getCPtr(options), options, SWIGTYPE_p_long_long.getCPtr(requestId));
    AgoraServiceJNI.deletePointerArray(dataPtr);
    return result;
  }

  public int clearLocalUserMetadata(IRtmMetadataOptions options, SWIGTYPE_p_long_long requestId) {
    // Sends no items, only the options and the requestId address.
    return AgoraRtmServiceJNI.IRtmService_clearLocalUserMetadata(swigCPtr, this, IRtmMetadataOptions.getCPtr(options), options, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int getUserMetadata(String userId, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_getUserMetadata(swigCPtr, this, userId, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int subscribeUserMetadata(String userId, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_subscribeUserMetadata(swigCPtr, this, userId, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int unsubscribeUserMetadata(String userId, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_unsubscribeUserMetadata(swigCPtr, this, userId, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int setLocalUserAttributes(IRtmAttribute[] attributes, SWIGTYPE_p_long_long requestId) {
    // Follows the same temporary pointer-array steps as the metadata setters, here over
    // IRtmAttribute addresses and with no options argument.
    int attributesSize = attributes.length;
    long attributesPtr = AgoraServiceJNI.newPointerArray(attributesSize);
    for (int i = 0; i < attributesSize; i++) {
      AgoraServiceJNI.setPointerArrayElement(attributesPtr, i, IRtmAttribute.getCPtr(attributes[i]));
    }
    int result = AgoraRtmServiceJNI.IRtmService_setLocalUserAttributes(swigCPtr, this, attributesPtr, attributesSize, SWIGTYPE_p_long_long.getCPtr(requestId));
    AgoraServiceJNI.deletePointerArray(attributesPtr);
    return result;
  }

  public int addOrUpdateLocalUserAttributes(IRtmAttribute[] attributes, SWIGTYPE_p_long_long requestId) {
    int attributesSize = attributes.length;
    long attributesPtr = AgoraServiceJNI.newPointerArray(attributesSize);
    for (int i = 0; i < attributesSize; i++) {
      AgoraServiceJNI.setPointerArrayElement(attributesPtr, i, IRtmAttribute.getCPtr(attributes[i]));
    }
    int result = AgoraRtmServiceJNI.IRtmService_addOrUpdateLocalUserAttributes(swigCPtr, this, attributesPtr, attributesSize, SWIGTYPE_p_long_long.getCPtr(requestId));
    AgoraServiceJNI.deletePointerArray(attributesPtr);
    return result;
  }

  public int deleteLocalUserAttributesByKeys(String[] attributeKeys, SWIGTYPE_p_long_long requestId) {
    // The count comes from attributeKeys.length, so a null array throws NullPointerException and
    // an empty one passes 0.
    return AgoraRtmServiceJNI.IRtmService_deleteLocalUserAttributesByKeys(swigCPtr, this, attributeKeys, attributeKeys.length, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int clearLocalUserAttributes(SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_clearLocalUserAttributes(swigCPtr, this, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int getUserAttributes(String userId, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_getUserAttributes(swigCPtr, this, userId, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int getUserAttributesByKeys(String userId, String[] attributeKeys, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_getUserAttributesByKeys(swigCPtr, this, userId, attributeKeys, attributeKeys.length, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int setChannelAttributes(String channelId, IRtmChannelAttribute[] attributes, IChannelAttributeOptions option, SWIGTYPE_p_long_long requestId) {
    int attributesSize = attributes.length;
    long attributesPtr = AgoraServiceJNI.newPointerArray(attributesSize);
    for (int i = 0; i < attributesSize; i++) {
      AgoraServiceJNI.setPointerArrayElement(attributesPtr, i, IRtmChannelAttribute.getCPtr(attributes[i]));
    }
    // Unlike the metadata setters, the options go over only as a native address, without the Java
    // object.
    int result = AgoraRtmServiceJNI.IRtmService_setChannelAttributes(swigCPtr, this, channelId, attributesPtr, attributesSize, IChannelAttributeOptions.getCPtr(option), SWIGTYPE_p_long_long.getCPtr(requestId));
    AgoraServiceJNI.deletePointerArray(attributesPtr);
    return result;
  }

  public int addOrUpdateChannelAttributes(String channelId, IRtmChannelAttribute[] attributes, IChannelAttributeOptions option, SWIGTYPE_p_long_long requestId) {
    int attributesSize = attributes.length;
    long attributesPtr = AgoraServiceJNI.newPointerArray(attributesSize);
    for (int i = 0; i < attributesSize; i++) {
      AgoraServiceJNI.setPointerArrayElement(attributesPtr, i, IRtmChannelAttribute.getCPtr(attributes[i]));
    }
    int result = AgoraRtmServiceJNI.IRtmService_addOrUpdateChannelAttributes(swigCPtr, this, channelId, attributesPtr, attributesSize, IChannelAttributeOptions.getCPtr(option), SWIGTYPE_p_long_long.getCPtr(requestId));
    AgoraServiceJNI.deletePointerArray(attributesPtr);
    return result;
  }

  public int deleteChannelAttributesByKeys(String channelId, String[] attributeKeys, IChannelAttributeOptions option, SWIGTYPE_p_long_long requestId) {
    // The key count is taken from attributeKeys.length, as in the user-attribute variant.
    return AgoraRtmServiceJNI.IRtmService_deleteChannelAttributesByKeys(swigCPtr, this, channelId, attributeKeys, attributeKeys.length, IChannelAttributeOptions.getCPtr(option), SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int clearChannelAttributes(String channelId, IChannelAttributeOptions option, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_clearChannelAttributes(swigCPtr, this, channelId, IChannelAttributeOptions.getCPtr(option), SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int getChannelAttributes(String channelId, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_getChannelAttributes(swigCPtr, this, channelId, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int getChannelAttributesByKeys(String channelId, String[] attributeKeys, SWIGTYPE_p_long_long requestId) {
    return AgoraRtmServiceJNI.IRtmService_getChannelAttributesByKeys(swigCPtr, this, channelId, attributeKeys, attributeKeys.length, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int getChannelMemberCount(String[] channelIds, SWIGTYPE_p_long_long requestId) {
    // The channel count comes from channelIds.length.
    return AgoraRtmServiceJNI.IRtmService_getChannelMemberCount(swigCPtr, this, channelIds, channelIds.length, SWIGTYPE_p_long_long.getCPtr(requestId));
  }

  public int setLogFile(String logFilePath) {
    return AgoraRtmServiceJNI.IRtmService_setLogFile(swigCPtr, this, logFilePath);
  }

  public int setLogFilter(int filter) {
    return AgoraRtmServiceJNI.IRtmService_setLogFilter(swigCPtr, this, filter);
  }

  public int setLogFileSize(int fileSizeInKBytes) {
    return AgoraRtmServiceJNI.IRtmService_setLogFileSize(swigCPtr, this, fileSizeInKBytes);
  }

  // Copies the public context into the native wrapper type before passing it on.
  public static int setRtmServiceContext(io.agora.rtm.RtmServiceContext context) {
    RtmServiceContext rtmContext = new RtmServiceContext();
    // Only areaCode is copied into the native-side context object.
    rtmContext.setAreaCode(context.areaCode);
    // This call is static and needs no service instance, only the context's address and object.
    return AgoraRtmServiceJNI.setRtmServiceContext(RtmServiceContext.getCPtr(rtmContext), rtmContext);
  }

  public String GetSessionId() {
    return AgoraRtmServiceJNI.IRtmService_GetSessionId(swigCPtr, this);
  }

}
