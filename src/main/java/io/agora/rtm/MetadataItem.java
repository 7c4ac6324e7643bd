/*
 * Holds one metadata entry: key, value, author user id, revision and update timestamp. Callers can
 * set key, value and revision through constructors or setters. authorUserId and updateTs can only
 * come from the five-argument constructor marked @CalledByNative. All five fields are read back
 * through getters marked @CalledByNative.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

// Metadata item info
public class MetadataItem {
    private String key = "";
    private String value = "";
    private String authorUserId = "";
    /**
     * Revision starts at -1, and the two-argument constructor sets it to -1 again. The strings
     * start empty and updateTs starts at 0.
     */
    private long revision = -1;
    private long updateTs = 0;

    public MetadataItem() {
    }

    public MetadataItem(String key, String value) {
        this.key = key;
        this.value = value;
        this.revision = -1;
    }

    /**
     * The three-argument form leaves authorUserId empty and updateTs at 0, so it differs from the
     * two-argument form only in the revision it sets.
     */
    public MetadataItem(String key, String value, long revision) {
        this.key = key;
        this.value = value;
        this.revision = revision;
    }

    @CalledByNative
    public MetadataItem(String key, String value, String authorUserId, long revision, long updateTs) {
        this.key = key;
        this.value = value;
        this.authorUserId = authorUserId;
        this.revision = revision;
        this.updateTs = updateTs;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    @CalledByNative
    public String getKey() {
        return this.key;
    }

    @CalledByNative
    public String getValue() {
        return this.value;
    }

    @CalledByNative
    public String getAuthorUserId() {
        return this.authorUserId;
    }

    @CalledByNative
    public long getRevision() {
        return this.revision;
    }

    @CalledByNative
    public long getUpdateTs() {
        return this.updateTs;
    }

    @Override
    public String toString() {
        return  "MetadataItem {" +
            "key: "  + key + ", " +
            "value: "  + value + ", " +
            "authorUserId: "  + authorUserId + ", " +
            "revision: " + revision + ", " +
            "updateTs: " + updateTs + '}';
    }
}
