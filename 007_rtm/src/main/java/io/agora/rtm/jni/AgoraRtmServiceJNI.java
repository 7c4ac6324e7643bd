/*
 * Binds Java to a native real-time messaging library in both directions. The static native
 * declarations let wrapper classes create and free native structs, read and write their fields,
 * and call service, channel and call-manager operations. Each of these calls passes the raw native
 * address as a long, next to the Java object it belongs to. The public static SwigDirector methods
 * work the other way: native code calls them with a Java handler object and raw arguments. Each
 * one turns addresses into wrapper objects, built with false as the second constructor argument,
 * and int codes into enum constants, then invokes the matching handler method. The static
 * initializer runs the shared native initialization and then this module's own native init, so
 * both happen before any of these calls.
 */
package io.agora.rtm.jni;

import io.agora.common.AgoraServiceJNI;
import io.agora.common.Logging;
import io.agora.common.annotation.NonNull;

import java.util.ArrayList;

/**
 * Has only static members and no fields, so it keeps no state of its own. Every call is routed
 * purely by the addresses, wrappers and values passed in.
 */
public class AgoraRtmServiceJNI {
  /**
   * Hands network information to native code as a raw byte array. The layout of those bytes is
   * agreed between the caller and the native side, and nothing here checks it.
   */
  public final static native void nativeNotifyNetworkChange(byte[] infoData);
  /**
   * Each new_ call allocates a native struct and returns its address as a long. That address is
   * what a wrapper stores and what the matching delete_ call takes back. Pass each address to its
   * own delete_ once, and do not use it afterwards.
   */
  public final static native long new_SendMessageOptions();
  public final static native void delete_SendMessageOptions(long jarg1);
  /**
   * Field accessors share one shape. The first long is the native address of the struct, the
   * second argument is the Java wrapper for that address, and a setter's last argument is the new
   * value.
   */
  public final static native void RtmAttribute_key_set(long jarg1, IRtmAttribute jarg1_, String jarg2);
  public final static native String RtmAttribute_key_get(long jarg1, IRtmAttribute jarg1_);
  public final static native void RtmAttribute_value_set(long jarg1, IRtmAttribute jarg1_, String jarg2);
  public final static native String RtmAttribute_value_get(long jarg1, IRtmAttribute jarg1_);
  public final static native long new_RtmAttribute();
  public final static native void delete_RtmAttribute(long jarg1);
  /**
   * Metadata items can read and write key, value and revision, while update time and author user
   * id have getters only. release is a separate native call from delete_RtmMetadataItem below, and
   * the two are not interchangeable by signature.
   */
  public final static native void IMetadataItem_setKey(long jarg1, IMetadataItem jarg1_, String jarg2);
  public final static native String IMetadataItem_getKey(long jarg1, IMetadataItem jarg1_);
  public final static native void IMetadataItem_setValue(long jarg1, IMetadataItem jarg1_, String jarg2);
  public final static native String IMetadataItem_getValue(long jarg1, IMetadataItem jarg1_);
  public final static native void IMetadataItem_setRevision(long jarg1, IMetadataItem jarg1_, long jarg2);
  public final static native long IMetadataItem_getRevision(long jarg1, IMetadataItem jarg1_);
  public final static native long IMetadataItem_getUpdateTs(long jarg1, IMetadataItem jarg1_);
  public final static native String IMetadataItem_getAuthorUserId(long jarg1, IMetadataItem jarg1_);
  public final static native void IMetadataItem_release(long jarg1, IMetadataItem jarg1_);
  /**
   * Unlike most new_ calls, this constructor takes a long argument, which is handed straight to
   * native code.
   */
  public final static native long new_RtmMetadataItem(long jarg1);
  public final static native void delete_RtmMetadataItem(long jarg1);
  /**
   * Options used by the channel and local-user metadata calls: a major revision plus two flags,
   * each with its own set/get pair.
   */
  public final static native void RtmMetadataOptions_majorRevision_set(long jarg1, IRtmMetadataOptions jarg1_, long jarg2);
  public final static native long RtmMetadataOptions_majorRevision_get(long jarg1, IRtmMetadataOptions jarg1_);
  public final static native void RtmMetadataOptions_enableRecordTs_set(long jarg1, IRtmMetadataOptions jarg1_, boolean jarg2);
  public final static native boolean RtmMetadataOptions_enableRecordTs_get(long jarg1, IRtmMetadataOptions jarg1_);
  public final static native void RtmMetadataOptions_enableRecordUserId_set(long jarg1, IRtmMetadataOptions jarg1_, boolean jarg2);
  public final static native boolean RtmMetadataOptions_enableRecordUserId_get(long jarg1, IRtmMetadataOptions jarg1_);
  public final static native long new_RtmMetadataOptions();
  public final static native void delete_RtmMetadataOptions(long jarg1);
  /**
   * items is itself an address, pointing to an array of item addresses, and numberOfItems is its
   * length. The metadata callbacks further down walk that array from index 0 up to numberOfItems
   * minus one.
   */
  public final static native void Metadata_items_set(long jarg1, Metadata jarg1_, long jarg2);
  public final static native long Metadata_items_get(long jarg1, Metadata jarg1_);
  public final static native void Metadata_numberOfItems_set(long jarg1, Metadata jarg1_, int jarg2);
  public final static native int Metadata_numberOfItems_get(long jarg1, Metadata jarg1_);
  public final static native void Metadata_majorRevision_set(long jarg1, Metadata jarg1_, long jarg2);
  public final static native long Metadata_majorRevision_get(long jarg1, Metadata jarg1_);
  public final static native long new_Metadata();
  public final static native void delete_Metadata(long jarg1);
  public final static native long IMessage_getMessageId(long jarg1, IMessage jarg1_);
  /**
   * Channel attributes, like RtmMetadataItem, take a long when constructed. LastUpdateUserId and
   * LastUpdateTs have getters only, so Java can read them but not set them.
   */
  public final static native long new_RtmChannelAttribute(long jarg1);
  public final static native void delete_RtmChannelAttribute(long jarg1);
  public final static native void RtmChannelAttribute_key_set(long jarg1, IRtmChannelAttribute jarg1_, String jarg2);
  public final static native String RtmChannelAttribute_key_get(long jarg1, IRtmChannelAttribute jarg1_);
  public final static native void RtmChannelAttribute_value_set(long jarg1, IRtmChannelAttribute jarg1_, String jarg2);
  public final static native String RtmChannelAttribute_value_get(long jarg1, IRtmChannelAttribute jarg1_);
  public final static native String RtmChannelAttribute_LastUpdateUserId_get(long jarg1, IRtmChannelAttribute jarg1_);
  public final static native long RtmChannelAttribute_LastUpdateTs_get(long jarg1, IRtmChannelAttribute jarg1_);
  /**
   * Channel attribute options hold a single flag, which is read and written through the get/set
   * pair below.
   */
  public final static native long new_ChannelAttributeOptions();
  public final static native void delete_ChannelAttributeOptions(long jarg1);
  public final static native void ChannelAttributeOptions_enableNotificationToChannelMembers_set(long jarg1, IChannelAttributeOptions jarg1_, boolean jarg2);
  public final static native boolean ChannelAttributeOptions_enableNotificationToChannelMembers_get(long jarg1, IChannelAttributeOptions jarg1_);
  /**
   * The message type comes back as a raw int here; nothing in this class maps it to an enum.
   */
  public final static native int IMessage_getMessageType(long jarg1, IMessage jarg1_);
  public final static native void IMessage_setText(long jarg1, IMessage jarg1_, String jarg2);
  public final static native String IMessage_getText(long jarg1, IMessage jarg1_);
  /**
   * Raw message data returns as a Java byte array, with its length available separately from
   * getRawMessageLength.
   */
  public final static native byte[] IMessage_getRawMessageData(long jarg1, IMessage jarg1_);
  public final static native int IMessage_getRawMessageLength(long jarg1, IMessage jarg1_);
  public final static native long IMessage_getServerReceivedTs(long jarg1, IMessage jarg1_);
  /**
   * The server receive timestamp is a long and the offline marker a boolean, both read straight
   * from the native message.
   */
  public final static native boolean IMessage_isOfflineMessage(long jarg1, IMessage jarg1_);
  public final static native void IMessage_release(long jarg1, IMessage jarg1_);
  public final static native String IChannelMember_getUserId(long jarg1, IChannelMember jarg1_);
  public final static native String IChannelMember_getChannelId(long jarg1, IChannelMember jarg1_);
  public final static native void IChannelMember_release(long jarg1, IChannelMember jarg1_);
  /**
   * Peer status carries both a boolean isOnline and an int onlineState. These are separate native
   * fields, each with its own set/get pair, and writing one does not touch the other.
   */
  public final static native void PeerOnlineStatus_peerId_set(long jarg1, PeerOnlineStatus jarg1_, String jarg2);
  public final static native String PeerOnlineStatus_peerId_get(long jarg1, PeerOnlineStatus jarg1_);
  public final static native void PeerOnlineStatus_isOnline_set(long jarg1, PeerOnlineStatus jarg1_, boolean jarg2);
  public final static native boolean PeerOnlineStatus_isOnline_get(long jarg1, PeerOnlineStatus jarg1_);
  public final static native void PeerOnlineStatus_onlineState_set(long jarg1, PeerOnlineStatus jarg1_, int jarg2);
  public final static native int PeerOnlineStatus_onlineState_get(long jarg1, PeerOnlineStatus jarg1_);
  public final static native long new_PeerOnlineStatus();
  public final static native void delete_PeerOnlineStatus(long jarg1);
  /**
   * Member-count records pair a channel id String with an int count. Arrays of their addresses
   * come back through onGetChannelMemberCountResult further down.
   */
  public final static native long new_RtmChannelMemberCount();
  public final static native void delete_RtmChannelMemberCount(long jarg1);
  public final static native void RtmChannelMemberCount_channelID_set(long jarg1, IRtmChannelMemberCount jarg1_, String jarg2);
  public final static native String RtmChannelMemberCount_channelID_get(long jarg1, IRtmChannelMemberCount jarg1_);
  public final static native void RtmChannelMemberCount_memberCount_set(long jarg1, IRtmChannelMemberCount jarg1_, int jarg2);
  public final static native int RtmChannelMemberCount_memberCount_get(long jarg1, IRtmChannelMemberCount jarg1_);
  /**
   * Channel handler lifecycle: new_ creates the native side, then director_connect links Java
   * object obj to native address cptr and passes the mem_own and weak_global flags through. Later,
   * change_ownership hands take_or_release to native code to move ownership.
   */
  public final static native void delete_IChannelEventHandler(long jarg1);
  public final static native long new_IChannelEventHandler();
  public final static native void IChannelEventHandler_director_connect(IChannelEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IChannelEventHandler_change_ownership(IChannelEventHandler obj, long cptr, boolean take_or_release);
  /**
   * Channel operations return an int straight from native code. Events for the channel reach Java
   * separately, through the IChannelEventHandler callbacks further down.
   */
  public final static native int IChannel_join(long jarg1, IChannel jarg1_);
  public final static native int IChannel_leave(long jarg1, IChannel jarg1_);
  /**
   * Two overloads of one native method: __SWIG_0 sends without options, and __SWIG_1 adds an
   * options address together with its wrapper.
   */
  public final static native int IChannel_sendMessage__SWIG_0(long jarg1, IChannel jarg1_, long jarg2, IMessage jarg2_);
  public final static native int IChannel_sendMessage__SWIG_1(long jarg1, IChannel jarg1_, long jarg2, IMessage jarg2_, long jarg3, ISendMessageOptions jarg3_);
  public final static native String IChannel_getId(long jarg1, IChannel jarg1_);
  public final static native int IChannel_getMembers(long jarg1, IChannel jarg1_);
  /**
   * The four item-based channel metadata calls share one signature. Each takes a metadata address,
   * an int, an options address with its wrapper, and a trailing long. The clear call drops the
   * address and int, and the get call takes one long only.
   */
  public final static native int IChannel_addChannelMetadata(long jarg1, IChannel jarg1_, long jarg2, int jarg3, long jarg4, IRtmMetadataOptions jarg4_, long jarg5);
  public final static native int IChannel_updateChannelMetadata(long jarg1, IChannel jarg1_, long jarg2, int jarg3, long jarg4, IRtmMetadataOptions jarg4_, long jarg5);
  public final static native int IChannel_deleteChannelMetadata(long jarg1, IChannel jarg1_, long jarg2, int jarg3, long jarg4, IRtmMetadataOptions jarg4_, long jarg5);
  public final static native int IChannel_setChannelMetadata(long jarg1, IChannel jarg1_, long jarg2, int jarg3, long jarg4, IRtmMetadataOptions jarg4_, long jarg5);
  public final static native int IChannel_clearChannelMetadata(long jarg1, IChannel jarg1_, long jarg2, IRtmMetadataOptions jarg2_, long jarg3);
  public final static native int IChannel_getChannelMetadata(long jarg1, IChannel jarg1_, long jarg2);
  public final static native void IChannel_release(long jarg1, IChannel jarg1_);
  /**
   * Service handler lifecycle, in the same new_, director_connect and change_ownership shape as
   * the channel handler above.
   */
  public final static native void delete_IRtmServiceEventHandler(long jarg1);
  public final static native long new_IRtmServiceEventHandler();
  public final static native void IRtmServiceEventHandler_director_connect(IRtmServiceEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IRtmServiceEventHandler_change_ownership(IRtmServiceEventHandler obj, long cptr, boolean take_or_release);
  /**
   * initialize takes a String plus a handler address with its Java object. addEventHandler and
   * removeEventHandler take the same address-and-object pair.
   */
  public final static native int IRtmService_initialize(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IRtmServiceEventHandler jarg3_);
  public final static native void IRtmService_addEventHandler(long jarg1, IRtmService jarg1_, long jarg2, IRtmServiceEventHandler jarg2_);
  public final static native void IRtmService_removeEventHandler(long jarg1, IRtmService jarg1_, long jarg2, IRtmServiceEventHandler jarg2_);
  /**
   * release has two overloads, one with a boolean argument and one without; the __SWIG_ suffix
   * tells them apart on the Java side.
   */
  public final static native void IRtmService_release__SWIG_0(long jarg1, IRtmService jarg1_, boolean jarg2);
  public final static native void IRtmService_release__SWIG_1(long jarg1, IRtmService jarg1_);
  public final static native int IRtmService_login(long jarg1, IRtmService jarg1_, String jarg2, String jarg3);
  public final static native int IRtmService_logout(long jarg1, IRtmService jarg1_);
  /**
   * The Java name of each native method is part of the JNI symbol the runtime looks up. Renaming
   * one here, including the capital G in GetSessionId, breaks linking with UnsatisfiedLinkError at
   * the first call.
   */
  public final static native String IRtmService_GetSessionId(long jarg1, IRtmService jarg1_);
  public final static native int IRtmService_renewToken(long jarg1, IRtmService jarg1_, String jarg2);
  /**
   * Peer sends follow the channel pattern: __SWIG_0 takes a peer String and a message, and
   * __SWIG_1 also takes send options.
   */
  public final static native int IRtmService_sendMessageToPeer__SWIG_0(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IMessage jarg3_);
  public final static native int IRtmService_sendMessageToPeer__SWIG_1(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IMessage jarg3_, long jarg4, ISendMessageOptions jarg4_);
  /**
   * Channel creation returns the new channel's native address as a long, passing the channel
   * handler's address and object through.
   */
  public final static native long IRtmService_createChannel(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, IChannelEventHandler jarg3_);
  /**
   * Returns the call manager's native address, passing the call handler's address and object
   * along.
   */
  public final static native long IRtmService_getRtmCallManager(long jarg1, IRtmService jarg1_, long jarg2, IRtmCallEventHandler jarg2_);
  /**
   * Four message factory overloads: empty, from a String, from a byte array with an int length,
   * and from bytes, a length and a String.
   */
  public final static native long IRtmService_createMessage__SWIG_0(long jarg1, IRtmService jarg1_);
  public final static native long IRtmService_createMessage__SWIG_1(long jarg1, IRtmService jarg1_, String jarg2);
  public final static native long IRtmService_createMessage__SWIG_2(long jarg1, IRtmService jarg1_, byte[] jarg2, int jarg3);
  public final static native long IRtmService_createMessage__SWIG_3(long jarg1, IRtmService jarg1_, byte[] jarg2, int jarg3, String jarg4);
  public final static native long IRtmService_createChannelAttribute(long jarg1, IRtmService jarg1_);
  public final static native long IRtmService_createMetadataItem(long jarg1, IRtmService jarg1_);
  public final static native int IRtmService_setParameters(long jarg1, IRtmService jarg1_, String jarg2);
  /**
   * The peer calls pass a Java String array, an int count and a trailing long, all handed to
   * native code as given.
   */
  public final static native int IRtmService_queryPeersOnlineStatus(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);
  public final static native int IRtmService_subscribePeersOnlineStatus(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);
  public final static native int IRtmService_unsubscribePeersOnlineStatus(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);
  public final static native int IRtmService_queryPeersBySubscriptionOption(long jarg1, IRtmService jarg1_, int jarg2, long jarg3);
  /**
   * Local-user metadata calls use the same signatures as the channel metadata calls above, minus
   * the channel address.
   */
  public final static native int IRtmService_addLocalUserMetadata(long jarg1, IRtmService jarg1_, long jarg2, int jarg3, long jarg4, IRtmMetadataOptions jarg4_, long jarg5);
  public final static native int IRtmService_updateLocalUserMetadata(long jarg1, IRtmService jarg1_, long jarg2, int jarg3, long jarg4, IRtmMetadataOptions jarg4_, long jarg5);
  public final static native int IRtmService_deleteLocalUserMetadata(long jarg1, IRtmService jarg1_, long jarg2, int jarg3, long jarg4, IRtmMetadataOptions jarg4_, long jarg5);
  public final static native int IRtmService_setLocalUserMetadata(long jarg1, IRtmService jarg1_, long jarg2, int jarg3, long jarg4, IRtmMetadataOptions jarg4_, long jarg5);
  public final static native int IRtmService_clearLocalUserMetadata(long jarg1, IRtmService jarg1_, long jarg2, IRtmMetadataOptions jarg2_, long jarg3);
  public final static native int IRtmService_getUserMetadata(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);
  public final static native int IRtmService_subscribeUserMetadata(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);
  public final static native int IRtmService_unsubscribeUserMetadata(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);
  /**
   * User attribute calls take an attribute array address as a long, with an int count. Deleting by
   * keys and reading by keys take String arrays with a count instead.
   */
  public final static native int IRtmService_setLocalUserAttributes(long jarg1, IRtmService jarg1_, long jarg2, int jarg3, long jarg4);
  public final static native int IRtmService_addOrUpdateLocalUserAttributes(long jarg1, IRtmService jarg1_, long jarg2, int jarg3, long jarg4);
  public final static native int IRtmService_deleteLocalUserAttributesByKeys(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);
  public final static native int IRtmService_clearLocalUserAttributes(long jarg1, IRtmService jarg1_, long jarg2);
  public final static native int IRtmService_getUserAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);
  public final static native int IRtmService_getUserAttributesByKeys(long jarg1, IRtmService jarg1_, String jarg2, String[] jarg3, int jarg4, long jarg5);
  /**
   * Channel attribute calls add a channel id String and one more long compared with the user
   * attribute calls.
   */
  public final static native int IRtmService_setChannelAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, int jarg4, long jarg5, long jarg6);
  public final static native int IRtmService_addOrUpdateChannelAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, int jarg4, long jarg5, long jarg6);
  public final static native int IRtmService_deleteChannelAttributesByKeys(long jarg1, IRtmService jarg1_, String jarg2, String[] jarg3, int jarg4, long jarg5, long jarg6);
  public final static native int IRtmService_clearChannelAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3, long jarg4);
  public final static native int IRtmService_getChannelAttributes(long jarg1, IRtmService jarg1_, String jarg2, long jarg3);
  public final static native int IRtmService_getChannelAttributesByKeys(long jarg1, IRtmService jarg1_, String jarg2, String[] jarg3, int jarg4, long jarg5);
  /**
   * Member counts are requested for a String array of channel ids with an int count. The result
   * arrives through onGetChannelMemberCountResult.
   */
  public final static native int IRtmService_getChannelMemberCount(long jarg1, IRtmService jarg1_, String[] jarg2, int jarg3, long jarg4);
  /**
   * Log settings: a file path String, an int filter, and an int file size, each returning an int.
   */
  public final static native int IRtmService_setLogFile(long jarg1, IRtmService jarg1_, String jarg2);
  public final static native int IRtmService_setLogFilter(long jarg1, IRtmService jarg1_, int jarg2);
  public final static native int IRtmService_setLogFileSize(long jarg1, IRtmService jarg1_, int jarg2);
  /**
   * The service context holds an int areaCode. setRtmServiceContext passes a filled-in context to
   * native code and returns an int.
   */
  public final static native void RtmServiceContext_areaCode_set(long jarg1, RtmServiceContext jarg1_, int jarg2);
  public final static native int RtmServiceContext_areaCode_get(long jarg1, RtmServiceContext jarg1_);
  public final static native long new_RtmServiceContext();
  public final static native void delete_RtmServiceContext(long jarg1);
  public final static native int setRtmServiceContext(long jarg1, RtmServiceContext jarg1_);
  /**
   * Local invitations have a getter-only callee id, read/write content and channel id, and
   * getter-only response and state. Remote invitations mirror this, with a caller id and a
   * settable response.
   */
  public final static native String ILocalCallInvitation_getCalleeId(long jarg1, ILocalCallInvitation jarg1_);
  public final static native void ILocalCallInvitation_setContent(long jarg1, ILocalCallInvitation jarg1_, String jarg2);
  public final static native String ILocalCallInvitation_getContent(long jarg1, ILocalCallInvitation jarg1_);
  public final static native void ILocalCallInvitation_setChannelId(long jarg1, ILocalCallInvitation jarg1_, String jarg2);
  public final static native String ILocalCallInvitation_getChannelId(long jarg1, ILocalCallInvitation jarg1_);
  public final static native String ILocalCallInvitation_getResponse(long jarg1, ILocalCallInvitation jarg1_);
  public final static native int ILocalCallInvitation_getState(long jarg1, ILocalCallInvitation jarg1_);
  public final static native void ILocalCallInvitation_release(long jarg1, ILocalCallInvitation jarg1_);
  public final static native String IRemoteCallInvitation_getCallerId(long jarg1, IRemoteCallInvitation jarg1_);
  public final static native String IRemoteCallInvitation_getContent(long jarg1, IRemoteCallInvitation jarg1_);
  public final static native void IRemoteCallInvitation_setResponse(long jarg1, IRemoteCallInvitation jarg1_, String jarg2);
  public final static native String IRemoteCallInvitation_getResponse(long jarg1, IRemoteCallInvitation jarg1_);
  public final static native String IRemoteCallInvitation_getChannelId(long jarg1, IRemoteCallInvitation jarg1_);
  public final static native int IRemoteCallInvitation_getState(long jarg1, IRemoteCallInvitation jarg1_);
  public final static native void IRemoteCallInvitation_release(long jarg1, IRemoteCallInvitation jarg1_);
  /**
   * Call handler lifecycle, in the same shape as the channel and service handlers.
   */
  public final static native void delete_IRtmCallEventHandler(long jarg1);
  public final static native long new_IRtmCallEventHandler();
  public final static native void IRtmCallEventHandler_director_connect(IRtmCallEventHandler obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void IRtmCallEventHandler_change_ownership(IRtmCallEventHandler obj, long cptr, boolean take_or_release);
  /**
   * Call manager operations take an invitation address with its wrapper. createLocalCallInvitation
   * takes a String and returns the new invitation's address.
   */
  public final static native int IRtmCallManager_sendLocalInvitation(long jarg1, IRtmCallManager jarg1_, long jarg2, ILocalCallInvitation jarg2_);
  public final static native int IRtmCallManager_acceptRemoteInvitation(long jarg1, IRtmCallManager jarg1_, long jarg2, IRemoteCallInvitation jarg2_);
  public final static native int IRtmCallManager_refuseRemoteInvitation(long jarg1, IRtmCallManager jarg1_, long jarg2, IRemoteCallInvitation jarg2_);
  public final static native int IRtmCallManager_cancelLocalInvitation(long jarg1, IRtmCallManager jarg1_, long jarg2, ILocalCallInvitation jarg2_);
  public final static native long IRtmCallManager_createLocalCallInvitation(long jarg1, IRtmCallManager jarg1_, String jarg2);
  public final static native void IRtmCallManager_release(long jarg1, IRtmCallManager jarg1_);
  /**
   * Native code calls these static methods with the Java handler as self, and each forwards to the
   * handler method for the same event. An exception thrown by a handler method propagates out of
   * the static method back toward the native caller.
   */
  public static void SwigDirector_IChannelEventHandler_onJoinSuccess(IChannelEventHandler self) {
    self.onJoinSuccess();
  }

  /**
   * errorCode goes through JOIN_CHANNEL_ERR.swigToEnum, so the handler sees an enum constant
   * rather than the raw int.
   */
  public static void SwigDirector_IChannelEventHandler_onJoinFailure(IChannelEventHandler self, int errorCode) {
    self.onJoinFailure(JOIN_CHANNEL_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IChannelEventHandler_onLeave(IChannelEventHandler self, int errorCode) {
    self.onLeave(LEAVE_CHANNEL_ERR.swigToEnum(errorCode));
  }

  /**
   * A message address of 0 reaches the handler as null. Any other address is wrapped with false as
   * the second argument, the same form every wrapper in these callbacks uses.
   */
  public static void SwigDirector_IChannelEventHandler_onMessageReceived(IChannelEventHandler self, String user, long message) {
    self.onMessageReceived(user, (message == 0) ? null : new IMessage(message, false));
  }

  /**
   * messageId is forwarded unchanged as a long, while state is an int code mapped through
   * CHANNEL_MESSAGE_ERR_CODE.
   */
  public static void SwigDirector_IChannelEventHandler_onSendMessageResult(IChannelEventHandler self, long messageId, int state) {
    self.onSendMessageResult(messageId, CHANNEL_MESSAGE_ERR_CODE.swigToEnum(state));
  }

  /**
   * Joined and left members are wrapped one at a time, and a 0 address becomes null.
   */
  public static void SwigDirector_IChannelEventHandler_onMemberJoined(IChannelEventHandler self, long member) {
    self.onMemberJoined((member == 0) ? null : new IChannelMember(member, false));
  }

  public static void SwigDirector_IChannelEventHandler_onMemberLeft(IChannelEventHandler self, long member) {
    self.onMemberLeft((member == 0) ? null : new IChannelMember(member, false));
  }

  public static void SwigDirector_IChannelEventHandler_onGetMembers(IChannelEventHandler self, long members, int userCount, int errorCode) {
    // The list is presized to userCount. A negative userCount makes the ArrayList constructor
    // throw IllegalArgumentException before the handler is reached.
    ArrayList<IChannelMember> memberList = new ArrayList<>(userCount);
    // Members are read only on success with a nonzero array address. For example, errorCode 0 with
    // userCount 3 yields wrappers for elements 0, 1 and 2. A nonzero errorCode, or a 0 address,
    // leaves the list empty even when userCount is 3.
    if (errorCode == 0 && members != 0) {
      for (int i = 0; i < userCount; i++) {
        memberList.add(new IChannelMember(AgoraServiceJNI.getPointerArrayElement(members, i), false));
      }
    }
    // The handler is called in every case, with a list that may be empty.
    self.onGetMembers(memberList, GET_MEMBERS_ERR.swigToEnum(errorCode));
  }

  /**
   * The five channel metadata result callbacks differ only in the handler method they call. Each
   * passes requestId unchanged and maps errorCode through METADATA_OPERATION_ERR.
   */
  public static void SwigDirector_IChannelEventHandler_onAddChannelMetadataResult(IChannelEventHandler self, long requestId, int errorCode) {
    self.onAddChannelMetadataResult(requestId, METADATA_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IChannelEventHandler_onUpdateChannelMetadataResult(IChannelEventHandler self, long requestId, int errorCode) {
    self.onUpdateChannelMetadataResult(requestId, METADATA_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IChannelEventHandler_onDeleteChannelMetadataResult(IChannelEventHandler self, long requestId, int errorCode) {
    self.onDeleteChannelMetadataResult(requestId, METADATA_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IChannelEventHandler_onSetChannelMetadataResult(IChannelEventHandler self, long requestId, int errorCode) {
    self.onSetChannelMetadataResult(requestId, METADATA_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IChannelEventHandler_onClearChannelMetadataResult(IChannelEventHandler self, long requestId, int errorCode) {
    self.onClearChannelMetadataResult(requestId, METADATA_OPERATION_ERR.swigToEnum(errorCode));
  }

  /**
   * If the native metadata pointer is 0, the handler gets the requestId and error code with no
   * items and revision 0. Items are read from the native pointer array, with one wrapper per index
   * up to numberOfItems, and none of the wrappers own their native objects.
   */
  public static void SwigDirector_IChannelEventHandler_onGetChannelMetadataResult(IChannelEventHandler self, long requestId, long data, int errorCode) {
    // A 0 address maps to null here, and that null is what selects the early return below.
    Metadata metadata = (data == 0L) ? null : new Metadata(data, false);

    if (metadata == null) {
      // A fresh empty list is passed rather than null, so the handler can iterate it without a
      // null check.
      self.onGetChannelMetadataResult(requestId, 0, new ArrayList<IMetadataItem>(), METADATA_OPERATION_ERR.swigToEnum(errorCode));
      return;
    }

    // getNumberOfItems and getItems are evaluated again on every pass. With numberOfItems 2, the
    // loop reads entries 0 and 1 of the address array and builds two item wrappers.
    ArrayList<IMetadataItem> metadataItemList = new ArrayList<>(metadata.getNumberOfItems());
    for (int i = 0; i < metadata.getNumberOfItems(); i++) {
      // getCPtr turns the pointer-to-pointer wrapper returned by getItems into a raw address,
      // which getPointerArrayElement then indexes by i.
      metadataItemList.add(new IMetadataItem(AgoraServiceJNI.getPointerArrayElement(
              SWIGTYPE_p_p_agora__rtm__IMetadataItem.getCPtr(metadata.getItems()), i), false));
    }
    // errorCode is forwarded here too, so a result can carry read items together with a nonzero
    // code.
    self.onGetChannelMetadataResult(requestId, metadata.getMajorRevision(), metadataItemList, METADATA_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IChannelEventHandler_onMetadataUpdated(IChannelEventHandler self, long data) {
    Metadata metadata = (data == 0L) ? null : new Metadata(data, false);

    // Unlike the get-result callback, a 0 address ends the method here without calling the
    // handler, so no update event reaches Java.
    if (metadata == null) return;

    // Walks the items the same way as onGetChannelMetadataResult, one wrapper per index from 0 to
    // numberOfItems minus one.
    ArrayList<IMetadataItem> metadataItemList = new ArrayList<>(metadata.getNumberOfItems());
    for (int i = 0; i < metadata.getNumberOfItems(); i++) {
      metadataItemList.add(new IMetadataItem(AgoraServiceJNI.getPointerArrayElement(
              SWIGTYPE_p_p_agora__rtm__IMetadataItem.getCPtr(metadata.getItems()), i), false));
    }
    // Updates carry no error code, so only the revision and the item list go to the handler.
    self.onMetadataUpdated(metadata.getMajorRevision(), metadataItemList);
  }

  public static void SwigDirector_IChannelEventHandler_onAttributesUpdated(IChannelEventHandler self, long attributes, int numberOfAttributes) {
    // Loops numberOfAttributes times without checking the attributes address. With a count of 0,
    // the handler gets an empty list and the address is never read.
    ArrayList<IRtmChannelAttribute> attributeList = new ArrayList<>(numberOfAttributes);
    for (int i = 0; i < numberOfAttributes; i++) {
      attributeList.add(new IRtmChannelAttribute(AgoraServiceJNI.getPointerArrayElement(
              attributes, i), false));
    }
    self.onAttributesUpdated(attributeList);
  }

  /**
   * The member count is forwarded as the raw int, with no mapping.
   */
  public static void SwigDirector_IChannelEventHandler_onMemberCountUpdated(IChannelEventHandler self, int memberCount) {
    self.onMemberCountUpdated(memberCount);
  }

  /**
   * Service handler callbacks start here. They follow the same rule: raw codes become enums and
   * addresses become wrappers.
   */
  public static void SwigDirector_IRtmServiceEventHandler_onLoginSuccess(IRtmServiceEventHandler self) {
    self.onLoginSuccess();
  }

  public static void SwigDirector_IRtmServiceEventHandler_onLoginFailure(IRtmServiceEventHandler self, int errorCode) {
    self.onLoginFailure(LOGIN_ERR_CODE.swigToEnum(errorCode));
  }

  /**
   * The token String is forwarded as given, alongside an error mapped through
   * RENEW_TOKEN_ERR_CODE.
   */
  public static void SwigDirector_IRtmServiceEventHandler_onRenewTokenResult(IRtmServiceEventHandler self, String token, int errorCode) {
    self.onRenewTokenResult(token, RENEW_TOKEN_ERR_CODE.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onTokenExpired(IRtmServiceEventHandler self) {
    self.onTokenExpired();
  }

  public static void SwigDirector_IRtmServiceEventHandler_onTokenPrivilegeWillExpire(IRtmServiceEventHandler self) {
    self.onTokenPrivilegeWillExpire();
  }

  public static void SwigDirector_IRtmServiceEventHandler_onLogout(IRtmServiceEventHandler self, int errorCode) {
    self.onLogout(LOGOUT_ERR_CODE.swigToEnum(errorCode));
  }

  /**
   * State and reason are mapped separately, through CONNECTION_STATE and CONNECTION_CHANGE_REASON.
   */
  public static void SwigDirector_IRtmServiceEventHandler_onConnectionStateChanged(IRtmServiceEventHandler self, int state, int reason) {
    self.onConnectionStateChanged(CONNECTION_STATE.swigToEnum(state), CONNECTION_CHANGE_REASON.swigToEnum(reason));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onSendMessageResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    // Peer send results are keyed by requestId, with codes mapped through PEER_MESSAGE_ERR_CODE
    // rather than the channel enum.
    self.onSendMessageResult(requestId, PEER_MESSAGE_ERR_CODE.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onMessageReceivedFromPeer(IRtmServiceEventHandler self, String peerId, long message) {
    // A peer message address of 0 reaches the handler as null, as in the channel message callback.
    self.onMessageReceivedFromPeer(peerId, (message == 0) ? null : new IMessage(message, false));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onQueryPeersOnlineStatusResult(IRtmServiceEventHandler self, long requestId, long[] peersStatus, int peerCount, int errorCode) {
    // Native code supplies a Java long array of addresses here instead of one array address, and
    // peerCount sets the result length. A negative count throws NegativeArraySizeException, and a
    // count above peersStatus.length throws ArrayIndexOutOfBoundsException inside the loop.
    PeerOnlineStatus[] peerOnlineStatusArray = new PeerOnlineStatus[peerCount];
    for (int i = 0; i < peerCount; i++) {
      peerOnlineStatusArray[i] = new PeerOnlineStatus(peersStatus[i], false);
    }
    // peerCount is forwarded again beside the array it sized, so the two always agree.
    self.onQueryPeersOnlineStatusResult(requestId, peerOnlineStatusArray, peerCount, QUERY_PEERS_ONLINE_STATUS_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onSubscriptionRequestResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onSubscriptionRequestResult(requestId, PEER_SUBSCRIPTION_STATUS_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onQueryPeersBySubscriptionOptionResult(IRtmServiceEventHandler self, long requestId, Object[] peers, int peerCount, int errorCode) {
    String[] peersSubscribed = new String[peerCount];
    for (int i = 0; i < peerCount; i++) {
      // Each element is cast to String. A non-String element throws ClassCastException, and a null
      // element stays null in the result.
      peersSubscribed[i] = (String) peers[i];
    }
    self.onQueryPeersBySubscriptionOptionResult(requestId, peersSubscribed, peerCount, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onPeersOnlineStatusChanged(IRtmServiceEventHandler self, long[] peersOnlineStatus, int peerCount) {
    // Same conversion as the query result, but with no requestId or error code to forward.
    PeerOnlineStatus[] peerOnlineStatusArray = new PeerOnlineStatus[peerCount];
    for (int i = 0; i < peerCount; i++) {
      peerOnlineStatusArray[i] = new PeerOnlineStatus(peersOnlineStatus[i], false);
    }
    self.onPeersOnlineStatusChanged(peerOnlineStatusArray, peerCount);
  }

  /**
   * The five local-user metadata result callbacks pass requestId unchanged and map errorCode
   * through METADATA_OPERATION_ERR.
   */
  public static void SwigDirector_IRtmServiceEventHandler_onAddLocalUserMetadataResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onAddLocalUserMetadataResult(requestId, METADATA_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onUpdateLocalUserMetadataResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onUpdateLocalUserMetadataResult(requestId, METADATA_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onDeleteLocalUserMetadataResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onDeleteLocalUserMetadataResult(requestId, METADATA_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onSetLocalUserMetadataResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onSetLocalUserMetadataResult(requestId, METADATA_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onClearLocalUserMetadataResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onClearLocalUserMetadataResult(requestId, METADATA_OPERATION_ERR.swigToEnum(errorCode));
  }

  /**
   * When the metadata pointer is 0, the handler still gets the peerId and errorCode, with no items
   * and revision 0.
   */
  public static void SwigDirector_IRtmServiceEventHandler_onGetUserMetadataResult(IRtmServiceEventHandler self, long requestId, String peerId, long data, int errorCode) {
    // A 0 address maps to null, and that null selects the early return below.
    Metadata metadata = (data == 0L) ? null : new Metadata(data, false);

    if (metadata == null) {
      // The early path still forwards peerId and a fresh empty list, so the handler can tell which
      // peer failed.
      self.onGetUserMetadataResult(requestId, peerId, 0, new ArrayList<IMetadataItem>(), METADATA_OPERATION_ERR.swigToEnum(errorCode));
      return;
    }

    // Reads one wrapper per index, exactly as the channel metadata result does.
    ArrayList<IMetadataItem> metadataItemList = new ArrayList<>(metadata.getNumberOfItems());
    for (int i = 0; i < metadata.getNumberOfItems(); i++) {
      metadataItemList.add(new IMetadataItem(AgoraServiceJNI.getPointerArrayElement(
              SWIGTYPE_p_p_agora__rtm__IMetadataItem.getCPtr(metadata.getItems()), i), false));
    }
    self.onGetUserMetadataResult(requestId, peerId, metadata.getMajorRevision(), metadataItemList, METADATA_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onSubscribeUserMetadataResult(IRtmServiceEventHandler self, long requestId, String peerId, int errorCode) {
    self.onSubscribeUserMetadataResult(requestId, peerId, METADATA_SUBSCRIPTION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onUnsubscribeUserMetadataResult(IRtmServiceEventHandler self, long requestId, String peerId, int errorCode) {
    self.onUnsubscribeUserMetadataResult(requestId, peerId, METADATA_SUBSCRIPTION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onUserMetadataUpdated(IRtmServiceEventHandler self, String peerId, long data) {
    Metadata metadata = (data == 0L) ? null : new Metadata(data, false);

    // A 0 address returns silently, with no handler call, as in onMetadataUpdated.
    if (metadata == null) return;

    ArrayList<IMetadataItem> metadataItemList = new ArrayList<>(metadata.getNumberOfItems());
    for (int i = 0; i < metadata.getNumberOfItems(); i++) {
      metadataItemList.add(new IMetadataItem(AgoraServiceJNI.getPointerArrayElement(
              SWIGTYPE_p_p_agora__rtm__IMetadataItem.getCPtr(metadata.getItems()), i), false));
    }
    self.onUserMetadataUpdated(peerId, metadata.getMajorRevision(), metadataItemList);
  }

  /**
   * Attribute result callbacks map errorCode through ATTRIBUTE_OPERATION_ERR and pass requestId
   * unchanged.
   */
  public static void SwigDirector_IRtmServiceEventHandler_onSetLocalUserAttributesResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onSetLocalUserAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onAddOrUpdateLocalUserAttributesResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onAddOrUpdateLocalUserAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onDeleteLocalUserAttributesResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onDeleteLocalUserAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onClearLocalUserAttributesResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onClearLocalUserAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onGetUserAttributesResult(IRtmServiceEventHandler self, long requestId, String peerId, long[] attributes, int numberOfAttributes, int errorCode) {
    // Builds a fixed-size array with one wrapper per address in attributes. numberOfAttributes is
    // also forwarded as a separate count, so it must not exceed attributes.length, or the loop
    // throws ArrayIndexOutOfBoundsException.
    IRtmAttribute[] attributeArray = new IRtmAttribute[numberOfAttributes];
    for (int i = 0; i < numberOfAttributes; i++) {
      attributeArray[i] = new IRtmAttribute(attributes[i], false);
    }
    self.onGetUserAttributesResult(requestId, peerId, attributeArray, numberOfAttributes, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
  }

  /**
   * Channel attribute results use the same ATTRIBUTE_OPERATION_ERR mapping as the user attribute
   * results.
   */
  public static void SwigDirector_IRtmServiceEventHandler_onSetChannelAttributesResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onSetChannelAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onAddOrUpdateChannelAttributesResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onAddOrUpdateChannelAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onDeleteChannelAttributesResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onDeleteChannelAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onClearChannelAttributesResult(IRtmServiceEventHandler self, long requestId, int errorCode) {
    self.onClearChannelAttributesResult(requestId, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onGetChannelAttributesResult(IRtmServiceEventHandler self, long requestId, long[] attributes, int numberOfChannelAttributes, int errorCode) {
    // Wraps each channel attribute address in the long array; a count of 0 yields an empty array.
    IRtmChannelAttribute[] attributeArray = new IRtmChannelAttribute[numberOfChannelAttributes];
    for (int i = 0; i < numberOfChannelAttributes; i++) {
      attributeArray[i] = new IRtmChannelAttribute(attributes[i], false);
    }
    self.onGetChannelAttributesResult(requestId, attributeArray, numberOfChannelAttributes, ATTRIBUTE_OPERATION_ERR.swigToEnum(errorCode));
  }

  public static void SwigDirector_IRtmServiceEventHandler_onGetChannelMemberCountResult(IRtmServiceEventHandler self, long requestId, long[] channelMemberCounts, int numberOfCounts, int errorCode) {
    // Wraps each member-count address, then maps errorCode through GET_CHANNEL_MEMBER_COUNT_ERR.
    IRtmChannelMemberCount[] channelMemberCountArray = new IRtmChannelMemberCount[numberOfCounts];
    for (int i = 0; i < numberOfCounts; i++) {
      channelMemberCountArray[i] = new IRtmChannelMemberCount(channelMemberCounts[i], false);
    }
    self.onGetChannelMemberCountResult(requestId, channelMemberCountArray, numberOfCounts, GET_CHANNEL_MEMBER_COUNT_ERR.swigToEnum(errorCode));
  }

  /**
   * Call callbacks pass a 0 invitation address to the handler as null. Any other address becomes a
   * wrapper with false as its second argument.
   */
  public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationReceivedByPeer(IRtmCallEventHandler self, long localInvitation) {
    self.onLocalInvitationReceivedByPeer((localInvitation == 0) ? null : new ILocalCallInvitation(localInvitation, false));
  }

  public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationCanceled(IRtmCallEventHandler self, long localInvitation) {
    self.onLocalInvitationCanceled((localInvitation == 0) ? null : new ILocalCallInvitation(localInvitation, false));
  }

  public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationFailure(IRtmCallEventHandler self, long localInvitation, int code) {
    // code maps through LOCAL_INVITATION_ERR_CODE. The response Strings in the accepted and
    // refused callbacks pass through unchanged.
    self.onLocalInvitationFailure((localInvitation == 0) ? null : new ILocalCallInvitation(localInvitation, false), LOCAL_INVITATION_ERR_CODE.swigToEnum(code));
  }

  public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationAccepted(IRtmCallEventHandler self, long localInvitation, String response) {
    self.onLocalInvitationAccepted((localInvitation == 0) ? null : new ILocalCallInvitation(localInvitation, false), response);
  }

  public static void SwigDirector_IRtmCallEventHandler_onLocalInvitationRefused(IRtmCallEventHandler self, long localInvitation, String response) {
    self.onLocalInvitationRefused((localInvitation == 0) ? null : new ILocalCallInvitation(localInvitation, false), response);
  }

  /**
   * Remote invitation callbacks mirror the local ones, using IRemoteCallInvitation wrappers.
   */
  public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationRefused(IRtmCallEventHandler self, long remoteInvitation) {
    self.onRemoteInvitationRefused((remoteInvitation == 0) ? null : new IRemoteCallInvitation(remoteInvitation, false));
  }

  public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationAccepted(IRtmCallEventHandler self, long remoteInvitation) {
    self.onRemoteInvitationAccepted((remoteInvitation == 0) ? null : new IRemoteCallInvitation(remoteInvitation, false));
  }

  public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationReceived(IRtmCallEventHandler self, long remoteInvitation) {
    self.onRemoteInvitationReceived((remoteInvitation == 0) ? null : new IRemoteCallInvitation(remoteInvitation, false));
  }

  public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationFailure(IRtmCallEventHandler self, long remoteInvitation, int code) {
    // code maps through REMOTE_INVITATION_ERR_CODE.
    self.onRemoteInvitationFailure((remoteInvitation == 0) ? null : new IRemoteCallInvitation(remoteInvitation, false), REMOTE_INVITATION_ERR_CODE.swigToEnum(code));
  }

  public static void SwigDirector_IRtmCallEventHandler_onRemoteInvitationCanceled(IRtmCallEventHandler self, long remoteInvitation) {
    self.onRemoteInvitationCanceled((remoteInvitation == 0) ? null : new IRemoteCallInvitation(remoteInvitation, false));
  }

  /**
   * Returns the raw native address held by the wrapper. Two distinct wrapper objects over one
   * native invitation therefore give the same key, which comparing wrapper identity would not.
   */
  public static long getLocalInvitationKey(ILocalCallInvitation localInvitation) {
    return ILocalCallInvitation.getCPtr(localInvitation);
  }

  /**
   * Remote counterpart of getLocalInvitationKey, returning the wrapped native address the same
   * way.
   */
  public static long getRemoteInvitationKey(IRemoteCallInvitation remoteInvitation) {
    return IRemoteCallInvitation.getCPtr(remoteInvitation);
  }

  /**
   * Logs an error that names the default's runtime class, the unmatched value and the default
   * itself, then returns the default unchanged; which is used only in the message. A null default
   * throws NullPointerException at getClass before anything is logged.
   */
  public static <R> R swigToEnumOnError(int which, @NonNull R defaultEnumOnError) {
    // Class.toString prefixes the type name with class or interface, so that prefix appears in the
    // log text before the name.
    String className = defaultEnumOnError.getClass().toString();
    Logging.e("SWIG", "No enum " + className + " with value " + which + ". Use " + defaultEnumOnError + " instead");
    return defaultEnumOnError;
  }

  /**
   * A private native hook, called only from the static block below.
   */
  private final static native void swig_module_init();
  static {
    // swig_module_init is a native method, and a native method throws UnsatisfiedLinkError if it
    // is called before its library is loaded. The shared native initialization is therefore kept
    // first, and the block runs on first use of this class.
    AgoraServiceJNI.ensureNativeInitialized();
    swig_module_init();
  }
}
