/*
 * Names codes 0 and 1 for setting the service context and converts them to and from native ints.
 * toString gives the name, and swigToEnum returns the shared instance, so results compare with ==.
 */
package io.agora.rtm.jni;

public final class SET_RTM_SERVICE_CONTEXT_ERR_CODE {
  public final static SET_RTM_SERVICE_CONTEXT_ERR_CODE SET_RTM_SERVICE_CONTEXT_ERR_OK = new SET_RTM_SERVICE_CONTEXT_ERR_CODE("SET_RTM_SERVICE_CONTEXT_ERR_OK", 0);
  public final static SET_RTM_SERVICE_CONTEXT_ERR_CODE SET_RTM_SERVICE_CONTEXT_ERR_FAILURE = new SET_RTM_SERVICE_CONTEXT_ERR_CODE("SET_RTM_SERVICE_CONTEXT_ERR_FAILURE", 1);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Both values equal their index, so 0 and 1 resolve on the fast path; any other int, such as 2
   * or -1, throws IllegalArgumentException.
   */
  public static SET_RTM_SERVICE_CONTEXT_ERR_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SET_RTM_SERVICE_CONTEXT_ERR_CODE.class + " with value " + swigValue);
  }

  /**
   * Takes the next number from the counter; both constants here pass explicit values instead.
   */
  private SET_RTM_SERVICE_CONTEXT_ERR_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SET_RTM_SERVICE_CONTEXT_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Alias form that reuses another constant's int and continues the counter after it.
   */
  private SET_RTM_SERVICE_CONTEXT_ERR_CODE(String swigName, SET_RTM_SERVICE_CONTEXT_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must list the constants in value order so index i holds value i for the shortcut in
   * swigToEnum.
   */
  private static SET_RTM_SERVICE_CONTEXT_ERR_CODE[] swigValues = { SET_RTM_SERVICE_CONTEXT_ERR_OK, SET_RTM_SERVICE_CONTEXT_ERR_FAILURE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
