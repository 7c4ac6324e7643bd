/*
 * Collects the settings for joining a channel: a token and four flags for presence, metadata, lock
 * and quiet mode. The defaults are an empty token with presence on and the other three flags off.
 * Constructors and setters overwrite these values, and the getters marked @CalledByNative read
 * them back.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

// join channel Options
public class JoinChannelOptions {
    // channel token
    private String token = "";
    // with presence or not
    private boolean withPresence = true;
    // with metadata or not
    private boolean withMetadata = false;
    // with lock or not
    private boolean withLock = false;
    // be quiet or not
    private boolean beQuiet = false;

    public JoinChannelOptions() {}

    /**
     * The full constructor replaces every default, so a caller who only wants to supply a token
     * must still pass true for withPresence to match the no-argument behaviour.
     */
    public JoinChannelOptions(String token, boolean withPresence, boolean withMetadata, boolean withLock, boolean beQuiet) {
        this.token = token;
        this.withPresence = withPresence;
        this.withMetadata = withMetadata;
        this.withLock = withLock;
        this.beQuiet = beQuiet;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWithPresence(boolean withPresence) {
        this.withPresence = withPresence;
    }

    public void setWithMetadata(boolean withMetadata) {
        this.withMetadata = withMetadata;
    }

    public void setWithLock(boolean withLock) {
        this.withLock = withLock;
    }

    public void setBeQuiet(boolean beQuiet) {
        this.beQuiet = beQuiet;
    }

    @CalledByNative
    public String getToken() {
        return this.token;
    }

    @CalledByNative
    public boolean getWithMetadata() {
        return this.withMetadata;
    }

    @CalledByNative
    public boolean getWithPresence() {
        return this.withPresence;
    }

    @CalledByNative
    public boolean getWithLock() {
        return this.withLock;
    }

    @CalledByNative
    public boolean isBeQuiet() {
        return this.beQuiet;
    }

    @Override
    public String toString() {
        // The token is printed in plain text here, so logging this object also logs the token.
        return  "JoinChannelOptions {" +
            "token: "  + token + ", " +
            "withPresence: " + withPresence + ", " +
            "withMetadata: " + withMetadata + ", " +
            "withLock: " + withLock + ", " +
            "beQuiet: " + beQuiet + '}';
    }
}
