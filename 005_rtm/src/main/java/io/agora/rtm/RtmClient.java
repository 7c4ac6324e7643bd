package io.agora.rtm;

import io.agora.rtm.internal.RtmClientImpl;

/**
 * The RtmClient interface class is the basic interface of the Agora RTM SDK that implements
 * essential functions such as login.
 */
public abstract class RtmClient {
  /**
   * Process-wide singleton; every static accessor below is synchronized, so reads and writes of
   * this field happen under the class lock.
   */
  private static RtmClient mInstance = null;

  /**
   * Gets the version of the SDK.
   *
   * @return The version of the SDK in the format of string, or an empty string if the native
   *     libraries cannot be loaded.
   */
  public static String getVersion() {
    // Native libraries must load before any native call, otherwise nativeGetVersion would fail to
    // link; an empty string signals that failure instead of throwing.
    if (!RtmClientImpl.initializeNativeLibs()) {
      return "";
    }

    return RtmClientImpl.nativeGetVersion();
  }

  /**
   * Creates a RTM client instance that implements essential functions such as login.
   *
   * @param config The configuration of this RtmClient.
   * @return The RtmClient instance.
   * @throws Exception If {@code config} is invalid, exception will be thrown.
   */
  public static synchronized RtmClient create(RtmConfig config) throws Exception {
    // Loading happens before the singleton check, so a bad library path fails here even when an
    // instance already exists, and the existing instance is left untouched.
    if (!RtmClientImpl.initializeNativeLibs(config.getNativeLibPath())) {
      throw new java.lang.UnsatisfiedLinkError("load native libraries failed");
    }

    // A second create call reuses the existing instance rather than building a new one, but it
    // still re-runs initialize with the new config below.
    if (mInstance == null) {
      mInstance = new RtmClientImpl();
    }

    // Always true at this point because the instance was just assigned if it was null; the check
    // only guards initialize.
    if (mInstance != null) {
      RtmConstants.RtmErrorCode errorCode = mInstance.initialize(config);
      if (errorCode != RtmConstants.RtmErrorCode.OK) {
        // On a failed initialize the instance is released and cleared, so getInstance returns null
        // afterwards and a later create starts from a fresh instance.
        release();
        // The message carries only the enum constant name of the error code, for example "OK"
        // would never appear here.
        throw new IllegalArgumentException(errorCode.name());
      }
    }
    return mInstance;
  }

  /**
   * Gets the RTM client instance created by create(RtmConfig config).
   *
   * @return The RtmClient instance, or {@code null} if none exists or after calling release().
   */
  public static synchronized RtmClient getInstance() {
    return mInstance;
  }

  /**
   * Releases the RTM client instance.
   * Call create(RtmConfig config) to recreate the RtmClient instance.
   */
  public static synchronized void release() {
    // Calling release twice, or before create, is a no-op.
    if (mInstance == null) {
      return;
    }

    // The native client is released before the reference is dropped, so no caller can obtain an
    // instance whose native side is already gone.
    mInstance.releaseClient();
    mInstance = null;
  }

  /**
   * Logs in the Agora RTM system.
   *
   * @param token The token used to authenticate the current user.
   * @param callback Callback of login.
   */
  public abstract void login(String token, ResultCallback<Void> callback);

  /**
   * Logs out from the Agora RTM system.
   *
   * @param callback Callback of logout.
   */
  public abstract void logout(ResultCallback<Void> callback);
  
  /**
   * Adds the event listener of the RTM client service.
   *
   * @param listener The event listener.
   */
  public abstract void addEventListener(RtmEventListener listener);

  /**
   * Removes the event listener of the current RTM client service.
   *
   * @param listener The event listener.
   */
  public abstract void removeEventListener(RtmEventListener listener);

  /**
   * Gets RtmStorage instance of the current RTM Service.
   *
   * @return the instance of the RtmStorage.
   */
  public abstract RtmStorage getStorage();

  /**
   * Gets RtmLock instance of the current RTM Service.
   *
   * @return the instance of the RtmLock.
   */
  public abstract RtmLock getLock();

  /**
   * Get RtmPresence instance of the current RTM Service.
   *
   * @return the instance of the RtmPresence.
   */
  public abstract RtmPresence getPresence();

  /**
   * Gets RtmHistory instance of the current RTM Service.
   *
   * @return the instance of the RtmHistory.
   */
  public abstract RtmHistory getHistory();

  /**
   * Get the error reason of the corresponding error code.
   *
   * @param errorCode The error code.
   * @return The error reason.
   */
  public abstract String getErrorReason(RtmConstants.RtmErrorCode errorCode);

  /**
   * <p>Renews token.</p>
   *
   * @param token The new token.
   * @param callback The callback to the renew token result is returned.
   */
  public abstract void renewToken(String token, ResultCallback<Void> callback);

  /**
   * Publishes a string message to a channel and with the message options.
   *
   * This method is called and the message is published. All subscribers of this channel
   * receive the message.
   *
   * @param channelName The channel name.
   * @param message The message you want to send.
   * @param options The message options.
   * @param callback Callback of publishing.
   */
  public abstract void publish(String channelName, String message, PublishOptions options, ResultCallback<Void> callback);

  /**
   * Publishes a binary message to a channel and with specified message options.
   *
   * This method is called and the message is published. All subscribers of this channel
   * receive the message.
   *
   * @param channelName The channel name.
   * @param message The binary message you want to send.
   * @param options The message options.
   * @param callback Callback of publishing.
   */
  public abstract void publish(String channelName, byte[] message, PublishOptions options, ResultCallback<Void> callback);

  /**
   * Subscribes to messages of a channel with subscription options.
   *
   * @param channelName The channel name.
   * @param options The subscription options.
   * @param callback Callback of subscribing.
   */
  public abstract void subscribe(String channelName, SubscribeOptions options, ResultCallback<Void> callback);

  /**
   * Unsubscribes from a channel that you have previously subscribed to.
   *
   * @param channelName The channel name from which you want to unsubscribe.
   * @param callback Callback of unsubscribing.
   */
  public abstract void unsubscribe(String channelName, ResultCallback<Void> callback);

  /**
   * Sets the parameter of the SDK or engine.
   *
   * Call this method if you have advanced settings to the Agora RTM full feature SDK.
   *
   * @param parameters The SDK parameters in JSON format.
   */
  public abstract RtmConstants.RtmErrorCode setParameters(String parameters);

  /**
   * Creates a stream channel instance and returns the stream channel instance.
   *
   * @param channelName The name of the channel that you want to join.
   * @return The stream channel instance.
   */
  public abstract StreamChannel createStreamChannel(String channelName) throws Exception;

  /**
   * Called by create under the class lock; any result other than OK makes create release the
   * instance and throw.
   */
  protected abstract RtmConstants.RtmErrorCode initialize(RtmConfig config);
  /**
   * Called only from release, under the class lock, just before the singleton reference is
   * cleared.
   */
  protected abstract RtmConstants.RtmErrorCode releaseClient();
}
