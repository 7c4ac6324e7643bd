/*
 * Connects the public RtmChannel API to a native IChannel, which is created through the attached
 * client's native service. Each request runs the same way: it takes mChannelLock to check that the
 * native handles exist, then takes mChannelCallbackLock around the native call. If the call
 * returns OK, the caller's callback is parked, either in a single field or in an LruCache keyed by
 * the native message id or request id. The inner ChannelEventHandlerNative receives native events,
 * takes the matching parked callback out under mChannelCallbackLock, and invokes it after the lock
 * is released; events not tied to a request go to the RtmChannelListener. Requests do nothing
 * until attach succeeds, and release tears down the native channel, the handler and the client
 * registration; any synchronous non-OK result or unready handle is reported at once through
 * onFailure.
 */
package io.agora.rtm.internal;

import io.agora.common.Logging;
import io.agora.common.LruCache;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.RtmMetadata;
import io.agora.rtm.RtmMetadataItem;
import io.agora.rtm.RtmMetadataOptions;
import io.agora.rtm.RtmStatusCode;
import io.agora.rtm.SendMessageOptions;
import io.agora.rtm.jni.CHANNEL_MESSAGE_ERR_CODE;
import io.agora.rtm.jni.GET_MEMBERS_ERR;
import io.agora.rtm.jni.IChannel;
import io.agora.rtm.jni.IChannelEventHandler;
import io.agora.rtm.jni.IChannelMember;
import io.agora.rtm.jni.IMessage;
import io.agora.rtm.jni.IMetadataItem;
import io.agora.rtm.jni.IRtmChannelAttribute;
import io.agora.rtm.jni.IRtmMetadataOptions;
import io.agora.rtm.jni.ISendMessageOptions;
import io.agora.rtm.jni.JOIN_CHANNEL_ERR;
import io.agora.rtm.jni.LEAVE_CHANNEL_ERR;
import io.agora.rtm.jni.MESSAGE_TYPE;
import io.agora.rtm.jni.METADATA_OPERATION_ERR;
import io.agora.rtm.jni.SWIGTYPE_p_long_long;

import java.util.ArrayList;
import java.util.List;

/**
 * Package-private, so it is created and attached from within this package, with the client passed
 * to attach.
 */
class RtmChannelImpl extends RtmChannel {
    private static final String TAG = RtmChannelImpl.class.getSimpleName();

    /**
     * Set by attach and cleared by detach; isNativeReady treats a null client, or a client whose
     * native service is null, as not ready.
     */
    private RtmClientImpl mRtmClient;
    private String mChannelId;
    private RtmChannelListener mChannelListener;
    /**
     * Created in attach before the native channel, because createChannel needs it as the event
     * sink; it is deleted in detach.
     */
    private ChannelEventHandlerNative mChannelListenerNative;
    private IChannel mChannelNative;

    /**
     * Zero-length arrays used only as monitors. Request methods take mChannelLock first and
     * mChannelCallbackLock inside it, while the event handler takes only mChannelCallbackLock, so
     * the handler never waits on the outer lock.
     */
    private final byte[] mChannelLock = new byte[0];
    private final byte[] mChannelCallbackLock = new byte[0];

    /**
     * Join, leave and member lookup each keep one pending callback slot, so a later accepted call
     * of the same kind replaces the earlier callback before its event arrives.
     */
    private ResultCallback<Void> mJoinChannelCallback;
    private ResultCallback<Void> mLeaveChannelCallback;
    /**
     * Send callbacks are keyed by the native message id, and metadata callbacks by the request id
     * written by the native call; the number passed to each constructor is that cache's size
     * argument.
     */
    private final LruCache<Long, ResultCallback<Void>> mSendChannelMessageCallbacks = new LruCache<>(10000);
    private final LruCache<Long, ResultCallback<Void>> mAddChannelMetadataCallbacks = new LruCache<>(100);
    private final LruCache<Long, ResultCallback<Void>> mUpdateChannelMetadataCallbacks = new LruCache<>(100);
    private final LruCache<Long, ResultCallback<Void>> mDeleteChannelMetadataCallbacks = new LruCache<>(100);
    private final LruCache<Long, ResultCallback<Void>> mSetChannelMetadataCallbacks = new LruCache<>(100);
    private final LruCache<Long, ResultCallback<Void>> mClearChannelMetadataCallbacks = new LruCache<>(100);
    private final LruCache<Long, ResultCallback<RtmMetadata>> mGetChannelMetadataCallbacks = new LruCache<>(100);
    private ResultCallback<List<RtmChannelMember>> mGetMembersCallback;

    /**
     * Only release reads or writes this flag, so a second release call skips detach.
     */
    private boolean mIsReleased = false;

