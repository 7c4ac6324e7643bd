/*
 * Wraps a native real-time messaging client behind the RtmClient API. A static loader brings in
 * the shared libraries, and initialize creates the native handle kept in mNativeClient. Each
 * request method forwards to a native call and files the caller's ResultCallback under the request
 * id read back from that call. Results come back on the inner RtmEventHandler, which finds the
 * matching callback under mRtmCallbackLock, removes it and reports success or an ErrorInfo, while
 * unsolicited events are fanned out to every registered RtmEventListener. A zero handle means not
 * yet created or already released, and each request method tests it before doing anything else.
 * The native methods can only run after their libraries are loaded, so initializeNativeLibs has to
 * succeed first.
 */
package io.agora.rtm.internal;

import static io.agora.rtm.RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED;
import static io.agora.rtm.RtmConstants.RtmErrorCode.OK;

import io.agora.rtm.ChannelInfo;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.GetOnlineUsersResult;
import io.agora.rtm.LinkStateEvent;
import io.agora.rtm.LockDetail;
import io.agora.rtm.LockEvent;
import io.agora.rtm.MessageEvent;
import io.agora.rtm.Metadata;
import io.agora.rtm.PresenceEvent;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;
import io.agora.rtm.RtmConstants.RtmConnectionChangeReason;
import io.agora.rtm.RtmConstants.RtmConnectionState;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmEventListener;
import io.agora.rtm.RtmLock;
import io.agora.rtm.RtmPresence;
import io.agora.rtm.RtmStorage;
import io.agora.rtm.StorageEvent;
import io.agora.rtm.StreamChannel;
import io.agora.rtm.SubscribeOptions;
import io.agora.rtm.SubscribeTopicResult;
import io.agora.rtm.TopicEvent;
import io.agora.rtm.UserState;
import io.agora.rtm.WhoNowResult;
import io.agora.rtm.base.internal.BuildConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds one native client per instance. The storage, lock and presence helpers are created lazily
 * and then cached. Stream channels are tracked in mChannels so they can be reused by name and
 * released together with the client.
 */
public class RtmClientImpl extends RtmClient {
    private static final String TAG = RtmClientImpl.class.getSimpleName();

    /**
     * Native client handle: 0 before initialize and after releaseClient. Every request method
     * tests it before touching native code.
     */
    private long mNativeClient = 0;
    private RtmStorageImpl mRtmStorage;
    private RtmLockImpl mRtmLock;
    private RtmPresenceImpl mRtmPresence;
    private RtmEventHandler mRtmEventHandler;
    /**
     * Copy-on-write sets let the event handler iterate without locking while listeners or channels
     * are added or removed from other threads. Each iteration walks a snapshot, and adding an
     * element that is already present leaves the set unchanged.
     */
    private CopyOnWriteArraySet<StreamChannelImpl> mChannels = new CopyOnWriteArraySet<>();
    private CopyOnWriteArraySet<RtmEventListener> mRtmEventListeners = new CopyOnWriteArraySet<>();

    /**
     * Monitor for all the pending-callback tables below. Request methods hold it across the native
     * call and the put, and every result handler holds it while looking up and removing. A result
     * that reaches a handler on another thread therefore waits until its entry exists.
     */
    public final byte[] mRtmCallbackLock = new byte[0];

    /**
     * Pending callbacks keyed by request id; an entry lives from the request until its result
     * arrives. HashMap accepts a null callback as a value, so the handlers use containsKey rather
     * than get to decide whether a result is expected.
     */
    private HashMap<Long, ResultCallback<Void>> mLoginCallback = new HashMap<>();
    private HashMap<Long, ResultCallback<Void>> mLogoutCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<Void>> mRenewTokenCallback = new HashMap<>();
    private HashMap<Long, ResultCallback<Void>> mPublishCallback = new HashMap<>();
    private HashMap<Long, ResultCallback<Void>> mSubscribeCallback = new HashMap<>();
    private HashMap<Long, ResultCallback<Void>> mUnsubscribeCallback = new HashMap<>();
    /**
     * None of the tables from here down is filled by methods of this class; the handler only reads
     * and drains them. Since HashMap and LinkedList are not synchronized, code that adds to them
     * has to hold mRtmCallbackLock as the request methods here do.
     */
    public HashMap<Long, ResultCallback<Void>> mJoinCallback = new HashMap<>();
    /**
     * Leave, join-topic, leave-topic and subscribe-topic results are matched in arrival order. The
     * handler ignores the request id and takes the oldest queued callback, so callbacks must be
     * queued in the order the native layer reports results. For example, with A then B queued, the
     * first onLeaveResult goes to A whatever id it carries.
     */
    public Deque<ResultCallback<Void>> mLeaveCallback = new LinkedList<>();
    public Deque<ResultCallback<Void>> mJoinTopicCallback = new LinkedList<>();
    public Deque<ResultCallback<Void>> mLeaveTopicCallback = new LinkedList<>();
    public Deque<ResultCallback<SubscribeTopicResult>> mSubTopicCallback = new LinkedList<>();
    public HashMap<Long, ResultCallback<Void>> mUnsubTopicCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<Void>> mPubTopicMsgCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<ArrayList<String>>> mGetSubUsersCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<Void>> mModifyMetadataCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<Metadata>> mGetMetadataCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<Void>> mSubUserMetadataCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<Void>> mUnsubUserMetadataCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<Void>> mModifyLockCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<Void>> mAcquireLockCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<ArrayList<LockDetail>>> mGetLocksCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<WhoNowResult>> mWhoNowCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<ArrayList<ChannelInfo>>> mWhereNowCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<GetOnlineUsersResult>> mGetOnlineUsersCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<ArrayList<ChannelInfo>>> mGetUserChannelsCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<Void>> mModifyStateCallback = new HashMap<>();
    public HashMap<Long, ResultCallback<UserState>> mGetStateCallback = new HashMap<>();

