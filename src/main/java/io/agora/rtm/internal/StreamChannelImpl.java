package io.agora.rtm.internal;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.JoinChannelOptions;
import io.agora.rtm.JoinTopicOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.StreamChannel;
import io.agora.rtm.SubscribeTopicResult;
import io.agora.rtm.TopicMessageOptions;
import io.agora.rtm.TopicOptions;

import java.util.ArrayList;

/**
 * This class provides access to the channel management methods:
 * joining and leaving a channel, retrieving channel information and
 * other channel operations.
 */
public class StreamChannelImpl extends StreamChannel{
    private static final String TAG = StreamChannelImpl.class.getSimpleName();
    private long mNativeChannel = 0;
    private RtmClientImpl mRtmClient;

    public StreamChannelImpl(long nativeHandle){
        mNativeChannel = nativeHandle;
    }

    /**
     * Registers this channel with the client. The cast means only an RtmClientImpl, or null, may
     * be passed.
     */
    public synchronized void attach(RtmClient rtmClient) {
        mRtmClient = (RtmClientImpl) rtmClient;
        if (mRtmClient != null) {
            mRtmClient.addChannel(this);
        }
    }

    private synchronized void detach() {
        if (mRtmClient != null) {
            mRtmClient.removeChannel(this);
        }
    }

    /**
     * Releasing twice returns INSTANCE_ALREADY_RELEASED instead of destroying the native handle
     * again. The instance leaves the client's channel registry before the handle is destroyed and
     * set to zero.
     */
    @Override
    public synchronized RtmConstants.RtmErrorCode release(){
        if (mNativeChannel == 0) {
            return RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED;
        }
    
        detach();
        
        int ret = nativeDestroy(mNativeChannel);
        // Zero marks the instance as released; every other method checks for it first.
        mNativeChannel = 0;
        return RtmConstants.RtmErrorCode.getEnum(ret);
    }

