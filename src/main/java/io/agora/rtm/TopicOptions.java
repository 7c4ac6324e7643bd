package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The class definition of config object of IRtmService::subscribeTopic
 */
public class TopicOptions {
    private ArrayList<String> users = new ArrayList<>();

    /**
     * Sets all users ID  (use "*" for all users)
     */
    public void setUsers(ArrayList<String> users) {
        // The list is stored as given, so later changes by the caller show through getUsers;
        // passing null makes getUsers return null.
        this.users = users;
    }

    /**
     * Sets all users ID  (use "*" for all users)
     */
    @CalledByNative
    public void setUsers(String[] users) {
        // Native code sets users as an array; it is copied into a new list.
        this.users = new ArrayList<>(Arrays.asList(users));
    }

    /**
     * Gets all users ID  (use "*" for all users)
     */
    @CalledByNative
    public ArrayList<String> getUsers() {
        return this.users;
    }

    @Override
    public String toString() {
        return "TopicOptions " +
                "{users: " + users +
                '}';
    }
}
