package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The SnapshotInfo definition of the RTM protocol and SDK.
 */
public class SnapshotInfo {
    private ArrayList<UserState> userStateList;

    public SnapshotInfo() {
        // With the no-argument constructor getUserStateList returns null, not an empty list;
        // callers must handle both.
        userStateList = null;
    }

    @CalledByNative
    public SnapshotInfo(UserState[] userStates) {
        // The array is copied into a new list, so later changes to the list do not write back to
        // the array.
        userStateList = new ArrayList<>(Arrays.asList(userStates));
    }

    /**
     * Gets the user state and metadata list.
     */
    public ArrayList<UserState> getUserStateList() {
        return userStateList;
    }

    @Override
    public String toString() {
        return "SnapshotInfo " +
                "{userStateList: " + userStateList +
                "}";
    }
}
