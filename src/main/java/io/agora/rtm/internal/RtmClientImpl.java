/*
 * Wraps a native RTM client handle behind the RtmClient API. It loads the shared libraries,
 * creates the native client with an event handler, and hands out lazily built storage, lock,
 * presence and history helpers and cached stream channels. Most asynchronous calls pass a
 * RequestInfo to a native method, which fills in a request id. The caller's ResultCallback is then
 * stored in a map under that id, or in a FIFO deque. When the native layer calls back into
 * RtmEventHandler, the matching callback is removed under mRtmCallbackLock and completed with a
 * result or an ErrorInfo. A native handle of 0 marks a client that was never created or is already
 * released.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ChannelInfo;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.GetMessagesResult;
import io.agora.rtm.GetOnlineUsersResult;
import io.agora.rtm.HistoryMessage;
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
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmEventListener;
import io.agora.rtm.RtmHistory;
import io.agora.rtm.RtmLock;
import io.agora.rtm.RtmPresence;
import io.agora.rtm.RtmStorage;
import io.agora.rtm.StorageEvent;
import io.agora.rtm.StreamChannel;
import io.agora.rtm.SubscribeOptions;
import io.agora.rtm.SubscribeTopicResult;
import io.agora.rtm.TokenEvent;
import io.agora.rtm.TopicEvent;
import io.agora.rtm.UserState;
import io.agora.rtm.WhoNowResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Public methods that touch the native client hold this object's monitor. Where they also touch
 * callback storage, they take mRtmCallbackLock inside it, so the lock order is always this, then
 * mRtmCallbackLock.
 */
public class RtmClientImpl extends RtmClient {
    private final static String TAG = RtmClientImpl.class.getSimpleName();
    /**
     * Set once every required library has loaded, so later initializeNativeLibs calls return at
     * once. It stays false after a failed load, so the next call retries the whole list from the
     * start.
     */
    private static boolean sLibLoaded = false;
    static String nativeLibraryNameMixed = "agora-rtc-sdk";
    static String nativeLibraryNameIndependent = "agora-rtm-sdk";
    /**
     * Prefix and suffix wrap a bare library name into a file name for System.load when an explicit
     * directory is given.
     */
    static String nativeLibraryPrefix = "lib";
    static String nativeLibrarySuffix = ".so";

    /**
     * Channels created by createStreamChannel, used as a name-keyed cache. Being copy-on-write,
     * iterating it in release and createStreamChannel sees a snapshot, so concurrent add or remove
     * cannot throw during the loop.
     */
    private final CopyOnWriteArraySet<StreamChannel> mChannels = new CopyOnWriteArraySet<>();
    /**
     * Opaque native pointer. 0 means not initialized or released, and every API method checks it
     * first. release sets it back to 0 before destroying the native object.
     */
    private long mNativeClient = 0;
    /**
     * Handed to the native client in initialize. Native code reports all events and asynchronous
     * results through it.
     */
    private RtmEventHandler mRtmEventHandler;
    /**
     * Every listener in this set receives each event. As a set, the same listener instance added
     * twice is called only once.
     */
    private CopyOnWriteArraySet<RtmEventListener> mRtmEventListeners = new CopyOnWriteArraySet<>();

    /**
     * Guards all the callback maps and deques below. A registering method holds it across both the
     * native call and the put. A result arriving on another thread therefore waits until the
     * callback is stored before it tries to remove it.
     */
    public final byte[] mRtmCallbackLock = new byte[0];
    /**
     * Maps like this one pair the request id that the native call wrote into RequestInfo with the
     * caller's callback. Each result handler removes its entry, so a callback runs at most once
     * and the map does not grow with finished requests.
     */
    private final HashMap<Long, ResultCallback<Void>> mLoginCallback = new HashMap<>();
    private final HashMap<Long, ResultCallback<Void>> mLogoutCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<Void>> mRenewTokenCallback = new HashMap<>();
    private final HashMap<Long, ResultCallback<Void>> mPublishCallback = new HashMap<>();
    private final HashMap<Long, ResultCallback<Void>> mSubscribeCallback = new HashMap<>();
    private final HashMap<Long, ResultCallback<Void>> mUnsubscribeCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<Void>> mJoinCallback = new HashMap<>();
    /**
     * Deques match results by order rather than by id. Their handlers take the oldest entry with
     * pollFirst, so results must arrive in the same order the callbacks were queued.
     */
    public  Deque<ResultCallback<Void>> mLeaveCallback = new LinkedList<>();
    public  Deque<ResultCallback<Void>> mJoinTopicCallback = new LinkedList<>();
    public  Deque<ResultCallback<Void>> mLeaveTopicCallback = new LinkedList<>();
    public  Deque<ResultCallback<SubscribeTopicResult>> mSubTopicCallback = new LinkedList<>();
    public  HashMap<Long, ResultCallback<Void>> mUnsubTopicCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<Void>> mPubTopicMsgCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<ArrayList<String>>> mGetSubUsersCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<Void>> mModifyMetadataCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<Metadata>> mGetMetadataCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<Void>> mSubUserMetadataCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<Void>> mUnsubUserMetadataCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<Void>> mModifyLockCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<Void>> mAcquireLockCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<ArrayList<LockDetail>>> mGetLocksCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<WhoNowResult>> mWhoNowCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<ArrayList<ChannelInfo>>> mWhereNowCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<GetOnlineUsersResult>> mGetOnlineUsersCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<ArrayList<ChannelInfo>>> mGetUserChannelsCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<Void>> mModifyStateCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<UserState>> mGetStateCallback = new HashMap<>();
    public  HashMap<Long, ResultCallback<GetMessagesResult>> mGetMessagesCallback = new HashMap<>();
    private RtmStorageImpl mRtmStorage;
    private RtmLockImpl mRtmLock;
    private RtmPresenceImpl mRtmPresence;
    private RtmHistoryImpl mRtmHistory;

