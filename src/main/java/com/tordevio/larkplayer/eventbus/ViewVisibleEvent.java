/*
 * Event holding visible and fromUser flags, parceled as two bytes in that order.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreatorC;

public class ViewVisibleEvent implements Parcelable {
    public boolean visible;
    public boolean fromUser;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes byte 1 or 0; visible precedes fromUser, and readers must keep that
        // order to avoid swapping them.
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fromUser ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<ViewVisibleEvent> CREATOR = new EventParcelCreatorC(10);
}
