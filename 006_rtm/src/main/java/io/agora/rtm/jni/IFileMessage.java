package io.agora.rtm.jni;

/**
 * Wraps a native file message. The size, media id, file name and thumbnail accessors are each a
 * native call on the stored address. The class keeps its own copy of the pointer next to the one
 * held by IMessage.
 */
public class IFileMessage extends IMessage {
  private transient long swigCPtr;

  protected IFileMessage(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IFileMessage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * When owned, frees the object through the file message destructor and clears the inherited
   * ownership flag first. The super.delete() that follows therefore runs with ownership already
   * cleared.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IFileMessage(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public long getSize() {
    return AgoraRtmServiceJNI.IFileMessage_getSize(swigCPtr, this);
  }

  public String getMediaId() {
    return AgoraRtmServiceJNI.IFileMessage_getMediaId(swigCPtr, this);
  }

  public void setThumbnail(byte[] thumbnail, int length) {
    AgoraRtmServiceJNI.IFileMessage_setThumbnail(swigCPtr, this, thumbnail, length);
  }

  public byte[] getThumbnailData() {
    return AgoraRtmServiceJNI.IFileMessage_getThumbnailData(swigCPtr, this);
  }

  public long getThumbnailLength() {
    return AgoraRtmServiceJNI.IFileMessage_getThumbnailLength(swigCPtr, this);
  }

  public void setFileName(String fileName) {
    AgoraRtmServiceJNI.IFileMessage_setFileName(swigCPtr, this, fileName);
  }

  public String getFileName() {
    return AgoraRtmServiceJNI.IFileMessage_getFileName(swigCPtr, this);
  }

}
