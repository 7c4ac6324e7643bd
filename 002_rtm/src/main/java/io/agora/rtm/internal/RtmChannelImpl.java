/*
 * RtmChannelImpl connects the public RtmChannel API to a native IChannel handle. attach must run
 * first: it creates the native channel through the client's mRtmServiceNative and registers a
 * ChannelEventHandlerNative. join, leave, sendMessage and getMembers each call the native channel,
 * which returns a code right away. On an OK code the caller's callback is stored, and the handler
 * later completes it when native reports the outcome. On any other code, or when native isn't
 * ready, the callback fails at once. mChannelLock guards the native handle and client, and
 * mChannelCallbackLock guards the pending callbacks.
 */
package io.agora.rtm.internal;

import io.agora.common.Logging;
import io.agora.common.LruCache;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.JoinChannelOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmStatusCode;
import io.agora.rtm.SendMessageOptions;
import io.agora.rtm.jni.CHANNEL_MESSAGE_ERR_CODE;
import io.agora.rtm.jni.GET_MEMBERS_ERR;
import io.agora.rtm.jni.IChannel;
import io.agora.rtm.jni.IChannelEventHandler;
import io.agora.rtm.jni.IChannelMember;
import io.agora.rtm.jni.IFileMessage;
import io.agora.rtm.jni.IImageMessage;
import io.agora.rtm.jni.IJoinChannelOptions;
import io.agora.rtm.jni.IMessage;
import io.agora.rtm.jni.IRtmChannelAttribute;
import io.agora.rtm.jni.ISendMessageOptions;
import io.agora.rtm.jni.JOIN_CHANNEL_ERR;
import io.agora.rtm.jni.LEAVE_CHANNEL_ERR;
import io.agora.rtm.jni.MESSAGE_TYPE;

import java.util.ArrayList;
import java.util.List;

class RtmChannelImpl extends RtmChannel {

    /**
     * Log tag taken from the simple class name.
     */
    private final static String TAG = RtmChannelImpl.class.getSimpleName();

    /**
     * Zero-length array used only as a monitor, guarding mRtmClient, mChannelNative and
     * mChannelListenerNative across attach, detach and every public call.
     */
    private final byte[] mChannelLock = new byte[0];

    private String mChannelId;

    /**
     * Supplies mRtmServiceNative for creating the channel and messages; null before attach and
     * after detach.
     */
    private RtmClientImpl mRtmClient;

    /**
     * Stays null when createChannel returns null, and is reset to null by detach; isNativeReady
     * rejects both cases.
     */
    private IChannel mChannelNative;

    /**
     * Handler passed to createChannel; detach deletes it after releasing the channel.
     */
    private ChannelEventHandlerNative mChannelListenerNative;

    /**
     * May be null; each event forwarder checks it and only logs a warning when it is missing.
     */
    private RtmChannelListener mChannelListener;

    /**
     * Guards the pending callbacks below. The public calls hold it across the native call and the
     * store, so an event arriving on another thread waits until the callback is in place.
     */
    private final byte[] mChannelCallbackLock = new byte[0];

    /**
     * Single slot for the pending join; a later accepted join replaces the stored callback.
     */
    private ResultCallback<Void> mJoinChannelCallback;

    private ResultCallback<Void> mLeaveChannelCallback;

    /**
     * Sends can overlap, so their callbacks are keyed by the native message id and looked up in
     * onSendMessageResult; the cache is built with a capacity of 10000.
     */
    private final LruCache<Long, ResultCallback<Void>> mSendChannelMessageCallbacks = new LruCache<Long, ResultCallback<Void>>(10000);

    /**
     * Single slot for the pending member query, cleared by onGetMembers.
     */
    private ResultCallback<List<RtmChannelMember>> mGetMembersCallback;

    /**
     * Whether the instance was released.
     */
    private boolean mIsReleased = false;

    /**
     * Only records the id and listener; no native object exists until attach.
     */
    RtmChannelImpl(String channelId, RtmChannelListener listener) {
        mChannelId = channelId;
        mChannelListener = listener;
    }

