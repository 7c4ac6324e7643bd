package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

/**
 * The properties of a topic message publish.
 */
public class TopicMessageOptions {

    /** (Optional) Custom type of message. */
    private String customType = "";
    /** (Optional) The timestamp of message sending. */
    private long sendTs;

    /**
     * Constructor
     */
    public TopicMessageOptions() {
        // Zero is the default send timestamp; the one-argument constructor leaves it zero as well.
        this.sendTs = 0;
    }

    /**
     * Constructor
     * @param customType (Optional) Custom type of message.
     */
    public TopicMessageOptions(final String customType) {
        // Only the custom type is set; sendTs keeps its zero default.
        this.customType = customType;
    }

    /**
     * Constructor
     * @param customType (Optional) Custom type of message.
     * @param sendTs (Optional) The timestamp of message sending.
     */
    public TopicMessageOptions(final String customType,
                               final long sendTs) {

        this.customType = customType;
        this.sendTs = sendTs;
    }

    /**
     * Set custom type of message.
     * @param customType Custom type of message.
     */
    public void setCustomType(final String customType) {
        this.customType = customType;
    }

    /**
     * Set the timestamp of message sending.
     * @param sendTs The timestamp of message sending.
     */
    public void setSendTs(final long sendTs) {
        this.sendTs = sendTs;
    }

    /**
     * Get the custom type of message.
     * @return The custom type of message.
     */
    @CalledByNative
    public String getCustomType() {
        // Read by native code on publish; a null set by the caller is passed through unchanged.
        return this.customType;
    }

    /**
     * Get the timestamp of message sending.
     * @return The timestamp of message sending.
     */
    @CalledByNative
    public long getSendTs() {
        return this.sendTs;
    }

    @Override
    public String toString() {
        return "TopicMessageOptions {sendTs: " + sendTs + ", customType: " + customType + "}";
    }
}
