/*
 * Holds the address of a native long long plus a flag saying whether this object must free it; the
 * no-argument constructor allocates the value and owns it.
 */
package io.agora.rtm.jni;

import io.agora.common.AgoraServiceJNI;

public class SWIGTYPE_p_long_long {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SWIGTYPE_p_long_long(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SWIGTYPE_p_long_long obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long dereference(SWIGTYPE_p_long_long obj) {
    return (obj == null) ? 0 : AgoraServiceJNI.dereferenceLongLongPointer(obj.swigCPtr);
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing ownership first and zeroing the address afterwards makes later calls, including from
   * finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraServiceJNI.deleteLongLongPointer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_long_long() {
    this(AgoraServiceJNI.newLongLongPointer(), true);
  }

}
