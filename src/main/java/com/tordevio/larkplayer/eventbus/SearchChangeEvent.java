/*
 * Search change event holding the current query, its source and the previous query, flattened as
 * three strings in that order.
 */
package com.tordevio.larkplayer.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreatorC;

public class SearchChangeEvent implements Parcelable {
    public String query;
    public String querySource;
    public String previousQuery;

    public static final Creator<SearchChangeEvent> CREATOR = new EventParcelCreatorC(2);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Readers must take the strings in this same order.
        dest.writeString(query);
        dest.writeString(querySource);
        dest.writeString(previousQuery);
    }
}
