/*
 * Parcelable event with no data: writeToParcel writes nothing, describeContents reports 0, and
 * both constructors, including the int one, ignore their input.
 */
package com.alvatix.base.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelCreator;

public class PlayerResetEvent implements Parcelable {

    public PlayerResetEvent() {
    }

    public PlayerResetEvent(int i) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

    }

    public static final Creator<PlayerResetEvent> CREATOR = new ParcelCreator(23);
}
