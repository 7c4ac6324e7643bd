/*
 * Maps native integer result codes for fetching a channel's member count to singleton Java
 * constants and back. Each constant keeps its native number and its name. swigValue() gives the
 * number for native calls, and swigToEnum turns a received number into its constant.
 */
package io.agora.rtm.jni;

public final class GET_CHANNEL_MEMBER_COUNT_ERR {
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_OK = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_OK", 0);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_FAILURE = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_FAILURE", 1);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_INVALID_ARGUMENT = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_INVALID_ARGUMENT", 2);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_TOO_OFTEN = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_TOO_OFTEN", 3);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_TIMEOUT = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_TIMEOUT", 4);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_EXCEED_LIMIT = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_EXCEED_LIMIT", 5);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_NOT_INITIALIZED = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_NOT_INITIALIZED", 101);
  public final static GET_CHANNEL_MEMBER_COUNT_ERR GET_CHANNEL_MEMBER_COUNT_ERR_USER_NOT_LOGGED_IN = new GET_CHANNEL_MEMBER_COUNT_ERR("GET_CHANNEL_MEMBER_COUNT_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For 3 (TOO_OFTEN) the index check passes and swigValues[3] returns directly. For 102, which is
   * not below the length 8, the loop scans until index 7. A value matching no constant is handed
   * to the JNI error hook, with FAILURE as the fallback.
   */
  public static GET_CHANNEL_MEMBER_COUNT_ERR swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, GET_CHANNEL_MEMBER_COUNT_ERR_FAILURE);
  }

  /**
   * Implicit-value constructor: takes the current swigNext and then increments it, so the number
   * continues from the previous constant.
   */
  private GET_CHANNEL_MEMBER_COUNT_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private GET_CHANNEL_MEMBER_COUNT_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Alias constructor: copies another constant's number, so two names can share one code, and
   * moves swigNext past it.
   */
  private GET_CHANNEL_MEMBER_COUNT_ERR(String swigName, GET_CHANNEL_MEMBER_COUNT_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Kept in ascending code order: codes 0 to 5 sit at their own index, and 101 and 102 at indexes
   * 6 and 7, which swigToEnum reaches by its loop.
   */
  private static GET_CHANNEL_MEMBER_COUNT_ERR[] swigValues = { GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_OK, GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_FAILURE, GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_INVALID_ARGUMENT, GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_TOO_OFTEN, GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_TIMEOUT, GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_EXCEED_LIMIT, GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_NOT_INITIALIZED, GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
