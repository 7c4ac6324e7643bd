/*
 * Wraps the native messaging service: login and logout, peer messages, channels, the call manager,
 * user attributes and logging. Int-returning methods pass the native status through unchanged.
 * Handler and option objects travel as their native addresses, with null sent as 0. Factory
 * methods turn a 0 address into null and otherwise wrap the result as owning. Attribute arrays are
 * copied into a temporary native pointer array that lives only for the call. There is no
 * finalizer, so native shutdown goes through release.
 */
package io.agora.rtm.jni;

import io.agora.common.AgoraServiceJNI;

public class IRtmService {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	/**
	 * Public, unlike the other wrappers' address constructors, so code outside the package can
	 * wrap a service address it already holds.
	 */
	public IRtmService(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(IRtmService obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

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
	 * The handler goes by its native address, 0 when null; addEventHandler and removeEventHandler
	 * use the same conversion.
	 */
	public int initialize(String appId, IRtmServiceEventHandler eventHandler) {
		return AgoraRtmServiceJNI.IRtmService_initialize(swigCPtr, this, appId,
				IRtmServiceEventHandler.getCPtr(eventHandler), eventHandler);
	}

	public void addEventHandler(IRtmServiceEventHandler eventHandler) {
		AgoraRtmServiceJNI.IRtmService_addEventHandler(swigCPtr, this, IRtmServiceEventHandler.getCPtr(eventHandler),
				eventHandler);
	}

	public void removeEventHandler(IRtmServiceEventHandler eventHandler) {
		AgoraRtmServiceJNI.IRtmService_removeEventHandler(swigCPtr, this, IRtmServiceEventHandler.getCPtr(eventHandler),
				eventHandler);
	}

	/**
	 * The two release overloads call separate native entry points, and only this one passes a sync
	 * flag.
	 */
	public void release(boolean sync) {
		AgoraRtmServiceJNI.IRtmService_release__SWIG_0(swigCPtr, this, sync);
	}

	public void release() {
		AgoraRtmServiceJNI.IRtmService_release__SWIG_1(swigCPtr, this);
	}

	public int login(String token, String userId) {
		return AgoraRtmServiceJNI.IRtmService_login(swigCPtr, this, token, userId);
	}

	public int logout() {
		return AgoraRtmServiceJNI.IRtmService_logout(swigCPtr, this);
	}

	public int renewToken(String token) {
		return AgoraRtmServiceJNI.IRtmService_renewToken(swigCPtr, this, token);
	}

	public int sendMessageToPeer(String peerId, IMessage message) {
		return AgoraRtmServiceJNI.IRtmService_sendMessageToPeer__SWIG_0(swigCPtr, this, peerId,
				IMessage.getCPtr(message), message);
	}

	/**
	 * A null options object is sent as address 0; this overload calls a different native entry
	 * point from the two-argument one.
	 */
	public int sendMessageToPeer(String peerId, IMessage message, ISendMessageOptions options) {
		return AgoraRtmServiceJNI.IRtmService_sendMessageToPeer__SWIG_1(swigCPtr, this, peerId,
				IMessage.getCPtr(message), message, ISendMessageOptions.getCPtr(options), options);
	}

	/**
	 * Returns null when native creation yields 0; otherwise the IChannel wrapper is marked as
	 * owning the native channel.
	 */
	public IChannel createChannel(String channelId, IChannelEventHandler eventHandler) {
		long cPtr = AgoraRtmServiceJNI.IRtmService_createChannel(swigCPtr, this, channelId,
				IChannelEventHandler.getCPtr(eventHandler), eventHandler);
		return (cPtr == 0) ? null : new IChannel(cPtr, true);
	}

	/**
	 * Same 0-to-null rule; the manager wrapper is marked as owning, so IRtmCallManager.delete then
	 * throws instead of freeing it.
	 */
	public IRtmCallManager getRtmCallManager(IRtmCallEventHandler callEventHandler) {
		long cPtr = AgoraRtmServiceJNI.IRtmService_getRtmCallManager(swigCPtr, this,
				IRtmCallEventHandler.getCPtr(callEventHandler), callEventHandler);
		return (cPtr == 0) ? null : new IRtmCallManager(cPtr, true);
	}

	public IMessage createMessage() {
		long cPtr = AgoraRtmServiceJNI.IRtmService_createMessage(swigCPtr, this);
		return (cPtr == 0) ? null : new IMessage(cPtr, true);
	}

	public int setParameters(String options) {
		return AgoraRtmServiceJNI.IRtmService_setParameters(swigCPtr, this, options);
	}

	/**
	 * peerCount is passed as given rather than taken from peerIds.length, so the caller must keep
	 * the two consistent; requestId travels as its native address, 0 when null.
	 */
	public int queryPeersOnlineStatus(String[] peerIds, int peerCount, SWIGTYPE_p_long_long requestId) {
		return AgoraRtmServiceJNI.IRtmService_queryPeersOnlineStatus(swigCPtr, this, peerIds, peerCount,
				SWIGTYPE_p_long_long.getCPtr(requestId));
	}

	/**
	 * Builds a temporary native array of attribute pointers because the native call expects a C
	 * array; an empty input gives length 0.
	 */
	public int setLocalUserAttributes(IRtmAttribute[] attributes, SWIGTYPE_p_long_long requestId) {
		// Create the pointer array and allocate memory
		int length = attributes.length;
		// Allocated here and freed after the call, so native code must not keep pointerArray past
		// the call.
		long pointerArray = AgoraServiceJNI.newPointerArray(length);
		for (int i = 0; i < length; i++) {
			// Set pointerArray[i] to the native pointer of the ith attribute.
			AgoraServiceJNI.setPointerArrayElement(pointerArray, i, IRtmAttribute.getCPtr(attributes[i]));
		}
		int ret = AgoraRtmServiceJNI.IRtmService_setLocalUserAttributes(swigCPtr, this, pointerArray, length,
				SWIGTYPE_p_long_long.getCPtr(requestId));
		// Freed only after the native call has returned, so native code reads pointerArray while it
		// is still valid.
		AgoraServiceJNI.deletePointerArray(pointerArray);
		return ret;
	}

	/**
	 * Same pointer-array handling as setLocalUserAttributes. For three attributes, a three-slot
	 * array holds their addresses in order, a null element becomes 0, and the array is freed after
	 * the native call returns. A null attributes array throws NullPointerException before anything
	 * is allocated.
	 */
	public int addOrUpdateLocalUserAttributes(IRtmAttribute[] attributes, SWIGTYPE_p_long_long requestId) {
		// Create the pointer array and allocate memory
		int length = attributes.length;
		long pointerArray = AgoraServiceJNI.newPointerArray(length);
		for (int i = 0; i < length; i++) {
			// Set pointerArray[i] to the native pointer of the ith attribute.
			AgoraServiceJNI.setPointerArrayElement(pointerArray, i, IRtmAttribute.getCPtr(attributes[i]));
		}
		int ret = AgoraRtmServiceJNI.IRtmService_addOrUpdateLocalUserAttributes(swigCPtr, this, pointerArray, length,
				SWIGTYPE_p_long_long.getCPtr(requestId));
		AgoraServiceJNI.deletePointerArray(pointerArray);
		return ret;
	}

	/**
	 * The key count is taken from attributeKeys.length, so a null array throws
	 * NullPointerException before the native call.
	 */
	public int deleteLocalUserAttributesByKeys(String[] attributeKeys, SWIGTYPE_p_long_long requestId) {
		return AgoraRtmServiceJNI.IRtmService_deleteLocalUserAttributesByKeys(swigCPtr, this, attributeKeys,
				attributeKeys.length, SWIGTYPE_p_long_long.getCPtr(requestId));
	}

	public int clearLocalUserAttributes(SWIGTYPE_p_long_long requestId) {
		return AgoraRtmServiceJNI.IRtmService_clearLocalUserAttributes(swigCPtr, this,
				SWIGTYPE_p_long_long.getCPtr(requestId));
	}

	public int getUserAttributes(String userId, SWIGTYPE_p_long_long requestId) {
		return AgoraRtmServiceJNI.IRtmService_getUserAttributes(swigCPtr, this, userId,
				SWIGTYPE_p_long_long.getCPtr(requestId));
	}

	public int getUserAttributesByKeys(String userId, String[] attributeKeys, SWIGTYPE_p_long_long requestId) {
		return AgoraRtmServiceJNI.IRtmService_getUserAttributesByKeys(swigCPtr, this, userId, attributeKeys,
				attributeKeys.length, SWIGTYPE_p_long_long.getCPtr(requestId));
	}

	/**
	 * The log path, filter and size are passed unchanged to native code, which returns the status.
	 */
	public int setLogFile(String filePath) {
		return AgoraRtmServiceJNI.IRtmService_setLogFile(swigCPtr, this, filePath);
	}

	public int setLogFilter(int filter) {
		return AgoraRtmServiceJNI.IRtmService_setLogFilter(swigCPtr, this, filter);
	}

	public int setLogFileSize(int fileSizeInKBytes) {
		return AgoraRtmServiceJNI.IRtmService_setLogFileSize(swigCPtr, this, fileSizeInKBytes);
	}
}
