/*
 * Signal-only event with no fields; its parcel body is empty, so sending it conveys just its type.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreator;

public class PlayFailResetExoPlayerEvent implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }

    public PlayFailResetExoPlayerEvent() {
    }

    /**
     * Accepts an int only to add a signature; the value is not stored.
     */
    public PlayFailResetExoPlayerEvent(int unused) {
    }

    public static final Creator<PlayFailResetExoPlayerEvent> CREATOR = new EventParcelCreator(24);
}
