/*
 * Maps the integer status codes of metadata subscription calls to named constants, in the same
 * class-based enum form. swigToEnum resolves a code to its shared instance, swigValue returns the
 * code, and toString returns the constant's name.
 */
package io.agora.rtm.jni;

public final class METADATA_SUBSCRIPTION_ERR {
  public static final METADATA_SUBSCRIPTION_ERR METADATA_SUBSCRIPTION_ERR_OK = new METADATA_SUBSCRIPTION_ERR("METADATA_SUBSCRIPTION_ERR_OK", 0);
  public static final METADATA_SUBSCRIPTION_ERR METADATA_SUBSCRIPTION_ERR_FAILURE = new METADATA_SUBSCRIPTION_ERR("METADATA_SUBSCRIPTION_ERR_FAILURE", 1);
  public static final METADATA_SUBSCRIPTION_ERR METADATA_SUBSCRIPTION_ERR_TIMEOUT = new METADATA_SUBSCRIPTION_ERR("METADATA_SUBSCRIPTION_ERR_TIMEOUT", 2);
  public static final METADATA_SUBSCRIPTION_ERR METADATA_SUBSCRIPTION_ERR_INVALID_ARGUMENT = new METADATA_SUBSCRIPTION_ERR("METADATA_SUBSCRIPTION_ERR_INVALID_ARGUMENT", 3);
  public static final METADATA_SUBSCRIPTION_ERR METADATA_SUBSCRIPTION_ERR_TOO_OFTEN = new METADATA_SUBSCRIPTION_ERR("METADATA_SUBSCRIPTION_ERR_TOO_OFTEN", 4);
  public static final METADATA_SUBSCRIPTION_ERR METADATA_SUBSCRIPTION_ERR_OVERFLOW = new METADATA_SUBSCRIPTION_ERR("METADATA_SUBSCRIPTION_ERR_OVERFLOW", 5);
  /**
   * toString gives this exact string, which has no "ERR" after "SUBSCRIPTION", unlike its
   * neighbours.
   */
  public static final METADATA_SUBSCRIPTION_ERR METADATA_SUBSCRIPTION_USER_NOT_SUBSCRIBED = new METADATA_SUBSCRIPTION_ERR("METADATA_SUBSCRIPTION_USER_NOT_SUBSCRIBED", 6);
  /**
   * Codes jump from 6 to 101, so this constant and the next sit at indices 7 and 8.
   */
  public static final METADATA_SUBSCRIPTION_ERR METADATA_SUBSCRIPTION_ERR_NOT_INITIALIZED = new METADATA_SUBSCRIPTION_ERR("METADATA_SUBSCRIPTION_ERR_NOT_INITIALIZED", 101);
  public static final METADATA_SUBSCRIPTION_ERR METADATA_SUBSCRIPTION_ERR_NOT_LOGGED_IN = new METADATA_SUBSCRIPTION_ERR("METADATA_SUBSCRIPTION_ERR_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Indexes directly for codes 0 to 6 and otherwise scans. 102 fails the index test because it is
   * not below 9, and the scan finds it at index 8. A code of 7 finds 101 at index 7, matches
   * nothing, and throws.
   */
  public static METADATA_SUBSCRIPTION_ERR swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0
        && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException(
        "No enum " + METADATA_SUBSCRIPTION_ERR.class + " with value " + swigValue);
  }

  /**
   * Takes the next code from swigNext.
   */
  private METADATA_SUBSCRIPTION_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Every constant above uses this form.
   */
  private METADATA_SUBSCRIPTION_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private METADATA_SUBSCRIPTION_ERR(String swigName, METADATA_SUBSCRIPTION_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must follow the constants, since static fields initialize in textual order and earlier
   * placement would fill it with nulls.
   */
  private static METADATA_SUBSCRIPTION_ERR[] swigValues = {
    METADATA_SUBSCRIPTION_ERR_OK,
    METADATA_SUBSCRIPTION_ERR_FAILURE,
    METADATA_SUBSCRIPTION_ERR_TIMEOUT,
    METADATA_SUBSCRIPTION_ERR_INVALID_ARGUMENT,
    METADATA_SUBSCRIPTION_ERR_TOO_OFTEN,
    METADATA_SUBSCRIPTION_ERR_OVERFLOW,
    METADATA_SUBSCRIPTION_USER_NOT_SUBSCRIBED,
    METADATA_SUBSCRIPTION_ERR_NOT_INITIALIZED,
    METADATA_SUBSCRIPTION_ERR_NOT_LOGGED_IN
  };
  /**
   * Runs after the constants, so swigNext ends class setup at 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
