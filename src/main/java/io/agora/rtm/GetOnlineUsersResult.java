/*
 * Immutable result of an online-users query: a next-page string, the list of UserState entries and
 * a total occupancy count. All three fields are final and set once in the constructor marked
 * @CalledByNative. The list is kept as the same reference the caller passed in, so the getter
 * exposes that exact list.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;

// get OnlineUsers Result info
public class  GetOnlineUsersResult {
    // the nextPage of getOnlineUsers
    private final String nextPage;
    // the state of user list
    private final ArrayList<UserState> userStateList;
    // occupancy
    private final int totalOccupancy;

    @CalledByNative
    public GetOnlineUsersResult(String nextPage, ArrayList<UserState> userStateList, int totalOccupancy) {
        this.nextPage = nextPage;
        this.totalOccupancy = totalOccupancy;
        this.userStateList = userStateList;
    }

    public String getNextPage() {
        return nextPage;
    }

    public ArrayList<UserState> getUserStateList() {
        return userStateList;
    }

    public int getTotalOccupancy() {
        return totalOccupancy;
    }

    @Override
    public String toString() {
        return "GetOnlineUsersResult {" +
            " totalOccupancy: "  + totalOccupancy + ", " +
            "nextPage: " + nextPage + ", " +
            "userStateList" + userStateList + "}";
    }
}
