package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

// Message event info
public class MessageEvent {
    // channel Type
    private final RtmConstants.RtmChannelType channelType;
    // the channel name from which you received the message
    private final String channelName;
    // the topic name from which you received the message
    private final String topicName;
    // RtmMessage object instance
    private final RtmMessage message;
    // the publisher userId of the message
    private final String publisher;
    // custom Type of the message
    private final String customType;
    // received timestamp of the message
    private final long timestamp;

    /**
     * The channel type int is mapped to the enum; the message and strings are stored by reference.
     */
    @CalledByNative
    public MessageEvent(int channelType, String channelName, String topicName, RtmMessage message, String publisher, String customType, long timestamp) {
        this.channelType = RtmConstants.RtmChannelType.getEnum(channelType);
        this.channelName = channelName;
        this.topicName = topicName;
        this.message = message;
        this.publisher = publisher;
        this.customType = customType;
        this.timestamp = timestamp;
    }

    public RtmConstants.RtmChannelType getChannelType() {
        return channelType;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getTopicName() {
        return topicName;
    }

    public RtmMessage getMessage() {
        return message;
    }

    /**
     * This getter is named getPublisherId while the field is named publisher.
     */
    public String getPublisherId() {
        return publisher;
    }

    public String getCustomType() {
        return customType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // The message is printed with its own toString method.
        return "MessageEvent {" +
                "channelType: " + channelType + ", " +
                "channelName: " + channelName + ", " +
            "topicName: " + topicName + ", " +
                "message: " + message + ", " +
                "publisher: " + publisher + ", " +
                "customType: " + customType + ", " +
                "timestamp: " + timestamp +
                "}";
    }
}
