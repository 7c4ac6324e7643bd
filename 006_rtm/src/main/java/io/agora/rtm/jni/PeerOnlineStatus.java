/*
 * Wraps a native peer-status record by its address. Each getter and setter passes that address to
 * an AgoraRtmServiceJNI call for the peer id, online flag or state. The wrapper frees the record
 * only when it owns it: the no-arg constructor allocates and owns one, while cArrayWrap marks
 * ownership per its flag.
 */
package io.agora.rtm.jni;

public class PeerOnlineStatus {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected PeerOnlineStatus(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PeerOnlineStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native delete, and the address is zeroed even when not owned,
   * so a second call or a later finalize frees nothing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_PeerOnlineStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPeerId(String value) {
    AgoraRtmServiceJNI.PeerOnlineStatus_peerId_set(swigCPtr, this, value);
  }

  public String getPeerId() {
    return AgoraRtmServiceJNI.PeerOnlineStatus_peerId_get(swigCPtr, this);
  }

  public void setIsOnline(boolean value) {
    AgoraRtmServiceJNI.PeerOnlineStatus_isOnline_set(swigCPtr, this, value);
  }

  public boolean getIsOnline() {
    return AgoraRtmServiceJNI.PeerOnlineStatus_isOnline_get(swigCPtr, this);
  }

  public void setOnlineState(PEER_ONLINE_STATE value) {
    AgoraRtmServiceJNI.PeerOnlineStatus_onlineState_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Throws IllegalArgumentException if the native int matches no PEER_ONLINE_STATE constant.
   */
  public PEER_ONLINE_STATE getOnlineState() {
    return PEER_ONLINE_STATE.swigToEnum(AgoraRtmServiceJNI.PeerOnlineStatus_onlineState_get(swigCPtr, this));
  }

  /**
   * A null element becomes address 0 through getCPtr.
   */
  protected static long[] cArrayUnwrap(PeerOnlineStatus[] arrayWrapper) {
    long[] cArray = new long[arrayWrapper.length];
    for (int i=0; i<arrayWrapper.length; i++)
      cArray[i] = PeerOnlineStatus.getCPtr(arrayWrapper[i]);
    return cArray;
  }

  /**
   * Every wrapper gets the same ownership flag, so with true each one frees its own element.
   */
  protected static PeerOnlineStatus[] cArrayWrap(long[] cArray, boolean cMemoryOwn) {
    PeerOnlineStatus[] arrayWrapper = new PeerOnlineStatus[cArray.length];
    for (int i=0; i<cArray.length; i++)
      arrayWrapper[i] = new PeerOnlineStatus(cArray[i], cMemoryOwn);
    return arrayWrapper;
  }

  public PeerOnlineStatus() {
    this(AgoraRtmServiceJNI.new_PeerOnlineStatus(), true);
  }

}