    /**
     * Ends up true only when every library loaded. It stays false after a failure, so a later call
     * retries from the first library.
     */
    private static boolean sLibLoaded = false;
    static String nativeLibraryNameMixed =  "agora-rtc-sdk";
    static String nativeLibraryNameIndependent =  "agora-rtm-sdk";
    /**
     * Prefix and suffix wrap a bare library name into the file name that getNativeLibFullPath
     * builds; for example, agora-rtm-sdk becomes libagora-rtm-sdk.so.
     */
    static String nativeLibraryPrefix =  "lib";
    static String nativeLibrarySuffix =  ".so";

    /**
     * Loads from the default library search path, because a null path makes safeLoadLibrary fall
     * back to System.loadLibrary.
     */
    public static synchronized boolean initializeNativeLibs() {
        return initializeNativeLibs(null);
    }

    /**
     * Loads the native libraries.
     *
     * @param libPath Path for native library.
     *
     * @return <b>true</b> if the library is loaded successfully; <b>false</b> otherwise.
     */
    public static synchronized boolean initializeNativeLibs(String libPath) {
        // Loads each entry of BuildConfig.so_list in order and stops at the first failure,
        // returning false without trying the rest or the independent library. Once everything has
        // loaded, later calls return true at once without reloading. Class-level synchronization
        // keeps two threads from loading at the same time.
        if (!sLibLoaded) {
            for (int i = 0; i < BuildConfig.so_list.size(); i++) {
                sLibLoaded = safeLoadLibrary(libPath, BuildConfig.so_list.get(i));
                if (!sLibLoaded) {
                    return sLibLoaded;
                }
            }
            // The independent library is loaded last, after every listed dependency, and its
            // result alone decides the final return value.
            sLibLoaded = safeLoadLibrary(libPath, nativeLibraryNameIndependent);
        }
        return sLibLoaded;
    }

    /**
     * Returns false instead of throwing: both Exception and UnsatisfiedLinkError are caught and
     * their stack traces printed. A non-empty path loads an absolute file through System.load. A
     * null or empty path lets System.loadLibrary resolve the bare name itself.
     */
    private static boolean safeLoadLibrary(String libPath, String libName) {
        boolean loaded = true;
        try {
            if (libPath != null && libPath.length() != 0) {
                System.load(getNativeLibFullPath(libPath, libName));
            } else {
                System.loadLibrary(libName);
            }
        } catch (Exception | UnsatisfiedLinkError e) {
            loaded = false;
            e.printStackTrace();
        }
        return loaded;
    }

    /**
     * Worked example with '/' as the separator: path /opt/libs and name agora-rtm-sdk give
     * /opt/libs/libagora-rtm-sdk.so. The path /opt/libs/ gives the same string, with no doubled
     * separator. A null or empty path yields just the file name.
     */
    static String getNativeLibFullPath(String libPath, String libName) {
        String libFullName = nativeLibraryPrefix + libName + nativeLibrarySuffix;
        if (libPath == null || libPath.length() == 0) {
            return libFullName;
        }
        return libPath.endsWith(File.separator) ? (libPath + libFullName) : (libPath + File.separator + libFullName);
    }

    /**
     * Null channels are ignored, and a channel already in the set is not added twice.
     */
    public void addChannel(StreamChannelImpl channel) {
        if (channel != null) {
            mChannels.add(channel);
        }
    }

    public void removeChannel(StreamChannelImpl channel) {
        if (channel != null) {
            mChannels.remove(channel);
        }
    }

    /**
     * Idempotent while a handle exists: a second call returns OK without creating another native
     * client or registering the config's listener again. A null config throws NullPointerException
     * before anything is created. The handler object is handed to nativeCreateRtmClient together
     * with the config, and the native return code is mapped through RtmErrorCode.getEnum.
     */
    protected synchronized RtmErrorCode initialize(RtmConfig config) {

        if (config == null) {
            throw new NullPointerException("eventListener is null");
        }

        if (mNativeClient != 0) {
            return OK;
        }

        mNativeClient = nativeObjectInit();
        if (mNativeClient == 0) {
            // The handle stays 0 here, so the object remains in the released state and a later
            // initialize can try again.
            throw new IllegalArgumentException("create native rtm client failed");
        }

        if(config.getEventListener() != null) {
            mRtmEventListeners.add(config.getEventListener());
        }
        mRtmEventHandler = new RtmEventHandler();
        int ret = nativeCreateRtmClient(mNativeClient, config, mRtmEventHandler);
        return RtmErrorCode.getEnum(ret);
    }

