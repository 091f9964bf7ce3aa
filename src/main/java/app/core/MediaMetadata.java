/*
 * Describes one media item, built from a MediaMetadataBuilder2: the constructor copies every
 * builder field and reconciles folderType, isPlayable and mediaType, so a missing one is filled
 * from the others. buildUpon copies the fields back into a new builder, so edits go builder, then
 * constructor, then a new instance whose fields are all final. equals and hashCode cover the same
 * fields, treating artworkData by content and extras only by whether it is null. toMediaType and
 * toFolderType are the two number mappings the reconciliation uses.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

import java.util.Arrays;

public final class MediaMetadata {
    /**
     * Shared instance made from a fresh builder; the constructor's reconciliation runs on it as on
     * any other.
     */
    public static final MediaMetadata EMPTY = new MediaMetadata(new MediaMetadataBuilder2());

    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final CharSequence albumArtist;
    public final CharSequence displayTitle;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final Long durationMs;
    /**
     * Stored by reference from the builder, so later writes to the array show in this instance and
     * in equals and hashCode.
     */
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
    /**
     * Stored by reference; equals and hashCode look only at whether it is null, never at its
     * contents.
     */
    public final Bundle extras;

    static {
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
     * Maps a mediaType value to the folderType the constructor stores when a playable item has
     * none: 1 to 19 and 31 to 35 give 1, 21 to 25 give 2 to 6, and anything else, such as 0 or 20,
     * gives 0. Example: 23 gives 4.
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
     * Maps a folderType value to the mediaType the constructor fills in when only folderType is
     * known: 2 to 6 give 21 to 25, 1 gives 0, anything else gives 20. For 2 to 6 it undoes
     * toMediaType, e.g. toFolderType(toMediaType(23)) = toFolderType(4) = 23.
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
        Boolean isPlayable = builder.isPlayable;
        Integer folderType = builder.folderType;
        Integer mediaType = builder.mediaType;
        // Derives the folder type and the playable flag from each other (-1 means none).
        if (isPlayable != null) {
            // A non-playable item always gets folderType -1, overriding whatever the builder held;
            // mediaType is kept as given.
            if (!isPlayable.booleanValue()) {
                folderType = -1;
            } else if (folderType == null || folderType.intValue() == -1) {

                // Playable with no usable folderType: mediaType 22 gives toMediaType(22) = 3; with
                // mediaType null the folderType becomes 0.
                folderType = mediaType != null ? toMediaType(mediaType.intValue()) : 0;
            }
        } else if (folderType != null) {
            // isPlayable is null here, so it follows from folderType: -1 gives false, any other
            // value true. Example: folderType 4 with no mediaType gives isPlayable true and
            // mediaType toFolderType(4) = 23.
            isPlayable = Boolean.valueOf(folderType.intValue() != -1);
            if (isPlayable.booleanValue() && mediaType == null) {

                mediaType = toFolderType(folderType.intValue());
            }
        }
        // When isPlayable and folderType are both null no branch runs, and all three values keep
        // the builder's contents, including null.
        this.title = builder.title;
        this.artist = builder.artist;
        this.albumTitle = builder.albumTitle;
        this.albumArtist = builder.albumArtist;
        this.displayTitle = builder.displayTitle;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.durationMs = builder.durationMs;
        this.artworkData = builder.artworkData;
        this.artworkDataType = builder.artworkDataType;
        this.artworkUri = builder.artworkUri;
        this.trackNumber = builder.trackNumber;
        this.totalTrackCount = builder.totalTrackCount;
        // folderType, isPlayable and mediaType take the reconciled locals, not the builder fields,
        // so the instance can differ from the builder it came from.
        this.folderType = folderType;
        this.isPlayable = isPlayable;
        this.isBrowsable = builder.isBrowsable;
        // year and recordingYear both take the builder's recordingYear, and buildUpon writes it
        // from recordingYear, so the two always match.
        this.year = builder.recordingYear;
        this.recordingYear = builder.recordingYear;
        this.recordingMonth = builder.recordingMonth;
        this.recordingDay = builder.recordingDay;
        this.releaseYear = builder.releaseYear;
        this.releaseMonth = builder.releaseMonth;
        this.releaseDay = builder.releaseDay;
        this.writer = builder.writer;
        this.composer = builder.composer;
        this.conductor = builder.conductor;
        this.discNumber = builder.discNumber;
        this.totalDiscCount = builder.totalDiscCount;
        this.genre = builder.genre;
        this.compilation = builder.compilation;
        this.station = builder.station;
        this.mediaType = mediaType;
        this.extras = builder.extras;
    }

    /**
     * Copies every field except year, which the constructor rebuilds from recordingYear. Since the
     * reconciliation leaves already consistent values alone, new MediaMetadata(m.buildUpon())
     * yields the same folderType, isPlayable and mediaType as m.
     */
    public final MediaMetadataBuilder2 buildUpon() {
        MediaMetadataBuilder2 builder = new MediaMetadataBuilder2();
        builder.title = this.title;
        builder.artist = this.artist;
        builder.albumTitle = this.albumTitle;
        builder.albumArtist = this.albumArtist;
        builder.displayTitle = this.displayTitle;
        builder.subtitle = this.subtitle;
        builder.description = this.description;
        builder.durationMs = this.durationMs;
        builder.artworkData = this.artworkData;
        builder.artworkDataType = this.artworkDataType;
        builder.artworkUri = this.artworkUri;
        builder.trackNumber = this.trackNumber;
        builder.totalTrackCount = this.totalTrackCount;
        builder.folderType = this.folderType;
        builder.isPlayable = this.isPlayable;
        builder.isBrowsable = this.isBrowsable;
        builder.recordingYear = this.recordingYear;
        builder.recordingMonth = this.recordingMonth;
        builder.recordingDay = this.recordingDay;
        builder.releaseYear = this.releaseYear;
        builder.releaseMonth = this.releaseMonth;
        builder.releaseDay = this.releaseDay;
        builder.writer = this.writer;
        builder.composer = this.composer;
        builder.conductor = this.conductor;
        builder.discNumber = this.discNumber;
        builder.totalDiscCount = this.totalDiscCount;
        builder.genre = this.genre;
        builder.compilation = this.compilation;
        builder.station = this.station;
        builder.mediaType = this.mediaType;
        builder.extras = this.extras;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check rejects null and every other type.
        if (obj == null || obj.getClass() != MediaMetadata.class) {
            return false;
        }
        MediaMetadata mediaMetadata = (MediaMetadata) obj;
        // artworkData is compared by content through Arrays.equals and extras only by nullness, so
        // two instances with different non-null Bundles are equal. year is not compared on its
        // own, but it always matches recordingYear, which is.
        return AndroidAudio.equal(this.title, mediaMetadata.title) && AndroidAudio.equal(this.artist, mediaMetadata.artist) && AndroidAudio.equal(this.albumTitle, mediaMetadata.albumTitle) && AndroidAudio.equal(this.albumArtist, mediaMetadata.albumArtist) && AndroidAudio.equal(this.displayTitle, mediaMetadata.displayTitle) && AndroidAudio.equal(this.subtitle, mediaMetadata.subtitle) && AndroidAudio.equal(this.description, mediaMetadata.description) && AndroidAudio.equal(this.durationMs, mediaMetadata.durationMs) && AndroidAudio.equal(null, null) && AndroidAudio.equal(null, null) && Arrays.equals(this.artworkData, mediaMetadata.artworkData) && AndroidAudio.equal(this.artworkDataType, mediaMetadata.artworkDataType) && AndroidAudio.equal(this.artworkUri, mediaMetadata.artworkUri) && AndroidAudio.equal(this.trackNumber, mediaMetadata.trackNumber) && AndroidAudio.equal(this.totalTrackCount, mediaMetadata.totalTrackCount) && AndroidAudio.equal(this.folderType, mediaMetadata.folderType) && AndroidAudio.equal(this.isPlayable, mediaMetadata.isPlayable) && AndroidAudio.equal(this.isBrowsable, mediaMetadata.isBrowsable) && AndroidAudio.equal(this.recordingYear, mediaMetadata.recordingYear) && AndroidAudio.equal(this.recordingMonth, mediaMetadata.recordingMonth) && AndroidAudio.equal(this.recordingDay, mediaMetadata.recordingDay) && AndroidAudio.equal(this.releaseYear, mediaMetadata.releaseYear) && AndroidAudio.equal(this.releaseMonth, mediaMetadata.releaseMonth) && AndroidAudio.equal(this.releaseDay, mediaMetadata.releaseDay) && AndroidAudio.equal(this.writer, mediaMetadata.writer) && AndroidAudio.equal(this.composer, mediaMetadata.composer) && AndroidAudio.equal(this.conductor, mediaMetadata.conductor) && AndroidAudio.equal(this.discNumber, mediaMetadata.discNumber) && AndroidAudio.equal(this.totalDiscCount, mediaMetadata.totalDiscCount) && AndroidAudio.equal(this.genre, mediaMetadata.genre) && AndroidAudio.equal(this.compilation, mediaMetadata.compilation) && AndroidAudio.equal(this.station, mediaMetadata.station) && AndroidAudio.equal(this.mediaType, mediaMetadata.mediaType) && (this.extras == null) == (mediaMetadata.extras == null);
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields equals compares, in the same order, with artworkData reduced to
        // its content hash and extras to a null flag, matching how equals treats them.
        return Arrays.hashCode(new Object[]{this.title, this.artist, this.albumTitle, this.albumArtist, this.displayTitle, this.subtitle, this.description, this.durationMs, null, null, Integer.valueOf(Arrays.hashCode(this.artworkData)), this.artworkDataType, this.artworkUri, this.trackNumber, this.totalTrackCount, this.folderType, this.isPlayable, this.isBrowsable, this.recordingYear, this.recordingMonth, this.recordingDay, this.releaseYear, this.releaseMonth, this.releaseDay, this.writer, this.composer, this.conductor, this.discNumber, this.totalDiscCount, this.genre, this.compilation, this.station, this.mediaType, Boolean.valueOf(this.extras == null)});
    }

}
