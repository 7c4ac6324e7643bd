/*
 * Holds a raw native address as an opaque typed handle; getCPtr returns it, or 0 when the handle
 * is null.
 */
package io.agora.rtm.jni;

public class SWIGTYPE_p_p_agora__rtm__IMember {
  private transient long swigCPtr;

  protected SWIGTYPE_p_p_agora__rtm__IMember(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p_agora__rtm__IMember() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p_agora__rtm__IMember obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
