/*
 * Declares the static native entry points that the wrapper classes in this package call with their
 * stored handle. It also holds the static callback methods that native code invokes to deliver
 * events to Java handler objects. Each wrapper method passes its long handle plus itself, and
 * callers wrap any returned long handle, with zero meaning null. Incoming event handles are
 * wrapped as non-owning IMessage or IChannelMember objects before reaching the abstract handler
 * methods.
 */
package io.agora.rtm.jni;

import io.agora.rtm.internal.AgoraRtmManager;

import java.util.ArrayList;
import java.util.List;

public class AgoraRtmServiceJNI {
  /**
   * Each native takes the object's handle first and, where a Java wrapper exists, the wrapper
   * itself. Handle arguments come from getCPtr, which gives 0 for a null wrapper.
   */
  public final static native long IMessage_createMessage();
  public final static native long IMessage_getMessageId(long jarg1, io.agora.rtm.jni.IMessage jarg1_);
  public final static native int IMessage_getMessageType(long jarg1, io.agora.rtm.jni.IMessage jarg1_);
  public final static native void IMessage_setText(long jarg1, io.agora.rtm.jni.IMessage jarg1_, String jarg2);
  public final static native String IMessage_getText(long jarg1, io.agora.rtm.jni.IMessage jarg1_);
  public final static native void IMessage_release(long jarg1, io.agora.rtm.jni.IMessage jarg1_);
  public final static native void delete_IMessage(long jarg1);
  public final static native String IChannelMember_getUserId(long jarg1, io.agora.rtm.jni.IChannelMember jarg1_);
  public final static native String IChannelMember_getChannelId(long jarg1, io.agora.rtm.jni.IChannelMember jarg1_);
  public final static native void IChannelMember_release(long jarg1, io.agora.rtm.jni.IChannelMember jarg1_);
  public final static native void delete_IChannelMember(long jarg1);
  public final static native long new_IChannelEventHandler();
  public final static native void delete_IChannelEventHandler(long jarg1);
  /**
   * Links a Java handler to its native counterpart so native events reach the SwigDirector_
   * methods below. The handler constructors pass their current ownership flag as mem_own and true
   * as weak_global.
   */
  public final static native void IChannelEventHandler_director_connect(io.agora.rtm.jni.IChannelEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IChannelEventHandler_change_ownership(io.agora.rtm.jni.IChannelEventHandler obj, long cptr, boolean take_or_release);
  public final static native void delete_IChannel(long jarg1);
  public final static native int IChannel_join(long jarg1, io.agora.rtm.jni.IChannel jarg1_);
  public final static native int IChannel_leave(long jarg1, io.agora.rtm.jni.IChannel jarg1_);
  public final static native int IChannel_sendMessage(long jarg1, io.agora.rtm.jni.IChannel jarg1_, long jarg2, io.agora.rtm.jni.IMessage jarg2_);
  public final static native String IChannel_getId(long jarg1, io.agora.rtm.jni.IChannel jarg1_);
  public final static native int IChannel_getMembers(long jarg1, io.agora.rtm.jni.IChannel jarg1_);
  public final static native void IChannel_release(long jarg1, io.agora.rtm.jni.IChannel jarg1_);
  public final static native long new_IRtmServiceEventHandler();
  public final static native void delete_IRtmServiceEventHandler(long jarg1);
  public final static native void IRtmServiceEventHandler_director_connect(io.agora.rtm.jni.IRtmServiceEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IRtmServiceEventHandler_change_ownership(io.agora.rtm.jni.IRtmServiceEventHandler obj, long cptr, boolean take_or_release);
  public final static native int IRtmService_initialize(long jarg1, io.agora.rtm.jni.IRtmService jarg1_, String jarg2, long jarg3, io.agora.rtm.jni.IRtmServiceEventHandler jarg3_);
  /**
   * Two release overloads: _SWIG_0 carries the sync flag from IRtmService.release(boolean), and
   * _SWIG_1 is the no-argument form.
   */
  public final static native void IRtmService_release__SWIG_0(long jarg1, io.agora.rtm.jni.IRtmService jarg1_, boolean jarg2);
  public final static native void IRtmService_release__SWIG_1(long jarg1, io.agora.rtm.jni.IRtmService jarg1_);
  public final static native int IRtmService_login(long jarg1, io.agora.rtm.jni.IRtmService jarg1_, String jarg2, String jarg3);
  public final static native int IRtmService_logout(long jarg1, io.agora.rtm.jni.IRtmService jarg1_);
  public final static native int IRtmService_sendMessageToPeer(long jarg1, io.agora.rtm.jni.IRtmService jarg1_, String jarg2, long jarg3, io.agora.rtm.jni.IMessage jarg3_);
  public final static native long IRtmService_createChannel(long jarg1, io.agora.rtm.jni.IRtmService jarg1_, String jarg2, long jarg3, io.agora.rtm.jni.IChannelEventHandler jarg3_);
  public final static native int IRtmService_setParameters(long jarg1, io.agora.rtm.jni.IRtmService jarg1_, String jarg2);

  public static void SwigDirector_IChannelEventHandler_onJoinSuccess(io.agora.rtm.jni.IChannelEventHandler self) {
    self.onJoinSuccess();
  }

  public static void SwigDirector_IChannelEventHandler_onJoinFailure(io.agora.rtm.jni.IChannelEventHandler self, int errorCode) {
    self.onJoinFailure(errorCode);
  }

  public static void SwigDirector_IChannelEventHandler_onLeave(io.agora.rtm.jni.IChannelEventHandler self, int errorCode) {
    self.onLeave(errorCode);
  }

  /**
   * A zero message handle arrives as null. Any other handle is wrapped with ownership false, so
   * that wrapper's delete or finalization clears the handle without calling delete_IMessage.
   */
  public static void SwigDirector_IChannelEventHandler_onMessageReceived(io.agora.rtm.jni.IChannelEventHandler self, String userId, long cPtr) {
    self.onMessageReceived(userId, (cPtr == 0) ? null : new io.agora.rtm.jni.IMessage(cPtr, false));
  }

  public static void SwigDirector_IChannelEventHandler_onSendMessageState(io.agora.rtm.jni.IChannelEventHandler self, long messageId, int state) {
    self.onSendMessageState(messageId, state);
  }

  /**
   * Same null and non-owning rule as for messages: a member wrapper built here never triggers
   * delete_IChannelMember.
   */
  public static void SwigDirector_IChannelEventHandler_onMemberJoined(io.agora.rtm.jni.IChannelEventHandler self, long cPtr) {
    self.onMemberJoined((cPtr == 0) ? null : new io.agora.rtm.jni.IChannelMember(cPtr, false));
  }

  public static void SwigDirector_IChannelEventHandler_onMemberLeft(io.agora.rtm.jni.IChannelEventHandler self, long cPtr) {
    self.onMemberLeft((cPtr == 0) ? null : new io.agora.rtm.jni.IChannelMember(cPtr, false));
  }

  public static void SwigDirector_IChannelEventHandler_onGetMembers(io.agora.rtm.jni.IChannelEventHandler self, long jmembers, int size, int errorCode) {
    // The list is always created, so the handler gets an empty list rather than null when
    // errorCode is nonzero or jmembers is zero. A negative size makes the ArrayList constructor
    // throw IllegalArgumentException before the handler runs.
    List<io.agora.rtm.jni.IChannelMember> members = new ArrayList<io.agora.rtm.jni.IChannelMember>(size);
    if (errorCode == 0 && jmembers != 0) {
        for (int i = 0; i < size; i++) {
            // Each element handle is read by index through AgoraServiceJNI.getArrayElement. For
            // example, size 3 with errorCode 0 yields three non-owning wrappers for indices 0, 1
            // and 2, added in that order.
            members.add(new io.agora.rtm.jni.IChannelMember(io.agora.common.jni.AgoraServiceJNI.getArrayElement(jmembers, i), false));
        }
    }

    self.onGetMembers(members, errorCode);
  }

  public static void SwigDirector_IRtmServiceEventHandler_onLoginSuccess(io.agora.rtm.jni.IRtmServiceEventHandler self) {
    self.onLoginSuccess();
  }

  public static void SwigDirector_IRtmServiceEventHandler_onLoginFailure(io.agora.rtm.jni.IRtmServiceEventHandler self, int errorCode) {
    self.onLoginFailure(errorCode);
  }

  public static void SwigDirector_IRtmServiceEventHandler_onLogout(io.agora.rtm.jni.IRtmServiceEventHandler self, int errorCode) {
    self.onLogout(errorCode);
  }

  /**
   * state and reason are passed on as raw ints; the handler's parameter for state is named type.
   */
  public static void SwigDirector_IRtmServiceEventHandler_onConnectionStateChanged(io.agora.rtm.jni.IRtmServiceEventHandler self, int state, int reason) {
    self.onConnectionStateChanged(state, reason);
  }

  public static void SwigDirector_IRtmServiceEventHandler_onSendMessageState(io.agora.rtm.jni.IRtmServiceEventHandler self, long messageId, int state) {
    self.onSendMessageState(messageId, state);
  }

  /**
   * Peer messages follow the channel rule: a zero handle gives null, and any other handle gives a
   * non-owning wrapper.
   */
  public static void SwigDirector_IRtmServiceEventHandler_onMessageReceivedFromPeer(io.agora.rtm.jni.IRtmServiceEventHandler self, String peerId, long cPtr) {
    self.onMessageReceivedFromPeer(peerId, (cPtr == 0) ? null : new io.agora.rtm.jni.IMessage(cPtr, false));
  }

  static {
    // Runs once when the class is initialized, which precedes any call to its static methods, so
    // both steps complete before the first native call. initializeRtmStandaloneLib runs ahead of
    // swig_module_init.
    AgoraRtmManager.initializeRtmStandaloneLib();
    swig_module_init();
  }
  private final static native void swig_module_init();
}
