package io.agora.rtm.internal;

import java.util.List;

public final class BuildConfig {
    public static final boolean FEATURE_RTM_STANDALONE = false;
    public static final boolean FEATURE_ENABLE_VIDEO = true;
    public static List<String> so_list;

    private BuildConfig() {
        throw new Error("Unresolved compilation problem: \n\tThe declared package \"io.agora.rtm.base.internal\" does not match the expected package \"io.agora.rtm.internal\"\n");
    }
}
