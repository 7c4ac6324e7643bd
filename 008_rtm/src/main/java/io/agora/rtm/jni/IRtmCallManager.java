/*
 * Wraps the native call manager that sends, cancels, accepts and refuses invitations. Each of
 * these actions passes the manager address and the invitation's address, and returns the native
 * int result unchanged. There is no finalizer, so native cleanup rests on release.
 */
package io.agora.rtm.jni;

public class IRtmCallManager {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected IRtmCallManager(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(IRtmCallManager obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * As in the other wrappers without a finalizer, an owning manager throws here instead of
	 * freeing.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				throw new UnsupportedOperationException("C++ destructor does not have public access");
			}
			swigCPtr = 0;
		}
	}

	/**
	 * A null invitation reaches native code as address 0 through getCPtr.
	 */
	public int sendLocalInvitation(ILocalCallInvitation localInvite) {
		return AgoraRtmServiceJNI.IRtmCallManager_sendLocalInvitation(swigCPtr, this,
				ILocalCallInvitation.getCPtr(localInvite), localInvite);
	}

	public int acceptRemoteInvitation(IRemoteCallInvitation remoteInvitation) {
		return AgoraRtmServiceJNI.IRtmCallManager_acceptRemoteInvitation(swigCPtr, this,
				IRemoteCallInvitation.getCPtr(remoteInvitation), remoteInvitation);
	}

	public int refuseRemoteInvitation(IRemoteCallInvitation remoteInvite) {
		return AgoraRtmServiceJNI.IRtmCallManager_refuseRemoteInvitation(swigCPtr, this,
				IRemoteCallInvitation.getCPtr(remoteInvite), remoteInvite);
	}

	public int cancelLocalInvitation(ILocalCallInvitation localInvite) {
		return AgoraRtmServiceJNI.IRtmCallManager_cancelLocalInvitation(swigCPtr, this,
				ILocalCallInvitation.getCPtr(localInvite), localInvite);
	}

	/**
	 * A 0 address from native code becomes null; otherwise the returned ILocalCallInvitation is
	 * marked as owning the native object.
	 */
	public ILocalCallInvitation createLocalCallInvitation(String calleeId) {
		long cPtr = AgoraRtmServiceJNI.IRtmCallManager_createLocalCallInvitation(swigCPtr, this, calleeId);
		return (cPtr == 0) ? null : new ILocalCallInvitation(cPtr, true);
	}

	public void release()
	{
		AgoraRtmServiceJNI.IRtmCallManager_release(swigCPtr, this);
	}
}
