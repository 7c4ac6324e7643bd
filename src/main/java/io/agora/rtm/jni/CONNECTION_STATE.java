/*
 * Maps native connection-state codes 1 to 3 to named constants; swigValue and toString give back
 * the code and the name.
 */
package io.agora.rtm.jni;

/**
  * RTM client's connection state switches between the following states
  */
public final class CONNECTION_STATE {
  /** client keeps connecting to agora server
    */
  public final static CONNECTION_STATE CONNECTION_STATE_CONNECTED = new CONNECTION_STATE("CONNECTION_STATE_CONNECTED", 1);
  /** temporary interruption
    */
  public final static CONNECTION_STATE CONNECTION_STATE_DISCONNECTED = new CONNECTION_STATE("CONNECTION_STATE_DISCONNECTED", 2);
  /** login failed
    */
  public final static CONNECTION_STATE CONNECTION_STATE_ABORTED = new CONNECTION_STATE("CONNECTION_STATE_ABORTED", 3);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Each constant sits one index below its code, so the index check never matches here. Code 1
   * finds index 1 holding 2 and falls to the scan, which returns CONNECTION_STATE_CONNECTED. Code
   * 3 fails the length check of 3 and is also scanned. A code of 0 or 4 throws.
   */
  public static CONNECTION_STATE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CONNECTION_STATE.class + " with value " + swigValue);
  }

  private CONNECTION_STATE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets swigNext to one past the given code, so after CONNECTION_STATE_ABORTED (3) a constant
   * built from a name alone would receive 4.
   */
  private CONNECTION_STATE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CONNECTION_STATE(String swigName, CONNECTION_STATE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static CONNECTION_STATE[] swigValues = { CONNECTION_STATE_CONNECTED, CONNECTION_STATE_DISCONNECTED, CONNECTION_STATE_ABORTED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
