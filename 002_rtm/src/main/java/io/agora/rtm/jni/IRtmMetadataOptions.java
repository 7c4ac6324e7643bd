/*
 * Keeps metadata options in a native object: a major revision plus flags for recording the
 * timestamp and the user id. Every getter and setter forwards swigCPtr to AgoraRtmServiceJNI. The
 * no-argument constructor allocates and owns that object, and delete frees it once.
 */
package io.agora.rtm.jni;

public class IRtmMetadataOptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IRtmMetadataOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for a null wrapper, which is the same value delete leaves in swigCPtr.
   */
  protected static long getCPtr(IRtmMetadataOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper frees the native object. A wrapper built with cMemoryOwn false just
   * drops its pointer. Synchronization keeps the free to one call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_RtmMetadataOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setMajorRevision(long value) {
    AgoraRtmServiceJNI.RtmMetadataOptions_majorRevision_set(swigCPtr, this, value);
  }

  public long getMajorRevision() {
    return AgoraRtmServiceJNI.RtmMetadataOptions_majorRevision_get(swigCPtr, this);
  }

  public void setEnableRecordTs(boolean value) {
    AgoraRtmServiceJNI.RtmMetadataOptions_enableRecordTs_set(swigCPtr, this, value);
  }

  public boolean getEnableRecordTs() {
    return AgoraRtmServiceJNI.RtmMetadataOptions_enableRecordTs_get(swigCPtr, this);
  }

  public void setEnableRecordUserId(boolean value) {
    AgoraRtmServiceJNI.RtmMetadataOptions_enableRecordUserId_set(swigCPtr, this, value);
  }

  public boolean getEnableRecordUserId() {
    return AgoraRtmServiceJNI.RtmMetadataOptions_enableRecordUserId_get(swigCPtr, this);
  }

  public IRtmMetadataOptions() {
    this(AgoraRtmServiceJNI.new_RtmMetadataOptions(), true);
  }

}
