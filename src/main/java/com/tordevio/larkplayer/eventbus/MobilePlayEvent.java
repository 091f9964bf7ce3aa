/*
 * Event carrying one mobilePlayEnabled flag, flattened as a single byte.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreator;

public class MobilePlayEvent implements Parcelable {
    public boolean mobilePlayEnabled;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // True becomes byte 1 and false byte 0, the whole parcel body of this event.
        dest.writeByte(this.mobilePlayEnabled ? (byte) 1 : (byte) 0);
    }

    public static final Creator<MobilePlayEvent> CREATOR = new EventParcelCreator(22);
}
