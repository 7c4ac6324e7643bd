/*
 * Enum-like class of leave-channel results: LEAVE_CHANNEL_ERR_OK is set to 0 and the next two
 * constants count on from it through swigNext, giving FAILURE 1 and REJECTED 2. swigToEnum turns a
 * raw int back into its constant, and toString returns the constant's name.
 */
package io.agora.rtm.jni;

public final class LEAVE_CHANNEL_ERR {
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_OK = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_OK", 0);
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_FAILURE = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_FAILURE");
  public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_REJECTED = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_REJECTED");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LEAVE_CHANNEL_ERR swigToEnum(int swigValue) {
    // Values here equal their array index, so 0 to 2 return through this check; any other value,
    // e.g. 3, fails the scan below and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LEAVE_CHANNEL_ERR.class + " with value " + swigValue);
  }

  private LEAVE_CHANNEL_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private LEAVE_CHANNEL_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Resetting the counter makes the following unnumbered constants continue after this explicit
    // value.
    swigNext = swigValue+1;
  }

  private LEAVE_CHANNEL_ERR(String swigName, LEAVE_CHANNEL_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The array order must match the codes for the direct-index lookup to hit.
   */
  private static LEAVE_CHANNEL_ERR[] swigValues = { LEAVE_CHANNEL_ERR_OK, LEAVE_CHANNEL_ERR_FAILURE, LEAVE_CHANNEL_ERR_REJECTED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
