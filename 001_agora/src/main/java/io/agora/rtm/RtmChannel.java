package io.agora.rtm;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only the channel id and listener; join, leave, the member and attribute calls and
 * sendMessage have empty bodies and never invoke their callbacks.
 */
public class RtmChannel {

    private String mId;
    private RtmChannelListener mChannelListener;

    /**
     * Both arguments are stored as given, with no null check.
     */
    public RtmChannel(String id, RtmChannelListener channelListener) {
        mId = id;
        mChannelListener = channelListener;
    }

    /**
     * join the channel.
     * @param resultCallback the callback for the call result.
     */
    public void join(IResultCallback resultCallback) {
    }

    /**
     * leave the channel.
     * @param resultCallback the callback for the call result.
     */
    public void leave(IResultCallback resultCallback) {
    }

    /** get the member list of this channel
     * @param resultCallback the callback for the call result.
     */
    public void getMembers(IResultCallback<List<RtmChannelMember>> resultCallback) {
    }

    /**
     * get channel attributes by key, get all channel attributes if key empty
     * @param resultCallback the callback for the call result.
     */
    public void getAttributes(IResultCallback<Map<String, String>> resultCallback) {
    }

    /**
     * add or update channel attributes
     * @param attributes the channel attribute list
     * @param resultCallback the callback for the call result.
     */
    public void updateAttributes(Map<String,String> attributes, IResultCallback resultCallback) {
    }

    /**
     * delete attributes
     * @param attributeKeys the channel attribute keys to be deleted
     * @param resultCallback the callback for the call result.
     */
    public void deleteAttributes(Set<String> attributeKeys, IResultCallback resultCallback) {
    }

    /**
     * get the id of this channel.
     * @return the id of this channel.
     */
    public String getId() {
        // Returns the id passed to the constructor; this class never changes it.
        return mId;
    }

    /** send a message
     * @param message the message
     * @param stateListener to notify the message send status
     */
    public void sendMessage(RtmMessage message, IStateListener stateListener) {
    }
}
