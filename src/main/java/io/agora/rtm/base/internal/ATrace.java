package io.agora.rtm.base.internal;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;

/**
 * Helpers for process-wide performance trace sections and counters; currently no-ops.
 */
public class ATrace {
    /**
     * Unused while every trace method body is empty.
     */
    private static final String TAG = ATrace.class.getSimpleName();

    // Trace switch; tracing is disabled.
    public static final boolean ENABLE_TRACE = false;

    // Verbose logging switch for trace metrics.
    public static final boolean VERBOSE_LOG = false;

    /**
     * Bit 12 of the platform trace tag mask; kept for the counter path, which does nothing while
     * tracing is off.
     */
    private static final long TRACE_TAG_APP = 1L << 12;

    /**
     * Cached reflective lookup; the failed flag below stops retrying after one failed lookup.
     */
    @Nullable
    private static Method traceCounterMethod = null;
    private static boolean traceCounterMethodFailed = false;

    /**
     * Empty body: trace calls cost nothing and have no effect.
     */
    public static void beginSection(String sectionName) {}

    public static void endSection() {}

    @SuppressLint("PrivateApi")
    public static void traceCounter(String counterName, int counterValue) {}
}
