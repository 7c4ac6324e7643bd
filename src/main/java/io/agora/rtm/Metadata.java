/*
 * Holds a major revision (default -1) and a list of MetadataItem entries. The list can be
 * replaced, cleared or edited by key, and getItemArray turns it into an array for code marked
 * @CalledByNative.
 */
package io.agora.rtm;

import io.agora.rtm.internal.CalledByNative;

import java.util.ArrayList;
import java.util.Arrays;

// Metadata of MetadataItem
public class Metadata {
    // the major revision of the metadata
    private long majorRevision = -1;
    // metadata item list
    private ArrayList<MetadataItem> items;

    public Metadata () {
        items = new ArrayList<>();
    }

    @CalledByNative
    public long getMajorRevision() {
        return majorRevision;
    }

    public void setMajorRevision(long majorRevision) {
        this.majorRevision = majorRevision;
    }

    public ArrayList<MetadataItem> getItems() {
        return items;
    }

    @CalledByNative
    public MetadataItem[] getItemArray() {
        // setItems accepts null, so this method returns null instead of throwing. setMetadataItem
        // and clearMetadata have no such check and throw NullPointerException after
        // setItems(null).
        if (items == null) {
            return null;
        }
        return items.toArray(new MetadataItem[items.size()]);
    }

    /**
     * Puts one item in the list, in place of the item with the same key if there is one.
     */
    public void setMetadataItem(MetadataItem item) {
        // The search is linear and compares keys with equals. With keys a and b stored, setting b
        // replaces index 1 and the size stays 2. A new item with a null key matches nothing and is
        // appended, but a stored item with a null key throws.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getKey().equals(item.getKey())) {
                items.set(i, item);
                return;
            }
        }
        items.add(item);
    }

    public void clearMetadata() {
        items.clear();
    }

    public void setItems(ArrayList<MetadataItem> items) {
        this.items = items;
    }

    @CalledByNative
    public Metadata(long majorRevision, MetadataItem[] items) {
        this.majorRevision = majorRevision;
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    @Override
    public String toString() {
        return "Metadata {" +
            "majorRevision: "  + majorRevision + ", " +
            "items: "  + items + '}';
    }
}
