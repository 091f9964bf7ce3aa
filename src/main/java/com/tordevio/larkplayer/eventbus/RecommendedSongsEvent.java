/*
 * Marker event with no fields and an empty parcel body; its type alone is the message.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreator;

public class RecommendedSongsEvent implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }

    public RecommendedSongsEvent() {
    }

    /**
     * Ignores the int and builds the same empty event.
     */
    public RecommendedSongsEvent(int unused) {
    }

    public static final Creator<RecommendedSongsEvent> CREATOR = new EventParcelCreator(29);
}
