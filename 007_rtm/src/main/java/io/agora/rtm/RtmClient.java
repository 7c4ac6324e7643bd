package io.agora.rtm;

import io.agora.common.AgoraServiceJNI;
import io.agora.common.annotation.NonNull;
import io.agora.common.annotation.Nullable;
import io.agora.rtm.internal.RtmManager;
import io.agora.rtm.jni.SET_RTM_SERVICE_CONTEXT_ERR_CODE;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The {@linkplain RtmClient RtmClient} class.
 */
public abstract class RtmClient {
  /**
   * Do not output any log.
   */
  public static final int LOG_FILTER_OFF = 0;
  /**
   * Output all log information.
   */
  public static final int LOG_FILTER_INFO = 0x0000000F;
  /**
   * Output the log at the following levels: WARNING, ERROR, FATAL;
   */
  public static final int LOG_FILTER_WARNING = 0x0000000E;
  /**
   * Output the log at the following levels: ERROR, FATAL.
   */
  public static final int LOG_FILTER_ERROR = 0x0000000C;
  /**
   * Output the log information at the following levels: FATAL.
   */
  public static final int LOG_FILTER_CRITICAL = 0x00000008;

  // for legacy compatible end-call
  public static final String AGORA_RTM_END_CALL_PREFIX = "AgoraRTMLegacyEndcallCompatibleMessagePrefix";


  static {
    // Runs once when the class is loaded, so native setup is complete before any static factory or
    // version call in this class can reach native code.
    RtmManager.initializeNative();
  }

  /**
   * Creates an RtmClient instance and returns the instance.
   *
   * @param appId A string for the App ID assigned by Agora.
   * @param eventListener The IRtmClientListener object.
   * @return The RtmClient instance.
   * @throws Exception if the instance cannot be created.
   */
  public static RtmClient createInstance(@NonNull String appId,
      @NonNull RtmClientListener eventListener) throws Exception {
    // Construction is delegated to RtmManager, and any failure reaches the caller as the declared
    // Exception instead of a null return.
    return RtmManager.createRtmInstance(appId, eventListener);
  }

  /**
   * Releases all RTM resources. This method releases all resources used by the Agora SDK.
   * Call this method if you do not need RTM anymore.
   */
  public abstract void release();

  /**
   * Logs in an RTM system.
   *
   * @param token An RTM token generated during RTM ID creation.
   * @param userId The user ID (user name) of an RTM user.
   * @param rtmCallback The RtmCallback object.
   */
  public abstract void login(@Nullable String token, @NonNull String userId,
      @Nullable ResultCallback<Void> rtmCallback);

  /**
   * Logs out from the RTM system.
   *
   * @param rtmCallback {@link ResultCallback}
   */
  public abstract void logout(@Nullable ResultCallback<Void> rtmCallback);

  /**
   * Creates an RtmMessage instance.
   *
   * @return The RtmMessage instance.
   */
  public abstract RtmMessage createMessage();

  /**
   * Creates an RtmMessage instance and passes the message text in it.
   *
   * @param text The message text.
   * @return The RtmMessage instance.
   */
  public abstract RtmMessage createMessage(String text);

  /**
   * Creates an RtmMessage instance and passes the binary data in it.
   *
   * @param data The binary data.
   * @return The RtmMessage instance.
   */
  public abstract RtmMessage createMessage(byte[] data);

  /**
   * Creates an RtmMessage instance, passes the binary data in it and specifies the description of the
   * message.
   * <p>
   * If successful, you can send the message to a peer or a channel.
   *
   * @param data The message content to send.
   * @param description The description of the message.
   * @return The RtmMessage instance.
   */
  public abstract RtmMessage createMessage(byte[] data, String description);

  /**
   * Sends a message to a specified peer.
   *
   * @param peerId The user ID of the remote user.
   * @param message The RtmMessage object.
   * @param rtmCallback The RtmCallback object.
   */
  public abstract void sendMessageToPeer(@NonNull String peerId,
      @NonNull RtmMessage message, @Nullable ResultCallback<Void> rtmCallback);

  /**
   * Sends a message to a specified peer.
   *
   * @param peerId The user ID of the remote user.
   * @param message The RtmMessage object.
   * @param rtmCallback The RtmCallback object.
   * @param options Whether to enable offline messaging or message history.
   */
  public abstract void sendMessageToPeer(@NonNull String peerId,
      @NonNull RtmMessage message, @NonNull SendMessageOptions options,
      @Nullable ResultCallback<Void> rtmCallback);

