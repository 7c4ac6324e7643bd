/*
 * Contract for controlling hardware ear monitoring; the enable and volume setters each return an
 * int result.
 */
package io.agora.foundation.internal;

public interface IHardwareEarMonitor {

    void initialize();

    boolean isHardwareEarMonitorSupported();

    int enableHardwareEarMonitor(boolean enable);

    int setHardwareEarMonitorVolume(int volume);

    void destroy();
}
