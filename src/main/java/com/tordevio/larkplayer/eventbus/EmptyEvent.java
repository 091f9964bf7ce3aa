/*
 * Stateless Parcelable event: it declares no fields, writeToParcel writes nothing, and instances
 * come only from the implicit no-arg constructor.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreator;

public class EmptyEvent implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<EmptyEvent> CREATOR = new EventParcelCreator(14);
}
