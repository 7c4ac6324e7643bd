/*
 * Defines the RTM client's operation-name strings and enums that each wrap a fixed int code. In
 * most enums, a static getValue turns a constant into its code and returns a default constant's
 * code for null. A static getEnum turns a code back into a constant and falls back to a default
 * when no constant matches. Some enums only encode, with no getEnum, and the link and token enums
 * only decode, with no getValue. Two enums with sparse codes build a HashMap once at class load
 * instead of scanning values().
 */
package io.agora.rtm;

import java.util.HashMap;
import java.util.Map;

public class RtmConstants {

    /**
     * Each value is its constant's name without the _API_STR suffix, written in lower camel case;
     * for example, GET_USER_METADATA_API_STR is "getUserMetadata".
     */
    public static final String LOGIN_API_STR = "login";
    public static final String LOGOUT_API_STR = "logout";
    public static final String RENEW_TOKEN_API_STR = "renewToken";
    public static final String PUBLISH_API_STR = "publish";
    public static final String SUBSCRIBE_API_STR = "subscribe";
    public static final String UNSUBSCRIBE_API_STR = "unsubscribe";
    public static final String JOIN_API_STR = "join";
    public static final String LEAVE_API_STR = "leave";
    public static final String JOIN_TOPIC_API_STR = "joinTopic";
    public static final String LEAVE_TOPIC_API_STR = "leaveTopic";
    public static final String PUBLISH_TOPIC_MESSAGE_API_STR = "publishTopicMessage";
    public static final String SUBSCRIBE_TOPIC_API_STR = "subscribeTopic";
    public static final String UNSUBSCRIBE_TOPIC_API_STR = "unsubscribeTopic";
    public static final String GET_SUBSCRIBED_USER_LIST_API_STR = "getSubscribedUserList";
    public static final String WHO_NOW_API_STR = "whoNow";
    public static final String WHERE_NOW_API_STR = "whereNow";
    public static final String GET_ONLINE_USERS_API_STR = "getOnlineUsers";
    public static final String GET_USER_CHANNELS_API_STR = "getUserChannels";
    public static final String SET_STATE_API_STR = "setState";
    public static final String GET_STATE_API_STR = "getState";
    public static final String REMOVE_STATE_API_STR = "removeState";
    public static final String SET_CHANNEL_METADATA_API_STR = "setChannelMetadata";
    public static final String GET_CHANNEL_METADATA_API_STR = "getChannelMetadata";
    public static final String UPDATE_CHANNEL_METADATA_API_STR = "updateChannelMetadata";
    public static final String REMOVE_CHANNEL_METADATA_API_STR = "removeChannelMetadata";
    public static final String SET_USER_METADATA_API_STR = "setUserMetadata";
    public static final String UPDATE_USER_METADATA_API_STR = "updateUserMetadata";
    public static final String REMOVE_USER_METADATA_API_STR = "removeUserMetadata";
    public static final String GET_USER_METADATA_API_STR = "getUserMetadata";
    public static final String SUBSCRIBE_USER_METADATA_API_STR = "subscribeUserMetadata";
    public static final String UNSUBSCRIBE_USER_METADATA_API_STR = "unsubscribeUserMetadata";
    public static final String SET_LOCK_API_STR = "setLock";
    public static final String GET_LOCKS_API_STR = "getLocks";
    public static final String REMOVE_LOCK_API_STR = "removeLock";
    public static final String ACQUIRE_LOCK_API_STR = "acquireLock";
    public static final String RELEASE_LOCK_API_STR = "releaseLock";
    public static final String REVOKE_LOCK_API_STR = "revokeLock";

    /**
     * Presence event kinds, with codes 0 to 7 in declaration order.
     */
    public enum RtmPresenceEventType {
        NONE(0),
        SNAPSHOT(1),
        INTERVAL(2),
        REMOTE_JOIN(3),
        REMOTE_LEAVE(4),
        REMOTE_TIMEOUT(5),
        REMOTE_STATE_CHANGED(6),
        ERROR_OUT_OF_SERVICE(7);

        /**
         * The initializer 0 is always replaced by the constructor. This field is the code that
         * getValue and getEnum exchange.
         */
        private int value = 0;
        RtmPresenceEventType(int value) {
            this.value = value;
        }

        /**
         * Null maps to NONE's code 0 instead of throwing, so callers can pass an unset field
         * straight in.
         */
        public static int getValue(RtmPresenceEventType status) {
            return status != null ? status.value : NONE.value;
        }

