/*
 * Declares the package-private set of callbacks that native code invokes on the Java side of the
 * RTM client, each marked CalledByNative. The first group delivers events as already-built objects
 * such as MessageEvent or LockEvent, with method names matching those of RtmEventListener. Every
 * method whose name ends in Result takes a long id first and an int errorCode last, with any
 * payload between, and the error code arrives as a raw int rather than an RtmErrorCode value.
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
     * Unlike the deprecated RtmEventListener method of the same name, state and reason arrive here
     * as ints, so an implementation has to convert them to RtmConnectionState and
     * RtmConnectionChangeReason before it can pass them to a listener.
     */
    @CalledByNative
    void onConnectionStateChanged(String channelName, int state, int reason);
    
    @CalledByNative
    void onTokenPrivilegeWillExpire(String channelName);

    @CalledByNative
    void onLoginResult(long id, int errorCode);

    @CalledByNative
    void onLogoutResult(long id, int errorCode);

    @CalledByNative
    void onRenewTokenResult(long id, int errorCode);

    @CalledByNative
    void onSubscribeResult(long id, int errorCode);

    @CalledByNative
    void onUnsubscribeResult(long id, int errorCode);

    @CalledByNative
    void onPublishResult(long id, int errorCode);

    @CalledByNative
    void onJoinResult(long id, int errorCode);

    @CalledByNative
    void onLeaveResult(long id, int errorCode);

    @CalledByNative
    void onJoinTopicResult(long id, int errorCode);

    @CalledByNative
    void onLeaveTopicResult(long id, int errorCode);

    /**
     * The only result that carries two user lists: succeedUsers and failedUsers arrive together
     * with one errorCode, so a single result can name users on both sides.
     */
    @CalledByNative
    void onSubscribeTopicResult(long id, String[] succeedUsers, String[] failedUsers, int errorCode);

    @CalledByNative
    void onUnsubscribeTopicResult(long id, int errorCode);

    @CalledByNative
    void onPublishTopicMessageResult(long id, int errorCode);

    /**
     * Returns the user list as a plain String array with no count or paging value.
     */
    @CalledByNative
    void onGetSubscribedUserListResult(long id, String[] userList, int errorCode);

    @CalledByNative
    void onSetChannelMetadataResult(long id, int errorCode);

    @CalledByNative
    void onUpdateChannelMetadataResult(long id, int errorCode);

    @CalledByNative
    void onRemoveChannelMetadataResult(long id, int errorCode);

    @CalledByNative
    void onGetChannelMetadataResult(long id, Metadata data, int errorCode);

    @CalledByNative
    void onSetUserMetadataResult(long id, int errorCode);

    @CalledByNative
    void onUpdateUserMetadataResult(long id, int errorCode);

    @CalledByNative
    void onRemoveUserMetadataResult(long id, int errorCode);

    @CalledByNative
    void onGetUserMetadataResult(long id, Metadata data, int errorCode);

    @CalledByNative
    void onSubscribeUserMetadataResult(long id, int errorCode);

    @CalledByNative
    void onUnsubscribeUserMetadataResult(long id, int errorCode);

    @CalledByNative
    void onSetLockResult(long id, int errorCode);

    @CalledByNative
    void onRemoveLockResult(long id, int errorCode);

    @CalledByNative
    void onReleaseLockResult(long id, int errorCode);

    /**
     * The lock detail arrives here as a String, whereas onGetLocksResult delivers structured
     * LockDetail objects.
     */
    @CalledByNative
    void onAcquireLockResult(long id, String lockDetail, int errorCode);

    @CalledByNative
    void onRevokeLockResult(long id, int errorCode);

    @CalledByNative
    void onGetLocksResult(long id, LockDetail[] lockDetails, int errorCode);

    /**
     * Each of the two paged presence results carries the user states, a long count and a NextPage
     * string. By contrast, onWhereNowResult and onGetUserChannelsResult return channels and a
     * count but no NextPage.
     */
    @CalledByNative
    void onWhoNowResult(long id, UserState[] userStates, long count, String NextPage, int errorCode);

    @CalledByNative
    void onWhereNowResult(long id, ChannelInfo[] channels, long count, int errorCode);

    @CalledByNative
    void onGetOnlineUsersResult(long id, UserState[] userStates, long count, String NextPage, int errorCode);

    @CalledByNative
    void onGetUserChannelsResult(long id, ChannelInfo[] channels, long count, int errorCode);

    @CalledByNative
    void onPresenceSetStateResult(long id, int errorCode);

    @CalledByNative
    void onPresenceRemoveStateResult(long id, int errorCode);

    /**
     * Delivers a single UserState rather than an array, and it has no count.
     */
    @CalledByNative
    void onPresenceGetStateResult(long id, UserState state, int errorCode);

    /**
     * History messages come as an array, with a separate long count passed alongside it.
     */
    @CalledByNative
    void onGetHistoryMessagesResult(long id, HistoryMessage[] messages, long count, int errorCode);

}
