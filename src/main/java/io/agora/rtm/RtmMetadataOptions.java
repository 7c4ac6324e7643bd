package io.agora.rtm;

/**
 * The {@link RtmMetadataOptions} object specifies the options when setting metadata.
 */
public class RtmMetadataOptions {
    private long   majorRevision;
    private boolean enableRecordTs;
    private boolean enableRecordUserId;

    /**
     * @ignore
     */
    public RtmMetadataOptions() {
        // -1 is the documented default major revision, the same unset marker used for item
        // revisions.
        this.majorRevision = -1;
        // Both record flags default to false, so the server adds no timestamp or user ID unless
        // one is switched on.
        this.enableRecordTs = false;
        this.enableRecordUserId = false;
    }

    /**
     * @ignore
     */
    public RtmMetadataOptions(long majorRevision, boolean recordTs, boolean recordUserId) {
        // The arguments are stored exactly as given; nothing checks the revision range or tries to
        // match the no-argument defaults.
        this.majorRevision = majorRevision;
        this.enableRecordTs = recordTs;
        this.enableRecordUserId = recordUserId;
    }

    /**
     * Sets the major revision number of the target metadata that to be updated.
     *
     * @param majorRevision The major revision number. Defaults to -1.
     */
    public void setMajorRevision(long majorRevision) {
        this.majorRevision = majorRevision;
    }

    /**
     * Gets the major revision number of the target metadata.
     *
     * @return Major revision number.
     */
    public long getMajorRevision() {
        return majorRevision;
    }

    /**
     * Sets the flag to enable server add timestamp to metadata when set/update/delete metadata.
     *
     * @param enableRecordTs The flag to enable the recording of timestamp. A Boolean value. Set true to enable, false to disable, and false is the default.
     */
    public void setEnableRecordTs(boolean enableRecordTs) {
        this.enableRecordTs = enableRecordTs;
    }

    /**
     * Gets the flag of whether to enable server add timestamp to metadata.
     *
     * @return
     * - Enable or not add timestamp to metadata timestamp.
     */
    public boolean getEnableRecordTs() {
        return enableRecordTs;
    }

    /**
     * Sets the flag to enable server add userId to metadata when set/update/delete metadata.
     *
     * @param enableRecordUserId The flag to enable the recording of userId. A Boolean value. Set true to enable, false to disable, and false is the default.
     */
    public void setEnableRecordUserId(boolean enableRecordUserId) {
        this.enableRecordUserId = enableRecordUserId;
    }

    /**
     * Gets the flag of whether to enable server add userId to metadata.
     *
     * @return
     * - Enable or not add userId to metadata userId.
     */
    public boolean getEnableRecordUserId() {
        return enableRecordUserId;
    }

    /**
     * Gets the description of the current {@link RtmMetadataOptions} instance.
     *
     * @return Description of the current {@link RtmMetadataOptions} instance.
     */
    public String toString() {
        // Every field is a primitive, so this description never meets a null.
        return "RtmMetadataOptions {majorRevision: "+ this.majorRevision + ", " +
                "enableRecordTs: "+this.enableRecordTs + ", " +
                "enableRecordUserId: "+this.enableRecordUserId +
                "}";
    }

}
