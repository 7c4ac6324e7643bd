/*
 * Immutable pair of a new start value and the HistoryMessage list returned for one history query.
 * The list passed to the constructor is stored as the same reference and returned as is, so any
 * caller that changes it changes what this object reports.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;

// get message result info
public class GetMessagesResult {

    // new start
    private final long newStart;
    // get message list
    private final ArrayList<HistoryMessage> messageList;

    @CalledByNative
    public GetMessagesResult(long newStart, ArrayList<HistoryMessage> messageList) {
        this.newStart = newStart;
        this.messageList = messageList;
    }

    public long getNewStart() {
        return newStart;
    }

    public ArrayList<HistoryMessage> getMessageList() {
        return messageList;
    }

    @Override
    public String toString() {
        return "GetMessagesResult {" +
            " newStart: " +newStart + ", " +
            "messageList: " + messageList + "}";
    }
}
