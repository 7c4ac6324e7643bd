/*
 * Java side of a channel event handler backed by a native object through JNI. Each instance holds
 * a native pointer and a flag saying whether Java owns that memory. The public constructor creates
 * the native object, takes ownership and connects it so native code can call the abstract
 * callbacks. delete() frees native memory at most once, and only while owned.
 */
package io.agora.rtm.jni;

public abstract class IChannelEventHandler {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected IChannelEventHandler(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(IChannelEventHandler obj) {
		// A null handler maps to pointer 0.
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	// Native memory is released only through an explicit delete().
	@SuppressWarnings("deprecation")
    protected void finalize() {
	}

	/**
	 * Synchronized so concurrent calls free the native object at most once; zeroing the pointer
	 * turns every later call into a no-op.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				AgoraRtmServiceJNI.delete_IChannelEventHandler(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void swigDirectorDisconnect() {
		// Ownership is cleared before delete(), so the pointer is zeroed without freeing native
		// memory.
		swigCMemOwn = false;
		delete();
	}

	/**
	 * From here on, delete() only zeroes the pointer and leaves native memory allocated.
	 */
	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		AgoraRtmServiceJNI.IChannelEventHandler_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		AgoraRtmServiceJNI.IChannelEventHandler_change_ownership(this, swigCPtr, true);
	}

	public abstract void onJoinSuccess();
	public abstract void onJoinFailure(JOIN_CHANNEL_ERR errorCode);
	public abstract void onBannedByServer();
	public abstract void onLeave(LEAVE_CHANNEL_ERR errorCode);
	public abstract void onMessageReceived(String uid, IMessage message);
	public abstract void onImageMessageReceived(String uid, IImageMessage imageMessage);
	public abstract void onFileMessageReceived(String uid, IFileMessage fileMessage);
	public abstract void onSendMessageResult(long messageId, CHANNEL_MESSAGE_ERR_CODE state);
	public abstract void onMemberJoined(IChannelMember member);
	public abstract void onMemberLeft(IChannelMember member);
	public abstract void onGetMembers(java.util.List<IChannelMember> members, GET_MEMBERS_ERR errorCode);
	public abstract void onAttributesUpdated(java.util.List<IRtmChannelAttribute> attributes);
	public abstract void onMemberCountUpdated(int count);

	public IChannelEventHandler() {
		// The native object must exist before the director connect call, which needs its pointer
		// and the ownership flag.
		this(AgoraRtmServiceJNI.new_IChannelEventHandler(), true);
		AgoraRtmServiceJNI.IChannelEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
	}
}
