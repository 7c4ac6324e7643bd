package io.agora.rtm;

/**
 * Both fields are package-private, so only code in io.agora.rtm can fill them; they stay null
 * until then.
 */
public class RtmChannelMember {
    String mMemberId;
    String mChannelId;

    /**
     * get the member id of this channel member.
     * @return the id of this member.
     */
    public String getMemberId() {
        return mMemberId;
    }

    /**
     * get the channel id which the member located.
     * @return channel id which the member located.
     */
    public String getChannelId() {
        return mChannelId;
    }
}
