/*
 * Holds one native channel attribute: a key and value plus the id and timestamp of its last
 * update. IRtmService's channel attribute calls collect these wrappers' addresses into pointer
 * arrays. Only key and value have setters; the other two fields are read only.
 */
package io.agora.rtm.jni;

public class IRtmChannelAttribute {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected IRtmChannelAttribute(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IRtmChannelAttribute obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                // The flag is cleared before the native delete, so a second delete, or finalize
                // after an explicit delete, never frees the object twice.
                AgoraRtmServiceJNI.delete_RtmChannelAttribute(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }

    }

    public void setKey(String value) {
        AgoraRtmServiceJNI.RtmChannelAttribute_key_set(this.swigCPtr, this, value);
    }

    public String getKey() {
        return AgoraRtmServiceJNI.RtmChannelAttribute_key_get(this.swigCPtr, this);
    }

    public void setValue(String value) {
        AgoraRtmServiceJNI.RtmChannelAttribute_value_set(this.swigCPtr, this, value);
    }

    public String getValue() {
        return AgoraRtmServiceJNI.RtmChannelAttribute_value_get(this.swigCPtr, this);
    }

    public String getLastUpdateUserId() {
        return AgoraRtmServiceJNI.RtmChannelAttribute_LastUpdateUserId_get(this.swigCPtr, this);
    }

    public long getLastUpdateTs() {
        return AgoraRtmServiceJNI.RtmChannelAttribute_LastUpdateTs_get(this.swigCPtr, this);
    }

    /**
     * Creates the native attribute from the given service address and owns it, so delete or
     * finalize frees it.
     */
    public IRtmChannelAttribute(long pService) {
        this(AgoraRtmServiceJNI.new_RtmChannelAttribute(pService), true);
    }
}
