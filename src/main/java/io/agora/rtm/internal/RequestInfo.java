/*
 * Mutable holder that native code fills with a request id through setRequestId.
 */
package io.agora.rtm.internal;

class RequestInfo {
    public long requestId = 0L;

    @CalledByNative
    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }
}
