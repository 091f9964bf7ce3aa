/*
 * Power-saving mode event holding one int that is transformed before it is parceled.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreator;
import app.core.HashUtils;

public class PowerSavingModeEvent implements Parcelable {
    /**
     * Nonzero values are parceled via HashUtils.toOrdinal rather than raw, so the stored int is
     * that result, not this field.
     */
    public int mode;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // an unset mode (0) is written as -1
        dest.writeInt(mode == 0 ? -1 : HashUtils.toOrdinal(mode));
    }

    public static final Creator<PowerSavingModeEvent> CREATOR = new EventParcelCreator(28);
}
