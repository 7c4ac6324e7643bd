/*
 * Abstract base for call-invitation events. The public constructor creates a native handler and
 * connects it to this Java instance, so native events reach the abstract on* methods. Those
 * methods are split into invitations this side sent and invitations it received. The wrapper owns
 * the native handler until ownership is released, and finalize and delete free it only while
 * owned.
 */
package io.agora.rtm.jni;

public abstract class IRtmCallEventHandler {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;
	
	protected IRtmCallEventHandler(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(IRtmCallEventHandler obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				AgoraRtmServiceJNI.delete_IRtmCallEventHandler(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Clearing the flag first makes delete only zero the address, without freeing the native
	 * handler.
	 */
	@SuppressWarnings("deprecation")
	protected void swigDirectorDisconnect() {
		swigCMemOwn = false;
		delete();
	}

	/**
	 * After this, delete and finalize no longer free the native handler, and the native side is
	 * told of the change too.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		AgoraRtmServiceJNI.IRtmCallEventHandler_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		AgoraRtmServiceJNI.IRtmCallEventHandler_change_ownership(this, swigCPtr, true);
	}
	
	public abstract void onLocalInvitationReceivedByPeer(ILocalCallInvitation invite);
	public abstract void onLocalInvitationCanceled(ILocalCallInvitation invite);
	public abstract void onLocalInvitationFailure(ILocalCallInvitation invite, LOCAL_INVITATION_ERR_CODE code);
	public abstract void onLocalInvitationAccepted(ILocalCallInvitation invite,String msg);
	public abstract void onLocalInvitationRefused(ILocalCallInvitation invite, String response);
	
	public abstract void onRemoteInvitationRefused(IRemoteCallInvitation invite);
	public abstract void onRemoteInvitationAccepted(IRemoteCallInvitation invite);
	public abstract void onRemoteInvitationReceived(IRemoteCallInvitation invite);
	public abstract void onRemoteInvitationFailure(IRemoteCallInvitation invite, REMOTE_INVITATION_ERR_CODE code);
	public abstract void onRemoteInvitationCanceled(IRemoteCallInvitation invite);
	public IRtmCallEventHandler() {
		this(AgoraRtmServiceJNI.new_IRtmCallEventHandler(), true);
		AgoraRtmServiceJNI.IRtmCallEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
	}
}
