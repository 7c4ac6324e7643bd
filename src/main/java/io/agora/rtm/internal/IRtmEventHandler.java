/*
 * The native layer invokes this callback interface. Event methods each deliver one event object
 * and are not tied to any call. Result methods report the outcome of an earlier request: a long
 * request id comes first, an int error code comes last, and any returned data sits between them.
 * The result methods line up with the request methods of the lock and history implementations,
 * which store their pending callbacks in client maps keyed by a long request id of the same kind.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ChannelInfo;
import io.agora.rtm.HistoryMessage;
import io.agora.rtm.LinkStateEvent;
import io.agora.rtm.LockDetail;
import io.agora.rtm.LockEvent;
import io.agora.rtm.MessageEvent;
import io.agora.rtm.Metadata;
import io.agora.rtm.PresenceEvent;
import io.agora.rtm.StorageEvent;
import io.agora.rtm.TokenEvent;
import io.agora.rtm.TopicEvent;
import io.agora.rtm.UserState;

interface IRtmEventHandler {
    /**
     * Event callbacks receive only an event object, with no request id and no error code.
     */
    @CalledByNative
    void onLinkStateEvent(LinkStateEvent event);

    @CalledByNative
    void onMessageEvent(MessageEvent event);

    @CalledByNative
    void onPresenceEvent(PresenceEvent event);

    @CalledByNative
    void onTopicEvent(TopicEvent event);

    @CalledByNative
    void onLockEvent(LockEvent event);

    @CalledByNative
    void onStorageEvent(StorageEvent event);

    @CalledByNative
    void onTokenEvent(TokenEvent event);

    /**
     * This is the one event callback that takes a bare channel name instead of an event object.
     */
    @CalledByNative
    void onTokenPrivilegeWillExpire(String channelName);

    /**
     * From here on, each callback carries the request id first and the error code last, so a
     * result can be matched to the callback stored when the request was sent.
     */
    @CalledByNative
    void onLoginResult(long requestId, int errorCode);

    @CalledByNative
    void onLogoutResult(long requestId, int errorCode);

    @CalledByNative
    void onRenewTokenResult(long requestId, int errorCode);

    @CalledByNative
    void onSubscribeResult(long requestId, int errorCode);

    @CalledByNative
    void onUnsubscribeResult(long requestId, int errorCode);

    @CalledByNative
    void onPublishResult(long requestId, int errorCode);

    @CalledByNative
    void onJoinResult(long requestId, int errorCode);

    @CalledByNative
    void onLeaveResult(long requestId, int errorCode);

    @CalledByNative
    void onJoinTopicResult(long requestId, int errorCode);

    @CalledByNative
    void onLeaveTopicResult(long requestId, int errorCode);

    /**
     * The subscribe-topic result divides channels into a succeeded array and a failed array, and
     * still reports a single error code.
     */
    @CalledByNative
    void onSubscribeTopicResult(long requestId, String[] succeedChannels, String[] failedChannels, int errorCode);

    @CalledByNative
    void onUnsubscribeTopicResult(long requestId,  int errorCode);

    @CalledByNative
    void onPublishTopicMessageResult(long requestId, int errorCode);

    @CalledByNative
    void onGetSubscribedUserListResult(long requestId, String[] subscribedUserList, int errorCode);

    @CalledByNative
    void onSetChannelMetadataResult(long requestId, int errorCode);

    @CalledByNative
    void onUpdateChannelMetadataResult(long requestId, int errorCode);

    @CalledByNative
    void onRemoveChannelMetadataResult(long requestId, int errorCode);

    @CalledByNative
    void onGetChannelMetadataResult(long requestId, Metadata data, int errorCode);

    @CalledByNative
    void onSetUserMetadataResult(long requestId, int errorCode);

    @CalledByNative
    void onUpdateUserMetadataResult(long requestId, int errorCode);

    @CalledByNative
    void onRemoveUserMetadataResult(long requestId, int errorCode);

    @CalledByNative
    void onGetUserMetadataResult(long requestId, Metadata data, int errorCode);

    @CalledByNative
    void onSubscribeUserMetadataResult(long requestId, int errorCode);

    @CalledByNative
    void onUnsubscribeUserMetadataResult(long requestId, int errorCode);

    /**
     * Of the lock results, onAcquireLockResult also returns a lockOwner string and
     * onGetLocksResult returns a LockDetail array. The set, remove, release and revoke results
     * carry only the id and the code.
     */
    @CalledByNative
    void onSetLockResult(long requestId, int errorCode);

    @CalledByNative
    void onRemoveLockResult(long requestId, int errorCode);

    @CalledByNative
    void onReleaseLockResult(long requestId, int errorCode);

    @CalledByNative
    void onAcquireLockResult(long requestId, String lockOwner, int errorCode);

    @CalledByNative
    void onRevokeLockResult(long requestId, int errorCode);

    @CalledByNative
    void onGetLocksResult(long requestId, LockDetail[] lockDetailList, int errorCode);

    /**
     * The paged presence queries return totalPage. The who-now and online-users variants also
     * return a nextPage string; the where-now and user-channels variants do not.
     */
    @CalledByNative
    void onWhoNowResult(long requestId, UserState[] userStates, long totalPage, String nextPage, int errorCode);

    @CalledByNative
    void onWhereNowResult(long requestId, ChannelInfo[] channelInfos, long totalPage, int errorCode);

    @CalledByNative
    void onGetOnlineUsersResult(long requestId, UserState[] userstate, long totalPage, String nextPage, int errorCode);

    @CalledByNative
    void onGetUserChannelsResult(long requestId, ChannelInfo[] channelInfo, long totalPage, int errorCode);

    @CalledByNative
    void onPresenceSetStateResult(long requestId, int errorCode);

    @CalledByNative
    void onPresenceRemoveStateResult(long requestId, int errorCode);

    /**
     * A single-user state lookup returns one UserState rather than an array.
     */
    @CalledByNative
    void onPresenceGetStateResult(long requestId, UserState userState, int errorCode);

    /**
     * newStart is where the next page starts, which GetMessagesResult hands to the caller.
     */
    @CalledByNative
    void onGetHistoryMessagesResult(long requestId, HistoryMessage[] historyMessageList, long newStart, int errorCode);
}