    /**
     * Releases every tracked channel before destroying the native client, then zeroes the handle
     * so later requests fail with INSTANCE_ALREADY_RELEASED. The channel set is cleared even when
     * the handle was already 0, and OK is returned in every case. Afterwards the storage, lock and
     * presence getters return null because they check the handle first.
     */
    protected synchronized RtmErrorCode releaseClient() {
        if (mNativeClient != 0) {
            for (StreamChannelImpl channel : mChannels) {
                if (channel != null) {
                    channel.release();
                }
            }
            nativeDestroy(mNativeClient);
            mNativeClient = 0;
        }
        mChannels.clear();
        return OK;
    }

    /**
     * Null listeners are ignored. Adding the same listener twice stores it once, so it still
     * receives each event only once.
     */
    public synchronized void addEventListener(RtmEventListener listener) {
        if(listener == null) {
            return;
        }
        mRtmEventListeners.add(listener);
    }

    public synchronized void removeEventListener(RtmEventListener listener) {
        if(listener == null) {
            return;
        }
        mRtmEventListeners.remove(listener);
    }

    /**
     * Creates the storage wrapper on first use and returns the cached one after that. Returns null
     * when the client is released or the native layer yields a zero storage handle, and in the
     * second case a later call tries again.
     */
    public synchronized RtmStorage getStorage() {
        if (mNativeClient == 0) {
            return null;
        }
        if (mRtmStorage == null) {
            long nativeStorage = nativeGetStorage(mNativeClient);
            if (nativeStorage == 0) {
                return null;
            }
            mRtmStorage = new RtmStorageImpl(nativeStorage, this);
        }
        return mRtmStorage;
    }

    /**
     * Same lazy, cached creation as getStorage, applied to the lock wrapper.
     */
    public synchronized RtmLock getLock() {
        if (mNativeClient == 0) {
            return null;
        }
        if (mRtmLock == null) {
            long nativeLock = nativeGetLock(mNativeClient);
            if (nativeLock == 0) {
                return null;
            }
            mRtmLock = new RtmLockImpl(nativeLock, this);
        }
        return mRtmLock;
    }

    /**
     * Same lazy, cached creation as getStorage, applied to the presence wrapper.
     */
    public synchronized RtmPresence getPresence() {
        if (mNativeClient == 0) {
            return null;
        }
        if (mRtmPresence == null) {
            long nativePresence = nativeGetPresence(mNativeClient);
            if (nativePresence == 0) {
                return null;
            }
            mRtmPresence = new RtmPresenceImpl(nativePresence, this);
        }
        return mRtmPresence;
    }

    /**
     * With a released client the callback gets INSTANCE_ALREADY_RELEASED at once and nothing is
     * queued. Otherwise the requestId read from requestInfo after the native call keys the
     * callback until onLoginResult consumes it.
     */
    public synchronized void login(String token, ResultCallback<Void> callback) {
        if (mNativeClient == 0) {
            processFailureCallback(callback, INSTANCE_ALREADY_RELEASED, "login");
            return;
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            nativeLogin(mNativeClient, token, requestInfo);
            mLoginCallback.put(requestInfo.requestId, callback);
        }
    }

    /**
     * Also empties mChannels, so a later createStreamChannel builds fresh channels instead of
     * returning ones made before the logout.
     */
    public synchronized void logout(ResultCallback<Void> callback) {
        if (mNativeClient == 0) {
            processFailureCallback(callback, INSTANCE_ALREADY_RELEASED, "logout");
            return;
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            nativeLogout(mNativeClient, requestInfo);
            mLogoutCallback.put(requestInfo.requestId, callback);

            mChannels.clear();
        }
    }

    public synchronized void renewToken(String token, ResultCallback<Void> callback) {
        if (mNativeClient == 0) {
            processFailureCallback(callback, INSTANCE_ALREADY_RELEASED, "renewToken");
            return;
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            nativeRenewToken(mNativeClient, token, requestInfo);
            mRenewTokenCallback.put(requestInfo.requestId, callback);
        }
    }

    /**
     * A null options argument is replaced by a default PublishOptions before the native call. The
     * string and binary overloads share mPublishCallback, so both are completed by
     * onPublishResult.
     */
    public synchronized void publish(String channelName, String message, PublishOptions options,
                                     ResultCallback<Void> callback) {
        if (mNativeClient == 0) {
            processFailureCallback(callback, INSTANCE_ALREADY_RELEASED, "publish");
            return;
        }
        if(options == null) {
            options = new PublishOptions();
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            nativePublishStringMessage(mNativeClient, channelName, message, options, requestInfo);
            mPublishCallback.put(requestInfo.requestId, callback);
        }
    }

