/*
 * History update event naming one path, parceled as a single string.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreatorC;

public class UpdateHistoryEvent implements Parcelable {
    public String path;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
    }

    /**
     * Stores the path reference as given, with no check.
     */
    public UpdateHistoryEvent(String path) {
        this.path = path;
    }

    /**
     * Leaves path null; writeString accepts null and writes a null marker.
     */
    public UpdateHistoryEvent() {
    }

    public static final Parcelable.Creator<UpdateHistoryEvent> CREATOR = new EventParcelCreatorC(6);
}
