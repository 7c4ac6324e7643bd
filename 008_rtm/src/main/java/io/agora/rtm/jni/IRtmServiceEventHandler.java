/*
 * Abstract base for service-level events. The public constructor creates a native handler and
 * connects it to this instance, so native events reach the abstract on* methods. These cover login
 * and logout, connection state, peer messages, online-status queries, token renewal and expiry,
 * and user-attribute operations. Ownership works as in the call handler: while owned, finalize or
 * delete frees the native handler once and zeroes the address.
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

	/**
	 * Dropping ownership before delete means the address is zeroed without freeing the native
	 * handler.
	 */
	@SuppressWarnings("deprecation")
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	/**
	 * The Java flag and the native side are updated together; afterwards Java cleanup leaves the
	 * native handler alone.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		AgoraRtmServiceJNI.IRtmServiceEventHandler_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		AgoraRtmServiceJNI.IRtmServiceEventHandler_change_ownership(this, swigCPtr, true);
	}

	public IRtmServiceEventHandler() {
		this(AgoraRtmServiceJNI.new_IRtmServiceEventHandler(), true);
		AgoraRtmServiceJNI.IRtmServiceEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void onLoginSuccess();
	public abstract void onLoginFailure(LOGIN_ERR_CODE errorCode);
	public abstract void onLogout(LOGOUT_ERR_CODE errorCode);


	public abstract void onConnectionStateChanged(CONNECTION_STATE state, CONNECTION_CHANGE_REASON reason);


	/**
	 * Results carry requestId as a plain long, while the IRtmService request methods take it as a
	 * SWIGTYPE_p_long_long address.
	 */
	public abstract void onSendMessageResult(long requestId, PEER_MESSAGE_ERR_CODE errorCode);
	public abstract void onMessageReceivedFromPeer(String peerId, IMessage message);

	public abstract void onQueryPeersOnlineStatusResult(long requestId, PeerOnlineStatus[] peersStatus,
														int peerCount, QUERY_PEERS_ONLINE_STATUS_ERR errorCode);

	public abstract void onRenewTokenResult(String token, RENEW_TOKEN_ERR_CODE errorCode);
	public abstract void onTokenExpired();

	public abstract void onSetLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);
	public abstract void onAddOrUpdateLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);
	public abstract void onDeleteLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);
	public abstract void onClearLocalUserAttributesResult(long requestId, ATTRIBUTE_OPERATION_ERR errorCode);
	public abstract void onGetUserAttributesResult(long requestId, String userId, IRtmAttribute[] attributes, int attributeCount, ATTRIBUTE_OPERATION_ERR errorCode);

}
