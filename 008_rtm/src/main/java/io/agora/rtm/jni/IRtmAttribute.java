/*
 * Holds a native key/value attribute, which the no-argument constructor creates and owns; the key
 * and value live on the native side and are read and written through JNI calls. finalize runs
 * delete, which frees the native object only while owned and then zeroes the address, so repeat
 * calls do nothing.
 */
package io.agora.rtm.jni;

public class IRtmAttribute {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	protected IRtmAttribute(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(IRtmAttribute obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				AgoraRtmServiceJNI.delete_RtmAttribute(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public void setKey(String value) {
		AgoraRtmServiceJNI.RtmAttribute_key_set(swigCPtr, this, value);
	}

	public String getKey() {
		return AgoraRtmServiceJNI.RtmAttribute_key_get(swigCPtr, this);
	}

	public void setValue(String value) {
		AgoraRtmServiceJNI.RtmAttribute_value_set(swigCPtr, this, value);
	}

	public String getValue() {
		return AgoraRtmServiceJNI.RtmAttribute_value_get(swigCPtr, this);
	}

	public IRtmAttribute() {
		this(AgoraRtmServiceJNI.new_RtmAttribute(), true);
	}

}
