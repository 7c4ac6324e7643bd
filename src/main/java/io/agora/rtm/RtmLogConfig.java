package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

/**
 * Log configuration.
 */

public class RtmLogConfig {
    /** The SDK log file path. */
    private String filePath = "";
    /** The size in KB of the SDK log file. By default, the size of an SDK log file is 1024 KB. */
    private int fileSizeInKB;
    /** The output log level of the SDK. See {@link RtmConstants.RtmLogLevel}. */
    private RtmConstants.RtmLogLevel level = RtmConstants.RtmLogLevel.INFO;

    /**
     * Constructor
     */
    public RtmLogConfig() {
        // Only this constructor sets the 1024 KB default; the field itself starts at zero.
        this.fileSizeInKB = 1024;
    }

    /**
     * Constructor
     * @param filePath The SDK log file path.
     * @param fileSize The size in KB of the SDK log file.
     * @param level The output log level of the SDK.
     */
    public RtmLogConfig(final String filePath, final int fileSize, final RtmConstants.RtmLogLevel level) {
        // No argument is checked, so a null path or level, or a zero or negative size, is stored
        // as given.
        this.filePath = filePath;
        this.fileSizeInKB = fileSize;
        this.level = level;
    }

    /**
     * Set the SDK log file path.
     * @param filePath The SDK log file path.
     */
    public void setFilePath(String filePath){

        this.filePath = filePath;
    }

    /**
     * Set the size in KB of an SDK log file.
     * @param fileSize The size in KB of an SDK log file.
     */
    public void setFileSize(int fileSize){

        this.fileSizeInKB = fileSize;
    }

    /**
     * Set the output log level of the SDK.
     * @param level The output log level of the SDK.
     */
    public void setLevel(RtmConstants.RtmLogLevel level){

        this.level = level;
    }

    /**
     * Get the SDK log file path.
     * @return The SDK log file path.
     */
    @CalledByNative
    public String getFilePath(){
        return this.filePath;
    }

    /**
     * Get the size in KB of the SDK log file. By default, the size of an SDK log file is 1024 KB.
     * @return The size in KB of the SDK log file.
     */
    @CalledByNative
    public int getFileSize(){
        return this.fileSizeInKB;
    }

    /**
     * Get the output log level of the SDK.
     * @return The output log level of the SDK.
     */
    @CalledByNative
    public int getLevel(){

        // Converts the enum to the integer code the native side reads, so a null level reaches
        // getValue unchecked.
        return RtmConstants.RtmLogLevel.getValue(this.level);
    }

    @Override
    public String toString() {
        // Builds a diagnostic string with every field, so it can be logged as is.
        return "RtmLogConfig {filePath: " + filePath + ", fileSizeInKB: " + fileSizeInKB
                + ", level: " + level + "}";
    }
}
