/*
 * Opaque holder for a native pointer-to-pointer of metadata items. It never frees anything, and
 * getCPtr yields 0 for null.
 */
package io.agora.rtm.jni;

public class SWIGTYPE_p_p_agora__rtm__IMetadataItem {
  private transient long swigCPtr;

  protected SWIGTYPE_p_p_agora__rtm__IMetadataItem(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p_agora__rtm__IMetadataItem() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_p_agora__rtm__IMetadataItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
