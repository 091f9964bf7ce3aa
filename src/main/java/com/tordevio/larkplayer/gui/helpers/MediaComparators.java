package com.tordevio.larkplayer.gui.helpers;

import app.core.ComparatorWrapper2;
import app.core.MixItem;
import app.core.SortComparator;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Comparator;

public class MediaComparators {

    public static final SortComparator byNameComparator = new SortComparator(7);
    public static final SortComparator byArtistComparator = new SortComparator(8);
    public static final SortComparator byAlbumComparator = new SortComparator(9);
    public static final SortComparator byDurationComparator = new SortComparator(10);
    public static final SortComparator bySizeComparator = new SortComparator(11);
    public static final ComparatorWrapper2 byDateComparator = new ComparatorWrapper2(4);
    public static final SortComparator byPathComparator = new SortComparator(12);
    public static final SortComparator byPlayCountComparator = new SortComparator(13);
    public static final SortComparator byAddedTimeComparator = new SortComparator(14);
    public static final SortComparator byModifiedTimeComparator = new SortComparator(15);
    public static final SortComparator byFileTypeComparator = new SortComparator(16);

    /**
     * The ascending media order of a sort type (see SortBottomSheetFragment); the sign of sortBy is
     * ignored, callers reverse the order for a negative value. Unknown types sort by name.
     */
    public static Comparator<MediaWrapper> create(int sortBy) {
        switch (Math.abs(sortBy)) {
            case 2:
                return (first, second) -> Long.compare(first.getLength(), second.getLength());
            case 3:
            case 7:
                return new SortComparator(12);
            case 4:
                return new SortComparator(14);
            case 5:
                return new SortComparator(15);
            case 8:
                // lastModified holds the stored play_count column (see MediaDatabase.fromCursor).
                return new SortComparator(16);
            default:
                return new SortComparator(11);
        }
    }

    /**
     * The ascending order of a sort type for folder and playlist rows; the sign of sortBy is
     * ignored. Type 9 counts the media of each row, unknown types sort by name.
     */
    public static Comparator<MixItem> getComparator(int sortBy) {
        switch (Math.abs(sortBy)) {
            case 3:
                return new SortComparator(9);
            case 8:
                return new SortComparator(8);
            case 9:
                return (first, second) -> Integer.compare(first.getMediaCount(), second.getMediaCount());
            default:
                return new SortComparator(7);
        }
    }

    /**
     * Nulls sort first and two nulls compare equal; otherwise the order is case-insensitive. For
     * example, (null, "a") gives -1, and ("B", "a") gives a positive value.
     */
    public static int compareNullableIgnoreCase(String s1, String s2) {
        // True exactly when one side is null.
        if (s1 == null ^ s2 == null) {
            return s1 == null ? -1 : 1;
        }
        if (s1 == null && s2 == null) {
            return 0;
        }
        return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
    }
}
