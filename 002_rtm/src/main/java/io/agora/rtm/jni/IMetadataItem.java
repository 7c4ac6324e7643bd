/*
 * Wraps a native metadata item reached through the pointer in swigCPtr. Each accessor passes that
 * pointer and this object to AgoraRtmServiceJNI, so the key, value, revision, timestamp and author
 * live in native memory. The public constructor makes an owned item for a service handle, and
 * delete releases it.
 */
package io.agora.rtm.jni;

public class IMetadataItem {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IMetadataItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMetadataItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that finalize and an explicit call release the native item at most once.
   * Clearing swigCMemOwn before the release and then zeroing swigCPtr make any later call do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.IMetadataItem_release(swigCPtr, this);
      }
      swigCPtr = 0;
    }
  }

  public void setKey(String key) {
    AgoraRtmServiceJNI.IMetadataItem_setKey(swigCPtr, this, key);
  }

  public String getKey() {
    return AgoraRtmServiceJNI.IMetadataItem_getKey(swigCPtr, this);
  }

  public void setValue(String value) {
    AgoraRtmServiceJNI.IMetadataItem_setValue(swigCPtr, this, value);
  }

  public String getValue() {
    return AgoraRtmServiceJNI.IMetadataItem_getValue(swigCPtr, this);
  }

  public void setRevision(long revision) {
    AgoraRtmServiceJNI.IMetadataItem_setRevision(swigCPtr, this, revision);
  }

  public long getRevision() {
    return AgoraRtmServiceJNI.IMetadataItem_getRevision(swigCPtr, this);
  }

  public long getUpdateTs() {
    return AgoraRtmServiceJNI.IMetadataItem_getUpdateTs(swigCPtr, this);
  }

  public String getAuthorUserId() {
    return AgoraRtmServiceJNI.IMetadataItem_getAuthorUserId(swigCPtr, this);
  }

  /**
   * The wrapper owns the item it creates here, so delete or finalization releases it through
   * IMetadataItem_release.
   */
  public IMetadataItem(long serviceHandle) {
    this(AgoraRtmServiceJNI.new_RtmMetadataItem(serviceHandle), true);
  }

}
