/*
 * Holds one selectable track as a renderer index, a track group index, a format index, an id
 * string and a display name, all final. Two objects are equal when all five fields match, and
 * hashCode mixes the same fields. writeToParcel writes them in a fixed order that the Parcel
 * constructor reads back in the same order.
 */
package com.alvatix.exoplayer.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvatix.exoplayer.R;

import app.core.AppGlobals;
import app.core.ParcelCreator;

public class TrackInfo implements Parcelable {
    /**
     * Shared entry with -1 for every index, id "Disable" and a localized name; it is built when
     * the class loads, so AppGlobals.appContext has to be ready by then.
     */
    public static final TrackInfo DISABLED = new TrackInfo(-1, -1, -1, "Disable", AppGlobals.appContext.getString(R.string.disable));
    public static final Parcelable.Creator<TrackInfo> CREATOR = new ParcelCreator(24);
    public final String trackId;         // 轨道ID
    public final String trackName;       // 轨道的显示名称
    public final int rendererIndex;      // 渲染器索引
    public final int trackGroupIndex;    // 轨道组索引
    public final int formatIndex;        // 轨道在组中的格式索引

    public TrackInfo(int rendererIndex, int trackGroupIndex, int formatIndex, String trackId, String trackName) {
        this.trackId = trackId;
        this.trackName = trackName;
        this.rendererIndex = rendererIndex;
        this.trackGroupIndex = trackGroupIndex;
        this.formatIndex = formatIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackInfo trackInfo = (TrackInfo) obj;
        // trackId is compared with equals, so it must be non-null on this object; trackName is
        // compared null-safely below.
        if (this.rendererIndex != trackInfo.rendererIndex || this.trackGroupIndex != trackInfo.trackGroupIndex || this.formatIndex != trackInfo.formatIndex || !this.trackId.equals(trackInfo.trackId)) {
            return false;
        }
        String str = this.trackName;
        String str2 = trackInfo.trackName;
        return str != null ? str.equals(str2) : str2 == null;
    }

    @Override
    public final int hashCode() {
        // Mixes trackId, trackName (0 when null), then the three indices in steps of 31, using
        // exactly the fields equals compares so equal objects hash alike.
        int hashCode = ((this.trackId.hashCode() * 31) + (this.trackName != null ? this.trackName.hashCode() : 0)) * 31;
        int i = this.rendererIndex;
        int i2 = this.trackGroupIndex;
        return ((((hashCode + i) * 31) + i2) * 31) + this.formatIndex;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TrackInfo{id='");
        sb.append(this.trackId);
        sb.append("', name='");
        sb.append(this.trackName);
        sb.append("', rendererIndex=");
        sb.append(this.rendererIndex);
        sb.append(", trackGroupIndex=");
        sb.append(this.trackGroupIndex);
        sb.append(", formatIndex=");
        sb.append(this.formatIndex);
        sb.append('}');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field order is the parcel format: trackId, trackName, rendererIndex, trackGroupIndex,
        // formatIndex. The Parcel constructor reads in that order, so changing one side means
        // changing the other.
        parcel.writeString(this.trackId);
        parcel.writeString(this.trackName);
        parcel.writeInt(this.rendererIndex);
        parcel.writeInt(this.trackGroupIndex);
        parcel.writeInt(this.formatIndex);
    }

    public TrackInfo(Parcel parcel) {
        this.trackId = parcel.readString();
        this.trackName = parcel.readString();
        this.rendererIndex = parcel.readInt();
        this.trackGroupIndex = parcel.readInt();
        this.formatIndex = parcel.readInt();
    }
}
