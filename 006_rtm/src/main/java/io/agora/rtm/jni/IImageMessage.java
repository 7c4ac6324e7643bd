/*
 * Wraps a native image message so Java code can read and set its size, file name, image and
 * thumbnail dimensions and thumbnail bytes, and read its media id. Each accessor passes the stored
 * native address and the wrapper itself to one matching native call and returns that call's result
 * unchanged. The class keeps its own copy of the address beside the one in IMessage, so delete
 * clears this copy first and then the parent's.
 */
package io.agora.rtm.jni;

public class IImageMessage extends IMessage {
  /**
   * Copy of the native address used by every accessor here; it is zero once delete has run.
   */
  private transient long swigCPtr;

  protected IImageMessage(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IImageMessage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before super.delete runs, so the parent sees it as false and
   * only zeroes its pointer instead of throwing. Wrappers from
   * IRtmService.createImageMessageByMediaId are not owned, so both levels just zero their
   * pointers.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IImageMessage(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void setSize(long size) {
    AgoraRtmServiceJNI.IImageMessage_setSize(swigCPtr, this, size);
  }

  public long getSize() {
    return AgoraRtmServiceJNI.IImageMessage_getSize(swigCPtr, this);
  }

  public String getMediaId() {
    return AgoraRtmServiceJNI.IImageMessage_getMediaId(swigCPtr, this);
  }

  /**
   * length travels separately from data and is not checked against data.length here.
   */
  public void setThumbnail(byte[] data, long length) {
    AgoraRtmServiceJNI.IImageMessage_setThumbnail(swigCPtr, this, data, length);
  }

  public byte[] getThumbnailData() {
    return AgoraRtmServiceJNI.IImageMessage_getThumbnailData(swigCPtr, this);
  }

  public long getThumbnailLength() {
    return AgoraRtmServiceJNI.IImageMessage_getThumbnailLength(swigCPtr, this);
  }

  public void setFileName(String name) {
    AgoraRtmServiceJNI.IImageMessage_setFileName(swigCPtr, this, name);
  }

  public String getFileName() {
    return AgoraRtmServiceJNI.IImageMessage_getFileName(swigCPtr, this);
  }

  public void setWidth(int width) {
    AgoraRtmServiceJNI.IImageMessage_setWidth(swigCPtr, this, width);
  }

  public int getWidth() {
    return AgoraRtmServiceJNI.IImageMessage_getWidth(swigCPtr, this);
  }

  public void setHeight(int height) {
    AgoraRtmServiceJNI.IImageMessage_setHeight(swigCPtr, this, height);
  }

  public int getHeight() {
    return AgoraRtmServiceJNI.IImageMessage_getHeight(swigCPtr, this);
  }

  public void setThumbnailWidth(int width) {
    AgoraRtmServiceJNI.IImageMessage_setThumbnailWidth(swigCPtr, this, width);
  }

  public int getThumbnailWidth() {
    return AgoraRtmServiceJNI.IImageMessage_getThumbnailWidth(swigCPtr, this);
  }

  public void setThumbnailHeight(int height) {
    AgoraRtmServiceJNI.IImageMessage_setThumbnailHeight(swigCPtr, this, height);
  }

  public int getThumbnailHeight() {
    return AgoraRtmServiceJNI.IImageMessage_getThumbnailHeight(swigCPtr, this);
  }

}
