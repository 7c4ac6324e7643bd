/*
 * Wraps a native channel object whose address is stored in swigCPtr. Each method forwards that
 * address and this wrapper to a native call and returns its int result code. The wrapper is usable
 * only while swigCPtr is nonzero.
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

  /**
   * If the wrapper owns the native object, delete clears ownership and throws instead of freeing
   * it, leaving the pointer set. A second call then only zeroes the pointer.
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

  public int join() {
    return AgoraRtmServiceJNI.IChannel_join(swigCPtr, this);
  }

  public int leave() {
    return AgoraRtmServiceJNI.IChannel_leave(swigCPtr, this);
  }

  public int sendMessage(IMessage message) {
    return AgoraRtmServiceJNI.IChannel_sendMessage__SWIG_0(swigCPtr, this, IMessage.getCPtr(message), message);
  }

  public int sendMessage(IMessage message, ISendMessageOptions options) {
    return AgoraRtmServiceJNI.IChannel_sendMessage__SWIG_1(swigCPtr, this, IMessage.getCPtr(message), message, ISendMessageOptions.getCPtr(options), options);
  }

  public String getId() {
    return AgoraRtmServiceJNI.IChannel_getId(swigCPtr, this);
  }

  public int getMembers() {
    return AgoraRtmServiceJNI.IChannel_getMembers(swigCPtr, this);
  }

  public void release() {
    AgoraRtmServiceJNI.IChannel_release(swigCPtr, this);
  }

}