        /**
         * Scans values() linearly. A code with no match, such as 42, returns NONE, so an unknown
         * code and a real 0 decode to the same constant.
         */
        public static RtmPresenceEventType getEnum(int status) {
            for (RtmPresenceEventType p : RtmPresenceEventType.values()) {
                if (p.value == status) return p;
            }
            return NONE;
        }
    }

    /**
     * Storage event kinds, with codes 0 to 4 in order. Encoding and decoding follow the same null
     * and unknown fallbacks as RtmPresenceEventType.
     */
    public enum RtmStorageEventType {
        NONE(0),
        SNAPSHOT(1),
        SET(2),
        UPDATE(3),
        REMOVE(4);

        private int value = 0;
        RtmStorageEventType(int value) {
            this.value = value;
        }

        public static int getValue(RtmStorageEventType status) {
            return status != null ? status.value : NONE.value;
        }

        public static RtmStorageEventType getEnum(int status) {
            for (RtmStorageEventType p : RtmStorageEventType.values()) {
                if (p.value == status) return p;
            }
            return NONE;
        }
    }

    /**
     * Selects the user or channel store. Null on encode and unknown codes on decode both resolve
     * to NONE (0).
     */
    public enum RtmStorageType {
        NONE(0),
        USER(1),
        CHANNEL(2);

        private int value = 0;
        RtmStorageType(int value) {
            this.value = value;
        }

        public static int getValue(RtmStorageType status) {
            return status != null ? status.value : NONE.value;
        }

        public static RtmStorageType getEnum(int status) {
            for (RtmStorageType p : RtmStorageType.values()) {
                if (p.value == status) return p;
            }
            return NONE;
        }
    }

    /**
     * Lock event codes run from 0 to 6, and decoding any other code gives NONE.
     */
    public enum RtmLockEventType {
        NONE(0),
        SNAPSHOT(1),
        SET(2),
        REMOVED(3),
        ACQUIRED(4),
        RELEASED(5),
        EXPIRED(6);

        private int value = 0;
        RtmLockEventType(int value) {
            this.value = value;
        }

        public static int getValue(RtmLockEventType status) {
            return status != null ? status.value : NONE.value;
        }

        public static RtmLockEventType getEnum(int status) {
            for (RtmLockEventType p : RtmLockEventType.values()) {
                if (p.value == status) return p;
            }
            return NONE;
        }
    }


    /**
     * Encode-only: there is no getEnum, so an int cannot be turned back into a mode here. Null
     * encodes as 0.
     */
    public enum RtmEncryptionMode {
        NONE(0),
        AES_128_GCM(1),
        AES_256_GCM(2);

        private int value = 0;
        RtmEncryptionMode(int value) {
            this.value = value;
        }
        public static int getValue(RtmEncryptionMode status) {
            return status != null ? status.value : NONE.value;
        }
    }

    /**
     * Encode-only like RtmEncryptionMode, and null encodes as NONE's 0.
     */
    public enum RtmProxyType {
        NONE(0),
        HTTP(1),
        CLOUD_TCP(2);

        private int value = 0;
        RtmProxyType(int value) {
            this.value = value;
        }
        public static int getValue(RtmProxyType status) {
            return status != null ? status.value : NONE.value;
        }
    }

    /**
     * Unlike the presence enum, REMOTE_JOIN is 2 and REMOTE_LEAVE is 3 here, so an int code means
     * different things in the two enums and must be decoded with the matching one.
     */
    public enum RtmTopicEventType {
        NONE(0),
        SNAPSHOT(1),
        REMOTE_JOIN(2),
        REMOTE_LEAVE(3);

        private int value = 0;
        RtmTopicEventType(int value) {
            this.value = value;
        }

        public static int getValue(RtmTopicEventType et) {
            return et != null ? et.value : NONE.value;
        }

        public static RtmTopicEventType getEnum(int event) {
            for(RtmTopicEventType et : RtmTopicEventType.values()) {
                if(et.value == event) return et;
            }
            return NONE;
        }
    }

    /**
     * Channel kinds use codes 0 to 3, and getEnum falls back to NONE for any other code.
     */
    public enum RtmChannelType {
        NONE(0),
        MESSAGE(1),
        STREAM(2),
        USER(3);

        private int value = 0;
        RtmChannelType(int value) {
            this.value = value;
        }

