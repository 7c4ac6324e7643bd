/*
 * Enum-like class of join-channel results, each constant pairing a name with an int code. The
 * first constant is set to 0 and each later one takes the next value from the static counter
 * swigNext, so the five constants hold 0 to 4 in declaration order. swigToEnum maps a raw int back
 * to its constant and toString returns the name.
 */
package io.agora.rtm.jni;

public final class JOIN_CHANNEL_ERR {
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_OK = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_OK", 0);
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_FAILURE = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_FAILURE");
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_REJECTED = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_REJECTED");
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_INVALID_ARGUMENT = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_INVALID_ARGUMENT");
  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_TIMEOUT = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_TIMEOUT");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static JOIN_CHANNEL_ERR swigToEnum(int swigValue) {
    // Fast path when a value equals its array index, e.g. 4 gives JOIN_CHANNEL_TIMEOUT at once;
    // otherwise the scan below searches, and a value with no constant, such as 5 or -1, throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + JOIN_CHANNEL_ERR.class + " with value " + swigValue);
  }

  private JOIN_CHANNEL_ERR(String swigName) {
    this.swigName = swigName;
    // Unnumbered constants take the counter's current value and advance it.
    this.swigValue = swigNext++;
  }

  private JOIN_CHANNEL_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private JOIN_CHANNEL_ERR(String swigName, JOIN_CHANNEL_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static JOIN_CHANNEL_ERR[] swigValues = { JOIN_CHANNEL_ERR_OK, JOIN_CHANNEL_ERR_FAILURE, JOIN_CHANNEL_ERR_REJECTED, JOIN_CHANNEL_ERR_INVALID_ARGUMENT, JOIN_CHANNEL_TIMEOUT };
  /**
   * Declared after the constants, so while they are built it still holds its default 0; this = 0
   * initializer runs only once they all exist and changes none of their values.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
