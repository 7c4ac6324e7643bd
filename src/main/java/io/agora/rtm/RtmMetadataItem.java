package io.agora.rtm;

/**
 * The {@link RtmMetadataItem} class represents a metadata item.
 */
public class RtmMetadataItem {
    private String key;
    private String value;
    private String authorUserId;
    private long updateTs;
    private long revision;

    /**
     * @ignore
     */
    public RtmMetadataItem() {
        // -1 marks the revision as not set, matching what getRevision documents; a plain 0 would
        // read as a real revision.
        this.revision = -1;
    }

    /**
     * @ignore
     */
    public RtmMetadataItem(String key, String value) {
        this.key = key;
        this.value = value;
        // Key/value items also start with revision -1, so only the three- and five-argument
        // constructors give a real revision.
        this.revision = -1;
    }

    /**
     * @ignore
     */
    public RtmMetadataItem(String key, String value, long revision) {
        this.key = key;
        this.value = value;
        this.revision = revision;
    }

    /**
     * @ignore
     */
    public RtmMetadataItem(String key, String value, long revision, long ts, String authorUserId) {
        // Only this constructor fills the author and update timestamp; with the others they stay
        // null and 0, and no setter exists for them.
        this.key = key;
        this.value = value;
        this.revision = revision;
        this.updateTs = ts;
        this.authorUserId = authorUserId;
    }

    /**
     * Set the key for the metadata item.
     *
     * @param key The key of the metadata item, which is the unique identifier of a metadata item.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Gets the key of the metadata item.
     *
     * @return Key of the metadata item.
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value for the metadata item.
     *
     * @param value The value of the metadata item.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the metadata item.
     *
     * @return Value of the metadata item.
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the revision number of the metadata item.
     *
     * @param revision The revision number of the metadata item.
     */
    public void setRevision(long revision) {
        this.revision = revision;
    }

    /**
     * Gets the revision number of the metadata item.
     *
     * @return
     * - >= 0: The revision number of the metadata item.
     * - -1: Metadata item revision not set.
     */
    public long getRevision() {
        return revision;
    }

    /**
     * Gets the user ID of the user who updated the metadata item last.
     *
     * @return User ID of the user who updated the metadata item last.
     */
    public String getAuthorUserId() {
        return authorUserId;
    }

    /**
     * Gets the timestamp of the last update to the metadata item.
     *
     * @return The timestamp of the last update to the metadata item.
     */
    public long getLastUpdateTs() {
        return updateTs;
    }

    /**
     * Gets the description of the current {@link RtmMetadataItem} instance.
     *
     * @return Description of the current {@link RtmMetadataItem} instance.
     */
    public String toString() {
        // Null key, value or author print as "null" through string concatenation instead of
        // throwing.
        return "RtmMetadataItem {key: "+this.key + ", value: "+this.value+", revision: "+this.revision +
                ", LastUpdateUserId: "+this.authorUserId+", LastUpdateTs: "+this.updateTs+"}";
    }

}