    /**
     * Joins a channel.
     *
     * @param options Configuration options for the channel.
     * @param resultCallback The callback will be called to notify the result of this join operation.
     */
    @Override
    public synchronized void join(JoinChannelOptions options, ResultCallback<Void> resultCallback) {
        // Every operation after release fails through the callback instead of touching a native
        // handle of zero. This path uses mRtmClient, so it assumes attach was called.
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, 
                    RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED, 
                    "join");
            return;
        }
        
        // A null options argument is replaced with default options, so native code always receives
        // an object.
        if (options == null) {
            options = new JoinChannelOptions();
        }

        // The client callback lock is held across the native call and the map insert, so a result
        // for this request id cannot be matched before the callback is stored.
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int ret = nativeJoin(mNativeChannel, options, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(ret);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                // The callback is keyed by the request id the native call wrote into requestInfo;
                // it is stored only on success, since a failure is reported here at once.
                mRtmClient.mJoinCallback.put(requestInfo.requestId, resultCallback);
                return;
            }
            mRtmClient.processFailureCallback(resultCallback, errorCode, "join");
        }
    }

    /**
     * Renews the token.
     * 
     * @param token The new token.
     * @param resultCallback The callback will be called to notify the result of renew token.
     */
    @Override
    public synchronized void renewToken(String token, ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, 
            RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED, 
            "renewToken");
            return;
        }

        // Token renewal finishes synchronously; the return code is reported straight to the
        // callback.
        int ret = nativeRenewToken(mNativeChannel, token);
        mRtmClient.processCallback(ret, resultCallback, "renewToken"); 
    }

    /**
     * Leaves the channel.
     *
     * @param resultCallback The callback will be called to notify the result of this leave operation.
     */
    @Override
    public synchronized void leave(ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, 
                    RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED, 
                    "leave");
            return;
        }

        // The callback is queued before the native call so it is already in place if the result
        // arrives during that call; the lock keeps queue order matching native call order.
        synchronized (mRtmClient.mRtmCallbackLock) {
            mRtmClient.mLeaveCallback.offerLast(resultCallback);
            RequestInfo requestInfo = new RequestInfo();
            int ret = nativeLeave(mNativeChannel,requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(ret);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                return;
            }
            // On a synchronous failure the entry just added is removed from the tail, so the queue
            // never holds a callback that will get no native result.
            mRtmClient.mLeaveCallback.pollLast();
            mRtmClient.processFailureCallback(resultCallback, errorCode, "leave");
        }
    }

    /**
     * This method gets the channel name of an {@link StreamChannel} instance.
     *
     * @return This method returns the channel name.
     */
    @Override
    public synchronized String getChannelName() {
        // A released channel returns an empty name instead of calling native code.
        if (mNativeChannel == 0) {
            return "";
        }
        return nativeGetChannelName(mNativeChannel);
    }

    /**
     * Joins the topic.
     *
     * @param topicName Topic name
     * @param options Configuration options for this operation.
     * @param resultCallback The callback will be called to notify the result of this join operation.
     */
    @Override
    public synchronized void joinTopic(String topicName, JoinTopicOptions options, ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback,
                    RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED, 
                    "joinTopic");
            return;
        }

        if (options == null) {
            options = new JoinTopicOptions();
        }
        
        synchronized (mRtmClient.mRtmCallbackLock) {
            // Queued ahead of the native call under the client callback lock, so the order of
            // pending join-topic callbacks follows the order of requests.
            mRtmClient.mJoinTopicCallback.offerLast(resultCallback);
            RequestInfo requestInfo = new RequestInfo();
            int ret = nativeJoinTopic(mNativeChannel, topicName, options, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(ret);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                return;
            }
            // Undoes the offerLast above when the native call fails right away; the failure is
            // then reported directly to the caller.
            mRtmClient.mJoinTopicCallback.pollLast();
            mRtmClient.processFailureCallback(resultCallback, errorCode, "joinTopic");
        }
    }

    /**
     * Publishes a binary message.
     *
     * @param topicName Topic name
     * @param message The message
     * @param options Configuration options for this operation.
     * @param resultCallback The callback will be called to notify the result of publish binary message.
     */
    @Override
    public synchronized void publishTopicMessage(String topicName, 
                                    byte[] message, 
                                    TopicMessageOptions options, 
                                    ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, 
                    RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED, 
                    "publishTopicMessage");
            return;
        }

        // A null binary message is rejected here with CHANNEL_INVALID_MESSAGE and is never passed
        // to native code.
        if (message == null){
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.CHANNEL_INVALID_MESSAGE, "publishTopicMessage");
            return;
        }

        if (options == null) {
            options = new TopicMessageOptions();
        }

        // Publishing gets no request id: the native return code is the whole result, so the
        // callback is called synchronously.
        int ret = nativePublishTopicBinaryMessage(mNativeChannel, topicName, message, options);

        // The message is still sent when there is no callback; only the reporting step is skipped.
        if (resultCallback == null) {
            return;
        }

        RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(ret);
        if (errorCode == RtmConstants.RtmErrorCode.OK) {
            resultCallback.onSuccess(null);
            return;
        }
        mRtmClient.processFailureCallback(resultCallback, errorCode, "publishTopicMessage");
    }

    /**
     * Publishes a string message.
     *
     * @param topicName Topic name
     * @param message The message
     * @param options Configuration options for this operation.
     * @param resultCallback The callback will be called to notify the result of publish text message.
     */
    @Override
    public synchronized void publishTopicMessage(String topicName, String message, 
                                                    TopicMessageOptions options, 
                                                    ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, 
                RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED, 
                "publishTopicMessage");
            return;
        }

        if (options == null) {
            options = new TopicMessageOptions();
        }

        // A null string message is not checked here, unlike the binary overload; it goes to native
        // code as given.
        int ret = nativePublishTopicStringMessage(mNativeChannel, topicName, message, options);
        if (resultCallback == null) {
            return;
        }

        RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(ret);
        if (errorCode == RtmConstants.RtmErrorCode.OK) {
            resultCallback.onSuccess(null);
            return;
        }
        mRtmClient.processFailureCallback(resultCallback, errorCode, "publishTopicMessage");
    }

    /**
     * Leaves the topic.
     *
     * @param topicName Topic name
     * @param resultCallback The callback will be called to notify the result of this leave operation.
     */
    @Override
    public synchronized void leaveTopic(String topicName, ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, 
                    RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED, 
                    "leaveTopic");
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            mRtmClient.mLeaveTopicCallback.offerLast(resultCallback);
            RequestInfo requestInfo = new RequestInfo();
            int ret = nativeLeaveTopic(mNativeChannel, topicName, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(ret);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                return;
            }
            mRtmClient.mLeaveTopicCallback.pollLast();
            mRtmClient.processFailureCallback(resultCallback, errorCode, "leaveTopic");
        }
    }


    /**
     * Subscribes the topic.
     *
     * @param topicName Topic name
     * @param options Configuration options for this operation.
     * @param resultCallback The callback will be called to notify the result of this subscribe operation.
     */
    @Override
    public synchronized void subscribeTopic(String topicName, TopicOptions options, ResultCallback<SubscribeTopicResult> resultCallback) {
        // Errors are built directly here because the callback type is SubscribeTopicResult, not
        // Void.
        if (mNativeChannel == 0) {
            if (resultCallback != null) {
                resultCallback.onFailure(
                        new ErrorInfo(
                            RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED, 
                            mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED),
                            "subscribeTopic"
                        )
                    );
            }
            return;
        }

        if (options == null) {
            options = new TopicOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            // A null callback is still queued, so the queue stays aligned with native requests
            // even when the caller wants no result.
            mRtmClient.mSubTopicCallback.offerLast(resultCallback);
            RequestInfo requestInfo = new RequestInfo();
            int ret = nativeSubscribeTopic(mNativeChannel, topicName, options, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(ret);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                return;
            }
            // Removes the entry added above, null or not, after a synchronous failure, before
            // reporting that failure.
            mRtmClient.mSubTopicCallback.pollLast();
            // With no callback there is nothing to report.
            if (resultCallback == null) {
                return;
            }
            resultCallback.onFailure(new ErrorInfo(errorCode, mRtmClient.getErrorReason(ret), "subscribeTopic"));
        }
    }

    /**
     * Unsubscribes the topic.
     *
     * @param topicName Topic name
     * @param options Configuration options for this operation.
     * @param resultCallback The callback will be called to notify the result of this unsubscribe operation.
     */
    @Override
    public synchronized void unsubscribeTopic(String topicName, TopicOptions options, ResultCallback<Void> resultCallback) {
        if (mNativeChannel == 0) {
            mRtmClient.processFailureCallback(resultCallback, 
                                        RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED, 
                                        "unsubscribeTopic");
            return;
        }

        // A null topic name fails with CHANNEL_INVALID_TOPIC_NAME before any native call.
        if (topicName == null){
            mRtmClient.processFailureCallback(resultCallback, 
                        RtmConstants.RtmErrorCode.CHANNEL_INVALID_TOPIC_NAME, 
                        "unsubscribeTopic");
            return;
        }

        if (options == null) {
            options = new TopicOptions();
        }

        // There is no request id, so the native return code alone decides success or failure
        // through processCallback.
        int ret = nativeUnsubscribeTopic(mNativeChannel, topicName, options);
        mRtmClient.processCallback(ret, resultCallback, "unsubscribeTopic"); 
    }

    /**
     * Get the subscribed user list.
     *
     * @param topicName Topic name
     * @param resultCallback The callback will be called to notify the result of getSubscribedUserList.
     */
    @Override
    public synchronized void getSubscribedUserList(String topicName, ResultCallback<ArrayList<String>> resultCallback) {
        // With no callback the result cannot be delivered, so nothing is done, not even the
        // released check.
        if (resultCallback == null) {
            return;
        }

        if (mNativeChannel == 0) {
            resultCallback.onFailure(
                                new ErrorInfo(RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED, 
                                                mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED),
                                                "getSubscribedUserList"
                                            )
                            );
            return;
        }

        if (topicName == null){
            resultCallback.onFailure(
                                new ErrorInfo(RtmConstants.RtmErrorCode.CHANNEL_INVALID_TOPIC_NAME, 
                                                mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.CHANNEL_INVALID_TOPIC_NAME),
                                                "getSubscribedUserList"
                                            )
                            );
            return;
        }

        UserList userList = new UserList();
        // Native code fills userList in place, through setUsers, before returning.
        int ret = nativeGetSubscribedUserList(mNativeChannel, topicName, userList);
        RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(ret);
        if (errorCode == RtmConstants.RtmErrorCode.OK) {
            // The callback receives a new list, so changes made by the caller do not reach
            // userList.
            resultCallback.onSuccess(new ArrayList<>(userList.users));
            return;
        }
        resultCallback.onFailure(
            new ErrorInfo(errorCode, mRtmClient.getErrorReason(ret), "getSubscribedUserList"));
    }

    @Override
    public synchronized RtmConstants.RtmErrorCode setParameters(String parameters) {
        if (mNativeChannel == 0) {
            return RtmConstants.RtmErrorCode.INSTANCE_ALREADY_RELEASED;
        }
        return RtmConstants.RtmErrorCode.getEnum(nativeSetParameters(mNativeChannel, parameters));
    }

    private static native int nativeDestroy(long nativeChannel);
    private native int nativeJoin(long nativeChannel, 
                                JoinChannelOptions options,
                                RequestInfo requestInfo);
    private native int nativeLeave(long nativeChannel, RequestInfo requestInfo);
    private native int nativeRenewToken(long nativeChannel, String token);
    private native String nativeGetChannelName(long nativeChannel);
    private native int nativeJoinTopic(long nativeChannel, 
                                    String topicName,
                                    JoinTopicOptions options,
                                    RequestInfo requestInfo);
    private native int nativePublishTopicBinaryMessage(long nativeChannel,
                                                        String topicName,
                                                        byte[] message,
                                                        TopicMessageOptions options);
    private native int nativePublishTopicStringMessage(long nativeChannel,
                                                        String topicName,
                                                        String message,
                                                        TopicMessageOptions options);
    private native int nativeLeaveTopic(long nativeChannel, String topicName, RequestInfo requestInfo);
    private native int nativeSubscribeTopic(long nativeChannel,
                                            String topicName,
                                            TopicOptions options,
                                            RequestInfo requestInfo);
    private native int nativeUnsubscribeTopic(long nativeChannel,
                                            String topicName,
                                            TopicOptions options);
    private native int nativeGetSubscribedUserList(long nativeChannel,
                                            String topicName,
                                            UserList userList);
    private native int nativeSetParameters(long nativeChannel, String parameters);
}
