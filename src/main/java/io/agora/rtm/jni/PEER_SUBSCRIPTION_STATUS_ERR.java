/*
 * Names the peer-subscription status codes and the ints exchanged with native code. Each constant
 * holds its name for toString and its int for swigValue. swigToEnum turns an int back into the one
 * shared instance, so constants can be compared with ==.
 */
package io.agora.rtm.jni;

public final class PEER_SUBSCRIPTION_STATUS_ERR {
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_OK = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_OK", 0);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_FAILURE = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_FAILURE", 1);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_INVALID_ARGUMENT = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_INVALID_ARGUMENT", 2);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_REJECTED = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_REJECTED", 3);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_TIMEOUT = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_TIMEOUT", 4);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_TOO_OFTEN = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_TOO_OFTEN", 5);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_OVERFLOW = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_OVERFLOW", 6);
  /**
   * These jump from 6 to 101, so they sit at indices 7 and 8 and never match the index shortcut in
   * swigToEnum.
   */
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_NOT_INITIALIZED = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_NOT_INITIALIZED", 101);
  public final static PEER_SUBSCRIPTION_STATUS_ERR PEER_SUBSCRIPTION_STATUS_ERR_USER_NOT_LOGGED_IN = new PEER_SUBSCRIPTION_STATUS_ERR("PEER_SUBSCRIPTION_STATUS_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Values 0 to 6 equal their index, so swigToEnum(4) returns swigValues[4] at once.
   * swigToEnum(101) fails the length check (101 is not below 9) and is found by the scan at index
   * 7. swigToEnum(7) passes the bounds check but swigValues[7] holds 101, so the scan runs, finds
   * nothing and throws.
   */
  public static PEER_SUBSCRIPTION_STATUS_ERR swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PEER_SUBSCRIPTION_STATUS_ERR.class + " with value " + swigValue);
  }

  /**
   * Numbers the constant from the running counter; every constant here passes an explicit value
   * instead.
   */
  private PEER_SUBSCRIPTION_STATUS_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Moves the counter one past this value, so a later name-only constant would follow on from it.
   */
  private PEER_SUBSCRIPTION_STATUS_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PEER_SUBSCRIPTION_STATUS_ERR(String swigName, PEER_SUBSCRIPTION_STATUS_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static PEER_SUBSCRIPTION_STATUS_ERR[] swigValues = { PEER_SUBSCRIPTION_STATUS_ERR_OK, PEER_SUBSCRIPTION_STATUS_ERR_FAILURE, PEER_SUBSCRIPTION_STATUS_ERR_INVALID_ARGUMENT, PEER_SUBSCRIPTION_STATUS_ERR_REJECTED, PEER_SUBSCRIPTION_STATUS_ERR_TIMEOUT, PEER_SUBSCRIPTION_STATUS_ERR_TOO_OFTEN, PEER_SUBSCRIPTION_STATUS_ERR_OVERFLOW, PEER_SUBSCRIPTION_STATUS_ERR_NOT_INITIALIZED, PEER_SUBSCRIPTION_STATUS_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
