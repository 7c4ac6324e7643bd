/*
 * Wraps a native service-context record holding an area code, with the same owned-address
 * lifecycle: the no-arg constructor allocates and owns it, and delete frees it once.
 */
package io.agora.rtm.jni;

public class RtmServiceContext {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected RtmServiceContext(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RtmServiceContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_RtmServiceContext(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAreaCode(int value) {
    AgoraRtmServiceJNI.RtmServiceContext_areaCode_set(swigCPtr, this, value);
  }

  /**
   * Throws IllegalArgumentException when the stored int is no single constant's value, such as 3.
   */
  public RTM_AREA_CODE getAreaCode() {
    return RTM_AREA_CODE.swigToEnum(AgoraRtmServiceJNI.RtmServiceContext_areaCode_get(swigCPtr, this));
  }

  public RtmServiceContext() {
    this(AgoraRtmServiceJNI.new_RtmServiceContext(), true);
  }

}
