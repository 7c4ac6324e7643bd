/*
 * Wraps the native RTM service handle and forwards initialize, login, logout, messaging, channel
 * creation and setParameters to AgoraRtmServiceJNI using the stored handle. Channels it creates
 * come back as owning IChannel wrappers, and handlers and messages are passed as their handles
 * through getCPtr. An owning instance is freed through AgoraServiceJNI.deleteRtmService rather
 * than through a function in AgoraRtmServiceJNI.
 */
package io.agora.rtm.jni;

public class IRtmService {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  /**
   * Public, unlike the constructors of the other wrappers here, so code outside this package can
   * wrap a service handle and choose its ownership.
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

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        io.agora.common.jni.AgoraServiceJNI.deleteRtmService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int initialize(String appId, IRtmServiceEventHandler handler) {
    return AgoraRtmServiceJNI.IRtmService_initialize(this.swigCPtr, this, appId, IRtmServiceEventHandler.getCPtr(handler), handler);
  }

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

  public int sendMessageToPeer(String peerId, IMessage message) {
    return AgoraRtmServiceJNI.IRtmService_sendMessageToPeer(this.swigCPtr, this, peerId, IMessage.getCPtr(message), message);
  }

  /**
   * A zero channel handle gives null; a nonzero one becomes an owning IChannel.
   */
  public IChannel createChannel(String channelId, IChannelEventHandler eventHandler) {
    long cPtr = AgoraRtmServiceJNI.IRtmService_createChannel(this.swigCPtr, this, channelId, IChannelEventHandler.getCPtr(eventHandler), eventHandler);
    return (cPtr == 0) ? null : new IChannel(cPtr, true);
  }

  public int setParameters(String parameters) {
    return AgoraRtmServiceJNI.IRtmService_setParameters(this.swigCPtr, this, parameters);
  }

}
