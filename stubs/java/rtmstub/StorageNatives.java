/*
 * Stand-in for the native side of RtmStorageImpl, for the tests and the example only: channel and
 * user metadata of the in-memory service (see Service), with revisions, and the storage events to
 * the clients that asked for them.
 */
package rtmstub;

import static rtmstub.Service.USER;
import static rtmstub.Service.code;
import static rtmstub.Service.emit;
import static rtmstub.Service.empty;

import io.agora.rtm.Metadata;
import io.agora.rtm.MetadataItem;
import io.agora.rtm.MetadataOptions;
import io.agora.rtm.RtmConstants.RtmErrorCode;
import io.agora.rtm.RtmConstants.RtmStorageEventType;
import io.agora.rtm.RtmConstants.RtmStorageType;
import io.agora.rtm.StorageEvent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps channel and user metadata only in static maps of this process, so it is lost when the
 * process ends and is seen only by clients created here, whereas the Agora RTM SDK stores metadata
 * on the Agora service, where it outlives the client and other devices can read it.
 */
final class StorageNatives {
    /** Metadata by channel (type and name) or by user. */
    private static final Map<String, Data> STORE = new HashMap<>();
    /** Who subscribed to each user's metadata. */
    private static final Map<String, Set<Service.Session>> USER_SUBSCRIBERS = new HashMap<>();

    private StorageNatives() {
    }

    /** The stored metadata of a channel or a user. */
    private static final class Data {
        long majorRevision;
        final Map<String, MetadataItem> items = new LinkedHashMap<>();

        /** A copy, as events and the results of a get hand it out. */
        Metadata toMetadata() {
            return new Metadata(majorRevision, items.values().toArray(new MetadataItem[0]));
        }
    }

    /** A write as the client asked for it, read on the caller's thread. */
    private static final class Write {
        RtmStorageEventType type;
        long majorRevision;
        MetadataItem[] items;
        boolean recordTs;
        boolean recordUserId;
    }

    private static Write write(RtmStorageEventType type, Object data, Object options) {
        Write write = new Write();
        write.type = type;
        write.majorRevision = ((Metadata) data).getMajorRevision();
        MetadataItem[] items = ((Metadata) data).getItemArray();
        write.items = items == null ? new MetadataItem[0] : items;
        write.recordTs = ((MetadataOptions) options).getRecordTs();
        write.recordUserId = ((MetadataOptions) options).getRecordUserId();
        return write;
    }

    static void nativeSetChannelMetadata(long handle, String channel, int type, Object data,
                                         Object options, String lock, Object info) {
        writeChannel(handle, channel, type, write(RtmStorageEventType.SET, data, options), lock,
                info, "onSetChannelMetadataResult");
    }

    static void nativeUpdateChannelMetadata(long handle, String channel, int type, Object data,
                                            Object options, String lock, Object info) {
        writeChannel(handle, channel, type, write(RtmStorageEventType.UPDATE, data, options), lock,
                info, "onUpdateChannelMetadataResult");
    }

    static void nativeRemoveChannelMetadata(long handle, String channel, int type, Object data,
                                            Object options, String lock, Object info) {
        writeChannel(handle, channel, type, write(RtmStorageEventType.REMOVE, data, options), lock,
                info, "onRemoveChannelMetadataResult");
    }

    static void nativeSetUserMetadata(long handle, String user, Object data, Object options,
                                      Object info) {
        writeUser(handle, user, write(RtmStorageEventType.SET, data, options), info,
                "onSetUserMetadataResult");
    }

    static void nativeUpdateUserMetadata(long handle, String user, Object data, Object options,
                                         Object info) {
        writeUser(handle, user, write(RtmStorageEventType.UPDATE, data, options), info,
                "onUpdateUserMetadataResult");
    }

    static void nativeRemoveUserMetadata(long handle, String user, Object data, Object options,
                                         Object info) {
        writeUser(handle, user, write(RtmStorageEventType.REMOVE, data, options), info,
                "onRemoveUserMetadataResult");
    }

    private static void writeChannel(long handle, String channel, int type, Write write,
                                     String lock, Object info, String resultMethod) {
        Service.request(handle, info, (out, session, id) -> {
            int result = Service.checkChannel(session, channel, type);
            if (result == 0 && !empty(lock)) {
                result = LockNatives.heldBy(session, type, channel, lock);
            }
            if (result == 0) {
                result = apply(session, "channel:" + Service.key(type, channel), write);
            }
            if (result == 0) {
                StorageEvent event = event(type, RtmStorageType.CHANNEL, write.type, channel,
                        "channel:" + Service.key(type, channel));
                for (Map.Entry<Service.Session, Service.Member> member
                        : Service.members(type, channel).entrySet()) {
                    if (member.getValue().withMetadata) {
                        emit(out, member.getKey(), "onStorageEvent", event);
                    }
                }
            }
            emit(out, session, resultMethod, id, result);
        });
    }

