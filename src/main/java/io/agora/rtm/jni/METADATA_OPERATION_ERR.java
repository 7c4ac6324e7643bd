/*
 * Maps the integer status codes of metadata operations to named constants, in the form of a
 * class-based enum. Each constant holds a name and a code: swigValue returns the code, toString
 * the name, and swigToEnum turns a code back into the shared instance, so results can be compared
 * with ==.
 */
package io.agora.rtm.jni;

public final class METADATA_OPERATION_ERR {
  public static final METADATA_OPERATION_ERR METADATA_OPERATION_ERR_OK = new METADATA_OPERATION_ERR("METADATA_OPERATION_ERR_OK", 0);
  public static final METADATA_OPERATION_ERR METADATA_OPERATION_ERR_FAILURE = new METADATA_OPERATION_ERR("METADATA_OPERATION_ERR_FAILURE", 1);
  public static final METADATA_OPERATION_ERR METADATA_OPERATION_ERR_INVALID_USER_ID = new METADATA_OPERATION_ERR("METADATA_OPERATION_ERR_INVALID_USER_ID", 2);
  public static final METADATA_OPERATION_ERR METADATA_OPERATION_ERR_INVALID_ARGUMENT = new METADATA_OPERATION_ERR("METADATA_OPERATION_ERR_INVALID_ARGUMENT", 3);
  public static final METADATA_OPERATION_ERR METADATA_OPERATION_ERR_SIZE_OVERFLOW = new METADATA_OPERATION_ERR("METADATA_OPERATION_ERR_SIZE_OVERFLOW", 4);
  public static final METADATA_OPERATION_ERR METADATA_OPERATION_ERR_DUPLICATE_KEY = new METADATA_OPERATION_ERR("METADATA_OPERATION_ERR_DUPLICATE_KEY", 5);
  public static final METADATA_OPERATION_ERR METADATA_OPERATION_ERR_TOO_OFTEN = new METADATA_OPERATION_ERR("METADATA_OPERATION_ERR_TOO_OFTEN", 6);
  public static final METADATA_OPERATION_ERR METADATA_OPERATION_ERR_TIMEOUT = new METADATA_OPERATION_ERR("METADATA_OPERATION_ERR_TIMEOUT", 7);
  public static final METADATA_OPERATION_ERR METADATA_OPERATION_ERR_OUTDATE_REVISION = new METADATA_OPERATION_ERR("METADATA_OPERATION_ERR_OUTDATE_REVISION", 8);
  public static final METADATA_OPERATION_ERR METADATA_OPERATION_ERR_NOT_IN_CHANNEL = new METADATA_OPERATION_ERR("METADATA_OPERATION_ERR_NOT_IN_CHANNEL", 9);
  /**
   * Codes jump from 9 to 101, so this constant and the next sit at array indices 10 and 11, not at
   * indices equal to their codes.
   */
  public static final METADATA_OPERATION_ERR METADATA_OPERATION_ERR_NOT_INITIALIZED = new METADATA_OPERATION_ERR("METADATA_OPERATION_ERR_NOT_INITIALIZED", 101);
  public static final METADATA_OPERATION_ERR METADATA_OPERATION_ERR_USER_NOT_LOGGED_IN = new METADATA_OPERATION_ERR("METADATA_OPERATION_ERR_USER_NOT_LOGGED_IN", 102);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first, which finds codes 0 to 9 directly; otherwise it scans
   * every entry. For 101 the index test fails because 101 is not below 12, and the scan returns
   * index 10. For 10, index 10 holds 101, the scan finds nothing, and it throws
   * IllegalArgumentException.
   */
  public static METADATA_OPERATION_ERR swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0
        && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum "
        + METADATA_OPERATION_ERR.class
        + " with value "
        + swigValue);
  }

  /**
   * Takes the code after the last one assigned, through swigNext.
   */
  private METADATA_OPERATION_ERR(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Every constant above uses this form, and each call leaves swigNext at the given code plus one.
   */
  private METADATA_OPERATION_ERR(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private METADATA_OPERATION_ERR(String swigName,
      METADATA_OPERATION_ERR swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  /**
   * Declared after the constants because static initializers run in textual order, so the array
   * holds the built instances rather than nulls.
   */
  private static METADATA_OPERATION_ERR[] swigValues = {
      METADATA_OPERATION_ERR_OK,
      METADATA_OPERATION_ERR_FAILURE,
      METADATA_OPERATION_ERR_INVALID_USER_ID,
      METADATA_OPERATION_ERR_INVALID_ARGUMENT,
      METADATA_OPERATION_ERR_SIZE_OVERFLOW,
      METADATA_OPERATION_ERR_DUPLICATE_KEY,
      METADATA_OPERATION_ERR_TOO_OFTEN,
      METADATA_OPERATION_ERR_TIMEOUT,
      METADATA_OPERATION_ERR_OUTDATE_REVISION,
      METADATA_OPERATION_ERR_NOT_IN_CHANNEL,
      METADATA_OPERATION_ERR_NOT_INITIALIZED,
      METADATA_OPERATION_ERR_USER_NOT_LOGGED_IN
  };
  /**
   * Runs after the constants are built, so swigNext is 0 once class setup ends.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
