/*
 * Maps native integer result codes for downloading media to singleton Java constants and back.
 * Each constant stores the native number and a name, which toString returns. swigValue() supplies
 * the number for native calls, and swigToEnum turns a number from native code back into the
 * constant with that number.
 */
package io.agora.rtm.jni;

public final class DOWNLOAD_MEDIA_ERR_CODE {
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_OK = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_OK", 0);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_FAILURE = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_FAILURE", 1);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_INVALID_ARGUMENT = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_INVALID_ARGUMENT", 2);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_TIMEOUT = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_TIMEOUT", 3);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_NOT_EXIST = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_NOT_EXIST", 4);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_CONCURRENCY_LIMIT_EXCEEDED = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_CONCURRENCY_LIMIT_EXCEEDED", 5);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_INTERRUPTED = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_INTERRUPTED", 6);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_NOT_INITIALIZED = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_NOT_INITIALIZED", 101);
  public final static DOWNLOAD_MEDIA_ERR_CODE DOWNLOAD_MEDIA_ERR_NOT_LOGGED_IN = new DOWNLOAD_MEDIA_ERR_CODE("DOWNLOAD_MEDIA_ERR_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Fast path: codes 0 to 6 sit at their own index, so 5 returns swigValues[5] at once. The code
   * 102 is not below the length 9, so the loop scans and finds it at index 8. A value matching no
   * constant is passed to the JNI error hook, with FAILURE as the fallback.
   */
  public static DOWNLOAD_MEDIA_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, DOWNLOAD_MEDIA_ERR_FAILURE);
  }

  private DOWNLOAD_MEDIA_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets an explicit number and moves swigNext one past it, so a constructor without a number
   * called after INTERRUPTED (6) would get 7.
   */
  private DOWNLOAD_MEDIA_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DOWNLOAD_MEDIA_ERR_CODE(String swigName, DOWNLOAD_MEDIA_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Constants appear in ascending code order, so codes 0 to 6 land at their own index, as the fast
   * path in swigToEnum needs; 101 and 102 sit at indexes 7 and 8.
   */
  private static DOWNLOAD_MEDIA_ERR_CODE[] swigValues = { DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_OK, DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_FAILURE, DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_INVALID_ARGUMENT, DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_TIMEOUT, DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_NOT_EXIST, DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_CONCURRENCY_LIMIT_EXCEEDED, DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_INTERRUPTED, DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_NOT_INITIALIZED, DOWNLOAD_MEDIA_ERR_CODE.DOWNLOAD_MEDIA_ERR_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
