/*
 * Typed constants for leave-channel results, each pairing a name with an integer code. Codes are
 * assigned as the constants initialize: a constant without an explicit code takes the running
 * counter, so OK through KICKED get 0 to 4, and an explicit code moves the counter past itself.
 * swigToEnum maps an integer code back to its constant.
 */
package io.agora.rtm.jni;

public final class LEAVE_CHANNEL_ERR {
	public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_OK = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_OK");
	public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_FAILURE = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_FAILURE");
	public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_REJECTED = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_REJECTED");
	public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL");
	public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_KICKED = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_KICKED");
	public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_NOT_INITIALIZED = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_NOT_INITIALIZED", 101);
	public final static LEAVE_CHANNEL_ERR LEAVE_CHANNEL_ERR_USER_NOT_LOGGED_IN = new LEAVE_CHANNEL_ERR("LEAVE_CHANNEL_ERR_USER_NOT_LOGGED_IN", 102);

	public final int swigValue() {
		return swigValue;
	}

	public String toString() {
		return swigName;
	}

	/**
	 * The direct index matches codes 0 to 4. Codes 101 and 102 lie past the seven-element array,
	 * so the linear scan finds them at indexes 5 and 6. Any other code goes to swigToEnumOnError
	 * with FAILURE as the fallback.
	 */
	public static LEAVE_CHANNEL_ERR swigToEnum(int swigValue) {
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (int i = 0; i < swigValues.length; i++)
			if (swigValues[i].swigValue == swigValue)
				return swigValues[i];
		return AgoraRtmServiceJNI.swigToEnumOnError(swigValue, LEAVE_CHANNEL_ERR_FAILURE);
	}

	private LEAVE_CHANNEL_ERR(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private LEAVE_CHANNEL_ERR(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		// Numbering resumes after an explicit code, so 101 here would give the next unnumbered
		// constant 102.
		swigNext = swigValue+1;
	}

	/**
	 * Copies another constant's code and continues numbering from it.
	 */
	private LEAVE_CHANNEL_ERR(String swigName, LEAVE_CHANNEL_ERR swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue+1;
	}

	private static LEAVE_CHANNEL_ERR[] swigValues = { LEAVE_CHANNEL_ERR_OK, LEAVE_CHANNEL_ERR_FAILURE, LEAVE_CHANNEL_ERR_REJECTED, LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL, LEAVE_CHANNEL_ERR_KICKED, LEAVE_CHANNEL_ERR_NOT_INITIALIZED, LEAVE_CHANNEL_ERR_USER_NOT_LOGGED_IN };
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;

}
