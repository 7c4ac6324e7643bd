package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

// The wrapper class of AffectedResources Info
public class AffectedResources {
    // message channel names affected by rtm network status change
    private final ArrayList<String> messageChannels;

    @CalledByNative
    public AffectedResources(String[] channelNameList) {
        // Copies the array into a growable list, so later changes to the list never reach the
        // array; a null array throws NullPointerException here.
        this.messageChannels = new ArrayList<>(Arrays.asList(channelNameList));
    }

    /**
     * Returns the internal list itself, so a caller's edits change this object.
     */
    public ArrayList<String> getMessageChannels() {
        return messageChannels;
    }

    @Override
    public String toString() {
        return  "AffectedResources {" +
            "messageChannels: " + messageChannels + '}';
    }
}
