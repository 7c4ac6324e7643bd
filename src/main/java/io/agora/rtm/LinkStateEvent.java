/*
 * Describes one change of link state: the new and previous state, the service type, the operation
 * and a reason code, plus reason text, two channel-name lists, a resumed flag and a timestamp. The
 * five codes arrive as ints and are turned into RtmConstants enums. Every field is final and set
 * in the single constructor marked @CalledByNative. The getters return the fields without further
 * work, and toString prints all ten.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

// linkState Event
public class LinkStateEvent {
    // current Link State
    private final RtmConstants.RtmLinkState currentState;
    // previous Link State
    private final RtmConstants.RtmLinkState previousState;
    // rtm network status change of service type
    private final RtmConstants.RtmServiceType serviceType;
    // rtm network status change of operation
    private final RtmConstants.RtmLinkOperation operation;
    // reason code of linkState changed
    private final RtmConstants.RtmLinkStateChangeReason reasonCode;
    // reason why linkState changed
    private final String reason;
    // affected channels list
    private final ArrayList<String> affectedChannels;
    // unrestored channels list
    private final ArrayList<String> unrestoredChannels;
    // is resumed or not
    private final boolean isResumed;
    // time stamp of linkState changed
    private final long timestamp;

    public RtmConstants.RtmLinkState getCurrentState() {
        return this.currentState;
    }

    public RtmConstants.RtmLinkState getPreviousState() {
        return this.previousState;
    }

    public RtmConstants.RtmServiceType getServiceType() {
        return this.serviceType;
    }

    public RtmConstants.RtmLinkOperation getOperation() {
        return this.operation;
    }

    public RtmConstants.RtmLinkStateChangeReason getReasonCode() {
        return this.reasonCode;
    }

    public String getReason() {
        return this.reason;
    }

    public ArrayList<String> getAffectedChannels() {
        return this.affectedChannels;
    }

    public ArrayList<String> getUnrestoredChannels() {
        return this.unrestoredChannels;
    }

    public boolean getIsResumed() {
        return this.isResumed;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    @CalledByNative
    public LinkStateEvent(int currentState, int previousState, int serviceType, int operation,
                   int reasonCode, String reason, String[] affectedChannels, String[] unrestoredChannels,
                   boolean isResumed, long timestamp) {
        // currentState and previousState both map through RtmLinkState.getEnum, while the other
        // three codes each map through their own enum type. All five arguments are ints, so
        // passing them in the wrong order still compiles but maps a value through the wrong enum.
        this.currentState = RtmConstants.RtmLinkState.getEnum(currentState);
        this.previousState = RtmConstants.RtmLinkState.getEnum(previousState);
        this.serviceType = RtmConstants.RtmServiceType.getEnum(serviceType);
        this.operation = RtmConstants.RtmLinkOperation.getEnum(operation);
        this.reasonCode = RtmConstants.RtmLinkStateChangeReason.getEnum(reasonCode);
        this.reason = reason;
        // Both channel arrays are copied into new ArrayLists, so the returned lists are
        // independent of the arrays passed in and can be changed. A null array makes Arrays.asList
        // throw NullPointerException, while an empty array gives an empty list.
        this.affectedChannels = new ArrayList<>(Arrays.asList(affectedChannels));
        this.unrestoredChannels = new ArrayList<>(Arrays.asList(unrestoredChannels));
        this.isResumed = isResumed;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return  "LinkStateEvent {" +
                "currentState: "  + currentState + ", " +
                "previousState: " + previousState + ", " +
                "serviceType: " + serviceType + ", " +
                "operation: " + operation + ", " +
                "reasonCode: " + reasonCode + ", " +
                "reason: " + reason + ", " +
            "affectedChannels: " + affectedChannels + ", " +
            "unrestoredChannels: " + unrestoredChannels + ", " +
                "isResumed: " + isResumed + ", " +
                "timestamp: " + timestamp + '}';
    }
}