  /**
   * Creates an {@link RtmChannel} instance and returns the instance.
   *
   * @param channelId The unique channel name for the AgoraRTM session.
   * @param listener {@link RtmChannelListener}
   * @return RtmChannel object
   * @throws RuntimeException if channelId is invalid.
   */
  public abstract RtmChannel createChannel(@NonNull String channelId,
      @NonNull RtmChannelListener listener) throws RuntimeException;

  /**
   * Gets {@link RtmCallManager}.
   *
   * @return The RtmCallManager instance.
   */
  public abstract RtmCallManager getRtmCallManager();

  /**
   * Queries the online status of the specified peers.
   *
   * @param peerIds A set of the specified peer IDs.
   * @param callback The ResultCallback<Map<String, Boolean>> object.
   */
  public abstract void queryPeersOnlineStatus(
      Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback);

  /**
   * Subscribes the online status event of the specified peers.
   *
   * <p>If this method returns success, you can check the online status of the peers by listening to
   * the {@link RtmClientListener#onPeersOnlineStatusChanged(Map) onPeersOnlineStatusChanged} and {@link
   * #queryPeersOnlineStatus(Set, ResultCallback) queryPeersOnlineStatus} methods.
   *
   * @param peerIds A set of the specified peer IDs.
   * @param callback The ResultCallback<Void> object.
   */
  public abstract void subscribePeersOnlineStatus(
      Set<String> peerIds, ResultCallback<Void> callback);

  /**
   * Unsubscribes the online status event of the specified peers.
   *
   * @param peerIds A collection of the specified peer IDs.
   * @param callback The ResultCallback<Void> object.
   */
  public abstract void unsubscribePeersOnlineStatus(
      Set<String> peerIds, ResultCallback<Void> callback);

  /**
   * Gets a list of peers in the specified subscription status.
   *
   * @param option The option to specify the type of peers.
   * @param callback The ResultCallback<Set<String>> object.
   */
  public abstract void queryPeersBySubscriptionOption(
      Integer option, ResultCallback<Set<String>> callback);

  /**
   * Passes a new token for the current session; call it when
   * RtmClientListener.onTokenPrivilegeWillExpire fires. The result arrives only in the callback.
   */
  public abstract void renewToken(String token, ResultCallback<Void> callback);

  /**
   * The local user metadata calls mirror the RtmChannel metadata calls: add, update and delete
   * take an item list plus options, set replaces everything, and clear takes options only.
   */
  public abstract void addLocalUserMetadata(List<RtmMetadataItem> data,RtmMetadataOptions options,
                                            ResultCallback<Void> callback);

  public abstract void updateLocalUserMetadata(List<RtmMetadataItem> data,RtmMetadataOptions options,
                                               ResultCallback<Void> callback);

  public abstract void deleteLocalUserMetadata(List<RtmMetadataItem> data,RtmMetadataOptions options,
                                               ResultCallback<Void> callback);
  /**
   * Replaces the local user's metadata with the given items, instead of changing individual items.
   */
  public abstract void setLocalUserMetadata(List<RtmMetadataItem> data,RtmMetadataOptions options, ResultCallback<Void> callback);

  public abstract void clearLocalUserMetadata(RtmMetadataOptions options, ResultCallback<Void> callback);

  /**
   * Fetches any user's metadata by ID; writes are limited to the local user through the methods
   * above.
   */
  public abstract void getUserMetadata(String userId, ResultCallback<RtmMetadata> callback);

  /**
   * After subscribing, changes to that user's metadata are delivered through
   * RtmClientListener.onUserMetadataUpdated.
   */
  public abstract void subscribeUserMetadata(String userId, ResultCallback<Void> callback);

  public abstract void unsubscribeUserMetadata(String userId, ResultCallback<Void> callback);

  /**
   * The attribute calls are the older API, based on RtmAttribute lists; they are separate from the
   * RtmMetadataItem methods above. This set call replaces all of the local user's attributes,
   * while addOrUpdate only merges the given keys.
   */
  public abstract void setLocalUserAttributes(List<RtmAttribute> attributeList, ResultCallback<Void> callback);

  public abstract void addOrUpdateLocalUserAttributes(List<RtmAttribute> attributeList, ResultCallback<Void> callback);

