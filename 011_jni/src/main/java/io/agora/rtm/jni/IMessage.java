/*
 * Wraps a native message. createMessage returns an owning wrapper, the event callbacks hand out
 * non-owning ones, and every accessor forwards the stored handle to AgoraRtmServiceJNI.
 */
package io.agora.rtm.jni;

public class IMessage {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IMessage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, which is what IChannel.sendMessage and IRtmService.sendMessageToPeer pass
   * for a null message.
   */
  protected static long getCPtr(IMessage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IMessage(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * A zero handle from native becomes null. Otherwise the caller owns the message, which delete or
   * finalization frees through delete_IMessage.
   */
  public static IMessage createMessage() {
    long cPtr = AgoraRtmServiceJNI.IMessage_createMessage();
    return (cPtr == 0) ? null : new IMessage(cPtr, true);
  }

  public long getMessageId() {
    return AgoraRtmServiceJNI.IMessage_getMessageId(this.swigCPtr, this);
  }

  public int getMessageType() {
    return AgoraRtmServiceJNI.IMessage_getMessageType(this.swigCPtr, this);
  }

  public void setText(String text) {
    AgoraRtmServiceJNI.IMessage_setText(this.swigCPtr, this, text);
  }

  public String getText() {
    return AgoraRtmServiceJNI.IMessage_getText(this.swigCPtr, this);
  }

  public void release() {
    AgoraRtmServiceJNI.IMessage_release(this.swigCPtr, this);
  }

}
