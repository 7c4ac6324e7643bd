/*
 * Stand-in for the native side of StreamChannelImpl, for the tests and the example only: stream
 * channels of the in-memory service (see Service), their members, topics, topic publishers and
 * each member's topic subscriptions.
 */
package rtmstub;

import static rtmstub.Service.CHANNELS;
import static rtmstub.Service.LOCK;
import static rtmstub.Service.STREAM;
import static rtmstub.Service.code;
import static rtmstub.Service.emit;
import static rtmstub.Service.empty;

import io.agora.rtm.JoinChannelOptions;
import io.agora.rtm.JoinTopicOptions;
import io.agora.rtm.MessageEvent;
import io.agora.rtm.PublisherInfo;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmConstants.RtmTopicEventType;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.TopicEvent;
import io.agora.rtm.TopicMessageOptions;
import io.agora.rtm.TopicOptions;
import io.agora.rtm.TopicInfo;
import io.agora.rtm.internal.UserList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps stream channels in memory for the tests: each channel's topics with their publishers and
 * topic meta, plus each client's joined flag and topic subscriptions, all guarded by Service.LOCK.
 * Join, leave, topic join, topic leave and subscribe check their preconditions under the lock and
 * return an error code at once; on success they queue the state change and result callback through
 * Service.later, which looks the handle up again and does nothing if the channel was destroyed
 * meanwhile. Publish, unsubscribe, the subscribed-user query and token renewal act at once under
 * the lock instead. Joining or leaving a topic sends a topic event to the other joined members of
 * the same channel. A publish sends a message event to each joined member of the channel whose
 * subscription to that topic covers the publisher, the publisher included.
 */
final class StreamChannelNatives {
    /**
     * Publishers of each topic, by channel name and topic name, with their topic meta; a topic is
     * there while it has publishers.
     */
    private static final Map<String, Map<String, Map<Channel, String>>> TOPICS = new HashMap<>();

    private StreamChannelNatives() {
    }

    /** One client's stream channel object: what StreamChannelImpl's native handle stands for. */
    static final class Channel {
        final Service.Session session;
        final String name;
        boolean joined;
        /** The publishers this member listens to in each topic; null for all of them. */
        final Map<String, Set<String>> subscriptions = new HashMap<>();

        Channel(Service.Session session, String name) {
            this.session = session;
            this.name = name;
        }
    }

    private static Map<String, Map<Channel, String>> topics(String channelName) {
        return TOPICS.computeIfAbsent(channelName, name -> new LinkedHashMap<>());
    }