  public abstract void deleteLocalUserAttributesByKeys(List<String> keys, ResultCallback<Void> callback);

  public abstract void clearLocalUserAttributes(ResultCallback<Void> callback);

  public abstract void getUserAttributes(String userId, ResultCallback<List<RtmAttribute>> callback);

  /**
   * Queries a specified user's attributes.
   *
   * @param userId The user ID of a peer. The function of this parameter is the same as that of {@code userId} in {@link #login(String, String, ResultCallback)}.
   * @param keys The list of attributes to query.
   * @param callback The ResultCallback<List<RtmAttribute>> object.
   */
  public abstract void getUserAttributesByKeys(String userId, List<String> keys, ResultCallback<List<RtmAttribute>> callback);

  /**
   * Sets or updates a specified channel's attributes.
   *
   * @param channelId The channel ID of the current channel.
   * @param attributeList The list of channel attributes to set or update.
   * @param options Configures the attributes: {@link ChannelAttributeOptions}
   * @param callback The ResultCallback<Void> object.
   */
  public abstract void setChannelAttributes(String channelId, List<RtmChannelAttribute> attributeList, ChannelAttributeOptions options, ResultCallback<Void> callback);

  /**
   * Merges the given attributes into the channel's attributes instead of replacing them all as
   * setChannelAttributes does. The options decide how the change is applied.
   */
  public abstract void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributeList, ChannelAttributeOptions options, ResultCallback<Void> callback);

  public abstract void deleteChannelAttributesByKeys(String channelId, List<String> keys, ChannelAttributeOptions options, ResultCallback<Void> callback);

  public abstract void clearChannelAttributes(String channelId, ChannelAttributeOptions options, ResultCallback<Void> callback);

  public abstract void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> callback);

  /**
   * Reads only the listed keys from the channel's attributes, unlike getChannelAttributes, which
   * returns every attribute.
   */
  public abstract void getChannelAttributesByKeys(String channelId, List<String> keys, ResultCallback<List<RtmChannelAttribute>> callback);

  /**
   * Takes several channel IDs in one call; the callback returns one RtmChannelMemberCount entry
   * per result.
   */
  public abstract void getChannelMemberCount(List<String> channelIds, ResultCallback<List<RtmChannelMemberCount>> callback);

  /**
   * Sets parameters for the SDK.
   * @param parameters SDK parameters for the settings in JSON format.
   */
  public abstract int setParameters(String parameters);

  /**
   * Sets the log file.
   *
   * @param filePath The log file's name and storage path.
   * @return 0 for success, or an error code for failure.
   */
  public abstract int setLogFile(String filePath);

  /**
   * Sets the log filter.
   *
   * @param filter Use the following values:
   *   <ul>
   *   <li>{@link #LOG_FILTER_OFF}
   *   <li>{@link #LOG_FILTER_CRITICAL}
   *   <li>{@link #LOG_FILTER_ERROR}
   *   <li>{@link #LOG_FILTER_WARNING}
   *   <li>{@link #LOG_FILTER_INFO}
   *   </ul>
   * @return 0 for success, or an error code for failure.
   */
  public abstract int setLogFilter(int filter);

  /**
   * Sets the maximum size for a log file.
   *
   * @param fileSize The maximum size of a log file in KB.
   * @return <ul>
   *   <li>0: Success.
   *   <li>&lt; 0: Failure.
   *   </ul>
   */
  public abstract int setLogFileSize(int fileSize);

  /**
   * Gets the RTM SDK version.
   *
   * @return The RTM SDK version.
   */
  public static String getSdkVersion() {
    // Native initialization is checked here as well as in the static block, because this path goes
    // through AgoraServiceJNI. If that check fails, the method returns an empty string instead of
    // calling into native code.
    if (!AgoraServiceJNI.ensureNativeInitialized()) {
      return "";
    }
    return AgoraServiceJNI.nativeGetSdkVersion();
  }

  public static SET_RTM_SERVICE_CONTEXT_ERR_CODE setRtmServiceContext(
      RtmServiceContext rtmServiceContext) {
    // Converts the raw int status from RtmManager into the SET_RTM_SERVICE_CONTEXT_ERR_CODE enum
    // with swigToEnum, so callers compare named codes and never see raw integers.
    return SET_RTM_SERVICE_CONTEXT_ERR_CODE.swigToEnum(RtmManager.setRtmServiceContext(rtmServiceContext));
  }
}
