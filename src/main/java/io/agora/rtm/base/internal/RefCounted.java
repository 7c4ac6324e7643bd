/*
 * Contract of two methods, retain and release, that take no arguments and return nothing.
 */
package io.agora.rtm.base.internal;

public interface RefCounted {
    void retain();

    void release();
}
