/*
 * Base class for receiving RTM service events. A subclass implements every abstract callback, and
 * its no-argument constructor creates a native handler and connects it to this Java object so
 * native code can invoke the overrides. Most result callbacks take a requestId, while others
 * report state changes or incoming data. The native handler's lifetime follows swigCMemOwn:
 * delete() frees it only while the flag is set, and the ownership methods switch the flag on both
 * the Java and native sides.
 */
package io.agora.rtm.jni;

import java.util.List;

public abstract class IRtmServiceEventHandler {
  /**
   * Native address of the connected handler; delete() sets it to 0.
   */
  private transient long swigCPtr;
  /**
   * Decides whether delete() frees the native handler; the no-argument constructor starts it as
   * true.
   */
  protected transient boolean swigCMemOwn;

  /**
   * The public constructor uses this to store the newly created native address with ownership set.
   */
  protected IRtmServiceEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRtmServiceEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The empty body means garbage collection never frees the native handler; freeing goes only
   * through delete().
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
  }

  /**
   * Frees the native handler only when owned, and clears ownership before freeing so a repeated
   * call cannot free it twice. The address is zeroed in either case.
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

  /**
   * Invoked from native code when the native side detaches; the pointer is cleared through
   * delete() without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    // Clearing the flag first is what keeps delete() from calling the native destructor.
    swigCMemOwn = false;
    delete();
  }

  /**
   * Hands ownership to native code: delete() will no longer free the handler, and the native side
   * is told through change_ownership with false.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AgoraRtmServiceJNI.IRtmServiceEventHandler_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverses swigReleaseOwnership; after this, delete() frees the native handler.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AgoraRtmServiceJNI.IRtmServiceEventHandler_change_ownership(this, swigCPtr, true);
  }

  /**
   * A concrete subclass must override every callback below, even ones it ignores. Callbacks that
   * take an array also receive a separate count.
   */
  public abstract void onLoginSuccess();
  public abstract void onLoginFailure(LOGIN_ERR_CODE errorCode);
  public abstract void onRenewTokenResult(String token, RENEW_TOKEN_ERR_CODE errorCode);
  public abstract void onTokenExpired();
  public abstract void onTokenPrivilegeWillExpire();
  public abstract void onLogout(LOGOUT_ERR_CODE errorCode);
  public abstract void onConnectionStateChanged(CONNECTION_STATE state, CONNECTION_CHANGE_REASON reason);
  public abstract void onSendMessageResult(long requestId, PEER_MESSAGE_ERR_CODE errorCode);
  public abstract void onMessageReceivedFromPeer(String peerId, IMessage message);
  public abstract void onQueryPeersOnlineStatusResult(long requestId, PeerOnlineStatus[] peerOnlineStatus, int peerCount, QUERY_PEERS_ONLINE_STATUS_ERR errorCode);
  public abstract void onSubscriptionRequestResult(long requestId, PEER_SUBSCRIPTION_STATUS_ERR errorCode);
  public abstract void onQueryPeersBySubscriptionOptionResult(long requestId, String[] peerIds, int peerCount, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR errorCode);
  public abstract void onPeersOnlineStatusChanged(PeerOnlineStatus[] peersStatus, int peerCount);
  public abstract void onAddLocalUserMetadataResult(long requestId, METADATA_OPERATION_ERR errorCode);
  public abstract void onUpdateLocalUserMetadataResult(long requestId, METADATA_OPERATION_ERR errorCode);
  public abstract void onDeleteLocalUserMetadataResult(long requestId, METADATA_OPERATION_ERR errorCode);
  public abstract void onSetLocalUserMetadataResult(long requestId, METADATA_OPERATION_ERR errorCode);
  public abstract void onClearLocalUserMetadataResult(long requestId, METADATA_OPERATION_ERR errorCode);
  public abstract void onGetUserMetadataResult(long requestId, String userId, long revision, List<IMetadataItem> metadata, METADATA_OPERATION_ERR errorCode);
  public abstract void onSubscribeUserMetadataResult(long requestId, String userId, METADATA_SUBSCRIPTION_ERR errorCode);
  public abstract void onUnsubscribeUserMetadataResult(long requestId, String userId, METADATA_SUBSCRIPTION_ERR errorCode);
  public abstract void onUserMetadataUpdated(String userId, long lastUpdateTs, List<IMetadataItem> data);
  public abstract void onSetLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);
  public abstract void onAddOrUpdateLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);
  public abstract void onDeleteLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);
  public abstract void onClearLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);
  public abstract void onGetUserAttributesResult(long requestId, String userId, IRtmAttribute[] attributes, int numberOfAttributes, ATTRIBUTE_OPERATION_ERR errorCode);
  public abstract void onSetChannelAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);
  public abstract void onAddOrUpdateChannelAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);
  public abstract void onDeleteChannelAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);
  public abstract void onClearChannelAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);
  public abstract void onGetChannelAttributesResult(long requestId, IRtmChannelAttribute[] attributes, int numberOfAttributes, ATTRIBUTE_OPERATION_ERR errorCode);
  public abstract void onGetChannelMemberCountResult(long requestId, IRtmChannelMemberCount[] channelMemberCount, int count, GET_CHANNEL_MEMBER_COUNT_ERR errorCode);

  /**
   * Creates the native handler and marks it owned, then connects the director with that address
   * and flag. The connect has to follow this(...) because it needs swigCPtr already set.
   */
  public IRtmServiceEventHandler() {
    this(AgoraRtmServiceJNI.new_IRtmServiceEventHandler(), true);
    AgoraRtmServiceJNI.IRtmServiceEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
