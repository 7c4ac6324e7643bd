package io.agora.rtm;

import io.agora.rtm.internal.RtmClientImpl;

import org.json.JSONObject;

/**
 * The Agora RTM system provides all the fundamental interfaces for an RTM (real-time messaging)
 * application.
 * @note You can create multiple RtmClient instances.
 */
public abstract class RtmClient {
	private static final String RTM_CLIENT_INSTANCE_MODE_KEY = "rtm.client.instance_mode";
	private static final String RTM_CLIENT_INSTANCE_MODE_MULTI = "multi";
	/**
	 * Guarded by the class lock through the synchronized create and clearSingletonInstance.
	 */
	private static RtmClient sSingletonInstance;

	protected abstract RtmConstants.RtmErrorCode initialize(RtmConfig rtmConfig);

	/**
	 * Creates an RtmClient instance and initializes a RtmClient instance.
	 *
	 * Two modes are supported:
	 * - Single-instance (default): all calls return the same cached instance.
	 * - Multi-instance: enabled via RTM parameters:
	 *   rtmConfig.setParameters("{\"rtm.client.instance_mode\":\"multi\"}")
	 *
	 * @param rtmConfig the configurations for RTM Client.
	 * @return
	 * - The RtmClient instance: Creates the RtmClient instance if this method runs successfully.
	 * @throws UnsatisfiedLinkError failed to load SDK library.
	 * @throws NullPointerException RTM config is null.
	 * @throws IllegalArgumentException The parameter is invalid. The error info will specify which parameter is invalid.
	 */
	public static synchronized RtmClient create(RtmConfig rtmConfig) throws Exception {
		// Native libraries must load before the null check, so a failed load throws
		// UnsatisfiedLinkError even when rtmConfig is null.
		if (!RtmClientImpl.initializeNativeLibs()) {
			throw new UnsatisfiedLinkError("load native libraries failed");
		}
		if (rtmConfig == null) {
			throw new NullPointerException("config is null");
		}

		// Mode is read from this call's config only, so one process can hold a cached single
		// client and any number of multi-mode clients at once.
		boolean multiMode = isMultiInstanceConfig(rtmConfig);
		// A cached client is returned without calling initialize again, so the rtmConfig passed on
		// this call is ignored when a single instance already exists.
		if (!multiMode && sSingletonInstance != null) {
			return sSingletonInstance;
		}

		RtmClient client = new RtmClientImpl();
		RtmConstants.RtmErrorCode error = client.initialize(rtmConfig);
		if (error != RtmConstants.RtmErrorCode.OK) {
			// A client whose initialize did not return OK is released before the throw, and it is
			// never cached, so the next call tries to build a new one.
			client.release();
			throw new IllegalArgumentException(error.name());
		}

		// Only single-instance clients are cached; multi-instance clients are never stored, so
		// each multi-mode call builds a fresh client and later single-mode calls still get the
		// cached one.
		if (!multiMode) {
			sSingletonInstance = client;
		}
		return client;
	}

	private static boolean isMultiInstanceConfig(RtmConfig rtmConfig) {
		// A null or empty parameter string means single-instance mode.
		if (rtmConfig == null || rtmConfig.getParameters() == null ||
				rtmConfig.getParameters().length() == 0) {
			return false;
		}
		// Parameters that are not valid JSON make the config count as single-instance, and no
		// error is raised.
		try {
			JSONObject json = new JSONObject(rtmConfig.getParameters());
			// Only the exact string "multi" turns on multi-instance mode; a missing key or any
			// other value falls back to single-instance.
			String mode = json.optString(RTM_CLIENT_INSTANCE_MODE_KEY, "");
			return RTM_CLIENT_INSTANCE_MODE_MULTI.equals(mode);
		} catch (Exception ignored) {
			return false;
		}
	}

	/**
	 * Clears the cache only when the given client is the one cached, so passing a multi-instance
	 * client or a stale one leaves the current singleton in place. This is synchronized on the
	 * class, like create, so the check and the clear cannot interleave with caching.
	 */
	protected static synchronized void clearSingletonInstance(RtmClient client) {
		if (sSingletonInstance == client) {
			sSingletonInstance = null;
		}
	}

