/*
 * Groups the integer result, state and reason codes of the RTM API into nested interfaces, one per
 * operation or state machine. Fields of an interface are implicitly public static final, and
 * nested interfaces are implicitly public static, so each code is read as, for example,
 * RtmStatusCode.LoginError.LOGIN_ERR_OK. The same number means different things in different
 * groups, so a code can only be decoded against the group of the operation that produced it: 3 is
 * INVALID_ARGUMENT for attributes but REJECTED for token renewal.
 */
package io.agora.rtm;

public interface RtmStatusCode {

    /**
     * Here, as in each error group below, 0 means success and the low failure codes run from 1
     * upward without gaps.
     */
    interface AttributeOperationError {
        int ATTRIBUTE_OPERATION_ERR_OK = 0;
        int ATTRIBUTE_OPERATION_ERR_NOT_READY = 1;
        int ATTRIBUTE_OPERATION_ERR_FAILURE = 2;
        int ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT = 3;
        int ATTRIBUTE_OPERATION_ERR_SIZE_OVERFLOW = 4;
        int ATTRIBUTE_OPERATION_ERR_TOO_OFTEN = 5;
        int ATTRIBUTE_OPERATION_ERR_USER_NOT_FOUND = 6;
        int ATTRIBUTE_OPERATION_ERR_TIMEOUT = 7;

        /**
         * 101 and 102 sit apart from the low codes and keep the same meaning, not initialized and
         * not logged in, in every group that defines them, so one numeric check covers them across
         * operations.
         */
        int ATTRIBUTE_OPERATION_ERR_NOT_INITIALIZED = 101;
        int ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN = 102;
    }

    interface RenewTokenError {
        int RENEW_TOKEN_ERR_OK = 0;
        int RENEW_TOKEN_ERR_FAILURE = 1;
        int RENEW_TOKEN_ERR_INVALID_ARGUMENT = 2;
        int RENEW_TOKEN_ERR_REJECTED = 3;
        int RENEW_TOKEN_ERR_TOO_OFTEN = 4;
        int RENEW_TOKEN_ERR_TOKEN_EXPIRED = 5;
        int RENEW_TOKEN_ERR_INVALID_TOKEN = 6;

        int RENEW_TOKEN_ERR_NOT_INITIALIZED = 101;
        int RENEW_TOKEN_ERR_USER_NOT_LOGGED_IN = 102;
    }

    interface QueryPeersOnlineStatusError {
        int QUERY_PEERS_ONLINE_STATUS_ERR_OK = 0;
        int QUERY_PEERS_ONLINE_STATUS_ERR_FAILURE = 1;
        int QUERY_PEERS_ONLINE_STATUS_ERR_INVALID_ARGUMENT = 2;
        int QUERY_PEERS_ONLINE_STATUS_ERR_REJECTED = 3;
        int QUERY_PEERS_ONLINE_STATUS_ERR_TIMEOUT = 4;
        int QUERY_PEERS_ONLINE_STATUS_ERR_TOO_OFTEN = 5;

        int QUERY_PEERS_ONLINE_STATUS_ERR_NOT_INITIALIZED = 101;
        int QUERY_PEERS_ONLINE_STATUS_ERR_USER_NOT_LOGGED_IN = 102;
    }

    /**
     * Unlike most error groups, the three invitation error groups define no 101 or 102 codes.
     */
    interface InvitationApiCallError {
        int INVITATION_API_CALL_ERR_OK = 0;
        int INVITATION_API_CALL_ERR_INVALID_ARGUMENT = 1;
        int INVITATION_API_CALL_ERR_NOT_STARTED = 2;
        int INVITATION_API_CALL_ERR_ALREADY_END = 3;
        int INVITATION_API_CALL_ERR_ALREADY_ACCEPT = 4;
        int INVITATION_API_CALL_ERR_ALREADY_SENT = 5;
    }

    interface RemoteInvitationError {
        int REMOTE_INVITATION_ERR_OK = 0;
        int REMOTE_INVITATION_ERR_PEER_OFFLINE = 1;
        int REMOTE_INVITATION_ERR_ACCEPT_FAILURE = 2;
        int REMOTE_INVITATION_ERR_INVITATION_EXPIRE = 3;
    }

