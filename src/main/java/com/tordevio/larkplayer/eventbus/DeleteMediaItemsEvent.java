/*
 * Event carrying a list of media items to delete, flattened with Parcel's typed-list format.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.core.EventParcelCreator;

public class DeleteMediaItemsEvent implements Parcelable {
    /**
     * Raw List; writeTypedList requires each element to be Parcelable.
     */
    public List mediaItems;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mediaItems);
    }

    public DeleteMediaItemsEvent(ArrayList mediaItems) {
        this.mediaItems = mediaItems;
    }

    /**
     * Leaves mediaItems null; writeTypedList then writes a null marker instead of elements.
     */
    public DeleteMediaItemsEvent() {
    }

    public static final Parcelable.Creator<DeleteMediaItemsEvent> CREATOR = new EventParcelCreator(11);
}
