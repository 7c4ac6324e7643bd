package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

/**
 * This class provides configuration options for publishing messages.
 */
public class PublishOptions {
    private RtmConstants.RtmChannelType channelType;    // Channel type, message (normal message channel) or stream (stream message channel).
    /**
     * Defaults to an empty string so the native getter gets a value when no custom type was set.
     */
    private String customType = "";                     // Custom type for the message.
    private boolean storeInHistory = false;             // Whether to store the message in history

    /**
     * Constructs an empty PublishOptions instance with default values for all properties.
     * - `channelType` is set to `RtmChannelType.MESSAGE`.
     * - `storeInHistory` is set to `false`.
     */
    public PublishOptions() {
        // MESSAGE is the default channel type; storeInHistory already starts out false.
        this.channelType = RtmConstants.RtmChannelType.MESSAGE;
        this.storeInHistory = false;
    }

    /**
     * Constructs a PublishOptions instance with custom values.
     *
     * @param channelType     The channel type to use for message publish.
     * @param customType      The custom type for the message.
     * @param storeInHistory  Whether to save the message to the message history.
     */
    public PublishOptions(RtmConstants.RtmChannelType channelType, String customType, boolean storeInHistory) {
        // Unlike the no-argument constructor, this one stores whatever it is given, so a null
        // channelType or customType passes through unchanged.
        this.channelType = channelType;
        this.customType = customType;
        this.storeInHistory = storeInHistory;
    }

    /**
     * Sets the custom type for the message.
     *
     * @param customType The custom type to set.
     */
    public void setCustomType(String customType) {
        this.customType = customType;
    }

    /**
     * Sets the channel type for message publishing.
     *
     * @param channelType The channel type to set.
     */
    public void setChannelType(RtmConstants.RtmChannelType channelType) {
        this.channelType = channelType;
    }

    /**
     * Sets whether to store published message in channel history.
     *
     * @param storeInHistory True to store published message in channel history, false otherwise.
     */
    public void setStoreInHistory(boolean storeInHistory) {
        this.storeInHistory = storeInHistory;
    }

    /**
     * Gets the custom type used in the payload.
     *
     * @return The custom type used in the payload.
     */
    @CalledByNative
    public String getCustomType() {
        return customType;
    }

    /**
     * Gets the channel type of the options.
     *
     * @return The channel type of the options.
     */
    @CalledByNative
    public long getChannelType() {
        // The native side receives the numeric code of the enum rather than the enum itself; the
        // shown code does not guard against a null channelType.
        return RtmConstants.RtmChannelType.getValue(this.channelType);
    }

    /**
     * Gets whether to store published message in channel history.
     *
     * @return True to store the published message in channel history, false otherwise.
     */
    @CalledByNative
    public boolean getStoreInHistory() {
        return storeInHistory;
    }

    @Override
    public String toString() {
        return "PublishOptions {" +
                "channelType: " + channelType +
                ", customType: " + customType +
                ", storeInHistory: " + storeInHistory +
                '}';
    }
}
