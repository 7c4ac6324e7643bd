package io.agora.rtm;

/**
 * The history service: messages that were published with store-in-history.
 */
public abstract class RtmHistory {
    /**
     * Gets the stored messages of a channel.
     *
     * @param channelName The channel name.
     * @param channelType The channel type. See RtmChannelType.
     * @param options The count and the time range of the messages. See GetHistoryMessagesOptions.
     * @param callback The callback, with the messages. See GetMessagesResult.
     */
    public abstract void getMessages(String channelName, RtmConstants.RtmChannelType channelType,
                                     GetHistoryMessagesOptions options,
                                     ResultCallback<GetMessagesResult> callback);
}
