/*
 * Wraps a native incoming call invitation held by address in swigCPtr, and every accessor and
 * setResponse forwards to a native call that takes that address plus this object. The class has no
 * finalizer, so garbage collection never cleans up the native side; cleanup goes through release.
 */
package io.agora.rtm.jni;

public class IRemoteCallInvitation {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected IRemoteCallInvitation(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * A null wrapper gives 0, so passing null hands native code a null address.
	 */
	protected static long getCPtr(IRemoteCallInvitation obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * A non-owning wrapper only zeroes the address; an owning one clears its flag and throws,
	 * leaving the address set.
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

	public String getCallerId() {
		return AgoraRtmServiceJNI.IRemoteCallInvitation_getCallerId(swigCPtr, this);
	}

	public String getContent() {
		return AgoraRtmServiceJNI.IRemoteCallInvitation_getContent(swigCPtr, this);
	}

	public void setResponse(String response) {
		AgoraRtmServiceJNI.IRemoteCallInvitation_setResponse(swigCPtr, this, response);
	}

	public String getResponse() {
		return AgoraRtmServiceJNI.IRemoteCallInvitation_getResponse(swigCPtr, this);
	}

	public String getChannelId() {
		return AgoraRtmServiceJNI.IRemoteCallInvitation_getChannelId(swigCPtr, this);
	}

	public REMOTE_INVITATION_STATE getState() {
		return REMOTE_INVITATION_STATE.swigToEnum(AgoraRtmServiceJNI.IRemoteCallInvitation_getState(swigCPtr, this));
	}

	public void release() {
		AgoraRtmServiceJNI.IRemoteCallInvitation_release(swigCPtr, this);
	}

}
