/*
 * Guide display request carrying an int guide type and a Bundle of arguments, parceled in that
 * order.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreatorC;

public class ShowGuideEvent implements Parcelable {
    public int guideType;
    public Bundle guideArgs;

    public static final Creator<ShowGuideEvent> CREATOR = new EventParcelCreatorC(3);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guideType);
        // The Bundle is written via writeParcelable, which also stores its class name before the
        // contents.
        dest.writeParcelable(guideArgs, flags);
    }
}
