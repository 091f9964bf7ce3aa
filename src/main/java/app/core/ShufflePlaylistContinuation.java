/*
 * A coroutine body that reorders the list in a ValueHolder2. It may first pull out items that
 * match AdjustRecordFilter. It splits the rest into a familiar group and an explore group, gives
 * each item a weight and sorts each group. It then interleaves the two groups in blocks of the
 * configured pick-up counts. The result replaces the holder's value, with any pulled-out items
 * added at the end.
 */
package app.core;

import com.tordevio.larkplayer.feature.player.processor.playqueue.ShuffleConfig;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ShufflePlaylistContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements TwoArgFunction {
    public final PlayQueueShuffler shuffler;
    public final ValueHolder2 playlist;

    public ShufflePlaylistContinuation(PlayQueueShuffler playQueueShuffler, ValueHolder2 valueHolder, Continuation continuation) {
        super(2, continuation);
        this.shuffler = playQueueShuffler;
        this.playlist = valueHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh continuation that carries the same shuffler and playlist holder.
        return new ShufflePlaylistContinuation(this.shuffler, this.playlist, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShufflePlaylistContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is thrown here, before the playlist is touched.
        RuntimeChecks.throwOnFailure(obj);
        Iterable iterable = (List) this.playlist.value;
        this.shuffler.getClass();
        ShuffleConfig.Companion.getClass();
        Collection adjustedItems;
        // When adjustRecord is off, adjustedItems is empty. Nothing is removed here and nothing is
        // added back at the end.
        if (ShuffleConfigHolder.getConfig().getAdjustRecord()) {
            ArrayList filtered = new ArrayList();
            adjustedItems = filtered;
            for (Object item : iterable) {
                if (AdjustRecordFilter.matches((MediaWrapper) item)) {
                    filtered.add(item);
                }
            }
        } else {
            adjustedItems = Collections.emptyList();
        }
        ((List) this.playlist.value).removeAll(adjustedItems);
        List list = (List) this.playlist.value;
        System.currentTimeMillis();
        ShuffleConfig.Companion.getClass();
        ShuffleConfig config = ShuffleConfigHolder.getConfig();
        // History records are queried with 3 and handed to the weight calculator.
        HashMap hashMap = MediaDatabase.getInstance().queryHistoryRecords(3L);
        int size = list.size();
        float f = size;
        // The familiar quota is the rate times the list size, truncated. For example, a rate of
        // 0.3 with 10 items gives 3.
        int familiarRate = (int) (config.getFamiliarRate() * f);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // This sorts the holder's own list in place, so the order chosen by ValueSelector(2)
        // decides which items fill the familiar quota.
        if (list.size() > 1) {
            ValueSelector comparator = new ValueSelector(2);
            if (list.size() > 1) {
                Collections.sort(list, comparator);
            }
        }
        for (MediaWrapper mediaWrapper : (List<MediaWrapper>) list) {
            // Items with a lastModified of 0 or less always go to explore. Of the rest, the first
            // familiarRate items in sorted order become familiar. With a quota of 3, the fourth
            // such item goes to explore.
            if (mediaWrapper.getLastModified() <= 0 || arrayList.size() >= familiarRate) {
                arrayList2.add(mediaWrapper);
            } else {
                arrayList.add(mediaWrapper);
            }
        }
        if (list.size() > 1) {
            ValueSelector comparator2 = new ValueSelector(3);
            if (list.size() > 1) {
                Collections.sort(list, comparator2);
            }
        }
        // The pivot index is switchSongRate times the size, truncated, taken from the list after
        // re-sorting with ValueSelector(3). For example, 0.5 with 10 items gives index 5. With no
        // item there, the ratio defaults to 1.0.
        MediaWrapper mediaWrapper2 = (MediaWrapper) CollectionHelpers.getOrNull((int) (config.getSwitchSongRate() * f), list);
        float lastPlayed = mediaWrapper2 != null ? ((float) mediaWrapper2.getLastPlayed()) / ((float) mediaWrapper2.getLastModified()) : 1.0f;
        // The calculator gets three cutoffs, 3 days, 1 day and 2 days before now, in that argument
        // order.
        long millis = TimeUnit.DAYS.toMillis(1);
        long currentTimeMillis = System.currentTimeMillis();
        WeightCalculator weightCalculator = new WeightCalculator(config, currentTimeMillis - (millis * 3), lastPlayed, hashMap, currentTimeMillis - millis, currentTimeMillis - (millis * 2), this.shuffler, size);
        ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeOf(arrayList));
        for (Object item : arrayList) {
            arrayList4.add(weightCalculator.invoke(item));
        }
        ArrayList familiarItems = CollectionHelpers.toMutableList(CollectionHelpers.sortedWith(arrayList4, new ValueSelector(4)));
        ArrayList arrayList5 = new ArrayList(CollectionUtils.sizeOf(arrayList2));
        for (Object item : arrayList2) {
            arrayList5.add(weightCalculator.invoke(item));
        }
        ArrayList exploreItems = CollectionHelpers.toMutableList(CollectionHelpers.sortedWith(arrayList5, new ValueSelector(5)));
        // Each round takes up to familiarPickUpCount items from the front of familiar, then up to
        // explorePickUpCount from explore. For example, 5 familiar and 7 explore items with counts
        // 2 and 3 give F1 F2 E1 E2 E3, then F3 F4 E4 E5 E6, and then F5 alone is at or below 2, so
        // F5 and then E7 are added.
        while (true) {
            if (familiarItems.size() <= config.getFamiliarPickUpCount()) {
                if (!familiarItems.isEmpty()) {
                    ArrayList arrayList6 = new ArrayList(CollectionUtils.sizeOf(familiarItems));
                    for (Object item : familiarItems) {
                        arrayList6.add(((PlayIndexData) item).media);
                    }
                    arrayList3.addAll(arrayList6);
                }
                ArrayList arrayList7 = new ArrayList(CollectionUtils.sizeOf(exploreItems));
                for (Object item : exploreItems) {
                    arrayList7.add(((PlayIndexData) item).media);
                }
                arrayList3.addAll(arrayList7);
                break;
            } else if (exploreItems.size() <= config.getExplorePickUpCount()) {
                if (!exploreItems.isEmpty()) {
                    ArrayList arrayList8 = new ArrayList(CollectionUtils.sizeOf(exploreItems));
                    for (Object item : exploreItems) {
                        arrayList8.add(((PlayIndexData) item).media);
                    }
                    arrayList3.addAll(arrayList8);
                }
                ArrayList arrayList9 = new ArrayList(CollectionUtils.sizeOf(familiarItems));
                for (Object item : familiarItems) {
                    arrayList9.add(((PlayIndexData) item).media);
                }
                arrayList3.addAll(arrayList9);
                break;
            } else {
                for (int i2 = 0, familiarPickUpCount = config.getFamiliarPickUpCount(); i2 < familiarPickUpCount; i2++) {
                    PlayIndexData playIndexData = !familiarItems.isEmpty() ? (PlayIndexData) familiarItems.remove(0) : null;
                    if (playIndexData != null) {
                        arrayList3.add(playIndexData.getMedia());
                    }
                }
                for (int i3 = 0, explorePickUpCount = config.getExplorePickUpCount(); i3 < explorePickUpCount; i3++) {
                    PlayIndexData playIndexData2 = !exploreItems.isEmpty() ? (PlayIndexData) exploreItems.remove(0) : null;
                    if (playIndexData2 != null) {
                        arrayList3.add(playIndexData2.getMedia());
                    }
                }
                if (familiarItems.isEmpty() || exploreItems.isEmpty()) {
                    break;
                }
            }
        }
        // The interleaved list replaces the holder's value, and the pulled-out items are appended
        // after it. The return value is the boolean from addAll.
        this.playlist.value = arrayList3;
        return ((List) this.playlist.value).addAll(adjustedItems);
    }
}
