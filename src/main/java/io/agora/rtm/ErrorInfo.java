/*
 * Carries an error code plus reason and operation text, fixed by one of three constructors and
 * read back by getters; toString joins all three into one message.
 */
package io.agora.rtm;

public class ErrorInfo {
    private RtmConstants.RtmErrorCode errorCode;
    /**
     * Reason and operation default to empty strings, so a code-only ErrorInfo prints as "RTM
     * ERROR:  failed, error code: " followed by the code and an empty reason.
     */
    private String reason = "";
    private String operation = "";

    public ErrorInfo(RtmConstants.RtmErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorInfo(RtmConstants.RtmErrorCode errorCode, String reason) {
        this.errorCode = errorCode;
        this.reason = reason;
    }

    public ErrorInfo(RtmConstants.RtmErrorCode errorCode, String reason, String operation) {
        this.errorCode = errorCode;
        this.reason = reason;
        this.operation = operation;
    }

    public RtmConstants.RtmErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return reason;
    }

    public String getOperation() {
        return operation;
    }

    @Override
    public String toString() {
        return "RTM ERROR: " + operation + " failed, error code: " + errorCode + ", reason: " + reason;
    }
}
