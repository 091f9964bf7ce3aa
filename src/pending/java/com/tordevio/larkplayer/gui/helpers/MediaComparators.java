package com.tordevio.larkplayer.gui.helpers;

import app.core.ComparatorWrapper2;
import app.core.SortComparator;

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
