package app.core;

import android.net.Uri;
import android.os.Bundle;

import java.util.Arrays;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata(new MediaMetadataBuilder2());

    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final CharSequence albumArtist;
    public final CharSequence displayTitle;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final Long durationMs;
    public final byte[] artworkData;
    public final Integer artworkDataType;    
    public final Uri artworkUri;
    public final Integer trackNumber;
    public final Integer totalTrackCount;
    public final Integer folderType;
    public final Boolean isPlayable;
    public final Boolean isBrowsable;
    public final Integer year;
    public final Integer recordingYear;
    public final Integer recordingMonth;
    public final Integer recordingDay;
    public final Integer releaseYear;
    public final Integer releaseMonth;
    public final Integer releaseDay;
    public final CharSequence writer;
    public final CharSequence composer;
    public final CharSequence conductor;
    public final Integer discNumber;
    public final Integer totalDiscCount;
    public final CharSequence genre;
    public final CharSequence compilation;
    public final CharSequence station;
    public final Integer mediaType;
    public final Bundle extras;

    static {
        // Results are discarded; these calls only run once, when the class loads.
        IntLists.of(0, 1, 2, 3, 4);
        IntLists.of(5, 6, 8, 9, 10);
        IntLists.of(11, 12, 13, 14, 15);
        IntLists.of(16, 17, 18, 19, 20);
        IntLists.of(21, 22, 23, 24, 25);
        IntLists.of(26, 27, 28, 29, 30);
        AndroidAudio.fromInt(31);
        AndroidAudio.fromInt(32);
        AndroidAudio.fromInt(33);
        AndroidAudio.fromInt(1000);
    }

    /**
     * Maps 1 to 19 and 31 to 35 to 1, and 21 to 25 to 2 to 6. All else, including 20 and 26 to 30,
     * gives 0. For example 23 gives 4.
     */
    public static int toMediaType(int firstExtraFolderType) {
        switch (firstExtraFolderType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                return 1;
            case 21:
                return 2;
            case 22:
                return 3;
            case 23:
                return 4;
            case 24:
                return 5;
            case 25:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * Inverse of toMediaType for 2 to 6, which give 21 to 25: 4 gives 23, and 23 maps back to 4. 1
     * gives 0 and anything else gives 20.
     */
    public static int toFolderType(int folderType) {
        switch (folderType) {
            case 1:
                return 0;
            case 2:
                return 21;
            case 3:
                return 22;
            case 4:
                return 23;
            case 5:
                return 24;
            case 6:
                return 25;
            default:
                return 20;
        }
    }

    public MediaMetadata(MediaMetadataBuilder2 builder) {
        Boolean isPlayable = builder.o;
        Integer folderType = builder.n;
        Integer mediaType = builder.E;
        // Derives the folder type and the playable flag from each other (-1 means none).
        if (isPlayable != null) {
            if (!isPlayable.booleanValue()) {
                // Not playable forces folderType to -1, whatever the builder held.
                folderType = -1;
            } else if (folderType == null || folderType.intValue() == -1) {

                // Playable with no folder type: taken from mediaType, e.g. 22 gives 3; with no
                // mediaType it is 0.
                folderType = mediaType != null ? toMediaType(mediaType.intValue()) : 0;
            }
        } else if (folderType != null) {
            // Only folderType set: playable unless it is -1, and a missing mediaType is filled
            // from it, e.g. 3 gives 22. With both null, neither is set.
            isPlayable = Boolean.valueOf(folderType.intValue() != -1);
            if (isPlayable.booleanValue() && mediaType == null) {

                mediaType = toFolderType(folderType.intValue());
            }
        }
        this.title = builder.a;
        this.artist = builder.b;
        this.albumTitle = builder.c;
        this.albumArtist = builder.d;
        this.displayTitle = builder.e;
        this.subtitle = builder.f;
        this.description = builder.g;
        this.durationMs = builder.h;
        // Stores the builder's array as is; buildUpon hands the same array back.
        this.artworkData = builder.i;
        this.artworkDataType = builder.j;
        this.artworkUri = builder.k;
        this.trackNumber = builder.l;
        this.totalTrackCount = builder.m;
        this.folderType = folderType;
        this.isPlayable = isPlayable;
        this.isBrowsable = builder.p;
        // year and recordingYear both take q, and buildUpon writes q from recordingYear, so the
        // two always match.
        this.year = builder.q;
        this.recordingYear = builder.q;
        this.recordingMonth = builder.r;
        this.recordingDay = builder.s;
        this.releaseYear = builder.t;
        this.releaseMonth = builder.u;
        this.releaseDay = builder.v;
        this.writer = builder.w;
        this.composer = builder.x;
        this.conductor = builder.y;
        this.discNumber = builder.z;
        this.totalDiscCount = builder.A;
        this.genre = builder.B;
        this.compilation = builder.C;
        this.station = builder.D;
        this.mediaType = mediaType;
        this.extras = builder.F;
    }

    /**
     * Copies every field back, sharing the same artworkData array and extras Bundle.
     */
    public final MediaMetadataBuilder2 buildUpon() {
        MediaMetadataBuilder2 builder = new MediaMetadataBuilder2();
        builder.a = this.title;
        builder.b = this.artist;
        builder.c = this.albumTitle;
        builder.d = this.albumArtist;
        builder.e = this.displayTitle;
        builder.f = this.subtitle;
        builder.g = this.description;
        builder.h = this.durationMs;
        builder.i = this.artworkData;
        builder.j = this.artworkDataType;
        builder.k = this.artworkUri;
        builder.l = this.trackNumber;
        builder.m = this.totalTrackCount;
        builder.n = this.folderType;
        builder.o = this.isPlayable;
        builder.p = this.isBrowsable;
        builder.q = this.recordingYear;
        builder.r = this.recordingMonth;
        builder.s = this.recordingDay;
        builder.t = this.releaseYear;
        builder.u = this.releaseMonth;
        builder.v = this.releaseDay;
        builder.w = this.writer;
        builder.x = this.composer;
        builder.y = this.conductor;
        builder.z = this.discNumber;
        builder.A = this.totalDiscCount;
        builder.B = this.genre;
        builder.C = this.compilation;
        builder.D = this.station;
        builder.E = this.mediaType;
        builder.F = this.extras;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != MediaMetadata.class) {
            return false;
        }
        MediaMetadata mediaMetadata = (MediaMetadata) obj;
        // artworkData is compared by content, extras only by whether it is null. year is not
        // compared on its own since it always equals recordingYear.
        return AndroidAudio.equal(this.title, mediaMetadata.title) && AndroidAudio.equal(this.artist, mediaMetadata.artist) && AndroidAudio.equal(this.albumTitle, mediaMetadata.albumTitle) && AndroidAudio.equal(this.albumArtist, mediaMetadata.albumArtist) && AndroidAudio.equal(this.displayTitle, mediaMetadata.displayTitle) && AndroidAudio.equal(this.subtitle, mediaMetadata.subtitle) && AndroidAudio.equal(this.description, mediaMetadata.description) && AndroidAudio.equal(this.durationMs, mediaMetadata.durationMs) && AndroidAudio.equal(null, null) && AndroidAudio.equal(null, null) && Arrays.equals(this.artworkData, mediaMetadata.artworkData) && AndroidAudio.equal(this.artworkDataType, mediaMetadata.artworkDataType) && AndroidAudio.equal(this.artworkUri, mediaMetadata.artworkUri) && AndroidAudio.equal(this.trackNumber, mediaMetadata.trackNumber) && AndroidAudio.equal(this.totalTrackCount, mediaMetadata.totalTrackCount) && AndroidAudio.equal(this.folderType, mediaMetadata.folderType) && AndroidAudio.equal(this.isPlayable, mediaMetadata.isPlayable) && AndroidAudio.equal(this.isBrowsable, mediaMetadata.isBrowsable) && AndroidAudio.equal(this.recordingYear, mediaMetadata.recordingYear) && AndroidAudio.equal(this.recordingMonth, mediaMetadata.recordingMonth) && AndroidAudio.equal(this.recordingDay, mediaMetadata.recordingDay) && AndroidAudio.equal(this.releaseYear, mediaMetadata.releaseYear) && AndroidAudio.equal(this.releaseMonth, mediaMetadata.releaseMonth) && AndroidAudio.equal(this.releaseDay, mediaMetadata.releaseDay) && AndroidAudio.equal(this.writer, mediaMetadata.writer) && AndroidAudio.equal(this.composer, mediaMetadata.composer) && AndroidAudio.equal(this.conductor, mediaMetadata.conductor) && AndroidAudio.equal(this.discNumber, mediaMetadata.discNumber) && AndroidAudio.equal(this.totalDiscCount, mediaMetadata.totalDiscCount) && AndroidAudio.equal(this.genre, mediaMetadata.genre) && AndroidAudio.equal(this.compilation, mediaMetadata.compilation) && AndroidAudio.equal(this.station, mediaMetadata.station) && AndroidAudio.equal(this.mediaType, mediaMetadata.mediaType) && (this.extras == null) == (mediaMetadata.extras == null);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, artworkData by content and extras by null-ness, so equal
        // objects hash alike.
        return Arrays.hashCode(new Object[]{this.title, this.artist, this.albumTitle, this.albumArtist, this.displayTitle, this.subtitle, this.description, this.durationMs, null, null, Integer.valueOf(Arrays.hashCode(this.artworkData)), this.artworkDataType, this.artworkUri, this.trackNumber, this.totalTrackCount, this.folderType, this.isPlayable, this.isBrowsable, this.recordingYear, this.recordingMonth, this.recordingDay, this.releaseYear, this.releaseMonth, this.releaseDay, this.writer, this.composer, this.conductor, this.discNumber, this.totalDiscCount, this.genre, this.compilation, this.station, this.mediaType, Boolean.valueOf(this.extras == null)});
    }

}
