/*
 * Receives system event callbacks through CommonUtility.SystemEventListener and relays network
 * changes and bound addresses to native code via JNI, keeping the native handle given at
 * construction; audio routing, foreground and orientation events are ignored.
 */
package io.agora.rtm.utils.internal;

import io.agora.rtm.internal.CalledByNative;

public class RtmSystemEventListener implements CommonUtility.SystemEventListener {
    private static final String TAG = RtmSystemEventListener.class.getSimpleName();
    /**
     * Set only by the native-called constructor and returned unchanged by getNativeHandle.
     */
    private long mNativeHandle = 0;

    @CalledByNative
    public RtmSystemEventListener(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    @CalledByNative
    public long getNativeHandle() {
        return mNativeHandle;
    }

    @Override
    public void onAudioRoutingPhoneChanged(boolean useInternalSpeaker, int audioRouting, int odd) {
        // do nothing.
    }

    @Override
    public void onNetworkChange(CommonUtility.MediaNetworkInfo mediaNetworkInfo) {
        nativeNotifyNetworkChange(mediaNetworkInfo);
    }

    @Override
    public void onForegroundChanged(boolean isForegrounded) {

    }

    @Override
    public void onGravityOriChange(int mOrientation) {

    }

    @Override
    public void onAddressBound(String address) {
        nativeNotifyAddressBound(address);
    }

    /**
     * Implemented in native code; the listener methods pass their argument straight through
     * without a null check.
     */
    private native void nativeNotifyNetworkChange(CommonUtility.MediaNetworkInfo mediaNetworkInfo);
    private native void nativeNotifyAddressBound(String address);
}
