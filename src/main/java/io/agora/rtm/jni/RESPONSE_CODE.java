/*
 * Defines the two typed result constants, success with code 1 and failure with code 2, and
 * converts between each constant, its int code and its name.
 */
package io.agora.rtm.jni;

public final class RESPONSE_CODE {
  public final static RESPONSE_CODE RESPONSE_CODE_SUCCESS = new RESPONSE_CODE("RESPONSE_CODE_SUCCESS", 1);
  public final static RESPONSE_CODE RESPONSE_CODE_FAILURE = new RESPONSE_CODE("RESPONSE_CODE_FAILURE", 2);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Codes here start at 1, so the index shortcut misses: for 1, slot 1 holds failure with code 2,
   * and for 2 the index is out of range; both are found by the linear search, and any other value
   * throws.
   */
  public static RESPONSE_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RESPONSE_CODE.class + " with value " + swigValue);
  }

  private RESPONSE_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private RESPONSE_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RESPONSE_CODE(String swigName, RESPONSE_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static RESPONSE_CODE[] swigValues = { RESPONSE_CODE_SUCCESS, RESPONSE_CODE_FAILURE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
