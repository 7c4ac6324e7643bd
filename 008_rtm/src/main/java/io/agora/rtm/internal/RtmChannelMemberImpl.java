/*
 * Holds a user id and a channel id, either copied from a native channel member when constructed or
 * passed in directly; the getters return those stored strings.
 */
package io.agora.rtm.internal;

import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.jni.IChannelMember;

class RtmChannelMemberImpl extends RtmChannelMember {
    String mUserId;
    String mChannelId;

    /**
     * The strings are read once here, so later changes on the native member are not reflected.
     */
    RtmChannelMemberImpl(IChannelMember channelMember) {
        mUserId = channelMember.getUserId();
        mChannelId = channelMember.getChannelId();
    }

    RtmChannelMemberImpl(String userId, String channelId) {
        mUserId = userId;
        mChannelId = channelId;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }
}
