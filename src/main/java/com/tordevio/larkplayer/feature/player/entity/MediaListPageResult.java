/*
 * Holds one page of media results: the media list plus the two ints inherited from SizePair, where
 * primary is the total and secondary is the page index, as toString labels them. A Parcel is read
 * back by position, so the CREATOR must read the list, then primary, then secondary, the order
 * writeToParcel uses.
 */
package com.tordevio.larkplayer.feature.player.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.core.HashUtils;
import app.core.ParcelCreator;
import app.core.SizePair;

public class MediaListPageResult extends SizePair implements Parcelable {

  public static final Creator<MediaListPageResult> CREATOR = new ParcelCreator(10);
  public List medias;

  public MediaListPageResult() {
  }

  @Override
  public final String toString() {
    return new StringBuilder("MediaListPageResult{medias=")
        .append(this.medias)
        .append(", total=")
        .append(this.primary)
        .append(", pageIndex=")
        .append(this.secondary)
        .append('}').toString();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this.medias);
    dest.writeInt(this.primary);
    dest.writeInt(this.secondary);
  }

  public MediaListPageResult(int i) {
  }
}
