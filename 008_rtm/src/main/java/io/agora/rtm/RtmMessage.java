package io.agora.rtm;

/**
 * A message made by RtmClient.createMessage. The timestamp and the offline flag describe a message
 * that was received.
 */
public abstract class RtmMessage {
    /**
     * Set the text of message
     * @param text the text of message
     */
    public abstract void setText(String text);

    /**
     *
     * @return the text of message
     */
    public abstract String getText();

    /**
     * Get server received UTC time in ms
     * @return UTC time in ms
     */
    public abstract long getServerReceivedTs();

    /**
     * Whether this message is offline message
     * @return true if it's offline message, else return false
     */
    public abstract boolean isOfflineMessage();
}
