package io.agora.rtm.internal;

import java.util.ArrayList;
import java.util.List;

public final class BuildConfig {
    public static final boolean FEATURE_RTM_STANDALONE = false;
    public static final boolean FEATURE_ENABLE_VIDEO = true;
    /**
     * Libraries that RtmClientImpl.initializeNativeLibs loads, in order, before agora-rtm-sdk; none
     * in this build.
     */
    public static List<String> so_list = new ArrayList<>();

    private BuildConfig() {
    }
}
