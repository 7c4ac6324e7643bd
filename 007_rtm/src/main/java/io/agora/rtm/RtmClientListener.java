package io.agora.rtm;

import java.util.Map;

/**
 * The {@linkplain RtmClientListener RtmClientListener} is an interface imported from the {@linkplain RtmClient RtmClient} class.
 */
public interface RtmClientListener {

  /**
   * Occurs when the connection state changes between the SDK and the server.
   *
   * @param state The new connection state.
   * @param reason The reason for the connection state change.
   */
  void onConnectionStateChanged(int state, int reason);

  /**
   * Occurs when the SDK receives a message from a peer.
   *
   * @param message The instance of {@linkplain RtmMessage RtmMessage} received by the SDK.
   * @param peerId The ID of the peer that sent the message.
   */
  void onMessageReceived(RtmMessage message, String peerId);

  /**
   * Occurs when the token has expired. Renew the token and log in to Signaling again.
   */
  void onTokenExpired();

  /**
   * Fires before the token expires, in contrast to onTokenExpired, which fires after. Renewing the
   * token with RtmClient.renewToken at this point avoids having to log in again.
   */
  void onTokenPrivilegeWillExpire();

  /**
   * Occurs when the online status of peers changes.
   *
   * @param peersStatus The peers' online status.
   */
  void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus);

  /**
   * Fires only for users subscribed through RtmClient.subscribeUserMetadata. The data argument
   * carries the updated metadata for userId.
   */
  void onUserMetadataUpdated(String userId, RtmMetadata data);
}
