package io.agora.rtm;

/**
 * Every callback has an empty default body, so an implementation overrides only the events it
 * needs.
 */
public interface RtmEventListener {
  /**
   * Occurs when the connection state between the SDK and Agora RTM system changes.
   *
   * @param channelName The channel name.
   * @param state The new connection state reported by the SDK. See {@link RtmConstants.RtmConnectionState}.
   * @param reason The reason of connection state change. See {@link RtmConstants.RtmConnectionChangeReason}.
   */
  @Deprecated
  public default void onConnectionStateChanged(String channelName, RtmConstants.RtmConnectionState state, RtmConstants.RtmConnectionChangeReason reason) {}

  // Callbacks
  public default void onLinkStateEvent(LinkStateEvent event) {}

  public default void onMessageEvent(MessageEvent event) {}

  public default void onPresenceEvent(PresenceEvent event) {}

  public default void onTopicEvent(TopicEvent event) {}

  public default void onLockEvent(LockEvent event) {}

  public default void onStorageEvent(StorageEvent event) {}

  public default void onTokenEvent(TokenEvent event) {}

  /**
   * Like onConnectionStateChanged, this one reports by channel name instead of an event object.
   */
  public default void onTokenPrivilegeWillExpire(String channelName) {}
}