    public synchronized void publish(String channelName, byte[] message, PublishOptions options,
                                     ResultCallback<Void> callback) {
        if (mNativeClient == 0) {
            processFailureCallback(callback, INSTANCE_ALREADY_RELEASED, "publish");
            return;
        }
        if(options == null) {
            options = new PublishOptions();
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            nativePublishBinaryMessage(mNativeClient, channelName, message, options, requestInfo);
            mPublishCallback.put(requestInfo.requestId, callback);
        }
    }

    /**
     * Null options become a default SubscribeOptions. The callback then waits in
     * mSubscribeCallback until onSubscribeResult arrives.
     */
    public synchronized void subscribe(String channelName, SubscribeOptions options, ResultCallback<Void> callback) {
        if (mNativeClient == 0) {
            processFailureCallback(callback, INSTANCE_ALREADY_RELEASED, "subscribe");
            return;
        }
        if(options == null) {
            options = new SubscribeOptions();
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            nativeSubscribe(mNativeClient, channelName, options, requestInfo);
            mSubscribeCallback.put(requestInfo.requestId, callback);
        }
    }

    /**
     * Same request pattern as subscribe, completed by onUnsubscribeResult.
     */
    public synchronized void unsubscribe(String channelName, ResultCallback<Void> callback) {
        if (mNativeClient == 0) {
            processFailureCallback(callback, INSTANCE_ALREADY_RELEASED, "unsubscribe");
            return;
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            nativeUnsubscribe(mNativeClient, channelName, requestInfo);
            mUnsubscribeCallback.put(requestInfo.requestId, callback);
        }
    }

    /**
     * Synchronous, with no callback. Returns INSTANCE_ALREADY_RELEASED when the client is
     * released, otherwise the native return code mapped through RtmErrorCode.getEnum.
     */
    public synchronized RtmErrorCode setParameters(String parameters) {
        if(mNativeClient == 0) {
            return INSTANCE_ALREADY_RELEASED;
        }
        int ret = nativeSetParameters(mNativeClient, parameters);
        return RtmErrorCode.getEnum(ret);
    }

    /**
     * Unlike the request methods, a released client throws NullPointerException here rather than
     * reporting an error code. A channel already tracked under the same name is returned as is.
     * Otherwise a new native channel is created, tracked and attached to this client.
     */
    public synchronized StreamChannel createStreamChannel(String channelId) {
        if (mNativeClient == 0) {
            throw new NullPointerException("native client is null");
        }

        // reuse an already created channel with the same name
        for (StreamChannelImpl channel : mChannels) {
            // The tracked channel's name is the receiver of equals, so a null channelId matches
            // nothing and goes on to the native call.
            if (channel != null && channel.getChannelName().equals(channelId)) {
                return channel;
            }
        }

        // A single-element array serves as an out parameter for the native error code. Success
        // needs both a non-zero handle and code 0. Any other combination throws
        // IllegalArgumentException carrying the native reason text for that code.
        int[] errorCode = new int[1];
        long nativeChannel = nativeCreateStreamChannel(mNativeClient, channelId, errorCode);
        if (nativeChannel != 0 && errorCode[0] == 0) {
            StreamChannelImpl channel = new StreamChannelImpl(nativeChannel);
            mChannels.add(channel);
            channel.attach(this);
            return channel;
        } else {
            throw new IllegalArgumentException(getErrorReason(errorCode[0]));
        }
    }

    /**
     * Returns an empty string rather than null once the client is released.
     */
    public synchronized String getVersion() {
        if(mNativeClient == 0) {
            return "";
        }
        return nativeGetVersion(mNativeClient);
    }

    public String getErrorReason(RtmErrorCode errorCode) {
        return getErrorReason(RtmErrorCode.getValue(errorCode));
    }

    /**
     * The reason text comes from the native client, so it is empty after release. As a result,
     * processFailureCallback on a released client builds its ErrorInfo with an empty reason.
     */
    public String getErrorReason(int errorCode) {
        if (mNativeClient == 0) {
            return "";
        }
        return nativeGetErrorReason(mNativeClient, errorCode);
    }

    /**
     * Converts the int code to an enum and reports success only for OK. Any other value calls
     * onFailure with the reason text and the method name. A null callback is skipped, so callers
     * may register none.
     */
    public void processCallback(int errorCode, ResultCallback<Void> callback, String method) {
        if(callback == null) {
            return;
        }

        RtmErrorCode errorType = RtmErrorCode.getEnum(errorCode);
        if(errorType == RtmErrorCode.OK) {
            callback.onSuccess(null);
        }
        else {
            ErrorInfo errorInfo = new ErrorInfo(errorType, getErrorReason(errorType), method);
            callback.onFailure(errorInfo);
        }
    }

    /**
     * Always reports failure with the given code. Used for requests that are rejected before
     * reaching native code.
     */
    public void processFailureCallback(ResultCallback<Void> callback, RtmErrorCode errorCode, String method) {
        if(callback == null) {
            return;
        }

        ErrorInfo errorInfo = new ErrorInfo(errorCode, getErrorReason(errorCode), method);
        callback.onFailure(errorInfo);
    }

