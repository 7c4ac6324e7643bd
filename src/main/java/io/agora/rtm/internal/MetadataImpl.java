/*
 * Wraps a native metadata object, identified by a long handle given at construction, forwarding
 * each getter and setter to a matching native method with that handle. Every operation except
 * getNativeMetadata is synchronized on the instance, so these calls on one wrapper run one at a
 * time.
 */
package io.agora.rtm.internal;

import io.agora.rtm.Metadata;
import io.agora.rtm.MetadataItem;

class MetadataImpl extends Metadata {

    private static final String TAG = MetadataImpl.class.getSimpleName();

    /**
     * Zero means no native object: setters then do nothing, getMajorRevision returns 0 and
     * getItemArray returns null.
     */
    private long mNativeMetadata = 0;

    /**
     * Called from native code, which supplies the handle; nothing is validated here, so a zero
     * handle yields a wrapper whose operations do nothing.
     */
    @CalledByNative
    public MetadataImpl(long nativeMetadata) {
        mNativeMetadata = nativeMetadata;
    }

    @Override
    public synchronized void setMajorRevision(long value) {
        if (mNativeMetadata == 0) {
            return;
        }
        nativeSetMajorRevision(mNativeMetadata, value);
    }

    @Override
    public synchronized long getMajorRevision() {
        if (mNativeMetadata == 0) {
            return 0;
        }
        return nativeGetMajorRevision(mNativeMetadata);
    }

    @Override
    public synchronized void setMetadataItem(MetadataItem data) {
        if (mNativeMetadata == 0) {
            return;
        }
        // These checks run only after the zero-handle check, so a wrapper without a native object
        // silently accepts even a null item instead of throwing.
        if (data == null || data.getKey() == null || data.getValue() == null) {
            throw new IllegalArgumentException("invalid metadata item");
        }
        nativeSetMetadataItem(mNativeMetadata, data);
    }

    @Override
    public synchronized MetadataItem[] getItemArray() {
        if (mNativeMetadata == 0) {
            return null;
        }
        return nativeGetMetadataItems(mNativeMetadata);
    }

    @Override
    public synchronized void clearMetadata() {
        if (mNativeMetadata == 0) {
            return;
        }
        nativeClearMetadata(mNativeMetadata);
    }

    /**
     * Not synchronized; returns the raw handle, which may be zero.
     */
    public long getNativeMetadata() {
        return mNativeMetadata;
    }

    private native void nativeSetMajorRevision(long nativeMetadata, long value);
    private native long nativeGetMajorRevision(long nativeMetadata);
    private native void nativeSetMetadataItem(long nativeMetadata, MetadataItem data);
    private native MetadataItem[] nativeGetMetadataItems(long nativeMetadata);
    private native void nativeClearMetadata(long nativeMetadata);

}
