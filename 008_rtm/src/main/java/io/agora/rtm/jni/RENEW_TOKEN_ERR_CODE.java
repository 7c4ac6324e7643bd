/*
 * Maps the native renew-token result codes to fixed Java constants, each pairing a name with its
 * integer code. swigToEnum turns a code from native calls back into its constant, swigValue gives
 * the code back, and toString gives the name.
 */
package io.agora.rtm.jni;

public final class RENEW_TOKEN_ERR_CODE {
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_OK = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_OK", 0);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_FAILURE = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_FAILURE", 1);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_INVALID_ARGUMENT = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_INVALID_ARGUMENT", 2);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_REJECTED = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_REJECTED", 3);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_TOO_OFTEN = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_TOO_OFTEN", 4);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_TOKEN_EXPIRED = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_TOKEN_EXPIRED", 5);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_INVALID_TOKEN = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_INVALID_TOKEN", 6);
  /**
   * Codes jump from 6 to 101 here, so these two constants are found by the scan in swigToEnum
   * rather than by direct indexing.
   */
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_NOT_INITIALIZED = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_NOT_INITIALIZED", 101);
  public final static RENEW_TOKEN_ERR_CODE RENEW_TOKEN_ERR_USER_NOT_LOGGED_IN = new RENEW_TOKEN_ERR_CODE("RENEW_TOKEN_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static RENEW_TOKEN_ERR_CODE swigToEnum(int swigValue) {
    // This fast path uses the code as an array index, which only works where a code equals its
    // position, as for 0 to 6; swigToEnum(3) checks swigValues[3], whose code is 3, and returns
    // REJECTED.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // The scan covers codes that differ from their position: 101 is at least the array length of
    // 9, so it fails the index check and matches at position 7.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Unmatched codes go to the JNI error handler, with FAILURE passed as the fallback.
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, RENEW_TOKEN_ERR_FAILURE);
  }

  private RENEW_TOKEN_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private RENEW_TOKEN_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RENEW_TOKEN_ERR_CODE(String swigName, RENEW_TOKEN_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static fields initialize in textual order, so this array must stay below the constants or it
   * would hold nulls.
   */
  private static RENEW_TOKEN_ERR_CODE[] swigValues = { RENEW_TOKEN_ERR_OK, RENEW_TOKEN_ERR_FAILURE, RENEW_TOKEN_ERR_INVALID_ARGUMENT, RENEW_TOKEN_ERR_REJECTED, RENEW_TOKEN_ERR_TOO_OFTEN, RENEW_TOKEN_ERR_TOKEN_EXPIRED, RENEW_TOKEN_ERR_INVALID_TOKEN, RENEW_TOKEN_ERR_NOT_INITIALIZED, RENEW_TOKEN_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
