/*
 * Playlist-change event, both Parcelable and Serializable, carrying three strings, an int update
 * type and an extra string.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import app.core.ParcelCreator;

public class CurrentPlayListUpdateEvent implements Serializable, Parcelable {
    public String playlistId;
    public String playlistName;
    public String playlistSource;
    public int updateType;
    public String playlistExtra;

    public CurrentPlayListUpdateEvent() {
    }

    /**
     * Write order is id, name, source, updateType, extra; any reader must consume them in exactly
     * this sequence, or values shift into the wrong fields.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playlistId);
        dest.writeString(this.playlistName);
        dest.writeString(this.playlistSource);
        dest.writeInt(this.updateType);
        dest.writeString(this.playlistExtra);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public CurrentPlayListUpdateEvent(int unused) {
    }

    public static final Parcelable.Creator<CurrentPlayListUpdateEvent> CREATOR = new ParcelCreator(5);
}
