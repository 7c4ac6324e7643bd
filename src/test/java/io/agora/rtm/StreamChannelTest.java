/*
 * Tests stream channels between two clients that are logged in before each test and each hold a
 * channel object named room, not yet joined. The first test follows a topic from bob's join
 * through alice's subscription to the messages she does and does not get. The second checks that
 * one object is kept per channel name until released, and what join, renewToken and release give
 * along the way. The third checks the error each topic request gives when the channel, the topic
 * or its arguments are missing. Events from both clients are collected through the Rtm helpers ok,
 * error and next.
 */
package io.agora.rtm;

import static io.agora.rtm.Rtm.error;
import static io.agora.rtm.Rtm.next;
import static io.agora.rtm.Rtm.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agora.rtm.RtmConstants.RtmChannelType;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmConstants.RtmTopicEventType;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StreamChannelTest {
    /**
     * Both clients' events are kept: alice's to see what reaches her, and bob's to check that he
     * gets no copy of his own messages.
     */
    private final Rtm.Events aliceEvents = new Rtm.Events();
    private final Rtm.Events bobEvents = new Rtm.Events();
    private RtmClient alice;
    private RtmClient bob;
    private StreamChannel aliceRoom;
    private StreamChannel bobRoom;

    @BeforeEach
    void logIn() throws Exception {
        alice = Rtm.loggedIn("alice", aliceEvents);
        bob = Rtm.loggedIn("bob", bobEvents);
        // Creating the channel object does not join it; each test joins as it needs.
        aliceRoom = alice.createStreamChannel("room");
        bobRoom = bob.createStreamChannel("room");
    }

    @AfterEach
    void release() {
        alice.release();
        bob.release();
    }

    /**
     * Builds the topic options that name the publishers to subscribe to.
     */
    private static TopicOptions users(String... users) {
        TopicOptions options = new TopicOptions();
        options.setUsers(users);
        return options;
    }

    /** A round trip through the service, after which every earlier event has been handed out. */
    private static void sync(RtmClient client) throws Exception {
        // renewToken serves only as a request with a reply. A check that a queue is empty follows
        // each sync, so a late event is not missed by looking too early.
        ok((ResultCallback<Void> callback) -> client.renewToken("token", callback));
    }

    @Test
    void membersExchangeATopicMessageOnlyAfterSubscribing() throws Exception {
        // Both clients join the channel, then bob joins the topic chat. alice's topic queue is
        // read up to bob's REMOTE_JOIN, skipping any other topic events that come first.
        ok((ResultCallback<Void> callback) -> aliceRoom.join(null, callback));
        ok((ResultCallback<Void> callback) -> bobRoom.join(null, callback));
        ok((ResultCallback<Void> callback) -> bobRoom.joinTopic("chat", null, callback));
        TopicEvent joined = next(aliceEvents.topics);
        while (joined.getType() != RtmTopicEventType.REMOTE_JOIN) {
            joined = next(aliceEvents.topics);
        }
        assertEquals("bob", joined.getPublisher());
        assertEquals("chat", joined.getTopicInfos().get(0).getTopicName());

        // This message is published before alice subscribes to the topic, so it must not reach
        // her.
        ok((ResultCallback<Void> callback) -> bobRoom.publishTopicMessage("chat", "early", null, callback));
        sync(alice);
        assertTrue(aliceEvents.messages.isEmpty());

        // carol never logged in or joined, so only bob succeeds, and the list of subscribed users
        // holds bob alone.
        SubscribeTopicResult result = ok((ResultCallback<SubscribeTopicResult> callback) ->
                aliceRoom.subscribeTopic("chat", users("bob", "carol"), callback));
        assertEquals(List.of("bob"), result.getSucceedUsers());
        assertEquals(List.of("carol"), result.getFailedUsers());
        ArrayList<String> subscribed = ok((ResultCallback<ArrayList<String>> callback) ->
                aliceRoom.getSubscribedUserList("chat", callback));
        assertEquals(List.of("bob"), subscribed);

        // The custom type given in the message options arrives on the event as greeting.
        ok((ResultCallback<Void> callback) -> bobRoom.publishTopicMessage("chat", "hello",
                new TopicMessageOptions("greeting"), callback));
        MessageEvent message = next(aliceEvents.messages);
        assertEquals(RtmChannelType.STREAM, message.getChannelType());
        assertEquals("room", message.getChannelName());
        assertEquals("chat", message.getTopicName());
        assertEquals("bob", message.getPublisherId());
        assertEquals("greeting", message.getCustomType());
        assertEquals("hello", message.getMessage().getData());
        // The publisher gets no copy of its own message.
        assertTrue(bobEvents.messages.isEmpty());

        // After unsubscribing, even a binary message from bob no longer reaches alice. Her topic
        // events still arrive, as bob's leave below shows.
        ok((ResultCallback<Void> callback) -> aliceRoom.unsubscribeTopic("chat", null, callback));
        ok((ResultCallback<Void> callback) -> bobRoom.publishTopicMessage("chat", new byte[] {1}, null, callback));
        sync(alice);
        assertTrue(aliceEvents.messages.isEmpty());

        ok((ResultCallback<Void> callback) -> bobRoom.leaveTopic("chat", callback));
        assertEquals(RtmTopicEventType.REMOTE_LEAVE, next(aliceEvents.topics).getType());
        ok((ResultCallback<Void> callback) -> bobRoom.leave(callback));
    }

    @Test
    void aChannelIsOneObjectPerNameUntilReleased() throws Exception {
        // Asking again for the same name gives back the very same object while it is not released.
        assertSame(aliceRoom, alice.createStreamChannel("room"));
        assertEquals("room", aliceRoom.getChannelName());
        // The parameters {} are accepted, while renewToken on a channel not yet joined is refused.
        assertEquals(RtmErrorCode.OK, aliceRoom.setParameters("{}"));
        assertEquals(RtmErrorCode.CHANNEL_NOT_JOINED,
                error((ResultCallback<Void> callback) -> aliceRoom.renewToken("token", callback)));
        ok((ResultCallback<Void> callback) -> aliceRoom.join(new JoinChannelOptions(), callback));
        ok((ResultCallback<Void> callback) -> aliceRoom.renewToken("token", callback));
        // A second join of a channel that is already joined gives CHANNEL_IN_REUSE.
        assertEquals(RtmErrorCode.CHANNEL_IN_REUSE,
                error((ResultCallback<Void> callback) -> aliceRoom.join(null, callback)));

        // Release succeeds once. After it, both release and join give INSTANCE_ALREADY_RELEASED,
        // while a new createStreamChannel gives an object that can join.
        assertEquals(RtmErrorCode.OK, aliceRoom.release());
        assertEquals(RtmErrorCode.INSTANCE_ALREADY_RELEASED, aliceRoom.release());
        assertEquals(RtmErrorCode.INSTANCE_ALREADY_RELEASED,
                error((ResultCallback<Void> callback) -> aliceRoom.join(null, callback)));
        StreamChannel again = alice.createStreamChannel("room");
        ok((ResultCallback<Void> callback) -> again.join(null, callback));
    }

    @Test
    void topicRequestsNeedTheChannelAndTheTopic() throws Exception {
        // A topic cannot be joined before its channel is.
        assertEquals(RtmErrorCode.CHANNEL_NOT_JOINED,
                error((ResultCallback<Void> callback) -> aliceRoom.joinTopic("chat", null, callback)));
        ok((ResultCallback<Void> callback) -> aliceRoom.join(null, callback));
        // Publishing needs the topic to be joined first.
        assertEquals(RtmErrorCode.CHANNEL_TOPIC_NOT_JOINED,
                error((ResultCallback<Void> callback) -> aliceRoom.publishTopicMessage("chat", "hi", null, callback)));
        // The null payload is refused as an invalid message even though the topic is still not
        // joined. The cast picks the byte-array overload.
        assertEquals(RtmErrorCode.CHANNEL_INVALID_MESSAGE,
                error((ResultCallback<Void> callback) -> aliceRoom.publishTopicMessage("chat", (byte[]) null, null, callback)));
        // Neither client has joined chat yet, so there is nothing to subscribe to.
        assertEquals(RtmErrorCode.CHANNEL_TOPIC_NOT_EXIST,
                error((ResultCallback<SubscribeTopicResult> callback) -> aliceRoom.subscribeTopic("chat", null, callback)));
        assertEquals(RtmErrorCode.CHANNEL_INVALID_TOPIC_NAME,
                error((ResultCallback<Void> callback) -> aliceRoom.unsubscribeTopic(null, null, callback)));
        assertEquals(RtmErrorCode.CHANNEL_TOPIC_NOT_SUBSCRIBED,
                error((ResultCallback<ArrayList<String>> callback) -> aliceRoom.getSubscribedUserList("chat", callback)));

        // A request refused at once leaves no callback queued, so the next result finds its own.
        assertEquals(RtmErrorCode.CHANNEL_INVALID_TOPIC_NAME,
                error((ResultCallback<Void> callback) -> aliceRoom.joinTopic("", null, callback)));
        ok((ResultCallback<Void> callback) -> aliceRoom.joinTopic("chat", null, callback));
        // No callback is given for a call that is refused at once, and the subscribe that follows
        // still gets its own success.
        aliceRoom.subscribeTopic("", null, null);
        ok((ResultCallback<SubscribeTopicResult> callback) -> aliceRoom.subscribeTopic("chat", null, callback));
        // bob created his room but never joined it, so his leave is refused.
        assertEquals(RtmErrorCode.CHANNEL_NOT_JOINED,
                error((ResultCallback<Void> callback) -> bobRoom.leave(callback)));
        ok((ResultCallback<Void> callback) -> aliceRoom.leave(callback));
    }
}
