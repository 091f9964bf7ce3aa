/*
 * Like-status change event holding one media item, a liked flag and a media list, flattened in
 * that order.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

import app.core.EventParcelCreator;

public class LikeStatusUpdateEvent implements Parcelable {
    public MediaWrapper media;
    public boolean liked;
    public List<MediaWrapper> mediaList;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class name, letting the reader locate MediaWrapper's
        // creator.
        dest.writeParcelable(this.media, flags);
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        // Typed list: the element type is not stored.
        dest.writeTypedList(this.mediaList);
    }

    public static final Parcelable.Creator<LikeStatusUpdateEvent> CREATOR = new EventParcelCreator(15);
}
