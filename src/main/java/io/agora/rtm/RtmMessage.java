package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.Arrays;

/**
 * An {@code RtmMessage} is a Rtm message addressed from one user to another.
 */
public class RtmMessage {

    /** The message text. */
    private String message = "";
    /** The message data. */
    private byte[] data;
    /** The message type, which includes STRING type and BINARY type. See {@link RtmConstants.RtmMessageType}. */
    private final RtmConstants.RtmMessageType type;

    /**
     * Returns message payload.
     * @return The message payload.
     */
    public Object getData() {
        // A type that is neither STRING nor BINARY yields null, not an empty payload.
        if (type == RtmConstants.RtmMessageType.STRING) {
            return message;
        } else if (type == RtmConstants.RtmMessageType.BINARY) {
            return data;
        } else {
            return null;
        }
    }

    /**
     * Returns message type.
     * @return The message type.
     */
    public RtmConstants.RtmMessageType getType() {
        return type;
    }

    @CalledByNative
    public RtmMessage(byte[] data, int type) {
        // The integer code picks the payload field; a string type decodes the bytes, any other
        // type keeps the array itself.
        this.type = RtmConstants.RtmMessageType.getEnum(type);
        if (this.type == RtmConstants.RtmMessageType.STRING) {
            // Decoded with the platform default charset, so non-ASCII text depends on that
            // setting.
            this.message = new String(data);
        } else {
            this.data = data;
        }
    }

    @Override
    public String toString() {
        return "RtmMessage {message: " + message + ", data: " + Arrays.toString(data)
                + ", type: " + type + "}";
    }
}
