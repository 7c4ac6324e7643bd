/*
 * Names the codes for a query of peers by subscription option and the ints exchanged with native
 * code. swigValue and toString give a constant's int and name. swigToEnum maps an int back to the
 * shared instance, so results can be compared with ==.
 */
package io.agora.rtm.jni;

public final class QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR {
  public final static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_OK = new QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR("QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_OK", 0);
  public final static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_FAILURE = new QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR("QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_FAILURE", 1);
  public final static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_TIMEOUT = new QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR("QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_TIMEOUT", 2);
  public final static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_TOO_OFTEN = new QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR("QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_TOO_OFTEN", 3);
  public final static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_NOT_INITIALIZED = new QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR("QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_NOT_INITIALIZED", 101);
  public final static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_USER_NOT_LOGGED_IN = new QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR("QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Values 0 to 3 resolve through their index. 101 and 102 exceed the length of 6 and are found by
   * the scan at indices 4 and 5. swigToEnum(4) reads swigValues[4], which holds 101, so it scans,
   * matches nothing and throws IllegalArgumentException.
   */
  public static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.class + " with value " + swigValue);
  }

  private QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's int, so two names could share one value; swigToEnum would then
   * return whichever comes first in the array.
   */
  private QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR(String swigName, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The order keeps value i at index i for 0 to 3, which the shortcut in swigToEnum relies on.
   */
  private static QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR[] swigValues = { QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_OK, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_FAILURE, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_TIMEOUT, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_TOO_OFTEN, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_NOT_INITIALIZED, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_USER_NOT_LOGGED_IN };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
