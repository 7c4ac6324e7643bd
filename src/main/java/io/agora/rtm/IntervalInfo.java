/*
 * Summarises presence changes over an interval: the user ids that joined, left or timed out, the
 * UserState list and a total occupancy count. The constructor receives plain arrays and copies
 * each one into its own ArrayList. The getters then return those lists directly.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

// interval info
public class IntervalInfo {
    // join userList
    private final ArrayList<String> joinUserList;
    // leave userList
    private final ArrayList<String> leaveUserList;
    // timeout userList
    private final ArrayList<String> timeoutUserList;
    // user State List
    private final ArrayList<UserState> userStateList;
    // total occupancy
    private final int totalOccupancy;

    @CalledByNative
    public IntervalInfo(String[] joinUserList, String[] leaveUserList, String[] timeoutUserList,
                 UserState[] userStateList, int totalOccupancy) {
        // Each Arrays.asList view is copied into a new ArrayList, so the lists can grow or shrink
        // and later writes to the source arrays do not show through. A null array makes
        // Arrays.asList throw NullPointerException, so all four arrays must be non-null, though
        // any of them may be empty.
        this.joinUserList = new ArrayList<>(Arrays.asList(joinUserList));
        this.leaveUserList = new ArrayList<>(Arrays.asList(leaveUserList));
        this.timeoutUserList = new ArrayList<>(Arrays.asList(timeoutUserList));
        this.userStateList = new ArrayList<>(Arrays.asList(userStateList));
        this.totalOccupancy = totalOccupancy;
    }

    public ArrayList<String> getJoinUserList() {
        return joinUserList;
    }

    public ArrayList<String> getLeaveUserList() {
        return leaveUserList;
    }

    public ArrayList<String> getTimeoutUserList() {
        return timeoutUserList;
    }

    public ArrayList<UserState> getUserStateList() {
        return userStateList;
    }

    public int getTotalOccupancy() {
        return totalOccupancy;
    }

    @Override
    public String toString() {
        return "IntervalInfo {" +
                "joinUserList: "  + joinUserList + ", " +
                "leaveUserList: " + leaveUserList + ", " +
                "timeoutUserList: " + timeoutUserList + ", " +
                "userStateList: " + userStateList + ", " +
                "totalOccupancy: " + totalOccupancy + '}';
    }
}
