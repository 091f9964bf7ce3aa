/*
 * Field-less event with an empty parcel body; only the implicit no-arg constructor creates it, and
 * the static CREATOR rebuilds it.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreatorC;

public class UpdateMusicProfileEvent implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<UpdateMusicProfileEvent> CREATOR = new EventParcelCreatorC(7);
}
