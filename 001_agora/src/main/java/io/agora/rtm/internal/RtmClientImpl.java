/*
 * Wraps a native RTM service handle behind RtmClient: the constructor checks its inputs, creates
 * the native service through JNI and initializes it with an inner event handler that the native
 * layer calls back asynchronously. login and logout start a native request, store the caller's
 * callback and set state flags; the handler later completes the callback and clears the flags.
 * Peer sends register a per-message listener keyed by message id, resolved when the native
 * send-state event arrives, and incoming peer messages are wrapped and handed to the client
 * listener. The native handle, flags and callbacks are shared with the handler under mRtmLock, and
 * destroy releases the native service so later calls fail.
 */
package io.agora.rtm.internal;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import io.agora.common.DeviceUtils;
import io.agora.common.annotation.NonNull;
import io.agora.rtc.utils.AgoraUtils;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.IResultCallback;
import io.agora.rtm.IStateListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.jni.AgoraRtmServiceJNI;
import io.agora.rtm.jni.CONNECTION_STATE;
import io.agora.rtm.jni.IMessage;
import io.agora.rtm.jni.IRtmService;
import io.agora.rtm.jni.IRtmServiceEventHandler;
import io.agora.rtm.jni.PEER_MESSAGE_STATE;

import java.lang.ref.WeakReference;

/**
 * Basic usage
 * 1. Use {@link AgoraRtmManager#createRtmInstance(Context, String, RtmClientListener)} to create a
 *    <code>RtmClientImpl</code> instance
 * 2. call {@link #login(String, String, IResultCallback)} to login the Agora RTM server.
 */
public class RtmClientImpl extends RtmClient{

    private final static String TAG = "RtmClientImpl";

    /**
     * Set once initializeRtmStandaloneLib has loaded the library, so it loads it only once.
     */
    private static boolean sLibLoaded = false;

    /**
     * Zero-length array used only as a monitor; it guards the native handle, the state flags and
     * the stored callbacks for both the public methods and the event handler.
     */
    private byte [] mRtmLock = new byte[0];
    private IRtmService mRtmServiceNative;
    private RtmServiceEventHandlerNative mRtmEventHandlerNative;
    /**
     * Held weakly so this client does not by itself keep the Context reachable.
     */
    private WeakReference<Context> mContext;
    private boolean mIsInitialized = false;
    /**
     * Set as soon as a login request starts, not on success, so a second login is rejected while
     * the first is pending.
     */
    private boolean mIsInChat = false;
    /**
     * Blocks repeated logout calls and new peer sends until onLogout arrives or the native logout
     * call fails.
     */
    private boolean mIsLogoutInProgress = false;
    /**
     * Stored until the matching native event fires, then cleared so each callback is invoked once.
     */
    private IResultCallback<Void> mLoginCallback;
    private IResultCallback<Void> mLogoutCallback;
    private RtmClientListener mClientListener;
    /**
     * Holds at most 500 pending listeners; past that the least recently used one is evicted and
     * its later send-state event finds nothing to notify.
     */
    private LruCache<Long, IStateListener> mSendPeerStateListeners = new LruCache<>(500);

    /** package-private constructor,
     * use {@link AgoraRtmManager#createRtmInstance(Context, String, RtmClientListener)} to
     * instantiate an instance of this class.
     */
    RtmClientImpl(@NonNull Context context,
                  @NonNull String appId,
                  @NonNull RtmClientListener clientListener)
                  throws Exception {
        mContext = new WeakReference<>(context);
        mClientListener = clientListener;
        // An IllegalArgumentException from here propagates out of the constructor, so no
        // half-built client is returned.
        initRtmService(context, appId);
    }

    public static synchronized boolean initializeRtmStandaloneLib() {
        if (!sLibLoaded) {
            // The method is static synchronized, so concurrent callers load the library once; if
            // loading throws, the flag stays false.
            System.loadLibrary("agora-rtm-sdk-jni");
            sLibLoaded = true;
        }
        return sLibLoaded;
    }