    interface LocalInvitationError {
        int LOCAL_INVITATION_ERR_OK = 0;
        int LOCAL_INVITATION_ERR_PEER_OFFLINE = 1;
        int LOCAL_INVITATION_ERR_PEER_NO_RESPONSE = 2;
        int LOCAL_INVITATION_ERR_INVITATION_EXPIRE = 3;
        int LOCAL_INVITATION_ERR_NOT_LOGGEDIN = 4;
    }

    /**
     * State groups also start at 0 with an idle value; both invitation state groups end with 5 for
     * canceled and 6 for failure.
     */
    interface RemoteInvitationState {
        int REMOTE_INVITATION_STATE_IDLE = 0;
        int REMOTE_INVITATION_STATE_INVITATION_RECEIVED = 1;
        int REMOTE_INVITATION_STATE_ACCEPT_SENT_TO_LOCAL = 2;
        int REMOTE_INVITATION_STATE_REFUSED = 3;
        int REMOTE_INVITATION_STATE_ACCEPTED = 4;
        int REMOTE_INVITATION_STATE_CANCELED = 5;
        int REMOTE_INVITATION_STATE_FAILURE = 6;
    }

    /**
     * Same size as RemoteInvitationState, seven values from 0 to 6, but its middle steps track how
     * the remote side responds.
     */
    interface LocalInvitationState {
        int LOCAL_INVITATION_STATE_IDLE = 0;
        int LOCAL_INVITATION_STATE_SENT_TO_REMOTE = 1;
        int LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE = 2;
        int LOCAL_INVITATION_STATE_ACCEPTED_BY_REMOTE = 3;
        int LOCAL_INVITATION_STATE_REFUSED_BY_REMOTE = 4;
        int LOCAL_INVITATION_STATE_CANCELED = 5;
        int LOCAL_INVITATION_STATE_FAILURE = 6;
    }

    /**
     * NOT_IN_CHANNEL is 5 here but 3 in LeaveChannelError, another case where a value only makes
     * sense with its group.
     */
    interface GetMembersError {
        int GET_MEMBERS_ERR_OK = 0;
        int GET_MEMBERS_ERR_FAILURE = 1;
        int GET_MEMBERS_ERR_REJECTED = 2;
        int GET_MEMBERS_ERR_TIMEOUT = 3;
        int GET_MEMBERS_ERR_TOO_OFTEN = 4;
        int GET_MEMBERS_ERR_NOT_IN_CHANNEL = 5;

        int GET_MEMBERS_ERR_NOT_INITIALIZED = 101;
        int GET_MEMBERS_ERR_USER_NOT_LOGGED_IN = 102;
    }

    interface ChannelMessageError {
        int CHANNEL_MESSAGE_ERR_OK = 0;
        int CHANNEL_MESSAGE_ERR_FAILURE = 1;
        int CHANNEL_MESSAGE_ERR_TIMEOUT = 2;
        int CHANNEL_MESSAGE_ERR_TOO_OFTEN = 3;
        int CHANNEL_MESSAGE_ERR_INVALID_MESSAGE = 4;

        int CHANNEL_MESSAGE_ERR_NOT_INITIALIZED = 101;
        int CHANNEL_MESSAGE_ERR_USER_NOT_LOGGED_IN = 102;
    }

    interface LeaveChannelError {
        int LEAVE_CHANNEL_ERR_OK = 0;
        int LEAVE_CHANNEL_ERR_FAILURE = 1;
        int LEAVE_CHANNEL_ERR_REJECTED = 2;
        int LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL = 3;

        int LEAVE_CHANNEL_ERR_NOT_INITIALIZED = 101;
        int LEAVE_CHANNEL_ERR_USER_NOT_LOGGED_IN = 102;
    }

