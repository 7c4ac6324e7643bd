/*
 * Wraps one native channel and turns each of its asynchronous operations into a one-shot Java
 * callback. attach creates the native channel with an inner event handler. join, leave, getMembers
 * and sendMessage call the native side under mChannelLock and, when the immediate return code is
 * OK, park the caller's callback under mChannelCallbackLock. The handler's result events later
 * take that callback out and fire it once. A non-OK code, or a channel that is not ready, is
 * reported to the callback at once, while incoming messages and membership changes go straight to
 * the RtmChannelListener.
 */
package io.agora.rtm.internal;

import io.agora.common.Logging;
import io.agora.common.LruCache;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmStatusCode;
import io.agora.rtm.jni.CHANNEL_MESSAGE_ERR_CODE;
import io.agora.rtm.jni.GET_MEMBERS_ERR;
import io.agora.rtm.jni.IChannel;
import io.agora.rtm.jni.IChannelEventHandler;
import io.agora.rtm.jni.IChannelMember;
import io.agora.rtm.jni.IMessage;
import io.agora.rtm.jni.JOIN_CHANNEL_ERR;
import io.agora.rtm.jni.LEAVE_CHANNEL_ERR;

import java.util.ArrayList;
import java.util.List;

class RtmChannelImpl extends RtmChannel {
    private final static String TAG = RtmChannelImpl.class.getSimpleName();

    private String mChannelId;
    private RtmClientImpl mRtmClient;
    private RtmChannelListener mChannelListener;
    private IChannel mChannelNative;
    private ChannelEventHandlerNative mChannelListenerNative;

    /**
     * mChannelLock guards the native handles and client reference; mChannelCallbackLock guards the
     * pending callbacks and is the only lock the event handler takes, always nested inside
     * mChannelLock when both are held.
     */
    private final byte[] mChannelLock = new byte[0];
    private final byte[] mChannelCallbackLock = new byte[0];
    /**
     * Single pending slot: a second accepted join before the result event replaces the first
     * callback, which then never fires.
     */
    private ResultCallback<Void> mJoinChannelCallback;
    private ResultCallback<Void> mLeaveChannelCallback;
    /**
     * Pending send callbacks keyed by the native message id, so several sends can be outstanding
     * at once; the cache is created with a size of 500.
     */
    private final LruCache<Long, ResultCallback<Void>> mSendChannelMessageCallbacks = new LruCache<>(500);
    private ResultCallback<List<RtmChannelMember>> mGetMembersCallback;

    /**
     * Touches no native state; attach must succeed before any operation can pass isNativeReady.
     */
    RtmChannelImpl(String channelId, RtmChannelListener listener) {
        mChannelId = channelId;
        mChannelListener = listener;
    }

    /**
     * Returns false when the native service could not create the channel, leaving mChannelNative
     * null so every later operation fails as not ready. The handler is built first because
     * createChannel needs it to deliver events.
     */
    boolean attach(RtmClientImpl rtmClient) {
        boolean valid = false;

        synchronized (mChannelLock) {
            mRtmClient = rtmClient;
            mChannelListenerNative = new ChannelEventHandlerNative();
            mChannelNative = rtmClient.mRtmServiceNative.createChannel(mChannelId, mChannelListenerNative);

            valid = (mChannelNative != null);
        }

        return valid;
    }

    /**
     * Each step checks for null first, so a second call, or a call after a failed attach, does
     * nothing more; nulling mRtmClient alone is enough to make isNativeReady fail.
     */
    void detach() {
        synchronized (mChannelLock) {
            if (mChannelNative != null) {
                mChannelNative.release();
                mChannelNative = null;
            }

            if (mChannelListenerNative != null) {
                mChannelListenerNative.delete();
                mChannelListenerNative = null;
            }

            mRtmClient = null;
        }
    }