    private void initRtmService(Context context, String appId)
            throws IllegalArgumentException {

        // TextUtils.isEmpty treats both null and "" as empty, so either value is rejected before
        // any native call.
        if (context == null || TextUtils.isEmpty(appId)) {
            Logging.e(TAG, "empty context or appId!");
            throw new IllegalArgumentException();
        }

        String dir = AgoraUtils.getAppStorageDir(context);
        String path = context.getCacheDir().getAbsolutePath();
        String libPath = context.getApplicationInfo().nativeLibraryDir;

        String deviceId = DeviceUtils.getDeviceId();
        String deviceInfo = DeviceUtils.getDeviceInfo();
        String systemInfo = DeviceUtils.getSystemInfo();

        Logging.i(TAG, "Initialize Agora RTM service deviceId '"
                + deviceId + "' deviceInfo '" + deviceInfo + "' systemInfo '" + systemInfo + "' dir '" + dir);

        synchronized (mRtmLock) {
            long rtmServiceNative = AgoraRtmServiceJNI.createRtmService(
                    context,
                    appId,
                    deviceId,
                    deviceInfo,
                    systemInfo,
                    dir,
                    path,
                    libPath);

            // The handle is created before the event handler, and the handler must exist before
            // initialize because initialize receives it.
            mRtmServiceNative = new IRtmService(rtmServiceNative, true);

            mRtmEventHandlerNative = new RtmServiceEventHandlerNative();

            int result = mRtmServiceNative.initialize(appId, mRtmEventHandlerNative);
            // Any non-zero result aborts construction; mIsInitialized stays false.
            if(result != 0) {
                throw new IllegalArgumentException(
                        "cannot initialize Agora RTM Service, error: " + result);
            }

            mIsInitialized = true;
            Logging.d(TAG, "init done. appId: " + appId + " this: " + this);
        }
    }

    /**
     * destroy the created instance.
     */
    @Override
    public void destroy() {

        Logging.i(TAG, "destroy " + this);

        synchronized (mRtmLock) {
            // Guarded by mIsInitialized, so a second destroy does nothing; afterwards login,
            // logout and sendMessageToPeer all fail their mIsInitialized check.
            if(mIsInitialized) {
                mRtmServiceNative.release();
                mRtmServiceNative.delete();
                mRtmServiceNative = null;
                mRtmEventHandlerNative = null;
                mIsInitialized = false;
            }
        }
    }

    /**
     * login RTM server
     * @param callback the callback.
     */
    @Override
    public void login(String token, String uid, IResultCallback<Void> callback) {

        Logging.i(TAG, "login uid: " + uid + " cb: " + callback);

        synchronized (mRtmLock) {
            // Rejects when the service is not initialized or a login is active or pending,
            // reporting error code 2 without touching the native layer.
            if(!mIsInitialized || mIsInChat) {
                Logging.e(TAG, "already login or not initialized");
                if(callback != null) {
                    callback.onFailure(new ErrorInfo(2));
                }
                return;
            }

            mIsInChat = true;

            mLoginCallback = callback;
            // A zero result only means the request was accepted; success or failure arrives later
            // through onLoginSuccess or onLoginFailure.
            int result = mRtmServiceNative.login(token, uid);
            if(result != 0) {
                Logging.e(TAG, "login ret: " + result);
                if(callback != null) {
                    callback.onFailure(new ErrorInfo(result));
                    mLoginCallback = null;
                }
               mIsInChat = false;
            }
        }
    }

    /**
     * logout RTM server.
     *
     * @param callback the callback.
     */
    @Override
    public void logout(IResultCallback<Void> callback) {

        Logging.i(TAG, "logout");

        synchronized (mRtmLock) {
            // Logout is allowed only while logged in and with no logout pending; rejections report
            // error code 1.
            if(!mIsInitialized || !mIsInChat || mIsLogoutInProgress) {
                Logging.e(TAG, "logout rejected");
                if(callback != null) {
                    callback.onFailure(new ErrorInfo(1));
                }
                return;
            }

            mIsLogoutInProgress = true;

            mLogoutCallback = callback;
            // On a zero result the flags are cleared later by onLogout, which also completes
            // mLogoutCallback.
            int result = mRtmServiceNative.logout();
            if(result != 0 ) {
                if(callback != null ) {
                    Logging.e(TAG, "logout ret: " + result);
                    callback.onFailure(new ErrorInfo(result));
                    mLogoutCallback = null;
                }
                mIsLogoutInProgress = false;
            }
        }
    }

