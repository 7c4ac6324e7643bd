package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.EnumSet;

/**
 * The RtmConfig class is a configuration class that provides various settings for an RtmClient instance.
 *
 * It allows you to configure a range of options for creating an RtmClient instance.
 * By using the Builder pattern, you can conveniently specify the desired configuration settings and
 * construct an RtmConfig instance that can be applied to your client.
 *
 * Available configurations include settings for handling event, authentication, server nodes, region settings,
 * presence settings, reconnection settings, and various other options related to logging,
 * encryption, and more.
 */
public class RtmConfig {

    /**
     * Builder fields start with the defaults below; only appId and userId are required, and
     * build() copies every field into an immutable RtmConfig.
     */
    public static class Builder {
        private final String appId;                 // The unique identifier provided by Agora when you register for RTM service.
        private final String userId;                // The user ID to be used with RTM service. This should be a valid user identifier.
        /**
         * When nativeLibPath is null, the library loader decides where the libraries come from.
         */
        private String nativeLibPath;               // If not empty, sets the native libraries path, to force loading the native .so.
        private RtmEventListener eventListener;     // Set the callback for RTM event.

        /**
         * The set is stored by reference, not copied, so changing it after build() changes the
         * areaCode that RtmConfig will report.
         */
        private EnumSet<RtmConstants.RtmAreaCode> areaCode = EnumSet.of(RtmConstants.RtmAreaCode.GLOB);       // Global area codes. Refer to RtmAreaCode.
        private RtmConstants.RtmProtocolType protocolType = RtmConstants.RtmProtocolType.TCP_UDP;             // Protocol type, TCP/UDP, TCP or UDP. Refer to RtmProtocolType.
        /**
         * Both timeouts are in seconds, and no range check is done here; a heartbeat interval of 5
         * against a presence timeout of 300 allows about 60 heartbeats before the timeout.
         */
        private int presenceTimeout = 300;              // Presence timeout in seconds.
        private int heartbeatInterval = 5;              // Heartbeat interval in seconds.
        /**
         * A value of 0 is the default reconnection timeout; the meaning of 0 is decided by the
         * native side.
         */
        private int reconnectTimeout = 0;               // Reconnection timeout in seconds.
        private boolean useStringUserId = true;         // Whether to use a string user ID. Set to true to use a string, or set to false to use a number.
        private boolean multipath = false;              // The enable state of multi-path. Set to true to enable, or set to false to disable.
        private boolean ispPolicyEnabled = false;       // The enable state of ISP policy. Set to true to enable, or set to false to disable.

        /**
         * The sub-configs default to fresh default instances, so they are non-null unless a setter
         * replaces them with null.
         */
        private RtmLogConfig logConfig = new RtmLogConfig();                // Configuration for RTM log.
        private RtmProxyConfig proxyConfig = new RtmProxyConfig();          // Proxy configuration for RTM.
        private RtmEncryptionConfig encryptionConfig = new RtmEncryptionConfig();   // Encryption configuration for RTM.
        private RtmPrivateConfig privateConfig = new RtmPrivateConfig();     // Deployment configuration for RTM.
        /**
         * Parameters default to null, and that null is passed on unchanged;
         * RtmClient.isMultiInstanceConfig treats null as single-instance mode.
         */
        private String parameters = null;

        /**
         * Builder constructor.
         *
         * @param appId  The unique identifier provided by Agora when you register for RTM service.
         * @param userId The user ID to be used with RTM service.
         */
        public Builder(String appId, String userId) {
            this.appId = appId;
            this.userId = userId;
        }

        public Builder nativeLibPath(String val) {
            nativeLibPath = val;
            return this;
        }

        public Builder eventListener(RtmEventListener val) {
            eventListener = val;
            return this;
        }

        public Builder areaCode(EnumSet<RtmConstants.RtmAreaCode> val) {
            areaCode = val;
            return this;
        }

        public Builder protocolType(RtmConstants.RtmProtocolType val) {
            protocolType = val;
            return this;
        }

        public Builder presenceTimeout(int val) {
            presenceTimeout = val;
            return this;
        }

        public Builder heartbeatInterval(int val) {
            heartbeatInterval = val;
            return this;
        }

        public Builder reconnectTimeout(int val) {
            reconnectTimeout = val;
            return this;
        }

        public Builder useStringUserId(boolean val) {
            useStringUserId = val;
            return this;
        }

        public Builder multipath(boolean val) {
            multipath = val;
            return this;
        }

        public Builder ispPolicyEnabled(boolean val) {
            ispPolicyEnabled = val;
            return this;
        }

        public Builder logConfig(RtmLogConfig val) {
            logConfig = val;
            return this;
        }

        public Builder proxyConfig(RtmProxyConfig val) {
            proxyConfig = val;
            return this;
        }

        public Builder encryptionConfig(RtmEncryptionConfig val) {
            encryptionConfig = val;
            return this;
        }

        public Builder privateConfig(RtmPrivateConfig val) {
            privateConfig = val;
            return this;
        }

        public Builder parameters(String val) {
            parameters = val;
            return this;
        }

        /**
         * Create the RtmConfig instance.
         *
         * @return The RtmConfig instance.
         */
        public RtmConfig build() {
            return new RtmConfig(this);
        }
    }

