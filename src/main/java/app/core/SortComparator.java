/*
 * One Comparator class serves many sort orders, selected by the type code passed at construction.
 * compare casts both arguments to the class its type expects, so using a comparator on the wrong
 * element class throws ClassCastException. Codes 0 to 6 order formats, format values, track
 * candidate groups and image dimensions. Codes 7 to 10 order MixItem entries, 11 to 16 order
 * MediaWrapper entries, and any other code orders files by name.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.gui.helpers.MediaComparators;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;

import com.google.common.collect.ComparisonChain;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {
    /**
     * Fixed at construction; each compare call switches on it, so a single instance always applies
     * one order.
     */
    public final int type;

    public SortComparator(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                androidx.media3.common.Format bVar = (androidx.media3.common.Format) obj;
                androidx.media3.common.Format bVar2 = (androidx.media3.common.Format) obj2;
                // Descending by bitrate, computed as the second bitrate minus the first. For
                // 800000 against 128000 the result is -672000, so the higher-bitrate format sorts
                // first.
                return bVar2.bitrate - bVar.bitrate;
            case 1:
                Integer num = (Integer) obj;
                Integer num2 = (Integer) obj2;
                com.google.common.collect.Ordering<Integer> comparator = TrackKey.FORMAT_VALUE_ORDERING;
                int i = 0;
                // -1 sorts before every other value
                if (num.intValue() == -1) {
                    // When both values are -1, i stays 0 and the two compare as equal.
                    if (num2.intValue() != -1) {
                        i = -1;
                    }
                } else if (num2.intValue() == -1) {
                    i = 1;
                } else {
                    // Neither value is -1, so the order is a plain ascending difference; for
                    // example, 3 against 7 gives -4.
                    i = num.intValue() - num2.intValue();
                }
                return i;
            case 2:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Each argument is a list of candidates, and the lists are ordered by their
                // largest AudioTrackCandidate under its natural compareTo. An empty list makes
                // Collections.max throw NoSuchElementException.
                return ((AudioTrackCandidate) Collections.max(list)).compareTo((AudioTrackCandidate) Collections.max(list2));
            case 3:
                List list3 = (List) obj;
                List list4 = (List) obj2;
                TrackKey trackCandidate = (TrackKey) Collections.max(list3, new KindComparator(2));
                TrackKey trackCandidate2 = (TrackKey) Collections.max(list4, new KindComparator(3));
                // Groups are compared first by each group's maximum, where the two maxima are
                // picked with KindComparator 2 and 3 and compared with 4. Ties go to list size,
                // then to maxima picked with 5 and 6 and compared with 7. ComparisonChain stops at
                // the first nonzero step.
                return ComparisonChain.start().compare(trackCandidate, trackCandidate2, new KindComparator(4)).compare(list3.size(), list4.size()).compare((TrackKey) Collections.max(list3, new KindComparator(5)), (TrackKey) Collections.max(list4, new KindComparator(6)), new KindComparator(7)).result();
            case 4:
                List list5 = (List) obj;
                List list6 = (List) obj2;
                // Only the first candidate of each list is compared, so an empty list throws
                // IndexOutOfBoundsException.
                return ((ExoTrackCandidate) list5.get(0)).compareCandidates((ExoTrackCandidate) list6.get(0));
            case 5:
                // Ascending width by subtraction; for example, 1280 against 1920 gives -640.
                return ((ImageDimensions) obj).width - ((ImageDimensions) obj2).width;
            case 6:
                // Ascending aspect ratio; Float.compare also gives a consistent order for NaN
                // values.
                return Float.compare(((ImageDimensions) obj).ratio, ((ImageDimensions) obj2).ratio);
            case 7:
                MixItem mixItem = (MixItem) obj;
                MixItem mixItem2 = (MixItem) obj2;
                // Both names pass through TimeFormatter.toHalfWidth and are then compared
                // case-insensitively by compareNullableIgnoreCase, the same path used for titles
                // and artists below.
                return MediaComparators.compareNullableIgnoreCase(TimeFormatter.toHalfWidth(mixItem.getName()), TimeFormatter.toHalfWidth(mixItem2.getName()));
            case 8:
                MixItem mixItem3 = (MixItem) obj;
                MixItem mixItem4 = (MixItem) obj2;
                long modifiedTime = mixItem3.getModifiedTime();
                long modifiedTime2 = mixItem4.getModifiedTime();
                int i2 = -1;
                // Ascending by modified time, with equal times falling back to date added. For
                // example, times 500 and 500 with dates 10 and 20 give Long.compare(10, 20) = -1.
                if (modifiedTime > modifiedTime2) {
                    i2 = 1;
                } else if (modifiedTime >= modifiedTime2) {
                    i2 = Long.compare(mixItem3.getDateAdded(), mixItem4.getDateAdded());
                }
                return i2;
            case 9:
                MixItem mixItem5 = (MixItem) obj;
                MixItem mixItem6 = (MixItem) obj2;
                return Long.compare(mixItem5.getDateAdded(), mixItem6.getDateAdded());
            case 10:
                MixItem mixItem7 = (MixItem) obj;
                MixItem mixItem8 = (MixItem) obj2;
                // Ascending play count, so the least-played items come first.
                return Long.compare(mixItem7.getPlayCount(), mixItem8.getPlayCount());
            case 11:
                MediaWrapper mediaWrapper = (MediaWrapper) obj;
                MediaWrapper mediaWrapper2 = (MediaWrapper) obj2;
                // Audio items are keyed by title and other items by display title; each side is
                // chosen independently, so an audio item can be compared against a video's display
                // title.
                String str3 = mediaWrapper.isAudio() ? mediaWrapper.getTitle() : mediaWrapper.getDisplayTitle();
                String half2Whole2 = TimeFormatter.toHalfWidth(str3);
                String str4 = mediaWrapper2.isAudio() ? mediaWrapper2.getTitle() : mediaWrapper2.getDisplayTitle();
                return MediaComparators.compareNullableIgnoreCase(half2Whole2, TimeFormatter.toHalfWidth(str4));
            case 12:
                MediaWrapper mediaWrapper3 = (MediaWrapper) obj;
                MediaWrapper mediaWrapper4 = (MediaWrapper) obj2;
                return Long.compare(mediaWrapper3.getDateAdded(), mediaWrapper4.getDateAdded());
            case 13:
                MediaWrapper mediaWrapper5 = (MediaWrapper) obj;
                MediaWrapper mediaWrapper6 = (MediaWrapper) obj2;
                return Long.compare(mediaWrapper5.getDateAdded(), mediaWrapper6.getDateAdded());
            case 14:
                MediaWrapper mediaWrapper7 = (MediaWrapper) obj;
                MediaWrapper mediaWrapper8 = (MediaWrapper) obj2;
                // Ascending by the date an item was marked favorite.
                return Long.compare(mediaWrapper7.getFavoriteDate(), mediaWrapper8.getFavoriteDate());
            case 15:
                MediaWrapper mediaWrapper9 = (MediaWrapper) obj;
                MediaWrapper mediaWrapper10 = (MediaWrapper) obj2;
                // The first artist is resolved through the application context for each item on
                // every comparison, so a sort performs O(n log n) lookups.
                String buildKey = MediaWrapperUtils.getFirstArtist(LarkPlayerApplication.appContext, mediaWrapper9);
                String half2Whole3 = TimeFormatter.toHalfWidth(buildKey);
                String buildKey2 = MediaWrapperUtils.getFirstArtist(LarkPlayerApplication.appContext, mediaWrapper10);
                return MediaComparators.compareNullableIgnoreCase(half2Whole3, TimeFormatter.toHalfWidth(buildKey2));
            case 16:
                MediaWrapper mediaWrapper11 = (MediaWrapper) obj;
                MediaWrapper mediaWrapper12 = (MediaWrapper) obj2;
                long lastModified = mediaWrapper11.getLastModified();
                long lastModified2 = mediaWrapper12.getLastModified();
                int i3 = -1;
                // Same rule as the MixItem case: ascending lastModified, with ties broken by date
                // added.
                if (lastModified > lastModified2) {
                    i3 = 1;
                } else if (lastModified >= lastModified2) {
                    i3 = Long.compare(mediaWrapper11.getDateAdded(), mediaWrapper12.getDateAdded());
                }
                return i3;
            default:
                File file = (File) obj;
                File file2 = (File) obj2;
                Charset charset = kotlin.text.Charsets.UTF_8;
                // Descending by file name: the second name is compared to the first, so "b.txt"
                // sorts before "a.txt".
                return file2.getName().compareTo(file.getName());
        }
    }
}
