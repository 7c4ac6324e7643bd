package io.agora.rtm;

import java.util.List;

/**
 * The {@linkplain RtmChannel RtmChannel} class.
 */
public abstract class RtmChannel {
  /**
   * Allows a user to join an RTM channel.
   * After joining, the user can receive messages and channel event notifications from the channel.
   *
   * @param callback The ResultCallback<Void> object.
   */
  public abstract void join(ResultCallback<Void> callback);

  /**
   * Allows a user to leave an RTM channel.
   *
   * @param callback The ResultCallback<Void> object.
   */
  public abstract void leave(ResultCallback<Void> callback);

  /**
   * Sends a message to all members in an RTM channel.
   *
   * @param rtmMessage The RtmMessage object.
   * @param callback The ResultCallback<Void> object.
   */
  public abstract void sendMessage(RtmMessage rtmMessage, ResultCallback<Void> callback);

  /**
   * Sends a message to all members in an RTM channel.
   *
   * @param rtmMessage The RtmMessage object.
   * @param options Whether to enable offline messaging or message history.
   * @param callback The ResultCallback<Void> object.
   */
  public abstract void sendMessage(RtmMessage rtmMessage, SendMessageOptions options, ResultCallback<Void> callback);

  /**
   * Gets the list of all members in an RTM channel.
   *
   * @param callback The ResultCallback<List<RtmChannelMember>> object.
   */
  public abstract void getMembers(ResultCallback<List<RtmChannelMember>> callback);
  /**
   * Returns the channel ID this object was created with through RtmClient.createChannel.
   */
  public abstract String getId();

  public abstract void addChannelMetadata(List<RtmMetadataItem> data, RtmMetadataOptions options,
                                          ResultCallback<Void> callback);

  public abstract void updateChannelMetadata(List<RtmMetadataItem> data, RtmMetadataOptions options,
                                             ResultCallback<Void> callback);

  public abstract void deleteChannelMetadata(List<RtmMetadataItem> data, RtmMetadataOptions options,
                                             ResultCallback<Void> callback);

  public abstract void setChannelMetadata(List<RtmMetadataItem> data, RtmMetadataOptions options,
                                          ResultCallback<Void> callback);

  /**
   * Takes no item list, so it acts on the channel's metadata as a whole under the given options.
   */
  public abstract void clearChannelMetadata(RtmMetadataOptions options, ResultCallback<Void> callback);

  /**
   * The metadata arrives asynchronously in the callback, so the caller must not expect it to be
   * ready when this method returns.
   */
  public abstract void getChannelMetadata(ResultCallback<RtmMetadata> callback);

  /**
   * Releases this channel object; call it last, after leave, because the object must not be used
   * again afterwards.
   */
  public abstract void release();
}
