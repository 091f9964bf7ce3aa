/*
 * Field-less update event; writeToParcel writes nothing, so receivers get no payload beyond the
 * event itself.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelCreator;

public class PlayingUpdateEvent implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }

    public PlayingUpdateEvent() {
    }

    /**
     * The int argument is ignored entirely.
     */
    public PlayingUpdateEvent(int unused) {
    }

    public static final Parcelable.Creator<PlayingUpdateEvent> CREATOR = new ParcelCreator(8);
}
