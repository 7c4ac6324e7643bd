package io.agora.rtm.jni;

/**
 * Enum-like class of results for a message sent to a peer. PEER_MESSAGE_ERR_OK is set to 0 and the
 * next three constants count on from it, giving FAILURE 1, SENT_TIMEOUT 2 and PEER_UNREACHABLE 3.
 * swigToEnum converts a raw code into its constant and toString gives its name.
 */
public final class PEER_MESSAGE_ERR_CODE {
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_OK = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_OK", 0);
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_FAILURE = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_FAILURE");
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_SENT_TIMEOUT = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_SENT_TIMEOUT");
  public final static PEER_MESSAGE_ERR_CODE PEER_MESSAGE_ERR_PEER_UNREACHABLE = new PEER_MESSAGE_ERR_CODE("PEER_MESSAGE_ERR_PEER_UNREACHABLE");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static PEER_MESSAGE_ERR_CODE swigToEnum(int swigValue) {
    // Codes equal indexes here, so 3 returns PEER_UNREACHABLE directly; 4 or -1 skips to the scan,
    // matches nothing and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PEER_MESSAGE_ERR_CODE.class + " with value " + swigValue);
  }

  private PEER_MESSAGE_ERR_CODE(String swigName) {
    this.swigName = swigName;
    // Assigns the current counter and advances it, so each unnumbered constant follows the one
    // before.
    this.swigValue = swigNext++;
  }

  private PEER_MESSAGE_ERR_CODE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PEER_MESSAGE_ERR_CODE(String swigName, PEER_MESSAGE_ERR_CODE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    // An alias shares the other constant's code and the count continues after it.
    swigNext = this.swigValue+1;
  }

  /**
   * Kept in code order so the index lookup matches.
   */
  private static PEER_MESSAGE_ERR_CODE[] swigValues = { PEER_MESSAGE_ERR_OK, PEER_MESSAGE_ERR_FAILURE, PEER_MESSAGE_ERR_SENT_TIMEOUT, PEER_MESSAGE_ERR_PEER_UNREACHABLE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
