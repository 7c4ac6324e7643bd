package io.agora.rtm;

import io.agora.rtm.internal.RtmClientImpl;

import java.util.regex.Pattern;

/**
 * The RTM client class from which all RTM functionalities and callback events are derived.
 *
 * This class is the entry point to Agora RTM, providing all the APIs required for messaging,
 * user presence status, Stream Channel, data storage, and locks.
 */
public abstract class RtmClient {

    private static final String RTM_CLIENT_INSTANCE_MODE_KEY = "rtm.client.instance_mode";
    private static final String RTM_CLIENT_INSTANCE_MODE_MULTI = "multi";
    /**
     * Matches "rtm.client.instance_mode": "multi" anywhere in the parameters text and allows
     * whitespace around the colon. Both literals are quoted so that their dots are matched
     * literally. Example: {"rtm.client.instance_mode" : "multi"} matches, while
     * {"rtm.client.instance_mode":"single"} does not.
     */
    private static final Pattern RTM_CLIENT_INSTANCE_MODE_MULTI_PATTERN = Pattern.compile(
            "\"" + Pattern.quote(RTM_CLIENT_INSTANCE_MODE_KEY) + "\"\\s*:\\s*\"" +
                    Pattern.quote(RTM_CLIENT_INSTANCE_MODE_MULTI) + "\"");
    /**
     * Single shared client used when multi-instance mode is off; access is guarded by the class
     * lock through the synchronized static methods.
     */
    private static RtmClient sSingletonInstance;

    protected abstract RtmConstants.RtmErrorCode initialize(RtmConfig config);

    /**
     * Creates an RTM client instance.
     *
     * @param config The RTM config.
     *               - `rtm.client.instance_mode: "multi"` allows multiple instances in one process.
     * @return The RTM client instance.
     *
     * @throws Exception If an error occurs during RtmClient initialization.
     */
    public synchronized static RtmClient create(RtmConfig config) throws Exception {
        if (config == null) {
            throw new NullPointerException("config is null");
        }
        // Native libraries must be loaded before any client is built, even when the singleton will
        // be returned; a load failure throws UnsatisfiedLinkError rather than returning null.
        if (!RtmClientImpl.initializeNativeLibs(config.getNativeLibPath())) {
            throw new UnsatisfiedLinkError("load native libraries failed");
        }

        final boolean multiInstance = isMultiInstanceConfig(config);
        // In single-instance mode, later calls return the existing client and ignore the new
        // config completely.
        if (!multiInstance && sSingletonInstance != null) {
            return sSingletonInstance;
        }

        RtmClient instance = new RtmClientImpl();
        RtmConstants.RtmErrorCode errorCode = instance.initialize(config);
        // A client that fails to initialize is released first, so native resources are not leaked,
        // and then an error is thrown carrying the error code name. The singleton is never set to
        // a failed client.
        if (errorCode != RtmConstants.RtmErrorCode.OK) {
            instance.release();
            throw new IllegalArgumentException(errorCode.name());
        }

        // Multi-instance clients are never cached, so each call creates a new independent client.
        if (!multiInstance) {
            sSingletonInstance = instance;
        }
        return instance;
    }

    /**
     * Uses a plain text check rather than parsing the JSON. The parameters must be non-empty and,
     * once trimmed, wrapped in braces; otherwise the check returns false, meaning single-instance
     * mode.
     */
    private static boolean isMultiInstanceConfig(RtmConfig config) {
        if (config != null && config.getParameters() != null && config.getParameters().length() != 0) {
            final String parameters = config.getParameters().trim();
            if (parameters.startsWith("{") && parameters.endsWith("}")) {
                return RTM_CLIENT_INSTANCE_MODE_MULTI_PATTERN.matcher(parameters).find();
            }
        }
        return false;
    }

    /**
     * Clears the cache only if the given client is the cached one, so releasing a multi-instance
     * client leaves the singleton in place.
     */
    protected static synchronized void clearSingletonInstance(RtmClient instance) {
        if (sSingletonInstance == instance) {
            sSingletonInstance = null;
        }
    }

    /**
     * Releases all RTM client resources.
     *
     * This method clears all resources used by RTM client.
     */
    public abstract void release();

