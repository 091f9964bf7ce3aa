/*
 * Favourite-status event wrapping a single MediaWrapper, which is its whole parcel content.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordevio.larkplayer.media.MediaWrapper;

import app.core.EventParcelCreator;

public class MediaFavorUpdateEvent implements Parcelable {
    public MediaWrapper media;

    public static final Creator<MediaFavorUpdateEvent> CREATOR = new EventParcelCreator(19);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Forwards the caller's flags so the nested media is written under the same context.
        dest.writeParcelable(media, flags);
    }
}
