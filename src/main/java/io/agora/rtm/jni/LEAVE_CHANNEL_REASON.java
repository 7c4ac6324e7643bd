package io.agora.rtm.jni;

/**
 * Enum-like class of reasons for leaving a channel. QUIT is set to 1 and KICKED takes the next
 * counter value, 2, so no constant has code 0. swigToEnum converts a raw int back into a constant
 * and toString gives its name.
 */
public final class LEAVE_CHANNEL_REASON {
  public final static LEAVE_CHANNEL_REASON LEAVE_CHANNEL_REASON_QUIT = new LEAVE_CHANNEL_REASON("LEAVE_CHANNEL_REASON_QUIT", 1);
  public final static LEAVE_CHANNEL_REASON LEAVE_CHANNEL_REASON_KICKED = new LEAVE_CHANNEL_REASON("LEAVE_CHANNEL_REASON_KICKED");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LEAVE_CHANNEL_REASON swigToEnum(int swigValue) {
    // Codes start at 1, so the index check rarely hits: for 1, swigValues[1] is KICKED with code
    // 2, the check fails and the scan finds QUIT; for 2 the index is out of range and the scan
    // finds KICKED; 0 matches nothing and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LEAVE_CHANNEL_REASON.class + " with value " + swigValue);
  }

  private LEAVE_CHANNEL_REASON(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private LEAVE_CHANNEL_REASON(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // After QUIT sets 1 here, the counter is 2, which KICKED then takes.
    swigNext = swigValue+1;
  }

  private LEAVE_CHANNEL_REASON(String swigName, LEAVE_CHANNEL_REASON swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Index 0 holds code 1, so lookup by index only succeeds for the range the check guards.
   */
  private static LEAVE_CHANNEL_REASON[] swigValues = { LEAVE_CHANNEL_REASON_QUIT, LEAVE_CHANNEL_REASON_KICKED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
