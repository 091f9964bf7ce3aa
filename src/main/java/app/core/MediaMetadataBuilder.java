/*
 * Mutable record of one media item's metadata, tied to the package it was created with, that
 * tracks whether any field changed. Every getter and setter first checks that the owner's
 * scheduler is initialized and that the call is on its worker thread, so all access belongs on
 * that thread. Setters compare the old and new values and raise the dirty flag on any difference.
 * Nothing in this class lowers the flag again.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class MediaMetadataBuilder {
    public long trackNumber;
    public long dateAdded;
    public String pendingAction;
    /**
     * Sticky change flag. Each setter ORs in its own change test, so one real change keeps it true
     * even if later calls restore the old values.
     */
    public boolean dirty;
    public long width;
    public long bookmark;
    public String title;
    public String composer;
    public String language;
    public String genre;
    public long position;
    public long sampleRate;
    public long discNumber;
    public String album;
    public long bitrate;
    public String mimeType;
    public long year;
    public long lastPlayed;
    public boolean hidden;
    public long size;
    public boolean local;
    public String artist;
    /**
     * A boxed Boolean, so unlike the primitive flags it starts as null.
     */
    public Boolean favorite;
    public long duration;
    /**
     * Holds a private copy of the list last given to setTags, or null.
     */
    public ArrayList tags;
    public String albumArtist;
    public long dateModified;
    public long lastLoggedTime;
    public long playCount;
    public long height;
    /**
     * Supplies the scheduler used for the worker-thread check in every accessor.
     */
    public final ComponentDataReader owner;
    public final String packageName;

    /**
     * The owner must be non-null and the package name non-empty. The constructor itself must also
     * run on the worker thread.
     */
    public MediaMetadataBuilder(ComponentDataReader owner, String packageName) {
        AppUtils4.checkNotNull(owner);
        AppUtils4.checkNotEmptyString(packageName);
        this.owner = owner;
        this.packageName = packageName;
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
    }

    public final void setAlbumArtist(String albumArtist) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Unlike artist and composer, an empty album artist is stored as given rather than turned
        // into null.
        dirty |= !RandomProvider.areEqual(this.albumArtist, albumArtist);
        this.albumArtist = albumArtist;
    }

    public final boolean isLocal() {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Getters apply the same scheduler checks as setters before returning the field.
        return local;
    }

    public final long getBitrate() {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return bitrate;
    }

    public final long getDuration() {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return duration;
    }

    public final String getArtist() {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return artist;
    }

    // Returns the pending action and clears it.
    public final String takePendingAction() {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Clearing goes through setPendingAction rather than the field, so the change is weighed
        // by the dirty test like any other set.
        String action = pendingAction;
        setPendingAction(null);
        return action;
    }

    public final String getPackageName() {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // The package name is fixed at construction; no setter changes it.
        return packageName;
    }

    public final String getTitle() {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return title;
    }

    public final String getAlbum() {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return album;
    }

    public final String getGenre() {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return genre;
    }

    public final String getComposer() {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        return composer;
    }

    public final void setArtist(String artist) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // An empty artist string is stored as null, so empty and null inputs leave the same state.
        if (true == TextUtils.isEmpty(artist)) {
            artist = null;
        }
        dirty |= !RandomProvider.areEqual(this.artist, artist);
        this.artist = artist;
    }

    public final void setSize(long size) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Example: with size 100, setSize(100) leaves dirty unchanged. setSize(200) sets it, and
        // it stays set even after a later setSize(100).
        dirty |= this.size != size;
        this.size = size;
    }

    public final void setTitle(String title) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Title keeps empty strings as given; only artist and composer map empty to null.
        dirty |= !RandomProvider.areEqual(this.title, title);
        this.title = title;
    }

    public final void setMimeType(String mimeType) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Every string setter weighs its old and new values through RandomProvider.areEqual, so
        // their null handling follows that method.
        dirty |= !RandomProvider.areEqual(this.mimeType, mimeType);
        this.mimeType = mimeType;
    }

    public final void setAlbum(String album) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= !RandomProvider.areEqual(this.album, album);
        this.album = album;
    }

    public final void setBitrate(long bitrate) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Numeric setters compare the long values with plain !=. No range is enforced except for
        // position.
        dirty |= this.bitrate != bitrate;
        this.bitrate = bitrate;
    }

    public final void setWidth(long width) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= this.width != width;
        this.width = width;
    }

    public final void setHeight(long height) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= this.height != height;
        this.height = height;
    }

    public final void setTrackNumber(long trackNumber) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Track and disc numbers are stored without validation, so zero or negative values pass.
        dirty |= this.trackNumber != trackNumber;
        this.trackNumber = trackNumber;
    }

    public final void setPlayCount(long playCount) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= this.playCount != playCount;
        // Any difference counts as a change, including a reset to zero.
        this.playCount = playCount;
    }

    public final void setLastLoggedTime(long lastLoggedTime) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= this.lastLoggedTime != lastLoggedTime;
        this.lastLoggedTime = lastLoggedTime;
    }

    public final void setDateAdded(long dateAdded) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= this.dateAdded != dateAdded;
        this.dateAdded = dateAdded;
    }

    public final void setDateModified(long dateModified) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Timestamps are plain longs with no checks; any value different from the stored one marks
        // a change.
        dirty |= this.dateModified != dateModified;
        this.dateModified = dateModified;
    }

    public final void setLastPlayed(long lastPlayed) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= this.lastPlayed != lastPlayed;
        this.lastPlayed = lastPlayed;
    }

    public final void setDuration(long duration) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Duration, like every other numeric field, is 0 until a setter runs.
        dirty |= this.duration != duration;
        this.duration = duration;
    }

    public final void setBookmark(long bookmark) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= this.bookmark != bookmark;
        this.bookmark = bookmark;
    }

    public final void setGenre(String genre) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= !RandomProvider.areEqual(this.genre, genre);
        this.genre = genre;
    }

    public final void setComposer(String composer) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Composer follows the artist rule: an empty value becomes null before the comparison.
        if (true == TextUtils.isEmpty(composer)) {
            composer = null;
        }
        dirty |= !RandomProvider.areEqual(this.composer, composer);
        this.composer = composer;
    }

    public final void setYear(long year) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= this.year != year;
        this.year = year;
    }

    public final void setPendingAction(String action) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Uses the same dirty test as the other string setters; setting null here is how
        // takePendingAction clears the action.
        dirty |= !RandomProvider.areEqual(pendingAction, action);
        pendingAction = action;
    }

    public final void setDiscNumber(long discNumber) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= this.discNumber != discNumber;
        this.discNumber = discNumber;
    }

    public final void setPosition(long position) {
        // The non-negative check comes before the thread check, so a negative position reaches
        // checkArgument first.
        AppUtils4.checkArgument(position >= 0L);
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= this.position != position;
        this.position = position;
    }

    public final void setSampleRate(long sampleRate) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= this.sampleRate != sampleRate;
        this.sampleRate = sampleRate;
    }

    public final void setHidden(boolean hidden) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        // Boolean flags compare directly, so hiding an already hidden record leaves dirty as it
        // was.
        dirty |= this.hidden != hidden;
        this.hidden = hidden;
    }

    public final void setLanguage(String language) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        dirty |= !RandomProvider.areEqual(this.language, language);
        this.language = language;
    }

    public final void setTags(List list) {
        WorkerScheduler scheduler = owner.scheduler;
        ComponentDataReader.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();
        List current = this.tags;
        // There is no change when both lists are null or the current list equals the new one, and
        // dirty stays as it was. A null current list with a non-null new one, or the reverse,
        // counts as a change.
        if (current == null && list == null || current != null && current.equals(list)) {
            return;
        }
        dirty = true;
        // Stores a copy, so later edits to the caller's list neither change the tags nor mark the
        // record dirty.
        this.tags = list != null ? new ArrayList<>(list) : null;
    }
}
