package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The class {@code TopicEvent} represents the detailed information about a <em>topic</em> event.
 *
 * <p>
 * Users receive this class only callback from {@link RtmEventListener#onTopicEvent}.
 * </p>
 *
 */
public class TopicEvent {

    /**
     * The topic event type. See {@link RtmConstants.RtmTopicEventType}.
     */
    private final RtmConstants.RtmTopicEventType type;
    /**
     * The channel name.
     */
    private final String channelName;
    /**
     * The message publisher ID.
     */
    private final String publisher;
    /** The message topic info. See {@link TopicInfo} */
    private final ArrayList<TopicInfo> topicInfos;
    /** The timestamp of the event. */
    private final long timestamp;

    /**
     * Returns the event type of the topic event.
     * @return The event type of the topic event.
     */
    public RtmConstants.RtmTopicEventType getType() {
        return type;
    }

    /**
     * Returns the channel name of the topic event .
     * @return The channel name of the topic event .
     */
    public String getChannelName() {
        return this.channelName;
    }


    /**
     * Returns the user id that triggered the topic event.
     * @return The user id that triggered the topic event.
     */
    public String getPublisher() {
        return this.publisher;
    }

    /**
     * Returns a list of topic subscription changes.
     * @return A list of topic subscription changes.
     */
    public ArrayList<TopicInfo> getTopicInfos() {
        // Returns the internal list, so a caller that changes it alters this event.
        return this.topicInfos;
    }

    /**
     * Returns the timestamp of the topic event.
     * @return The timestamp of the topic event.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Native code passes topics as an array, and they become a list for the public getter.
     */
    @CalledByNative
    public TopicEvent(final String channelName,
                      final int type,
                      final String publisher,
                      final TopicInfo [] topicInfos,
                      final long timestamp) {
        this.type = RtmConstants.RtmTopicEventType.getEnum(type);
        this.channelName = channelName;
        this.publisher = publisher;
        // Copies the array into a new mutable list; a null array throws NullPointerException here.
        this.topicInfos = new ArrayList<TopicInfo>(Arrays.asList(topicInfos));
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "TopicEvent {channelName: " + channelName + ", type: " + type + ", publisher: " + publisher +
                ", topicInfos: " + topicInfos + ", timestamp: " +timestamp + "}";
    }
}
