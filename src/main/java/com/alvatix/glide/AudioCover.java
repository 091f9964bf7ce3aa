package com.alvatix.glide;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import app.core.ParcelCreator;

/**
 * Image model for the cover art of a local media file: its path, its content uri, whether the
 * path may be read directly, and a length or time stamp that changes when the file does.
 */
public class AudioCover implements Parcelable {
    public static final Parcelable.Creator<AudioCover> CREATOR = new ParcelCreator(20);
    public String path;
    public Uri uri;
    public boolean hasCover;
    public long lastModified;

    public AudioCover() {
    }

    public AudioCover(String path, Uri uri, boolean hasCover, long lastModified) {
        this.path = path;
        this.uri = uri;
        this.hasCover = hasCover;
        this.lastModified = lastModified;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AudioCover)) return false;
        AudioCover other = (AudioCover) obj;
        return hasCover == other.hasCover && lastModified == other.lastModified
                && Objects.equals(path, other.path) && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, uri, hasCover, lastModified);
    }

    @Override
    public String toString() {
        return "AudioCover(path=" + path + ", uri=" + uri + ", hasCover=" + hasCover + ", lastModified=" + lastModified + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The same order that ParcelCreator reads: path, hasCover, uri. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (hasCover ? 1 : 0));
        dest.writeParcelable(uri, flags);
    }
}
