/*
 * Stand-in for the native side of RtmPresenceImpl, for the tests and the example only: who is in
 * each channel of the in-memory service (see Service), where each user is, and the users' states,
 * with the presence events to the members that asked for presence.
 */
package rtmstub;

import static rtmstub.Service.MEMBERS;
import static rtmstub.Service.code;
import static rtmstub.Service.emit;
import static rtmstub.Service.empty;

import io.agora.rtm.ChannelInfo;
import io.agora.rtm.GetOnlineUsersOptions;
import io.agora.rtm.PresenceOptions;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmConstants.RtmPresenceEventType;
import io.agora.rtm.UserState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers presence requests from the in-memory channel maps that Service keeps, on its single
 * service thread and under its lock. So whoNow, whereNow and getState see only the clients created
 * in this process and the states they set, whereas the Agora RTM SDK asks the Agora presence
 * service, which also reports users on other devices.
 */
final class PresenceNatives {
    /** How many users one page of whoNow or getOnlineUsers holds; the page is the next index. */
    static final int PAGE_SIZE = 100;

    private PresenceNatives() {
    }

    static void nativeWhoNow(long handle, String channel, int type, Object options, Object info) {
        PresenceOptions presenceOptions = (PresenceOptions) options;
        users(handle, channel, type, presenceOptions.getIncludeUserId(),
                presenceOptions.getIncludeState(), presenceOptions.getPage(), info, "onWhoNowResult");
    }

    static void nativeGetOnlineUsers(long handle, String channel, int type, Object options,
                                     Object info) {
        GetOnlineUsersOptions onlineOptions = (GetOnlineUsersOptions) options;
        users(handle, channel, type, onlineOptions.getIncludeUserId(),
                onlineOptions.getIncludeState(), onlineOptions.getPage(), info,
                "onGetOnlineUsersResult");
    }

    /** The users in the channel, quiet ones left out, one page at a time. */
    private static void users(long handle, String channel, int type, boolean includeUserId,
                              boolean includeState, String page, Object info, String resultMethod) {
        Service.request(handle, info, (out, session, id) -> {
            int result = Service.checkChannel(session, channel, type);
            int first = 0;
            if (result == 0 && !empty(page)) {
                try {
                    first = Integer.parseInt(page);
                } catch (NumberFormatException e) {
                    result = code(RtmErrorCode.PRESENCE_INVALID_ARGUMENT);
                }
            }
            List<UserState> users = new ArrayList<>();
            if (result == 0) {
                for (Map.Entry<Service.Session, Service.Member> member
                        : Service.members(type, channel).entrySet()) {
                    if (!member.getValue().beQuiet) {
                        users.add(new UserState(member.getKey().userId,
                                includeState ? new HashMap<>(member.getValue().state) : new HashMap<>()));
                    }
                }
            }
            int count = users.size();
            int last = Math.min(count, first + PAGE_SIZE);
            List<UserState> shown = includeUserId && first < last ? users.subList(first, last) : List.of();
            emit(out, session, resultMethod, id, shown.toArray(new UserState[0]), (long) count,
                    last < count ? String.valueOf(last) : "", result);
        });
    }

    static void nativeWhereNow(long handle, String user, Object info) {
        channels(handle, user, info, "onWhereNowResult");
    }

    static void nativeGetUserChannels(long handle, String user, Object info) {
        channels(handle, user, info, "onGetUserChannelsResult");
    }

    /** The channels the user is in, where it is not quiet. */
    private static void channels(long handle, String user, Object info, String resultMethod) {
        Service.request(handle, info, (out, session, id) -> {
            int result = session.loggedIn ? 0 : code(RtmErrorCode.NOT_LOGIN);
            if (result == 0 && empty(user)) {
                result = code(RtmErrorCode.INVALID_USER_ID);
            }
            Map<String, ChannelInfo> channels = new LinkedHashMap<>();
            if (result == 0) {
                for (Map.Entry<String, Map<Service.Session, Service.Member>> entry : MEMBERS.entrySet()) {
                    for (Map.Entry<Service.Session, Service.Member> member : entry.getValue().entrySet()) {
                        if (member.getKey().userId.equals(user) && !member.getValue().beQuiet) {
                            String key = entry.getKey();
                            int split = key.indexOf(':');
                            channels.put(key, new ChannelInfo(key.substring(split + 1),
                                    Integer.parseInt(key.substring(0, split))));
                        }
                    }
                }
            }
            emit(out, session, resultMethod, id, channels.values().toArray(new ChannelInfo[0]),
                    (long) channels.size(), result);
        });
    }

    static void nativeSetState(long handle, String channel, int type, Object items, Object info) {
        Map<String, String> state = new HashMap<>(castMap(items));
        changeState(handle, channel, type, info, "onPresenceSetStateResult",
                member -> member.state.putAll(state));
    }

    static void nativeRemoveState(long handle, String channel, int type, Object keys, Object info) {
        List<String> removed = new ArrayList<>(castList(keys));
        changeState(handle, channel, type, info, "onPresenceRemoveStateResult",
                member -> member.state.keySet().removeAll(removed));
    }

    private interface Change {
        void run(Service.Member member);
    }

    /** Changes the client's own state in a channel it is in, and tells the others. */
    private static void changeState(long handle, String channel, int type, Object info,
                                    String resultMethod, Change change) {
        Service.request(handle, info, (out, session, id) -> {
            int result = Service.checkChannel(session, channel, type);
            Service.Member member = result == 0 ? Service.member(session, type, channel) : null;
            if (result == 0 && member == null) {
                result = Service.notIn(type);
            }
            if (result == 0) {
                change.run(member);
                if (!member.beQuiet) {
                    Service.presence(out, session, type, channel,
                            RtmPresenceEventType.REMOTE_STATE_CHANGED, member.state);
                }
            }
            emit(out, session, resultMethod, id, result);
        });
    }

    static void nativeGetState(long handle, String channel, int type, Object user, Object info) {
        Service.request(handle, info, (out, session, id) -> {
            int result = Service.checkChannel(session, channel, type);
            UserState state = null;
            if (result == 0) {
                for (Map.Entry<Service.Session, Service.Member> member
                        : Service.members(type, channel).entrySet()) {
                    if (member.getKey().userId.equals(user)) {
                        state = new UserState((String) user, new HashMap<>(member.getValue().state));
                    }
                }
                if (state == null) {
                    result = code(RtmErrorCode.PRESENCE_USER_NOT_EXIST);
                }
            }
            emit(out, session, "onPresenceGetStateResult", id, state, result);
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> castMap(Object items) {
        return (Map<String, String>) items;
    }

    @SuppressWarnings("unchecked")
    private static List<String> castList(Object keys) {
        return (List<String>) keys;
    }
}
