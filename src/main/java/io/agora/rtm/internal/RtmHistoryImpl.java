/*
 * Sends history-message queries through a native handle. The caller's callback is stored in the
 * client's map under the request id that the native call writes into a RequestInfo, so a later
 * result can find the callback by that id.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.GetHistoryMessagesOptions;
import io.agora.rtm.GetMessagesResult;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmHistory;

class RtmHistoryImpl extends RtmHistory {

    private final long mNativeHistory;
    private final RtmClientImpl mRtmClient;

    public RtmHistoryImpl(long nativeHistory, RtmClientImpl rtmClient) {
        mNativeHistory = nativeHistory;
        mRtmClient = rtmClient;
    }

    @Override
    public synchronized void getMessages(String channelName, RtmConstants.RtmChannelType channelType, final GetHistoryMessagesOptions options, ResultCallback<GetMessagesResult> callback) {
        // With no callback there is nobody to report to, so the request is not sent at all.
        if (callback == null) {
            return;
        }

        // A zero handle means there is no native history object; the failure is reported at once
        // and nothing is sent.
        if (mNativeHistory == 0) {
            callback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "getMessages"));
            return;
        }


        // Null options are replaced by a default-constructed instance, so the native side always
        // receives an object.
        final GetHistoryMessagesOptions newOptions = (options == null) ? new GetHistoryMessagesOptions() : options;
        // Holding the client's callback lock makes the native send and the map insertion one step
        // for any other code that takes this lock.
        synchronized (mRtmClient.mRtmCallbackLock) {
            final RequestInfo requestInfo = new RequestInfo();
            nativeGetMessages(mNativeHistory, channelName, RtmConstants.RtmChannelType.getValue(channelType),
                    newOptions, requestInfo);
            // If the native call never sets an id, the callback is stored under the initial value
            // 0.
            mRtmClient.mGetMessagesCallback.put(requestInfo.requestId, callback);
        }
    }

    private native void nativeGetMessages(long nativeHistory, String channelName,
                                          int channelType,
                                          GetHistoryMessagesOptions options,
                                          RequestInfo requestInfo);
}
