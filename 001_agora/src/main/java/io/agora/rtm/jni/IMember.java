package io.agora.rtm.jni;

/**
  * interface class of channel member
  */
public class IMember {
  /**
   * Callback wrappers are built without ownership, so delete() never frees the member. release()
   * is the call that reaches native.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IMember(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMember obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Safe to call twice, because the pointer is zeroed on the first call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IMember(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
    * get the uid of member.
    * @return
    *   uid of member.
    */
  public String getMemberId() {
    return AgoraRtmServiceJNI.IMember_getMemberId(swigCPtr, this);
  }

  /**
    * get the channel id which member joined.
    * @return
    *   channel id.
    */
  public String getChannelId() {
    return AgoraRtmServiceJNI.IMember_getChannelId(swigCPtr, this);
  }

  public void release() {
    AgoraRtmServiceJNI.IMember_release(swigCPtr, this);
  }

}
