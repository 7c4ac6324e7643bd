/*
 * Tests the history service through one logged-in client, made fresh before each test and released
 * after it. Only messages published with store set are returned, newest first; count caps a page,
 * getNewStart gives the start of the next page and is 0 when none is left, and start and end bound
 * the range by timestamp.
 */
package io.agora.rtm;

import static io.agora.rtm.Rtm.error;
import static io.agora.rtm.Rtm.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.agora.rtm.RtmConstants.RtmChannelType;
import io.agora.rtm.RtmConstants.RtmErrorCode;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HistoryTest {
    private static final RtmChannelType MESSAGE = RtmChannelType.MESSAGE;
    private RtmClient alice;

    @BeforeEach
    void logIn() throws Exception {
        alice = Rtm.loggedIn("alice", new Rtm.Events());
    }

    @AfterEach
    void release() {
        alice.release();
    }

    /**
     * The third PublishOptions argument decides whether the message is stored; every message here
     * carries the custom type "note".
     */
    private void publish(String channel, String message, boolean store) throws Exception {
        ok((ResultCallback<Void> callback) -> alice.publish(channel, message,
                new PublishOptions(MESSAGE, "note", store), callback));
    }

    /**
     * Count caps the page; 0 for start or end leaves that side of the range open, as the queries
     * with 0, 0 return every stored message.
     */
    private GetMessagesResult messages(String channel, int count, long start, long end) throws Exception {
        return ok((ResultCallback<GetMessagesResult> callback) -> alice.getHistory().getMessages(channel,
                MESSAGE, new GetHistoryMessagesOptions(count, start, end), callback));
    }

    private static List<Object> payloads(GetMessagesResult result) {
        List<Object> payloads = new ArrayList<>();
        for (HistoryMessage message : result.getMessageList()) {
            payloads.add(message.getMessage().getData());
        }
        return payloads;
    }

    @Test
    void getMessagesReturnsTheStoredMessagesAndNoOthers() throws Exception {
        publish("archive", "one", true);
        publish("archive", "two", false);
        publish("archive", "three", true);
        GetMessagesResult result = messages("archive", 10, 0, 0);
        // "two" was published without store, so it is skipped, and the list runs newest first.
        assertEquals(List.of("three", "one"), payloads(result));
        HistoryMessage newest = result.getMessageList().get(0);
        assertEquals("alice", newest.getPublisher());
        assertEquals("note", newest.getCustomType());
        // A newStart of 0 means the page held everything left.
        assertEquals(0, result.getNewStart());
    }

    @Test
    void pagesFollowTheCountAndTheRange() throws Exception {
        publish("log", "one", true);
        publish("log", "two", true);
        publish("log", "three", true);
        GetMessagesResult first = messages("log", 2, 0, 0);
        assertEquals(List.of("three", "two"), payloads(first));
        // With three stored messages and a count of 2, the first page holds "three" and "two", and
        // the page from its newStart holds "one" and then reports 0.
        GetMessagesResult second = messages("log", 2, first.getNewStart(), 0);
        assertEquals(List.of("one"), payloads(second));
        assertEquals(0, second.getNewStart());

        // As end, the timestamp of "two" keeps it and the newer "three"; as start, it keeps it and
        // the older "one", so both bounds include the message at that time.
        long twoAt = first.getMessageList().get(1).getTimestamp();
        assertEquals(List.of("three", "two"), payloads(messages("log", 10, 0, twoAt)));
        assertEquals(List.of("two", "one"), payloads(messages("log", 10, twoAt, 0)));
    }

    @Test
    void getMessagesNeedsALoginAndAChannel() throws Exception {
        // An empty channel name fails with INVALID_CHANNEL_NAME, and null options are accepted in
        // both calls; after logout the same request fails with NOT_LOGIN.
        assertEquals(RtmErrorCode.INVALID_CHANNEL_NAME,
                error((ResultCallback<GetMessagesResult> callback) -> alice.getHistory().getMessages("",
                        MESSAGE, null, callback)));
        ok((ResultCallback<Void> callback) -> alice.logout(callback));
        assertEquals(RtmErrorCode.NOT_LOGIN,
                error((ResultCallback<GetMessagesResult> callback) -> alice.getHistory().getMessages("log",
                        MESSAGE, null, callback)));
    }
}