    /**
     * Loads every library from the default library path, because a null path makes safeLoadLibrary
     * use System.loadLibrary.
     */
    public static synchronized boolean initializeNativeLibs() {
        return initializeNativeLibs(null);
    }

    public static synchronized boolean initializeNativeLibs(String filePath) {
        if (!sLibLoaded) {
            // Each library in BuildConfig.so_list loads in list order. The first failure returns
            // false at once and leaves the remaining libraries unloaded.
            for (int i = 0; i < BuildConfig.so_list.size(); i++) {
                sLibLoaded = RtmClientImpl.safeLoadLibrary(filePath, BuildConfig.so_list.get(i));
                if (!sLibLoaded) {
                    return sLibLoaded;
                }
            }
            // The independent RTM library loads last. Its result alone decides sLibLoaded, and
            // with an empty so_list it is the only library loaded.
            sLibLoaded = RtmClientImpl.safeLoadLibrary(filePath, nativeLibraryNameIndependent);
        }
        return sLibLoaded;
    }

    /**
     * Returns false instead of throwing when loading fails, with an Exception or with the
     * UnsatisfiedLinkError of a library that is not found.
     */
    private static boolean safeLoadLibrary(String filePath, String name) {
        // A null or empty path loads by bare name through the JVM library search. Any other path
        // is expanded by getNativeLibFullPath and loaded as an absolute file.
        boolean result = true;
        try {
            if (filePath == null || filePath.length() == 0) {
                System.loadLibrary(name);
            } else {
                System.load(RtmClientImpl.getNativeLibFullPath(filePath, name));
            }
        } catch (Exception | UnsatisfiedLinkError ex) {
            // The error is only printed. The caller learns of the failure through the false return
            // value.
            ex.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Builds the library file name and joins it to the directory without doubling the separator.
     * For example, with "/" as separator, "/data/libs" and "foo" give "/data/libs/libfoo.so", and
     * "/data/libs/" gives the same. A null or empty directory returns just "libfoo.so".
     */
    static String getNativeLibFullPath(String filePath, String name) {
        String realName = nativeLibraryPrefix + name + nativeLibrarySuffix;
        if (filePath == null || filePath.length() == 0) {
            return realName;
        }
        return filePath.endsWith(File.separator) ? filePath + realName : filePath + File.separator + realName;
    }

    /**
     * Null channels are ignored, and adding a channel that is already present has no effect
     * because mChannels is a set.
     */
    public void addChannel(StreamChannel channel) {
        if (null != channel) {
            mChannels.add(channel);
        }
    }

    public void removeChannel(StreamChannel channel) {
        if (null != channel) {
            mChannels.remove(channel);
        }
    }

    /**
     * Idempotent. A second call with the client already created returns OK without touching the
     * listeners or the native client. A null config throws before any native work is done.
     */
    @Override
    protected synchronized RtmConstants.RtmErrorCode initialize(RtmConfig config) {
        if (null == config) {
            throw new NullPointerException("eventListener is null");
        }

        if (0 != mNativeClient) {
            return RtmConstants.RtmErrorCode.OK;
        }

        // The native object is allocated first, and its handle is needed by nativeCreateRtmClient.
        // A 0 handle becomes an IllegalArgumentException, not an error code.
        mNativeClient = nativeObjectInit();
        if (0 == mNativeClient) {
            throw new IllegalArgumentException("create native rtm client failed");
        }

        // The listener from the config joins the listener set before the native client starts, so
        // events raised during creation already have a receiver.
        if (null != config.getEventListener()) {
            mRtmEventListeners.add(config.getEventListener());
        }

        mRtmEventHandler = new RtmEventHandler();
        // The native error code is mapped to the enum and returned. mNativeClient stays set
        // whatever this call returns.
        int errorCode = nativeCreateRtmClient(mNativeClient, config, mRtmEventHandler);
        return RtmConstants.RtmErrorCode.getEnum(errorCode);
    }

    /**
     * Takes the class lock, then the instance lock, so release runs one at a time across all
     * clients. Channel release and native destruction happen after the instance monitor is left
     * but still under the class lock.
     */
    @Override
    public void release() {
        ArrayList<StreamChannel> list = new ArrayList<>();
        long nativeClientHandle = 0;
        synchronized (RtmClient.class) {
            synchronized(this) {
                // Snapshot the channels and the handle, then zero mNativeClient. Any API method
                // that runs after this sees a released client. A second release finds 0 and
                // destroys nothing.
                if (0 != mNativeClient) {
                    list.addAll(mChannels);
                    nativeClientHandle = mNativeClient;
                    mNativeClient = 0;
                }
                mChannels.clear();

                // Runs even when the client was already released, so the singleton slot is cleared
                // in every case.
                clearSingletonInstance(this);
            }

            // Channels are released before the client handle is destroyed. Their native handles
            // were created from this client's handle by nativeCreateStreamChannel.
            for (StreamChannel channel: list){
                if (null != channel) {
                    channel.release();
                }
            }

            if (0 != nativeClientHandle) {
                nativeDestroy(nativeClientHandle);
            }
        }
    }

    /**
     * Null listeners are ignored. Changes take effect for the next event dispatched, because a
     * dispatch that is already running iterates its own snapshot.
     */
    @Override
    public synchronized void addEventListener(RtmEventListener listener) {
        if (null == listener) {
            return ;
        }
        mRtmEventListeners.add(listener);
    }

    @Override
    public synchronized void removeEventListener(RtmEventListener listener) {
        if (null == listener) {
            return ;
        }
        mRtmEventListeners.remove(listener);
    }

    /**
     * Built lazily on first request and then cached. It returns null when the client is released,
     * or when the native storage handle is 0. The 0 case is not cached, so the next call asks the
     * native layer again.
     */
    @Override
    public synchronized RtmStorage getStorage() {
        if (0 == mNativeClient) {
            return null;
        }

        if (mRtmStorage == null) {
            long nativeStorageHandle = nativeGetStorage(mNativeClient);
            if (0 == nativeStorageHandle) {
                return null;
            }
            mRtmStorage = new RtmStorageImpl(nativeStorageHandle, this);
        }
        return mRtmStorage;
    }

    /**
     * Same lazy, cached pattern as getStorage, here for the native lock handle.
     */
    @Override
    public synchronized RtmLock getLock() {
        if (0 == mNativeClient) {
            return null;
        }

        if (mRtmLock == null) {
            long nativeLockHandle = nativeGetLock(mNativeClient);
            if (0 == nativeLockHandle) {
                return null;
            }
            mRtmLock = new RtmLockImpl(nativeLockHandle, this);
        }
        return mRtmLock;
    }

    /**
     * Same lazy, cached pattern as getStorage, here for the native presence handle.
     */
    @Override
    public synchronized RtmPresence getPresence() {
        if (0 == mNativeClient) {
            return null;
        }

        if (mRtmPresence == null) {
            long nativePresenceHandle = nativeGetPresence(mNativeClient);
            if (0 == nativePresenceHandle) {
                return null;
            }
            mRtmPresence = new RtmPresenceImpl(nativePresenceHandle, this);
        }
        return mRtmPresence;
    }

    /**
     * Same lazy, cached pattern as getStorage, here for the native history handle.
     */
    @Override
    public synchronized RtmHistory getHistory() {
        if (0 == mNativeClient) {
            return null;
        }

        if (mRtmHistory == null) {
            long nativeHistoryHandle = nativeGetHistory(mNativeClient);
            if (0 == nativeHistoryHandle) {
                return null;
            }
            mRtmHistory = new RtmHistoryImpl(nativeHistoryHandle, this);
        }
        return mRtmHistory;
    }

    /**
     * Asynchronous. The callback fires later from RtmEventHandler.onLoginResult, matched by the
     * request id that nativeLogin writes into info.
     */
    @Override
    public synchronized void login(String token, ResultCallback<Void> resultCallback) {
        // On a released client the callback fails at once with INSTANCE_ALREADY_RELEASED, and no
        // native call is made. The same guard opens every asynchronous method below.
        if (0 == mNativeClient) {
            processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED,
                            "login");
            return;
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo info = new RequestInfo();
            nativeLogin(mNativeClient, token, info);
            // A null resultCallback is still stored. When the result arrives, the handler finds
            // null and quietly drops the result.
            mLoginCallback.put(info.requestId, resultCallback);
        }
    }

    /**
     * Besides starting the native logout, this forgets every cached stream channel. They are
     * dropped from mChannels without release being called on them, so a later release() will not
     * release them.
     */
    @Override
    public synchronized void logout(ResultCallback<Void> resultCallback) {
        if (0 == mNativeClient) {
            processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED,
                    "logout");
            return;
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo info = new RequestInfo();
            nativeLogout(mNativeClient, info);
            mLogoutCallback.put(info.requestId, resultCallback);
            mChannels.clear();
        }
    }

