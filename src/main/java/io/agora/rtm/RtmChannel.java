package io.agora.rtm;

import java.util.List;

/**
 * Base type for a channel handle made by RtmClient.createChannel. Join, leave, send and member
 * queries report their results through the callback rather than a return value. After release the
 * instance must not be used again.
 */
public abstract class RtmChannel {
    /**
     * Join the channel.
     * <p>
     *
     * @param callback the result callback.
     */
    public abstract void join(ResultCallback<Void> callback);

    /**
     * Leave the channel.
     * <p>
     *
     * @param callback the result callback.
     */
    public abstract void leave(ResultCallback<Void> callback);

    /**
     * Send message to channel.
     *
     * @param message the message to be sent.
     * @param callback the result callback.
     */
    public abstract void sendMessage(RtmMessage message, ResultCallback<Void> callback);

    /**
     * Get all of the member list.
     *
     * @param callback the result callback.
     */
    public abstract void getMembers(ResultCallback<List<RtmChannelMember>> callback);

    /**
     * get channel ID
     * @return channel ID
     */
    public abstract String getId();

    /**
     * Destroy a RtmChannel. Once a RtmChannel instance is destroyed, you cannot use it anymore.<p>
     */
    public abstract void release();
}
