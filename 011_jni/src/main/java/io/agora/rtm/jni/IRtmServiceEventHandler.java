/*
 * Base class for service-level event receivers, set up like the channel handler. The no-argument
 * constructor creates and connects a native handler, and native events reach the abstract methods
 * through AgoraRtmServiceJNI. The ownership flag controls whether delete frees the native side.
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
    return (obj == null) ? 0 : obj.swigCPtr;
  }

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

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Both ownership methods update the Java flag and then tell the native side through
   * change_ownership, so the two stay in step. After a release, delete no longer frees the native
   * handler.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AgoraRtmServiceJNI.IRtmServiceEventHandler_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AgoraRtmServiceJNI.IRtmServiceEventHandler_change_ownership(this, swigCPtr, true);
  }

  public abstract void onLoginSuccess();
  public abstract void onLoginFailure(int status);
  public abstract void onLogout(int status);
  public abstract void onConnectionStateChanged(int type, int reason);
  public abstract void onSendMessageState(long messageId, int status);
  public abstract void onMessageReceivedFromPeer(String peerId, IMessage message);

  public IRtmServiceEventHandler() {
    this(AgoraRtmServiceJNI.new_IRtmServiceEventHandler(), true);
    AgoraRtmServiceJNI.IRtmServiceEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
