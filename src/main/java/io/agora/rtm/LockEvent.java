/*
 * Reports a lock event on one channel: the channel name and type, the event type, the LockDetail
 * entries and a timestamp. The constructor maps both int types through their enums' getEnum and
 * copies the LockDetail array into a new ArrayList. All fields are final, and the getters return
 * them directly.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

// Lock event info
public class LockEvent {
    // channel type
    private final RtmConstants.RtmChannelType channelType;
    // eventType
    private final RtmConstants.RtmLockEventType eventType;
    // the channel name of the lock
    private final String channelName;
    // lock detail list
    private final ArrayList<LockDetail> lockDetailList;
    // time stamp of the event
    private final long timestamp;

    @CalledByNative
    public LockEvent(String channelName, int channelType, int eventType, LockDetail[] lockDetails, long timestamp) {
        this.channelType = RtmConstants.RtmChannelType.getEnum(channelType);
        this.eventType = RtmConstants.RtmLockEventType.getEnum(eventType);
        this.channelName = channelName;
        this.lockDetailList = new ArrayList<>(Arrays.asList(lockDetails));
        this.timestamp = timestamp;
    }

    public RtmConstants.RtmChannelType getChannelType() {
        return this.channelType;
    }

    public RtmConstants.RtmLockEventType getEventType() {
        return this.eventType;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public ArrayList<LockDetail> getLockDetailList() {
        return this.lockDetailList;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String toString() {
        return  "LockEvent {" +
            "channelName: "  + channelName + ", " +
            "channelType: "  + channelType + ", " +
            "eventType: "  + eventType + ", " +
            "lockDetailList: "  + lockDetailList + ", " +
            "timestamp: " + timestamp + '}';
    }
}
