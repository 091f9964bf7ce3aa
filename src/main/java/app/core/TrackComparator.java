/*
 * Orders track entries in one of two modes fixed at construction. Mode 0 puts the most played
 * first; any other value puts the most recently added first. Title and display name break ties.
 */
package app.core;

import java.util.Comparator;

public final class TrackComparator implements Comparator {
    public final int order;

    public TrackComparator(int comparatorId) {
        this.order = comparatorId;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result;
        switch (order) {
            case 0: {
                TrackEntry trackEntry1 = (TrackEntry) first;
                TrackEntry trackEntry2 = (TrackEntry) second;

                // The arguments are swapped so play counts sort descending, while title and
                // display name ascend. For example, counts 5 and 2 put the 5 first.
                result = Integer.compare(trackEntry2.playCount, trackEntry1.playCount);
                if (result == 0) {
                    result = trackEntry1.title.compareTo(trackEntry2.title);
                    if (result == 0) {
                        result = trackEntry1.displayName.compareTo(trackEntry2.displayName);
                    }
                }
                return result;
            }
            default: {
                TrackEntry trackEntry1 = (TrackEntry) first;
                TrackEntry trackEntry2 = (TrackEntry) second;

                // In this mode every key is descending, including both tie-breakers, so equal
                // dates put title B before title A.
                result = Integer.compare(trackEntry2.dateAdded, trackEntry1.dateAdded);
                if (result == 0) {
                    result = trackEntry2.title.compareTo(trackEntry1.title);
                    if (result == 0) {
                        result = trackEntry2.displayName.compareTo(trackEntry1.displayName);
                    }
                }
                return result;
            }
        }
    }
}
