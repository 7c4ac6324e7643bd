package io.agora.rtm.internal;

import io.agora.common.annotation.NonNull;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmServiceContext;
import io.agora.rtm.jni.IRtmService;

/**
 * The signaling engine class.
 * \c RtmManager creates \c RtmClient.
 */
public class RtmManager {
    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void initializeNative() {

    }

    /**
     * Creates a signaling service instance.
     * @param appId The unique identifier of your vendor.
     * @param eventListener The listener for client events.
     * @return The signaling service instance.
     */
    public static RtmClient createRtmInstance(@NonNull String appId, @NonNull RtmClientListener eventListener)
            throws Exception {
        // Every directory and device query on this context returns an empty string, so the client
        // gets no paths or device details from here.
        return new RtmClientImpl(new RtmSdkContext() {
            @Override
            public String getConfigDir() {
                return "";
            }
            @Override
            public String getDataDir() {
                return "";
            }
            @Override
            public String getPluginDir() {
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
        }, appId, eventListener);
    }

    /**
     * Sets the Signaling Service context.
     * @param context RTM Service Context.
     * @return The result code of the native call.
     */
    public static int setRtmServiceContext(RtmServiceContext context){
        // Passes the context straight to the native service and returns its code unchanged.
        return IRtmService.setRtmServiceContext(context);
    }
}
