/*
 * Stand-in for the native side of MetadataImpl, for the tests and the example only: the metadata
 * objects that the in-memory service (see Service) hands out as results, each a revision and its
 * items.
 */
package rtmstub;

import static rtmstub.Service.LOCK;
import static rtmstub.Service.METADATA;

import io.agora.rtm.Metadata;
import io.agora.rtm.MetadataItem;

import java.util.LinkedHashMap;
import java.util.Map;

final class MetadataNatives {
    private MetadataNatives() {
    }

    /** What MetadataImpl's native handle stands for. */
    static final class Data {
        long majorRevision;
        final Map<String, MetadataItem> items = new LinkedHashMap<>();
    }

    /** A MetadataImpl over a copy of the data, as a result of a get. */
    static Metadata handOut(Data data) {
        Data copy = new Data();
        copy.majorRevision = data.majorRevision;
        copy.items.putAll(data.items);
        long handle = Service.newHandle();
        METADATA.put(handle, copy);
        return (Metadata) Service.make("io.agora.rtm.internal.MetadataImpl", handle);
    }

    static void nativeSetMajorRevision(long handle, long value) {
        synchronized (LOCK) {
            METADATA.get(handle).majorRevision = value;
        }
    }

    static long nativeGetMajorRevision(long handle) {
        synchronized (LOCK) {
            return METADATA.get(handle).majorRevision;
        }
    }

    static void nativeSetMetadataItem(long handle, Object item) {
        MetadataItem metadataItem = (MetadataItem) item;
        synchronized (LOCK) {
            METADATA.get(handle).items.put(metadataItem.getKey(), metadataItem);
        }
    }

    static MetadataItem[] nativeGetMetadataItems(long handle) {
        synchronized (LOCK) {
            return METADATA.get(handle).items.values().toArray(new MetadataItem[0]);
        }
    }

    static void nativeClearMetadata(long handle) {
        synchronized (LOCK) {
            METADATA.get(handle).items.clear();
        }
    }
}
