/*
 * Stand-in for the native side of RtmLockImpl, for the tests and the example only: the locks of
 * each channel in the in-memory service (see Service), their owners and the clients waiting for
 * them, and the lock events to the channel's members that asked for them.
 */
package rtmstub;

import static rtmstub.Service.code;
import static rtmstub.Service.emit;
import static rtmstub.Service.empty;

import io.agora.rtm.LockDetail;
import io.agora.rtm.LockEvent;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmConstants.RtmLockEventType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LockNatives {
    /** Locks by channel (type and name), then by lock name. */
    private static final Map<String, Map<String, Lock>> LOCKS = new HashMap<>();

    private LockNatives() {
    }

    private static final class Lock {
        final int channelType;
        final String channel;
        final String name;
        final long ttl;
        Service.Session owner;
        /** Acquire requests with retry, by request id, in the order they came. */
        final Deque<Map.Entry<Service.Session, Long>> waiting = new ArrayDeque<>();

        Lock(int channelType, String channel, String name, long ttl) {
            this.channelType = channelType;
            this.channel = channel;
            this.name = name;
            this.ttl = ttl;
        }

        LockDetail detail() {
            return new LockDetail(name, owner == null ? "" : owner.userId, (int) ttl);
        }
    }

    /** The work of a request on the channel's locks: its result, or null when it answers itself. */
    private interface Work {
        Integer run(List<Runnable> out, Service.Session session, Map<String, Lock> locks, long id);
    }

    /** Checks the login, the channel and the lock name, then runs the work on the channel's locks. */
    private static void request(long handle, String channel, int type, String lockName, Object info,
                                String resultMethod, Work work) {
        Service.request(handle, info, (out, session, id) -> {
            Integer result = Service.checkChannel(session, channel, type);
            if (result == 0 && empty(lockName)) {
                result = code(RtmErrorCode.LOCK_INVALID_NAME);
            }
            if (result == 0) {
                result = work.run(out, session,
                        LOCKS.computeIfAbsent(Service.key(type, channel), k -> new LinkedHashMap<>()), id);
            }
            if (result != null && resultMethod.equals("onAcquireLockResult")) {
                emit(out, session, resultMethod, id, "", result);
            } else if (result != null) {
                emit(out, session, resultMethod, id, result);
            }
        });
    }

    static void nativeSetLock(long handle, String channel, int type, String lockName, long ttl,
                              Object info) {
        request(handle, channel, type, lockName, info, "onSetLockResult", (out, session, locks, id) -> {
            if (locks.containsKey(lockName)) {
                return code(RtmErrorCode.LOCK_ALREADY_EXIST);
            }
            Lock lock = new Lock(type, channel, lockName, ttl);
            locks.put(lockName, lock);
            event(out, lock, RtmLockEventType.SET);
            return 0;
        });
    }

    static void nativeRemoveLock(long handle, String channel, int type, String lockName,
                                 Object info) {
        request(handle, channel, type, lockName, info, "onRemoveLockResult", (out, session, locks, id) -> {
            Lock lock = locks.get(lockName);
            if (lock == null) {
                return code(RtmErrorCode.LOCK_NOT_EXIST);
            }
            if (lock.owner != null && lock.owner != session) {
                return code(RtmErrorCode.LOCK_OPERATION_FAILED);
            }
            locks.remove(lockName);
            for (Map.Entry<Service.Session, Long> waiter : lock.waiting) {
                emit(out, waiter.getKey(), "onAcquireLockResult", waiter.getValue(), "",
                        code(RtmErrorCode.LOCK_NOT_EXIST));
            }
            event(out, lock, RtmLockEventType.REMOVED);
            return 0;
        });
    }

    /**
     * Takes a free lock. A lock that another client holds is refused, with its owner in the
     * details, unless retry is asked: then the answer comes when the lock is handed on.
     */
    static void nativeAcquireLock(long handle, String channel, int type, String lockName,
                                  boolean retry, Object info) {
        request(handle, channel, type, lockName, info, "onAcquireLockResult", (out, session, locks, id) -> {
            Lock lock = locks.get(lockName);
            if (lock == null) {
                return code(RtmErrorCode.LOCK_NOT_EXIST);
            }
            if (lock.owner == null || lock.owner == session) {
                lock.owner = session;
                event(out, lock, RtmLockEventType.ACQUIRED);
                return 0;
            }
            if (retry) {
                lock.waiting.add(Map.entry(session, id));
            } else {
                emit(out, session, "onAcquireLockResult", id, lock.owner.userId,
                        code(RtmErrorCode.LOCK_ACQUIRE_FAILED));
            }
            return null;
        });
    }

    static void nativeReleaseLock(long handle, String channel, int type, String lockName,
                                  Object info) {
        request(handle, channel, type, lockName, info, "onReleaseLockResult", (out, session, locks, id) -> {
            Lock lock = locks.get(lockName);
            if (lock == null) {
                return code(RtmErrorCode.LOCK_NOT_EXIST);
            }
            if (lock.owner != session) {
                return code(RtmErrorCode.LOCK_NOT_ACQUIRED);
            }
            handOn(out, lock);
            return 0;
        });
    }

    /** Frees a lock that the named user holds, whoever asks. */
    static void nativeRevokeLock(long handle, String channel, int type, String lockName,
                                 String owner, Object info) {
        request(handle, channel, type, lockName, info, "onRevokeLockResult", (out, session, locks, id) -> {
            Lock lock = locks.get(lockName);
            if (lock == null) {
                return code(RtmErrorCode.LOCK_NOT_EXIST);
            }
            if (lock.owner == null || !lock.owner.userId.equals(owner)) {
                return code(RtmErrorCode.LOCK_NOT_ACQUIRED);
            }
            handOn(out, lock);
            return 0;
        });
    }

    static void nativeGetLocks(long handle, String channel, int type, Object info) {
        Service.request(handle, info, (out, session, id) -> {
            int result = Service.checkChannel(session, channel, type);
            List<LockDetail> details = new ArrayList<>();
            if (result == 0) {
                for (Lock lock : LOCKS.getOrDefault(Service.key(type, channel), Map.of()).values()) {
                    details.add(lock.detail());
                }
            }
            emit(out, session, "onGetLocksResult", id, details.toArray(new LockDetail[0]), result);
        });
    }

    /** OK when the client holds the named lock of the channel, for a metadata write. */
    static int heldBy(Service.Session session, int type, String channel, String lockName) {
        Lock lock = LOCKS.getOrDefault(Service.key(type, channel), Map.of()).get(lockName);
        if (lock == null) {
            return code(RtmErrorCode.LOCK_NOT_EXIST);
        }
        return lock.owner == session ? 0 : code(RtmErrorCode.STORAGE_LOCK_NOT_ACQUIRED);
    }

    /** Releases the locks of a client that logs out, and drops its waiting requests. */
    static void releaseAll(List<Runnable> out, Service.Session session) {
        for (Map<String, Lock> locks : LOCKS.values()) {
            for (Lock lock : locks.values()) {
                lock.waiting.removeIf(waiter -> waiter.getKey() == session);
                if (lock.owner == session) {
                    handOn(out, lock);
                }
            }
        }
    }

    /** Frees the lock and gives it to the first client waiting for it, if any. */
    private static void handOn(List<Runnable> out, Lock lock) {
        lock.owner = null;
        event(out, lock, RtmLockEventType.RELEASED);
        Map.Entry<Service.Session, Long> next = lock.waiting.poll();
        if (next != null) {
            lock.owner = next.getKey();
            event(out, lock, RtmLockEventType.ACQUIRED);
            emit(out, next.getKey(), "onAcquireLockResult", next.getValue(), "", 0);
        }
    }

    private static void event(List<Runnable> out, Lock lock, RtmLockEventType type) {
        LockEvent event = new LockEvent(lock.channel, lock.channelType,
                RtmLockEventType.getValue(type), new LockDetail[] {lock.detail()}, Service.now());
        for (Map.Entry<Service.Session, Service.Member> member
                : Service.members(lock.channelType, lock.channel).entrySet()) {
            if (member.getValue().withLock) {
                emit(out, member.getKey(), "onLockEvent", event);
            }
        }
    }
}
