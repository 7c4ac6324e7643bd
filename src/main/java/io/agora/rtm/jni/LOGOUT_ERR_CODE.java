package io.agora.rtm.jni;

/**
 * Enum-like class of logout results with two constants: OK is set to 0 and REJECTED takes the next
 * counter value, 1. swigToEnum maps a raw int back to its constant and toString returns the
 * constant's name.
 */
public final class LOGOUT_ERR_CODE {
  public final static LOGOUT_ERR_CODE LOGOUT_ERR_OK = new LOGOUT_ERR_CODE("LOGOUT_ERR_OK", 0);
  public final static LOGOUT_ERR_CODE LOGOUT_ERR_REJECTED = new LOGOUT_ERR_CODE("LOGOUT_ERR_REJECTED");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LOGOUT_ERR_CODE swigToEnum(int swigValue) {
    // Both codes equal their array index and return here; any other value, such as 2, finds no
    // match in the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LOGOUT_ERR_CODE.class + " with value " + swigValue);
  }

  private LOGOUT_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private LOGOUT_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Sets the counter to 1, the code REJECTED then receives.
    swigNext = swigValue+1;
  }

  private LOGOUT_ERR_CODE(String swigName, LOGOUT_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Array order matches the codes 0 and 1.
   */
  private static LOGOUT_ERR_CODE[] swigValues = { LOGOUT_ERR_OK, LOGOUT_ERR_REJECTED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