        public static int getValue(RtmChannelType ct) {
            return ct != null ? ct.value : NONE.value;
        }

        public static RtmChannelType getEnum(int type) {
            for (RtmChannelType ct : RtmChannelType.values()) {
                if (ct.value == type) return ct;
            }
            return NONE;
        }
    }

    /**
     * There is no NONE constant, so null on encode and unknown codes on decode both fall back to
     * BINARY (0). For example, getEnum(7) returns BINARY.
     */
    public enum RtmMessageType {
        BINARY(0),
        STRING(1);

        private int value = 0;
        RtmMessageType(int value) {
            this.value = value;
        }

        public static int getValue(RtmMessageType mt) {
            return mt != null ? mt.value : BINARY.value;
        }

        public static RtmMessageType getEnum(int type) {
            for(RtmMessageType mt : RtmMessageType.values()) {
                if (mt.value == type) return mt;
            }
            return BINARY;
        }
    }
    /**
     * The codes are spaced 0, 1, 4, 8, so a constant's code is not its ordinal. This enum is
     * encode-only, and null encodes as NORMAL's 4 rather than the first constant's code.
     */
    public enum  RtmMessagePriority {
    HIGHEST(0),
    HIGH(1),
    NORMAL(4),
    LOW(8);

    private int value = 0;
    RtmMessagePriority(int value) {
        this.value = value;
    }

    public static int getValue(RtmMessagePriority mp) {
            return mp != null ? mp.value : NORMAL.value;
        }
}
    /**
     * Codes run from 0 to 23 and then from 10001 to 10003. Because of that gap, decoding goes
     * through the cache map rather than relying on position.
     */
    public enum RtmConnectionChangeReason {
        CONNECTING(0),
        JOIN_SUCCESS(1),
        INTERRUPTED(2),
        BANNED_BY_SERVER(3),
        JOIN_FAILED(4),
        LEAVE_CHANNEL(5),
        INVALID_APP_ID(6),
        INVALID_CHANNEL_NAME(7),
        INVALID_TOKEN(8),
        TOKEN_EXPIRED(9),
        REJECTED_BY_SERVER(10),
        SETTING_PROXY_SERVER(11),
        RENEW_TOKEN(12),
        CLIENT_IP_ADDRESS_CHANGED(13),
        KEEP_ALIVE_TIMEOUT(14),
        REJOIN_SUCCESS(15),
        LOST(16),
        ECHO_TEST(17),
        CLIENT_IP_ADDRESS_CHANGED_BY_USER(18),
        SAME_UID_LOGIN(19),
        TOO_MANY_BROADCASTERS(20),
        LICENSE_VALIDATION_FAILURE(21),
        STREAM_CHANNEL_NOT_AVAILABLE(22),
        INCONSISTENT_APPID(23),
        LOGIN_SUCCESS(10001),
        LOGOUT(10002),
        PRESENCE_NOT_READY(10003);

        private int value = 0;
        RtmConnectionChangeReason(int value) {
            this.value = value;
        }

        public static int getValue(RtmConnectionChangeReason status) {
            // Null encodes as CONNECTING's 0, the same constant that unknown codes decode to.
            return status != null ? status.value : CONNECTING.value;
        }

        /**
         * This field must be declared above the static block that fills it, because static fields
         * initialize in textual order after the enum constants.
         */
        private static final Map<Integer, RtmConnectionChangeReason> cache = new HashMap<>();
        static {
            // Keys each constant by its code, e.g. 10002 to LOGOUT. Every code is distinct, so no
            // entry overwrites another.
            for(RtmConnectionChangeReason state: RtmConnectionChangeReason.values()) {
                cache.put(getValue(state), state);
            }
        }

        /**
         * The parameter is an Integer, so null is accepted: containsKey(null) is false for this
         * map, and null yields CONNECTING like any unknown code.
         */
        public static RtmConnectionChangeReason getEnum(Integer status) {
            if(cache.containsKey(status)) {
                return cache.get(status);
            }
            return CONNECTING;
        }
    }

    /**
     * Codes start at 1, not 0. getEnum(0) and any other unknown code return DISCONNECTED, the same
     * constant that null encodes to.
     */
    public enum RtmConnectionState {
        DISCONNECTED(1),
        CONNECTING(2),
        CONNECTED(3),
        RECONNECTING(4),
        FAILED(5);

        /**
         * The initializer 1 is always overwritten by the constructor.
         */
        private int value = 1;
        RtmConnectionState(int value) {
            this.value = value;
        }

