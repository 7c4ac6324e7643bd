package io.agora.rtm;

/**
 * The {@code RtmStorage} class provides methods for metadata management.
 */
public abstract class RtmStorage {
    /**
     * Set metadata to a channel
     *
     * @note
     * - The {@code userId} and {@code majorRevision} properties of metadata and the {@code timestamp} properties of metadata items will be ignored.
     * - If `recordUserId` or `recordTs` was set to be `true` in options, user ID and timestamp of this update action will be recorded in the method call.
     *
     * @param channelName The channel name
     * @param channelType The channel type. See {@link RtmConstants.RtmChannelType}.
     * @param metadata The metadata of channel. See {@link Metadata}.
     * @param options The metadata options. See {@link MetadataOptions}.
     * @param lockName The lock name.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void setChannelMetadata(final String channelName,
                                            final RtmConstants.RtmChannelType channelType,
                                            final Metadata metadata,
                                            final MetadataOptions options,
                                            final String lockName,
                                            final ResultCallback<Void> callback);


    /**
     * Update certain properties of metadata to a channel.
     * @note
     * - The {@code userId} and {@code majorRevision} properties of metadata and the {@code timestamp} properties of metadata items will be ignored.<br>
     * - If `recordUserId` or `recordTs` was set to be `true` in options, user ID and timestamp of this update action will be recorded in the method call.<br>
     * - If {@code revision} property was set to {@code -1}, this method call will overwrite metadata no matter what {@code revision} it has.<br>
     * - If the {@code revision} property currently exists on the metadata, when {@code revision} currently used for update it must be increased by 1.<br>
     * - If the {@code revision} property doesn't currently exist on the metadata, {@code revision} used for update could be any of the following values: {@code 0}, {@code 1}, {@code -1}.<br>
     *
     * @param channelName The channel name
     * @param channelType The channel type. See {@link RtmConstants.RtmChannelType}.
     * @param metadata The data to store into metadata. See {@link Metadata}.
     * @param options The metadata options. See {@link MetadataOptions}.
     * @param lockName The lock name.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void updateChannelMetadata(final String channelName,
                                               final RtmConstants.RtmChannelType channelType,
                                               final Metadata metadata,
                                               final MetadataOptions options,
                                               final String lockName,
                                               final ResultCallback<Void> callback);


    /**
     * Remove certain properties of metadata from a channel.
     * @note
     * - The {@code userId} and {@code majorRevision} properties of metadata and the {@code timestamp} properties of metadata items will be ignored.<br>
     * - If `recordUserId` or `recordTs` was set to be `true` in options, user ID and timestamp of this update action will be recorded in the method call.<br>
     * - If {@code revision} property was set to {@code -1}, this method call will remove metadata no matter what {@code revision} it has.<br>
     * - If the {@code revision} property currently exists on the metadata, when {@code revision} currently used for update it must be increased by 1.<br>
     * - If the {@code revision} property doesn't currently exist on the metadata, {@code revision} used for update could be any of the following values: {@code 0}, {@code 1}, {@code -1}.<br>
     *
     * @param channelName The channel name
     * @param channelType The channel type. See {@link RtmConstants.RtmChannelType}.
     * @param metadata The data to remove metadata items. See {@link Metadata}.
     * @param options The metadata options. See {@link MetadataOptions}.
     * @param lockName The lock name.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void removeChannelMetadata(final String channelName,
                                               final RtmConstants.RtmChannelType channelType,
                                               final Metadata metadata,
                                               final MetadataOptions options,
                                               final String lockName,
                                               final ResultCallback<Void> callback);


    /**
     * Get the metadata of the specified channel.
     *
     * @param channelName The channel name
     * @param channelType The channel type. See {@link RtmConstants.RtmChannelType}.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void getChannelMetadata(final String channelName,
                                            final RtmConstants.RtmChannelType channelType,
                                            final ResultCallback<Metadata> callback);

    /**
     * Set user metadata
     *
     * @note
     * - The {@code majorRevision} properties of metadata and the {@code timestamp} properties of metadata items will be ignored.<br>
     * - If `recordUserId` or `recordTs` was set to be `true` in options, user ID and timestamp of this update action will be recorded in the method call.<br>
     *
     * @param userId The user id.
     * @param metadata The metadata of channel. See {@link Metadata}.
     * @param options The metadata options. See {@link MetadataOptions}.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void setUserMetadata(final String userId,
                                         final Metadata metadata,
                                         final MetadataOptions options,
                                         final ResultCallback<Void> callback);

    /**
     * Update certain properties of user metadata.
     *
     * @note
     * - The {@code majorRevision} properties of metadata and the {@code timestamp} properties of metadata items will be ignored.<br>
     * - If `recordUserId` or `recordTs` was set to be `true` in options, user ID and timestamp of this update action will be recorded in the method call.<br>
     * - If {@code revision} property was set to {@code -1}, this method call will overwrite metadata no matter what {@code revision} it has.<br>
     * - If the {@code revision} property currently exists on the metadata, when {@code revision} currently used for update it must be increased by 1.<br>
     * - If the {@code revision} property doesn't currently exist on the metadata, {@code revision} used for update could be any of the following values: {@code 0}, {@code 1}, {@code -1}.<br>
     *
     * @param userId The user id.
     * @param metadata The data to store into metadata. See {@link Metadata}.
     * @param options The metadata options. See {@link MetadataOptions}.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void updateUserMetadata(final String userId,
                                            final Metadata metadata,
                                            final MetadataOptions options,
                                            final ResultCallback<Void> callback);


    /**
     * Remove certain properties from metadata.
     *
     * @note
     * - The {@code majorRevision} properties of metadata and the {@code timestamp} properties of metadata items will be ignored.<br>
     * - If `recordUserId` or `recordTs` was set to be `true` in options, user ID and timestamp of this update action will be recorded in the method call.<br>
     * - If {@code revision} property was set to {@code -1}, this method call will remove metadata no matter what {@code revision} it has.<br>
     * - If the {@code revision} property currently exists on the metadata, when {@code revision} currently used for update it must be increased by 1<br>
     * - If the {@code revision} property doesn't currently exist on the metadata, {@code revision} used for update could be any of the following values: {@code 0}, {@code 1}, {@code -1}.<br>
     *
     * @param userId The user id.
     * @param metadata The data to remove metadata items. See {@link Metadata}.
     * @param options The metadata options. See {@link MetadataOptions}.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void removeUserMetadata(final String userId,
                                            final Metadata metadata,
                                            final MetadataOptions options,
                                            final ResultCallback<Void> callback);

    /**
     * Get the user metadata of the specified user.
     *
     * @param userId The user id.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void getUserMetadata(final String userId,
                                         final ResultCallback<Metadata> callback);

    /**
     * Subscribe the metadata update information of the specified user.
     *
     * @param userId The ID of the remote user to subscribe.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void subscribeUserMetadata(final String userId,
                                               final ResultCallback<Void> callback);

    /**
     * Unsubscribe to the metadata update information of the specified user.
     * @param userId The ID of the remote user.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void unsubscribeUserMetadata(final String userId,
                                                 final ResultCallback<Void> callback);
}
