/*
 * Parcelable playlist model that holds its media twice: mediaList in the given order, and mediaMap
 * keyed by each item's playable URI string. The list constructor and setMediaList rebuild both
 * together. The filter methods walk mediaList, and writeToParcel writes the fields and both
 * collections for CREATOR to read back.
 */
package com.tordevio.larkplayer.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.core.EventParcelCreatorC;

public class PlaylistWrapper implements Parcelable {
    /**
     * Must read the fields in the same order that writeToParcel writes them.
     */
    public static final Parcelable.Creator<PlaylistWrapper> CREATOR = new EventParcelCreatorC(14);
    public int id;
    public String name;
    public String description;
    public int order;
    public long dateAdded;
    /** When the playlist's content was last saved. */
    public long updateTime;
    /**
     * Keeps every item in order, duplicates included.
     */
    public ArrayList<MediaWrapper> mediaList;
    /**
     * Items that share a playable URI keep only the last one, so three items where two share a URI
     * give a list of 3 and a map of 2.
     */
    public HashMap<String, MediaWrapper> mediaMap;

    public PlaylistWrapper(int id, String name, String description, ArrayList<MediaWrapper> mediaList) {
        // Sets id, name and media first, then the description.
        this(id, name, mediaList);
        this.description = description;
    }

    public PlaylistWrapper(int id, String name, List<MediaWrapper> list) {
        this.name = name;
        this.id = id;
        // Fresh containers, so later changes to the caller's list do not reach this playlist; the
        // items themselves are shared.
        this.mediaList = new ArrayList();
        this.mediaMap = new HashMap();
        for (MediaWrapper mediaWrapper : list) {
            this.mediaMap.put(mediaWrapper.getPlayableUriString(), mediaWrapper);
            this.mediaList.add(mediaWrapper);
        }
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getDateAdded() {
        return this.dateAdded;
    }

    public final ArrayList<MediaWrapper> getPlayableMediaList() {
        ArrayList result = new ArrayList();
        for (MediaWrapper mediaWrapper : this.mediaList) {
            // Keeps only items whose isLocalMedia() is false, in list order.
            if (!mediaWrapper.isLocalMedia()) {
                result.add(mediaWrapper);
            }
        }
        return result;
    }

    public final HashSet<String> getPlayableMediaIds() {
        HashSet<String> result = new HashSet();
        for (MediaWrapper mediaWrapper : this.mediaList) {
            if (!mediaWrapper.isLocalMedia()) {
                // Because this is a set, repeated URIs collapse to one entry.
                result.add(mediaWrapper.getPlayableUriString());
            }
        }
        return result;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOrder() {
        return this.order;
    }

    public final int getId() {
        return this.id;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public final void setMediaList(ArrayList<MediaWrapper> mediaList) {
        // Both containers are replaced together, keeping map and list in step; a null argument
        // throws NullPointerException in the loop after both have been emptied.
        this.mediaList = new ArrayList();
        this.mediaMap = new HashMap();
        for (MediaWrapper mediaWrapper : mediaList) {
            this.mediaMap.put(mediaWrapper.getPlayableUriString(), mediaWrapper);
            this.mediaList.add(mediaWrapper);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeLong(this.dateAdded);
        parcel.writeInt(this.order);
        parcel.writeString(this.description);
        parcel.writeTypedList(this.mediaList);
        // The map is written after the list as a count followed by key and item pairs, so its
        // count may be smaller than the list's.
        parcel.writeInt(this.mediaMap.size());
        for (Map.Entry<String, MediaWrapper> entry : this.mediaMap.entrySet()) {
            parcel.writeString((String) entry.getKey());
            parcel.writeParcelable((MediaWrapper) entry.getValue(), flags);
        }
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    @Override
    public final int describeContents() {
        // No file descriptors or other special objects are flagged.
        return 0;
    }

    /**
     * Leaves mediaList and mediaMap null, so media must be set before the filters or writeToParcel
     * are used.
     */
    public PlaylistWrapper() {}
}
