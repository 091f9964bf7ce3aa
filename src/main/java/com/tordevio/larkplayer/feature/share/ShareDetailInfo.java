/*
 * Seven string fields describing a share (title, subject, text, image path, link, package name,
 * MIME type) that travel through a Parcel as seven strings, plus reportMeta kept only on the
 * instance.
 */
package com.tordevio.larkplayer.feature.share;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.EventParcelCreatorC;

public class ShareDetailInfo implements Parcelable {

  public String title;
  public String subject;
  public String text;
  public String imagePath;
  public String link;
  public String packageName;
  public String mimeType;
  /** The report meta of the shared media or link; not parcelled. */
  public String reportMeta;
  public static final Parcelable.Creator<ShareDetailInfo> CREATOR =
      new EventParcelCreatorC(11);

  public ShareDetailInfo() {
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // A Parcel is read back by position, so the CREATOR must read these seven strings in this same
    // order; inserting or reordering one shifts every later field.
    dest.writeString(this.title);
    dest.writeString(this.subject);
    dest.writeString(this.text);
    dest.writeString(this.imagePath);
    dest.writeString(this.link);
    dest.writeString(this.packageName);
    dest.writeString(this.mimeType);
  }

  public ShareDetailInfo(int i) {
  }
}