        public static int getValue(RtmConnectionState status) {
            return status != null ? status.value : DISCONNECTED.value;
        }

        public static RtmConnectionState getEnum(int status) {
            for(RtmConnectionState state : RtmConnectionState.values()) {
                if(state.value == status) return state;
            }
            return DISCONNECTED;
        }
    }

    /**
     * Services of the RTM system; the values are flags, so several combine into one mask.
     */
    public enum RtmServiceType {
        NONE(0),
        MESSAGE(1),
        STREAM(2);

        private int value = 0;

        RtmServiceType(int value) {
            this.value = value;
        }

        /**
         * Null encodes as NONE's 0.
         */
        public static int getValue(RtmServiceType type) {
            return type != null ? type.value : NONE.value;
        }

        /**
         * Matches single codes only, so a combined mask such as 3 (MESSAGE | STREAM) equals no
         * constant and decodes to NONE.
         */
        public static RtmServiceType getEnum(int type) {
            for (RtmServiceType t : RtmServiceType.values()) {
                if (t.value == type) return t;
            }
            return NONE;
        }
    }

    /**
     * State of the link between the client and the RTM system; unknown codes map to IDLE.
     */
    public enum RtmLinkState {
        IDLE(0),
        CONNECTING(1),
        CONNECTED(2),
        DISCONNECTED(3),
        FAILED(4);

        private int value = 0;

        RtmLinkState(int value) {
            this.value = value;
        }

        /**
         * Decode-only: there is no getValue, so this class never turns a link state back into a
         * code.
         */
        public static RtmLinkState getEnum(int type) {
            for (RtmLinkState t : RtmLinkState.values()) {
                if (t.value == type) return t;
            }
            return IDLE;
        }
    }

    /**
     * Operation that changed the link state.
     */
    public enum RtmLinkOperation {
        LOGIN(0),
        LOGOUT(1);

        private int value = 0;

        RtmLinkOperation(int value) {
            this.value = value;
        }

        /**
         * There is no neutral constant, so an unknown code falls back to LOGIN, the first
         * constant.
         */
        public static RtmLinkOperation getEnum(int type) {
            for (RtmLinkOperation t : RtmLinkOperation.values()) {
                if (t.value == type) return t;
            }
            return LOGIN;
        }
    }

    /**
     * Reason of a link state change; unknown codes map to UNKNOWN.
     */
    public enum RtmLinkStateChangeReason {
        UNKNOWN(0),
        LOGIN(1),
        LOGIN_SUCCESS(2),
        LOGIN_FAILED(3),
        LOGOUT(4);

        private int value = 0;

        RtmLinkStateChangeReason(int value) {
            this.value = value;
        }

        /**
         * Decode-only, like the other link enums.
         */
        public static RtmLinkStateChangeReason getEnum(int type) {
            for (RtmLinkStateChangeReason t : RtmLinkStateChangeReason.values()) {
                if (t.value == type) return t;
            }
            return UNKNOWN;
        }
    }

    /**
     * Type of a token event; unknown codes map to NONE.
     */
    public enum RtmTokenEventType {
        NONE(0),
        WILL_EXPIRE(1),
        EXPIRED(2);

        private int value = 0;

        RtmTokenEventType(int value) {
            this.value = value;
        }

        /**
         * Decode-only, with no matching getValue in this class.
         */
        public static RtmTokenEventType getEnum(int type) {
            for (RtmTokenEventType t : RtmTokenEventType.values()) {
                if (t.value == type) return t;
            }
            return NONE;
        }
    }

    /**
     * Transport protocol of the link: TCP and UDP, TCP only or UDP only.
     */
    public enum RtmProtocolType {
        /**
         * TCP_UDP is code 0 and is also what null encodes to.
         */
        TCP_UDP(0),
        TCP(1),
        UDP(2);

        private int value = 0;

        RtmProtocolType(int value) {
            this.value = value;
        }

        public static int getValue(RtmProtocolType type) {
            return type != null ? type.value : TCP_UDP.value;
        }
    }

    /**
     * Encode-only, and null encodes as UNORDERED (0).
     */
    public enum RtmMessageQos {
        UNORDERED(0),
        ORDERED(1);

        private int value = 0;
        RtmMessageQos(int value) {
            this.value = value;
        }

        public static int getValue(RtmMessageQos qos) {
            return qos != null ? qos.value : UNORDERED.value;
        }
    }

