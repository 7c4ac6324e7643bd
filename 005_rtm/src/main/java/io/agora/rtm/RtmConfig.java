/*
 * Collects the RTM client settings through a fluent Builder and freezes them into an RtmConfig
 * whose fields are all final. A caller constructs Builder with the app and user ids, chains
 * setters that each overwrite one field and return the same builder, then calls build(), which
 * copies every builder field into the new config. RtmClient.create reads getNativeLibPath to load
 * the native libraries before it passes the config to initialize. The getters marked
 * CalledByNative are read from native code, which is why the enum-valued settings are exposed as
 * ints rather than enums.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.EnumSet;

/**
 * The RtmConfig class contains config information.
 */
public class RtmConfig {

  /**
   * Only appId and userId must be given up front; every other field starts at a default, so
   * build() can be called right after the constructor. build() does not reset the builder, so one
   * builder can produce several configs, and those configs then share the same areaCode set and
   * the same log, proxy, encryption and private config objects.
   */
  public static class Builder {
    private final String appId;
    private final String userId;
    private RtmEventListener eventListener;
    /**
     * Starts as a set holding only GLOB; areaCode(val) replaces the whole set rather than adding
     * to it, so passing a set without GLOB drops GLOB.
     */
    private EnumSet<RtmConstants.RtmAreaCode> areaCode = EnumSet.of(RtmConstants.RtmAreaCode.GLOB);
    private RtmConstants.RtmProtocolType protocolType = RtmConstants.RtmProtocolType.TCP_UDP;
    private int presenceTimeout = 300;
    private int heartbeatInterval = 5;
    private int reconnectTimeout = 0;
    private boolean useStringUserId = true;
    private boolean multipath = false;
    private boolean ispPolicyEnabled = false;
    /**
     * Each Builder creates its own default config objects; a setter replaces the object, and the
     * built RtmConfig keeps a reference to whichever object is current when build() runs.
     */
    private RtmLogConfig logConfig = new RtmLogConfig();
    private RtmProxyConfig proxyConfig = new RtmProxyConfig();
    private RtmEncryptionConfig encryptionConfig = new RtmEncryptionConfig();
    private RtmPrivateConfig privateConfig = new RtmPrivateConfig();
    private String nativeLibPath = null;

    /**
     * Constructs a Builder with userId and appId
     */
    public Builder(String appId, String userId) {
      this.appId = appId;
      this.userId = userId;
    }

    /**
     * Sets the native libraries path.
     */
    public Builder nativeLibPath(String val) {
      this.nativeLibPath = val;
      return this;
    }

    /**
     * Event listener.
     */
    public Builder eventListener(RtmEventListener val) {
      this.eventListener = val;
      return this;
    }

    /**
     * Sets area code.
     * Default is {@code RtmAreaCode.GLOB}.
     */
    public Builder areaCode(EnumSet<RtmConstants.RtmAreaCode> val) {
      this.areaCode = val;
      return this;
    }

    /**
     * Sets the protocol type of the RTM service.
     * See RtmProtocolType.
     * Default is {@code RtmProtocolType.TCP_UDP}
     */
    public Builder protocolType(RtmConstants.RtmProtocolType val) {
      protocolType = val;
      return this;
    }

    /**
     * Presence timeout.
     * <p>
     * Default is 300 seconds.
     * </p>
     */
    public Builder presenceTimeout(int val) {
      presenceTimeout = val;
      return this;
    }

    /**
     * Heartbeat interval.
     * <p>
     * Default is 5 seconds.
     * </p>
     */
    public Builder heartbeatInterval(int val) {
      heartbeatInterval = val;
      return this;
    }

    /**
     * Reconnect timeout.
     * <p>
     * Default is 0 seconds.
     * </p>
     */
    public Builder reconnectTimeout(int val) {
      reconnectTimeout = val;
      return this;
    }

    /**
     * The user id can be either string userId or integer userId.
     * This field specifies whether the userId is string type or an integer type.
     * <p>
     * Default is true, means the userId is string type.
     * </p>
     */
    public Builder useStringUserId(boolean val) {
      useStringUserId = val;
      return this;
    }

    /**
     * Multipath enabled
     * Default is false.
     */
    public Builder multipath(boolean val) {
      this.multipath = val;
      return this;
    }

    /**
     * Is ISP policy enabled.
     * <p>
     * Default is false, means ISP policy
     * is not enabled.
     * </p>
     */
    public Builder ispPolicyEnabled(boolean val) {
      this.ispPolicyEnabled = val;
      return this;
    }

    /**
     * Sets the log configurations.
     */
    public Builder logConfig(RtmLogConfig val) {
      logConfig = val;
      return this;
    }

    /**
     * Sets the proxy configurations.
     */
    public Builder proxyConfig(RtmProxyConfig val) {
      proxyConfig = val;
      return this;
    }

    /**
     * Sets the encryption configurations.
     */
    public Builder encryptionConfig(RtmEncryptionConfig val) {
      encryptionConfig = val;
      return this;
    }

    /**
     * Sets private configurations.
     */
    public Builder privateConfig(RtmPrivateConfig val) {
      this.privateConfig = val;
      return this;
    }

    /**
     * Build a RtmConfig object with params in builder.
     */
    public RtmConfig build() {
      return new RtmConfig(this);
    }
  }

