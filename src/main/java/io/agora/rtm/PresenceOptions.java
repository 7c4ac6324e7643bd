package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

/**
 * This class provides configuration options for user presence functionality.
 */
public class PresenceOptions {
    private boolean includeUserId;      // Whether to include user ID in the response.
    private boolean includeState;       // Whether to include state in the response.
    /**
     * Defaults to an empty string so the native getter never sees null unless a caller passes null
     * explicitly to a constructor or setPage.
     */
    private String page = "";           // Page for paginated responses.

    /**
     * Constructs an empty `PresenceOptions` instance with default values:
     * - `includeUserId` is set to `true`.
     * - `includeState` is set to `false`.
     */
    public PresenceOptions() {
        // Defaults request user IDs but not state, keeping responses small unless state is asked
        // for.
        this.includeUserId = true;
        this.includeState = false;
    }

    /**
     * Constructs a `PresenceOptions` instance with custom values for options, excluding pagination information.
     *
     * @param includeUserId  Whether to include user ID in the response.
     * @param includeState   Whether to include state in the response.
     */
    public PresenceOptions(boolean includeUserId, boolean includeState) {
        // This constructor leaves page at its empty-string default, which requests results from
        // the start.
        this.includeUserId = includeUserId;
        this.includeState = includeState;
    }

    /**
     * Constructs a `PresenceOptions` instance with custom values for all options, including pagination information.
     *
     * @param includeUserId  Whether to include user ID in the response.
     * @param includeState   Whether to include state in the response.
     * @param page           Page for paginated responses.
     */
    public PresenceOptions(boolean includeUserId, boolean includeState, String page) {
        this.includeUserId = includeUserId;
        this.includeState = includeState;
        // Stored as given; a null argument replaces the empty-string default and reaches the
        // native side as null.
        this.page = page;
    }

    /**
     * Sets whether to include user ID in the response.
     *
     * @param includeUserId True to include user ID in the response, false otherwise.
     */
    public void setIncludeUserId(boolean includeUserId) {
        this.includeUserId = includeUserId;
    }

    /**
     * Sets whether to include state in the response.
     *
     * @param includeState True to include state in the response, false otherwise.
     */
    public void setIncludeState(boolean includeState) {
        this.includeState = includeState;
    }

    /**
     * Sets the page for paginated responses.
     *
     * @param page The page identifier for paginated responses.
     */
    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Gets whether to include user ID in the response.
     *
     * @return Whether to include user ID in the response.
     */
    @CalledByNative
    public boolean getIncludeUserId() {
        // Read by the native layer when a presence query is issued, so changes made after the call
        // has started are not guaranteed to apply.
        return includeUserId;
    }

    /**
     * Gets whether to include state information in the response.
     *
     * @return The status information to be included in the response.
     */
    @CalledByNative
    public boolean getIncludeState() {
        return includeState;
    }

    /**
     * Gets the page for paginated responses.
     *
     * @return The page in the response.
     */
    @CalledByNative
    public String getPage() {
        return page;
    }

    /**
     * Meant for logging; page is printed as is, so an empty string shows as "page: " with nothing
     * after it.
     */
    @Override
    public String toString() {
        return "PresenceOptions {" +
                "includeUserId: " + includeUserId +
                ", includeState: " + includeState +
                ", page: " + page +
                '}';
    }
}
