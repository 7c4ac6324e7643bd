/*
 * Immutable record of one stored message: the RtmMessage itself, its publisher, a custom type
 * string and a timestamp. All four fields are final and set in the single constructor marked
 * @CalledByNative. The getters return them unchanged, and toString prints them in constructor
 * order.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

// history message info
public class HistoryMessage {
    // RtmMessage
    private final RtmMessage message;
    // publisher
    private final String publisher;
    // custom type
    private final String customType;
    // timestamp
    private final long timestamp;

    public RtmMessage getMessage() {
        return message;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getCustomType() {
        return customType;
    }

    public long getTimestamp() {
        return timestamp;
    }
    /**
     * No argument is checked, so a null value is stored as is and toString prints it as null.
     */
    @CalledByNative
    public HistoryMessage(RtmMessage message, String publisher,
                   String customType, long timestamp) {
        this.message = message;
        this.publisher = publisher;
        this.customType = customType;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "HistoryMessage {" +
            " message: "  + message + ", " +
            "publisher: " + publisher + ", " +
            "customType: " + customType + ", " +
            "timestamp: " + timestamp + "}";
    }
}
