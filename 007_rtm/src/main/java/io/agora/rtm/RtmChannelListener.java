package io.agora.rtm;

import java.util.List;

/**
 * The {@linkplain RtmChannelListener RtmChannelListener} is an interface imported from the {@linkplain RtmChannel RtmChannel} class.
 */
public interface RtmChannelListener {
  /**
   * Occurs when the number of members in an RTM channel changes.
   *
   * @param memberCount The current number of members.
   */
  void onMemberCountUpdated(int memberCount);

  /**
   * Occurs when the attribute in the RTM channel is updated.
   *
   * @param attributeList The new attribute in the RTM channel.
   */
  void onAttributesUpdated(List<RtmChannelAttribute> attributeList);

  /**
   * Occurs when the local user receives a channel message.
   *
   * @param message The message received by the local user.
   * @param fromMember The user who send the message.
   */
  void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);

  /**
   * Occurs when a remote user(including the local user) joins the channel.
   *
   * @param member The remote user who joins the channel.
   */
  void onMemberJoined(RtmChannelMember member);

  /**
   * Occurs when a remote user(including the local user) leaves the channel.
   *
   * @param member The remote user who leaves the channel.
   */
  void onMemberLeft(RtmChannelMember member);

  /**
   * Delivers the channel's metadata as an RtmMetadata object. This is separate from
   * onAttributesUpdated, which carries the older list of RtmChannelAttribute entries.
   */
  void onMetadataUpdated(RtmMetadata data);
}
