/*
 * Declares the native entry points for the real-time messaging service and carries native events
 * back into Java. Calls into native code pass an object's native address as a long, usually
 * followed by the Java wrapper that holds it. The static callback methods at the bottom run the
 * other way: each receives the handler object plus raw ints and addresses, turns them into enum
 * constants and non-owning wrappers, then invokes the handler's abstract method. The static
 * initialiser must finish before any native method here can be used.
 */
package io.agora.rtm.jni;

import io.agora.rtc.utils.AgoraUtils;

public class AgoraRtmServiceJNI {
  static {
		// The native libraries must be loaded before the module init call below, because calling a
		// native method whose library is not loaded fails with UnsatisfiedLinkError.
		AgoraUtils.ensureNativeLibsInitialized();
    swig_module_init();
  }

  private final static native void swig_module_init();

  public final static native long createRtmService(Object jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6, String jarg7, String jarg8);
  /**
   * IRtmService.delete calls this only while its wrapper owns the pointer, and then zeroes the
   * pointer so the native service is freed at most once through that wrapper.
   */
  public final static native void deleteRtmService(long jarg1);
  public final static native long IMessage_createMessage();
  public final static native long IMessage_getMessageId(long jarg1, IMessage jarg1_);
  public final static native int IMessage_getMessageType(long jarg1, IMessage jarg1_);
  public final static native void IMessage_setText(long jarg1, IMessage jarg1_, String jarg2);
  public final static native String IMessage_getText(long jarg1, IMessage jarg1_);
  public final static native void IMessage_release(long jarg1, IMessage jarg1_);
  public final static native void delete_IMessage(long jarg1);
  public final static native String IMember_getMemberId(long jarg1, IMember jarg1_);
  public final static native String IMember_getChannelId(long jarg1, IMember jarg1_);
  public final static native void IMember_release(long jarg1, IMember jarg1_);
  public final static native void delete_IMember(long jarg1);
  public final static native long IChannelAttributes_createChannelAttributes();
  public final static native int IChannelAttributes_addAttribute(long jarg1, IChannelAttributes jarg1_, String jarg2, String jarg3);
  public final static native int IChannelAttributes_removeAttribute(long jarg1, IChannelAttributes jarg1_, String jarg2);
  public final static native int IChannelAttributes_getAttributesSize(long jarg1, IChannelAttributes jarg1_);
  /**
   * Size is the entry count and the two longs are addresses of caller-supplied key and value
   * arrays, taken from the SWIGTYPE_p_p_char wrappers.
   */
  public final static native void IChannelAttributes_getAttributes(long jarg1, IChannelAttributes jarg1_, int jarg2, long jarg3, long jarg4);
  public final static native String IChannelAttributes_getAttributeValue(long jarg1, IChannelAttributes jarg1_, String jarg2);
  public final static native int IChannelAttributes_release(long jarg1, IChannelAttributes jarg1_);
  public final static native void delete_IChannelAttributes(long jarg1);
  public final static native long new_IChannelEventHandler();
  public final static native void delete_IChannelEventHandler(long jarg1);
  /**
   * Links a new native handler to its Java subclass instance so native events reach the static
   * callbacks below; the handler constructors pass their ownership flag as mem_own and true for
   * weak_global.
   */
  public final static native void IChannelEventHandler_director_connect(IChannelEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * swigTakeOwnership passes true and swigReleaseOwnership passes false, each after setting the
   * Java-side ownership flag to match.
   */
  public final static native void IChannelEventHandler_change_ownership(IChannelEventHandler obj, long cptr, boolean take_or_release);
  public final static native void delete_IChannel(long jarg1);
  public final static native long new_IRtmServiceEventHandler();
  public final static native void delete_IRtmServiceEventHandler(long jarg1);
  public final static native void IRtmServiceEventHandler_director_connect(IRtmServiceEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IRtmServiceEventHandler_change_ownership(IRtmServiceEventHandler obj, long cptr, boolean take_or_release);
  public final static native int IRtmService_initialize(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IRtmServiceEventHandler jarg3_);
  public final static native int IRtmService_release__SWIG_0(long jarg1, IRtmService jarg1_, boolean jarg2);
  public final static native int IRtmService_release__SWIG_1(long jarg1, IRtmService jarg1_);
  public final static native int IRtmService_login(long jarg1, IRtmService jarg1_, String jarg2, String jarg3);
  public final static native int IRtmService_logout(long jarg1, IRtmService jarg1_);
  public final static native int IRtmService_sendMessageToPeer(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IMessage jarg3_);
  public final static native long IRtmService_createChannel(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IChannelEventHandler jarg3_);

  /**
   * Native code calls these static methods with the Java handler as jself, and each one forwards
   * to the matching abstract method on that handler after converting its arguments.
   */
  public static void SwigDirector_IChannelEventHandler_onJoinSuccess(IChannelEventHandler jself) {
    jself.onJoinSuccess();
  }

  public static void SwigDirector_IChannelEventHandler_onJoinFailure(IChannelEventHandler jself, int errorCode) {
    // swigToEnum throws IllegalArgumentException for a code with no constant; JOIN_CHANNEL_ERROR
    // defines only 1, so an errorCode of 2 throws before the handler runs.
    jself.onJoinFailure(JOIN_CHANNEL_ERROR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IChannelEventHandler_onLeave(IChannelEventHandler jself, int reason) {
    jself.onLeave(LEAVE_CHANNEL_REASON.swigToEnum(reason));
  }

  public static void SwigDirector_IChannelEventHandler_onMessageReceived(IChannelEventHandler jself, long message) {
    // A zero address becomes null. Any other address is wrapped with ownership false, so the
    // wrapper's delete or finalize only clears its pointer and never frees the native message.
    jself.onMessageReceived((message == 0) ? null : new IMessage(message, false));
  }

  public static void SwigDirector_IChannelEventHandler_onSendMessageState(IChannelEventHandler jself, long messageId, int state) {
    // Only states 1 and 3 have constants, so any other state value makes swigToEnum throw.
    jself.onSendMessageState(messageId, CHANNEL_MESSAGE_STATE.swigToEnum(state));
  }

  public static void SwigDirector_IChannelEventHandler_onMemberJoined(IChannelEventHandler jself, long member) {
    jself.onMemberJoined((member == 0) ? null : new IMember(member, false));
  }

  public static void SwigDirector_IChannelEventHandler_onMemberLeft(IChannelEventHandler jself, long member) {
    jself.onMemberLeft((member == 0) ? null : new IMember(member, false));
  }

  public static void SwigDirector_IChannelEventHandler_onMembersGotten(IChannelEventHandler jself, long members, int userCount) {
    // The address points to an array of member pointers, and the wrapper does not carry that
    // array's length, so userCount is passed alongside it.
    jself.onMembersGotten((members == 0) ? null : new SWIGTYPE_p_p_agora__rtm__IMember(members, false), userCount);
  }

  public static void SwigDirector_IChannelEventHandler_onAttributesUpdated(IChannelEventHandler jself, long attributes) {
    jself.onAttributesUpdated((attributes == 0) ? null : new IChannelAttributes(attributes, false));
  }

  public static void SwigDirector_IChannelEventHandler_onUpdateAttributesResponse(IChannelEventHandler jself, long requestId, int resCode) {
    jself.onUpdateAttributesResponse(requestId, RESPONSE_CODE.swigToEnum(resCode));
  }

  public static void SwigDirector_IChannelEventHandler_onAttributesDeleted(IChannelEventHandler jself, long attributes) {
    jself.onAttributesDeleted((attributes == 0) ? null : new IChannelAttributes(attributes, false));
  }

  public static void SwigDirector_IChannelEventHandler_onDeleteAttributesResponse(IChannelEventHandler jself, long requestId, int resCode) {
    jself.onDeleteAttributesResponse(requestId, RESPONSE_CODE.swigToEnum(resCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onLoginSuccess(IRtmServiceEventHandler jself) {
    jself.onLoginSuccess();
  }

  public static void SwigDirector_IRtmServiceEventHandler_onLoginFailure(IRtmServiceEventHandler jself, int errorCode) {
    // Unlike the channel join failure, the login error code reaches the handler as a raw int with
    // no enum conversion.
    jself.onLoginFailure(errorCode);
  }

  public static void SwigDirector_IRtmServiceEventHandler_onLogout(IRtmServiceEventHandler jself) {
    jself.onLogout();
  }

  public static void SwigDirector_IRtmServiceEventHandler_onConnectionStateChanged(IRtmServiceEventHandler jself, int newState) {
    // Codes 1 to 3 map to the three CONNECTION_STATE constants; 0 or anything above 3 throws.
    jself.onConnectionStateChanged(CONNECTION_STATE.swigToEnum(newState));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onSendMessageState(IRtmServiceEventHandler jself, long messageId, int state) {
    jself.onSendMessageState(messageId, PEER_MESSAGE_STATE.swigToEnum(state));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onMessageReceivedFromPeer(IRtmServiceEventHandler jself, String peerId, long message) {
    // peerId is passed through unchanged, and the message address is wrapped the same way as
    // channel messages: zero becomes null, otherwise a non-owning wrapper.
    jself.onMessageReceivedFromPeer(peerId, (message == 0) ? null : new IMessage(message, false));
  }

}
