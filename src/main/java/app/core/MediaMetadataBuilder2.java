/*
 * Holds every MediaMetadata value as a public, mutable field with no methods, so callers read and
 * assign the fields directly.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

/**
 * The values a MediaMetadata is built from; MediaMetadata.buildUpon gives one back filled in.
 */
public final class MediaMetadataBuilder2 {
    public CharSequence title;
    public CharSequence artist;
    public CharSequence albumTitle;
    public CharSequence albumArtist;
    public CharSequence displayTitle;
    public CharSequence subtitle;
    public CharSequence description;
    /**
     * Boxed types such as this Long can be null, which a primitive field could not express.
     */
    public Long durationMs;
    public byte[] artworkData;
    public Integer artworkDataType;
    public Uri artworkUri;
    public Integer trackNumber;
    public Integer totalTrackCount;
    public Integer folderType;
    public Boolean isPlayable;
    public Boolean isBrowsable;
    /**
     * Recording and release dates are each split into separate year, month and day fields, any of
     * which can be left null.
     */
    public Integer recordingYear;
    public Integer recordingMonth;
    public Integer recordingDay;
    public Integer releaseYear;
    public Integer releaseMonth;
    public Integer releaseDay;
    public CharSequence writer;
    public CharSequence composer;
    public CharSequence conductor;
    public Integer discNumber;
    public Integer totalDiscCount;
    public CharSequence genre;
    public CharSequence compilation;
    public CharSequence station;
    public Integer mediaType;
    public Bundle extras;
}
