/*
 * Defines the fixed set of delivery states for a peer message, each pairing a name with an int
 * code from 0 to 4 that is exchanged with native code. swigValue() gives the code to pass out,
 * swigToEnum() maps a returned code back to the shared constant instance, and toString() yields
 * the constant's name.
 */
package io.agora.rtm.jni;

public final class PEER_MESSAGE_STATE {
  public final static PEER_MESSAGE_STATE PEER_MESSAGE_INIT = new PEER_MESSAGE_STATE("PEER_MESSAGE_INIT", 0);
  public final static PEER_MESSAGE_STATE PEER_MESSAGE_FAILURE = new PEER_MESSAGE_STATE("PEER_MESSAGE_FAILURE", 1);
  public final static PEER_MESSAGE_STATE PEER_MESSAGE_PEER_UNREACHABLE = new PEER_MESSAGE_STATE("PEER_MESSAGE_PEER_UNREACHABLE", 2);
  public final static PEER_MESSAGE_STATE PEER_MESSAGE_RECEIVED_BY_PEER = new PEER_MESSAGE_STATE("PEER_MESSAGE_RECEIVED_BY_PEER", 3);
  public final static PEER_MESSAGE_STATE PEER_MESSAGE_SENT_TIMEOUT = new PEER_MESSAGE_STATE("PEER_MESSAGE_SENT_TIMEOUT", 4);

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the array slot at the code's own index first, which hits for every constant here since
   * codes 0 to 4 sit at indices 0 to 4; any other code, such as 5 or -1, falls through the linear
   * search and throws.
   */
  public static PEER_MESSAGE_STATE swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PEER_MESSAGE_STATE.class + " with value " + swigValue);
  }

  private PEER_MESSAGE_STATE(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PEER_MESSAGE_STATE(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PEER_MESSAGE_STATE(String swigName, PEER_MESSAGE_STATE swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static PEER_MESSAGE_STATE[] swigValues = { PEER_MESSAGE_INIT, PEER_MESSAGE_FAILURE, PEER_MESSAGE_PEER_UNREACHABLE, PEER_MESSAGE_RECEIVED_BY_PEER, PEER_MESSAGE_SENT_TIMEOUT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
