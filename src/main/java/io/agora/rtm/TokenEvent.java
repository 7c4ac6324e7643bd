package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

/**
 * The class {@code TokenEvent} represents the detailed information about a <em>token</em> event.
 *
 * <p>
 * Users receive this class only callback from {@link RtmEventListener#onTokenEvent}.
 * </p>
 *
 */
public class TokenEvent {

    /** The event type. See {@link RtmConstants.RtmTokenEventType}.*/
    private final RtmConstants.RtmTokenEventType eventType;
    /** The reason for the event. */
    private final String reason;
    /** The resources that the token has permission to access. See {@link AffectedResources}. */
    private final AffectedResources affectedResources;
    /** The time of the event. */
    private final long timestamp;

    /**
     * Returns event type.
     * @return event type. See {@link RtmConstants.RtmTokenEventType}.
     */
    public RtmConstants.RtmTokenEventType getEventType() {
        return eventType;
    }

    /**
     * Returns reason for the change.
     * @return reason for the change.
     */
    public String getReason() {
        return reason;
    }

    /**
     * Returns resources that the token has permission to access.
     * @return resources that the token has permission to access.
     */
    public AffectedResources getAffectedResources() {
        return affectedResources;
    }

    /**
     * Returns timestamp of event.
     * @return timestamp of event.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Constructor
     * @param eventType Event type.
     * @param reason Reason for the change.
     * @param affectedResources Resources that the token has permission to access.
     * @param timestamp Timestamp of event.
     */
    @CalledByNative
    public TokenEvent(final int eventType,
                      final String reason,
                      final AffectedResources affectedResources,
                      final long timestamp) {

        // The integer event code from native code is mapped to its enum once, at construction.
        this.eventType = RtmConstants.RtmTokenEventType.getEnum(eventType);
        this.reason = reason;
        // Stored as given; may be null if the native side passes no resources.
        this.affectedResources = affectedResources;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // Relies on AffectedResources.toString for the resource detail.
        return "TokenEvent {eventType: " + eventType + ", reason: " + reason  + ", affectedResources: " + affectedResources + ", timestamp: " + timestamp + "}";
    }
}