    private final String appId;                 // The unique identifier provided by Agora when you register for RTM service.
    private final String userId;                // The user ID to be used with RTM service. This should be a valid user identifier.
    private final String nativeLibPath;         // If not empty, sets the native libraries path, to force loading the native .so.
    private final RtmEventListener eventListener;   // Set the callback for RTM event.

    private final EnumSet<RtmConstants.RtmAreaCode> areaCode;    // Global area codes. Refer to RtmAreaCode.
    private final RtmConstants.RtmProtocolType protocolType;     // Protocol type, TCP/UDP, TCP or UDP. Refer to RtmProtocolType.
    private final int presenceTimeout;              // Presence timeout in seconds.
    private final int heartbeatInterval;            // Heartbeat interval in seconds.
    private final int reconnectTimeout;             // Reconnection timeout in seconds.
    private final boolean useStringUserId;          // Whether to use a string user ID. Set to true to use a string, or set to false to use a number.
    private final boolean multipath;                // The enable state of multi-path. Set to true to enable, or set to false to disable.
    private final boolean ispPolicyEnabled;         // The enable state of ISP policy. Set to true to enable, or set to false to disable.

    private final RtmLogConfig logConfig;               // Configuration for RTM log.
    private final RtmProxyConfig proxyConfig;           // Proxy configuration for RTM.
    private final RtmEncryptionConfig encryptionConfig; // Encryption configuration for RTM.
    private final RtmPrivateConfig privateConfig;       // Deployment configuration for RTM.
    private final String parameters;

    /**
     * Fields are copied one by one, but object fields such as areaCode and the sub-configs still
     * share their instances with the builder.
     */
    private RtmConfig(Builder builder) {
        appId = builder.appId;
        userId = builder.userId;
        nativeLibPath = builder.nativeLibPath;
        eventListener = builder.eventListener;

        areaCode = builder.areaCode;
        protocolType = builder.protocolType;
        presenceTimeout = builder.presenceTimeout;
        heartbeatInterval = builder.heartbeatInterval;
        reconnectTimeout = builder.reconnectTimeout;
        useStringUserId = builder.useStringUserId;
        multipath = builder.multipath;
        ispPolicyEnabled = builder.ispPolicyEnabled;

        logConfig = builder.logConfig;
        proxyConfig = builder.proxyConfig;
        encryptionConfig = builder.encryptionConfig;
        privateConfig = builder.privateConfig;
        parameters = builder.parameters;
    }

    public RtmEventListener getEventListener() {
        return this.eventListener;
    }

    @CalledByNative
    public String getAppId() {
        return appId;
    }

    @CalledByNative
    public String getUserId() {
        return userId;
    }

    public String getNativeLibPath() {
        return nativeLibPath;
    }

    @CalledByNative
    public int getAreaCode() {
        // Combines the area codes into one bitmask. For example, codes whose values are 1 and 2
        // combine to 3. An empty set gives 0, and a null set throws NullPointerException.
        int val = 0;
        for (RtmConstants.RtmAreaCode code : areaCode) {
            val |= RtmConstants.RtmAreaCode.getValue(code);
        }
        return val;
    }

    @CalledByNative
    public int getProtocolType() {
        // Converts the enum to the integer that the native side expects.
        return RtmConstants.RtmProtocolType.getValue(protocolType);
    }

    @CalledByNative
    public int getPresenceTimeout() {
        return presenceTimeout;
    }

    @CalledByNative
    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    @CalledByNative
    public int getReconnectTimeout() {
        return reconnectTimeout;
    }

    @CalledByNative
    public boolean isUseStringUserId() {
        return useStringUserId;
    }

    @CalledByNative
    public boolean isMultipath() {
        return multipath;
    }

    @CalledByNative
    public boolean isIspPolicyEnabled() {
        return ispPolicyEnabled;
    }

    @CalledByNative
    public RtmLogConfig getLogConfig() {
        return logConfig;
    }

    @CalledByNative
    public RtmProxyConfig getProxyConfig() {
        return proxyConfig;
    }

    @CalledByNative
    public RtmEncryptionConfig getEncryptionConfig() {
        return encryptionConfig;
    }

    @CalledByNative
    public RtmPrivateConfig getPrivateConfig() {
        return privateConfig;
    }

    @CalledByNative
    public String getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        // Leaves out nativeLibPath, eventListener and parameters; the protocolType and
        // privateConfig labels have no colon.
        return "RtmConfig {" +
                "appId: " + appId +
                ", userId: " + userId +
                ", areaCode: " + areaCode +
                ", protocolType" + protocolType +
                ", presenceTimeout: " + presenceTimeout +
                ", heartbeatInterval: " + heartbeatInterval +
                ", reconnectTimeout: " + reconnectTimeout +
                ", useStringUserId: " + useStringUserId +
                ", multipath: " + multipath +
                ", ispPolicyEnabled: " + ispPolicyEnabled +
                ", logConfig: " + logConfig +
                ", proxyConfig: " + proxyConfig +
                ", encryptionConfig: " + encryptionConfig +
                ", privateConfig" + privateConfig +
                '}';
    }
}
