package io.agora.rtm;

import io.agora.common.AgoraServiceJNI;
import io.agora.common.annotation.NonNull;
import io.agora.common.annotation.Nullable;
import io.agora.rtm.internal.RtmManager;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entry point of the API. Instances come only from createInstance. Every operation except the log
 * and parameter setters reports its result through a callback.
 */
public abstract class RtmClient {
    /**
     * The log filters are bit masks, and each level keeps the bits of every more severe level. For
     * example, INFO 0x0f contains WARNING 0x0e, which contains ERROR 0x0c, which contains CRITICAL
     * 0x08. OFF clears every bit.
     */
    public static  final int LOG_FILTER_OFF = 0;
    public static  final int LOG_FILTER_INFO = 0x0000000f;
    public static  final int LOG_FILTER_WARNING = 0x0000000e;
    public static  final int LOG_FILTER_ERROR = 0x0000000c;
    public static  final int LOG_FILTER_CRITICAL = 0x00000008;

    /**
     * Create a RtmClient instance and set the event listener.<p>
     *
     * @param appId      agora app id.
     * @param eventListener RTMEventListener
     * @return An RtmClient instance.
     */
    public static RtmClient createInstance(@NonNull String appId, @NonNull RtmClientListener eventListener) throws Exception {
        // Creation is handed to RtmManager. Any failure there reaches the caller as the declared
        // Exception.
        return RtmManager.createRtmInstance(appId, eventListener);
    }

    /**
     * Destroy a RtmClient. Once a RtmClient instance is destroyed, you cannot use it anymore.<p>
     */
    public abstract void release();

    /**
     * Login RTM server.<p>
     *
     * @param token        the token for authentication, set null to use non-authenticate mode.
     * @param userId       User ID.
     * @param callback the result callback.
     */
    public abstract void login(@Nullable String token, @NonNull String userId, @Nullable ResultCallback<Void> callback);

    /**
     * Logout RTM server.<p>
     *
     * @param callback The result callback.
     */
    public abstract void logout(@Nullable ResultCallback<Void> callback);

    /**
     *
     * @return Rtm message instance
     */
    public abstract RtmMessage createMessage();

    /**
     * Send message to peer.<p>
     *
     * @param peerId       User id of peer user.
     * @param message      message
     * @param callback The result callback
     */
    public abstract void sendMessageToPeer(@NonNull String peerId, @NonNull RtmMessage message, @Nullable ResultCallback<Void> callback);

    /**
     * Send message to peer.<p>
     *
     * @param peerId            User id of peer.
     * @param message           Message
     * @param options           Send message options
     * @param callback          The result callback
     */
    public abstract void sendMessageToPeer(@NonNull String peerId, @NonNull RtmMessage message, @NonNull SendMessageOptions options, @Nullable ResultCallback<Void> callback);

    /**
     * Create Rtm Channel.<p>
     *
     * @param channelId         channel id.
     * @param listener          Rtm channel listener
     * @return RtmChannel       A RtmChannel instance
     */
    public abstract RtmChannel createChannel(@NonNull String channelId, @NonNull RtmChannelListener listener) throws RuntimeException;

    /**
     * Gives access to the call manager that belongs to this client.
     */
    public abstract RtmCallManager getRtmCallManager();

    /**
     * Query whether the peers are online.<p>
     *
     * @param peerIds The user id list to be queried.
     * @param callback The result callback.
     */
    public abstract void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback);

    /**
     * Renew the rtm token.<p>
     *
     * @param token    The new token.
     * @param callback The result callback.
     */
    public abstract void renewToken(String token, ResultCallback<Void> callback);

    /**
     * Sets user attributes.
     *
     * @param attributes The attributes.
     * @param callback The result callback.
     */
    public abstract void setLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback);

    /**
     * Adds or updates user attributes.
     *
     * @param attributes The attributes.
     * @param callback The result callback.
     */
    public abstract void addOrUpdateLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback);

    /**
     * Deletes user attributes by keys.
     *
     * @param keys The attributes keys.
     * @param callback The result callback.
     */
    public abstract void deleteLocalUserAttributesByKeys(List<String> keys, ResultCallback<Void> callback);

    /**
     *   Clears all user attributes.
     *
     * @param callback The result callback.
     */
    public abstract void clearLocalUserAttributes(ResultCallback<Void> callback);

    /**
     *  Gets attributes of designated user.
     *
     * @param userId user id
     * @param callback The result callback.
     */
    public abstract void getUserAttributes(String userId, ResultCallback<List<RtmAttribute>> callback);

    /**
     * Gets attributes of designated user by attribute keys.
     *
     * @param userId user id
     * @param attributeKeys attribute keys
     * @param callback The result callback.
     */
    public abstract void getUserAttributesByKeys(String userId, List<String> attributeKeys, ResultCallback<List<RtmAttribute>> callback);

    /**
     * Sets runtime parameters.
     * @param params The parameters.
     * @return the result code.
     **/
    public abstract int setParameters(String params);

    /**
     * Set RTM log path.
     * @param filePath file path
     * @return the result code.
     **/
    public abstract int setLogFile(String filePath);

    /**
     * Set RTM log filter.
     * @param filter log filter
     * @return the result code.
     **/
    public abstract int setLogFilter(int filter);

    /**
     * Set RTM log size.
     * @param fileSize log file size
     * @return the result code.
     **/
    public abstract int setLogFileSize(int fileSize);

    /**
     * Get SDK version
     * @return SDK version, or an empty string if the native library could not be initialized.
     **/
    public static String getSdkVersion() {
        // The native call must not run before the native library is initialized. When
        // initialization fails, an empty string is returned in its place, so callers cannot tell
        // that case apart from a real version by type alone.
        if (!AgoraServiceJNI.ensureNativeInitialized()) {
            return "";
        }

        return AgoraServiceJNI.nativeGetSdkVersion();
    }
}
