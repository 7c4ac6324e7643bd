/*
 * Base class for channel event receivers: subclasses implement the abstract callbacks. The
 * no-argument constructor creates a native handler and connects it so native events arrive through
 * AgoraRtmServiceJNI's callback methods. The ownership flag decides whether delete frees the
 * native handler.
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

  protected void finalize() {
    delete();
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
   * Clears ownership before calling delete, so the handle is dropped without deleting the native
   * handler.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AgoraRtmServiceJNI.IChannelEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AgoraRtmServiceJNI.IChannelEventHandler_change_ownership(this, swigCPtr, true);
  }

  public abstract void onJoinSuccess();
  public abstract void onJoinFailure(int status);
  public abstract void onLeave(int status);
  public abstract void onMessageReceived(String userId, IMessage message);
  public abstract void onSendMessageState(long messageId, int status);
  public abstract void onMemberJoined(IChannelMember member);
  public abstract void onMemberLeft(IChannelMember member);
  public abstract void onGetMembers(List<IChannelMember> member, int status);

  /**
   * The native handler is created first, with ownership true. It is then connected using the
   * handle and flag just stored, so connecting depends on that constructor call having run.
   */
  public IChannelEventHandler() {
    this(AgoraRtmServiceJNI.new_IChannelEventHandler(), true);
    AgoraRtmServiceJNI.IChannelEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
