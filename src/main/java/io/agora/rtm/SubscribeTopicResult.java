package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;

/**
 * The result of subscribing to a topic.
 */
public class SubscribeTopicResult {

    /** The list of the users who succeed to subscribe a topic*/
    private final ArrayList<String> succeedUsers;
    /** The list of the users who fail to subscribe a topic*/
    private final ArrayList<String> failedUsers;

    /**
     * Constructor
     * @param succeedUsers The list of the users who succeed to subscribe a topic
     * @param failedUsers The list of the users who fail to subscribe a topic
     */
    @CalledByNative
    public SubscribeTopicResult(final ArrayList<String> succeedUsers, final ArrayList<String> failedUsers) {
        // Both lists are stored by reference and may be empty; a user is never moved between them
        // here.
        this.succeedUsers = succeedUsers;
        this.failedUsers = failedUsers;
    }

    /**
     * Get the list of the users who succeed to subscribe a topic
     * @return The list of the users who succeed to subscribe a topic
     */
    public ArrayList<String> getSucceedUsers() {
        // Returns the stored list itself, so a change by the caller alters this result.
        return this.succeedUsers;
    }

    /**
     *  Get the list of the users who fail to subscribe a topic
     * @return The list of the users who fail to subscribe a topic
     */
    public ArrayList<String> getFailedUsers() {
        return this.failedUsers;
    }

    @Override
    public String toString() {
        return "SubscribeTopicResult {succeedUsers: " + succeedUsers + ", failedUsers: " + failedUsers + "}";
    }
}
