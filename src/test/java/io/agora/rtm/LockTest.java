/*
 * Tests the lock service with two logged-in clients. A lock must be set on a channel before anyone
 * can acquire it; only one user holds it at a time, and an acquire with retry waits until the
 * holder releases. The other operations answer with the error codes the service would. Bob
 * subscribes first so lock events on the channel reach his queue, which the SET and ACQUIRED
 * checks read.
 */
package io.agora.rtm;

import static io.agora.rtm.Rtm.error;
import static io.agora.rtm.Rtm.next;
import static io.agora.rtm.Rtm.ok;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agora.rtm.RtmConstants.RtmChannelType;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmConstants.RtmLockEventType;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LockTest {
    private static final RtmChannelType MESSAGE = RtmChannelType.MESSAGE;
    /**
     * Kept as a field so the tests can read bob's lock events.
     */
    private final Rtm.Events bobEvents = new Rtm.Events();
    private RtmClient alice;
    private RtmClient bob;
    private RtmLock aliceLocks;
    private RtmLock bobLocks;

    @BeforeEach
    void logIn() throws Exception {
        alice = Rtm.loggedIn("alice", new Rtm.Events());
        bob = Rtm.loggedIn("bob", bobEvents);
        aliceLocks = alice.getLock();
        bobLocks = bob.getLock();
    }

    @AfterEach
    void release() {
        alice.release();
        bob.release();
    }

    @Test
    void aLockHeldByOneIsRefusedToAnotherUntilReleased() throws Exception {
        // Bob subscribes with these options so lock changes on "hall" reach his listener; the SET
        // and ACQUIRED checks below depend on it.
        SubscribeOptions withLock = new SubscribeOptions(true, false, false, true, false);
        ok((ResultCallback<Void> callback) -> bob.subscribe("hall", withLock, callback));
        // The TTL of 30 is read back later through getLocks.
        ok((ResultCallback<Void> callback) -> aliceLocks.setLock("hall", MESSAGE, "door", 30, callback));
        assertEquals(RtmLockEventType.SET, next(bobEvents.locks).getEventType());
        // With retry false the request answers at once instead of waiting for the lock.
        ok((ResultCallback<Void> callback) -> aliceLocks.acquireLock("hall", MESSAGE, "door", false, callback));
        LockEvent acquired = next(bobEvents.locks);
        assertEquals(RtmLockEventType.ACQUIRED, acquired.getEventType());
        assertEquals("alice", acquired.getLockDetailList().get(0).getLockOwner());

        // While alice holds the lock, bob's acquire without retry fails with LOCK_ACQUIRE_FAILED
        // and his release with LOCK_NOT_ACQUIRED.
        assertEquals(RtmErrorCode.LOCK_ACQUIRE_FAILED,
                error((ResultCallback<Void> callback) -> bobLocks.acquireLock("hall", MESSAGE, "door", false, callback)));
        assertEquals(RtmErrorCode.LOCK_NOT_ACQUIRED,
                error((ResultCallback<Void> callback) -> bobLocks.releaseLock("hall", MESSAGE, "door", callback)));
        CompletableFuture<Void> waiting = new CompletableFuture<>();
        // With retry true the callback is held back until the lock is free; the future stays
        // unfinished while alice holds it and completes after she releases.
        bobLocks.acquireLock("hall", MESSAGE, "door", true, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                waiting.complete(null);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                waiting.completeExceptionally(new AssertionError(errorInfo.toString()));
            }
        });
        ArrayList<LockDetail> locks = ok((ResultCallback<ArrayList<LockDetail>> callback) ->
                aliceLocks.getLocks("hall", MESSAGE, callback));
        assertEquals("alice", locks.get(0).getLockOwner());
        assertEquals(30, locks.get(0).getTTL());
        // Checked after a full getLocks round trip, which gives a wrongly granted acquire time to
        // show.
        assertFalse(waiting.isDone());

        ok((ResultCallback<Void> callback) -> aliceLocks.releaseLock("hall", MESSAGE, "door", callback));
        waiting.get(5, TimeUnit.SECONDS);
        locks = ok((ResultCallback<ArrayList<LockDetail>> callback) -> bobLocks.getLocks("hall", MESSAGE, callback));
        // Bob now owns the lock, so the waiting acquire took it once it was released.
        assertEquals("bob", locks.get(0).getLockOwner());
    }

    @Test
    void locksAreCheckedAsTheServiceWould() throws Exception {
        // Acquiring a lock that was never set fails with LOCK_NOT_EXIST, and setting one that
        // exists fails with LOCK_ALREADY_EXIST, even for a different user.
        assertEquals(RtmErrorCode.LOCK_NOT_EXIST,
                error((ResultCallback<Void> callback) -> aliceLocks.acquireLock("yard", MESSAGE, "gate", false, callback)));
        ok((ResultCallback<Void> callback) -> aliceLocks.setLock("yard", MESSAGE, "gate", 10, callback));
        assertEquals(RtmErrorCode.LOCK_ALREADY_EXIST,
                error((ResultCallback<Void> callback) -> bobLocks.setLock("yard", MESSAGE, "gate", 10, callback)));
        ok((ResultCallback<Void> callback) -> bobLocks.acquireLock("yard", MESSAGE, "gate", false, callback));
        // Revoke names the owner to remove; naming alice, who does not hold the lock, fails with
        // LOCK_NOT_ACQUIRED, while naming the real holder bob succeeds even though alice asks.
        assertEquals(RtmErrorCode.LOCK_NOT_ACQUIRED,
                error((ResultCallback<Void> callback) -> aliceLocks.revokeLock("yard", MESSAGE, "gate", "alice", callback)));
        ok((ResultCallback<Void> callback) -> aliceLocks.revokeLock("yard", MESSAGE, "gate", "bob", callback));
        // After removeLock the channel lists no locks at all.
        ok((ResultCallback<Void> callback) -> aliceLocks.removeLock("yard", MESSAGE, "gate", callback));
        ArrayList<LockDetail> locks = ok((ResultCallback<ArrayList<LockDetail>> callback) ->
                aliceLocks.getLocks("yard", MESSAGE, callback));
        assertTrue(locks.isEmpty());
        // Locks are refused on a USER channel with INVALID_CHANNEL_TYPE.
        assertEquals(RtmErrorCode.INVALID_CHANNEL_TYPE,
                error((ResultCallback<Void> callback) -> aliceLocks.setLock("yard", RtmChannelType.USER, "gate", 10, callback)));
    }
}
