/*
 * Holds a channel's name and type as final fields. The constructor receives the type as an int and
 * converts it once through RtmChannelType.getEnum. The getters and toString therefore hand back
 * the enum, not the raw number.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

// The wrapper class of Channel Info
public class ChannelInfo {
    // Channel Name
    private final String channelName;
    // Channel Type
    private final RtmConstants.RtmChannelType channelType;

    public String getChannelName() {
        return channelName;
    }

    public RtmConstants.RtmChannelType getChannelType() {
        return channelType;
    }

    @CalledByNative
    public ChannelInfo(String channelName, int channelType) {
        this.channelName = channelName;
        this.channelType = RtmConstants.RtmChannelType.getEnum(channelType);
    }

    @Override
    public String toString() {
        return  "ChannelInfo {" +
                "channelName: "  + channelName + ", " +
                "channelType: "  + channelType + '}';
    }
}