    /** Send a message to peer, for peer to peer messaging
     *
     * @param peerId peer id to send the message
     * @param message message to be send
     * @param stateListener message tx state from native layer.
     */
    @Override
    public void sendMessageToPeer(String peerId, RtmMessage message, IStateListener stateListener) {

        Logging.d(TAG, "sendMessageToPeer peerId: " + peerId);

        RtmMessageImpl messageImpl = null;
        // A foreign RtmMessage implementation is copied into a new native-backed message carrying
        // only its text.
        if(message instanceof RtmMessageImpl) {
            messageImpl = (RtmMessageImpl)message;
        } else if(message != null) {
            messageImpl = new RtmMessageImpl(message);
        }

        // A message received from the peer is given a fresh native message and a new id, so it can
        // be sent onward with its cached text.
        if(messageImpl != null && messageImpl.mIsFromNative) {
            messageImpl.reuseFromNative();
        }

        synchronized (mRtmLock) {
            // Any invalid argument or client state is reported to the listener as a failure,
            // without calling the native layer.
            if(TextUtils.isEmpty(peerId) || messageImpl == null || messageImpl.mMessageNative == null
                    || !mIsInitialized || !mIsInChat || mIsLogoutInProgress) {
                if (stateListener != null) {
                    stateListener.onStateChanged(PEER_MESSAGE_STATE.PEER_MESSAGE_FAILURE.swigValue());
                }
                return;
            }

            // The listener is stored before the native send, so a state event raised during or
            // right after the call can already find it.
            long messageId = messageImpl.getMessageId();
            if(stateListener != null) {
                mSendPeerStateListeners.put(messageId, stateListener);
            }

            int result = mRtmServiceNative.sendMessageToPeer(peerId, messageImpl.mMessageNative);
            // On a synchronous failure the listener is removed and receives the native return code
            // directly rather than a PEER_MESSAGE_STATE value.
            if(result != 0 && stateListener != null) {
                mSendPeerStateListeners.remove(messageId);
                stateListener.onStateChanged(result);
            }
        }
    }

    /**
     * Inner class so native callbacks can update the outer client's flags and callbacks under the
     * same lock.
     */
    private class RtmServiceEventHandlerNative extends IRtmServiceEventHandler {

        @Override
        public void onLoginSuccess() {
            Logging.i(TAG, "onLoginSuccess");

            synchronized (mRtmLock) {
                if(mLoginCallback != null) {
                    mLoginCallback.onSuccess(null);
                }

                mLoginCallback = null;
            }
        }

        @Override
        public void onLoginFailure(int errorCode) {
            Logging.e(TAG, "onLoginFailure: " + errorCode);

            // mLoginCallback and mIsInChat are cleared here, so login can be retried.
            synchronized (mRtmLock) {
                if (mLoginCallback != null) {
                    mLoginCallback.onFailure(new ErrorInfo(errorCode));
                }

                mLoginCallback = null;
                // Clearing mIsInChat here is what lets login pass its state check again.
                mIsInChat = false;
            }
        }

        @Override
        public void onLogout() {
            Logging.i(TAG, "onLogout");
            synchronized (mRtmLock) {
                if (mLogoutCallback != null) {
                    mLogoutCallback.onSuccess(null);
                    mLogoutCallback = null;
                }
                // Clears both flags, so a new login and new sends are accepted after this point.
                mIsLogoutInProgress = false;
                mIsInChat = false;
            }
        }

        @Override
        public void onSendMessageState(long messageId, PEER_MESSAGE_STATE state) {

            Logging.d(TAG, "msg tx state. id: " + messageId + " state: " + state.swigValue());

            // remove makes the first state event for an id the only one delivered; later events
            // for the same id find no listener.
            IStateListener stateListener = mSendPeerStateListeners.remove(messageId);
            if(stateListener != null) {
                stateListener.onStateChanged(state.swigValue());
            }
        }

        @Override
        public void onConnectionStateChanged(CONNECTION_STATE newState) {

            Logging.i(TAG, "conn state newState: " + newState.swigValue());

            // Passes the native state's integer value to the client listener, outside mRtmLock.
            if(mClientListener != null) {
                mClientListener.onConnectionStateChanged(newState.swigValue());
            }
        }

        @Override
        public void onMessageReceivedFromPeer(String peerId, IMessage message) {

            // Events with no peer id or no message are logged and dropped without reaching the
            // client listener.
            if(TextUtils.isEmpty(peerId) || message == null) {
                Logging.w(TAG, "invalid message received!");
                return;
            }

            // Wrapped as native-origin, so its text is cached now and setText leaves the native
            // message unchanged.
            RtmMessage rtmMessage = new RtmMessageImpl(message, true);

            Logging.d(TAG, "msg rx peer: " + peerId + " msg: " + rtmMessage.getText());

            if(mClientListener != null) {
                mClientListener.onMessageReceived(rtmMessage, peerId);
            }
        }
    }
}
