/*
 * One Comparator whose ordering is picked by kind, covering byte arrays, candidate lists, track
 * keys, ranked items, slot holders, progress snapshots, pairs, named entries and files. Each case
 * casts to the type it expects, so objects meant for another kind throw ClassCastException.
 */
package app.core;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.List;

public final class KindComparator implements Comparator {
    public final int kind;

    public KindComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                byte[] a = (byte[]) obj;
                byte[] b = (byte[]) obj2;
                // Byte arrays: the shorter sorts first whatever its content; equal lengths compare
                // byte by byte as signed values, so 0x80 (-128) sorts before 0x01.
                if (a.length != b.length) {
                    int n = a.length;
                    int m = b.length;
                    return n - m;
                }
                for (int i = 0; i < a.length; ++i) {
                    byte b2 = a[i];
                    byte b3 = b[i];
                    if (b2 != b3) {
                        int n2 = b2;
                        int n3 = b3;
                        return n2 - n3;
                    }
                }
                return 0;
            case 1:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Lists compare by the sortOrder of their first element; an empty list throws.
                return Integer.compare(((TrackCandidate2) list.get(0)).sortOrder,
                        ((TrackCandidate2) list2.get(0)).sortOrder);
            case 2:
                return TrackKey.compareTracks((TrackKey) obj, (TrackKey) obj2);
            case 3:
                return TrackKey.compareTracks((TrackKey) obj, (TrackKey) obj2);
            case 4:
                return TrackKey.compareTracks((TrackKey) obj, (TrackKey) obj2);
            case 5:
                return TrackKey.compareTrackNames((TrackKey) obj, (TrackKey) obj2);
            case 6:
                return TrackKey.compareTrackNames((TrackKey) obj, (TrackKey) obj2);
            case 7:
                return TrackKey.compareTrackNames((TrackKey) obj, (TrackKey) obj2);
            case 9:
                // Arguments are swapped, so a higher rank sorts first.
                return Integer.compare(((RankedItem) obj2).rank, ((RankedItem) obj).rank);
            case 10:
                return Integer.compare(((SlotHolder) obj).slot.index, ((SlotHolder) obj2).slot.index);
            case 11:
                return Long.compare(((ProgressSnapshot) obj).position, ((ProgressSnapshot) obj2).position);
            case 12:
                Pair2 pair = (Pair2) obj;
                Pair2 pair2 = (Pair2) obj2;
                StorageStatsCollector instance = StorageStatsCollector.instance;
                // Descending by the Long held in second.
                return Long.compare((Long) pair2.second, (Long) pair.second);
            case 13:
                return ((NamedEntry) obj).name.compareTo(((NamedEntry) obj2).name);
            // Any kind not listed, including 8, lands here.
            default:
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = NameSortConfig.CHARSET;
                String fileName = file.getName();
                int prefixLength = NameSortConfig.PREFIX_LENGTH;
                // Only the first PREFIX_LENGTH characters of each name count; a shorter name
                // throws StringIndexOutOfBoundsException.
                String prefix = fileName.substring(0, prefixLength);
                return prefix.compareTo(file2.getName().substring(0, prefixLength));
        }
    }
}
