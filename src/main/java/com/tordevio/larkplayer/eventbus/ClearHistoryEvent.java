/*
 * Parcelable clear-history event holding a flag and a path, flattened as one byte then one string.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreator;

public class ClearHistoryEvent implements Parcelable {
    public boolean clearAll;
    public String path;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as byte 1 or 0; readers must take this byte before the string.
        dest.writeByte(this.clearAll ? (byte) 1 : (byte) 0);
        dest.writeString(this.path);
    }

    public static final Parcelable.Creator<ClearHistoryEvent> CREATOR = new EventParcelCreator(10);
}