    @Override
    public void join(ResultCallback<Void> callback) {
        Logging.i(TAG, "join channel: " + mChannelId);

        // Stays null when the native side is not ready or the code cannot be mapped, and is then
        // reported as REJECTED.
        JOIN_CHANNEL_ERR errState = null;

        synchronized (mChannelLock) {
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    // The return code only says whether the request was accepted; the real outcome
                    // arrives later through onJoinSuccess or onJoinFailure.
                    int state = mChannelNative.join();

                    Logging.i(TAG, "join channel " + mChannelId + " ret: " + state);

                    errState = RtmSdkContext.swigValueToEnumSafe(state, JOIN_CHANNEL_ERR.class);
                    if (errState == JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK) {
                        // The callback lock is held across the native call, so a result event on
                        // another thread blocks until the callback is stored and cannot miss it.
                        mJoinChannelCallback = callback;
                    }
                }
            }
        }

        // Failure is delivered outside both locks, so the callback may call back into this channel
        // without deadlocking.
        if ((errState != JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK) && (callback != null)) {
            if (errState == null) {
                errState = JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_REJECTED;
            }

            callback.onFailure(
                    new ErrorInfo(
                            errState.swigValue(),
                            errState.toString()
                    )
            );
        }
    }

    @Override
    public void leave(ResultCallback<Void> callback) {
        Logging.i(TAG, "leave channel: " + mChannelId);

        LEAVE_CHANNEL_ERR errState = null;

        synchronized (mChannelLock) {
            if (isNativeReady()) {
                // Same pattern as join: the callback is stored only on OK, and the outcome comes
                // later through onLeave.
                synchronized (mChannelCallbackLock) {
                    int state = mChannelNative.leave();

                    Logging.i(TAG, "leave channel " + mChannelId + " ret: " + state);

                    errState = RtmSdkContext.swigValueToEnumSafe(state, LEAVE_CHANNEL_ERR.class);
                    if (errState == LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK) {
                        mLeaveChannelCallback = callback;
                    }
                }
            }
        }

        if ((errState != LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK) && (callback != null)) {
            if (errState == null) {
                errState = LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_REJECTED;
            }

            callback.onFailure(
                    new ErrorInfo(
                            errState.swigValue(),
                            errState.toString()
                    )
            );
        }
    }

    @Override
    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        Logging.d(TAG, "send message to channel " + mChannelId);

        // Null when the channel is not ready, the message is null or no native message could be
        // created; it then falls back to FAILURE.
        CHANNEL_MESSAGE_ERR_CODE errState = null;

        synchronized (mChannelLock) {
            if (isNativeReady() && (message != null)) {
                IMessage chnMessage = mRtmClient.mRtmServiceNative.createMessage();

                if (chnMessage != null) {
                    // Only the text is copied into the native message.
                    chnMessage.setText(message.getText());

                    synchronized (mChannelCallbackLock) {
                        int state = mChannelNative.sendMessage(chnMessage);

                        Logging.d(TAG, "send message to channel " + mChannelId + " ret: " + state);

                        errState = RtmSdkContext.swigValueToEnumSafe(state, CHANNEL_MESSAGE_ERR_CODE.class);
                        if ((errState == CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK) && (callback != null)) {
                            // The id is read before the native message is released below; a null
                            // callback is never stored, so its result event finds nothing.
                            mSendChannelMessageCallbacks.put(chnMessage.getMessageId(), callback);
                        }
                    }

                    // Released whether or not the send was accepted, since only its id is kept.
                    chnMessage.release();
                }
            }
        }

        if ((errState != CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK) && (callback != null)) {
            if (errState == null) {
                errState = CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE;
            }

            callback.onFailure(
                    new ErrorInfo(
                            errState.swigValue(),
                            errState.toString()
                    )
            );
        }
    }

    @Override
    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        // Without a callback there is nowhere to deliver members, so the native request is skipped
        // entirely.
        if (callback == null) {
            return;
        }

        Logging.i(TAG, "get members of channel " + mChannelId);

        GET_MEMBERS_ERR errState = null;

        synchronized (mChannelLock) {
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    int state = mChannelNative.getMembers();

                    Logging.i(TAG, "get members of channel " + mChannelId + " ret: " + state);

                    errState = RtmSdkContext.swigValueToEnumSafe(state, GET_MEMBERS_ERR.class);
                    if (errState == GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
                        mGetMembersCallback = callback;
                    }
                }
            }
        }

        // Unlike join and leave, the callback is known to be non-null here, so no null check is
        // needed.
        if (errState != GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
            if (errState == null) {
                errState = GET_MEMBERS_ERR.GET_MEMBERS_ERR_FAILURE;
            }

            callback.onFailure(
                    new ErrorInfo(
                            errState.swigValue(),
                            errState.toString()
                    )
            );
        }
    }

    @Override
    public String getId() {
        return mChannelId;
    }

    @Override
    public void release() {
        Logging.i(TAG, "release");

        detach();
    }

    /**
     * Called only while mChannelLock is held, so the three references cannot change between this
     * check and their use.
     */
    private boolean isNativeReady() {
        if ((mChannelNative != null) && (mRtmClient != null) && (mRtmClient.mRtmServiceNative != null)) {
            return true;
        }

        Logging.w(TAG, "rtm native not ready");

        return false;
    }

    /**
     * Receives events from the native side. The result events swap their pending callback out
     * under mChannelCallbackLock and invoke it after releasing the lock, so each callback fires at
     * most once.
     */
    private class ChannelEventHandlerNative extends IChannelEventHandler {
        @Override
        public void onJoinSuccess() {
            Logging.i(TAG, "onJoinSuccess");

            ResultCallback<Void> callback = null;

            synchronized (mChannelCallbackLock) {
                if (mJoinChannelCallback != null) {
                    callback = mJoinChannelCallback;
                    mJoinChannelCallback = null;
                }
            }

            if (callback != null) {
                callback.onSuccess(null);
            }
        }

        @Override
        public void onJoinFailure(JOIN_CHANNEL_ERR errorCode) {
            Logging.i(TAG, "onJoinFailure: " + errorCode);

            // Returns before touching the slot, so the pending join callback stays stored.
            if (errorCode == null) {
                return;
            }

            ResultCallback<Void> callback = null;

            synchronized (mChannelCallbackLock) {
                if (mJoinChannelCallback != null) {
                    callback = mJoinChannelCallback;
                    mJoinChannelCallback = null;
                }
            }

            if (callback != null) {
                callback.onFailure(
                        new ErrorInfo(
                                errorCode.swigValue(),
                                errorCode.toString()
                        )
                );
            }
        }

        @Override
        public void onLeave(LEAVE_CHANNEL_ERR errorCode) {
            Logging.i(TAG, "onLeave: " + errorCode);

            if (errorCode == null) {
                return;
            }

            ResultCallback<Void> callback = null;

            synchronized (mChannelCallbackLock) {
                if (mLeaveChannelCallback != null) {
                    callback = mLeaveChannelCallback;
                    mLeaveChannelCallback = null;
                }
            }

            if (callback != null) {
                // Leave has a single event for both outcomes; an OK code means success.
                if (errorCode == LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(
                            new ErrorInfo(
                                    errorCode.swigValue(),
                                    errorCode.toString()
                            )
                    );
                }
            }
        }

        @Override
        public void onMessageReceived(String userId, IMessage msg) {
            // With no listener the message is dropped and only a warning is logged. The sender is
            // built from the user id and this channel's id.
            if ((msg != null) && (mChannelListener != null)) {
                Logging.d(TAG, "onMessageReceived from: " + userId);

                RtmMessage message = new RtmMessageImpl(msg.getText());
                RtmChannelMember member = new RtmChannelMemberImpl(userId, mChannelId);

                mChannelListener.onMessageReceived(message, member);
            }
            else {
                Logging.w(TAG, "empty message or channel listener");
            }
        }

        @Override
        public void onSendMessageResult(long messageId, CHANNEL_MESSAGE_ERR_CODE errorCode) {
            Logging.d(TAG, "onSendMessageResult id: " + messageId + " state: " + errorCode);

            if (errorCode == null) {
                return;
            }

            ResultCallback<Void> callback = null;

            synchronized (mChannelCallbackLock) {
                // remove both fetches and clears the entry; an id that was never stored gives null
                // and is ignored.
                callback = mSendChannelMessageCallbacks.remove(messageId);
            }

            if (callback != null) {
                if (errorCode == CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK) {
                    callback.onSuccess(null);
                }
                else {
                    callback.onFailure(
                            new ErrorInfo(
                                    errorCode.swigValue(),
                                    errorCode.toString()
                            )
                    );
                }
            }
        }

        @Override
        public void onMemberJoined(IChannelMember member) {
            if ((member != null) && (mChannelListener != null)) {
                RtmChannelMember channelMember = new RtmChannelMemberImpl(member);

                Logging.d(TAG, "on member " + channelMember.getUserId() + " joined " + channelMember.getChannelId());

                mChannelListener.onMemberJoined(channelMember);
            }
            else {
                Logging.w(TAG, "empty member or channel listener");
            }
        }

        @Override
        public void onMemberLeft(IChannelMember member) {
            if ((member != null) && (mChannelListener != null)) {
                RtmChannelMember channelMember = new RtmChannelMemberImpl(member);

                Logging.i(TAG, "on member " + channelMember.getUserId() + " left " + channelMember.getChannelId());

                mChannelListener.onMemberLeft(channelMember);
            }
            else {
                Logging.w(TAG, "empty member or channel listener");
            }
        }

        @Override
        public void onGetMembers(List<IChannelMember> members, GET_MEMBERS_ERR errorCode) {
            Logging.i(TAG, "onGetMembers size: " + (members != null ? members.size() : 0) + " errorCode: " + errorCode);

            // As in the other result events, a null code leaves the pending getMembers callback in
            // place.
            if (errorCode == null) {
                return;
            }

            ResultCallback<List<RtmChannelMember>> callback = null;

            synchronized (mChannelCallbackLock) {
                if (mGetMembersCallback != null) {
                    callback = mGetMembersCallback;
                    mGetMembersCallback = null;
                }
            }

            if (callback == null) {
                return;
            }

            if (errorCode != GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
                callback.onFailure(new ErrorInfo(errorCode.swigValue(), errorCode.toString()));
            }
            else if (members == null) {
                // OK with a null list is reported as a failure.
                callback.onFailure(new ErrorInfo(RtmStatusCode.GetMembersError.GET_MEMBERS_ERR_FAILURE));
            }
            else {
                // Each native member is copied into a Java member; an empty native list yields an
                // empty list reported as success.
                List<RtmChannelMember> rtmChannelMemberList = new ArrayList<>();

                for (IChannelMember member : members) {
                    rtmChannelMemberList.add(new RtmChannelMemberImpl(member));
                }

                callback.onSuccess(rtmChannelMemberList);
            }
        }
    }
}
