/*
 * Forwards presence requests (who is in a channel, where a user is, online users, a user's
 * channels, and setting, removing or reading user state) to native methods through the handle
 * mNativePresence. Each method parks the caller's callback in a per-operation map on the owning
 * RtmClientImpl, keyed by the request id that the native call writes into a fresh RequestInfo. A
 * handle of 0 stops every method before any native call. Public methods are synchronized on this
 * object and also take mRtmClient.mRtmCallbackLock around the native call and the map insert.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ChannelInfo;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.GetOnlineUsersOptions;
import io.agora.rtm.GetOnlineUsersResult;
import io.agora.rtm.PresenceOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants.RtmChannelType;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmPresence;
import io.agora.rtm.UserState;
import io.agora.rtm.WhoNowResult;

import java.util.ArrayList;
import java.util.Map;

class RtmPresenceImpl extends RtmPresence
{
	@SuppressWarnings("unused")
	private static final String TAG = RtmPresenceImpl.class.getSimpleName();
	/**
	 * Passed as the first argument to every native call here; 0 is treated as not initialized, and
	 * nothing in this class changes it after construction.
	 */
	private long mNativePresence = 0;
	/**
	 * Owner that supplies the callback lock, the per-operation callback maps, and the error-reason
	 * lookup used for failures.
	 */
	private final RtmClientImpl mRtmClient;
	
	public RtmPresenceImpl(long nativePresence, RtmClientImpl rtmClient) {
		mNativePresence = nativePresence;
		mRtmClient = rtmClient;
	}
	
	/**
	 * With no callback there is nobody to report to, so the request is dropped silently before the
	 * handle check. Null options are replaced by a default PresenceOptions, so native code
	 * receives an object.
	 */
	@Override
	public synchronized void whoNow(String name, RtmChannelType channelType,
			PresenceOptions options, ResultCallback<WhoNowResult> callback) {
		if (callback == null)
			return;

		if (mNativePresence == 0) {
			callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, 
					mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "whoNow"));
			return;
		}

		if (options == null)
			options =  new PresenceOptions();

		// Holding the client's callback lock across both steps means no other code that takes that
		// lock can run between issuing the request and registering its callback under
		// requestInfo.requestId.
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			// The native call fills requestInfo.requestId, which is only read after this returns.
			nativeWhoNow(mNativePresence, name, RtmChannelType.getValue(channelType), options, requestInfo);

			mRtmClient.mWhoNowCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeWhoNow(long rtmPresence, String channelName, int channelType, 
			PresenceOptions options, RequestInfo requestInfo);

	/**
	 * Follows the whoNow flow with only a uid and no options to default; the callback is
	 * registered in mWhereNowCallback.
	 */
	@Override
	public synchronized void whereNow(String uid, ResultCallback<ArrayList<ChannelInfo>> callback) {
		if (callback == null)
			return;

		if (mNativePresence == 0) {
			callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, 
					mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "whereNow"));
			return;
		}
		
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeWhereNow(mNativePresence, uid, requestInfo);

			mRtmClient.mWhereNowCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeWhereNow(long rtmPresence, String uid, RequestInfo requestInfo);

	/**
	 * Follows the whoNow flow; null options become a default GetOnlineUsersOptions, and the
	 * callback goes into mGetOnlineUsersCallback.
	 */
	@Override
	public synchronized void getOnlineUsers(String channelName, RtmChannelType channelType,
			GetOnlineUsersOptions options, ResultCallback<GetOnlineUsersResult> callback) {
		if (callback == null)
			return;

		if (mNativePresence == 0) {
			callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, 
					mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "getOnlineUsers"));
			return;
		}

		if (options == null)
			options =  new GetOnlineUsersOptions();
		
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeGetOnlineUsers(mNativePresence, channelName, RtmChannelType.getValue(channelType), options, requestInfo);

			mRtmClient.mGetOnlineUsersCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeGetOnlineUsers(long rtmPresence, String channelName, int channelType, GetOnlineUsersOptions options, RequestInfo requestInfo);

	/**
	 * Has the same result type as whereNow but registers in its own map, mGetUserChannelsCallback.
	 */
	@Override
	public synchronized void getUserChannels(String uid, ResultCallback<ArrayList<ChannelInfo>> callback) {
		if (callback == null)
			return;

		if (mNativePresence == 0) {
			callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, 
					mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "getUserChannels"));
			return;
		}
		
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeGetUserChannels(mNativePresence, uid, requestInfo);

			mRtmClient.mGetUserChannelsCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeGetUserChannels(long rtmPresence, String uid, RequestInfo requestInfo);

	/**
	 * Unlike the query methods, a null callback is not filtered here; it is handed to
	 * processFailureCallback or stored in the map as given. The handle check runs first, so with
	 * handle 0 and items null the error is NOT_INITIALIZED, not PRESENCE_INVALID_ARGUMENT.
	 */
	@Override
	public synchronized void setState(String channelName, RtmChannelType channelType,
			Map<String, String> items, ResultCallback<Void> callback) {
		if (mNativePresence == 0) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.NOT_INITIALIZED, "setState");
			return;
		}
		
		if (items == null) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.PRESENCE_INVALID_ARGUMENT, "setState");
			return;
		} else {
			// The scan stops at the first entry with a null key or value and sends nothing. A map
			// holding one null value fails whatever its other entries are, while an empty map
			// passes.
			for (Map.Entry<String, String> pair : items.entrySet()) {
				if (pair.getKey() == null || pair.getValue() == null) {
					mRtmClient.processFailureCallback(callback, RtmErrorCode.PRESENCE_INVALID_ARGUMENT, "setState");
					return;
				}
			}
		}
		
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeSetState(mNativePresence, channelName, RtmChannelType.getValue(channelType), items, requestInfo);

			// setState and removeState share mModifyStateCallback, so completions of both kinds
			// are looked up in one map by request id.
			mRtmClient.mModifyStateCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeSetState(long rtmPresence, String channelName, int channelType, 
			Map<String, String> pairs, RequestInfo requestInfo);

	/**
	 * Only a null list is rejected; an empty list, or null elements inside it, go to native code
	 * unchanged.
	 */
	@Override
	public synchronized void removeState(String channelName, RtmChannelType channelType,
			ArrayList<String> keys, ResultCallback<Void> callback) {
		if (mNativePresence == 0) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.NOT_INITIALIZED, "removeState");
			return;
		}
		
		if (keys == null) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.PRESENCE_INVALID_ARGUMENT, "removeState");
			return;
		}
		
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeRemoveState(mNativePresence, channelName, RtmChannelType.getValue(channelType), keys, requestInfo);

			mRtmClient.mModifyStateCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeRemoveState(long rtmPresence, String channelName, int channelType, 
			ArrayList<String> keys, RequestInfo requestInfo);

	/**
	 * Same silent drop on a null callback and NOT_INITIALIZED path as whoNow; the result callback
	 * is registered in mGetStateCallback.
	 */
	@Override
	public synchronized void getState(String channelName, RtmChannelType channelType,
			String uid, ResultCallback<UserState> callback) {
		if (callback == null)
			return;

		if (mNativePresence == 0) {
			callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, 
					mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "getState"));
			return;
		}
		
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeGetState(mNativePresence, channelName, RtmChannelType.getValue(channelType), uid, requestInfo);

			mRtmClient.mGetStateCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeGetState(long rtmPresence, String channelName, int channelType, String uid, RequestInfo requestInfo);
}
