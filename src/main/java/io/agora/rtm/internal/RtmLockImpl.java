/*
 * Wraps a native lock handle. Each of six operations checks the handle, then, under the client's
 * callback lock, calls a native method that writes a request id into a RequestInfo, and stores the
 * callback under that id in one of three client maps. Set, remove, release and revoke share one
 * Void-result map, acquire has its own map, and getLocks uses a map whose callbacks expect a list
 * of LockDetail. Every public method is synchronized on this object and also on the shared client
 * lock.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LockDetail;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmLock;

import java.util.ArrayList;

class RtmLockImpl extends RtmLock {
    private final static String TAG = RtmLockImpl.class.getSimpleName();
    private final RtmClientImpl mRtmClient;
    /**
     * The field is not final, but only the constructor assigns it, so a zero handle stays zero for
     * the object's lifetime.
     */
    private long mNativeLock = 0;

    public RtmLockImpl(long nativeLock, RtmClientImpl rtmClient) {
        mNativeLock = nativeLock;
        mRtmClient = rtmClient;
    }

    @Override
    public synchronized void setLock(String channelName, RtmConstants.RtmChannelType channelType,
                                     String lockName, long ttl, ResultCallback<Void> callback) {

        // Unlike getLocks, this method does not test the callback for null. It hands the callback
        // to processFailureCallback here, and below it stores the callback unchecked.
        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(callback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "setLock");
            return;
        }

        // The native call and the put happen under the same lock, so code holding that lock never
        // sees the id without its callback.
        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeSetLock(mNativeLock, channelName, RtmConstants.RtmChannelType.getValue(channelType), lockName, ttl, requestInfo);
            // This map is shared with remove, release and revoke, so request ids must be unique
            // across all four operations for each callback to be found.
            mRtmClient.mModifyLockCallback.put(requestInfo.requestId, callback);
        }
    }

    @Override
    public synchronized void getLocks(String channelName, RtmConstants.RtmChannelType channelType,
                                      ResultCallback<ArrayList<LockDetail>> callback) {
        // A null callback skips the request entirely, as in history queries.
        if (callback == null) {
            return;
        }

        if (mNativeLock == 0) {
            // getLocks builds the ErrorInfo itself rather than going through
            // processFailureCallback as the Void-result methods do.
            callback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.NOT_INITIALIZED,
                    mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "getLocks"));
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeGetLocks(mNativeLock, channelName, RtmConstants.RtmChannelType.getValue(channelType), requestInfo);
            // The getLocks callback gets its own map because its result type is a list of
            // LockDetail, not Void.
            mRtmClient.mGetLocksCallback.put(requestInfo.requestId, callback);
        }
    }

    @Override
    public synchronized void removeLock(String channelName, RtmConstants.RtmChannelType channelType,
                                        String lockName, ResultCallback<Void> callback) {

        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(callback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "removeLock");
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeRemoveLock(mNativeLock, channelName, RtmConstants.RtmChannelType.getValue(channelType), lockName, requestInfo);
            // Removal results land in the same shared map as set, release and revoke.
            mRtmClient.mModifyLockCallback.put(requestInfo.requestId, callback);
        }
    }

    @Override
    public synchronized void acquireLock(String channelName, RtmConstants.RtmChannelType channelType,
                                         String lockName, boolean retry, ResultCallback<Void> callback) {

        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(callback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "acquireLock");
            return;
        }

        // Acquire uses its own map even though its callback is Void-typed, matching the separate
        // acquire result that also carries a lockOwner.
        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeAcquireLock(mNativeLock, channelName, RtmConstants.RtmChannelType.getValue(channelType), lockName, retry, requestInfo);
            mRtmClient.mAcquireLockCallback.put(requestInfo.requestId, callback);
        }
    }

    @Override
    public synchronized void releaseLock(String channelName, RtmConstants.RtmChannelType channelType,
                                         String lockName, ResultCallback<Void> callback) {

        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(callback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "releaseLock");
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeReleaseLock(mNativeLock, channelName, RtmConstants.RtmChannelType.getValue(channelType), lockName, requestInfo);
            mRtmClient.mModifyLockCallback.put(requestInfo.requestId, callback);
        }
    }

    @Override
    public synchronized void revokeLock(String channelName, RtmConstants.RtmChannelType channelType,
                                        String lockName, String owner, ResultCallback<Void> callback) {

        // As in the other Void-result methods, a zero handle fails at once through
        // processFailureCallback.
        if (mNativeLock == 0) {
            mRtmClient.processFailureCallback(callback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "revokeLock");
            return;
        }
        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeRevokeLock(mNativeLock, channelName, RtmConstants.RtmChannelType.getValue(channelType), lockName, owner, requestInfo);
            // Revoke passes the owner to the native side, and its callback joins the shared modify
            // map.
            mRtmClient.mModifyLockCallback.put(requestInfo.requestId, callback);
        }
    }

    /**
     * Each native method receives the handle, the channel type as its int value, and a RequestInfo
     * to fill with the id used as the map key.
     */
    private native void nativeSetLock(long nativeLock, String channelName, int channelType,
                                      String lockName, long ttl, RequestInfo requestInfo);

    private native void nativeGetLocks(long nativeLock, String channelName, int channelType,
                                       RequestInfo requestInfo);

    private native void nativeRemoveLock(long nativeLock, String channelName, int channelType,
                                         String lockName, RequestInfo requestInfo);

    private native void nativeAcquireLock(long nativeLock, String channelName, int channelType,
                                          String lockName, boolean retry, RequestInfo requestInfo);

    private native void nativeReleaseLock(long nativeLock, String channelName, int channelType,
                                          String lockName, RequestInfo requestInfo);

    private native void nativeRevokeLock(long nativeLock, String channelName, int channelType,
                                         String lockName, String owner, RequestInfo requestInfo);
}
