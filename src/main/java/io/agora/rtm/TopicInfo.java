package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Topic information
 */
public class TopicInfo {

    /** The name of the topic */
    private final String topicName;
    /** List of users who publish messages on the topic */
    private final ArrayList<PublisherInfo> publishers;

    /**
     * Get the name of the topic
     * @return The name of the topic
     */
    public String getTopicName() {
        return this.topicName;
    }

    /**
     * List of users who publish messages on the topic
     * @return List of users who publish messages on the topic
     */
    public ArrayList<PublisherInfo> getPublishers() {
        return this.publishers;
    }

    /**
     * Package-private, so only native code or this package builds TopicInfo objects.
     */
    @CalledByNative
    TopicInfo(final String topicName, final PublisherInfo [] publishers) {
        this.topicName = topicName;
        // Copies the publisher array into a new mutable list; a null array throws here.
        this.publishers = new ArrayList<PublisherInfo>(Arrays.asList(publishers));
    }

    @Override
    public String toString() {
        return "TopicInfo {topicName: " + topicName + ", publishers: " + publishers  + "}";
    }
}