    /**
     * Apart from NONE, the codes are single bits (1, 2, 4, 8) rather than a dense 0 to 4 range.
     * This enum is encode-only, and null encodes as 0.
     */
    public enum RtmLogLevel {
        NONE(0),
        INFO(1),
        WARN(2),
        ERROR(4),
        FATAL(8);

        private int value = 0;
        RtmLogLevel(int value) {
            this.value = value;
        }

        public static int getValue(RtmLogLevel logLvl) {
            return logLvl != null ? logLvl.value : NONE.value;
        }
    }

    /**
     * Each region is one bit, so region codes can be OR-ed into one int mask; for example, CN | EU
     * gives 0x5.
     */
    public enum RtmAreaCode {
        CN(0x00000001),
        NA(0x00000002),
        EU(0x00000004),
        AS(0x00000008),
        JP(0x00000010),
        IN(0x00000020),
        /**
         * As a Java int, 0xFFFFFFFF is -1, so GLOB has all 32 bits set and its code is negative.
         */
        GLOB(0xFFFFFFFF);

        /**
         * The initializer is always replaced by the constructor.
         */
        private int value = 0xFFFFFFFF;
        RtmAreaCode(int value) {
            this.value = value;
        }

        /**
         * Null encodes as GLOB, which is -1.
         */
        public static int getValue(RtmAreaCode areaCode) {
            return areaCode != null ? areaCode.value : GLOB.value;
        }
    }

