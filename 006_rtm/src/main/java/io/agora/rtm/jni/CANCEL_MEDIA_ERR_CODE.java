/*
 * Maps native integer result codes for cancelling a media transfer to singleton Java constants and
 * back. Each constant holds its native number and its name: swigValue() gives the number to pass
 * to native code, and swigToEnum turns a number from native code into the matching constant.
 */
package io.agora.rtm.jni;

public final class CANCEL_MEDIA_ERR_CODE {
  public final static CANCEL_MEDIA_ERR_CODE CANCEL_MEDIA_ERR_OK = new CANCEL_MEDIA_ERR_CODE("CANCEL_MEDIA_ERR_OK", 0);
  public final static CANCEL_MEDIA_ERR_CODE CANCEL_MEDIA_ERR_FAILURE = new CANCEL_MEDIA_ERR_CODE("CANCEL_MEDIA_ERR_FAILURE", 1);
  public final static CANCEL_MEDIA_ERR_CODE CANCEL_MEDIA_ERR_NOT_EXIST = new CANCEL_MEDIA_ERR_CODE("CANCEL_MEDIA_ERR_NOT_EXIST", 2);
  public final static CANCEL_MEDIA_ERR_CODE CANCEL_MEDIA_ERR_NOT_INITIALIZED = new CANCEL_MEDIA_ERR_CODE("CANCEL_MEDIA_ERR_NOT_INITIALIZED", 101);
  public final static CANCEL_MEDIA_ERR_CODE CANCEL_MEDIA_ERR_NOT_LOGGED_IN = new CANCEL_MEDIA_ERR_CODE("CANCEL_MEDIA_ERR_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first, which hits for 0, 1 and 2. For 101 the index check
   * fails (101 is not below 5), so the loop finds it at index 3. A value matching no constant goes
   * to the JNI error hook, with FAILURE passed as the fallback.
   */
  public static CANCEL_MEDIA_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, CANCEL_MEDIA_ERR_FAILURE);
  }

  private CANCEL_MEDIA_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CANCEL_MEDIA_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CANCEL_MEDIA_ERR_CODE(String swigName, CANCEL_MEDIA_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static CANCEL_MEDIA_ERR_CODE[] swigValues = { CANCEL_MEDIA_ERR_CODE.CANCEL_MEDIA_ERR_OK, CANCEL_MEDIA_ERR_CODE.CANCEL_MEDIA_ERR_FAILURE, CANCEL_MEDIA_ERR_CODE.CANCEL_MEDIA_ERR_NOT_EXIST, CANCEL_MEDIA_ERR_CODE.CANCEL_MEDIA_ERR_NOT_INITIALIZED, CANCEL_MEDIA_ERR_CODE.CANCEL_MEDIA_ERR_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
