/*
 * Marker event without fields; its parcel form is empty, so receivers learn only that the event
 * occurred.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreator;

public class DeletePlaylistEvent implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }

    public DeletePlaylistEvent() {
    }

    /**
     * Ignores its int argument and builds the same empty event.
     */
    public DeletePlaylistEvent(int unused) {
    }

    public static final Parcelable.Creator<DeletePlaylistEvent> CREATOR = new EventParcelCreator(12);
}
