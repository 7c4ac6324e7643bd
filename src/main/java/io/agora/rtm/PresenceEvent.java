package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.HashMap;

/**
 * This class reports the subscription status events, including the type of event, subscribed channel, publisher, status,
 * and data. The event type, data, and status may vary depending on the use case.
 */
public class PresenceEvent {
    /**
     * All fields are final and set once by the native layer; the event is never modified on the
     * Java side after construction.
     */
    private final RtmConstants.RtmPresenceEventType eventType;          // Type of the remote subscription event. See RtmPresenceEventType.
    private final RtmConstants.RtmChannelType channelType;              // Channel type. See RtmChannelType.
    private final String channelName;                                   // Channel name.
    private final String publisher;                                     // User ID of the publisher.
    private final HashMap<String, String> stateItems;                   // Key-value pairs of subscription status.
    /**
     * Interval and snapshot may each be absent depending on the event type, so readers should
     * allow for null here.
     */
    private final IntervalInfo interval;                                // Interval details of occupancy changes.
    private final SnapshotInfo snapshot;                                // Snapshot details.
    /**
     * Holds whatever value the native layer supplies; no unit conversion happens on the Java side.
     */
    private final long timestamp;                                       // Time when the event occurred.

    /**
     * Constructs a PresenceEvent object.
     *
     * @param eventType      Remote subscribe status events.
     * @param channelType    Channel type.
     * @param channelName    Channel name.
     * @param publisher      User ID of the publisher.
     * @param stateItems     Key-value pairs of subscription status.
     * @param interval       Interval details of occupancy changes.
     * @param snapshot       Snapshot details.
     * @param timestamp      Time when the event occurred.
     */
    @CalledByNative
    public PresenceEvent(int eventType, int channelType, String channelName, String publisher,
                         HashMap<String, String> stateItems, IntervalInfo interval,
                         SnapshotInfo snapshot, long timestamp) {
        // The native layer passes raw integers; getEnum maps them back to the Java enum here, so
        // callers of the getters never see the numeric codes.
        this.eventType = RtmConstants.RtmPresenceEventType.getEnum(eventType);
        this.channelType = RtmConstants.RtmChannelType.getEnum(channelType);
        this.channelName = channelName;
        this.publisher = publisher;
        // The map is stored as given, not copied, so any change made through getStateItems is
        // visible to every holder of this event.
        this.stateItems = stateItems;
        this.interval = interval;
        this.snapshot = snapshot;
        this.timestamp = timestamp;
    }

    /**
     * Gets the event type.
     *
     * @return The event type.
     */
    public RtmConstants.RtmPresenceEventType getEventType() {
        return eventType;
    }

    /**
     * Gets the channel type.
     *
     * @return The channel type.
     */
    public RtmConstants.RtmChannelType getChannelType() {
        return channelType;
    }

    /**
     * Gets the channel name.
     *
     * @return The channel name.
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * Gets the publisher.
     *
     * @return The publisher.
     */
    public String getPublisherId() {
        return publisher;
    }

    /**
     * Gets the state items associated with this event.
     *
     * @return The state items associated with this event.
     */
    public HashMap<String, String> getStateItems() {
        // Returns the same mutable map held by this event; callers that need to change it should
        // copy it first.
        return stateItems;
    }

    /**
     * Gets the interval information associated with this event.
     *
     * @return The interval information associated with this event.
     */
    public IntervalInfo getInterval() {
        return interval;
    }

    /**
     * Gets the snapshot information associated with this event.
     *
     * @return The snapshot information associated with this event.
     */
    public SnapshotInfo getSnapshot() {
        return snapshot;
    }

    /**
     * Gets the timestamp of the event.
     *
     * @return The timestamp of the event.
     */
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Collections and nested objects are formatted by their own toString, and null fields
        // print as "null" rather than throwing.
        return "PresenceEvent {" +
                "eventType: " + eventType +
                ", channelType: " + channelType +
                ", channelName: " + channelName +
                ", publisher: " + publisher +
                ", stateItems: " + stateItems +
                ", interval: " + interval +
                ", snapshot: " + snapshot +
                ", timestamp: " + timestamp +
                '}';
    }
}