    /**
     * Codes are negative and grouped by thousands, with OK as 0: -10xxx general, -11xxx channel,
     * -12xxx storage, -13xxx presence and -14xxx lock, as the constant names show.
     */
    public enum  RtmErrorCode
    {
        OK(0),
        NOT_INITIALIZED(-10001),
        NOT_LOGIN(-10002),
        INVALID_APP_ID(-10003),
        INVALID_EVENT_HANDLER(-10004),
        INVALID_TOKEN(-10005),
        INVALID_USER_ID(-10006),
        INIT_SERVICE_FAILED(-10007),
        INVALID_CHANNEL_NAME(-10008),
        TOKEN_EXPIRED(-10009),
        LOGIN_NO_SERVER_RESOURCES(-10010),
        LOGIN_TIMEOUT(-10011),
        LOGIN_REJECTED(-10012),
        LOGIN_ABORTED(-10013),
        INVALID_PARAMETER(-10014),
        LOGIN_NOT_AUTHORIZED(-10015),
        INCONSISTENT_APPID(-10016),
        DUPLICATE_OPERATION(-10017),
        INSTANCE_ALREADY_RELEASED(-10018),
        INVALID_CHANNEL_TYPE(-10019),
        RTM_ERROR_INVALID_ENCRYPTION_PARAMETER(-10020),
        RTM_ERROR_OPERATION_RATE_EXCEED_LIMITATION(-10021),
        CHANNEL_NOT_JOINED(-11001),
        CHANNEL_NOT_SUBSCRIBED(-11002),
        CHANNEL_EXCEED_TOPIC_USER_LIMITATION(-11003),
        CHANNEL_IN_REUSE(-11004),
        CHANNEL_INSTANCE_EXCEED_LIMITATION(-11005),
        CHANNEL_IN_ERROR_STATE(-11006),
        CHANNEL_JOIN_FAILED(-11007),
        CHANNEL_INVALID_TOPIC_NAME(-11008),
        CHANNEL_INVALID_MESSAGE(-11009),
        CHANNEL_MESSAGE_LENGTH_EXCEED_LIMITATION(-11010),
        CHANNEL_INVALID_USER_LIST(-11011),
        CHANNEL_NOT_AVAILABLE(-11012),
        CHANNEL_TOPIC_NOT_SUBSCRIBED(-11013),
        CHANNEL_EXCEED_TOPIC_LIMITATION(-11014),
        CHANNEL_JOIN_TOPIC_FAILED(-11015),
        CHANNEL_TOPIC_NOT_JOINED(-11016),
        CHANNEL_TOPIC_NOT_EXIST(-11017),
        CHANNEL_INVALID_TOPIC_META(-11018),
        CHANNEL_SUBSCRIBE_TIMEOUT(-11019),
        CHANNEL_SUBSCRIBE_TOO_FREQUENT(-11020),
        CHANNEL_SUBSCRIBE_FAILED(-11021),
        CHANNEL_UNSUBSCRIBE_FAILED(-11022),
        CHANNEL_ENCRYPT_MESSAGE_FAILED(-11023),
        CHANNEL_PUBLISH_MESSAGE_FAILED(-11024),
        CHANNEL_PUBLISH_MESSAGE_TOO_FREQUENT(-11025),
        CHANNEL_PUBLISH_MESSAGE_TIMEOUT(-11026),
        CHANNEL_NOT_CONNECTED(-11027),
        CHANNEL_LEAVE_FAILED(-11028),
        CHANNEL_CUSTOM_TYPE_LENGTH_OVERFLOW(-11029),
        CHANNEL_INVALID_CUSTOM_TYPE(-11030),
        CHANNEL_UNSUPPORTED_MESSAGE_TYPE(-11031),
        CHANNEL_PRESENCE_NOT_READY(-11032),
        CHANNEL_RECEIVER_OFFLINE(-11033),
        STORAGE_OPERATION_FAILED(-12001),
        STORAGE_METADATA_ITEM_EXCEED_LIMITATION(-12002),
        STORAGE_INVALID_METADATA_ITEM(-12003),
        STORAGE_INVALID_ARGUMENT(-12004),
        STORAGE_INVALID_REVISION(-12005),
        STORAGE_METADATA_LENGTH_OVERFLOW(-12006),
        STORAGE_INVALID_LOCK_NAME(-12007),
        STORAGE_LOCK_NOT_ACQUIRED(-12008),
        STORAGE_INVALID_KEY(-12009),
        STORAGE_INVALID_VALUE(-12010),
        STORAGE_KEY_LENGTH_OVERFLOW(-12011),
        STORAGE_VALUE_LENGTH_OVERFLOW(-12012),
        STORAGE_DUPLICATE_KEY(-12013),
        STORAGE_OUTDATED_REVISION(-12014),
        STORAGE_NOT_SUBSCRIBE(-12015),
        STORAGE_INVALID_METADATA_INSTANCE(-12016),
        STORAGE_SUBSCRIBE_USER_EXCEED_LIMITATION(-12017),
        STORAGE_OPERATION_TIMEOUT(-12018),
        STORAGE_NOT_AVAILABLE(-12019),
        PRESENCE_NOT_CONNECTED(-13001),
        PRESENCE_NOT_WRITABLE(-13002),
        PRESENCE_INVALID_ARGUMENT(-13003),
        PRESENCE_CACHED_TOO_MANY_STATES(-13004),
        PRESENCE_STATE_COUNT_OVERFLOW(-13005),
        PRESENCE_INVALID_STATE_KEY(-13006),
        PRESENCE_INVALID_STATE_VALUE(-13007),
        PRESENCE_STATE_KEY_SIZE_OVERFLOW(-13008),
        PRESENCE_STATE_VALUE_SIZE_OVERFLOW(-13009),
        PRESENCE_STATE_DUPLICATE_KEY(-13010),
        PRESENCE_USER_NOT_EXIST(-13011),
        PRESENCE_OPERATION_TIMEOUT(-13012),
        PRESENCE_OPERATION_FAILED(-13013),
        LOCK_OPERATION_FAILED(-14001),
        LOCK_OPERATION_TIMEOUT(-14002),
        LOCK_OPERATION_PERFORMING(-14003),
        LOCK_ALREADY_EXIST(-14004),
        LOCK_INVALID_NAME(-14005),
        LOCK_NOT_ACQUIRED(-14006),
        LOCK_ACQUIRE_FAILED(-14007),
        LOCK_NOT_EXIST(-14008),
        LOCK_NOT_AVAILABLE(-14009);

        private int value = 0;
        RtmErrorCode(int value) {
            this.value = value;
        }

        /**
         * This is the same load-time map as in RtmConnectionChangeReason, declared above the
         * static block that fills it. The sparse negative ranges rule out any position-based
         * lookup.
         */
        private static final Map<Integer, RtmErrorCode> cache = new HashMap<>();
        static {
            for(RtmErrorCode state: RtmErrorCode.values()) {
                cache.put(getValue(state), state);
            }
        }

        public static int getValue(RtmErrorCode code) {
            return code != null ? code.value : OK.value;
        }

        /**
         * Any code missing from the map, including null, decodes to OK; for example,
         * getEnum(-99999) returns OK, the same constant as 0.
         */
        public static RtmErrorCode getEnum(Integer code) {
            if(cache.containsKey(code)) {
                return cache.get(code);
            }
            return OK;
        }
    }
}
