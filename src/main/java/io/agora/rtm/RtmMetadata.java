package io.agora.rtm;

import java.util.List;

/**
 * The {@link RtmMetadata} object stores the metadata items in one channel.
 */
public class RtmMetadata {
    /**
     * Left at the Java default of 0 unless set; unlike RtmMetadataOptions, no constructor here
     * sets it to -1.
     */
    private long   majorRevision;

    /**
     * The metadata items.
     */
    public List<RtmMetadataItem> items;

    /**
     * Sets the major revision number of the target {@link RtmMetadata} that to be updated.
     *
     * @param majorRevision The major revision number.
     */
    public void setMajorRevision(long majorRevision) {
        this.majorRevision = majorRevision;
    }

    /**
     * Gets the major revision number of {@link RtmMetadata}.
     *
     * @return Major revision number.
     */
    public long getMajorRevision() {
        return majorRevision;
    }

    /**
     * Gets the description of the current {@link RtmMetadata} instance.
     *
     * @return Description of the current {@link RtmMetadata} instance.
     */
    public String toString() {
        // A null item list is reported as size 0 rather than throwing, so this is safe to log
        // before items are filled.
        return "RtmMetadata { majorRevision: "+majorRevision+", items size: "+(items == null ? 0 : items.size())+" }";
    }
}
