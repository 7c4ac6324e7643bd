/*
 * Holds an encryption mode, key string and salt bytes, and its getters hand them out with the mode
 * reduced to its int code.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;
import io.agora.rtm.RtmConstants.RtmEncryptionMode;

import java.util.Arrays;

public class RtmEncryptionConfig {
    private RtmEncryptionMode encryptionMode = RtmEncryptionMode.NONE;
    private String encryptionKey = "";
    private byte[] encryptionSalt = new byte[32];
    public RtmEncryptionConfig() {

    }
    /**
     * Stores the given salt array as it is, whereas setEncryptionSalt stores a copy.
     */
    public RtmEncryptionConfig(RtmEncryptionMode mode, String key, byte[] salt) {
        encryptionMode = mode;
        encryptionKey = key;
        encryptionSalt = salt;
    }
    public void setEncryptionMode(RtmEncryptionMode mode) {
        encryptionMode = mode;
    }
    public void setEncryptionKey(String key) {
        encryptionKey = key;
    }
    /**
     * Copying means later writes to the caller's array don't change the stored salt. A null salt
     * throws NullPointerException at salt.length.
     */
    public void setEncryptionSalt(byte[] salt) {
        encryptionSalt = Arrays.copyOf(salt, salt.length);
    }
    @CalledByNative
    public int getEncryptionMode() {
        // A null mode encodes as NONE's 0 through RtmEncryptionMode.getValue.
        return RtmEncryptionMode.getValue(encryptionMode);
    }
    @CalledByNative
    public String getEncryptionKey() {
        return encryptionKey;
    }
    @CalledByNative
    public byte[] getEncryptionSalt() {
        return encryptionSalt;
    }
    @Override
    public String toString() {
        return "RtmEncryptionConfig {"
                + "encryptionMode: " + encryptionMode
                + ", encryptionKey: " + encryptionKey
                + ", encryptionSalt: " + encryptionSalt
                + "}";
    }
}
