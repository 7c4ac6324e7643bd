/*
 * Stand-in for the messaging service behind the client's native library, for the tests and the
 * example only: it keeps, in memory, the clients of this process and their logins, message and
 * user channels with their subscribers, stream channels with their members and topics, metadata,
 * locks, presence states and stored messages. The native entry points in stubs/native hand each
 * call to the *Natives classes beside this one. A request is answered on the service thread after
 * the native call has returned, and events go to the clients in this process that they concern.
 */
package rtmstub;

import io.agora.rtm.PresenceEvent;
import io.agora.rtm.RtmConstants.RtmChannelType;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmConstants.RtmPresenceEventType;
import io.agora.rtm.SnapshotInfo;
import io.agora.rtm.UserState;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

final class Service {
    /** Guards all the state below; never held while a client is called. */
    static final Object LOCK = new Object();

    static final int MESSAGE = RtmChannelType.getValue(RtmChannelType.MESSAGE);
    static final int STREAM = RtmChannelType.getValue(RtmChannelType.STREAM);
    static final int USER = RtmChannelType.getValue(RtmChannelType.USER);

    /** Native objects (clients and stream channels) by the handle given to the client. */
    static final Map<Long, Session> SESSIONS = new HashMap<>();
    static final Map<Long, StreamChannelNatives.Channel> CHANNELS = new HashMap<>();
    /** Who is in each channel (subscribers of a message channel, members of a stream channel). */
    static final Map<String, Map<Session, Member>> MEMBERS = new HashMap<>();