    /**
     * Receives native events and results. Event methods forward to every listener in the
     * copy-on-write set, and result methods find and complete the pending callback for the
     * request. Calls to processCallback inside this class resolve to its own private overload,
     * which tests the raw int against 0.
     */
    private class RtmEventHandler implements IRtmEventHandler {
        @Override
        public void onLinkStateEvent(LinkStateEvent event) {
            // Iterates a snapshot, so a listener removed during dispatch may still get this event,
            // and one added during dispatch waits for the next. An exception thrown by a listener
            // propagates out and skips the remaining listeners.
            for(RtmEventListener listener : mRtmEventListeners) {
                listener.onLinkStateEvent(event);
            }
        }

        @Override
        public void onMessageEvent(MessageEvent event) {
            for(RtmEventListener listener : mRtmEventListeners) {
                listener.onMessageEvent(event);
            }
        }

        @Override
        public void onPresenceEvent(PresenceEvent event) {
            for(RtmEventListener listener : mRtmEventListeners) {
                listener.onPresenceEvent(event);
            }
        }

        @Override
        public void onTopicEvent(TopicEvent event) {
            for(RtmEventListener listener : mRtmEventListeners) {
                listener.onTopicEvent(event);
            }
        }

        @Override
        public void onLockEvent(LockEvent event) {
            for(RtmEventListener listener : mRtmEventListeners) {
                listener.onLockEvent(event);
            }
        }

        @Override
        public void onStorageEvent(StorageEvent event) {
            for(RtmEventListener listener : mRtmEventListeners) {
                listener.onStorageEvent(event);
            }
        }

        @Override
        public void onConnectionStateChanged(String channelName, int state, int reason) {
            for(RtmEventListener listener : mRtmEventListeners) {
                // The raw ints from native code are converted to enums inside the loop, once for
                // each listener.
                listener.onConnectionStateChanged(channelName, RtmConnectionState.getEnum(state),
                        RtmConnectionChangeReason.getEnum(reason));
            }
        }

        @Override
        public void onTokenPrivilegeWillExpire(String channelName) {
            for(RtmEventListener listener : mRtmEventListeners) {
                listener.onTokenPrivilegeWillExpire(channelName);
            }
        }

