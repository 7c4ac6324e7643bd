/*
 * Holds a list of user names that native code can fill, either by building it from an array or by
 * calling setUsers on an empty instance passed in by getSubscribedUserList.
 */
package io.agora.rtm.internal;

import java.util.ArrayList;
import java.util.Arrays;

public class UserList {
    public ArrayList<String> users;

    public UserList() {
        users = new ArrayList<String>();
    }

    @CalledByNative
    public UserList(String[] users) {
        this.users = new ArrayList<String>(Arrays.asList(users));
    }

    @CalledByNative
    public void setUsers(String[] users) {
        // Each call replaces the previous list with a new resizable copy of the array, rather than
        // appending to it.
        this.users = new ArrayList<String>(Arrays.asList(users));
    }
}
