/*
 * Marker event with no fields: writeToParcel adds nothing, so the event's type alone carries its
 * meaning.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreator;

public class AudioFolderRefreshEvent implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }

    public AudioFolderRefreshEvent() {
    }

    /**
     * Takes an int only to offer a second signature; the value is ignored.
     */
    public AudioFolderRefreshEvent(int unused) {
    }

    public static final Creator<AudioFolderRefreshEvent> CREATOR = new EventParcelCreator(6);
}
