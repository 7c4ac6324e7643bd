/*
 * Wraps a native channel handle, which IRtmService.createChannel returns as an owning object. Each
 * method forwards the stored handle and this to the matching native call. delete, called directly
 * or from finalize, frees the native channel at most once.
 */
package io.agora.rtm.jni;

public class IChannel {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChannel(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChannel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the handle is zeroed after the first call, so later delete calls
   * do nothing and later method calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IChannel(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int join() {
    return AgoraRtmServiceJNI.IChannel_join(this.swigCPtr, this);
  }

  public int leave() {
    return AgoraRtmServiceJNI.IChannel_leave(this.swigCPtr, this);
  }

  public int sendMessage(IMessage message) {
    return AgoraRtmServiceJNI.IChannel_sendMessage(this.swigCPtr, this, IMessage.getCPtr(message), message);
  }

  public String getId() {
    return AgoraRtmServiceJNI.IChannel_getId(this.swigCPtr, this);
  }

  public int getMembers() {
    return AgoraRtmServiceJNI.IChannel_getMembers(this.swigCPtr, this);
  }

  public void release() {
    AgoraRtmServiceJNI.IChannel_release(this.swigCPtr, this);
  }

}