    /**
     * Returns true only when createChannel gives back a non-null handle. The handler is built
     * first because it is passed into createChannel. On failure mRtmClient stays set while
     * mChannelNative is null, so later calls still see the channel as not ready.
     */
    boolean attach(RtmClientImpl client) {
        boolean result;
        synchronized (mChannelLock) {
            mRtmClient = client;
            mChannelListenerNative = new ChannelEventHandlerNative();
            mChannelNative = client.mRtmServiceNative.createChannel(mChannelId, mChannelListenerNative);
            result = mChannelNative != null;
        }
        return result;
    }

    /**
     * Each step is null-guarded, so calling it again is a no-op. It releases the native channel,
     * deletes the handler, then unregisters this channel from the client and drops the reference.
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
            if (mRtmClient != null) {
                mRtmClient.removeChannel(this);
                mRtmClient = null;
            }
        }
    }

    /**
     * Locked entry point for outside callers, because isNativeReady assumes mChannelLock is
     * already held.
     */
    boolean isChannelNativeReady() {
        synchronized (mChannelLock) {
            return isNativeReady();
        }
    }

    /**
     * If native isn't ready, error stays null and becomes JOIN_CHANNEL_ERR_REJECTED, so the
     * callback fails with that code. If native returns a non-OK code, the callback fails with that
     * code right away. If it returns OK, the callback waits for onJoinSuccess or onJoinFailure.
     */
    @Override
    public void join(ResultCallback<Void> completionCallback) {
        Logging.i(TAG, "join channel: " + Logging.desensetize(mChannelId));
        JOIN_CHANNEL_ERR error = null;
        synchronized (mChannelLock) {
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    int errNum = mChannelNative.join();
                    Logging.i(TAG, "join channel " + Logging.desensetize(mChannelId) + " ret: " + errNum);
                    // Converts the native int code to the enum. The callback is stored only on OK,
                    // so a rejected join never leaves a stale pending callback.
                    error = RtmSdkContext.swigValueToEnumSafe(errNum, JOIN_CHANNEL_ERR.class);
                    if (error == JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK) {
                        mJoinChannelCallback = completionCallback;
                    }
                }
            }
        }
        // Runs after both locks are released, so the user callback is never invoked while they are
        // held.
        if (error != JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK && completionCallback != null) {
            if (error == null) {
                error = JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_REJECTED;
            }
            completionCallback.onFailure(new ErrorInfo(error.swigValue(), error.toString()));
        }
    }

    /**
     * Same flow as join without options, but null options fail with
     * JOIN_CHANNEL_ERR_INVALID_ARGUMENT. That check is only reached when native is ready; with
     * native not ready and null options, the result is REJECTED instead.
     */
    @Override
    public void join(JoinChannelOptions options, ResultCallback<Void> completionCallback) {
        Logging.i(TAG, "join channel: " + Logging.desensetize(mChannelId) + ", " + (options != null ? Logging.desensetize(options.token) : null));
        JOIN_CHANNEL_ERR error = null;
        synchronized (mChannelLock) {
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    if (options != null) {
                        IJoinChannelOptions joinChannelOptions = new IJoinChannelOptions();
                        // Only the token is copied into the native options.
                        joinChannelOptions.setToken(options.token);
                        int errNum = mChannelNative.join(joinChannelOptions);
                        Logging.i(TAG, "join channel " + Logging.desensetize(mChannelId) + " ret: " + errNum);
                        error = RtmSdkContext.swigValueToEnumSafe(errNum, JOIN_CHANNEL_ERR.class);
                        if (error == JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK) {
                            mJoinChannelCallback = completionCallback;
                        }
                    }
                    else {
                        // This path reports the failure itself, still inside both locks, and
                        // returns early so the shared failure tail below doesn't fire a second
                        // time.
                        error = JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_INVALID_ARGUMENT;
                        if (completionCallback != null) {
                            completionCallback.onFailure(new ErrorInfo(error.swigValue(), error.toString()));
                        }
                        return;
                    }
                }
            }
        }
        if (error != JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK && completionCallback != null) {
            if (error == null) {
                error = JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_REJECTED;
            }
            completionCallback.onFailure(new ErrorInfo(error.swigValue(), error.toString()));
        }
    }

    /**
     * If native isn't ready, the callback fails with LEAVE_CHANNEL_ERR_REJECTED. A non-OK native
     * code fails it at once. An OK code stores it for onLeave to complete.
     */
    @Override
    public void leave(ResultCallback<Void> completionCallback) {
        Logging.i(TAG, "leave channel: " + Logging.desensetize(mChannelId));
        LEAVE_CHANNEL_ERR error = null;
        synchronized (mChannelLock) {
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    int errNum = mChannelNative.leave();
                    Logging.i(TAG, "leave channel " + Logging.desensetize(mChannelId) + " ret: " + errNum);
                    error = RtmSdkContext.swigValueToEnumSafe(errNum, LEAVE_CHANNEL_ERR.class);
                    if (error == LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK) {
                        mLeaveChannelCallback = completionCallback;
                    }
                }
            }
        }
        if (error != LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK && completionCallback != null) {
            if (error == null) {
                error = LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_REJECTED;
            }
            completionCallback.onFailure(new ErrorInfo(error.swigValue(), error.toString()));
        }
    }

    @Override
    public void sendMessage(RtmMessage message, ResultCallback<Void> completionCallback) {
        // The cast selects the overload; null options lead to the native send without options.
        sendMessage(message, (SendMessageOptions) null, completionCallback);
    }

    /**
     * Builds a native IMessage from the message type, sends it, and keys the callback by the
     * native message id. A null message, native not ready, or a type outside 1 to 4 leaves error
     * null, which becomes CHANNEL_MESSAGE_ERR_FAILURE. With a null callback nothing is stored or
     * reported.
     */
    @Override
    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> completionCallback) {
        Logging.d(TAG, "send message to channel " + Logging.desensetize(mChannelId) + ", " + options);
        CHANNEL_MESSAGE_ERR_CODE error = null;
        synchronized (mChannelLock) {
            if (isNativeReady() && message != null) {
                IMessage iMessage = null;
                // message types: 1 text, 2 raw, 3 file, 4 image
                if (message.getMessageType() == 1) {
                    iMessage = mRtmClient.mRtmServiceNative.createMessage(message.getText());
                } else if (message.getMessageType() == 2) {
                    byte[] rawData = message.getRawMessage();
                    // Empty text selects the raw-only form; otherwise the text is passed along
                    // with the raw bytes.
                    if (message.getText().isEmpty()) {
                        iMessage = mRtmClient.mRtmServiceNative.createMessage(rawData, rawData.length);
                    }
                    else {
                        iMessage = mRtmClient.mRtmServiceNative.createMessage(rawData, rawData.length, message.getText());
                    }
                }
                else if (message.getMessageType() == 3) {
                    // Type 3 is cast to RtmFileMessage, so a message reporting 3 must be that
                    // class or a ClassCastException is thrown.
                    IFileMessage fileMessage = mRtmClient.mRtmServiceNative.createFileMessageByMediaId(((RtmFileMessage) message).getMediaId());
                    fileMessage.setText(((RtmFileMessage) message).getText());
                    fileMessage.setFileName(((RtmFileMessage) message).getFileName());
                    // The thumbnail length is read from the array itself, so the thumbnail must be
                    // non-null here.
                    fileMessage.setThumbnail(((RtmFileMessage) message).getThumbnail(), ((RtmFileMessage) message).getThumbnail().length);
                    iMessage = fileMessage;
                }
                else if (message.getMessageType() == 4) {
                    // Type 4 must be an RtmImageMessage; besides the file fields, it copies the
                    // image and thumbnail dimensions.
                    IImageMessage imageMessage = mRtmClient.mRtmServiceNative.createImageMessageByMediaId(((RtmImageMessage) message).getMediaId());
                    imageMessage.setText(((RtmImageMessage) message).getText());
                    imageMessage.setFileName(((RtmImageMessage) message).getFileName());
                    imageMessage.setThumbnail(((RtmImageMessage) message).getThumbnail(), ((RtmImageMessage) message).getThumbnail().length);
                    imageMessage.setWidth(((RtmImageMessage) message).getWidth());
                    imageMessage.setHeight(((RtmImageMessage) message).getHeight());
                    imageMessage.setThumbnailWidth(((RtmImageMessage) message).getThumbnailWidth());
                    imageMessage.setThumbnailHeight(((RtmImageMessage) message).getThumbnailHeight());
                    iMessage = imageMessage;
                }
                if (iMessage != null) {
                    // Applies the text to every built type, including text and raw messages.
                    iMessage.setText(message.getText());
                    synchronized (mChannelCallbackLock) {
                        int errNum;
                        // Without options the plain send is used. With options, offline messaging
                        // is always set off, and only the historical-messaging flag comes from the
                        // caller.
                        if (options == null) {
                            errNum = mChannelNative.sendMessage(iMessage);
                        }
                        else {
                            ISendMessageOptions sendMessageOptions = new ISendMessageOptions();
                            sendMessageOptions.setEnableOfflineMessaging(false);
                            sendMessageOptions.setEnableHistoricalMessaging(options.enableHistoricalMessaging);
                            errNum = mChannelNative.sendMessage(iMessage, sendMessageOptions);
                        }
                        Logging.d(TAG, "send message to channel " + Logging.desensetize(mChannelId) + " ret: " + errNum);
                        error = RtmSdkContext.swigValueToEnumSafe(errNum, CHANNEL_MESSAGE_ERR_CODE.class);
                        // The callback is stored only for an OK send with a non-null callback; a
                        // failed send is reported below instead.
                        if (error == CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK && completionCallback != null) {
                            mSendChannelMessageCallbacks.put(iMessage.getMessageId(), completionCallback);
                        }
                    }
                    // Runs after getMessageId has been read for the callback key, and runs
                    // whatever the send returned.
                    iMessage.release();
                }
            }
        }
        // A native failure code is passed through, while a null error becomes
        // CHANNEL_MESSAGE_ERR_FAILURE.
        if (error != CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK && completionCallback != null) {
            if (error == null) {
                error = CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE;
            }
            completionCallback.onFailure(new ErrorInfo(error.swigValue(), error.toString()));
        }
    }

    @Override
    public void getMembers(ResultCallback<List<RtmChannelMember>> completionCallback) {
        // With no callback the result could not be delivered, so no native request is made at all.
        if (completionCallback == null) {
            return;
        }
        Logging.i(TAG, "get members of channel " + Logging.desensetize(mChannelId));
        GET_MEMBERS_ERR error = null;
        synchronized (mChannelLock) {
            // The callback is stored only on OK; onGetMembers later delivers the list or an error.
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    int errNum = mChannelNative.getMembers();
                    Logging.i(TAG, "get members of channel " + Logging.desensetize(mChannelId) + " ret: " + errNum);
                    error = RtmSdkContext.swigValueToEnumSafe(errNum, GET_MEMBERS_ERR.class);
                    if (error == GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
                        mGetMembersCallback = completionCallback;
                    }
                }
            }
        }
        // Not-ready becomes GET_MEMBERS_ERR_FAILURE; the callback is known to be non-null from the
        // check at the top.
        if (error != GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
            if (error == null) {
                error = GET_MEMBERS_ERR.GET_MEMBERS_ERR_FAILURE;
            }
            completionCallback.onFailure(new ErrorInfo(error.swigValue(), error.toString()));
        }
    }

    @Override
    public String getId() {
        return mChannelId;
    }

    /**
     * The flag makes repeated calls skip both the log line and detach.
     */
    @Override
    public void release() {
        if (!mIsReleased) {
            Logging.i(TAG, "release");
            detach();

            mIsReleased = true;
        }
    }

    @Override
    protected void finalize() {
        // Only logs; native teardown happens in release and detach.
        Logging.i(TAG, "rtm channel is destoryed");
    }

    /**
     * Caller must hold mChannelLock. Returns false, with a warning, when the channel, the client
     * or the client's native service is missing.
     */
    private boolean isNativeReady() {
        if (mChannelNative == null || mRtmClient == null || mRtmClient.mRtmServiceNative == null) {
            Logging.w(TAG, "rtm native not ready");
            return false;
        }
        return true;
    }

    /**
     * Inner class, so it reads and clears the outer pending callbacks. Each completion takes the
     * callback and nulls it under mChannelCallbackLock, then invokes it outside the lock, so a
     * stored callback fires at most once. Other events are wrapped into public types and forwarded
     * to mChannelListener when one is set.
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
        public void onJoinFailure(JOIN_CHANNEL_ERR errNum) {
            Logging.i(TAG, "onJoinFailure: " + errNum);
            if (errNum == null) {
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
                callback.onFailure(new ErrorInfo(errNum.swigValue(), errNum.toString()));
            }
        }

        @Override
        public void onBannedByServer() {
            if (mChannelListener == null) {
                Logging.w(TAG, "empty channel listener");
                return;
            }
            Logging.d(TAG, "onBannedByServer");
            mChannelListener.onBannedByServer();
        }

        /**
         * A null code is ignored and the pending callback is kept. Otherwise the callback succeeds
         * on LEAVE_CHANNEL_ERR_OK and fails with the given code in any other case.
         */
        @Override
        public void onLeave(LEAVE_CHANNEL_ERR errNum) {
            Logging.i(TAG, "onLeave: " + errNum);
            if (errNum == null) {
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
                if (errNum == LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK) {
                    callback.onSuccess(null);
                }
                else {
                    callback.onFailure(new ErrorInfo(errNum.swigValue(), errNum.toString()));
                }
            }
        }

        @Override
        public void onMessageReceived(String userId, IMessage message) {
            if (message == null || mChannelListener == null) {
                Logging.w(TAG, "empty message or channel listener");
                return;
            }
            Logging.d(TAG, "onMessageReceived from: " + Logging.desensetize(userId));
            RtmMessageImpl rtmMessage = null;
            if (message.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_TEXT) {
                rtmMessage = new RtmMessageImpl(message.getText(), message.getServerReceivedTs(), message.isOfflineMessage());
            }
            else if (message.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_RAW) {
                rtmMessage = new RtmMessageImpl(message.getRawMessageData(), message.getText(), message.getServerReceivedTs(), message.isOfflineMessage());
            }
            // The sender is described only by its user id plus this channel's id.
            RtmChannelMemberImpl channelMember = new RtmChannelMemberImpl(userId, mChannelId);
            mChannelListener.onMessageReceived(rtmMessage, channelMember);
        }

        /**
         * Copies every native image field, including size, dimensions, thumbnail, server timestamp
         * and offline flag, into a new RtmImageMessageImpl before forwarding it.
         */
        @Override
        public void onImageMessageReceived(String userId, IImageMessage message) {
            if (message == null || mChannelListener == null) {
                Logging.w(TAG, "empty image message or channel listener");
                return;
            }
            Logging.d(TAG, "onImageMessageReceived from: " + Logging.desensetize(userId));
            RtmImageMessageImpl rtmImageMessage = new RtmImageMessageImpl();
            rtmImageMessage.setText(message.getText());
            rtmImageMessage.setSize(message.getSize());
            rtmImageMessage.setFileName(message.getFileName());
            rtmImageMessage.setMediaId(message.getMediaId());
            rtmImageMessage.setThumbnail(message.getThumbnailData());
            rtmImageMessage.setHeight(message.getHeight());
            rtmImageMessage.setWidth(message.getWidth());
            rtmImageMessage.setThumbnailHeight(message.getThumbnailHeight());
            rtmImageMessage.setThumbnailWidth(message.getThumbnailWidth());
            rtmImageMessage.setServerReceivedTs(message.getServerReceivedTs());
            rtmImageMessage.setIsOfflineMessage(message.isOfflineMessage());
            RtmChannelMemberImpl channelMember = new RtmChannelMemberImpl(userId, mChannelId);
            mChannelListener.onImageMessageReceived(rtmImageMessage, channelMember);
        }

        /**
         * Same copy as for images, without the width and height fields.
         */
        @Override
        public void onFileMessageReceived(String userId, IFileMessage message) {
            if (message == null || mChannelListener == null) {
                Logging.w(TAG, "empty file message or channel listener");
                return;
            }
            Logging.d(TAG, "onFileMessageReceived from: " + Logging.desensetize(userId));
            RtmFileMessageImpl fileMessage = new RtmFileMessageImpl();
            fileMessage.setText(message.getText());
            fileMessage.setSize(message.getSize());
            fileMessage.setFileName(message.getFileName());
            fileMessage.setMediaId(message.getMediaId());
            fileMessage.setThumbnail(message.getThumbnailData());
            fileMessage.setServerReceivedTs(message.getServerReceivedTs());
            fileMessage.setIsOfflineMessage(message.isOfflineMessage());
            RtmChannelMemberImpl channelMember = new RtmChannelMemberImpl(userId, mChannelId);
            mChannelListener.onFileMessageReceived(fileMessage, channelMember);
        }

        @Override
        public void onSendMessageResult(long messageId, CHANNEL_MESSAGE_ERR_CODE state) {
            Logging.d(TAG, "onSendMessageResult id: " + messageId + " state: " + state);
            if (state == null) {
                return;
            }
            ResultCallback<Void> callback;
            synchronized (mChannelCallbackLock) {
                callback = mSendChannelMessageCallbacks.remove(messageId);
            }
            if (callback != null) {
                if (state == CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK) {
                    callback.onSuccess(null);
                }
                else {
                    callback.onFailure(new ErrorInfo(state.swigValue(), state.toString()));
                }
            }
        }

        @Override
        public void onMemberJoined(IChannelMember member) {
            if (member == null || mChannelListener == null) {
                Logging.w(TAG, "empty member or channel listener");
                return;
            }
            RtmChannelMemberImpl channelMember = new RtmChannelMemberImpl(member);
            Logging.d(TAG, "on member " + Logging.desensetize(channelMember.getUserId()) + " joined " +
                    Logging.desensetize(channelMember.getChannelId()));
            mChannelListener.onMemberJoined(channelMember);
        }

        @Override
        public void onMemberLeft(IChannelMember member) {
            if (member == null || mChannelListener == null) {
                Logging.w(TAG, "empty member or channel listener");
                return;
            }
            RtmChannelMemberImpl channelMember = new RtmChannelMemberImpl(member);
            Logging.i(TAG, "on member " + Logging.desensetize(channelMember.getUserId()) + " left " +
                    Logging.desensetize(channelMember.getChannelId()));
            mChannelListener.onMemberLeft(channelMember);
        }

        @Override
        public void onGetMembers(List<IChannelMember> members, GET_MEMBERS_ERR errNum) {
            Logging.i(TAG, "onGetMembers size: " + (members != null ? members.size() : 0) + " errorCode: " + errNum);
            if (errNum == null) {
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
            if (errNum != GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
                callback.onFailure(new ErrorInfo(errNum.swigValue(), errNum.toString()));
            } else {
                // A null member list on an OK code is reported as a failure.
                if (members == null) {
                    callback.onFailure(new ErrorInfo(RtmStatusCode.GetMembersError.GET_MEMBERS_ERR_FAILURE));
                } else {
                    ArrayList<RtmChannelMember> rtmChannelMembers = new ArrayList<>();
                    for (IChannelMember member : members) {
                        rtmChannelMembers.add(new RtmChannelMemberImpl(member));
                    }
                    callback.onSuccess(rtmChannelMembers);
                }
            }
        }

        @Override
        public void onAttributesUpdated(List<IRtmChannelAttribute> attributeList) {
            Logging.i(TAG, "onAttributesUpdated size: " + (attributeList != null ? attributeList.size() : 0));
            if (attributeList == null || mChannelListener == null) {
                Logging.w(TAG, "empty attribute or channel listener");
                return;
            }
            ArrayList<RtmChannelAttribute> rtmChannelAttribute = new ArrayList<>();
            for (IRtmChannelAttribute attribute : attributeList) {
                rtmChannelAttribute.add(new RtmChannelAttribute(attribute.getKey(), attribute.getValue(),
                        attribute.getLastUpdateUserId(), attribute.getLastUpdateTs()));
            }
            mChannelListener.onAttributesUpdated(rtmChannelAttribute);
        }

        @Override
        public void onMemberCountUpdated(int memberCount) {
            Logging.i(TAG, "onMemberCountUpdated membercount: "+memberCount);
            if (mChannelListener == null) {
                Logging.w(TAG, "empty channel listener");
                return;
            }
            mChannelListener.onMemberCountUpdated(memberCount);
        }
    }
}
