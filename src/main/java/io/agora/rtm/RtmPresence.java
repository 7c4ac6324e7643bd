package io.agora.rtm;

import java.util.ArrayList;
import java.util.Map;

/**
 * The {@code RtmPresence} class provides methods for presence management.
 */
public abstract class RtmPresence {

    /**
     * Get the online status and state of the users in the channel.<br>
     * @note
     * - You can query the state of the users in a channel or topic.
     *
     * @param channelName The channel name
     * @param channelType The channel type. See {@link RtmConstants.RtmChannelType}.
     * @param options Query options. See {@link PresenceOptions}.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void whoNow(final String channelName,
                                final RtmConstants.RtmChannelType channelType,
                                final PresenceOptions options,
                                final ResultCallback<WhoNowResult> callback);


    /**
     * Query which channels a specified user has joined.
     * @param userId The user ID of the specified user.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void whereNow(final String userId,
                                  final ResultCallback<ArrayList<ChannelInfo>> callback);

    /**
     * Query all online users.
     *
     * @param channelName The channel name
     * @param channelType The channel type. See {@link RtmConstants.RtmChannelType}.
     * @param options The group of users to query. See GetOnlineUsersOptions.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void getOnlineUsers(final String channelName,
                                        final RtmConstants.RtmChannelType channelType,
                                        final GetOnlineUsersOptions options,
                                        final ResultCallback<GetOnlineUsersResult> callback);

    /**
     * Query which channels a specified user has joined.
     *
     * @param userId The user ID of the specified user.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void getUserChannels(final String userId,
                                         final ResultCallback<ArrayList<ChannelInfo>> callback);

    /**
     * The user sets the state of the local user in the specified channel.
     *
     * @note You must join the channel first, and it will be called back regardless of success or failure.
     *
     * @param channelName The channel name
     * @param channelType The channel type. See {@link RtmConstants.RtmChannelType}.
     * @param userState Stores the key to set the state of the local user by key-value pair.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void setState(final String channelName,
                            final RtmConstants.RtmChannelType channelType,
                            final Map<String, String> userState,
                            final ResultCallback<Void> callback);

    /**
     * Remove the user's state in the current channel, including key and value.
     *
     * @note You must join the channel first, and it will be called back regardless of success or failure.
     *
     * @param channelName The channel name
     * @param channelType The channel type. See {@link RtmConstants.RtmChannelType}.
     * @param keys The list of keys that you want to remove.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void removeState(final String channelName,
                               final RtmConstants.RtmChannelType channelType,
                               final ArrayList<String> keys,
                               final ResultCallback<Void> callback);



    /**
     * Get the user's state in the current channel.
     *
     * @note You must join the channel first, and it will be called back regardless of success or failure.
     *
     * @param channelName The channel name
     * @param channelType The channel type. See {@link RtmConstants.RtmChannelType}.
     * @param userId The user you want to query. If you use the local user ID, you get the local state.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void getState(final String channelName,
                             final RtmConstants.RtmChannelType channelType,
                             final String userId,
                             final ResultCallback<UserState> callback);
}
