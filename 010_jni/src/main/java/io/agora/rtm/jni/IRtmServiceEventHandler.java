/*
 * Wraps a native event-handler object, held as a long pointer, so Java code can receive login,
 * logout, connection-state and peer-message callbacks by subclassing and implementing the six
 * abstract methods. The public constructor creates the native object and then passes this instance
 * to director_connect. The pointer and the swigCMemOwn flag are shared state: delete frees native
 * memory only when the flag is set, and the ownership methods flip the flag and report the change
 * to the native side.
 */
package io.agora.rtm.jni;

public abstract class IRtmServiceEventHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IRtmServiceEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRtmServiceEventHandler obj) {
    // A null handler maps to 0, the same value delete leaves behind once the native object is
    // released.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit call and finalize cannot both free the native object; the pointer
   * is zeroed even when this instance does not own it, so every later call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IRtmServiceEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete only zero the pointer and leave native
    // memory alone.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AgoraRtmServiceJNI.IRtmServiceEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AgoraRtmServiceJNI.IRtmServiceEventHandler_change_ownership(this, swigCPtr, true);
  }

  public IRtmServiceEventHandler() {
    // The this(...) call must come first: it stores the new pointer with ownership true, which
    // director_connect then receives through swigCPtr and swigCMemOwn.
    this(AgoraRtmServiceJNI.new_IRtmServiceEventHandler(), true);
    AgoraRtmServiceJNI.IRtmServiceEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public abstract void onLoginSuccess();

  public abstract void onLoginFailure(LOGIN_ERR_CODE errorCode);

  public abstract void onLogout(LOGOUT_ERR_CODE errorCode);

  public abstract void onConnectionStateChanged(CONNECTION_STATE state, CONNECTION_CHANGE_REASON reason);

  public abstract void onSendMessageResult(long messageId, PEER_MESSAGE_ERR_CODE errorCode);

  public abstract void onMessageReceivedFromPeer(String peerId, IMessage msg);

}
