/*
 * Mutable message carrying text, a server receive timestamp and an offline flag. The one-argument
 * constructor, which the channel uses for received messages, leaves the timestamp at 0 and the
 * flag false.
 */
package io.agora.rtm.internal;

import io.agora.rtm.RtmMessage;

class RtmMessageImpl extends RtmMessage {
    private String text = "";
    private long serverReceivedTs = 0;
    private boolean isOfflineMessage = false;

    RtmMessageImpl(String text) {
        this.text = text;
    }

    RtmMessageImpl(String text, long serverReceivedTs, boolean isOfflineMessage) {
        this.text = text;
        this.serverReceivedTs = serverReceivedTs;
        this.isOfflineMessage = isOfflineMessage;
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public long getServerReceivedTs() {
        return serverReceivedTs;
    }

    @Override
    public boolean isOfflineMessage() {
        return isOfflineMessage;
    }
}
