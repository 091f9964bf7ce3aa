/*
 * Immutable snapshot of a track's URI, title, artist, track and disc numbers, album and genre. It
 * is copied from a SubtitleRequestBuilder, and toBuilder converts it back into a new builder, so
 * changes go through a builder and produce a new instance. equals and hashCode both cover all
 * seven fields.
 */
package app.core;

import android.net.Uri;

public class TrackMetadata {
    public final Uri uri;
    public final String title;
    public final String artist;
    public final int trackNumber;
    public final int discNumber;
    public final String album;
    public final String genre;

    static {
        IntLists.of(0, 1, 2, 3, 4);
        AndroidAudio.intToKey(5);
        AndroidAudio.intToKey(6);
    }

    /**
     * Casts the builder's fields to Uri and String, so a builder holding another type in one of
     * them throws ClassCastException here.
     */
    public TrackMetadata(SubtitleRequestBuilder builder) {
        this.uri = (Uri) builder.uri;
        this.title = (String) builder.title;
        this.artist = (String) builder.artist;
        this.trackNumber = builder.trackNumber;
        this.discNumber = builder.discNumber;
        this.album = (String) builder.album;
        this.genre = (String) builder.genre;
    }

    /**
     * Each call returns a new builder, so changing it leaves this instance untouched.
     */
    public final SubtitleRequestBuilder toBuilder() {
        SubtitleRequestBuilder builder = new SubtitleRequestBuilder();
        builder.uri = this.uri;
        builder.title = this.title;
        builder.artist = this.artist;
        builder.trackNumber = this.trackNumber;
        builder.discNumber = this.discNumber;
        builder.album = this.album;
        builder.genre = this.genre;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackMetadata)) {
            return false;
        }
        TrackMetadata metadata = (TrackMetadata) obj;
        // uri is compared with a direct equals call, so it must be non-null. The optional string
        // fields go through AndroidAudio.valuesEqual.
        return this.uri.equals(metadata.uri) &&
                AndroidAudio.valuesEqual(this.title, metadata.title) &&
                AndroidAudio.valuesEqual(this.artist, metadata.artist) &&
                this.trackNumber == metadata.trackNumber &&
                this.discNumber == metadata.discNumber &&
                AndroidAudio.valuesEqual(this.album, metadata.album) &&
                AndroidAudio.valuesEqual(this.genre, metadata.genre);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over the same fields that equals compares, with a null string
        // adding 0. For example, a uri hash of 1 with every other field null or 0 gives 1*31^6 =
        // 887503681.
        int hash = this.uri.hashCode() * 31;
        String title = this.title;
        int titleHashCode;
        if (title == null) {
            titleHashCode = 0;
        } else {
            titleHashCode = title.hashCode();
        }
        hash += titleHashCode;
        hash *= 31;
        String artist = this.artist;
        int artistHashCode;
        if (artist == null) {
            artistHashCode = 0;
        } else {
            artistHashCode = artist.hashCode();
        }
        hash += artistHashCode;
        hash = (hash * 31) + this.trackNumber;
        hash = (hash * 31) + this.discNumber;
        hash *= 31;
        String album = this.album;
        int albumHashCode;
        if (album == null) {
            albumHashCode = 0;
        } else {
            albumHashCode = album.hashCode();
        }
        hash += albumHashCode;
        hash *= 31;
        String genre = this.genre;
        int genreHashCode;
        if (genre == null) {
            genreHashCode = 0;
        } else {
            genreHashCode = genre.hashCode();
        }
        return hash + genreHashCode;
    }
}