    /**
     * modifyChannelMetadata has switch cases only for ADD, UPDATE, DELETE and SET. CLEAR and GET
     * have their own public methods, and passing either to modifyChannelMetadata reaches the
     * default branch.
     */
    enum MetadataOperationType {
        ADD,
        UPDATE,
        DELETE,
        CLEAR,
        SET,
        GET
    }

    /**
     * Stores only the id and listener; no native object exists until attach is called.
     */
    RtmChannelImpl(String channelId, RtmChannelListener channelListener) {
        mChannelId = channelId;
        mChannelListener = channelListener;
    }

    /**
     * Returns false when the native service gives back no channel. In that case mRtmClient stays
     * set, but isNativeReady still fails on the null mChannelNative, so every request reports
     * failure.
     */
    boolean attach(RtmClientImpl rtmClient) {
        synchronized (mChannelLock) {
            mRtmClient = rtmClient;
            mChannelListenerNative = new ChannelEventHandlerNative();
            mChannelNative = rtmClient.mRtmServiceNative.createChannel(mChannelId, mChannelListenerNative);
            return mChannelNative != null;
        }
    }

    /**
     * Releases the native channel, deletes the native handler, then unregisters from the client.
     * Each step checks for null and clears its field, so repeated calls are harmless and
     * isNativeReady returns false afterwards.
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
     * Locked wrapper that lets callers outside this class check readiness without touching
     * mChannelLock directly.
     */
    boolean isChannelNativeReady() {
        synchronized (mChannelLock) {
            return isNativeReady();
        }
    }

