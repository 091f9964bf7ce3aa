/*
 * Rescan request event carrying one fullScan flag, parceled as a single byte and rebuilt through a
 * ParcelCreator.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelCreator;

public class ReScanEvent implements Parcelable {
    public boolean fullScan;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.fullScan ? (byte) 1 : (byte) 0);
    }

    /**
     * Only constructor; fullScan defaults to false until set.
     */
    public ReScanEvent() {
    }

    public static final Parcelable.Creator<ReScanEvent> CREATOR = new ParcelCreator(9);
}
