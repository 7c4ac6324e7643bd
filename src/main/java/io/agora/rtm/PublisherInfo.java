package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

/**
 * This class provides information about the publisher of a subscription event.
 */
public class PublisherInfo {
    /**
     * Both fields are final and set only by the native layer, so an instance never changes after
     * it is created.
     */
    private final String publisherUserId;       // User ID of the publisher.
    private final String publisherMeta;         // Metadata of the publisher.

    /**
     * Constructs a PublisherInfo instance with the given parameters.
     *
     * @param publisherUserId The user ID of the publisher.
     * @param publisherMeta   The metadata of the publisher.
     */
    @CalledByNative
    public PublisherInfo(String publisherUserId, String publisherMeta) {
        // Values are stored as given; either one may be null or empty if the native side supplies
        // it that way.
        this.publisherUserId = publisherUserId;
        this.publisherMeta = publisherMeta;
    }

    /**
     * Gets the user ID of the publisher.
     *
     * @return The user ID of the publisher.
     */
    public String getPublisherUserId() {
        return this.publisherUserId;
    }

    /**
     * Gets the metadata of the publisher.
     *
     * @return The metadata of the publisher.
     */
    public String getPublisherMeta() {
        return this.publisherMeta;
    }

    /**
     * Intended for logging only; null fields print as "null".
     */
    @Override
    public String toString() {
        return "PublisherInfo {" +
                "publisherUserId: " + publisherUserId +
                ", publisherMeta: " + publisherMeta +
                '}';
    }
}
