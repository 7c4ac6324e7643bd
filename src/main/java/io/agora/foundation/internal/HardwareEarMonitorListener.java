/*
 * Declares a callback used to report that initialization has succeeded.
 */
package io.agora.foundation.internal;

public interface HardwareEarMonitorListener {
    void onInitSuccess();
}
