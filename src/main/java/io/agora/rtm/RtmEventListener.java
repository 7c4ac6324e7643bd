package io.agora.rtm;

/**
 * The interface {@code RtmEventListener} is used to listen for the superset of callbacks
 * from {@link RtmClient}.
 */
public interface RtmEventListener {

    /**
     * Reports the changed connection state, reason, and time between the SDK and the server.
     *
     * <p>
     * SDK callbacks this method to report the state of the connection between it and the server.
     * </p>
     *
     * @param evt Information about the changed. See {@link LinkStateEvent}.
     *
     */
    default void onLinkStateEvent(final LinkStateEvent evt) {

    }

    /**
     * Triggered when the SDK receives a message sent by other users.
     *
     * After the local user joined a channel, the SDK triggers this callback when the user receives a message sent by others in the channel.
     *
     * @param evt Message event. See MessageEvent.
     */
    default void onMessageEvent(final MessageEvent evt) {

    }

    /**
     * Triggered when a remote user joins or leaves the channel, and when a remote user times out due to network reasons when {@code WithPresence} is set to {@code true} when subscribing to a channel.
     *
     * @param evt Presence event. See {@link PresenceEvent}.
     */
    default void onPresenceEvent(final PresenceEvent evt) {

    }

    /**
     * Triggered when a remote user subscribes/unsubscribes to a topic.
     *
     * @param evt Topic event. See TopicEvent.
     */
    default void onTopicEvent(final TopicEvent evt) {

    }

    /**
     * Triggered when a remote user acquires/releases/revokes a lock.
     *
     * @param evt Lock event. See LockEvent.
     */
    default void onLockEvent(final LockEvent evt) {

    }

    /**
     * Triggered when a remote user updates the metadata.
     *
     * @param evt Storage event. See StorageEvent.
     */
    default void onStorageEvent(final StorageEvent evt) {

    }

    /**
     * Occurs on a token event.
     *
     * You can take the following actions in response to this callback:<br>
     * - Reacquire a new token from the server.<br>
     * - Call renewToken to pass the new token to the SDK.
     *
     * @param evt Token event. See TokenEvent.
     */
    default void onTokenEvent(final TokenEvent evt) {

    }

    /**
     * Callback to remind that the token will expire.
     *
     * @param channelName The channel name that the token will expire.
     */
    default void onTokenPrivilegeWillExpire(final String channelName) {

    }
}
