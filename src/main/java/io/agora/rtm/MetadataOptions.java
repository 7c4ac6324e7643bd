/*
 * Carries two flags, recordTs and recordUserId, both false by default. The constructor or setters
 * change them, and the getters marked @CalledByNative read them back. Nothing else in the class
 * acts on them.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

// metadata options
public class MetadataOptions {
    // record TimeStamp or not
    private boolean recordTs = false;
    // record userId or not
    private boolean recordUserId = false;

    public MetadataOptions() {
    }

    /**
     * recordTs comes first and recordUserId second; both are booleans, so swapping the arguments
     * still compiles.
     */
    public MetadataOptions(boolean recordTs, boolean recordUserId) {
        this.recordTs = recordTs;
        this.recordUserId = recordUserId;
    }

    public void setRecordTs(boolean recordTs) {
        this.recordTs = recordTs;
    }

    public void setRecordUserId(boolean recordUserId) {
        this.recordUserId = recordUserId;
    }

    @CalledByNative
    public boolean getRecordTs() {
        return this.recordTs;
    }

    @CalledByNative
    public boolean getRecordUserId() {
        return this.recordUserId;
    }

    @Override
    public String toString() {
        return  "MetadataOptions {" +
                "recordTs: "  + recordTs + ", " +
                "recordUserId: " + recordUserId + "}";
    }
}
