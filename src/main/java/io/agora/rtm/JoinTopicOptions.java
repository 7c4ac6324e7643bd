/*
 * Holds the settings for joining a topic: message QoS, message priority, a sync-with-media flag
 * and a topic meta string. Constructors and setters store the two enums as given. The getters
 * marked @CalledByNative turn QoS and priority into ints through getValue, while the flag and meta
 * string are returned unchanged.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

// join topic options
public class JoinTopicOptions {
    // message QoS
    private RtmConstants.RtmMessageQos messageQos;
    // message priority
    private RtmConstants.RtmMessagePriority priority;
    // topic Meta
    private String topicMeta = "";
    // sync with media or not
    private boolean syncWithMedia = false;

    /**
     * The default form picks UNORDERED QoS and NORMAL priority, and topicMeta keeps its
     * empty-string initialiser.
     */
    public JoinTopicOptions() {
        messageQos = RtmConstants.RtmMessageQos.UNORDERED;
        priority = RtmConstants.RtmMessagePriority.NORMAL;
        syncWithMedia = false;
    }

    /**
     * Constructors without a topicMeta argument leave it empty, and those without syncWithMedia
     * set it to false.
     */
    public JoinTopicOptions(RtmConstants.RtmMessageQos messageQos, RtmConstants.RtmMessagePriority priority) {
        this.messageQos = messageQos;
        this.priority = priority;
        syncWithMedia = false;
    }

    public JoinTopicOptions(RtmConstants.RtmMessageQos messageQos, RtmConstants.RtmMessagePriority priority, boolean syncWithMedia) {
        this.messageQos = messageQos;
        this.priority = priority;
        this.syncWithMedia = syncWithMedia;
    }

    public JoinTopicOptions(RtmConstants.RtmMessageQos messageQos, RtmConstants.RtmMessagePriority priority,
                            boolean syncWithMedia, String topicMeta) {
        this.messageQos = messageQos;
        this.priority = priority;
        this.syncWithMedia = syncWithMedia;
        this.topicMeta = topicMeta;
    }

    public void setMessageQos(RtmConstants.RtmMessageQos messageQos) {
        this.messageQos = messageQos;
    }

    public void setPriority(RtmConstants.RtmMessagePriority priority) {
        this.priority = priority;
    }

    public void setSyncWithMedia(boolean syncWithMedia) {
        this.syncWithMedia = syncWithMedia;
    }

    public void setTopicMeta(String topicMeta) {
        this.topicMeta = topicMeta;
    }

    @CalledByNative
    public int getMessageQos() {
        // The conversion to an int happens at read time, so a change made through setMessageQos
        // shows up on the next call.
        return RtmConstants.RtmMessageQos.getValue(messageQos);
    }

    @CalledByNative
    public int getMessagePriority() {
        return RtmConstants.RtmMessagePriority.getValue(priority);
    }

    @CalledByNative
    public boolean getSyncWithMedia() {
        return this.syncWithMedia;
    }

    @CalledByNative
    public String getTopicMeta() {
        return this.topicMeta;
    }

    @Override
    public String toString() {
        return  "JoinTopicOptions {" +
                "messageQos: "  + messageQos + ", " +
                "priority: " + priority + ", " +
                "syncWithMedia: " + syncWithMedia + ", " +
                "topicMeta: " + topicMeta + '}';
    }
}
