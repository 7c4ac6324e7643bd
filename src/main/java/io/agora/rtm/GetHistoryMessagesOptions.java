/*
 * Collects the paging parameters for a history-message request: a message count that starts at
 * 100, and start and end timestamps that start at 0. The constructor or setters write these
 * values, and the getters marked @CalledByNative read them back. No setter checks its range, so
 * any int or long passes through unchanged.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

// Get history messages with options
public class GetHistoryMessagesOptions {
    // message count
    private int messageCount = 100;
    // start time
    private long start = 0;
    // end time
    private long end = 0;

    public GetHistoryMessagesOptions() {}

    public GetHistoryMessagesOptions(int messageCount, long start, long end) {
        this.messageCount = messageCount;
        this.start = start;
        this.end = end;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setStart(long timeStamp) {
        this.start = timeStamp;
    }

    public void setEnd(long timeStamp) {
        this.end = timeStamp;
    }

    @CalledByNative
    public int getMessageCount() {
        return this.messageCount;
    }

    @CalledByNative
    public long getStart() {
        return this.start;
    }

    @CalledByNative
    public long getEnd() {
        return this.end;
    }

    @Override
    public String toString() {
        return  "GetHistoryMessagesOptions {" +
                "messageCount: "  + messageCount + ", " +
                "start: " + start + ", " +
                "end: " + end + '}';
    }
}
