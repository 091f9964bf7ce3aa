/*
 * Tracks playback sessions over a player's timeline. Each PlaybackPositionTracker entry is stored
 * in entries under an id from ID_GENERATOR and carries a window index, an optional period and a
 * position. activeId names the entry now playing. updateSelection, maybeUpdateTrack and
 * removeEntries all resolve events to entries through findOrCreateEntry and report to the
 * listener, which must be a SessionMetricsListener; maybeUpdateTrack and removeEntries call
 * getClass on it, so it must be set first. lastSampleTime keeps the last known position of a
 * finished active entry, so older events can be told from newer ones.
 */
package app.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public final class PlaybackSessionTracker {
    public static final LazyValueSupplier ID_GENERATOR = new LazyValueSupplier(0);
    public static final Random RANDOM = new Random();
    public final WindowInfo periodHolder = new WindowInfo();
    /**
     * Scratch holder that getPeriodByUid fills on each lookup, so its contents hold only until the
     * next one.
     */
    public final TimelinePosition windowHolder = new TimelinePosition();
    public final HashMap entries = new HashMap();
    public Timeline currentSelection = Timeline.EMPTY;
    public String activeId;
    public long lastSampleTime = -1;
    public EmptyContract listener;

    /**
     * Its position, when known, becomes lastSampleTime, so with no active entry a later position
     * must be at least that plus 1 to count as newer.
     */
    public final void onEntryCompleted(PlaybackPositionTracker entry) {
        long pos = entry.positionUs;
        if (pos != -1) {
            lastSampleTime = pos;
        }
        activeId = null;
    }

    public final synchronized void clearAll(HostOwner host) {
        if (activeId != null) {
            PlaybackPositionTracker entry = (PlaybackPositionTracker) entries.get(activeId);
            // A missing active entry makes getClass throw a NullPointerException.
            entry.getClass();
            onEntryCompleted(entry);
        }
        Collection values = entries.values();
        for (Iterator<PlaybackPositionTracker> iterator2 = values.iterator(); iterator2.hasNext(); ) {
            PlaybackPositionTracker media = iterator2.next();
            // Removing through the iterator keeps the loop valid; only entries marked isFirst are
            // reported to the listener.
            iterator2.remove();
            if (media.isFirst) {

                EmptyContract contract = listener;
                if (contract != null) {
                    ((SessionMetricsListener) contract).onEntryRemoved(host, media.id);
                }

            }
        }
    }

    /**
     * Returns the matching entry or a new one, never null. While scanning, an entry still at -1 in
     * the same window takes the period's position if it is not below the floor. Among matches the
     * lowest known position wins, so 10 then 4 picks 4, while an entry at -1 is picked over any
     * match with a position.
     */
    public final PlaybackPositionTracker findOrCreateEntry(int windowIndex, PeriodId periodId) {
        PlaybackPositionTracker media = null;
        long score = Long.MAX_VALUE;

        Collection values = entries.values();
        Iterator iterator = values.iterator();

        while (iterator.hasNext()) {
            PlaybackPositionTracker tracker = (PlaybackPositionTracker) iterator.next();

            if (tracker.positionUs == -1 && windowIndex == tracker.windowIndex && periodId != null) {
                PlaybackPositionTracker anchor = (PlaybackPositionTracker) tracker.window.entries.get(tracker.window.activeId);

                // The floor is the active entry's position in tracker.window, or its
                // lastSampleTime + 1 when that is unknown: with no active entry and lastSampleTime
                // -1 it is 0, so a period at 5 sets the position to 5.
                long base = (anchor == null || anchor.positionUs == -1)
                        ? tracker.window.lastSampleTime + 1
                        : anchor.positionUs;

                if (periodId.positionUs >= base) {
                    tracker.positionUs = periodId.positionUs;
                }
            }

            PeriodId neighbor = tracker.mediaPeriodId;

            // Match by window index alone when no period is given; when the entry has no period, a
            // non-ad period at its position; otherwise equal position, ad group and ad index.
            boolean sameWindowOnly = false;
            if (periodId == null) {
                sameWindowOnly = (windowIndex == tracker.windowIndex);
            } else if (neighbor == null) {
                sameWindowOnly = (!periodId.isAd() && periodId.positionUs == tracker.positionUs);
            } else {
                sameWindowOnly = (
                        periodId.positionUs == neighbor.positionUs
                                && periodId.adGroupIndex == neighbor.adGroupIndex
                                && periodId.adIndexInAdGroup == neighbor.adIndexInAdGroup
                );
            }

            if (!sameWindowOnly) {
                continue;
            }

            long candPos = tracker.positionUs;
            if (candPos != -1 && candPos >= score) {
                // On a tie the later entry wins only if both it and the current pick carry a
                // period.
                if (candPos == score) {
                    int n = AndroidAudio.SDK_INT;
                    if (media.mediaPeriodId != null && neighbor != null) {
                        media = tracker;
                    }
                }
            } else {
                score = candPos;
                media = tracker;
            }
        }

        if (media == null) {
            String id = (String) ID_GENERATOR.get();
            PlaybackPositionTracker tracker = new PlaybackPositionTracker(this, id, windowIndex,
                    periodId);
            entries.put(id, tracker);
            media = tracker;
        }

        return media;
    }

    public final synchronized String getEntryId(Timeline timeline, PeriodId periodId) {
        // The period uid is resolved to a window index through windowHolder before matching.
        return findOrCreateEntry(
                timeline.getPeriodByUid(periodId.periodUid, this.windowHolder).windowIndex, periodId)
                .id;
    }

    /**
     * Moves activeId to the entry for the player's current period, then hands over to
     * maybeUpdateTrack. With an empty timeline it only completes the active entry, if any, which
     * must then be in entries. For an ad, an entry at the ad's position is also ensured unless the
     * previous entry is that same ad.
     */
    public final void updateSelection(HostOwner player) {
        if (player.timeline.isEmpty()) {
            String current = activeId;
            if (current != null) {
                PlaybackPositionTracker prev = (PlaybackPositionTracker) entries.get(current);
                onEntryCompleted(prev);
            }
        } else {
            // Read before activeId moves, so the ad check compares with the entry that was
            // playing.
            PlaybackPositionTracker prev = (PlaybackPositionTracker) entries.get(activeId);
            int windowIndex = player.windowIndex;

            PlaybackPositionTracker curr = findOrCreateEntry(windowIndex, player.mediaPeriodId);
            this.activeId = curr.id;

            maybeUpdateTrack(player);

            PeriodId periodId = player.mediaPeriodId;
            if (periodId != null && periodId.isAd()) {
                long adTime = player.mediaPeriodId.positionUs;

                if (prev != null && prev.positionUs == adTime) {
                    PeriodId prevPeriod = prev.mediaPeriodId;

                    if (prevPeriod != null && prevPeriod.adGroupIndex == player.mediaPeriodId.adGroupIndex && prevPeriod.adIndexInAdGroup == player.mediaPeriodId.adIndexInAdGroup) {

                        return;
                    }
                }
                PeriodId idOnly = new PeriodId(adTime, player.mediaPeriodId.periodUid);
                findOrCreateEntry(windowIndex, idOnly);
                listener.getClass();
            }
        }



    }

    /**
     * Drops events older than the active entry, then finds or makes the event's entry, activating
     * it when none is active. For an ad it also finds or makes a second entry from the ad group,
     * position and uid. Each entry is marked isFirst once. The active one is marked isPending once
     * and, outside ads, restarts the listener's session.
     */
    public final synchronized void maybeUpdateTrack(HostOwner player) {
        PlaybackPositionTracker entry ;
        this.listener.getClass();

        if (player.timeline.isEmpty()) {
            return;
        }

        PeriodId periodId = player.mediaPeriodId;

        if (periodId != null) {
            long jumpPos = periodId.positionUs;
            entry = (PlaybackPositionTracker) entries.get(activeId);

            long basePos;
            if (entry != null && entry.positionUs != -1) {
                basePos = entry.positionUs;
            } else {
                basePos = 1 + lastSampleTime;
            }

            // Example: with the active entry at 10, an event at 7 is dropped.
            if (jumpPos < basePos) {
                return;
            }
            entry = (PlaybackPositionTracker) entries.get(activeId);
            // While the active entry has no position yet, events for another window change
            // nothing.
            if (entry != null && entry.positionUs == -1 && entry.windowIndex != player.windowIndex) {
                return;
            }
        }
        entry = findOrCreateEntry(player.windowIndex, player.mediaPeriodId);

        if (activeId == null) {
            activeId = entry.id;
        }

        periodId = player.mediaPeriodId;
        if (periodId != null && periodId.isAd()) {
            PeriodId adOnlyPeriod = new PeriodId(
                    periodId.adGroupIndex,
                    periodId.positionUs,
                    player.mediaPeriodId.periodUid);

            PlaybackPositionTracker adEntry = findOrCreateEntry(player.windowIndex, adOnlyPeriod);

            if (!adEntry.isFirst) {
                adEntry.isFirst = true;
                player.timeline.getPeriodByUid(player.mediaPeriodId.periodUid, this.windowHolder);

                long unused = Math.max(0L,
                        AndroidAudio.usToMs(this.windowHolder.getPeriodTimeUs(player.mediaPeriodId.adGroupIndex)) +
                                AndroidAudio.usToMs(this.windowHolder.windowDurationUs));
                this.listener.getClass();
            }
        }

        if (!entry.isFirst) {
            entry.isFirst = true;
            this.listener.getClass();
        }

        // isPending lets this block run at most once per entry.
        if (entry.id.equals(activeId) && !entry.isPending) {
            entry.isPending = true;

            EmptyContract directReceiver =listener;
            String pendingId = entry.id;
            SessionMetricsListener receiver = (SessionMetricsListener)directReceiver;
            receiver.getClass();
            PeriodId currentPeriod = player.mediaPeriodId;

            if (currentPeriod == null || !currentPeriod.isAd()) {
                // Order matters: the old session is finished before the new id, start time and
                // timeline are recorded.
                receiver.finishActiveSession();
                receiver.activeSessionId = pendingId;
                receiver.sessionStartTime = TimeUtils.fromMillis(TimeUtils.toMillis(TimeUtils.now()));
                Timeline tl = player.timeline;
                receiver.updateForTimeline(tl, player.mediaPeriodId);
            }
        }
    }

    /**
     * Drops every entry that the host's event has passed (isPassedBy). A removed active entry is completed,
     * and entries marked isFirst are reported.
     */
    public final synchronized void removeEntries(HostOwner host, int reason) {
        this.listener.getClass();
        boolean forInitialWindowRemoval = (reason == 0);
        Iterator<PlaybackPositionTracker> it = entries.values().iterator();
        while (it.hasNext()) {
            PlaybackPositionTracker entry = it.next();
            if (entry.isPassedBy(host)) {
                it.remove();
                if (entry.isFirst) {
                    boolean removedAndWasActive = entry.id.equals(activeId);
                    if (forInitialWindowRemoval && removedAndWasActive) {
                        boolean wasEverPending = entry.isPending;
                    }
                    if (removedAndWasActive) {
                        onEntryCompleted(entry);
                    }
                    EmptyContract listenerRef = listener;
                    String removedId = entry.id;
                    ((SessionMetricsListener) listenerRef).onEntryRemoved(host, removedId);
                }
            }
        }
        // Runs after removal so the active entry is chosen again from what remains.
        updateSelection(host);
    }
}