    interface JoinChannelError {
        int JOIN_CHANNEL_ERR_OK = 0;
        int JOIN_CHANNEL_ERR_FAILURE = 1;
        int JOIN_CHANNEL_ERR_REJECTED = 2;
        int JOIN_CHANNEL_ERR_INVALID_ARGUMENT = 3;
        /**
         * Timeout is 4 here, under the name JOIN_CHANNEL_TIMEOUT, while PeerMessageError and
         * ChannelMessageError put timeout at 2.
         */
        int JOIN_CHANNEL_TIMEOUT = 4;
        int JOIN_CHANNEL_ERR_EXCEED_LIMIT = 5;
        int JOIN_CHANNEL_ERR_ALREADY_JOINED = 6;
        int JOIN_CHANNEL_ERR_TOO_OFTEN = 7;

        int JOIN_CHANNEL_ERR_NOT_INITIALIZED = 101;
        int JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN = 102;
    }

    interface PeerMessageError {
        int PEER_MESSAGE_ERR_OK = 0;
        int PEER_MESSAGE_ERR_FAILURE = 1;
        int PEER_MESSAGE_ERR_TIMEOUT = 2;
        int PEER_MESSAGE_ERR_PEER_UNREACHABLE = 3;
        /**
         * 4 means CACHED_BY_SERVER here, while in ChannelMessageError 4 is INVALID_MESSAGE; this
         * group puts INVALID_MESSAGE at 7.
         */
        int PEER_MESSAGE_ERR_CACHED_BY_SERVER = 4;
        int PEER_MESSAGE_ERR_TOO_OFTEN = 5;
        int PEER_MESSAGE_ERR_INVALID_USERID = 6;
        int PEER_MESSAGE_ERR_INVALID_MESSAGE = 7;

        int PEER_MESSAGE_ERR_NOT_INITIALIZED = 101;
        int PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN = 102;
    }

    /**
     * Reasons start at 1, so 0 is not a defined reason value.
     */
    interface ConnectionChangeReason {
        int CONNECTION_CHANGE_REASON_LOGIN = 1;
        int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
        int CONNECTION_CHANGE_REASON_LOGIN_FAILURE = 3;
        int CONNECTION_CHANGE_REASON_LOGIN_TIMEOUT = 4;
        int CONNECTION_CHANGE_REASON_INTERRUPTED = 5;
        int CONNECTION_CHANGE_REASON_LOGOUT = 6;
        int CONNECTION_CHANGE_REASON_BANNED_BY_SERVER = 7;
        int CONNECTION_CHANGE_REASON_REMOTE_LOGIN = 8;
    }

    /**
     * States also start at 1; no connection state is defined for 0, unlike the invitation state
     * groups.
     */
    interface ConnectionState {
        int CONNECTION_STATE_DISCONNECTED = 1;
        int CONNECTION_STATE_CONNECTING = 2;
        int CONNECTION_STATE_CONNECTED = 3;
        int CONNECTION_STATE_RECONNECTING = 4;
        int CONNECTION_STATE_ABORTED = 5;
    }

    /**
     * Only one low failure code, 1 for rejected, alongside the shared 101 and 102.
     */
    interface LogoutError {
        int LOGOUT_ERR_OK = 0;
        int LOGOUT_ERR_REJECTED = 1;

        int LOGOUT_ERR_NOT_INITIALIZED = 101;
        int LOGOUT_ERR_USER_NOT_LOGGED_IN = 102;
    }

    /**
     * Defines 101 for not initialized but no 102, and its low codes run up to 10, the widest range
     * of any group.
     */
    interface LoginError {
        int LOGIN_ERR_OK = 0;
        int LOGIN_ERR_UNKNOWN = 1;
        int LOGIN_ERR_REJECTED = 2;
        int LOGIN_ERR_INVALID_ARGUMENT = 3;
        int LOGIN_ERR_INVALID_APP_ID = 4;
        int LOGIN_ERR_INVALID_TOKEN = 5;
        int LOGIN_ERR_TOKEN_EXPIRED = 6;
        int LOGIN_ERR_NOT_AUTHORIZED = 7;
        int LOGIN_ERR_ALREADY_LOGIN = 8;
        int LOGIN_ERR_TIMEOUT = 9;
        int LOGIN_ERR_TOO_OFTEN = 10;
        int LOGIN_ERR_NOT_INITIALIZED = 101;
    }
}
