/*
 * Builds an RtmClientImpl from an app id and listener, handing it an anonymous RtmSdkContext whose
 * six directory and device getters all return empty strings. Any exception thrown while
 * constructing the client propagates to the caller.
 */
package io.agora.rtm.internal;

import io.agora.common.annotation.NonNull;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;

public class RtmManager {
    public static RtmClient createRtmInstance(@NonNull String appId, @NonNull RtmClientListener listener) throws Exception {
        RtmSdkContext context = new RtmSdkContext() {
            @Override
            public String getPluginDir() {
                return "";
            }

            @Override
            public String getConfigDir() {
                return "";
            }

            @Override
            public String getDataDir() {
                return "";
            }

            @Override
            public String getDeviceId() {
                return "";
            }

            @Override
            public String getDeviceInfo() {
                return "";
            }

            @Override
            public String getSystemInfo() {
                return "";
            }
        };
        return new RtmClientImpl(context, appId, listener);
    }
}