    /**
     * Asynchronous token renewal, completed by onRenewTokenResult through mRenewTokenCallback.
     */
    @Override
    public synchronized void renewToken(String token, ResultCallback<Void> resultCallback) {
        if (0 == mNativeClient) {
            processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED,
                    "renewToken");
            return;
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo info = new RequestInfo();
            nativeRenewToken(mNativeClient, token, info);
            mRenewTokenCallback.put(info.requestId, resultCallback);
        }
    }

    /**
     * Publishes a text message. Both publish overloads share mPublishCallback, because request ids
     * keep their entries apart.
     */
    @Override
    public synchronized void publish(String channelName, String message, PublishOptions options,
                        ResultCallback<Void> resultCallback) {
        if (0 == mNativeClient) {
            processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED,
                    "publish");
            return;
        }

        // A null options argument is replaced by a default PublishOptions, so the native layer
        // always receives an object.
        if (options == null) {
            options = new PublishOptions();
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo info = new RequestInfo();
            nativePublishStringMessage(mNativeClient, channelName, message, options, info);
            mPublishCallback.put(info.requestId, resultCallback);
        }
    }

    /**
     * Binary variant. It differs from the text overload only in the native method that receives
     * the payload.
     */
    @Override
    public synchronized void publish(String channelName, byte[] message, PublishOptions options,
                                    ResultCallback<Void> resultCallback) {
        if (0 == mNativeClient) {
            processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED,
                    "publish");
            return;
        }

        if (options == null) {
            options = new PublishOptions();
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo info = new RequestInfo();
            nativePublishBinaryMessage(mNativeClient, channelName, message, options, info);
            mPublishCallback.put(info.requestId, resultCallback);
        }
    }

    /**
     * Asynchronous subscribe, completed by onSubscribeResult.
     */
    @Override
    public synchronized void subscribe(String channelName, SubscribeOptions options,
                        ResultCallback<Void> resultCallback) {
        if (0 == mNativeClient) {
            processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED,
                    "subscribe");
            return;
        }

        // As in publish, a null options argument is replaced by a default SubscribeOptions
        // instance.
        if (options == null) {
            options = new SubscribeOptions();
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo info = new RequestInfo();
            nativeSubscribe(mNativeClient, channelName, options, info);
            mSubscribeCallback.put(info.requestId, resultCallback);
        }
    }

    /**
     * Asynchronous unsubscribe, completed by onUnsubscribeResult.
     */
    @Override
    public synchronized void unsubscribe(String channelName, ResultCallback<Void> resultCallback) {
        if (0 == mNativeClient) {
            processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED,
                    "unsubscribe");
            return;
        }

        synchronized (mRtmCallbackLock) {
            RequestInfo info = new RequestInfo();
            nativeUnsubscribe(mNativeClient, channelName, info);
            mUnsubscribeCallback.put(info.requestId, resultCallback);
        }
    }

    /**
     * Synchronous. Unlike the asynchronous methods, it returns INSTANCE_ALREADY_RELEASED instead
     * of throwing or invoking a callback.
     */
    @Override
    public synchronized RtmConstants.RtmErrorCode setParameters(String parameters) {
        if (0 == mNativeClient) {
            return RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED;
        }

        int errorCode = nativeSetParameters(mNativeClient, parameters);
        return RtmConstants.RtmErrorCode.getEnum(errorCode);
    }

    /**
     * Returns the cached channel when one with the same name exists. Otherwise it creates one
     * natively. It throws NullPointerException on a released client and IllegalArgumentException
     * on native failure.
     */
    @Override
    public synchronized StreamChannel createStreamChannel(String channelName) {
        if (0 == mNativeClient) {
            throw new NullPointerException("native client is null");
        }

        // A linear scan by name. Calling twice with "room1" returns the same instance, and no
        // second native channel is created.
        for (StreamChannel channel: mChannels) {
            if (null != channel && channel.getChannelName().equals(channelName)) {
                return channel;
            }
        }

        // A one-element array acts as an out-parameter. The native call writes its error code into
        // errorCode[0].
        int[] errorCode = new int[1];
        long nativeHandle = nativeCreateStreamChannel(mNativeClient, channelName, errorCode);
        // Creation counts as failed if either the handle is 0 or the error code is non-zero. The
        // exception message is the native reason text for that code.
        if (0 == nativeHandle || 0 != errorCode[0]) {
            throw new IllegalArgumentException(getErrorReason(errorCode[0]));
        }

        StreamChannelImpl channel = new StreamChannelImpl(nativeHandle);
        // The channel is cached before attach, so a lookup by name during or after attach finds
        // it.
        mChannels.add(channel);
        channel.attach(this);
        return channel;
    }

    @Override
    public String getErrorReason(RtmConstants.RtmErrorCode errorCode) {
        return getErrorReason(RtmConstants.RtmErrorCode.getValue(errorCode));
    }

    /**
     * The reason text comes from the native client for a raw error code. Once the handle is 0 it
     * returns an empty string without calling native code.
     */
    public String getErrorReason(int errorCode) {
        if (mNativeClient == 0) {
            return "";
        }
        return nativeGetErrorReason(mNativeClient, errorCode);
    }

    /**
     * Completes a Void callback. The code succeeds only when it maps to the OK enum; any other
     * code becomes an ErrorInfo carrying the enum, the reason text and the api name.
     */
    public void processCallback(int errorCode, ResultCallback<Void> resultCallback, String api) {
        if (null == resultCallback) {
            return;
        }

        // Comparing the enum instead of the raw int means the outcome depends on how getEnum maps
        // the code.
        RtmConstants.RtmErrorCode errorCodeEnum = RtmConstants.RtmErrorCode.getEnum(errorCode);
        if (RtmConstants.RtmErrorCode.OK == errorCodeEnum) {
            resultCallback.onSuccess(null);
        } else {
            resultCallback.onFailure(new ErrorInfo(errorCodeEnum, getErrorReason(errorCodeEnum), api));
        }
    }

    /**
     * Fails a callback with a code known on the Java side. From the released-client guards,
     * getErrorReason skips the native lookup because the handle is 0.
     */
    public void processFailureCallback(ResultCallback<Void> resultCallback,
                                       RtmConstants.RtmErrorCode errorCode, String api) {
        if (null == resultCallback) {
            return;
        }
        resultCallback.onFailure(new ErrorInfo(errorCode, getErrorReason(errorCode), api));
    }

    public static native String nativeGetVersion();

    /**
     * Allocates the native object. The handle it returns must be passed as the first argument to
     * every other instance native method.
     */
    private native long nativeObjectInit();

    /**
     * Static, so release can destroy the handle after mNativeClient is already zeroed.
     */
    private native static int nativeDestroy(long nativeHandle);

    /**
     * The handler is passed as Object. Native code calls back on it for events and for every
     * asynchronous result.
     */
    private native int nativeCreateRtmClient(long nativeHandle, RtmConfig config,
                                             Object rtmEventHandler);

    /**
     * Returns the native channel handle, with the error code written into errorCode[0].
     */
    private native long nativeCreateStreamChannel(long nativeHandle, String channelName,
                                                  int[] errorCode);
    private native long nativeGetStorage(long nativeHandle);
    private native long nativeGetLock(long nativeHandle);
    private native long nativeGetPresence(long nativeHandle);
    private native long nativeGetHistory(long nativeHandle);
    /**
     * Each native method that takes a RequestInfo fills in info.requestId before returning. The
     * caller then uses that id as the map key.
     */
    private native void nativeLogin(long nativeHandle, String token, RequestInfo info);

    private native void nativeLogout(long nativeHandle, RequestInfo info);

    private native void nativeRenewToken(long nativeHandle, String token, RequestInfo info);

    private native void nativePublishStringMessage(long nativeHandle, String channelName, String msg,
                                         PublishOptions options, RequestInfo info);

    private native void nativePublishBinaryMessage(long nativeHandle, String channelName, byte[] msg,
                                                   PublishOptions options, RequestInfo info);

    private native void nativeSubscribe(long nativeHandle, String channelName, SubscribeOptions options,
                           RequestInfo info);

    private native void nativeUnsubscribe(long nativeHandle, String channelName, RequestInfo info);
    private native int nativeSetParameters(long nativeHandle, String parameters);
    private native String nativeGetErrorReason(long nativeHandle, int errorCode);

    /**
     * Receives native events and results. Events fan out to listeners, and results complete stored
     * callbacks. An inner class, so it reads the outer maps and lock directly.
     */
    private class RtmEventHandler implements IRtmEventHandler {

        /**
         * Each event method iterates a snapshot of the listener set. If one listener throws, the
         * listeners after it are not called for that event.
         */
        @Override
        public void onLinkStateEvent(LinkStateEvent event) {
            for (RtmEventListener eventListener: mRtmEventListeners) {
                eventListener.onLinkStateEvent(event);
            }
        }

        @Override
        public void onMessageEvent(MessageEvent event) {
            for (RtmEventListener eventListener: mRtmEventListeners) {
                eventListener.onMessageEvent(event);
            }
        }

        @Override
        public void onPresenceEvent(PresenceEvent event) {
            for (RtmEventListener eventListener: mRtmEventListeners) {
                eventListener.onPresenceEvent(event);
            }
        }

        @Override
        public void onTopicEvent(TopicEvent event) {
            for (RtmEventListener eventListener: mRtmEventListeners) {
                eventListener.onTopicEvent(event);
            }
        }

        @Override
        public void onLockEvent(LockEvent event) {
            for (RtmEventListener eventListener: mRtmEventListeners) {
                eventListener.onLockEvent(event);
            }
        }

        @Override
        public void onStorageEvent(StorageEvent event) {
            for (RtmEventListener eventListener: mRtmEventListeners) {
                eventListener.onStorageEvent(event);
            }
        }

        @Override
        public void onTokenEvent(TokenEvent event) {
            for (RtmEventListener eventListener: mRtmEventListeners) {
                eventListener.onTokenEvent(event);
            }
        }

        /**
         * Forwards the channel name to all listeners, using the same fan-out as the other event
         * methods.
         */
        @Override
        public void onTokenPrivilegeWillExpire(String channelName) {
            for (RtmEventListener eventListener: mRtmEventListeners) {
                eventListener.onTokenPrivilegeWillExpire(channelName);
            }
        }

        /**
         * Result handlers remove the callback while holding mRtmCallbackLock and invoke it only
         * after releasing it. A user callback that calls back into the client then takes this
         * monitor first, which keeps the lock order.
         */
        @Override
        public void onJoinResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mJoinCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, "join");
        }

        /**
         * The requestId argument is ignored here. Whatever leave callback was queued first is
         * completed, so a result for a later request would complete an earlier caller.
         */
        @Override
        public void onLeaveResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mLeaveCallback.pollFirst();
            }
            processCallback(errorCode, resultCallback, "leave");
        }

        /**
         * FIFO matching, like onLeaveResult. The oldest queued joinTopic callback receives this
         * result.
         */
        @Override
        public void onJoinTopicResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mJoinTopicCallback.pollFirst();
            }
            processCallback(errorCode, resultCallback, "joinTopic");
        }

        /**
         * FIFO matching, like onLeaveResult. The oldest queued leaveTopic callback receives this
         * result.
         */
        @Override
        public void onLeaveTopicResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mLeaveTopicCallback.pollFirst();
            }
            processCallback(errorCode, resultCallback, "leaveTopic");
        }

        /**
         * Matches the oldest queued subscribeTopic callback by order, not by id. A missing
         * callback drops the result.
         */
        @Override
        public void onSubscribeTopicResult(long requestId, String[] succeedUsers,
                                           String[] failedUsers, int errorCode) {
            ResultCallback<SubscribeTopicResult> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mSubTopicCallback.pollFirst();
            }
            if (null == resultCallback) {
                return;
            }
            // On success both arrays are copied into new lists. For example, succeedUsers
            // {"a","b"} and failedUsers {} give lists [a, b] and [].
            if (errorCode == 0) {
                SubscribeTopicResult result = new SubscribeTopicResult(
                        new ArrayList<String> (Arrays.asList(succeedUsers)),
                        new ArrayList<String> (Arrays.asList(failedUsers))
                );
                resultCallback.onSuccess(result);
            } else {
                resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), "subscribeTopic"));
            }
        }

        /**
         * Id-matched Void result, completed through the inner processCallback with api
         * "unsubscribeTopic".
         */
        @Override
        public void onUnsubscribeTopicResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mUnsubTopicCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, "unsubscribeTopic");
        }

        /**
         * Id-matched Void result for a topic message publish.
         */
        @Override
        public void onPublishTopicMessageResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mPubTopicMsgCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, "publishTopicMessage");
        }

        /**
         * On success the user array is copied into an ArrayList. On failure the raw code maps to
         * the enum and its reason text.
         */
        @Override
        public void onGetSubscribedUserListResult(long requestId, String[] users, int errorCode) {
            ResultCallback<ArrayList<String>> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mGetSubUsersCallback.remove(requestId);
            }
            if (null == resultCallback) {
                return;
            }
            if (errorCode == 0) {
                resultCallback.onSuccess(new ArrayList<String> (Arrays.asList(users)));
            } else {
                resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), "getSubscribedUserList"));
            }
        }

        /**
         * From here to onRenewTokenResult, each handler removes its callback by request id from
         * its own map and reports through the inner processCallback.
         */
        @Override
        public void onSubscribeResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mSubscribeCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, "subscribe");
        }

        @Override
        public void onUnsubscribeResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mUnsubscribeCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, "unsubscribe");
        }

        @Override
        public void onPublishResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mPublishCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, "publish");
        }

        @Override
        public void onLoginResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mLoginCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, "login");
        }

        @Override
        public void onLogoutResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mLogoutCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, "logout");
        }

        @Override
        public void onRenewTokenResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mRenewTokenCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, "renewToken");
        }

        /**
         * Set, update and remove of channel or user metadata share mModifyMetadataCallback, and
         * only the api name passed along differs. Request ids keep concurrent operations apart.
         */
        @Override
        public void onSetChannelMetadataResult(long requestId, int errorCode) {
            onModifyMetadataResult(requestId, errorCode, "setChannelMetadata");
        }

        @Override
        public void onUpdateChannelMetadataResult(long requestId, int errorCode) {
            onModifyMetadataResult(requestId, errorCode, "updateChannelMetadata");
        }

        @Override
        public void onRemoveChannelMetadataResult(long requestId, int errorCode) {
            onModifyMetadataResult(requestId, errorCode, "removeChannelMetadata");
        }

        /**
         * Channel and user metadata reads share mGetMetadataCallback through onGetMetadataResult.
         */
        @Override
        public void onGetChannelMetadataResult(long requestId, Metadata data, int errorCode) {
            onGetMetadataResult(requestId, data, errorCode, "getChannelMetadata");
        }

        @Override
        public void onSetUserMetadataResult(long requestId, int errorCode) {
            onModifyMetadataResult(requestId, errorCode, "setUserMetadata");
        }

        @Override
        public void onUpdateUserMetadataResult(long requestId, int errorCode) {
            onModifyMetadataResult(requestId, errorCode, "updateUserMetadata");
        }

        @Override
        public void onRemoveUserMetadataResult(long requestId, int errorCode) {
            onModifyMetadataResult(requestId, errorCode, "removeUserMetadata");
        }

        @Override
        public void onGetUserMetadataResult(long requestId, Metadata data, int errorCode) {
            onGetMetadataResult(requestId, data, errorCode, "getUserMetadata");
        }

        /**
         * Id-matched result for a user metadata subscription.
         */
        @Override
        public void onSubscribeUserMetadataResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mSubUserMetadataCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, "subscribeUserMetadata");
        }

        /**
         * Id-matched result for cancelling a user metadata subscription.
         */
        @Override
        public void onUnsubscribeUserMetadataResult(long requestId, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mUnsubUserMetadataCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, "unsubscribeUserMetadata");
        }

        /**
         * Set, remove, release and revoke of locks share mModifyLockCallback through
         * onModifyLockResult.
         */
        @Override
        public void onSetLockResult(long requestId, int errorCode) {
            onModifyLockResult(requestId, errorCode, "setLock");
        }

        @Override
        public void onRemoveLockResult(long requestId, int errorCode) {
            onModifyLockResult(requestId, errorCode, "removeLock");
        }

        @Override
        public void onReleaseLockResult(long requestId, int errorCode) {
            onModifyLockResult(requestId, errorCode, "releaseLock");
        }

        /**
         * Uses its own map, mAcquireLockCallback, apart from the other lock operations. The
         * failure ErrorInfo is built from the error code only.
         */
        @Override
        public void onAcquireLockResult(long requestId, String errorDetails, int errorCode) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mAcquireLockCallback.remove(requestId);
            }
            if (null == resultCallback) {
                return;
            }
            if (errorCode == 0) {
                resultCallback.onSuccess(null);
            } else {
                resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), "acquireLock"));
            }
        }

        @Override
        public void onRevokeLockResult(long requestId, int errorCode) {
            onModifyLockResult(requestId, errorCode, "revokeLock");
        }

        /**
         * On success the lock detail array is copied into a new ArrayList.
         */
        @Override
        public void onGetLocksResult(long requestId, LockDetail[] lockDetailList, int errorCode) {
            ResultCallback<ArrayList<LockDetail>> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mGetLocksCallback.remove(requestId);
            }
            if (null == resultCallback) {
                return;
            }
            if (errorCode == 0) {
                resultCallback.onSuccess(new ArrayList<LockDetail> (Arrays.asList(lockDetailList)));
            } else {
                resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), "getLocks"));
            }
        }

        /**
         * Combines the page token, a copied user list and the count into a WhoNowResult.
         */
        @Override
        public void onWhoNowResult(long requestId, UserState[] userStateList, long userCount,
                                   String nextPage, int errorCode) {
            ResultCallback<WhoNowResult> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mWhoNowCallback.remove(requestId);
            }
            if (null == resultCallback) {
                return;
            }
            if (errorCode == 0) {
                // userCount is narrowed from long to int. Values within int range pass unchanged.
                WhoNowResult result = new WhoNowResult(nextPage,
                        new ArrayList<UserState> (Arrays.asList(userStateList)), (int)userCount);
                resultCallback.onSuccess(result);
            } else {
                resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), "whoNow"));
            }
        }

        /**
         * Hands the callback a copied list of channels for the whereNow request.
         */
        @Override
        public void onWhereNowResult(long requestId, ChannelInfo[] channels,
                                        long channelCount, int errorCode) {
            ResultCallback<ArrayList<ChannelInfo>> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mWhereNowCallback.remove(requestId);
            }
            if (null == resultCallback) {
                return;
            }
            if (errorCode == 0) {
                resultCallback.onSuccess(new ArrayList<ChannelInfo> (Arrays.asList(channels)));
            } else {
                resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), "whereNow"));
            }
        }

        /**
         * Builds the same kind of result as onWhoNowResult, with the same narrowing of the count,
         * but takes its callback from mGetOnlineUsersCallback.
         */
        @Override
        public void onGetOnlineUsersResult(long requestId, UserState[] userStateList,
                                           long userCount, String nextPage, int errorCode) {
            ResultCallback<GetOnlineUsersResult> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mGetOnlineUsersCallback.remove(requestId);
            }
            if (null == resultCallback) {
                return;
            }
            if (errorCode == 0) {
                GetOnlineUsersResult result = new GetOnlineUsersResult(nextPage,
                        new ArrayList<UserState> (Arrays.asList(userStateList)), (int)userCount);
                resultCallback.onSuccess(result);
            } else {
                resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), "getOnlineUsers"));
            }
        }

        /**
         * Hands the callback a copied list of channels, taken from mGetUserChannelsCallback.
         */
        @Override
        public void onGetUserChannelsResult(long requestId, ChannelInfo[] channels,
                                            long channelCount, int errorCode) {
            ResultCallback<ArrayList<ChannelInfo>> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mGetUserChannelsCallback.remove(requestId);
            }
            if (null == resultCallback) {
                return;
            }
            if (errorCode == 0) {
                resultCallback.onSuccess(new ArrayList<ChannelInfo> (Arrays.asList(channels)));
            } else {
                resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), "getUserChannels"));
            }
        }

        /**
         * Presence set and remove state share mModifyStateCallback through onModifyStateResult.
         */
        @Override
        public void onPresenceSetStateResult(long requestId, int errorCode) {
            onModifyStateResult(requestId, errorCode, "setState");
        }

        @Override
        public void onPresenceRemoveStateResult(long requestId, int errorCode) {
            onModifyStateResult(requestId, errorCode, "removeState");
        }

        /**
         * On success, the UserState object from the native layer goes to the callback as is.
         */
        @Override
        public void onPresenceGetStateResult(long requestId, UserState state, int errorCode) {
            ResultCallback<UserState> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mGetStateCallback.remove(requestId);
            }
            if (null == resultCallback) {
                return;
            }
            if (errorCode == 0) {
                resultCallback.onSuccess(state);
            } else {
                resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), "getState"));
            }
        }

        /**
         * On success, newStart and a copied message list are wrapped in a GetMessagesResult.
         */
        @Override
        public void onGetHistoryMessagesResult(long requestId,
                                               HistoryMessage[] messageList,
                                               long newStart, int errorCode) {
            ResultCallback<GetMessagesResult> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mGetMessagesCallback.remove(requestId);
            }
            if (null == resultCallback) {
                return;
            }
            if (errorCode == 0) {
                GetMessagesResult result = new GetMessagesResult(newStart,
                        new ArrayList<HistoryMessage>(Arrays.asList(messageList)));
                resultCallback.onSuccess(result);
            } else {
                resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), "getMessages"));
            }
        }

        /**
         * Shared completion for all metadata writes. The api argument names the specific operation
         * in any ErrorInfo.
         */
        private void onModifyMetadataResult(long requestId, int errorCode, String api) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mModifyMetadataCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, api);
        }

        /**
         * Shared completion for the metadata reads. It passes the Metadata through on success and
         * builds an ErrorInfo with the given api otherwise.
         */
        private void onGetMetadataResult(long requestId, Metadata data,
                                         int errorCode, String api) {
            ResultCallback<Metadata> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mGetMetadataCallback.remove(requestId);
            }
            if (null == resultCallback) {
                return;
            }
            if (errorCode == 0) {
                resultCallback.onSuccess(data);
            } else {
                resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), api));
            }
        }

        /**
         * Shared completion for the lock operations that report only an error code.
         */
        private void onModifyLockResult(long requestId, int errorCode, String api) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mModifyLockCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, api);
        }

        /**
         * Shared completion for the presence state writes.
         */
        private void onModifyStateResult(long requestId, int errorCode, String api) {
            ResultCallback<Void> resultCallback;
            synchronized (mRtmCallbackLock) {
                resultCallback = mModifyStateCallback.remove(requestId);
            }
            processCallback(errorCode, resultCallback, api);
        }

        /**
         * Shadows the outer processCallback for every call inside this handler. It tests the raw
         * code against 0 instead of the mapped OK enum, so the outcome does not depend on how
         * getEnum maps the code.
         */
        private void processCallback(int errorCode, ResultCallback<Void> resultCallback, String api) {
            if (null == resultCallback) {
                return;
            }

            if (0 == errorCode) {
                resultCallback.onSuccess(null);
            } else {
                resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.getEnum(errorCode),
                        getErrorReason(errorCode), api));
            }
        }
    }
}
