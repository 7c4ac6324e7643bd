/*
 * Static native methods with their bodies in native code: two take a long handle, and two pass a
 * ByteBuffer.
 */
package io.agora.rtm.base.internal;

import java.nio.ByteBuffer;

public class JniCommon {

    public native static void nativeAddRef(long nativeRef);

    public native static void nativeReleaseRef(long nativeRef);

    public native static ByteBuffer nativeAllocateByteBuffer(int size);

    public native static void nativeFreeByteBuffer(ByteBuffer buffer);
}