    private static void writeUser(long handle, String user, Write write, Object info,
                                  String resultMethod) {
        Service.request(handle, info, (out, session, id) -> {
            int result = checkUser(session, user);
            if (result == 0) {
                result = apply(session, "user:" + user, write);
            }
            if (result == 0) {
                StorageEvent event = event(USER, RtmStorageType.USER, write.type, user, "user:" + user);
                for (Service.Session subscriber : USER_SUBSCRIBERS.getOrDefault(user, Set.of())) {
                    emit(out, subscriber, "onStorageEvent", event);
                }
            }
            emit(out, session, resultMethod, id, result);
        });
    }

    private static int checkUser(Service.Session session, String user) {
        if (!session.loggedIn) {
            return code(RtmErrorCode.NOT_LOGIN);
        }
        return empty(user) ? code(RtmErrorCode.INVALID_USER_ID) : 0;
    }

    /**
     * Checks the write against the stored revisions (a revision of -1 is not checked), then makes
     * it; every write raises the major revision, and the items it sets take that revision.
     */
    private static int apply(Service.Session session, String key, Write write) {
        Data stored = STORE.computeIfAbsent(key, k -> new Data());
        if (write.majorRevision >= 0 && write.majorRevision != stored.majorRevision) {
            return code(RtmErrorCode.STORAGE_OUTDATED_REVISION);
        }
        for (MetadataItem item : write.items) {
            if (empty(item.getKey())) {
                return code(RtmErrorCode.STORAGE_INVALID_KEY);
            }
            if (write.type != RtmStorageEventType.REMOVE && item.getValue() == null) {
                return code(RtmErrorCode.STORAGE_INVALID_VALUE);
            }
            MetadataItem current = stored.items.get(item.getKey());
            if (item.getRevision() >= 0 && (current == null || current.getRevision() != item.getRevision())) {
                return code(RtmErrorCode.STORAGE_OUTDATED_REVISION);
            }
        }
        long revision = ++stored.majorRevision;
        if (write.type == RtmStorageEventType.SET) {
            stored.items.clear();
        }
        if (write.type == RtmStorageEventType.REMOVE && write.items.length == 0) {
            stored.items.clear();
        }
        long timestamp = write.recordTs ? Service.now() : 0;
        String author = write.recordUserId ? session.userId : "";
        for (MetadataItem item : write.items) {
            if (write.type == RtmStorageEventType.REMOVE) {
                stored.items.remove(item.getKey());
            } else {
                stored.items.put(item.getKey(), new MetadataItem(item.getKey(), item.getValue(),
                        author, revision, timestamp));
            }
        }
        return 0;
    }

    private static StorageEvent event(int channelType, RtmStorageType storageType,
                                      RtmStorageEventType type, String target, String key) {
        return new StorageEvent(channelType, RtmStorageType.getValue(storageType),
                RtmStorageEventType.getValue(type), target, STORE.get(key).toMetadata(),
                Service.now());
    }

    static void nativeGetChannelMetadata(long handle, String channel, int type, Object info) {
        Service.request(handle, info, (out, session, id) -> get(out, session,
                "channel:" + Service.key(type, channel), Service.checkChannel(session, channel, type),
                id, "onGetChannelMetadataResult"));
    }

    static void nativeGetUserMetadata(long handle, String user, Object info) {
        Service.request(handle, info, (out, session, id) -> get(out, session, "user:" + user,
                checkUser(session, user), id, "onGetUserMetadataResult"));
    }

    private static void get(List<Runnable> out, Service.Session session, String key, int result,
                            long id, String resultMethod) {
        Metadata data = null;
        if (result == 0) {
            data = STORE.getOrDefault(key, new Data()).toMetadata();
        }
        emit(out, session, resultMethod, id, data, result);
    }

    static void nativeSubscribeUserMetadata(long handle, String user, Object info) {
        Service.request(handle, info, (out, session, id) -> {
            int result = checkUser(session, user);
            if (result == 0) {
                USER_SUBSCRIBERS.computeIfAbsent(user, k -> new LinkedHashSet<>()).add(session);
            }
            emit(out, session, "onSubscribeUserMetadataResult", id, result);
        });
    }

    static void nativeUnsubscribeUserMetadata(long handle, String user, Object info) {
        Service.request(handle, info, (out, session, id) -> {
            int result = checkUser(session, user);
            Set<Service.Session> subscribers = USER_SUBSCRIBERS.getOrDefault(user, new LinkedHashSet<>());
            if (result == 0 && !subscribers.remove(session)) {
                result = code(RtmErrorCode.STORAGE_NOT_SUBSCRIBE);
            }
            emit(out, session, "onUnsubscribeUserMetadataResult", id, result);
        });
    }

    /** Drops the subscriptions of a client that logs out. */
    static void forget(Service.Session session) {
        for (Set<Service.Session> subscribers : USER_SUBSCRIBERS.values()) {
            subscribers.remove(session);
        }
    }
}
