package io.agora.rtm.jni;

/**
  * Java wrapper around the native RTM service instance.
  */
public class IRtmService {
  /**
   * Java handle on a native RTM service. With ownership, delete() and finalize() call
   * deleteRtmService.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Public, unlike the other wrappers, so callers can wrap the pointer returned by
   * createRtmService and choose its ownership.
   */
  public IRtmService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRtmService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Runs at most once per pointer, because the pointer is zeroed afterwards. With no ownership it
   * frees nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.deleteRtmService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

/**
  * initialize the Rtm service.
  * @param appId The App ID issued to you by Agora. Apply for a new App ID from
  * Agora Dashboard
  * @param eventHandler event handler to receive the rtm service events.
  * @return
  *   return 0: success;
  *   return <0: failure.
  */
  public int initialize(String appId, IRtmServiceEventHandler eventHandler) {
    // A null handler passes pointer 0. The handler object is also passed so it stays reachable
    // during the call.
    return AgoraRtmServiceJNI.IRtmService_initialize(swigCPtr, this, appId, IRtmServiceEventHandler.getCPtr(eventHandler), eventHandler);
  }

/**
  * release the Rtm service.
  * @param sync whether call this method in synchronous mode
  * if choose async mode, return value will be 0 always, otherwise return 0 if success, return -1 if failed.
  * if choose sync mode, return value will be 0 if success, return other value if failed.
  */
  public int release(boolean sync) {
    return AgoraRtmServiceJNI.IRtmService_release__SWIG_0(swigCPtr, this, sync);
  }

  /**
   * No sync flag, so the native default mode applies.
   */
  public int release() {
    return AgoraRtmServiceJNI.IRtmService_release__SWIG_1(swigCPtr, this);
  }

/**
  * login the Rtm service.
  * @param token RTM access token.
  * @param userId user id to login.
  * @return
  *   return 0: success;
  *   return <0: failure.
  */
  public int login(String token, String userId) {
    return AgoraRtmServiceJNI.IRtmService_login(swigCPtr, this, token, userId);
  }

/**
  * logout the Rtm service.
  * @return
  *   return 0: success;
  *   return <0: failure.
  */
  public int logout() {
    return AgoraRtmServiceJNI.IRtmService_logout(swigCPtr, this);
  }

/**
  * send the message to peer.
  * @param peerId ID of the peer in RTM system.
  * @param message IMessage object to send.
  * @return
  *   return 0: success;
  *   return <0: failure.
  */
  public int sendMessageToPeer(String peerId, IMessage message) {
    // A null message passes pointer 0 to native.
    return AgoraRtmServiceJNI.IRtmService_sendMessageToPeer(swigCPtr, this, peerId, IMessage.getCPtr(message), message);
  }

/**
  * create an IChannel instance, you can create multiple IChannel instances but only join
  * ONE channel at the same time
  * @param channelId the channel id to create.
  * @param eventHandler the event handler object of the channel.
  * @return
  *   return null: failure;
  *   return others: success.
  */
  public IChannel createChannel(String channelId, IChannelEventHandler eventHandler) {
    // The IChannel wrapper has no ownership, so its delete() never frees the native channel. A
    // zero pointer becomes null.
    long cPtr = AgoraRtmServiceJNI.IRtmService_createChannel(swigCPtr, this, channelId, IChannelEventHandler.getCPtr(eventHandler), eventHandler);
    return (cPtr == 0) ? null : new IChannel(cPtr, false);
  }

}
