package io.agora.rtm.base.internal;

import io.agora.rtm.internal.CalledByNative;

/**
 * Gives native code the class loader of this package's classes.
 */
class WebRtcClassLoader {
    /**
     * Native code calls this to find classes through the loader that defined this package.
     */
    @CalledByNative
    static Object getClassLoader() {
        return WebRtcClassLoader.class.getClassLoader();
    }
}
