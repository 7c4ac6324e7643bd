package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

/**
 * The properties of a channel subscription.
 */
public class SubscribeOptions {

    /** (Optional) Whether to subscribe to the message: */
    /** true : (Default) Subscribe to the message. */
    /** false : Do not subscribe to the message. */
    private boolean withMessage;
    /** (Optional) Whether to subscribe to the Presence event: */
    /** true : (Default) Subscribe to the Presence event. */
    /** false : Do not subscribe to the Presence event. */
    private boolean withPresence;
    /** (Optional) Whether to subscribe to metadata updates: */
    /** true : Subscribe to metadata updates. */
    /** false : (Default) Do not subscribe to metadata updates. */
    private boolean withMetadata;
    /** (Optional) Whether to subscribe to lock events: */
    /** true : Subscribe to lock events. */
    /** false : (Default) Do not subscribe to lock events. */
    private boolean withLock;
    /** (Optional) Whether to silently log in channels. */
    /** true : Silently log in. */
    /** false : (Default) Do not log in silently. */
    private boolean beQuiet;

    /**
     * Constructor
     */
    public SubscribeOptions() {
        // Defaults: messages and presence on; metadata, lock events and quiet login off.
        this.withMessage = true;
        this.withPresence = true;
        this.withMetadata = false;
        this.withLock = false;
        this.beQuiet = false;
    }

    /**
     * Constructor
     * @param withMessage Whether to subscribe to the message:
     * @param withPresence Whether to subscribe to the Presence event:
     * @param withMetadata Whether to subscribe to metadata updates:
     * @param withLock Whether to subscribe to lock events:
     * @param beQuiet Whether to silently log in channels.
     */
    public SubscribeOptions(final boolean withMessage,
                            final boolean withPresence,
                            final boolean withMetadata,
                            final boolean withLock,
                            final boolean beQuiet) {
        // All five flags are set here with no defaults applied, so every subscription choice must
        // be given.
        this.withMessage = withMessage;
        this.withPresence = withPresence;
        this.withMetadata = withMetadata;
        this.withLock = withLock;
        this.beQuiet = beQuiet;
    }

    /**
     * Set whether to subscribe to the message
     * @param withMessage whether to subscribe to the message
     */
    public void setWithMessage(final boolean withMessage) {
        this.withMessage = withMessage;
    }

    /**
     * Set whether to subscribe to the Presence event
     * @param withPresence whether to subscribe to the Presence event
     */
    public void setWithPresence(final boolean withPresence){
        this.withPresence = withPresence;
    }

    /**
     * Set whether to subscribe to metadata updates.
     * @param withMetadata Whether to subscribe to metadata updates.
     */
    public void setWithMetadata(final boolean withMetadata) {
        this.withMetadata = withMetadata;
    }

    /**
     * Set whether to subscribe to lock events
     * @param withLock Whether to subscribe to lock events.
     */
    public void setWithLock(final boolean withLock){
        this.withLock = withLock;
    }

    /**
     * Set whether to log in channels silently
     * @param beQuiet Whether to silently log in channels
     */
    public void setBeQuiet(final boolean beQuiet){
        // Quiet login is a separate flag; it does not change which events the other flags
        // subscribe to.
        this.beQuiet = beQuiet;
    }

    /**
     * Get the status of whether to subscribe to the message.
     * @return true : (Default) Subscribe to the message. false : Do not subscribe to the message.
     */
    @CalledByNative
    public boolean getWithMessage() {
        // Native code reads each flag through these getters when a subscribe request is made.
        return withMessage;
    }

    /**
     * Get the status of whether to subscribe to the Presence event.
     * @return true : (Default) Subscribe to the Presence event. false : Do not subscribe to the Presence event.
     */
    @CalledByNative
    public boolean getWithPresence() {
        return withPresence;
    }

    /**
     * Get the status of whether to subscribe to metadata updates.
     * @return
     * true : Subscribe to metadata updates. <br>
     * false : (Default) Do not subscribe to metadata updates.
     */
    @CalledByNative
    public boolean getWithMetadata() {
        return withMetadata;
    }

    /**
     * Get the status of whether to subscribe to lock events.
     * @return true : Subscribe to lock events. false : (Default) Do not subscribe to lock events.
     */
    @CalledByNative
    public boolean getWithLock(){
        return this.withLock;
    }

    /**
     * Get the status of whether to log in channel silently.
     * @return true : Silently log in. false : (Default) Do not log in silently.
     */
    @CalledByNative
    public boolean isBeQuiet(){
        // This getter is named isBeQuiet, unlike the others, and native code calls it by that
        // name.
        return this.beQuiet;
    }

    @Override
    public String toString() {
        // Lists all five flags so a logged subscription shows exactly what was asked for.
        return "SubscribeOptions {withMessage: " + withMessage + ", withPresence: " +
                withPresence + ", withMetadata: " + withMetadata + ", withLock: " + withLock + ", beQuiet: " + beQuiet + "}";
    }
}
