package io.agora.rtm;

/**
 * Client-wide events. The state and reason values come from RtmStatusCode.ConnectionState and
 * ConnectionChangeReason.
 */
public interface RtmClientListener {
    /**
     * Occurs when connection state changed.
     * @param state            the real-time state of the connection.
     * @param reason           the reason of the state change.
     */
    void onConnectionStateChanged(int state, int reason);

    /**
     * Occurs when RTM token expired.
     */
    void onTokenExpired();

    /**
     * Occurs when RTM message received.
     * @param message message.
     * @param fromPeer the peer ID of the user who sent the message.
     */
    void onMessageReceived(RtmMessage message, String fromPeer);

}
