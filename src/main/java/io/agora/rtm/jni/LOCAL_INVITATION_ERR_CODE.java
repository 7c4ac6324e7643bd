package io.agora.rtm.jni;

/**
 * Enum-like class of outcomes for a locally sent invitation. Every constant is given its code
 * explicitly, 0 for OK through 3 for INVITATION_EXPIRE, so the counter only tracks the next free
 * value and is never used to assign a code. swigToEnum maps a raw int to the constant with that
 * code, and toString returns the constant's name.
 */
public final class LOCAL_INVITATION_ERR_CODE {
  public final static LOCAL_INVITATION_ERR_CODE LOCAL_INVITATION_ERR_OK = new LOCAL_INVITATION_ERR_CODE("LOCAL_INVITATION_ERR_OK", 0);
  public final static LOCAL_INVITATION_ERR_CODE LOCAL_INVITATION_ERR_PEER_OFFLINE = new LOCAL_INVITATION_ERR_CODE("LOCAL_INVITATION_ERR_PEER_OFFLINE", 1);
  public final static LOCAL_INVITATION_ERR_CODE LOCAL_INVITATION_ERR_PEER_NO_RESPONSE = new LOCAL_INVITATION_ERR_CODE("LOCAL_INVITATION_ERR_PEER_NO_RESPONSE", 2);
  public final static LOCAL_INVITATION_ERR_CODE LOCAL_INVITATION_ERR_INVITATION_EXPIRE = new LOCAL_INVITATION_ERR_CODE("LOCAL_INVITATION_ERR_INVITATION_EXPIRE", 3);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LOCAL_INVITATION_ERR_CODE swigToEnum(int swigValue) {
    // Codes 0 to 3 sit at matching indexes, so e.g. 2 returns PEER_NO_RESPONSE directly; values
    // outside that range skip to the scan, find nothing and throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LOCAL_INVITATION_ERR_CODE.class + " with value " + swigValue);
  }

  private LOCAL_INVITATION_ERR_CODE(String swigName) {
    this.swigName = swigName;
    // Takes the counter value and advances it; after INVITATION_EXPIRE it would be 4.
    this.swigValue = swigNext++;
  }

  private LOCAL_INVITATION_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Each explicit constant moves the counter to one past its own code.
    swigNext = swigValue+1;
  }

  private LOCAL_INVITATION_ERR_CODE(String swigName, LOCAL_INVITATION_ERR_CODE swigEnum) {
    this.swigName = swigName;
    // Copies another constant's code and continues counting after it.
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Listed in code order so each code equals its index.
   */
  private static LOCAL_INVITATION_ERR_CODE[] swigValues = { LOCAL_INVITATION_ERR_OK, LOCAL_INVITATION_ERR_PEER_OFFLINE, LOCAL_INVITATION_ERR_PEER_NO_RESPONSE, LOCAL_INVITATION_ERR_INVITATION_EXPIRE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
