/*
 * Forwards channel and user metadata operations (set, update, remove, get, and subscribing or
 * unsubscribing to a user's metadata) to native methods through the handle mNativeStorage. Each
 * method registers the caller's callback on the owning RtmClientImpl under the request id that the
 * native call writes into a RequestInfo. All six set, update and remove calls, for both channels
 * and users, share mModifyMetadataCallback, and both getters share mGetMetadataCallback. Subscribe
 * and unsubscribe each have their own map. A handle of 0 stops every method before native code
 * runs, and public methods hold both this object's monitor and mRtmClient.mRtmCallbackLock while
 * issuing a request.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.Metadata;
import io.agora.rtm.MetadataOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants.RtmChannelType;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmStorage;

class RtmStorageImpl extends RtmStorage
{
	@SuppressWarnings("unused")
	private static final String TAG = RtmStorageImpl.class.getSimpleName();
	/**
	 * Passed first to every native call; 0 means not initialized, and this class never changes it
	 * after construction.
	 */
	private long mNativeStorage = 0;
	/**
	 * Supplies the callback lock, the callback maps, and the failure reporting used by every
	 * method.
	 */
	private final RtmClientImpl mRtmClient;

	RtmStorageImpl(long nativeHandle, RtmClientImpl client) {
		mNativeStorage = nativeHandle;
		mRtmClient = client;
	}

	/**
	 * The handle check runs before the data check, so with handle 0 and data null the error is
	 * NOT_INITIALIZED, not STORAGE_INVALID_METADATA_INSTANCE. Null options become a default
	 * MetadataOptions. lock is passed on as given, null included, and the callback is not
	 * null-checked here.
	 */
	@Override
	public synchronized void setChannelMetadata(String channelName, RtmChannelType channelType,
			Metadata data, MetadataOptions options, String lock, ResultCallback<Void> callback) {
		if (mNativeStorage == 0) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.NOT_INITIALIZED, "setChannelMetadata");
			return;
		}
		
		if (data == null) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE, 
					"setChannelMetadata");
			return;
		}

		if (options == null)
			options =  new MetadataOptions();
		
		// Holding the client's callback lock across the native call and the put means no other
		// holder of that lock can run between issuing the request and registering its callback
		// under requestInfo.requestId.
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeSetChannelMetadata(mNativeStorage, channelName, RtmChannelType.getValue(channelType), 
					data, options, lock, requestInfo);
			
			mRtmClient.mModifyMetadataCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeSetChannelMetadata(long rtmStorage, String channelName, int channelType,
			Metadata data, MetadataOptions options, String lock, RequestInfo requestInfo);

	/**
	 * Same checks and defaults as setChannelMetadata. It registers in the same
	 * mModifyMetadataCallback map, so set and update completions are found there by request id
	 * alone.
	 */
	@Override
	public synchronized void updateChannelMetadata(String channelName, RtmChannelType channelType,
			Metadata data, MetadataOptions options, String lock, ResultCallback<Void> callback) {
		if (mNativeStorage == 0) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.NOT_INITIALIZED, "updateChannelMetadata");
			return;
		}
		
		if (data == null) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE, 
					"updateChannelMetadata");
			return;
		}

		if (options == null)
			options =  new MetadataOptions();
		
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeUpdateChannelMetadata(mNativeStorage, channelName, RtmChannelType.getValue(channelType), 
					data, options, lock, requestInfo);
			
			mRtmClient.mModifyMetadataCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeUpdateChannelMetadata(long rtmStorage, String channelName, int channelType,
			Metadata data, MetadataOptions options, String lock, RequestInfo requestInfo);

	/**
	 * Takes a full Metadata like set and update, with the same handle-then-data check order,
	 * options default and shared callback map.
	 */
	@Override
	public synchronized void removeChannelMetadata(String channelName, RtmChannelType channelType,
			Metadata data, MetadataOptions options, String lock, ResultCallback<Void> callback) {
		if (mNativeStorage == 0) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.NOT_INITIALIZED, "removeChannelMetadata");
			return;
		}
		
		if (data == null) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE, 
					"removeChannelMetadata");
			return;
		}

		if (options == null)
			options =  new MetadataOptions();
		
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeRemoveChannelMetadata(mNativeStorage, channelName, RtmChannelType.getValue(channelType), 
					data, options, lock, requestInfo);
			
			mRtmClient.mModifyMetadataCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeRemoveChannelMetadata(long rtmStorage, String channelName, int channelType,
			Metadata data, MetadataOptions options, String lock, RequestInfo requestInfo);

	/**
	 * A null callback is dropped silently before the handle check, as in the presence getters. The
	 * callback is registered in mGetMetadataCallback, shared with getUserMetadata.
	 */
	@Override
	public synchronized void getChannelMetadata(String channelName, RtmChannelType channelType,
			ResultCallback<Metadata> callback) {
		if (callback == null)
			return;

		if (mNativeStorage == 0) {
			callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, 
					mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "getChannelMetadata"));
			return;
		}
		
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeGetChannelMetadata(mNativeStorage, channelName, RtmChannelType.getValue(channelType), requestInfo);

			mRtmClient.mGetMetadataCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeGetChannelMetadata(long rtmStorage, String channelName, int channelType, RequestInfo requestInfo);

	/**
	 * User-level counterpart of setChannelMetadata, with a uid in place of channel name and type
	 * and no lock argument. The validation order, options default and callback map are otherwise
	 * the same.
	 */
	@Override
	public synchronized void setUserMetadata(String uid, Metadata data, 
			MetadataOptions options, ResultCallback<Void> callback) {
		if (mNativeStorage == 0) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.NOT_INITIALIZED, "setUserMetadata");
			return;
		}
		
		if (data == null) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE, 
					"setUserMetadata");
			return;
		}
		
		if (options == null)
			options =  new MetadataOptions();

		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeSetUserMetadata(mNativeStorage, uid, data, options, requestInfo);
			
			mRtmClient.mModifyMetadataCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeSetUserMetadata(long rtmStorage, String uid, Metadata data, 
			MetadataOptions options, RequestInfo requestInfo);

	/**
	 * Same checks and map as setUserMetadata, issued through the native update call.
	 */
	@Override
	public synchronized void updateUserMetadata(String uid, Metadata data, 
			MetadataOptions options, ResultCallback<Void> callback) {
		if (mNativeStorage == 0) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.NOT_INITIALIZED, "updateUserMetadata");
			return;
		}
		
		if (data == null) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE, 
					"updateUserMetadata");
			return;
		}
		
		if (options == null)
			options =  new MetadataOptions();

		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeUpdateUserMetadata(mNativeStorage, uid, data, options, requestInfo);
			
			mRtmClient.mModifyMetadataCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeUpdateUserMetadata(long rtmStorage, String uid, Metadata data, 
			MetadataOptions options, RequestInfo requestInfo);

	/**
	 * Same checks and map as setUserMetadata, issued through the native remove call.
	 */
	@Override
	public synchronized void removeUserMetadata(String uid, Metadata data, 
			MetadataOptions options, ResultCallback<Void> callback) {
		if (mNativeStorage == 0) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.NOT_INITIALIZED, "removeUserMetadata");
			return;
		}
		
		if (data == null) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE, 
					"removeUserMetadata");
			return;
		}
		
		if (options == null)
			options =  new MetadataOptions();

		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeRemoveUserMetadata(mNativeStorage, uid, data, options, requestInfo);
			
			mRtmClient.mModifyMetadataCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeRemoveUserMetadata(long rtmStorage, String uid, Metadata data, 
			MetadataOptions options, RequestInfo requestInfo);

	/**
	 * Mirrors getChannelMetadata for a uid: a null callback is dropped silently, and the result is
	 * registered in the shared mGetMetadataCallback.
	 */
	@Override
	public synchronized void getUserMetadata(String uid, ResultCallback<Metadata> callback) {
		if (callback == null)
			return;

		if (mNativeStorage == 0) {
			callback.onFailure(new ErrorInfo(RtmErrorCode.NOT_INITIALIZED, 
					mRtmClient.getErrorReason(RtmErrorCode.NOT_INITIALIZED), "getUserMetadata"));
			return;
		}
		
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeGetUserMetadata(mNativeStorage, uid, requestInfo);

			mRtmClient.mGetMetadataCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeGetUserMetadata(long rtmStorage, String uid, RequestInfo requestInfo);

	/**
	 * Only the handle is checked; the uid, even null, goes to native code as given. The callback
	 * is stored in mSubUserMetadataCallback, apart from the unsubscribe map.
	 */
	@Override
	public synchronized void subscribeUserMetadata(String uid, ResultCallback<Void> callback) {
		if (mNativeStorage == 0) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.NOT_INITIALIZED, "subscribeUserMetadata");
			return;
		}
		
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeSubscribeUserMetadata(mNativeStorage, uid, requestInfo);

			mRtmClient.mSubUserMetadataCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeSubscribeUserMetadata(long rtmStorage, String uid, RequestInfo requestInfo);

	/**
	 * Mirror of subscribeUserMetadata, checking only the handle and registering in
	 * mUnsubUserMetadataCallback.
	 */
	@Override
	public synchronized void unsubscribeUserMetadata(String uid, ResultCallback<Void> callback) {
		if (mNativeStorage == 0) {
			mRtmClient.processFailureCallback(callback, RtmErrorCode.NOT_INITIALIZED, "unsubscribeUserMetadata");
			return;
		}
		
		synchronized (mRtmClient.mRtmCallbackLock) {
			RequestInfo requestInfo = new RequestInfo();
			nativeUnsubscribeUserMetadata(mNativeStorage, uid, requestInfo);

			mRtmClient.mUnsubUserMetadataCallback.put(requestInfo.requestId, callback);
		}
	}
	private native void nativeUnsubscribeUserMetadata(long rtmStorage, String uid, RequestInfo requestInfo);
}
