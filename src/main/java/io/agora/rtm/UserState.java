package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.HashMap;

/**
 * The {@code UserState} class manages the user presence state in specified channel.
 */
public class UserState {

    private final String userId;
    /**
     * Holds the key-value state pairs of one user.
     */
    private final HashMap<String, String> states;


    /**
     * Returns user ID.
     * @return user ID.
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * Returns user states.
     * @return user states.
     */
    public HashMap<String, String> getStates() {
        return this.states;
    }

    /**
     * Constructor
     * @param userId user ID
     * @param states user states
     */
    @CalledByNative
    public UserState(final String userId, final HashMap<String, String> states) {

        this.userId = userId;
        // The map is stored by reference, so getStates exposes and shares the same instance.
        this.states = states;
    }

    @Override
    public String toString() {
        return  "UserState {userId: " + userId +
                ", states: " + states +  "}";
    }
}
