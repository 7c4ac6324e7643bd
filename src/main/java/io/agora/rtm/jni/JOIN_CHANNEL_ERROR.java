/*
 * Maps the native join-failure code to its single named constant, JOIN_CHANNEL_ERROR_FAILURE,
 * which has the value 1.
 */
package io.agora.rtm.jni;

/**
  * the error reason when join channel failed
  */
public final class JOIN_CHANNEL_ERROR {
  /** reason unknown
    */
  public final static JOIN_CHANNEL_ERROR JOIN_CHANNEL_ERROR_FAILURE = new JOIN_CHANNEL_ERROR("JOIN_CHANNEL_ERROR_FAILURE", 1);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With one constant the array has length 1, so code 1 fails the index check and is found by the
   * scan; every other code throws IllegalArgumentException.
   */
  public static JOIN_CHANNEL_ERROR swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + JOIN_CHANNEL_ERROR.class + " with value " + swigValue);
  }

  private JOIN_CHANNEL_ERROR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private JOIN_CHANNEL_ERROR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's code so both compare equal by value, then sets swigNext one past
   * that code.
   */
  private JOIN_CHANNEL_ERROR(String swigName, JOIN_CHANNEL_ERROR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static JOIN_CHANNEL_ERROR[] swigValues = { JOIN_CHANNEL_ERROR_FAILURE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
