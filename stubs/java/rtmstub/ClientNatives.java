/*
 * Stand-in for the native side of RtmClientImpl, for the tests and the example only: the client's
 * lifecycle, login, logout and token, and message and user channels of the in-memory service
 * (see Service).
 */
package rtmstub;

import static rtmstub.Service.LOCK;
import static rtmstub.Service.MESSAGE;
import static rtmstub.Service.SESSIONS;
import static rtmstub.Service.USER;
import static rtmstub.Service.code;
import static rtmstub.Service.emit;
import static rtmstub.Service.empty;

import io.agora.rtm.LinkStateEvent;
import io.agora.rtm.MessageEvent;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.RtmConfig;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SubscribeOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ClientNatives {
    /** Codes of RtmConstants.RtmLinkState, RtmLinkOperation, RtmLinkStateChangeReason. */
    private static final int IDLE = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;
    private static final int LOGIN = 0;
    private static final int LOGOUT = 1;
    private static final int REASON_LOGIN = 1;
    private static final int REASON_LOGIN_SUCCESS = 2;
    private static final int REASON_LOGOUT = 4;
    /** Code of RtmConstants.RtmServiceType.MESSAGE. */
    private static final int SERVICE_MESSAGE = 1;

    private ClientNatives() {
    }

    /**
     * This stub gives a fixed string, whereas the SDK reports the version of its native library.
     */
    static String nativeGetVersion() {
        return "1.0.0-stand-in";
    }

    static long nativeObjectInit() {
        synchronized (LOCK) {
            long handle = Service.newHandle();
            SESSIONS.put(handle, new Service.Session());
            return handle;
        }
    }

    static int nativeCreateRtmClient(long handle, Object config, Object handler) {
        RtmConfig rtmConfig = (RtmConfig) config;
        if (empty(rtmConfig.getAppId())) {
            return code(RtmErrorCode.INVALID_APP_ID);
        }
        if (empty(rtmConfig.getUserId())) {
            return code(RtmErrorCode.INVALID_USER_ID);
        }
        if (handler == null) {
            return code(RtmErrorCode.INVALID_EVENT_HANDLER);
        }
        synchronized (LOCK) {
            Service.Session session = SESSIONS.get(handle);
            session.userId = rtmConfig.getUserId();
            session.handler = handler;
        }
        return 0;
    }

    static int nativeDestroy(long handle) {
        List<Runnable> out = new ArrayList<>();
        synchronized (LOCK) {
            Service.Session session = SESSIONS.remove(handle);
            if (session != null) {
                Service.leaveAll(out, session);
                Service.CHANNELS.values().removeIf(channel -> channel.session == session);
            }
        }
        Service.deliverLater(out);
        return 0;
    }

    static long nativeCreateStreamChannel(long handle, String channelName, int[] errorCode) {
        synchronized (LOCK) {
            Service.Session session = SESSIONS.get(handle);
            if (empty(channelName)) {
                errorCode[0] = code(RtmErrorCode.INVALID_CHANNEL_NAME);
                return 0;
            }
            long channelHandle = Service.newHandle();
            Service.CHANNELS.put(channelHandle, new StreamChannelNatives.Channel(session, channelName));
            return channelHandle;
        }
    }

    /** Storage, lock, presence and history all work on the client's own handle. */
    static long nativeGetStorage(long handle) {
        return handle;
    }

    static long nativeGetLock(long handle) {
        return handle;
    }

    static long nativeGetPresence(long handle) {
        return handle;
    }

    static long nativeGetHistory(long handle) {
        return handle;
    }

    /**
     * This stub ignores the token here and in nativeRenewToken, so any token logs in, unlike the
     * service, which checks it when the project uses tokens.
     */
    static void nativeLogin(long handle, String token, Object info) {
        Service.request(handle, info, (out, session, id) -> {
            if (!session.loggedIn) {
                session.loggedIn = true;
                link(out, session, CONNECTING, IDLE, LOGIN, REASON_LOGIN);
                link(out, session, CONNECTED, CONNECTING, LOGIN, REASON_LOGIN_SUCCESS);
            }
            emit(out, session, "onLoginResult", id, 0);
        });
    }

    static void nativeLogout(long handle, Object info) {
        Service.request(handle, info, (out, session, id) -> {
            if (!session.loggedIn) {
                emit(out, session, "onLogoutResult", id, code(RtmErrorCode.NOT_LOGIN));
                return;
            }
            Service.leaveAll(out, session);
            session.loggedIn = false;
            link(out, session, IDLE, CONNECTED, LOGOUT, REASON_LOGOUT);
            emit(out, session, "onLogoutResult", id, 0);
        });
    }

    private static void link(List<Runnable> out, Service.Session session, int state, int previous,
                             int operation, int reason) {
        emit(out, session, "onLinkStateEvent", new LinkStateEvent(state, previous, SERVICE_MESSAGE,
                operation, reason, "", new String[0], new String[0], false, Service.now()));
    }

    static void nativeRenewToken(long handle, String token, Object info) {
        Service.request(handle, info, (out, session, id) -> emit(out, session, "onRenewTokenResult",
                id, session.loggedIn ? 0 : code(RtmErrorCode.NOT_LOGIN)));
    }

    static void nativePublishStringMessage(long handle, String channelName, String message,
                                           Object options, Object info) {
        publish(handle, channelName, message == null ? null : message.getBytes(), 1, options, info);
    }

    static void nativePublishBinaryMessage(long handle, String channelName, byte[] message,
                                           Object options, Object info) {
        publish(handle, channelName, message, 0, options, info);
    }

    /** messageType is the code of RtmConstants.RtmMessageType: 0 binary, 1 string. */
    private static void publish(long handle, String channelName, byte[] payload, int messageType,
                                Object options, Object info) {
        PublishOptions publishOptions = (PublishOptions) options;
        Service.request(handle, info, (out, session, id) -> {
            emit(out, session, "onPublishResult", id,
                    publish(out, session, channelName, payload, messageType, publishOptions));
        });
    }

    private static int publish(List<Runnable> out, Service.Session session, String channelName,
                               byte[] payload, int messageType, PublishOptions options) {
        int channelType = (int) options.getChannelType();
        if (!session.loggedIn) {
            return code(RtmErrorCode.NOT_LOGIN);
        }
        if (empty(channelName)) {
            return code(RtmErrorCode.INVALID_CHANNEL_NAME);
        }
        if (payload == null) {
            return code(RtmErrorCode.CHANNEL_INVALID_MESSAGE);
        }
        List<Service.Session> receivers = new ArrayList<>();
        if (channelType == MESSAGE) {
            for (Map.Entry<Service.Session, Service.Member> member
                    : Service.members(MESSAGE, channelName).entrySet()) {
                if (member.getValue().withMessage) {
                    receivers.add(member.getKey());
                }
            }
        } else if (channelType == USER) {
            for (Service.Session other : SESSIONS.values()) {
                if (other.loggedIn && other.userId.equals(channelName)) {
                    receivers.add(other);
                }
            }
            if (receivers.isEmpty()) {
                return code(RtmErrorCode.CHANNEL_RECEIVER_OFFLINE);
            }
        } else {
            return code(RtmErrorCode.INVALID_CHANNEL_TYPE);
        }
        long timestamp = Service.now();
        if (options.getStoreInHistory()) {
            HistoryNatives.store(channelType, channelName, payload, messageType, session.userId,
                    options.getCustomType(), timestamp);
        }
        for (Service.Session receiver : receivers) {
            emit(out, receiver, "onMessageEvent", new MessageEvent(channelType, channelName, "",
                    new RtmMessage(payload, messageType), session.userId, options.getCustomType(),
                    timestamp));
        }
        return 0;
    }

    static void nativeSubscribe(long handle, String channelName, Object options, Object info) {
        SubscribeOptions subscribeOptions = (SubscribeOptions) options;
        Service.request(handle, info, (out, session, id) -> {
            int result = Service.checkChannel(session, channelName, MESSAGE);
            if (result == 0) {
                Service.Member member = new Service.Member();
                member.withMessage = subscribeOptions.getWithMessage();
                member.withPresence = subscribeOptions.getWithPresence();
                member.withMetadata = subscribeOptions.getWithMetadata();
                member.withLock = subscribeOptions.getWithLock();
                member.beQuiet = subscribeOptions.isBeQuiet();
                Service.enter(out, session, MESSAGE, channelName, member);
            }
            emit(out, session, "onSubscribeResult", id, result);
        });
    }

    static void nativeUnsubscribe(long handle, String channelName, Object info) {
        Service.request(handle, info, (out, session, id) -> {
            int result = Service.checkChannel(session, channelName, MESSAGE);
            if (result == 0 && Service.member(session, MESSAGE, channelName) == null) {
                result = code(RtmErrorCode.CHANNEL_NOT_SUBSCRIBED);
            }
            if (result == 0) {
                Service.leave(out, session, MESSAGE, channelName);
            }
            emit(out, session, "onUnsubscribeResult", id, result);
        });
    }

    /** Parameters are a JSON object; anything else is refused. */
    static int nativeSetParameters(long handle, String parameters) {
        // This stub only checks that the text is wrapped in braces and applies nothing, whereas
        // the SDK applies the parameters it is given.
        String text = parameters == null ? "" : parameters.trim();
        return text.startsWith("{") && text.endsWith("}") ? 0 : code(RtmErrorCode.INVALID_PARAMETER);
    }

    static String nativeGetErrorReason(long handle, int errorCode) {
        RtmErrorCode known = RtmErrorCode.getEnum(errorCode);
        return known == RtmErrorCode.OK && errorCode != 0 ? "unknown error " + errorCode : known.name();
    }
}
