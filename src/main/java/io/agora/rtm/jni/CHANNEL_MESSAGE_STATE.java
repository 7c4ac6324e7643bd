/*
 * Maps the native integer codes for a channel message's send state to named constants and back,
 * using a class that holds fixed instances.
 */
package io.agora.rtm.jni;

/**
  * RTM message state in RTM channel
  */
public final class CHANNEL_MESSAGE_STATE {
  /** message sent to server
    */
  public final static CHANNEL_MESSAGE_STATE CHANNEL_MESSAGE_RECEIVED_BY_SERVER = new CHANNEL_MESSAGE_STATE("CHANNEL_MESSAGE_RECEIVED_BY_SERVER", 1);
  /** message sent time out
    */
  public final static CHANNEL_MESSAGE_STATE CHANNEL_MESSAGE_SENT_TIMEOUT = new CHANNEL_MESSAGE_STATE("CHANNEL_MESSAGE_SENT_TIMEOUT", 3);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The code is first tried as an array index, then a scan runs. For example, 1 hits index 1,
   * which holds 3, so the scan returns CHANNEL_MESSAGE_RECEIVED_BY_SERVER; 2 matches nothing and
   * throws.
   */
  public static CHANNEL_MESSAGE_STATE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CHANNEL_MESSAGE_STATE.class + " with value " + swigValue);
  }

  private CHANNEL_MESSAGE_STATE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CHANNEL_MESSAGE_STATE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CHANNEL_MESSAGE_STATE(String swigName, CHANNEL_MESSAGE_STATE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static fields initialise in textual order, so the constants must come before this array, or
   * the array would hold nulls.
   */
  private static CHANNEL_MESSAGE_STATE[] swigValues = { CHANNEL_MESSAGE_RECEIVED_BY_SERVER, CHANNEL_MESSAGE_SENT_TIMEOUT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
