/*
 * Wraps a native metadata struct that holds a pointer-to-pointer of items, an item count and a
 * major revision. All three are read and written through AgoraRtmServiceJNI. The constructor
 * allocates and owns the struct, and delete frees it once.
 */
package io.agora.rtm.jni;

public class Metadata {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Metadata(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Metadata obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_Metadata(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Only the raw pointer is stored, and a null wrapper stores 0. The item count is set separately
   * through setNumberOfItems.
   */
  public void setItems(SWIGTYPE_p_p_agora__rtm__IMetadataItem value) {
    AgoraRtmServiceJNI.Metadata_items_set(swigCPtr, this, SWIGTYPE_p_p_agora__rtm__IMetadataItem.getCPtr(value));
  }

  /**
   * Returns null when the native field is 0. Otherwise it returns a non-owning view, so dropping
   * it frees nothing.
   */
  public SWIGTYPE_p_p_agora__rtm__IMetadataItem getItems() {
    long cPtr = AgoraRtmServiceJNI.Metadata_items_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_agora__rtm__IMetadataItem(cPtr, false);
  }

  public void setNumberOfItems(int value) {
    AgoraRtmServiceJNI.Metadata_numberOfItems_set(swigCPtr, this, value);
  }

  public int getNumberOfItems() {
    return AgoraRtmServiceJNI.Metadata_numberOfItems_get(swigCPtr, this);
  }

  public void setMajorRevision(long value) {
    AgoraRtmServiceJNI.Metadata_majorRevision_set(swigCPtr, this, value);
  }

  public long getMajorRevision() {
    return AgoraRtmServiceJNI.Metadata_majorRevision_get(swigCPtr, this);
  }

  public Metadata() {
    this(AgoraRtmServiceJNI.new_Metadata(), true);
  }

}
