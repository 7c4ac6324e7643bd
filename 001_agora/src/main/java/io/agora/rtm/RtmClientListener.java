package io.agora.rtm;

/**
 * Called from the native event handler thread, so implementations should not assume the caller's
 * thread.
 */
public interface RtmClientListener {

    /**
     * receive message from peer
     * @param rtmMessage rtm message instance
     * @param peerId the remote peer identity
     */
    void onMessageReceived(RtmMessage rtmMessage, String peerId);

    /**
     * RTM connection state changed
     * @param state the new connection state
     */
    void onConnectionStateChanged(int state);
}
