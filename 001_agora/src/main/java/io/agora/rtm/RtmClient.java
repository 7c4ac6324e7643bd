package io.agora.rtm;

import android.content.Context;

import io.agora.common.annotation.NonNull;
import io.agora.common.annotation.Nullable;
import io.agora.rtm.internal.AgoraRtmManager;

/**
 * Public entry point; createInstance is the only way shown to obtain a client, and it always
 * returns a RtmClientImpl.
 */
public abstract class RtmClient {
    /**
     * create a rtm instance with the RTM instance params.
     */
    public static RtmClient createInstance(@NonNull Context context,
                                           @NonNull String appId,
                                           @NonNull RtmClientListener eventListener)
                                           throws Exception {
        // Propagates the IllegalArgumentException thrown by RtmClientImpl when the context or
        // appId is empty or native initialization fails.
        return AgoraRtmManager.createRtmInstance(context, appId, eventListener);
    }

    /**
     * destroy the created instance.
     */
    public abstract void destroy();

    /**
     * login RTM server, this must be called before you can use RTM interface
     *
     * @param token the RTM token procured from your server
     * @param userId the user id, which should be unique across all the users in your appId
     * @param callback the callback to notify the login result
     */
    public abstract void login(String token, String userId, IResultCallback<Void> callback);

    /**
     * logout RTM server.
     *
     * @param callback the callback to notify the logout result
     */
    public abstract void logout(IResultCallback<Void> callback);

    /** Send a message to peer, for peer to peer messaging
     * @param peerId peer id to send the message
     * @param message message to be send
     * @param stateListener to notify the message send state
     */
    public abstract void sendMessageToPeer(@NonNull String peerId,
                                           @NonNull RtmMessage message,
                                           @Nullable IStateListener stateListener);
}
