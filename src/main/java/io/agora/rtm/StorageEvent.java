package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

/**
 * The class {@code StorageEvent} represents the detailed information about an <em>metadata</em> event.
 *
 * <p>
 * Users receive this class only callback from {@link RtmEventListener#onStorageEvent}.
 * </p>
 *
 */
public class StorageEvent {

    /**
     * The channel type. See {@link RtmConstants.RtmChannelType}.
     */
    private final RtmConstants.RtmChannelType channelType;
    /**
     * The storage type. See {@link RtmConstants.RtmStorageType}.
     */
    private final RtmConstants.RtmStorageType storageType;
    /**
     * The event type. See {@link RtmConstants.RtmStorageEventType}.
     */
    private final RtmConstants.RtmStorageEventType eventType;
    /**
     * The target of the event.
     */
    private final String target;
    /**
     * The storage data.
     */
    private final Metadata data;
    /**
     * The timestamp of event.
     */
    private final long timestamp;

    /**
     * Returns channel type.
     * @return channelType The channel type. See {@link RtmConstants.RtmChannelType}.
     */
    public RtmConstants.RtmChannelType getChannelType() {
        return channelType;
    }

    /**
     * Returns storage type.
     * @return storageType The storage type. See {@link RtmConstants.RtmStorageType}.
     */
    public RtmConstants.RtmStorageType getStorageType() {
        return storageType;
    }

    /**
     * Returns event type.
     * @return eventType The event type. See {@link RtmConstants.RtmStorageEventType}.
     */
    public RtmConstants.RtmStorageEventType getEventType() {
        return eventType;
    }

    /**
     * Get the target of the event.
     * @return target The target of the event.
     */
    public String getTarget() {
        return this.target;
    }

    /**
     * Get the metadata data.
     * @return metadata The metadata data. See {@link Metadata}.
     */
    public Metadata getData() {
        return this.data;
    }

    /**
     * Returns the timestamp of the associated event.
     * @return The timestamp of the associated event.
     */
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Constructor
     * @param channelType The channel type.
     * @param storageType The storage type.
     * @param eventType The event type.
     * @param target The target of the event.
     * @param data The storage data.
     * @param timestamp The timestamp of event.
     */
    @CalledByNative
    public StorageEvent(final int channelType,
                        final int storageType,
                        final int eventType,
                        final String target,
                        final Metadata data,
                        final long timestamp) {

        // Each integer from native code is mapped to its enum here, once, so the getters never
        // convert.
        this.channelType = RtmConstants.RtmChannelType.getEnum(channelType);
        this.storageType = RtmConstants.RtmStorageType.getEnum(storageType);
        this.eventType = RtmConstants.RtmStorageEventType.getEnum(eventType);
        // Target and data are stored as given and may be null if the native side passes null.
        this.target = target;
        this.data = data;
        // The timestamp is kept as received; the code gives it no unit or clock.
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Prints the metadata through its own toString, so the output is only as detailed as that
        // method.
        return "StorageEvent {channelType: " + channelType + ", storageType: " + storageType + ", eventType: " + eventType + ", target: " + target + ", data: " +
                data + ", timestamp: " +timestamp + "}";
    }
}
