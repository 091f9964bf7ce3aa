/*
 * Parcelable record for one video's cover: the video id, the cover Uri, the file path, a checked
 * flag and a CoverResolver. Identity is the path: equals and hashCode both use it, so two covers
 * for the same file collapse in hash-based collections. writeToParcel writes only the path, the
 * flag, the Uri and the id; coverData is not written.
 */
package com.tordevio.larkplayer.privacy.cover;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.CoverResolver;
import app.core.EventParcelCreatorC;

public class PrivacyVideoCover implements Parcelable {
    public static final Parcelable.Creator<PrivacyVideoCover> CREATOR = new EventParcelCreatorC(15);
    public CoverResolver coverData;
    public Uri     coverUri;
    public boolean checked;

    public long videoId;

    public String path;

    public PrivacyVideoCover() {
    }

    public PrivacyVideoCover(long id,Uri coverUri,String path) {
        this.path = path;
        this.coverUri = coverUri;
        videoId = id;
    }

    @Override
    public final boolean equals(Object obj) {
        // Covers with a null path equal only themselves.
        if (obj == this || (obj instanceof PrivacyVideoCover && path != null && path.equals(((PrivacyVideoCover) obj).path))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null path is replaced by "" for good, and "".hashCode() is 0. After that, equals
        // treats this cover as equal to any other cover whose path is "".
        if (path == null) {
            path = "";
        }
        return path.hashCode();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The read order in CREATOR must match this write order: path, checked flag, cover uri,
        // video id.
        dest.writeString(this.path);
        // The boolean is written as one byte, 1 or 0.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.coverUri, flags);
        dest.writeLong(this.videoId);
    }
}
