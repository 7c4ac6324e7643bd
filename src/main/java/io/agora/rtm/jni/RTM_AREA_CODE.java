/*
 * Names the area codes held in RtmServiceContext and converts them to and from the native int.
 * Each value is a power of two, except the global code.
 */
package io.agora.rtm.jni;

public final class RTM_AREA_CODE {
  public final static RTM_AREA_CODE AREA_CODE_CN = new RTM_AREA_CODE("AREA_CODE_CN", 0x00000001);
  public final static RTM_AREA_CODE AREA_CODE_NA = new RTM_AREA_CODE("AREA_CODE_NA", 0x00000002);
  public final static RTM_AREA_CODE AREA_CODE_EUR = new RTM_AREA_CODE("AREA_CODE_EUR", 0x00000004);
  public final static RTM_AREA_CODE AREA_CODE_AS = new RTM_AREA_CODE("AREA_CODE_AS", 0x00000008);
  public final static RTM_AREA_CODE AREA_CODE_JAPAN = new RTM_AREA_CODE("AREA_CODE_JAPAN", 0x00000010);
  public final static RTM_AREA_CODE AREA_CODE_INDIAN = new RTM_AREA_CODE("AREA_CODE_INDIAN", 0x00000020);
  /**
   * 0xFFFFFFFF is the int -1, so the counter becomes 0 after it; swigToEnum reaches it only by the
   * scan, since the index check rejects negatives.
   */
  public final static RTM_AREA_CODE AREA_CODE_GLOBAL = new RTM_AREA_CODE("AREA_CODE_GLOBAL", 0xFFFFFFFF);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Values are not indices. swigToEnum(1) reads swigValues[1], finds NA holding 2, and scans to CN
   * at index 0. An OR such as 3 matches nothing and throws.
   */
  public static RTM_AREA_CODE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RTM_AREA_CODE.class + " with value " + swigValue);
  }

  private RTM_AREA_CODE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private RTM_AREA_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RTM_AREA_CODE(String swigName, RTM_AREA_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static RTM_AREA_CODE[] swigValues = { AREA_CODE_CN, AREA_CODE_NA, AREA_CODE_EUR, AREA_CODE_AS, AREA_CODE_JAPAN, AREA_CODE_INDIAN, AREA_CODE_GLOBAL };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
