/*
 * Tests channel and user metadata storage between two clients, alice and bob, which are logged in
 * before each test and released after it. Every request goes through the Rtm helpers. ok returns
 * the result of a request, error returns the code it failed with, and next takes the next event
 * from one of alice's queues. The tests cover three things: a write that a subscriber sees and
 * reads back with its revision and author, revision checks on later updates and user metadata
 * subscriptions, and the checks a write must pass on its metadata, its lock and the login.
 */
package io.agora.rtm;

import static io.agora.rtm.Rtm.error;
import static io.agora.rtm.Rtm.next;
import static io.agora.rtm.Rtm.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agora.rtm.RtmConstants.RtmChannelType;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmConstants.RtmStorageEventType;
import io.agora.rtm.RtmConstants.RtmStorageType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StorageTest {
    private static final RtmChannelType MESSAGE = RtmChannelType.MESSAGE;
    /**
     * Only alice's events are kept and read. bob gets a queue of his own that no test looks at.
     */
    private final Rtm.Events aliceEvents = new Rtm.Events();
    private RtmClient alice;
    private RtmClient bob;

    /**
     * Each test gets two newly logged-in clients, and both are released again afterwards.
     */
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

    /**
     * Sets the items in the order given. With no items it gives an empty Metadata, which
     * removeUserMetadata uses below.
     */
    private static Metadata metadata(MetadataItem... items) {
        Metadata metadata = new Metadata();
        for (MetadataItem item : items) {
            metadata.setMetadataItem(item);
        }
        return metadata;
    }

    @Test
    void aChannelWriteIsReadBackByAnotherWithItsRevision() throws Exception {
        // alice must be subscribed to the channel for bob's write below to reach her storage queue
        // as an event.
        SubscribeOptions withMetadata = new SubscribeOptions(true, true, true, false, false);
        ok((ResultCallback<Void> callback) -> alice.subscribe("board", withMetadata, callback));
        // Both items share the key color, yet the event and the read hold one item, red, so the
        // later item wins. These options make the service record the author and the update time,
        // which the read checks. The update below passes null and its item comes back with an
        // empty author.
        ok((ResultCallback<Void> callback) -> bob.getStorage().setChannelMetadata("board", MESSAGE,
                metadata(new MetadataItem("color", "green"), new MetadataItem("color", "red")),
                new MetadataOptions(true, true), null, callback));
        StorageEvent event = next(aliceEvents.storage);
        assertEquals(RtmStorageType.CHANNEL, event.getStorageType());
        assertEquals(RtmStorageEventType.SET, event.getEventType());
        assertEquals("board", event.getTarget());
        assertEquals("red", event.getData().getItems().get(0).getValue());

        // After the channel's first write, the major revision and the item revision are both 1.
        Metadata read = ok((ResultCallback<Metadata> callback) ->
                alice.getStorage().getChannelMetadata("board", MESSAGE, callback));
        assertEquals(1, read.getMajorRevision());
        assertEquals(1, read.getItems().size());
        MetadataItem item = read.getItems().get(0);
        assertEquals("red", item.getValue());
        assertEquals("bob", item.getAuthorUserId());
        assertEquals(1, item.getRevision());
        assertTrue(item.getUpdateTs() > 0);

        // The metadata read back is changed and written again with the revision it was read at.
        read.clearMetadata();
        // Revision 1 matches the item as read, so alice's update is accepted and the major
        // revision goes from 1 to 2.
        read.setMetadataItem(new MetadataItem("color", "blue", 1));
        ok((ResultCallback<Void> callback) -> alice.getStorage().updateChannelMetadata("board", MESSAGE,
                read, null, null, callback));
        // bob sends the same revision-1 metadata after the revision has moved on, so it is
        // refused. The next call shows that a fresh Metadata carrying only the item revision 1 is
        // refused as well.
        assertEquals(RtmErrorCode.STORAGE_OUTDATED_REVISION,
                error((ResultCallback<Void> callback) -> bob.getStorage().updateChannelMetadata("board",
                        MESSAGE, read, null, null, callback)));
        assertEquals(RtmErrorCode.STORAGE_OUTDATED_REVISION,
                error((ResultCallback<Void> callback) -> bob.getStorage().updateChannelMetadata("board",
                        MESSAGE, metadata(new MetadataItem("color", "grey", 1)), null, null, callback)));
        Metadata latest = ok((ResultCallback<Metadata> callback) ->
                bob.getStorage().getChannelMetadata("board", MESSAGE, callback));
        assertEquals(2, latest.getMajorRevision());
        assertEquals("blue", latest.getItems().get(0).getValue());
        // The author is empty because the update passed no options, unlike the first write, which
        // recorded bob.
        assertEquals("", latest.getItems().get(0).getAuthorUserId());
    }

    @Test
    void userMetadataGoesToItsSubscribers() throws Exception {
        // alice subscribes before bob writes, so the SET event is queued for her.
        ok((ResultCallback<Void> callback) -> alice.getStorage().subscribeUserMetadata("bob", callback));
        ok((ResultCallback<Void> callback) -> bob.getStorage().setUserMetadata("bob",
                metadata(new MetadataItem("mood", "happy")), null, callback));
        StorageEvent event = next(aliceEvents.storage);
        assertEquals(RtmStorageType.USER, event.getStorageType());
        assertEquals("bob", event.getTarget());

        // An empty Metadata removes every item, as the read of zero items below shows.
        ok((ResultCallback<Void> callback) -> bob.getStorage().removeUserMetadata("bob", metadata(),
                null, callback));
        assertEquals(RtmStorageEventType.REMOVE, next(aliceEvents.storage).getEventType());
        Metadata read = ok((ResultCallback<Metadata> callback) -> alice.getStorage().getUserMetadata("bob", callback));
        assertEquals(0, read.getItems().size());
        ok((ResultCallback<Void> callback) -> alice.getStorage().unsubscribeUserMetadata("bob", callback));
        // A second unsubscribe finds no subscription left.
        assertEquals(RtmErrorCode.STORAGE_NOT_SUBSCRIBE,
                error((ResultCallback<Void> callback) -> alice.getStorage().unsubscribeUserMetadata("bob", callback)));
    }

    @Test
    void writesAreCheckedForTheMetadataAndTheLock() throws Exception {
        // The storage object is taken here so that the last check can still use it after the
        // logout.
        RtmStorage storage = alice.getStorage();
        // A null metadata and an empty key are both refused before anything is written.
        assertEquals(RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE,
                error((ResultCallback<Void> callback) -> storage.setChannelMetadata("desk", MESSAGE, null,
                        null, null, callback)));
        assertEquals(RtmErrorCode.STORAGE_INVALID_KEY,
                error((ResultCallback<Void> callback) -> storage.setChannelMetadata("desk", MESSAGE,
                        metadata(new MetadataItem("", "x")), null, null, callback)));
        // Naming a lock that has not been set gives LOCK_NOT_EXIST. Once bob has set and acquired
        // it, the same write from alice gives STORAGE_LOCK_NOT_ACQUIRED, while bob's write
        // succeeds.
        assertEquals(RtmErrorCode.LOCK_NOT_EXIST,
                error((ResultCallback<Void> callback) -> storage.setChannelMetadata("desk", MESSAGE,
                        metadata(new MetadataItem("k", "v")), null, "pen", callback)));
        // The lock has a ttl of 10 and is acquired without retry, since it is free.
        ok((ResultCallback<Void> callback) -> bob.getLock().setLock("desk", MESSAGE, "pen", 10, callback));
        ok((ResultCallback<Void> callback) -> bob.getLock().acquireLock("desk", MESSAGE, "pen", false, callback));
        assertEquals(RtmErrorCode.STORAGE_LOCK_NOT_ACQUIRED,
                error((ResultCallback<Void> callback) -> storage.setChannelMetadata("desk", MESSAGE,
                        metadata(new MetadataItem("k", "v")), null, "pen", callback)));
        ok((ResultCallback<Void> callback) -> bob.getStorage().setChannelMetadata("desk", MESSAGE,
                metadata(new MetadataItem("k", "v")), null, "pen", callback));
        // After the logout, requests on a storage taken while logged in fail with NOT_LOGIN.
        ok((ResultCallback<Void> callback) -> alice.logout(callback));
        assertEquals(RtmErrorCode.NOT_LOGIN,
                error((ResultCallback<Metadata> callback) -> storage.getChannelMetadata("desk", MESSAGE, callback)));
    }
}
