/*
 * Field-less update event with an empty parcel body, rebuilt through the static CREATOR that
 * Android's Parcelable contract requires.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelCreator;

public class FirebaseUpdateEvent implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }

    public FirebaseUpdateEvent() {
    }

    /**
     * The int is discarded; both constructors yield identical empty events.
     */
    public FirebaseUpdateEvent(int unused) {
    }

    public static final Parcelable.Creator<FirebaseUpdateEvent> CREATOR = new ParcelCreator(6);
}
