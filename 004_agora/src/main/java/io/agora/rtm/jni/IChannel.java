/*
 * Thin Java handle over a native channel object: every call forwards the stored native pointer and
 * the wrapper itself to AgoraRtmServiceJNI and returns the native int or string result unchanged.
 */
package io.agora.rtm.jni;

public class IChannel {
	  private transient long swigCPtr;
	  protected transient boolean swigCMemOwn;
	
	  protected IChannel(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }
	
	  protected static long getCPtr(IChannel obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }
	
	  /**
	   * When this wrapper owns the native object, the call drops ownership and throws, leaving the
	   * pointer set; a non-owning wrapper just forgets its pointer, and a second call does
	   * nothing.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        throw new UnsupportedOperationException("C++ destructor does not have public access");
	      }
	      swigCPtr = 0;
	    }
	  }

	  public int join() {
	    return AgoraRtmServiceJNI.IChannel_join__SWIG_0(swigCPtr, this);
	  }

	  /**
	   * A null options object is passed down as pointer 0.
	   */
	  public int join(IJoinChannelOptions joinOptions) {
	    return AgoraRtmServiceJNI.IChannel_join__SWIG_1(swigCPtr, this, IJoinChannelOptions.getCPtr(joinOptions), joinOptions);
	  }

	  public int leave() {
	    return AgoraRtmServiceJNI.IChannel_leave(swigCPtr, this);
	  }

	  public int sendMessage(IMessage message) {
	    return AgoraRtmServiceJNI.IChannel_sendMessage__SWIG_0(swigCPtr, this, IMessage.getCPtr(message), message);
	  }

	  public int sendMessage(IMessage message, ISendMessageOptions sendMessageOptions) {
	    return AgoraRtmServiceJNI.IChannel_sendMessage__SWIG_1(swigCPtr, this, IMessage.getCPtr(message), message, ISendMessageOptions.getCPtr(sendMessageOptions), sendMessageOptions);
	  }

	  public String getId() {
	    return AgoraRtmServiceJNI.IChannel_getId(swigCPtr, this);
	  }

	  public int getMembers() {
	    return AgoraRtmServiceJNI.IChannel_getMembers(swigCPtr, this);
	  }

	  /**
	   * Does not reset the stored pointer, so later calls still forward it.
	   */
	  public void release() {
	    AgoraRtmServiceJNI.IChannel_release(swigCPtr, this);
	  }
}
