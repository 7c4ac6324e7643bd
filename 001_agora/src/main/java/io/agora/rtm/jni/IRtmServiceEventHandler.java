package io.agora.rtm.jni;

/**
 * Service-level counterpart of IChannelEventHandler, with the same director and ownership rules.
 * Events arrive through the SwigDirector_IRtmServiceEventHandler_* methods.
 */
public abstract class IRtmServiceEventHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IRtmServiceEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRtmServiceEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Collection of an owned handler frees its native twin, so keep the handler referenced while the
   * service uses it.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IRtmServiceEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first so delete() only zeroes the pointer.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Java stops freeing the native object from here on, and native is told of the change.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AgoraRtmServiceJNI.IRtmServiceEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AgoraRtmServiceJNI.IRtmServiceEventHandler_change_ownership(this, swigCPtr, true);
  }

/**
  * callback when client login success.
  */
  public abstract void onLoginSuccess();

/**
  * callback when client fail to login.
  * @param errorCode the specific error code.
  */
  public abstract void onLoginFailure(int errorCode);

/**
  * callback when client logout rtm system.
  */
  public abstract void onLogout();

/**
  * callback when rtm connection state change.
  * @param newState new connection state.
  */
  public abstract void onConnectionStateChanged(CONNECTION_STATE newState);

/**
  * callback when message sending state changed.
  * @param messageId the identity of the message.
  * @param state the message sending state.
  */
  public abstract void onSendMessageState(long messageId, PEER_MESSAGE_STATE state);

/**
  * callback when message received.
  * @param peerId peer id the message received from.
  * @param message the message received.
  */
  public abstract void onMessageReceivedFromPeer(String peerId, IMessage message);

  /**
   * Allocates an owned native director, then connects it. The connect must come after this(...),
   * since it reads the new pointer.
   */
  public IRtmServiceEventHandler() {
    this(AgoraRtmServiceJNI.new_IRtmServiceEventHandler(), true);
    AgoraRtmServiceJNI.IRtmServiceEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
