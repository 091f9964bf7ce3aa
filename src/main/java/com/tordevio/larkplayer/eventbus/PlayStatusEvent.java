/*
 * Event carrying a single playing flag, written to a parcel as one byte and rebuilt through a
 * ParcelCreator instance.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelCreator;

public class PlayStatusEvent implements Parcelable {
    public boolean playing;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.playing ? (byte) 1 : (byte) 0);
    }

    public PlayStatusEvent() {
    }

    /**
     * Ignores its int; playing stays false as with the no-arg constructor.
     */
    public PlayStatusEvent(int unused) {
    }

    public static final Parcelable.Creator<PlayStatusEvent> CREATOR = new ParcelCreator(7);
}
