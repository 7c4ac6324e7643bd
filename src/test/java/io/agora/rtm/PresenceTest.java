/*
 * Tests the presence service with two logged-in clients, reading alice's presence events. Alice's
 * subscribe brings a SNAPSHOT, then bob's join, state change, state removal and leave each bring
 * an event. whoNow, getState, whereNow and getOnlineUsers report the state bob sets and removes.
 * Subscribe options can keep a member out of the count and out of channel lists. Bad arguments are
 * refused with PRESENCE_INVALID_ARGUMENT, and then the service checks subscription and membership.
 */
package io.agora.rtm;

import static io.agora.rtm.Rtm.error;
import static io.agora.rtm.Rtm.next;
import static io.agora.rtm.Rtm.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agora.rtm.RtmConstants.RtmChannelType;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmConstants.RtmPresenceEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PresenceTest {
    private static final RtmChannelType MESSAGE = RtmChannelType.MESSAGE;
    private final Rtm.Events aliceEvents = new Rtm.Events();
    private RtmClient alice;
    private RtmClient bob;

    @BeforeEach
    void logIn() throws Exception {
        alice = Rtm.loggedIn("alice", aliceEvents);
        bob = Rtm.loggedIn("bob", new Rtm.Events());
    }

    @AfterEach
    void release() {
        alice.release();
        bob.release();
    }

    @Test
    void aClientSeesAnotherInWhoNowWithTheStateItSet() throws Exception {
        ok((ResultCallback<Void> callback) -> alice.subscribe("plaza", new SubscribeOptions(), callback));
        // Alice's own subscribe yields a SNAPSHOT first, taken here so the next event is bob's
        // join.
        assertEquals(RtmPresenceEventType.SNAPSHOT, next(aliceEvents.presence).getEventType());
        ok((ResultCallback<Void> callback) -> bob.subscribe("plaza", new SubscribeOptions(), callback));
        PresenceEvent joined = next(aliceEvents.presence);
        assertEquals(RtmPresenceEventType.REMOTE_JOIN, joined.getEventType());
        assertEquals("bob", joined.getPublisherId());

        // Bob sets state on a channel he subscribed to, and alice gets REMOTE_STATE_CHANGED
        // carrying the items.
        ok((ResultCallback<Void> callback) -> bob.getPresence().setState("plaza", MESSAGE,
                Map.of("mood", "calm"), callback));
        PresenceEvent changed = next(aliceEvents.presence);
        assertEquals(RtmPresenceEventType.REMOTE_STATE_CHANGED, changed.getEventType());
        assertEquals("calm", changed.getStateItems().get("mood"));

        // Asked with user ids and states, whoNow lists both members on a single page, as the empty
        // next page shows; the test expects bob second, after alice, who subscribed first.
        WhoNowResult who = ok((ResultCallback<WhoNowResult> callback) -> alice.getPresence().whoNow("plaza",
                MESSAGE, new PresenceOptions(true, true), callback));
        assertEquals(2, who.getTotalOccupancy());
        assertEquals("", who.getNextPage());
        UserState bobState = who.getUserStateList().get(1);
        assertEquals("bob", bobState.getUserId());
        assertEquals("calm", bobState.getStates().get("mood"));

        UserState read = ok((ResultCallback<UserState> callback) ->
                alice.getPresence().getState("plaza", MESSAGE, "bob", callback));
        assertEquals(Map.of("mood", "calm"), read.getStates());
        // removeState takes the keys to drop; alice's event then carries no items, and getState
        // shows none either.
        ok((ResultCallback<Void> callback) -> bob.getPresence().removeState("plaza", MESSAGE,
                new ArrayList<>(List.of("mood")), callback));
        assertTrue(next(aliceEvents.presence).getStateItems().isEmpty());
        read = ok((ResultCallback<UserState> callback) -> alice.getPresence().getState("plaza", MESSAGE, "bob", callback));
        assertTrue(read.getStates().isEmpty());

        ArrayList<ChannelInfo> where = ok((ResultCallback<ArrayList<ChannelInfo>> callback) ->
                alice.getPresence().whereNow("bob", callback));
        assertEquals("plaza", where.get(0).getChannelName());
        assertEquals(MESSAGE, where.get(0).getChannelType());

        ok((ResultCallback<Void> callback) -> bob.unsubscribe("plaza", callback));
        // After bob leaves, alice gets REMOTE_LEAVE, and getOnlineUsers with null options counts
        // only alice.
        assertEquals(RtmPresenceEventType.REMOTE_LEAVE, next(aliceEvents.presence).getEventType());
        GetOnlineUsersResult online = ok((ResultCallback<GetOnlineUsersResult> callback) ->
                alice.getPresence().getOnlineUsers("plaza", MESSAGE, null, callback));
        assertEquals(1, online.getTotalOccupancy());
        assertEquals("alice", online.getUserStateList().get(0).getUserId());
    }

    @Test
    void quietMembersAndUnaskedIdsStayHidden() throws Exception {
        ok((ResultCallback<Void> callback) -> alice.subscribe("garden", new SubscribeOptions(), callback));
        // Bob subscribes with these options; afterwards only one of the two subscribers is
        // counted, and getUserChannels for bob comes back empty.
        ok((ResultCallback<Void> callback) -> bob.subscribe("garden",
                new SubscribeOptions(true, true, false, false, true), callback));
        WhoNowResult who = ok((ResultCallback<WhoNowResult> callback) -> alice.getPresence().whoNow("garden",
                MESSAGE, new PresenceOptions(false, false), callback));
        assertEquals(1, who.getTotalOccupancy());
        // The list is empty because whoNow was asked without user ids or states.
        assertTrue(who.getUserStateList().isEmpty());
        ArrayList<ChannelInfo> channels = ok((ResultCallback<ArrayList<ChannelInfo>> callback) ->
                alice.getPresence().getUserChannels("bob", callback));
        assertTrue(channels.isEmpty());
    }

    @Test
    void statesAreCheckedBeforeAndByTheService() throws Exception {
        RtmPresence presence = alice.getPresence();
        HashMap<String, String> nullValue = new HashMap<>();
        nullValue.put("mood", null);
        // A null state value and a null key list are refused with PRESENCE_INVALID_ARGUMENT, even
        // though alice has not subscribed to "yard".
        assertEquals(RtmErrorCode.PRESENCE_INVALID_ARGUMENT,
                error((ResultCallback<Void> callback) -> presence.setState("yard", MESSAGE, nullValue, callback)));
        assertEquals(RtmErrorCode.PRESENCE_INVALID_ARGUMENT,
                error((ResultCallback<Void> callback) -> presence.removeState("yard", MESSAGE, null, callback)));
        // A valid state on a channel alice has not subscribed to fails with
        // CHANNEL_NOT_SUBSCRIBED, and reading bob's state there fails with
        // PRESENCE_USER_NOT_EXIST.
        assertEquals(RtmErrorCode.CHANNEL_NOT_SUBSCRIBED,
                error((ResultCallback<Void> callback) -> presence.setState("yard", MESSAGE, Map.of("k", "v"), callback)));
        assertEquals(RtmErrorCode.PRESENCE_USER_NOT_EXIST,
                error((ResultCallback<UserState> callback) -> presence.getState("yard", MESSAGE, "bob", callback)));

        // For a STREAM channel, creating it is not enough: setState fails with CHANNEL_NOT_JOINED
        // until join has completed, and then succeeds.
        StreamChannel room = alice.createStreamChannel("yard");
        assertEquals(RtmErrorCode.CHANNEL_NOT_JOINED,
                error((ResultCallback<Void> callback) -> presence.setState("yard", RtmChannelType.STREAM,
                        Map.of("k", "v"), callback)));
        ok((ResultCallback<Void> callback) -> room.join(null, callback));
        ok((ResultCallback<Void> callback) -> presence.setState("yard", RtmChannelType.STREAM,
                Map.of("k", "v"), callback));
    }
}
