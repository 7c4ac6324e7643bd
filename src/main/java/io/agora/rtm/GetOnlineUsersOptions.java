/*
 * Holds the options for an online-users query: whether to include user ids (default true), whether
 * to include state (default false) and a page string (default empty). Constructors and setters
 * write the fields, and the getters marked @CalledByNative read them back unchanged.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

// options of get online user
public class GetOnlineUsersOptions {
    // include UserId or not
    private boolean includeUserId = true;
    // include state or not
    private boolean includeState = false;
    // page
    private String page = "";

    public GetOnlineUsersOptions() {
    }

    /**
     * The two-argument constructor leaves page at its empty default, so it differs from the
     * no-argument form only in the two flags it sets.
     */
    public GetOnlineUsersOptions(boolean includeUserId, boolean includeState) {
        this.includeUserId = includeUserId;
        this.includeState = includeState;
    }

    /**
     * The three-argument form is the only constructor that sets page; setPage does the same later
     * on an existing object.
     */
    public GetOnlineUsersOptions(boolean includeUserId, boolean includeState, String page) {
        this.includeUserId = includeUserId;
        this.includeState = includeState;
        this.page = page;
    }

    public void setIncludeUserId(boolean includeUserId) {
        this.includeUserId = includeUserId;
    }

    public void setIncludeState(boolean includeState) {
        this.includeState = includeState;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @CalledByNative
    public boolean getIncludeUserId() {
        return includeUserId;
    }

    @CalledByNative
    public boolean getIncludeState() {
        return includeState;
    }

    @CalledByNative
    public String getPage() {
        return page;
    }

    @Override
    public String toString() {
        return  "GetOnlineUsersOptions {" +
                "includeUserId: "  + includeUserId + ", " +
                "includeState: " + includeState + ", " +
                "page: " + page + '}';
    }
}