    private static final AtomicLong HANDLES = new AtomicLong();
    private static final AtomicLong REQUESTS = new AtomicLong();
    private static long lastTimestamp;
    private static final ExecutorService THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rtm-stub-service");
        thread.setDaemon(true);
        return thread;
    });

    private Service() {
    }

    /** A client of this process: what RtmClientImpl's native handle stands for. */
    static final class Session {
        Object handler;
        String userId = "";
        boolean loggedIn;
    }

    /** One client's place in a channel, with the options it subscribed or joined with. */
    static final class Member {
        boolean withMessage;
        boolean withPresence;
        boolean withMetadata;
        boolean withLock;
        boolean beQuiet;
        final HashMap<String, String> state = new HashMap<>();
    }

    /** The work of one request, run under LOCK; events and results are added to out. */
    interface Work {
        void run(List<Runnable> out);
    }

    /** The work of a client's request with its id. */
    interface Request {
        void run(List<Runnable> out, Session session, long id);
    }

    static long newHandle() {
        return HANDLES.incrementAndGet();
    }

    static String key(int channelType, String channelName) {
        return channelType + ":" + channelName;
    }

    static int code(RtmErrorCode errorCode) {
        return RtmErrorCode.getValue(errorCode);
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** Milliseconds, strictly rising, so that stored messages keep their order. */
    static synchronized long now() {
        lastTimestamp = Math.max(System.currentTimeMillis(), lastTimestamp + 1);
        return lastTimestamp;
    }

    /** Gives the request its id through RequestInfo.setRequestId, as the native side does. */
    static long requestId(Object requestInfo) {
        long id = REQUESTS.incrementAndGet();
        invoke(requestInfo, requestInfo.getClass(), "setRequestId", id);
        return id;
    }

    /** Runs the work on the service thread, then hands out what it produced. */
    static void later(Work work) {
        THREAD.execute(() -> {
            List<Runnable> out = new ArrayList<>();
            synchronized (LOCK) {
                work.run(out);
            }
            deliver(out);
        });
    }

    /** Gives the request its id now, and runs it later for the client if it still exists. */
    static void request(long handle, Object requestInfo, Request request) {
        long id = requestId(requestInfo);
        later(out -> {
            Session session = SESSIONS.get(handle);
            if (session != null) {
                request.run(out, session, id);
            }
        });
    }

    /** Hands out events produced on the caller's thread, from the service thread. */
    static void deliverLater(List<Runnable> out) {
        if (!out.isEmpty()) {
            THREAD.execute(() -> deliver(out));
        }
    }

    private static void deliver(List<Runnable> out) {
        for (Runnable delivery : out) {
            try {
                delivery.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /** Calls a method of the client's IRtmEventHandler, as the native side does. */
    static void emit(List<Runnable> out, Session session, String method, Object... args) {
        Object handler = session.handler;
        out.add(() -> {
            try {
                invoke(handler, Class.forName("io.agora.rtm.internal.IRtmEventHandler"), method, args);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void invoke(Object target, Class<?> type, String name, Object... args) {
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                try {
                    method.invoke(target, args);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
        throw new IllegalStateException("no method " + name + " in " + type);
    }

    /** Builds a client object whose constructor native code may call but Java outside may not. */
    static Object make(String className, Object... args) {
        try {
            for (Constructor<?> constructor : Class.forName(className).getDeclaredConstructors()) {
                if (constructor.getParameterCount() == args.length) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("no constructor of " + className);
    }

    static Map<Session, Member> members(int channelType, String channelName) {
        return MEMBERS.computeIfAbsent(key(channelType, channelName), k -> new LinkedHashMap<>());
    }

    static Member member(Session session, int channelType, String channelName) {
        Map<Session, Member> members = MEMBERS.get(key(channelType, channelName));
        return members == null ? null : members.get(session);
    }

    /** NOT_LOGIN, INVALID_CHANNEL_NAME or INVALID_CHANNEL_TYPE for a channel request, else OK. */
    static int checkChannel(Session session, String channelName, int channelType) {
        if (session == null || !session.loggedIn) {
            return code(RtmErrorCode.NOT_LOGIN);
        }
        if (empty(channelName)) {
            return code(RtmErrorCode.INVALID_CHANNEL_NAME);
        }
        if (channelType != MESSAGE && channelType != STREAM) {
            return code(RtmErrorCode.INVALID_CHANNEL_TYPE);
        }
        return 0;
    }

    /** The error for a client that is not in the channel: not subscribed, or not joined. */
    static int notIn(int channelType) {
        return code(channelType == STREAM ? RtmErrorCode.CHANNEL_NOT_JOINED
                : RtmErrorCode.CHANNEL_NOT_SUBSCRIBED);
    }

    /** Puts the client in the channel and tells the others, and it, who is there. */
    static void enter(List<Runnable> out, Session session, int channelType, String channelName,
                      Member member) {
        Map<Session, Member> members = members(channelType, channelName);
        Member old = members.put(session, member);
        if (old != null) {
            member.state.putAll(old.state);
            return;
        }
        if (!member.beQuiet) {
            presence(out, session, channelType, channelName, RtmPresenceEventType.REMOTE_JOIN, null);
        }
        if (member.withPresence) {
            List<UserState> states = new ArrayList<>();
            for (Map.Entry<Session, Member> other : members.entrySet()) {
                if (!other.getValue().beQuiet) {
                    states.add(new UserState(other.getKey().userId,
                            new HashMap<>(other.getValue().state)));
                }
            }
            emit(out, session, "onPresenceEvent", new PresenceEvent(
                    RtmPresenceEventType.getValue(RtmPresenceEventType.SNAPSHOT), channelType,
                    channelName, session.userId, new HashMap<String, String>(), null,
                    new SnapshotInfo(states.toArray(new UserState[0])), now()));
        }
    }

    /** Takes the client out of the channel and tells the others. */
    static void leave(List<Runnable> out, Session session, int channelType, String channelName) {
        Member member = members(channelType, channelName).remove(session);
        if (member != null && !member.beQuiet) {
            presence(out, session, channelType, channelName, RtmPresenceEventType.REMOTE_LEAVE, null);
        }
    }

    /** A presence event about the client to the others in the channel that asked for presence. */
    static void presence(List<Runnable> out, Session session, int channelType, String channelName,
                         RtmPresenceEventType type, HashMap<String, String> state) {
        long timestamp = now();
        for (Map.Entry<Session, Member> other : members(channelType, channelName).entrySet()) {
            if (other.getKey() != session && other.getValue().withPresence) {
                emit(out, other.getKey(), "onPresenceEvent", new PresenceEvent(
                        RtmPresenceEventType.getValue(type), channelType, channelName,
                        session.userId, state == null ? new HashMap<>() : new HashMap<>(state),
                        null, null, timestamp));
            }
        }
    }

    /** Takes a client that logs out, or is destroyed, out of everything it is in. */
    static void leaveAll(List<Runnable> out, Session session) {
        for (String channelKey : new ArrayList<>(MEMBERS.keySet())) {
            if (MEMBERS.get(channelKey).containsKey(session)) {
                int split = channelKey.indexOf(':');
                leave(out, session, Integer.parseInt(channelKey.substring(0, split)),
                        channelKey.substring(split + 1));
            }
        }
        for (StreamChannelNatives.Channel channel : CHANNELS.values()) {
            if (channel.session == session) {
                StreamChannelNatives.leaveTopics(out, channel);
                channel.joined = false;
            }
        }
        StorageNatives.forget(session);
        LockNatives.releaseAll(out, session);
    }
}
