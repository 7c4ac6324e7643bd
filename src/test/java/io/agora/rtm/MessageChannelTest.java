/*
 * Tests publish and subscribe among three logged-in clients. Messages on a message channel reach
 * only subscribers, with every field of the event filled; a user-channel message, binary here,
 * reaches only the named user. The requests are checked the way the service would check them.
 * Carol never subscribes, so her queue must stay empty throughout.
 */
package io.agora.rtm;

import static io.agora.rtm.Rtm.error;
import static io.agora.rtm.Rtm.next;
import static io.agora.rtm.Rtm.ok;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agora.rtm.RtmConstants.RtmChannelType;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmConstants.RtmMessageType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MessageChannelTest {
    private final Rtm.Events aliceEvents = new Rtm.Events();
    private final Rtm.Events bobEvents = new Rtm.Events();
    private final Rtm.Events carolEvents = new Rtm.Events();
    private RtmClient alice;
    private RtmClient bob;
    private RtmClient carol;

    @BeforeEach
    void logIn() throws Exception {
        alice = Rtm.loggedIn("alice", aliceEvents);
        bob = Rtm.loggedIn("bob", bobEvents);
        carol = Rtm.loggedIn("carol", carolEvents);
    }

    @AfterEach
    void release() {
        alice.release();
        bob.release();
        carol.release();
    }

    @Test
    void subscribersGetWhatIsPublishedToTheChannel() throws Exception {
        ok((ResultCallback<Void> callback) -> alice.subscribe("news", new SubscribeOptions(), callback));
        // PublishOptions takes the channel type, the custom type and whether to store the message.
        ok((ResultCallback<Void> callback) -> bob.publish("news", "hello",
                new PublishOptions(RtmChannelType.MESSAGE, "greeting", false), callback));

        MessageEvent event = next(aliceEvents.messages);
        assertEquals(RtmChannelType.MESSAGE, event.getChannelType());
        assertEquals("news", event.getChannelName());
        assertEquals("bob", event.getPublisherId());
        assertEquals("greeting", event.getCustomType());
        assertEquals(RtmMessageType.STRING, event.getMessage().getType());
        assertEquals("hello", event.getMessage().getData());
        // Carol has no subscription, so nothing reached her.
        assertTrue(carolEvents.messages.isEmpty());

        ok((ResultCallback<Void> callback) -> alice.unsubscribe("news", callback));
        // Null options are accepted; after alice unsubscribed the message reaches her no more, and
        // unsubscribing again fails with CHANNEL_NOT_SUBSCRIBED.
        ok((ResultCallback<Void> callback) -> bob.publish("news", "again", null, callback));
        assertTrue(aliceEvents.messages.isEmpty());
        assertEquals(RtmErrorCode.CHANNEL_NOT_SUBSCRIBED,
                error((ResultCallback<Void> callback) -> alice.unsubscribe("news", callback)));
    }

    @Test
    void aBinaryMessageToAUserReachesOnlyThatUser() throws Exception {
        byte[] payload = {1, 2, 3};
        // On a USER channel the channel name is the receiving user's id; a byte array arrives with
        // type BINARY, unlike the string above, which arrived as STRING.
        ok((ResultCallback<Void> callback) -> bob.publish("alice", payload,
                new PublishOptions(RtmChannelType.USER, "", false), callback));
        MessageEvent event = next(aliceEvents.messages);
        assertEquals(RtmChannelType.USER, event.getChannelType());
        assertEquals(RtmMessageType.BINARY, event.getMessage().getType());
        assertArrayEquals(payload, (byte[]) event.getMessage().getData());
        assertTrue(carolEvents.messages.isEmpty());
        // Publishing to a user who is not logged in fails with CHANNEL_RECEIVER_OFFLINE.
        assertEquals(RtmErrorCode.CHANNEL_RECEIVER_OFFLINE,
                error((ResultCallback<Void> callback) -> bob.publish("dave", payload,
                        new PublishOptions(RtmChannelType.USER, "", false), callback)));
    }

    @Test
    void requestsAreCheckedAsTheServiceWould() throws Exception {
        // Dave is created but never logged in, so his requests fail with NOT_LOGIN; he is released
        // before alice's checks.
        RtmClient dave = Rtm.client("dave", new Rtm.Events());
        assertEquals(RtmErrorCode.NOT_LOGIN,
                error((ResultCallback<Void> callback) -> dave.publish("news", "hi", null, callback)));
        assertEquals(RtmErrorCode.NOT_LOGIN,
                error((ResultCallback<Void> callback) -> dave.subscribe("news", null, callback)));
        dave.release();
        assertEquals(RtmErrorCode.INVALID_CHANNEL_NAME,
                error((ResultCallback<Void> callback) -> alice.publish("", "hi", null, callback)));
        assertEquals(RtmErrorCode.INVALID_CHANNEL_NAME,
                error((ResultCallback<Void> callback) -> alice.subscribe("", null, callback)));
        // A STREAM channel type is refused for publish with INVALID_CHANNEL_TYPE.
        assertEquals(RtmErrorCode.INVALID_CHANNEL_TYPE,
                error((ResultCallback<Void> callback) -> alice.publish("news", "hi",
                        new PublishOptions(RtmChannelType.STREAM, "", false), callback)));
    }
}
