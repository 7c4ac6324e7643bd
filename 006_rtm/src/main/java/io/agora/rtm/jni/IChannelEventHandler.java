/*
 * Base class for channel event callbacks: a subclass overrides the abstract methods. The
 * constructor allocates a native handler and passes this object to it through
 * IChannelEventHandler_director_connect. The ownership flag decides whether delete frees the
 * native side.
 */
package io.agora.rtm.jni;

import java.util.List;

public abstract class IChannelEventHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChannelEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChannelEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization does nothing here, so the native handler is freed only by an explicit delete
   * while this wrapper owns it.
   */
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IChannelEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership, then zeroes the pointer through delete() without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Clears the Java ownership flag and reports the change to native code. After this, delete only
   * zeroes the pointer and does not free the handler.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AgoraRtmServiceJNI.IChannelEventHandler_change_ownership(this, swigCPtr, false);
  }

  /**
   * Sets ownership on both the Java and the native side, so a later delete frees the native
   * handler.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AgoraRtmServiceJNI.IChannelEventHandler_change_ownership(this, swigCPtr, true);
  }

  public abstract void onJoinSuccess();

  public abstract void onJoinFailure(JOIN_CHANNEL_ERR p0);

  public abstract void onLeave(LEAVE_CHANNEL_ERR p0);

  public abstract void onMessageReceived(String p0, IMessage p1);

  public abstract void onImageMessageReceived(String p0, IImageMessage p1);

  public abstract void onFileMessageReceived(String p0, IFileMessage p1);

  public abstract void onSendMessageResult(long p0, CHANNEL_MESSAGE_ERR_CODE p1);

  public abstract void onMemberJoined(IChannelMember p0);

  public abstract void onMemberLeft(IChannelMember p0);

  public abstract void onGetMembers(List<IChannelMember> p0, GET_MEMBERS_ERR p1);

  public abstract void onAttributesUpdated(List<IRtmChannelAttribute> p0);

  public abstract void onMemberCountUpdated(int p0);

  /**
   * The order matters: first allocate the native handler with ownership, then connect it to this
   * object using the pointer just stored.
   */
  public IChannelEventHandler() {
    this(AgoraRtmServiceJNI.new_IChannelEventHandler(), true);
    AgoraRtmServiceJNI.IChannelEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
