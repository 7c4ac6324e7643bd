/*
 * Wraps a native join-options record holding a token; the public constructor creates it natively
 * and takes ownership, and delete or finalization frees it once.
 */
package io.agora.rtm.jni;

public class IJoinChannelOptions {
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;
	
	  protected IJoinChannelOptions(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }
	
	  protected static long getCPtr(IJoinChannelOptions obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }
	
	  @SuppressWarnings("deprecation")
	  protected void finalize() {
	    delete();
	  }
	
	  /**
	   * Ownership is cleared before the native free, so a repeated call, including one from
	   * finalize after an explicit delete, never frees twice.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        AgoraRtmServiceJNI.delete_JoinChannelOptions(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public void setToken(String value) {
	    AgoraRtmServiceJNI.JoinChannelOptions_token_set(swigCPtr, this, value);
	  }

	  public String getToken() {
	    return AgoraRtmServiceJNI.JoinChannelOptions_token_get(swigCPtr, this);
	  }

	  public IJoinChannelOptions() {
	    this(AgoraRtmServiceJNI.new_JoinChannelOptions(), true);
	  }

	}
