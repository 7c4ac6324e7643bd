package io.agora.rtm;

/**
 * Options for sending a message to a peer. A new instance leaves offline storage turned off.
 */
public class SendMessageOptions {
    /**
     * Whether to enable the store of  offline messages if the offline user receives Rtm message. This property is false by default.
     */
    public boolean enableOfflineMessaging;

    public SendMessageOptions(){
        enableOfflineMessaging = false;
    }

    /**
     * Gives a readable form for logging. It shows only the offline messaging flag.
     */
    public String toString() {
        return "sendMessageOptions {" +
                "enableOfflineMessaging: " + this.enableOfflineMessaging +
                "}";
    }
}
