package io.agora.rtm.jni;

/**
 * Enum-like class of login results, mapping eleven named constants to int codes. LOGIN_ERR_OK is
 * set to 0 and every later constant takes the next value from swigNext, so the codes run 0 to 10
 * in declaration order, ending with TOO_OFTEN at 10. swigToEnum converts a raw code back into its
 * constant, and toString returns the name; adding a constant in the middle shifts the codes of
 * every one after it.
 */
public final class LOGIN_ERR_CODE {
  public final static LOGIN_ERR_CODE LOGIN_ERR_OK = new LOGIN_ERR_CODE("LOGIN_ERR_OK", 0);
  public final static LOGIN_ERR_CODE LOGIN_ERR_UNKNOWN = new LOGIN_ERR_CODE("LOGIN_ERR_UNKNOWN");
  public final static LOGIN_ERR_CODE LOGIN_ERR_REJECTED = new LOGIN_ERR_CODE("LOGIN_ERR_REJECTED");
  public final static LOGIN_ERR_CODE LOGIN_ERR_INVALID_ARGUMENT = new LOGIN_ERR_CODE("LOGIN_ERR_INVALID_ARGUMENT");
  public final static LOGIN_ERR_CODE LOGIN_ERR_INVALID_APP_ID = new LOGIN_ERR_CODE("LOGIN_ERR_INVALID_APP_ID");
  public final static LOGIN_ERR_CODE LOGIN_ERR_INVALID_TOKEN = new LOGIN_ERR_CODE("LOGIN_ERR_INVALID_TOKEN");
  public final static LOGIN_ERR_CODE LOGIN_ERR_TOKEN_EXPIRED = new LOGIN_ERR_CODE("LOGIN_ERR_TOKEN_EXPIRED");
  public final static LOGIN_ERR_CODE LOGIN_ERR_NOT_AUTHORIZED = new LOGIN_ERR_CODE("LOGIN_ERR_NOT_AUTHORIZED");
  public final static LOGIN_ERR_CODE LOGIN_ERR_ALREADY_LOGIN = new LOGIN_ERR_CODE("LOGIN_ERR_ALREADY_LOGIN");
  public final static LOGIN_ERR_CODE LOGIN_ERR_TIMEOUT = new LOGIN_ERR_CODE("LOGIN_ERR_TIMEOUT");
  public final static LOGIN_ERR_CODE LOGIN_ERR_TOO_OFTEN = new LOGIN_ERR_CODE("LOGIN_ERR_TOO_OFTEN");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LOGIN_ERR_CODE swigToEnum(int swigValue) {
    // With codes matching indexes, 10 gives LOGIN_ERR_TOO_OFTEN straight from the array; 11 or a
    // negative value is out of range, the scan finds no match and IllegalArgumentException names
    // the class and value.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LOGIN_ERR_CODE.class + " with value " + swigValue);
  }

  private LOGIN_ERR_CODE(String swigName) {
    this.swigName = swigName;
    // E.g. after LOGIN_ERR_OK sets the counter to 1, UNKNOWN takes 1 and leaves 2 for REJECTED.
    this.swigValue = swigNext++;
  }

  private LOGIN_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // An explicit code also moves the counter, so later unnumbered constants continue after it.
    swigNext = swigValue+1;
  }

  private LOGIN_ERR_CODE(String swigName, LOGIN_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Order here must follow the codes so index and value agree for the fast lookup.
   */
  private static LOGIN_ERR_CODE[] swigValues = { LOGIN_ERR_OK, LOGIN_ERR_UNKNOWN, LOGIN_ERR_REJECTED, LOGIN_ERR_INVALID_ARGUMENT, LOGIN_ERR_INVALID_APP_ID, LOGIN_ERR_INVALID_TOKEN, LOGIN_ERR_TOKEN_EXPIRED, LOGIN_ERR_NOT_AUTHORIZED, LOGIN_ERR_ALREADY_LOGIN, LOGIN_ERR_TIMEOUT, LOGIN_ERR_TOO_OFTEN };
  /**
   * Runs after all constants are built; while they are created it holds its default 0, so this
   * reset does not change their codes.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