    @Override
    public void join(ResultCallback<Void> resultCallback) {
        Logging.i(TAG, "join channel: " + Logging.desensetize(mChannelId));

        // Stays null when the native side is not ready; the failure block below maps that null to
        // REJECTED.
        JOIN_CHANNEL_ERR apiErr = null;

        synchronized (mChannelLock) {
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    // The return code covers only whether the request was accepted. The actual
                    // result arrives later through onJoinSuccess or onJoinFailure.
                    int ret = mChannelNative.join();
                    Logging.i(TAG, "join channel " + Logging.desensetize(mChannelId) + " ret: " + ret);
                    apiErr = RtmSdkContext.swigValueToEnumSafe(ret, JOIN_CHANNEL_ERR.class);
                    if (apiErr == JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK) {
                        // The callback is stored only when the call is accepted. Otherwise the
                        // block after the locks is its only notification.
                        mJoinChannelCallback = resultCallback;
                    }
                }
            }
        }

        // Runs after both locks are released, so user code in onFailure cannot block native
        // events. A null resultCallback gets no notice in either path.
        if ((apiErr != JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK) && resultCallback != null) {
            // apiErr stays null if native isn't ready or the returned value has no matching enum,
            // so fall back to JOIN_CHANNEL_ERR_REJECTED.
            if (apiErr == null) {
                apiErr = JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_REJECTED;
            }
            resultCallback.onFailure(new ErrorInfo(apiErr.swigValue(), apiErr.toString()));
        }
    }

    @Override
    public void leave(ResultCallback<Void> resultCallback) {
        Logging.i(TAG, "leave channel: " + Logging.desensetize(mChannelId));

        // Stays null when the native side is not ready; the failure block below maps that null to
        // REJECTED.
        LEAVE_CHANNEL_ERR apiErr = null;

        synchronized (mChannelLock) {
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    // As with join, the final outcome comes later through onLeave, which can also
                    // report a non-OK code.
                    int ret = mChannelNative.leave();
                    Logging.i(TAG, "leave channel " + Logging.desensetize(mChannelId) + " ret: " + ret);
                    apiErr = RtmSdkContext.swigValueToEnumSafe(ret, LEAVE_CHANNEL_ERR.class);
                    if (apiErr == LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK) {
                        // Only an accepted leave parks the callback for onLeave.
                        mLeaveChannelCallback = resultCallback;
                    }
                }
            }
        }

        // Same pattern as join, with the failure reported outside the locks.
        if ((apiErr != LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK) && resultCallback != null) {
            // apiErr stays null if native isn't ready or the returned value has no matching enum,
            // so fall back to LEAVE_CHANNEL_ERR_REJECTED.
            if (apiErr == null) {
                apiErr = LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_REJECTED;
            }
            resultCallback.onFailure(new ErrorInfo(apiErr.swigValue(), apiErr.toString()));
        }
    }

    @Override
    public void sendMessage(RtmMessage message, ResultCallback<Void> resultCallback) {
        // The cast picks the three-argument overload, and null options make it use the native send
        // without options.
        sendMessage(message, (SendMessageOptions) null, resultCallback);
    }

    @Override
    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> resultCallback) {
        Logging.d(TAG, "send message to channel " + Logging.desensetize(mChannelId)
                + ", " + options);

        // Stays null when the message is null, the native side is not ready, or no native message
        // was built; all three cases are reported as CHANNEL_MESSAGE_ERR_FAILURE.
        CHANNEL_MESSAGE_ERR_CODE apiErr = null;

        synchronized (mChannelLock) {
            if (isNativeReady() && message != null) {
                IMessage nativeMessage = null;

                // Only types 1 and 2 produce a native message. For example, a type 3 message
                // leaves nativeMessage null, skips the send and fails with
                // CHANNEL_MESSAGE_ERR_FAILURE.
                if (message.getMessageType() == 1) {
                    // text message
                    nativeMessage = mRtmClient.mRtmServiceNative.createMessage(message.getText());
                } else if (message.getMessageType() == 2) {
                    // raw message
                    byte[] data = message.getRawMessage();
                    // getText() is dereferenced here, so a raw message needs non-null text. Empty
                    // text uses the two-argument factory, and any other text is passed along with
                    // the bytes.
                    if (message.getText().isEmpty()) {
                        nativeMessage = mRtmClient.mRtmServiceNative.createMessage(
                                data, data.length);
                    } else {
                        nativeMessage = mRtmClient.mRtmServiceNative.createMessage(
                                data, data.length, message.getText());
                    }
                } else if (message.getMessageType() == 3) {
                    // image message, not supported here.
                } else if (message.getMessageType() == 4) {
                    // file message, not supported here.
                }

                if (nativeMessage != null) {
                    // Applied after creation for both text and raw messages, so the native message
                    // carries the same text as the RtmMessage.
                    nativeMessage.setText(message.getText());

                    synchronized (mChannelCallbackLock) {
                        int ret;
                        if (options == null) {
                            ret = mChannelNative.sendMessage(nativeMessage);
                        } else {
                            // Only the offline-messaging flag is copied from the public options
                            // into the native options.
                            ISendMessageOptions internalOptions = new ISendMessageOptions();
                            internalOptions.setEnableOfflineMessaging(options.enableOfflineMessaging);
                            ret = mChannelNative.sendMessage(nativeMessage, internalOptions);
                        }
                        Logging.d(TAG, "send message to channel " + Logging.desensetize(mChannelId)
                                + " ret: " + ret);

                        apiErr = RtmSdkContext.swigValueToEnumSafe(ret, CHANNEL_MESSAGE_ERR_CODE.class);

                        if (apiErr == CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK &&
                                resultCallback != null) {
                            // The id is read after the send, and the entry is added only for an
                            // accepted send with a callback. onSendMessageResult then removes it
                            // by that same id.
                            mSendChannelMessageCallbacks.put(nativeMessage.getMessageId(),
                                    resultCallback);
                        }
                    }

                    // Runs whether or not the send was accepted; the message id needed for the
                    // cache was already read above.
                    nativeMessage.release();
                }
            }
        }

        // An accepted send with no later native result leaves its callback in the cache, and
        // nothing here reports it.
        if ((apiErr != CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK) && resultCallback != null) {
            // apiErr stays null if nothing was sent or the returned value has no matching enum,
            // so fall back to CHANNEL_MESSAGE_ERR_FAILURE.
            if (apiErr == null) {
                apiErr = CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE;
            }
            resultCallback.onFailure(new ErrorInfo(apiErr.swigValue(), apiErr.toString()));
        }
    }

    @Override
    public void getMembers(ResultCallback<List<RtmChannelMember>> resultCallback) {
        // Unlike the other requests, a null callback stops here and the native lookup is never
        // started.
        if (resultCallback == null) {
            return;
        }

        Logging.i(TAG, "get members of channel " + Logging.desensetize(mChannelId));

        GET_MEMBERS_ERR apiErr = null;
        synchronized (mChannelLock) {
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    // The member list arrives later in onGetMembers; this code says only whether
                    // the request was accepted.
                    int ret = mChannelNative.getMembers();
                    Logging.i(TAG, "get members of channel " + Logging.desensetize(mChannelId) + " ret: " + ret);
                    apiErr = RtmSdkContext.swigValueToEnumSafe(ret, GET_MEMBERS_ERR.class);
                    if (apiErr == GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
                        mGetMembersCallback = resultCallback;
                    }
                }
            }
        }

        // resultCallback cannot be null here because of the early return, so only the error code
        // is checked.
        if (apiErr != GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
            // apiErr stays null if native isn't ready or the returned value has no matching enum,
            // so fall back to GET_MEMBERS_ERR_FAILURE.
            if (apiErr == null) {
                apiErr = GET_MEMBERS_ERR.GET_MEMBERS_ERR_FAILURE;
            }
            resultCallback.onFailure(new ErrorInfo(apiErr.swigValue(), apiErr.toString()));
        }
    }

    @Override
    public String getId() {
        // Set once in the constructor and readable without a lock, even after release.
        return mChannelId;
    }

    @Override
    public void addChannelMetadata(List<RtmMetadataItem> items, RtmMetadataOptions options,
                                   ResultCallback<Void> resultCallback) {
        Logging.i(TAG, "addChannelMetadata");
        // Each of the four item operations passes its kind to modifyChannelMetadata, which picks
        // both the native method and the callback cache.
        modifyChannelMetadata(MetadataOperationType.ADD, items, options, resultCallback);
    }

    @Override
    public void updateChannelMetadata(List<RtmMetadataItem> items, RtmMetadataOptions options,
                                      ResultCallback<Void> resultCallback) {
        Logging.i(TAG, "updateChannelMetadata");
        modifyChannelMetadata(MetadataOperationType.UPDATE, items, options, resultCallback);
    }

    @Override
    public void deleteChannelMetadata(List<RtmMetadataItem> items, RtmMetadataOptions options,
                                      ResultCallback<Void> resultCallback) {
        Logging.i(TAG, "deleteChannelMetadata");
        modifyChannelMetadata(MetadataOperationType.DELETE, items, options, resultCallback);
    }

    @Override
    public void setChannelMetadata(List<RtmMetadataItem> items, RtmMetadataOptions options,
                                   ResultCallback<Void> resultCallback) {
        Logging.i(TAG, "setChannelMetadata");
        modifyChannelMetadata(MetadataOperationType.SET, items, options, resultCallback);
    }

    @Override
    public void clearChannelMetadata(RtmMetadataOptions options,
                                     ResultCallback<Void> resultCallback) {
        Logging.i(TAG, "clearChannelMetadata");

        METADATA_OPERATION_ERR apiErr = null;

        // Out-parameter the native call fills with a request id; its dereferenced value becomes
        // the cache key that onClearChannelMetadataResult looks up.
        SWIGTYPE_p_long_long requestId = new SWIGTYPE_p_long_long();

        synchronized (mChannelLock) {
            if (isNativeReady()) {
                // The client converts the options, so this needs mRtmClient, which isNativeReady
                // has just checked.
                IRtmMetadataOptions internalOptions = mRtmClient.convertMetadataOptionsToInternal(options);
                synchronized (mChannelCallbackLock) {
                    int ret = mChannelNative.clearChannelMetadata(internalOptions, requestId);

                    Logging.i(TAG, "clearChannelMetadata ret: " + ret);
                    apiErr = RtmSdkContext.
                            swigValueToEnumSafe(ret, METADATA_OPERATION_ERR.class);

                    if (apiErr == METADATA_OPERATION_ERR.METADATA_OPERATION_ERR_OK &&
                            resultCallback != null) {
                        // Keyed by the request id so that several clear calls can be pending at
                        // once and each gets its own result.
                        mClearChannelMetadataCallbacks.put(
                                SWIGTYPE_p_long_long.dereference(requestId), resultCallback);
                    }
                }
            }
        }

        // Shared failure path: a null apiErr becomes METADATA_OPERATION_ERR_FAILURE, and an
        // accepted request reports nothing here.
        processMetadataApiError(apiErr, resultCallback);
    }

    @Override
    public void getChannelMetadata(ResultCallback<RtmMetadata> resultCallback) {
        Logging.i(TAG, "getChannelMetadata");

        METADATA_OPERATION_ERR apiErr = null;

        // Receives the request id used to match onGetChannelMetadataResult to this callback.
        SWIGTYPE_p_long_long requestId = new SWIGTYPE_p_long_long();

        synchronized (mChannelLock) {
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    int ret = mChannelNative.getChannelMetadata(requestId);

                    Logging.i(TAG, "getChannelMetadata ret: " + ret);
                    apiErr = RtmSdkContext.
                            swigValueToEnumSafe(ret, METADATA_OPERATION_ERR.class);

                    if (apiErr == METADATA_OPERATION_ERR.METADATA_OPERATION_ERR_OK &&
                            resultCallback != null) {
                        // Stored in the RtmMetadata-typed cache, separate from the Void caches of
                        // the other metadata operations.
                        mGetChannelMetadataCallbacks.put(
                                SWIGTYPE_p_long_long.dereference(requestId), resultCallback);
                    }
                }
            }
        }

        // processMetadataApiError takes ResultCallback<?>, so it works for both this RtmMetadata
        // callback and the Void callbacks.
        processMetadataApiError(apiErr, resultCallback);
    }

    @Override
    public void release() {
        // After the first call this method does nothing; detach also removes the channel from its
        // client.
        if (!mIsReleased) {
            Logging.i(TAG, "release");
            detach();
            mIsReleased = true;
        }
    }

    @Override
    protected void finalize() {
        // Only logs; native resources are released only through release, not here.
        Logging.i(TAG, "rtm channel is destoryed");
    }

    private void modifyChannelMetadata(MetadataOperationType operationType, List<RtmMetadataItem> items,
                                       RtmMetadataOptions options, ResultCallback<Void> resultCallback) {
        METADATA_OPERATION_ERR apiErr = null;

        // Only a null list is rejected here, with INVALID_ARGUMENT reported through the callback;
        // an empty list goes on to the native call.
        if (items == null) {
            Logging.e(TAG, "channel metadata item list is null or empty!");
            processMetadataApiError(METADATA_OPERATION_ERR.METADATA_OPERATION_ERR_INVALID_ARGUMENT,
                    resultCallback);
            return;
        }

        // Out-parameter that each native metadata call fills; it is dereferenced only after an OK
        // result.
        SWIGTYPE_p_long_long requestId = new SWIGTYPE_p_long_long();

        synchronized (mChannelLock) {
            if (isNativeReady()) {
                // Items and options are converted once the client is known to be attached, before
                // the callback lock is taken.
                IMetadataItem[] internalItemArray = mRtmClient.convertMetadataItemListToInternal(items);
                IRtmMetadataOptions internalOptions = mRtmClient.convertMetadataOptionsToInternal(options);
                synchronized (mChannelCallbackLock) {
                    int ret;
                    // Every case follows the same steps: call the native method, map the code, and
                    // on OK with a callback park it in that operation's cache under the returned
                    // request id.
                    switch (operationType) {
                        case ADD:
                            ret = mChannelNative.addChannelMetadata(internalItemArray, internalOptions,
                                    requestId);
                            Logging.i(TAG, "addChannelMetadata ret: " + ret);
                            apiErr = RtmSdkContext.
                                    swigValueToEnumSafe(ret, METADATA_OPERATION_ERR.class);
                            if (apiErr == METADATA_OPERATION_ERR.METADATA_OPERATION_ERR_OK &&
                                    resultCallback != null) {
                                mAddChannelMetadataCallbacks.put(
                                        SWIGTYPE_p_long_long.dereference(requestId), resultCallback);
                            }
                            break;
                        case UPDATE:
                            ret = mChannelNative.updateChannelMetadata(internalItemArray, internalOptions,
                                    requestId);
                            Logging.i(TAG, "updateChannelMetadata ret: " + ret);
                            apiErr = RtmSdkContext.
                                    swigValueToEnumSafe(ret, METADATA_OPERATION_ERR.class);
                            if (apiErr == METADATA_OPERATION_ERR.METADATA_OPERATION_ERR_OK &&
                                    resultCallback != null) {
                                mUpdateChannelMetadataCallbacks.put(
                                        SWIGTYPE_p_long_long.dereference(requestId), resultCallback);
                            }
                            break;
                        case DELETE:
                            ret = mChannelNative.deleteChannelMetadata(internalItemArray, internalOptions,
                                    requestId);
                            Logging.i(TAG, "deleteChannelMetadata ret: " + ret);
                            apiErr = RtmSdkContext.
                                    swigValueToEnumSafe(ret, METADATA_OPERATION_ERR.class);
                            if (apiErr == METADATA_OPERATION_ERR.METADATA_OPERATION_ERR_OK &&
                                    resultCallback != null) {
                                mDeleteChannelMetadataCallbacks.put(
                                        SWIGTYPE_p_long_long.dereference(requestId), resultCallback);
                            }
                            break;
                        case SET:
                            ret = mChannelNative.setChannelMetadata(internalItemArray, internalOptions,
                                    requestId);
                            Logging.i(TAG, "setChannelMetadata ret: " + ret);
                            apiErr = RtmSdkContext.
                                    swigValueToEnumSafe(ret, METADATA_OPERATION_ERR.class);
                            if (apiErr == METADATA_OPERATION_ERR.METADATA_OPERATION_ERR_OK &&
                                    resultCallback != null) {
                                mSetChannelMetadataCallbacks.put(
                                        SWIGTYPE_p_long_long.dereference(requestId), resultCallback);
                            }
                            break;
                        // CLEAR and GET land here. apiErr stays null, so processMetadataApiError
                        // reports METADATA_OPERATION_ERR_FAILURE.
                        default:
                            Logging.i(TAG, "invalid metadata operation type.");
                            break;
                    }
                }
            }
        }
        // Called for every path that passes the null-list check, so success and failure are both
        // handled in one place.
        processMetadataApiError(apiErr, resultCallback);
    }

    /**
     * Callers hold mChannelLock, and isChannelNativeReady exists to take it. Each failed check
     * logs a warning, and the client's native service is checked as well because sending and
     * option conversion go through the client.
     */
    private boolean isNativeReady() {
        if (mChannelNative == null || mRtmClient == null || mRtmClient.mRtmServiceNative == null) {
            Logging.w(TAG, "rtm native not ready");
            return false;
        }

        return true;
    }

    /**
     * Does nothing for OK or for a null callback. For example, an unready native handle gives
     * apiErr null, which is reported with METADATA_OPERATION_ERR_FAILURE's code and name.
     */
    private void processMetadataApiError(METADATA_OPERATION_ERR apiErr, ResultCallback<?> resultCallback) {
        if ((apiErr != METADATA_OPERATION_ERR.METADATA_OPERATION_ERR_OK) && resultCallback != null) {
            // apiErr stays null if native isn't ready or the returned value has no matching enum,
            // so fall back to METADATA_OPERATION_ERR_FAILURE.
            if (apiErr == null) {
                apiErr = METADATA_OPERATION_ERR.METADATA_OPERATION_ERR_FAILURE;
            }
            resultCallback.onFailure(new ErrorInfo(apiErr.swigValue(), apiErr.toString()));
        }
    }

    /**
     * Native event sink. Each request result takes its callback out under mChannelCallbackLock and
     * calls it after the lock is released, while listener events check mChannelListener and
     * convert native objects to public ones.
     */
    private class ChannelEventHandlerNative extends IChannelEventHandler {
        @Override
        public void onJoinSuccess() {
            Logging.i(TAG, "onJoinSuccess");

            // Take-and-clear under the lock so that a callback runs at most once even if the event
            // repeats.
            ResultCallback<Void> pendingCallback = null;
            synchronized (mChannelCallbackLock) {
                if (mJoinChannelCallback != null) {
                    pendingCallback = mJoinChannelCallback;
                    mJoinChannelCallback = null;
                }
            }

            if (pendingCallback != null) {
                pendingCallback.onSuccess(null);
            }
        }

        @Override
        public void onJoinFailure(JOIN_CHANNEL_ERR errorCode) {
            Logging.i(TAG, "onJoinFailure: " + errorCode);

            // A null code returns before the slot is touched, so the pending join callback stays
            // in place.
            if (errorCode == null) {
                return;
            }

            ResultCallback<Void> pendingCallback = null;
            synchronized (mChannelCallbackLock) {
                if (mJoinChannelCallback != null) {
                    pendingCallback = mJoinChannelCallback;
                    mJoinChannelCallback = null;
                }
            }

            // The native error code and its enum name become the ErrorInfo.
            if (pendingCallback != null) {
                pendingCallback.onFailure(
                        new ErrorInfo(errorCode.swigValue(), errorCode.toString()));
            }
        }

        @Override
        public void onLeave(LEAVE_CHANNEL_ERR errorCode) {
            Logging.i(TAG, "onLeave: " + errorCode);

            // As in onJoinFailure, a null code leaves the leave callback pending.
            if (errorCode == null) {
                return;
            }

            ResultCallback<Void> pendingCallback = null;
            synchronized (mChannelCallbackLock) {
                if (mLeaveChannelCallback != null) {
                    pendingCallback = mLeaveChannelCallback;
                    mLeaveChannelCallback = null;
                }
            }

            if (pendingCallback != null) {
                // onLeave carries both outcomes: OK means success and any other code becomes a
                // failure.
                if (errorCode == LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK) {
                    pendingCallback.onSuccess(null);
                } else {
                    pendingCallback.onFailure(new ErrorInfo(
                            errorCode.swigValue(), errorCode.toString()));
                }
            }
        }

        @Override
        public void onMessageReceived(String userId, IMessage message) {
            // Message events are dropped when there is no listener, since nothing is parked for
            // them.
            if (message == null || mChannelListener == null) {
                Logging.w(TAG, "empty message or channel listener");
                return;
            }

            Logging.d(TAG, "onMessageReceived from: " + Logging.desensetize(userId));

            RtmMessage rtmMessage = null;
            // Only text and raw types are converted. Any other type reaches the listener as a null
            // message.
            if (message.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_TEXT) {
                rtmMessage = new RtmMessageImpl(message.getText(), message.getServerReceivedTs(), message.isOfflineMessage());
            } else if (message.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_RAW) {
                rtmMessage = new RtmMessageImpl(message.getRawMessageData(), message.getText(), message.getServerReceivedTs(), message.isOfflineMessage());
            }

            // The sender is built from the event's user id and this channel's own id.
            RtmChannelMember channelMember = new RtmChannelMemberImpl(userId, mChannelId);

            mChannelListener.onMessageReceived(rtmMessage, channelMember);
        }

        @Override
        public void onSendMessageResult(long messageId, CHANNEL_MESSAGE_ERR_CODE state) {
            Logging.d(TAG, "onSendMessageResult id: " + messageId + " state: " + state);
            // A null state returns before the cache is touched, so the entry for this message id
            // stays cached.
            if (state == null) {
                return;
            }

            ResultCallback<Void> callback;
            synchronized (mChannelCallbackLock) {
                // Removing the entry means a second result for the same id finds nothing and is
                // ignored.
                callback = mSendChannelMessageCallbacks.remove(messageId);
            }

            if (callback != null) {
                if (state == CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(new ErrorInfo(
                            state.swigValue(), state.toString()));
                }
            }
        }

        @Override
        public void onMemberJoined(IChannelMember member) {
            if (member == null || mChannelListener == null) {
                Logging.w(TAG, "empty member or channel listener");
                return;
            }

            // The native member is wrapped, and the log reads the user and channel ids back from
            // the wrapper.
            RtmChannelMember channelMember = new RtmChannelMemberImpl(member);
            Logging.d(TAG, "on member " + Logging.desensetize(channelMember.getUserId()) +
                    " joined " + Logging.desensetize(channelMember.getChannelId()));

            mChannelListener.onMemberJoined(channelMember);
        }

        @Override
        public void onMemberLeft(IChannelMember member) {
            if (member == null || mChannelListener == null) {
                Logging.w(TAG, "empty member or channel listener");
                return;
            }

            // Same conversion as onMemberJoined; only the listener method and log level differ.
            RtmChannelMember channelMember = new RtmChannelMemberImpl(member);
            Logging.i(TAG, "on member " + Logging.desensetize(channelMember.getUserId()) +
                    " left " + Logging.desensetize(channelMember.getChannelId()));

            mChannelListener.onMemberLeft(channelMember);
        }

        @Override
        public void onGetMembers(List<IChannelMember> members, GET_MEMBERS_ERR errorCode) {
            // The size is logged before the null checks, so a null list logs as 0.
            Logging.i(TAG, "onGetMembers size: " + (members != null ? members.size() : 0) +
                    " errorCode: " + errorCode);

            if (errorCode == null) {
                return;
            }

            ResultCallback<List<RtmChannelMember>> pendingCallback = null;
            synchronized (mChannelCallbackLock) {
                if (mGetMembersCallback != null) {
                    pendingCallback = mGetMembersCallback;
                    mGetMembersCallback = null;
                }
            }

            // With no pending request there is nothing to deliver, so the list is not converted.
            if (pendingCallback == null) {
                return;
            }

            // The error code is checked before the member list. Only an OK code with a null list
            // uses the plain GET_MEMBERS_ERR_FAILURE code.
            if (errorCode != GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
                pendingCallback.onFailure(new ErrorInfo(
                        errorCode.swigValue(), errorCode.toString()));
            } else if (members == null){
                // Uses the RtmStatusCode constructor form rather than a native enum value, because
                // there is no native code to pass on.
                pendingCallback.onFailure(new ErrorInfo(RtmStatusCode.GetMembersError.GET_MEMBERS_ERR_FAILURE));
            } else {
                ArrayList<RtmChannelMember> rtmChannelMembers = new ArrayList<>();
                // Each native member is wrapped in list order, and the list goes to onSuccess.
                for (IChannelMember member : members) {
                    rtmChannelMembers.add(new RtmChannelMemberImpl(member));
                }
                pendingCallback.onSuccess(rtmChannelMembers);
            }
        }

        @Override
        public void onAddChannelMetadataResult(long requestId, METADATA_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onAddChannelMetadataResult: " + errorCode);

            // The four result events below differ from this one only in which cache they search.
            processMetadataResultCallbackSimple(requestId, errorCode, mAddChannelMetadataCallbacks);
        }

        @Override
        public void onUpdateChannelMetadataResult(long requestId, METADATA_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onUpdateChannelMetadataResult: " + errorCode);

            processMetadataResultCallbackSimple(requestId, errorCode, mUpdateChannelMetadataCallbacks);
        }

        @Override
        public void onDeleteChannelMetadataResult(long requestId, METADATA_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onDeleteChannelMetadataResult: " + errorCode);

            processMetadataResultCallbackSimple(requestId, errorCode, mDeleteChannelMetadataCallbacks);
        }

        @Override
        public void onSetChannelMetadataResult(long requestId, METADATA_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onSetChannelMetadataResult: " + errorCode);

            processMetadataResultCallbackSimple(requestId, errorCode, mSetChannelMetadataCallbacks);
        }

        @Override
        public void onClearChannelMetadataResult(long requestId, METADATA_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onClearChannelMetadataResult: " + errorCode);

            processMetadataResultCallbackSimple(requestId, errorCode, mClearChannelMetadataCallbacks);
        }

        @Override
        public void onGetChannelMetadataResult(long requestId, long revision, List<IMetadataItem> items, METADATA_OPERATION_ERR errorCode) {
            Logging.i(TAG, "onGetChannelMetadataResult: " + errorCode);

            // A null code returns before the cache lookup, so the pending entry stays.
            if (errorCode == null) {
                Logging.e(TAG, "onGetChannelMetadataResult: null error code!");
                return;
            }

            ResultCallback<RtmMetadata> callback;
            synchronized (mChannelCallbackLock) {
                callback = mGetChannelMetadataCallbacks.remove(requestId);
            }

            // No entry means this request id was never parked or is no longer in the cache.
            if (callback == null) {
                Logging.e(TAG, "onGetChannelMetadataResult: callback target lost!");
                return;
            }

            if (errorCode == METADATA_OPERATION_ERR.METADATA_OPERATION_ERR_OK) {
                RtmMetadata rtmMetadata = new RtmMetadata();
                rtmMetadata.setMajorRevision(revision);
                // On OK the item list is read with no null check, so the native side has to supply
                // a list here.
                rtmMetadata.items = new ArrayList<>(items.size());
                // Each native item's key, value, revision, update time and author become one
                // RtmMetadataItem.
                for (IMetadataItem item : items) {
                    rtmMetadata.items.add(new RtmMetadataItem(item.getKey(), item.getValue(),
                            item.getRevision(), item.getUpdateTs(), item.getAuthorUserId()));
                }

                callback.onSuccess(rtmMetadata);
            } else {
                callback.onFailure(new ErrorInfo(errorCode.swigValue(), errorCode.toString()));
            }
        }

        @Override
        public void onMetadataUpdated(long revision, List<IMetadataItem> items) {
            Logging.i(TAG, "onMetadataUpdated");

            // Unlike the get result, this listener path checks the list for null before reading
            // its size.
            if (items == null || mChannelListener == null) {
                Logging.w(TAG, "empty metadata or channel listener");
                return;
            }

            // Built the same way as the get result, but passed to the listener instead of a
            // request callback.
            RtmMetadata rtmMetadata = new RtmMetadata();
            rtmMetadata.setMajorRevision(revision);
            rtmMetadata.items = new ArrayList<>(items.size());
            for (IMetadataItem item : items) {
                rtmMetadata.items.add(new RtmMetadataItem(item.getKey(), item.getValue(),
                        item.getRevision(), item.getUpdateTs(), item.getAuthorUserId()));
            }

            mChannelListener.onMetadataUpdated(rtmMetadata);
        }

        @Override
        public void onAttributesUpdated(List<IRtmChannelAttribute> attributeList) {
            Logging.i(TAG, "onAttributesUpdated size: " + (attributeList != null ? attributeList.size() : 0));

            if (attributeList == null || mChannelListener == null) {
                Logging.w(TAG, "empty attribute or channel listener");
                return;
            }

            // Each native attribute is copied field by field into the public RtmChannelAttribute.
            ArrayList<RtmChannelAttribute> rtmChannelAttribute = new ArrayList<>();
            for (IRtmChannelAttribute attribute : attributeList) {
                rtmChannelAttribute.add(new RtmChannelAttribute(attribute.getKey(),
                        attribute.getValue(), attribute.getLastUpdateUserId(),
                        attribute.getLastUpdateTs()));
            }

            mChannelListener.onAttributesUpdated(rtmChannelAttribute);
        }

        @Override
        public void onMemberCountUpdated(int memberCount) {
            Logging.i(TAG, "onMemberCountUpdated membercount: " + memberCount);
            // The count goes to the listener unchanged, with no validation.
            if (mChannelListener != null) {
                mChannelListener.onMemberCountUpdated(memberCount);
            }
        }

        /**
         * Shared by the add, update, delete, set and clear result events. A null code returns
         * early and leaves the entry cached; otherwise the entry is removed under the callback
         * lock and invoked after the lock is released, with onSuccess for OK and onFailure for any
         * other code.
         */
        private void processMetadataResultCallbackSimple(long requestId, METADATA_OPERATION_ERR errorCode,
                                                         LruCache<Long, ResultCallback<Void>> callbackLruCache) {
            if (errorCode == null) {
                Logging.e(TAG, "metadata result callback with null error code!");
                return;
            }

            ResultCallback<Void> callback;
            synchronized (mChannelCallbackLock) {
                callback = callbackLruCache.remove(requestId);
            }

            if (callback == null) {
                Logging.e(TAG, "metadata result callback target lost!");
                return;
            }

            if (errorCode == METADATA_OPERATION_ERR.METADATA_OPERATION_ERR_OK) {
                callback.onSuccess(null);
            } else {
                callback.onFailure(new ErrorInfo(errorCode.swigValue(), errorCode.toString()));
            }
        }
    }
}
