/*
 * Wraps a native channel member handle. The callbacks in AgoraRtmServiceJNI create these with
 * ownership false, so delete and finalize only zero the handle, while the getters and release
 * forward the handle to native calls.
 */
package io.agora.rtm.jni;

public class IChannelMember {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChannelMember(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChannelMember obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Calls delete_IChannelMember only for an owning wrapper, clearing the flag first so the call
   * runs at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IChannelMember(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public String getUserId() {
    return AgoraRtmServiceJNI.IChannelMember_getUserId(this.swigCPtr, this);
  }

  public String getChannelId() {
    return AgoraRtmServiceJNI.IChannelMember_getChannelId(this.swigCPtr, this);
  }

  public void release() {
    AgoraRtmServiceJNI.IChannelMember_release(this.swigCPtr, this);
  }

}