        /**
         * A result whose id is not pending, such as a repeat delivery after removal, is ignored.
         * The callback runs while the lock is held and is removed only afterwards.
         */
        @Override
        public void onJoinResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mJoinCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mJoinCallback.get(requestId), errorCode, "join");
                mJoinCallback.remove(requestId);
            }
        }

        @Override
        public void onLeaveResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                // The request id is not used: the oldest queued leave callback takes the result,
                // and an empty queue drops it.
                if(mLeaveCallback.size() == 0) {
                    return;
                }
                processCallback(mLeaveCallback.pollFirst(), errorCode, "leave");
            }
        }

        @Override
        public void onJoinTopicResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(mJoinTopicCallback.size() == 0) {
                    return;
                }
                processCallback(mJoinTopicCallback.pollFirst(), errorCode, "joinTopic");
            }
        }

        @Override
        public void onLeaveTopicResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(mLeaveTopicCallback.size() == 0) {
                    return;
                }
                processCallback(mLeaveTopicCallback.pollFirst(), errorCode, "leaveTopic");
            }
        }

        @Override
        public void onSubscribeTopicResult(long requestId, String[] succeedUsers, String[] failedUsers,
                                           int errorCode) {
            // This empty-queue test runs before the lock is taken. The poll inside the lock
            // returns null on an empty deque, and that case returns without reporting anything.
            if(mSubTopicCallback.size() == 0) {
                return;
            }

            synchronized (mRtmCallbackLock) {
                ResultCallback<SubscribeTopicResult> callback = mSubTopicCallback.pollFirst();
                if(callback == null) {
                    return;
                }

                // On success both arrays are copied into new ArrayLists; for example, succeedUsers
                // {u1, u2} and an empty failedUsers give lists of size 2 and 0.
                if(errorCode == 0) {
                    SubscribeTopicResult result = new SubscribeTopicResult(new ArrayList<String>(Arrays.asList(
                            succeedUsers)), new ArrayList<String>(Arrays.asList(failedUsers)));
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(new ErrorInfo(RtmErrorCode.getEnum(errorCode),
                            getErrorReason(errorCode), "subscribeTopic"));
                }
            }
        }

        @Override
        public void onUnsubscribeTopicResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mUnsubTopicCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mUnsubTopicCallback.get(requestId), errorCode, "unsubscribeTopic");
                mUnsubTopicCallback.remove(requestId);
            }
        }

        @Override
        public void onPublishTopicMessageResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mPubTopicMsgCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mPubTopicMsgCallback.get(requestId), errorCode, "publishTopicMessage");
                mPubTopicMsgCallback.remove(requestId);
            }
        }

        /**
         * Here the entry is removed before the callback runs, so a callback that throws still
         * leaves the table clean. A stored null callback consumes the entry and reports nothing.
         */
        @Override
        public void onGetSubscribedUserListResult(long requestId, String[] users, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mGetSubUsersCallback.containsKey(requestId)) {
                    return;
                }
                ResultCallback<ArrayList<String>> callback = mGetSubUsersCallback.get(requestId);
                mGetSubUsersCallback.remove(requestId);
                if(callback == null) {
                    return;
                }
                if(errorCode == 0) {
                    callback.onSuccess(new ArrayList<>(Arrays.asList(users)));
                } else {
                    callback.onFailure(new ErrorInfo(RtmErrorCode.getEnum(errorCode),
                            getErrorReason(errorCode), "getSubscribedUserList"));
                }
            }
        }

        @Override
        public void onSubscribeResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mSubscribeCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mSubscribeCallback.get(requestId), errorCode, "subscribe");
                mSubscribeCallback.remove(requestId);
            }
        }

        @Override
        public void onUnsubscribeResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mUnsubscribeCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mUnsubscribeCallback.get(requestId), errorCode, "unsubscribe");
                mUnsubscribeCallback.remove(requestId);
            }
        }

        @Override
        public void onPublishResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mPublishCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mPublishCallback.get(requestId), errorCode, "publish");
                mPublishCallback.remove(requestId);
            }
        }

        @Override
        public void onLoginResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mLoginCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mLoginCallback.get(requestId), errorCode, "login");
                mLoginCallback.remove(requestId);
            }
        }

        @Override
        public void onLogoutResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mLogoutCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mLogoutCallback.get(requestId), errorCode, "logout");
                mLogoutCallback.remove(requestId);
            }
        }

        @Override
        public void onRenewTokenResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mRenewTokenCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mRenewTokenCallback.get(requestId), errorCode, "renewToken");
                mRenewTokenCallback.remove(requestId);
            }
        }

        /**
         * Set, update and remove, for both channel and user metadata, share
         * mModifyMetadataCallback and differ only in the method name put into ErrorInfo. Request
         * ids must therefore differ across all six operations, or a later put would overwrite an
         * earlier one.
         */
        @Override
        public void onSetChannelMetadataResult(long requestId, int errorCode) {
            onModifyMetadataResult(requestId, errorCode,"setChannelMetadata");
        }

        @Override
        public void onUpdateChannelMetadataResult(long requestId, int errorCode) {
            onModifyMetadataResult(requestId, errorCode,"updateChannelMetadata");
        }

        @Override
        public void onRemoveChannelMetadataResult(long requestId, int errorCode) {
            onModifyMetadataResult(requestId, errorCode,"removeChannelMetadata");
        }

        /**
         * Both get variants share mGetMetadataCallback and pass the Metadata object straight
         * through on success.
         */
        @Override
        public void onGetChannelMetadataResult(long requestId, Metadata data, int errorCode) {
            onGetMetadataResult(requestId, data, errorCode,"getChannelMetadata");
        }

        @Override
        public void onSetUserMetadataResult(long requestId, int errorCode) {
            onModifyMetadataResult(requestId, errorCode,"setUserMetadata");
        }

        @Override
        public void onUpdateUserMetadataResult(long requestId, int errorCode) {
            onModifyMetadataResult(requestId, errorCode,"updateUserMetadata");
        }

        @Override
        public void onRemoveUserMetadataResult(long requestId, int errorCode) {
            onModifyMetadataResult(requestId, errorCode,"removeUserMetadata");
        }

        @Override
        public void onGetUserMetadataResult(long requestId, Metadata data, int errorCode) {
            onGetMetadataResult(requestId, data, errorCode,"getUserMetadata");
        }

        @Override
        public void onSubscribeUserMetadataResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mSubUserMetadataCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mSubUserMetadataCallback.get(requestId), errorCode, "subscribeUserMetadata");
                mSubUserMetadataCallback.remove(requestId);
            }
        }

        @Override
        public void onUnsubscribeUserMetadataResult(long requestId, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mUnsubUserMetadataCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mUnsubUserMetadataCallback.get(requestId), errorCode, "unsubscribeUserMetadata");
                mUnsubUserMetadataCallback.remove(requestId);
            }
        }

        /**
         * Set, remove, release and revoke lock results all resolve through mModifyLockCallback;
         * acquire has its own table.
         */
        @Override
        public void onSetLockResult(long requestId, int errorCode) {
            onModifyLockResult(requestId, errorCode,"setLock");
        }

        @Override
        public void onRemoveLockResult(long requestId, int errorCode) {
            onModifyLockResult(requestId, errorCode,"removeLock");
        }

        @Override
        public void onReleaseLockResult(long requestId, int errorCode) {
            onModifyLockResult(requestId, errorCode,"releaseLock");
        }

        /**
         * Acquire results are kept in their own table and complete with null on success. As in the
         * list handlers, the entry is removed before the callback runs.
         */
        @Override
        public void onAcquireLockResult(long requestId, String errorDetails, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mAcquireLockCallback.containsKey(requestId)) {
                    return;
                }
                ResultCallback<Void> callback = mAcquireLockCallback.get(requestId);
                mAcquireLockCallback.remove(requestId);
                if(callback == null) {
                    return;
                }
                if(errorCode == 0) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(new ErrorInfo(RtmErrorCode.getEnum(errorCode),
                            getErrorReason(errorCode), "acquireLock"));
                }
            }
        }

        @Override
        public void onRevokeLockResult(long requestId, int errorCode) {
            onModifyLockResult(requestId, errorCode,"revokeLock");
        }

        @Override
        public void onGetLocksResult(long requestId, LockDetail[] lockDetailList, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mGetLocksCallback.containsKey(requestId)) {
                    return;
                }
                ResultCallback<ArrayList<LockDetail>> callback = mGetLocksCallback.get(requestId);
                mGetLocksCallback.remove(requestId);
                if(callback == null) {
                    return;
                }
                if(errorCode == 0) {
                    callback.onSuccess(new ArrayList<>(Arrays.asList(lockDetailList)));
                } else {
                    callback.onFailure(new ErrorInfo(RtmErrorCode.getEnum(errorCode),
                            getErrorReason(errorCode), "getLocks"));
                }
            }
        }

        /**
         * The long userCount is narrowed with an int cast for WhoNowResult, and nextPage is passed
         * through as given. The user array is copied into a new list.
         */
        @Override
        public void onWhoNowResult(long requestId, UserState[] userStateList, long userCount, String nextPage,
                                   int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mWhoNowCallback.containsKey(requestId)) {
                    return;
                }
                ResultCallback<WhoNowResult> callback = mWhoNowCallback.get(requestId);
                mWhoNowCallback.remove(requestId);
                if(callback == null) {
                    return;
                }
                if(errorCode == 0) {
                    WhoNowResult result = new WhoNowResult(nextPage,
                            new ArrayList<>(Arrays.asList(userStateList)), (int)userCount);
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(new ErrorInfo(RtmErrorCode.getEnum(errorCode),
                            getErrorReason(errorCode), "whoNow"));
                }
            }
        }

        /**
         * On success the channel array is copied into a new ArrayList. The entry is removed before
         * the callback is invoked.
         */
        @Override
        public void onWhereNowResult(long requestId, ChannelInfo[] channelInfoList, long channelCount, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mWhereNowCallback.containsKey(requestId)) {
                    return;
                }
                ResultCallback<ArrayList<ChannelInfo>> callback = mWhereNowCallback.get(requestId);
                mWhereNowCallback.remove(requestId);
                if(callback == null) {
                    return;
                }
                if(errorCode == 0) {
                    callback.onSuccess(new ArrayList<>(Arrays.asList(channelInfoList)));
                } else {
                    callback.onFailure(new ErrorInfo(RtmErrorCode.getEnum(errorCode),
                            getErrorReason(errorCode), "whereNow"));
                }
            }
        }

        /**
         * Same shape as onWhoNowResult, but reported as a GetOnlineUsersResult from its own table.
         */
        @Override
        public void onGetOnlineUsersResult(long requestId, UserState[] userStateList, long userCount,
                                           String nextPage, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mGetOnlineUsersCallback.containsKey(requestId)) {
                    return;
                }
                ResultCallback<GetOnlineUsersResult> callback = mGetOnlineUsersCallback.get(requestId);
                mGetOnlineUsersCallback.remove(requestId);
                if(callback == null) {
                    return;
                }
                if(errorCode == 0) {
                    GetOnlineUsersResult result = new GetOnlineUsersResult(nextPage,
                            new ArrayList<>(Arrays.asList(userStateList)), (int)userCount);
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(new ErrorInfo(RtmErrorCode.getEnum(errorCode),
                            getErrorReason(errorCode), "getOnlineUsers"));
                }
            }
        }

        /**
         * Same as onWhereNowResult, using its own table and method name.
         */
        @Override
        public void onGetUserChannelsResult(long requestId, ChannelInfo[] channelInfoList, long channelCount,
                                            int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mGetUserChannelsCallback.containsKey(requestId)) {
                    return;
                }
                ResultCallback<ArrayList<ChannelInfo>> callback = mGetUserChannelsCallback.get(requestId);
                mGetUserChannelsCallback.remove(requestId);
                if(callback == null) {
                    return;
                }
                if(errorCode == 0) {
                    callback.onSuccess(new ArrayList<>(Arrays.asList(channelInfoList)));
                } else {
                    callback.onFailure(new ErrorInfo(RtmErrorCode.getEnum(errorCode),
                            getErrorReason(errorCode), "getUserChannels"));
                }
            }
        }

        /**
         * Set and remove state share mModifyStateCallback, while get state has its own typed
         * table.
         */
        @Override
        public void onPresenceSetStateResult(long requestId, int errorCode) {
            onModifyStateResult(requestId, errorCode,"setState");
        }

        @Override
        public void onPresenceRemoveStateResult(long requestId, int errorCode) {
            onModifyStateResult(requestId, errorCode,"removeState");
        }

        /**
         * The UserState from native code is handed to onSuccess unchanged.
         */
        @Override
        public void onPresenceGetStateResult(long requestId, UserState state, int errorCode) {
            synchronized (mRtmCallbackLock) {
                if(!mGetStateCallback.containsKey(requestId)) {
                    return;
                }
                ResultCallback<UserState> callback = mGetStateCallback.get(requestId);
                mGetStateCallback.remove(requestId);
                if(callback == null) {
                    return;
                }
                if(errorCode == 0) {
                    callback.onSuccess(state);
                } else {
                    callback.onFailure(new ErrorInfo(RtmErrorCode.getEnum(errorCode),
                            getErrorReason(errorCode), "getState"));
                }
            }
        }

        /**
         * Shared completion path for metadata writes: lookup, invoke, then remove, all under
         * mRtmCallbackLock.
         */
        private void onModifyMetadataResult(long requestId, int errorCode, String method) {
            synchronized (mRtmCallbackLock) {
                if(!mModifyMetadataCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mModifyMetadataCallback.get(requestId), errorCode, method);
                mModifyMetadataCallback.remove(requestId);
            }
        }

        /**
         * Removes the entry before invoking the callback, and a null stored callback drops the
         * result.
         */
        private void onGetMetadataResult(long requestId, Metadata data, int errorCode, String method) {
            synchronized (mRtmCallbackLock) {
                if(!mGetMetadataCallback.containsKey(requestId)) {
                    return;
                }
                ResultCallback<Metadata> callback = mGetMetadataCallback.get(requestId);
                mGetMetadataCallback.remove(requestId);
                if(callback == null) {
                    return;
                }
                if(errorCode == 0) {
                    callback.onSuccess(data);
                } else {
                    callback.onFailure(new ErrorInfo(RtmErrorCode.getEnum(errorCode),
                            getErrorReason(errorCode), method));
                }
            }
        }

        /**
         * Shared completion path for the four lock operations that carry no result value.
         */
        private void onModifyLockResult(long requestId, int errorCode, String method) {
            synchronized (mRtmCallbackLock) {
                if(!mModifyLockCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mModifyLockCallback.get(requestId), errorCode, method);
                mModifyLockCallback.remove(requestId);
            }
        }

        /**
         * Shared completion path for the two state writes.
         */
        private void onModifyStateResult(long requestId, int errorCode, String method) {
            synchronized (mRtmCallbackLock) {
                if(!mModifyStateCallback.containsKey(requestId)) {
                    return;
                }
                processCallback(mModifyStateCallback.get(requestId), errorCode, method);
                mModifyStateCallback.remove(requestId);
            }
        }

        /**
         * Tests the raw code against 0 instead of converting it to an enum first. Failure codes
         * are converted for ErrorInfo, and their reason text is fetched from native code, which is
         * empty if the client was released in the meantime.
         */
        private void processCallback(ResultCallback<Void> callback, int errorCode, String method) {
            if(callback == null) {
                return;
            }
            if(errorCode == 0) {
                callback.onSuccess(null);
            } else {
                callback.onFailure(new ErrorInfo(RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), method));
            }
        }
    }

    /**
     * Returns the new native handle; initialize treats 0 as failure.
     */
    private native long nativeObjectInit();
    /**
     * Static, so it works from the handle alone, without this instance.
     */
    private static native int nativeDestroy(long native_handle);

    private native int nativeCreateRtmClient(long nativeHandle, RtmConfig config, Object eventHandler);

    /**
     * Writes its error code into errorCode[0]. createStreamChannel accepts the channel only when
     * the returned handle is non-zero and that code is 0.
     */
    private native long nativeCreateStreamChannel(long nativeHandle, String channelId, int[] errorCode);

    private native long nativeGetStorage(long nativeHandle);

    private native long nativeGetLock(long nativeHandle);

    private native long nativeGetPresence(long nativeHandle);

    /**
     * Request natives take a RequestInfo, and the caller reads its requestId afterwards to key the
     * callback.
     */
    private native void nativeLogin(long nativeHandle, String token, RequestInfo requestInfo);

    private native void nativeLogout(long nativeHandle, RequestInfo requestInfo);

    private native void nativeRenewToken(long nativeHandle, String token, RequestInfo requestInfo);

    private native void nativePublishStringMessage(long nativeHandle, String channelName, String message,
                                                   PublishOptions options, RequestInfo requestInfo);

    private native void nativePublishBinaryMessage(long nativeHandle, String channelName, byte[] message,
                                                   PublishOptions options, RequestInfo requestInfo);

    private native void nativeSubscribe(long nativeHandle, String channelName, SubscribeOptions options,
                                        RequestInfo requestInfo);

    private native void nativeUnsubscribe(long nativeHandle, String channelName, RequestInfo requestInfo);

    private native int nativeSetParameters(long nativeHandle, String extra);

    private native String nativeGetErrorReason(long nativeHandle, int errorCode);

    private native String nativeGetVersion(long nativeHandle);
}
