package io.agora.rtm.internal;

import android.content.Context;

import io.agora.common.annotation.NonNull;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmServiceContext;
import io.agora.rtm.jni.IRtmService;

/**
 * Entry point for loading the RTM native library and creating {@link RtmClient} instances.
 */
public class RtmManager {
    private static final String RTM_SDK_LIBRARY_NAME = "agora-rtm-sdk-jni";

    public static void initializeNative() {
        // Only records the library name; call this before creating a client so the native library
        // is resolved by this name.
        RtmSdkContext.setLibraryName(RTM_SDK_LIBRARY_NAME);
    }

    /**
     * Create an instance of {@link RtmClient}.
     *
     * @param context Context of the Android application.
     * @param appId The App ID of the project.
     * @param eventListener The event listener of the RtmClient.
     * @return {@link RtmClient}.
     *
     * @throws Exception
     */

    public static RtmClient createRtmInstance(@NonNull final Context context, @NonNull final String appId,
                                              @NonNull RtmClientListener eventListener) throws Exception {
        // The anonymous context captures the caller's Context, so every directory lookup is made
        // lazily through it, each time the native side asks.
        return new RtmClientImpl(new RtmSdkContext() {
            @Override
            public String getConfigDir() {
                return AgoraSysUtils.getAppStorageDir(context);
            }

            @Override
            public String getDataDir() {
                return AgoraSysUtils.getCacheDir(context);
            }

            @Override
            public String getPluginDir() {
                return AgoraSysUtils.getNativeLibraryDir(context);
            }

            @Override
            public String getDeviceId() {
                return AgoraSysUtils.getDeviceId();
            }

            @Override
            public String getDeviceInfo() {
                return AgoraSysUtils.getDeviceInfo();
            }

            @Override
            public String getSystemInfo() {
                return AgoraSysUtils.getSystemInfo();
            }
        }, appId, eventListener);
    }

    public static int setRtmServiceContext(RtmServiceContext appContext) {
        // Returns the native status code unchanged.
        return IRtmService.setRtmServiceContext(appContext);
    }

    public static String getRtmSessionId(@NonNull RtmClient rtmClient) {
        // Despite the @NonNull annotation, null is handled: it yields an empty session id instead
        // of an exception.
        if (rtmClient == null) return "";
        // Assumes the client was made by createRtmInstance; any other RtmClient implementation
        // throws ClassCastException here.
        return ((RtmClientImpl)rtmClient).GetSessionId();
    }

}