    static int nativeDestroy(long handle) {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            Channel channel = CHANNELS.remove(handle);
            if (channel != null && channel.joined) {
                leave(out, channel);
            }
        }
        Service.deliverLater(out);
        return 0;
    }

    static String nativeGetChannelName(long handle) {
        synchronized (LOCK) {
            return CHANNELS.get(handle).name;
        }
    }

    /** Runs the request's check now and, when it passes, its work on the service thread. */
    private interface Check {
        int run(Channel channel);
    }

    private interface Work {
        void run(List<Runnable> out, Channel channel);
    }

    private static int request(long handle, Check check, Work work) {
        synchronized (LOCK) {
            int result = check.run(CHANNELS.get(handle));
            if (result != 0) {
                return result;
            }
        }
        Service.later(out -> {
            Channel channel = CHANNELS.get(handle);
            if (channel != null) {
                work.run(out, channel);
            }
        });
        return 0;
    }

    private static int joined(Channel channel) {
        if (!channel.session.loggedIn) {
            return code(RtmErrorCode.NOT_LOGIN);
        }
        return channel.joined ? 0 : code(RtmErrorCode.CHANNEL_NOT_JOINED);
    }

    private static int inTopic(Channel channel, String topic) {
        int result = joined(channel);
        if (result != 0) {
            return result;
        }
        if (empty(topic)) {
            return code(RtmErrorCode.CHANNEL_INVALID_TOPIC_NAME);
        }
        Map<Channel, String> publishers = topics(channel.name).get(topic);
        return publishers != null && publishers.containsKey(channel) ? 0
                : code(RtmErrorCode.CHANNEL_TOPIC_NOT_JOINED);
    }

    static int nativeJoin(long handle, Object options, Object info) {
        JoinChannelOptions joinOptions = (JoinChannelOptions) options;
        long id = Service.requestId(info);
        return request(handle, channel -> {
            if (!channel.session.loggedIn) {
                return code(RtmErrorCode.NOT_LOGIN);
            }
            return channel.joined ? code(RtmErrorCode.CHANNEL_IN_REUSE) : 0;
        }, (out, channel) -> {
            channel.joined = true;
            Service.Member member = new Service.Member();
            member.withPresence = joinOptions.getWithPresence();
            member.withMetadata = joinOptions.getWithMetadata();
            member.withLock = joinOptions.getWithLock();
            member.beQuiet = joinOptions.isBeQuiet();
            Service.enter(out, channel.session, STREAM, channel.name, member);
            List<TopicInfo> infos = new ArrayList<>();
            for (Map.Entry<String, Map<Channel, String>> topic : topics(channel.name).entrySet()) {
                if (!topic.getValue().isEmpty()) {
                    infos.add(topicInfo(topic.getKey(), topic.getValue()));
                }
            }
            emit(out, channel.session, "onTopicEvent", topicEvent(channel, RtmTopicEventType.SNAPSHOT,
                    infos));
            emit(out, channel.session, "onJoinResult", id, 0);
        });
    }

    static int nativeLeave(long handle, Object info) {
        long id = Service.requestId(info);
        return request(handle, StreamChannelNatives::joined, (out, channel) -> {
            leave(out, channel);
            emit(out, channel.session, "onLeaveResult", id, 0);
        });
    }

    private static void leave(List<Runnable> out, Channel channel) {
        leaveTopics(out, channel);
        channel.joined = false;
        Service.leave(out, channel.session, STREAM, channel.name);
    }

    /** Takes the member out of every topic it publishes to, and its subscriptions. */
    static void leaveTopics(List<Runnable> out, Channel channel) {
        for (String topic : new ArrayList<>(topics(channel.name).keySet())) {
            leaveTopic(out, channel, topic);
        }
        channel.subscriptions.clear();
    }

    private static void leaveTopic(List<Runnable> out, Channel channel, String topic) {
        Map<Channel, String> publishers = topics(channel.name).get(topic);
        if (publishers != null && publishers.containsKey(channel)) {
            Map<Channel, String> left = new LinkedHashMap<>();
            left.put(channel, publishers.remove(channel));
            if (publishers.isEmpty()) {
                topics(channel.name).remove(topic);
            }
            tellOthers(out, channel, RtmTopicEventType.REMOTE_LEAVE, topicInfo(topic, left));
        }
    }

    /**
     * The token argument is ignored here: this stub only checks login and join state, while the
     * real client hands the new token to the service.
     */
    static int nativeRenewToken(long handle, String token) {
        synchronized (LOCK) {
            return joined(CHANNELS.get(handle));
        }
    }

    static int nativeJoinTopic(long handle, String topic, Object options, Object info) {
        JoinTopicOptions topicOptions = (JoinTopicOptions) options;
        long id = Service.requestId(info);
        return request(handle, channel -> {
            int result = joined(channel);
            if (result == 0 && empty(topic)) {
                result = code(RtmErrorCode.CHANNEL_INVALID_TOPIC_NAME);
            }
            return result;
        }, (out, channel) -> {
            Map<Channel, String> publishers =
                    topics(channel.name).computeIfAbsent(topic, name -> new LinkedHashMap<>());
            if (!publishers.containsKey(channel)) {
                String meta = topicOptions.getTopicMeta();
                publishers.put(channel, meta == null ? "" : meta);
                Map<Channel, String> joinedNow = new LinkedHashMap<>();
                joinedNow.put(channel, publishers.get(channel));
                tellOthers(out, channel, RtmTopicEventType.REMOTE_JOIN, topicInfo(topic, joinedNow));
            }
            emit(out, channel.session, "onJoinTopicResult", id, 0);
        });
    }

    static int nativeLeaveTopic(long handle, String topic, Object info) {
        long id = Service.requestId(info);
        return request(handle, channel -> inTopic(channel, topic), (out, channel) -> {
            leaveTopic(out, channel, topic);
            emit(out, channel.session, "onLeaveTopicResult", id, 0);
        });
    }

    static int nativePublishTopicBinaryMessage(long handle, String topic, byte[] message,
                                               Object options) {
        return publish(handle, topic, message, 0, (TopicMessageOptions) options);
    }

    static int nativePublishTopicStringMessage(long handle, String topic, String message,
                                               Object options) {
        return publish(handle, topic, message == null ? null : message.getBytes(), 1,
                (TopicMessageOptions) options);
    }

    /** A topic message goes to each member that subscribed to its publisher in the topic. */
    private static int publish(long handle, String topic, byte[] payload, int messageType,
                               TopicMessageOptions options) {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            Channel channel = CHANNELS.get(handle);
            int result = inTopic(channel, topic);
            if (result != 0) {
                return result;
            }
            if (payload == null) {
                return code(RtmErrorCode.CHANNEL_INVALID_MESSAGE);
            }
            long timestamp = Service.now();
            for (Channel other : CHANNELS.values()) {
                if (other.joined && other.name.equals(channel.name)
                        && other.subscriptions.containsKey(topic)) {
                    Set<String> users = other.subscriptions.get(topic);
                    if (users == null || users.contains(channel.session.userId)) {
                        emit(out, other.session, "onMessageEvent", new MessageEvent(STREAM,
                                channel.name, topic, new RtmMessage(payload, messageType),
                                channel.session.userId, options.getCustomType(), timestamp));
                    }
                }
            }
        }
        Service.deliverLater(out);
        return 0;
    }

    /**
     * Subscribes to the topic's publishers that TopicOptions names, or to all of them when it names
     * none; a named user that does not publish in the topic fails.
     */
    static int nativeSubscribeTopic(long handle, String topic, Object options, Object info) {
        List<String> users = new ArrayList<>(((TopicOptions) options).getUsers());
        long id = Service.requestId(info);
        return request(handle, channel -> {
            int result = joined(channel);
            if (result == 0 && empty(topic)) {
                result = code(RtmErrorCode.CHANNEL_INVALID_TOPIC_NAME);
            }
            if (result == 0 && !topics(channel.name).containsKey(topic)) {
                result = code(RtmErrorCode.CHANNEL_TOPIC_NOT_EXIST);
            }
            return result;
        }, (out, channel) -> {
            Set<String> publishing = new LinkedHashSet<>();
            for (Channel publisher : topics(channel.name).get(topic).keySet()) {
                publishing.add(publisher.session.userId);
            }
            List<String> succeeded = new ArrayList<>();
            List<String> failed = new ArrayList<>();
            if (users.isEmpty()) {
                channel.subscriptions.put(topic, null);
                succeeded.addAll(publishing);
            } else {
                for (String user : users) {
                    (publishing.contains(user) ? succeeded : failed).add(user);
                }
                if (!channel.subscriptions.containsKey(topic)
                        || channel.subscriptions.get(topic) != null) {
                    channel.subscriptions.computeIfAbsent(topic, name -> new LinkedHashSet<>())
                            .addAll(succeeded);
                }
            }
            emit(out, channel.session, "onSubscribeTopicResult", id,
                    succeeded.toArray(new String[0]), failed.toArray(new String[0]), 0);
        });
    }

    /** Drops the named publishers from the subscription, or the whole subscription for none. */
    static int nativeUnsubscribeTopic(long handle, String topic, Object options) {
        synchronized (LOCK) {
            Channel channel = CHANNELS.get(handle);
            int result = subscribed(channel, topic);
            if (result != 0) {
                return result;
            }
            List<String> users = ((TopicOptions) options).getUsers();
            Set<String> current = channel.subscriptions.get(topic);
            if (users.isEmpty()) {
                channel.subscriptions.remove(topic);
            } else {
                if (current == null) {
                    current = new LinkedHashSet<>(subscribedUsers(channel, topic));
                    channel.subscriptions.put(topic, current);
                }
                current.removeAll(users);
            }
            return 0;
        }
    }

    static int nativeGetSubscribedUserList(long handle, String topic, Object userList) {
        synchronized (LOCK) {
            Channel channel = CHANNELS.get(handle);
            int result = subscribed(channel, topic);
            if (result == 0) {
                ((UserList) userList).setUsers(subscribedUsers(channel, topic).toArray(new String[0]));
            }
            return result;
        }
    }

    private static int subscribed(Channel channel, String topic) {
        int result = joined(channel);
        if (result == 0 && empty(topic)) {
            result = code(RtmErrorCode.CHANNEL_INVALID_TOPIC_NAME);
        }
        if (result == 0 && !channel.subscriptions.containsKey(topic)) {
            result = code(RtmErrorCode.CHANNEL_TOPIC_NOT_SUBSCRIBED);
        }
        return result;
    }

    private static List<String> subscribedUsers(Channel channel, String topic) {
        Set<String> users = channel.subscriptions.get(topic);
        if (users != null) {
            return new ArrayList<>(users);
        }
        Set<String> all = new LinkedHashSet<>();
        Map<Channel, String> publishers = topics(channel.name).get(topic);
        if (publishers != null) {
            for (Channel publisher : publishers.keySet()) {
                all.add(publisher.session.userId);
            }
        }
        return new ArrayList<>(all);
    }

    static int nativeSetParameters(long handle, String parameters) {
        return ClientNatives.nativeSetParameters(handle, parameters);
    }

    private static TopicInfo topicInfo(String topic, Map<Channel, String> publishers) {
        List<PublisherInfo> infos = new ArrayList<>();
        for (Map.Entry<Channel, String> publisher : publishers.entrySet()) {
            infos.add(new PublisherInfo(publisher.getKey().session.userId, publisher.getValue()));
        }
        return (TopicInfo) Service.make("io.agora.rtm.TopicInfo", topic,
                infos.toArray(new PublisherInfo[0]));
    }

    private static TopicEvent topicEvent(Channel channel, RtmTopicEventType type,
                                         List<TopicInfo> infos) {
        return new TopicEvent(channel.name, RtmTopicEventType.getValue(type), channel.session.userId,
                infos.toArray(new TopicInfo[0]), Service.now());
    }

    /** A topic event about the member to the other members of the channel. */
    private static void tellOthers(List<Runnable> out, Channel channel, RtmTopicEventType type,
                                   TopicInfo info) {
        List<TopicInfo> infos = new ArrayList<>();
        infos.add(info);
        TopicEvent event = topicEvent(channel, type, infos);
        for (Channel other : CHANNELS.values()) {
            if (other != channel && other.joined && other.name.equals(channel.name)) {
                emit(out, other.session, "onTopicEvent", event);
            }
        }
    }
}
