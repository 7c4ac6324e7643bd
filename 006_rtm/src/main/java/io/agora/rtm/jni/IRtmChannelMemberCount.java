/*
 * Wraps a native record that pairs a channel id with its member count; each accessor reads or
 * writes one of those two fields through the native address.
 */
package io.agora.rtm.jni;

public class IRtmChannelMemberCount {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    protected IRtmChannelMemberCount(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    protected static long getCPtr(IRtmChannelMemberCount obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    /**
     * Clearing the flag before freeing means repeat calls, including finalize after an explicit
     * delete, free at most once; the address is zero afterwards.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                AgoraRtmServiceJNI.delete_RtmChannelMemberCount(this.swigCPtr);
            }

            this.swigCPtr = 0;
        }
    }

    public void setChannelID(String value) {
        AgoraRtmServiceJNI.RtmChannelMemberCount_channelID_set(this.swigCPtr, this, value);
    }

    public String getChannelID() {
        return AgoraRtmServiceJNI.RtmChannelMemberCount_channelID_get(this.swigCPtr, this);
    }

    public void setMemberCount(int value) {
        AgoraRtmServiceJNI.RtmChannelMemberCount_memberCount_set(this.swigCPtr, this, value);
    }

    public int getMemberCount() {
        return AgoraRtmServiceJNI.RtmChannelMemberCount_memberCount_get(this.swigCPtr, this);
    }

    /**
     * Allocates a fresh native record that this wrapper owns.
     */
    public IRtmChannelMemberCount() {
        this(AgoraRtmServiceJNI.new_RtmChannelMemberCount(), true);
    }
}
