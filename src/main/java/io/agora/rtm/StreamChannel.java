package io.agora.rtm;

import java.util.ArrayList;

/**
 * The {@code StreamChannel} class manages a channel, including login management and messaging.
 */
public abstract class StreamChannel {

    /**
     * DeInitialize a {@code StreamChannel} object.
     *
     * @return The error code. See {@link RtmConstants.RtmErrorCode}.
     */
    public abstract RtmConstants.RtmErrorCode release();

    /**
     * Join a channel.
     *
     * @param options Join channel options. See {@link JoinChannelOptions}.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void join(final JoinChannelOptions options, final ResultCallback<Void> callback);

    /**
     * Renews the token for joining a channel.
     *
     * @param token The new token for joining the same channel.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void renewToken(final String token, final ResultCallback<Void> callback);

    /**
     * Leave a channel.
     *
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void leave(final ResultCallback<Void> callback);

    /**
     * Get the channel name.
     *
     * @return The channel name.
     */
    public abstract String getChannelName();

    /**
     * Join a topic.
     * Joining the topic to publish and subscribe messages.<br>
     * You need to join a topic before publishing and subscribing message
     *
     * @param topicName The name of the topic to be joined.
     * @param options Options of join topic. See JoinTopicOptions.
     * @param callback Execution result callback handler to be called.
     *
     */
    public abstract void joinTopic(final String topicName,
                                   final JoinTopicOptions options,
                                   final ResultCallback<Void> callback);
    /**
     * Publish a message to a topic.
     *
     * Users in the same channel can join a topic by topic name.
     * The users can publish messages in a topic and subscribe to topic messages.
     *
     * @param topicName The name of the topic to publish a message.
     * @param message The message payload.
     * @param options Publish options. See {@link TopicMessageOptions}.
     * @param callback Execution result callback handler to be called.
     */
    public abstract void publishTopicMessage(final String topicName,
                                             final byte[] message,
                                             final TopicMessageOptions options,
                                             final ResultCallback<Void> callback);
    /**
     * Publish a message to a topic.
     *
     * Users in the same channel can join a topic by topic name.
     * The users can publish messages in a topic and subscribe to topic messages.
     *
     * @param topicName The name of the topic to publish a message.
     * @param message The message payload.
     * @param options Publish options. See {@link TopicMessageOptions}.
     * @param callback Execution result callback handler to be called.
     */
    public abstract void publishTopicMessage(final String topicName,
                                             final String message,
                                             final TopicMessageOptions options,
                                             final ResultCallback<Void> callback);

    /**
     * Leave a topic to stop publishing and subscribing messages.
     *
     * @param topicName The name of the topic to be left.
     * @param callback Execution result callback handler to be called.
     */
    public abstract void leaveTopic(final String topicName,
                                    final ResultCallback<Void> callback);

    /**
     * Subscribe to the topic message from the specified remote user or multiple users in the same channel.
     *
     * @param topicName The name of the topic you want to subscribe.
     * @param options Options of topic. See TopicOptions.
     * @param callback Execution result callback handler to be called.
     */
    public abstract void subscribeTopic(final String topicName,
                                        final TopicOptions options,
                                        final ResultCallback<SubscribeTopicResult> callback);

    /**
     * Cancel the subscription to a topic.
     *
     * After the local user subscribes to a topic, the local user can unsubscribe from a topic by this method.
     *
     * @param topicName The name of the topic you want to unsubscribe.
     * @param options Options of topic. See TopicOptions
     * @param callback Execution result callback handler to be called.
     */
    public abstract void unsubscribeTopic(final String topicName,
                                          final TopicOptions options,
                                          final ResultCallback<Void> callback);

    /**
     * Get a list of users who have subscribed to the specified topic.
     *
     * @param topicName The name of the topic to query.
     * @param callback Execution result callback handler to be called.
     */
    public abstract void getSubscribedUserList(final String topicName,
                                               final ResultCallback<ArrayList<String>> callback);

    /**
     * Sets stream channel-level parameters.<br>
     * @param parameters The parameter in JsonString Format, including interfaces and parameters.
     * @format {"interface": {"parameter": value}, "interface2": {"parameter2": value}, ...}
     * @return The error code. See {@link RtmConstants.RtmErrorCode}.
     */
    public abstract RtmConstants.RtmErrorCode setParameters(final String parameters);
}
