/*
 * Maps join-channel result codes to named constants in the style of a pre-Java-5 enum: each
 * constant carries a name and an int, and swigToEnum turns a native int back into its constant.
 * Values count up from 0 unless a constructor sets one explicitly, after which counting resumes
 * from that value plus one.
 */
package io.agora.rtm.jni;

public final class JOIN_CHANNEL_ERR {
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_OK = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_OK");
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_FAILURE = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_FAILURE");
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_REJECTED = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_REJECTED");
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_INVALID_ARGUMENT = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_INVALID_ARGUMENT");
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_TIMEOUT = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_TIMEOUT");
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_EXCEED_LIMIT = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_EXCEED_LIMIT");
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_ALREADY_JOINED = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_ALREADY_JOINED");
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_TOO_OFTEN = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_TOO_OFTEN");
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_JOIN_SAME_CHANNEL_TOO_OFTEN = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_JOIN_SAME_CHANNEL_TOO_OFTEN");
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_INVALID_TOKEN = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_INVALID_TOKEN");
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_TOKEN_EXPIRED = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_TOKEN_EXPIRED");
	  /**
	   * Explicit value 101 breaks the run, so this code and the next (102) do not equal their
	   * array index.
	   */
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_NOT_INITIALIZED = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_NOT_INITIALIZED", 101);
	  public final static JOIN_CHANNEL_ERR JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN = new JOIN_CHANNEL_ERR("JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN", 102);

	  public final int swigValue() {
	    return swigValue;
	  }

	  public String toString() {
	    return swigName;
	  }

	  /**
	   * Tries the value as an array index first, accepting it only if the constant there has that
	   * value; e.g. 5 returns JOIN_CHANNEL_ERR_EXCEED_LIMIT directly, while 101 is past the
	   * 13-entry array and is found by the linear scan at index 11. Values matching no constant go
	   * to swigToEnumOnError with JOIN_CHANNEL_ERR_FAILURE.
	   */
	  public static JOIN_CHANNEL_ERR swigToEnum(int swigValue) {
	    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	      return swigValues[swigValue];
	    for (int i = 0; i < swigValues.length; i++)
	      if (swigValues[i].swigValue == swigValue)
	        return swigValues[i];
	    return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, JOIN_CHANNEL_ERR_FAILURE);
	  }

	  private JOIN_CHANNEL_ERR(String swigName) {
	    this.swigName = swigName;
	    this.swigValue = swigNext++;
	  }

	  private JOIN_CHANNEL_ERR(String swigName, int swigValue) {
	    this.swigName = swigName;
	    this.swigValue = swigValue;
	    swigNext = swigValue+1;
	  }

	  /**
	   * Copies another constant's value so two names share one code.
	   */
	  private JOIN_CHANNEL_ERR(String swigName, JOIN_CHANNEL_ERR swigEnum) {
	    this.swigName = swigName;
	    this.swigValue = swigEnum.swigValue;
	    swigNext = this.swigValue+1;
	  }

	  private static JOIN_CHANNEL_ERR[] swigValues = { JOIN_CHANNEL_ERR_OK, JOIN_CHANNEL_ERR_FAILURE, JOIN_CHANNEL_ERR_REJECTED, JOIN_CHANNEL_ERR_INVALID_ARGUMENT, JOIN_CHANNEL_TIMEOUT, JOIN_CHANNEL_ERR_EXCEED_LIMIT, JOIN_CHANNEL_ERR_ALREADY_JOINED, JOIN_CHANNEL_ERR_TOO_OFTEN, JOIN_CHANNEL_ERR_JOIN_SAME_CHANNEL_TOO_OFTEN, JOIN_CHANNEL_ERR_INVALID_TOKEN, JOIN_CHANNEL_ERR_TOKEN_EXPIRED, JOIN_CHANNEL_ERR_NOT_INITIALIZED, JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN };
	  /**
	   * The constants above are built while this field still holds its default 0; this initializer
	   * runs after them in textual order.
	   */
	  private static int swigNext = 0;
	  private final int swigValue;
	  private final String swigName;
	}
