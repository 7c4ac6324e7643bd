/*
 * Wraps a native send-options record holding one offline-messaging flag, which the no-argument
 * constructor creates and owns. Reads and writes go straight to the native field. finalize runs
 * delete, which frees the record only while owned and then zeroes the address. The record is used
 * by the three-argument sendMessageToPeer.
 */
package io.agora.rtm.jni;

public class ISendMessageOptions {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected ISendMessageOptions(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(ISendMessageOptions obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				AgoraRtmServiceJNI.delete_SendMessageOptions(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setEnableOfflineMessaging(boolean value) {
		AgoraRtmServiceJNI.SendMessageOptions_enableOfflineMessaging_set(swigCPtr, this, value);
	}

	public boolean getEnableOfflineMessaging() {
		return AgoraRtmServiceJNI.SendMessageOptions_enableOfflineMessaging_get(swigCPtr, this);
	}

	public ISendMessageOptions() {
		this(AgoraRtmServiceJNI.new_SendMessageOptions(), true);
	}

}