  /**
   * Private, so a config can only come from Builder.build(). It assigns references rather than
   * copying contents, so an EnumSet passed to areaCode and later changed by the caller also
   * changes what getAreaCode returns on this config.
   */
  private RtmConfig(Builder builder) {
    this.appId = builder.appId;
    this.userId = builder.userId;
    this.eventListener = builder.eventListener;
    this.areaCode = builder.areaCode;
    this.protocolType = builder.protocolType;
    this.presenceTimeout = builder.presenceTimeout;
    this.heartbeatInterval = builder.heartbeatInterval;
    this.reconnectTimeout = builder.reconnectTimeout;
    this.useStringUserId = builder.useStringUserId;
    this.multipath = builder.multipath;
    this.ispPolicyEnabled = builder.ispPolicyEnabled;
    this.logConfig = builder.logConfig;
    this.proxyConfig = builder.proxyConfig;
    this.encryptionConfig = builder.encryptionConfig;
    this.privateConfig = builder.privateConfig;
    this.nativeLibPath = builder.nativeLibPath;
  }

  public RtmEventListener getEventListener() {
    return this.eventListener;
  }

  @CalledByNative
  public String getAppId() {
    return this.appId;
  }

  @CalledByNative
  public String getUserId() {
    return this.userId;
  }

  @CalledByNative
  public int getAreaCode() {
    // Folds the set into a bitmask by OR-ing each code's integer value into a running total that
    // starts at 0. An empty set therefore yields 0. A set of two codes yields the OR of both
    // values, so any shared bits collapse rather than add.
    int val = 0;
    for (RtmConstants.RtmAreaCode code : this.areaCode) {
      val |= RtmConstants.RtmAreaCode.getValue(code);
    }
    return val;
  }

  @CalledByNative
  public int getProtocolType() {
    // Converts the enum through RtmProtocolType.getValue into the integer form that native code
    // reads.
    return RtmConstants.RtmProtocolType.getValue(protocolType);
  }

  @CalledByNative
  public int getPresenceTimeout() {
    return this.presenceTimeout;
  }

  @CalledByNative
  public int getHeartbeatInterval() {
    return this.heartbeatInterval;
  }

  @CalledByNative
  public int getReconnectTimeout() {
    return this.reconnectTimeout;
  }

  @CalledByNative
  public boolean isUseStringUserId() {
    return this.useStringUserId;
  }

  @CalledByNative
  public boolean isMultipath() {
    return this.multipath;
  }

  @CalledByNative
  public boolean isIspPolicyEnabled() {
    return this.ispPolicyEnabled;
  }

  @CalledByNative
  public RtmLogConfig getLogConfig() {
    return this.logConfig;
  }

  @CalledByNative
  public RtmProxyConfig getProxyConfig() {
    return this.proxyConfig;
  }

  @CalledByNative
  public RtmEncryptionConfig getEncryptionConfig() {
    return this.encryptionConfig;
  }

  @CalledByNative
  public RtmPrivateConfig getPrivateConfig() {
    return this.privateConfig;
  }

  /**
   * Not marked CalledByNative, because RtmClient.create reads it before any native library is
   * loaded. It stays null unless nativeLibPath(val) was called on the builder.
   */
  public String getNativeLibPath() {
    return this.nativeLibPath;
  }

  @Override
  public String toString() {
    // Lists every setting except eventListener and nativeLibPath. Nested configs appear through
    // their own toString, and areaCode prints as the EnumSet's element list, not as the bitmask
    // that getAreaCode returns.
    StringBuilder builder = new StringBuilder();
    builder.append("RtmConfig {");
    builder.append("appId: ").append(appId);
    builder.append(", userId: ").append(userId);
    builder.append(", areaCode: ").append(areaCode);
    builder.append(", protocolType").append(protocolType);
    builder.append(", presenceTimeout: ").append(presenceTimeout);
    builder.append(", heartbeatInterval: ").append(heartbeatInterval);
    builder.append(", reconnectTimeout: ").append(reconnectTimeout);
    builder.append(", useStringUserId: ").append(useStringUserId);
    builder.append(", multipath: ").append(multipath);
    builder.append(", ispPolicyEnabled: ").append(ispPolicyEnabled);
    builder.append(", logConfig: ").append(logConfig);
    builder.append(", proxyConfig: ").append(proxyConfig);
    builder.append(", encryptionConfig: ").append(encryptionConfig);
    builder.append(", privateConfig").append(privateConfig);
    builder.append("}");
    return builder.toString();
  }

  /**
   * Every field is final and set once in the private constructor, so a built config changes only
   * through the mutable objects it references.
   */
  private final String appId;

  private final String userId;

  private final RtmEventListener eventListener;

  private final EnumSet<RtmConstants.RtmAreaCode> areaCode;

  private final RtmConstants.RtmProtocolType protocolType;

  private final int presenceTimeout;

  private final int heartbeatInterval;

  private final int reconnectTimeout;

  private final boolean useStringUserId;

  private final boolean multipath;

  private final boolean ispPolicyEnabled;

  private final RtmLogConfig logConfig;

  private final RtmProxyConfig proxyConfig;

  private final RtmEncryptionConfig encryptionConfig;

  private final RtmPrivateConfig privateConfig;

  private final String nativeLibPath;
}
