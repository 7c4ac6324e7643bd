package io.agora.rtm.jni;

/**
  * IChannelEventHandler is an abstract class within the library that defines callbacks for
  * channel events. Callbacks are triggered by the SDK to notify the app of specific events such
  * as a remote user joins the channel, or some channel attributes are updated.
  */
public abstract class IChannelEventHandler {
  /**
   * Holds the native director object paired with this Java handler. Events arrive through the
   * SwigDirector_IChannelEventHandler_* methods.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChannelEventHandler(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChannelEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Collection of an owned handler frees its native twin, so the handler must stay referenced
   * while a channel uses it.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        AgoraRtmServiceJNI.delete_IChannelEventHandler(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is cleared first so that delete() only zeroes the pointer and does not free the
   * native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call Java no longer frees the native object. The native side takes the ownership
   * change through change_ownership.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    AgoraRtmServiceJNI.IChannelEventHandler_change_ownership(this, swigCPtr, false);
  }

  /**
   * Reverses swigReleaseOwnership, so delete() and finalize() will free the native object again.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    AgoraRtmServiceJNI.IChannelEventHandler_change_ownership(this, swigCPtr, true);
  }

/**
  * callback when client joins the channel.
  */
  public abstract void onJoinSuccess();

/**
  * callback when client fail to join the channel.
  * @param errorCode the specific error code.
  */
  public abstract void onJoinFailure(JOIN_CHANNEL_ERROR errorCode);

/**
  * callback when client leaves the channel.
  * @param reason the specific reason.
  */
  public abstract void onLeave(LEAVE_CHANNEL_REASON reason);

/**
  * callback when message received.
  * @param message the message received.
  */
  public abstract void onMessageReceived(IMessage message);

/**
  * callback when message sending state changed.
  * @param messageId the identity of the message.
  * @param state the message sending state.
  */
  public abstract void onSendMessageState(long messageId, CHANNEL_MESSAGE_STATE state);

/**
  * callback when member joined the channel.
  * @param member the info of member joined.
  */
  public abstract void onMemberJoined(IMember member);

/**
  * callback when member left the channel.
  * @param member the info of member left.
  */
  public abstract void onMemberLeft(IMember member);

/**
  * callback when get members of the channel.
  * @param members members of channel, the instances alloc by sdk should be release by
  * members[i]->release();.
  * @param userCount members counts.
  */
  public abstract void onMembersGotten(SWIGTYPE_p_p_agora__rtm__IMember members, int userCount);

/**
  * callback when attributes of channel been updated.
  * @param attributes the attributes of channel.
  */
  public abstract void onAttributesUpdated(IChannelAttributes attributes);

/**
  * callback when attributes of channel been updated.
  * @param requestId the request id to update channel attributes, it will be zero
  * if that request is not initialized by current client.
  * @param resCode the error code of updating channel attributes.
  */
  public abstract void onUpdateAttributesResponse(long requestId, RESPONSE_CODE resCode);

/**
  * callback when attributes of channel been deleted.
  * @param attributes the attributes of channel.
  */
  public abstract void onAttributesDeleted(IChannelAttributes attributes);

/**
  * callback when attributes of channel been deleted.
  * @param requestId the request id to delete channel attributes, it will be zero
  * if that request is not initialized by current client.
  * @param resCode the error code of deleting channel attributes.
  */
  public abstract void onDeleteAttributesResponse(long requestId, RESPONSE_CODE resCode);

  /**
   * Allocates the native director owned by Java, then connects it. The connect must follow
   * this(...), since it needs the pointer just stored. Every subclass runs this, which routes
   * callbacks.
   */
  public IChannelEventHandler() {
    this(AgoraRtmServiceJNI.new_IChannelEventHandler(), true);
    AgoraRtmServiceJNI.IChannelEventHandler_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
