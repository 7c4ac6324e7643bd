package io.agora.rtm.internal;

import android.content.Context;

import io.agora.common.annotation.NonNull;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.jni.IMessage;

/**
 * Basic usage
 * 1. use {@link #createRtmInstance(Context, String, RtmClientListener)} to instantiate a rtm engine instance
 */
public class AgoraRtmManager {

    /**
     * create RTM instance
     *
     * @param context  Context
     * @param appId    appId
     * @param eventListener event handler
     */
    public static RtmClient createRtmInstance(@NonNull Context context,
                                              @NonNull String appId,
                                              @NonNull RtmClientListener eventListener)
                                              throws Exception {


        // Construction fully initializes the native service, so a returned client is ready for
        // login.
        return new RtmClientImpl(context, appId, eventListener);
    }

    /** create rtm message instance
     * @return rtm message instance
     */
    public static RtmMessage createRtmMessage() {
        // A new native message is created for each call; the resulting message is marked as not
        // received from native, so setText writes through.
        return new RtmMessageImpl(IMessage.createMessage(), false);
    }
}
