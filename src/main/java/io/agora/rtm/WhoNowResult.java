package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;

/**
 * The {@code WhoNowResult} class manages the user presence information.
 */
public class WhoNowResult {
    /**
     * The next page token.
     */
    private final String nextPage;
    /**
     * The user states of all subscribers.
     */
    private final ArrayList<UserState> userStateList;
    /**
     * Share a total of subscribers
     */
    private final int totalOccupancy;

    /**
     * Returns the list of subscribed users.
     * @return userStateList the list of subscribed users.
     */
    public ArrayList<UserState> getUserStateList() {
        return userStateList;
    }

    /**
     * Returns the token of next page.
     * @return The token of next page.
     *
     */
    public String getNextPage() {

        return nextPage;
    }

    /**
     * Returns the total num of online users.
     * @return the total num of online users.
     */
    public int getTotalOccupancy() {
        return totalOccupancy;
    }

    /**
     * Constructor
     * @param nextPage The next page token for page query.
     * @param userStateList The list of user presence states.
     * @param totalOccupancy The total num of online users.
     */
    @CalledByNative
    public WhoNowResult(final String nextPage,
                           final ArrayList<UserState> userStateList,
                           final int totalOccupancy) {
        // The next-page token and the list are stored as given; paging ends when the native side
        // gives no further token.
        this.nextPage = nextPage;
        // The total count comes from the server and can exceed the size of this page's list.
        this.totalOccupancy = totalOccupancy;
        this.userStateList = userStateList;
    }

    @Override
    public String toString() {
        // The list label has no colon, unlike the other fields in this string.
        return "WhoNowResult { totalOccupancy: " + totalOccupancy +
                ", nextPage: " + nextPage +
                ", userStateList" + userStateList + "}";
    }
}
