package io.agora.rtm.jni;

/**
 * Wraps a native options struct holding one boolean, which is read and written through native
 * getter and setter calls on the stored address.
 */
public class IChannelAttributeOptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChannelAttributeOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChannelAttributeOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Garbage collection calls delete, so an owned struct is freed even without an explicit call.
   * Repeat calls do nothing, since the pointer is zeroed.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_ChannelAttributeOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setEnableNotificationToChannelMembers(boolean enableNotificationToChannelMembers) {
    AgoraRtmServiceJNI.ChannelAttributeOptions_enableNotificationToChannelMembers_set(swigCPtr, this, enableNotificationToChannelMembers);
  }

  public boolean getEnableNotificationToChannelMembers() {
    return AgoraRtmServiceJNI.ChannelAttributeOptions_enableNotificationToChannelMembers_get(swigCPtr, this);
  }

  /**
   * Allocates a new native struct and takes ownership, so delete or finalization frees it.
   */
  public IChannelAttributeOptions() {
    this(AgoraRtmServiceJNI.new_ChannelAttributeOptions(), true);
  }

}