    /**
     * Get the version of current Agora RTM SDK.
     *
     * @return The version  of current Agora RTM SDK.
     */
    public static String getVersion() {
        // Returns an empty string instead of throwing when the native libraries cannot be loaded.
        if (!RtmClientImpl.initializeNativeLibs()) {
            return "";
        }
        return RtmClientImpl.nativeGetVersion();
    }

    /**
     * Adds an event listener for the RtmClient object.
     *
     * @param listener RtmEventListener class.
     */
    public abstract void addEventListener(RtmEventListener listener);

    /**
     * Removes an event listener for the RtmClient object.
     *
     * @param listener RtmEventListener class.
     */
    public abstract void removeEventListener(RtmEventListener listener);

    /**
     * Logs in to the Agora RTM system.
     *
     * @param token    The token for the RTM system.
     * @param callback The callback for the login operation.
     */
    public abstract void login(String token, ResultCallback<Void> callback);

    /**
     * Logs out of the Agora RTM system.
     *
     * @param callback The callback for the logout operation.
     */
    public abstract void logout(ResultCallback<Void> callback);

    /**
     * Get the RTM storage service handle.
     *
     * @return The RTM storage service handle.
     */
    public abstract RtmStorage getStorage();

    /**
     * Get the RTM lock service handle.
     *
     * @return The RTM lock service handle.
     */
    public abstract RtmLock getLock();

    /**
     * Get the RTM presence service handle.
     *
     * @return The RTM presence service handle.
     */
    public abstract RtmPresence getPresence();

    /**
     * Get the RTM history service handle.
     *
     * @return The RTM history service handle.
     */
    public abstract RtmHistory getHistory();

    /**
     * Gets the error description associated with the error code.
     *
     * @param errorCode The specified error code.
     * @return The error description associated with the error code.
     */
    public abstract String getErrorReason(RtmConstants.RtmErrorCode errorCode);

    /**
     * Renews the current token.
     * Use this method to renew an expired token or to renew the current token before it expires.
     *
     * @param token    The token for authentication.
     * @param callback The callback for result.
     */
    public abstract void renewToken(String token, ResultCallback<Void> callback);

    /**
     * Publish a message to the specified channel.
     * Online subscribers will receive the published message.
     *
     * @param channelName The name of the channel to publish the message to. This should be a valid Channel name.
     * @param message     The message to be published.
     * @param options     The message publish options.
     * @param callback    The callback for result.
     */
    public abstract void publish(String channelName, String message, PublishOptions options, ResultCallback<Void> callback);

    /**
     * Publish a message to the specified channel.
     * Online subscribers will receive the published message.
     *
     * @param channelName The name of the channel to publish the message to. This should be a valid Channel name.
     * @param message     The message to be published.
     * @param options     The message publish options.
     * @param callback    The callback for result.
     */
    public abstract void publish(String channelName, byte[] message, PublishOptions options, ResultCallback<Void> callback);

    /**
     * Subscribes to a message/presence/topic channel to receive notifications of incoming messages.
     *
     * @param channelName The channel ID to subscribe to.
     * @param options     The options for subscription.
     * @param callback    The callback for result.
     */
    public abstract void subscribe(String channelName, SubscribeOptions options, ResultCallback<Void> callback);

    /**
     * Unsubscribes from a message/presence/topic channel.
     * Make sure all channel names you put in this method are the ones you have subscribed to before.
     *
     * @param channelName The channel ID to unsubscribe from.
     * @param callback    The callback for result.
     */
    public abstract void unsubscribe(String channelName, ResultCallback<Void> callback);

    /**
     * Sets parameters for the Agora RTM SDK.
     *
     * @param parameters The parameters in JSON string format.
     *
     * @return The result of the method call; OK on success.
     */
    public abstract RtmConstants.RtmErrorCode setParameters(String parameters);

    /**
     * Creates a StreamChannel object and returns a StreamChannel instance.
     *
     * @param channelName The name of the channel.
     * @return The corresponding StreamChannel instance.
     *
     * @throws Exception If an error occurs while creating the StreamChannel instance.
     */
    public abstract StreamChannel createStreamChannel(String channelName) throws Exception;
}