	/**
	 * Destroys the RtmClient instance and releases all resources used by RTM.
	 */
	public abstract void release();

	/**
	 * Gets the SDK version number.
	 * @return The SDK version number, or an empty string if the native libraries cannot be loaded.
	 */
	public static String getVersion() {
		// Returns an empty string instead of throwing when the native libraries cannot be loaded,
		// unlike create.
		if (!RtmClientImpl.initializeNativeLibs()) {
			return "";
		}

		return RtmClientImpl.nativeGetVersion();
	}

	/**
	 * Adds an RtmEventListener instance.
	 * @param listener the listener instance for callback to client events. see RtmEventListener
	 */
	public abstract void addEventListener(RtmEventListener listener);

	/**
	 * Removes the specified RtmEventListener instance.
	 * @param listener the listener instance to remove. see RtmEventListener
	 */
	public abstract void removeEventListener(RtmEventListener listener);

	/**
	 * Logs in to an Agora RTM system.
	 * @param token An authentication token.
	 * @param callback login callback. see ResultCallback
	 */
	public abstract void login(String token, ResultCallback<Void> callback);

	/**
	 * Logs out from the RTM system.
	 * @param callback logout callback. see ResultCallback
	 */
	public abstract void logout(ResultCallback<Void> callback);

	/**
	 * Gets the RtmStorage instance.
	 * @return The RtmStorage instance.
	 */
	public abstract RtmStorage getStorage();

	/**
	 * Gets the RtmLock instance.
	 * @return The RtmLock instance.
	 */
	public abstract RtmLock getLock();

	/**
	 * Gets the RtmPresence instance.
	 * @return The RtmPresence instance.
	 */
	public abstract RtmPresence getPresence();


	/**
	 * Gets the RtmHistory instance.
	 * @return The RtmHistory instance.
	 */
	public abstract RtmHistory getHistory();

	/**
	 * Get error reason from error code.
	 * @param errorCode The error code to get error reason. See RtmErrorCode for details.
	 * @return error reason.
	 */
	public abstract String getErrorReason(RtmConstants.RtmErrorCode errorCode);

	/**
	 * renew a token
	 * @param token an authentication token.
	 * @param callback renew token callback. see ResultCallback
	 */
	public abstract void renewToken(String token, ResultCallback<Void> callback);

	/**
	 * Publishes a message to the specified channel.
	 * @param channelName the name of the channel to publish to.
	 * @param message the message to send to the specified channel, as a string.
	 * @param option the options for this publish. the details see PublishOptions
	 * @param callback publish callback. see ResultCallback
	 */
	public abstract void publish(String channelName, String message,
	                             PublishOptions option,
	                             ResultCallback<Void> callback);

	/**
	 * Publishes a message to the specified channel.
	 * @param channelName the name of the channel to publish to.
	 * @param message the message to send to the specified channel, as a byte array.
	 * @param option the options for this publish. the details see PublishOptions
	 * @param callback publish callback. see ResultCallback
	 */
	public abstract void publish(String channelName, byte[] message,
	                             PublishOptions option,
	                             ResultCallback<Void> callback);

	/**
	 * Subscribes to a specified channel.
	 * @param channelName the name of the channel to subscribe to.
	 * @param option the options for this subscribe. the details see SubscribeOptions
	 * @param callback subscribe callback. see ResultCallback
	 */
	public abstract void subscribe(String channelName, SubscribeOptions option,
	                               ResultCallback<Void> callback);

	/**
	 * Unsubscribes from a specified channel.
	 * @param channelName the name of the channel to unsubscribe from.
	 * @param callback unsubscribe callback. see ResultCallback
	 */
	public abstract void unsubscribe(String channelName, ResultCallback<Void> callback);

	/**
	 * Set parameters for the SDK.
	 *
	 * @param parameters Options parameters.
	 * @return The error code.
	 */
	public abstract RtmConstants.RtmErrorCode setParameters(String parameters);

	/**
	 * Create a StreamChannel instance.
	 *
	 * @param channelName A unique string to identify a stream channel.
	 * @return StreamChannel instance.
	 */
	public abstract StreamChannel createStreamChannel(String channelName) throws Exception;
}
