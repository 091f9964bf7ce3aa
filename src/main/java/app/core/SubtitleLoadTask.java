/*
 * Runnable with two jobs, chosen by the constructor used. Type 0 sends a playback position to the
 * player's analytics collector as event 1010, stamped with the reading media period's time. Type 1
 * loads subtitle relations from the Room database into a SubtitleMatcher's maps. It reads the
 * selected rows first, then every row, sorting rows by match type into mediaSubtitles or
 * subtitleMappings and deleting type-1 rows whose media name passes isShortNumber. It then posts a
 * main-thread task and reports the load's duration as an analytics event.
 */
package app.core;

import android.database.Cursor;
import android.os.SystemClock;
import android.util.Pair;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollectorAccess;

import com.tordevio.larkvideo.feature.subtitle.db.SubtitleDatabase;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class SubtitleLoadTask implements Runnable {
    /**
     * 0 for the analytics branch and 1 for the subtitle load; only the constructors set it.
     */
    public final int type;
    /**
     * For type 0 it is the position put into the event. For type 1 it is a start mark subtracted
     * from SystemClock.elapsedRealtime at the end, so it must come from that same clock.
     */
    public final long time;
    /**
     * A BindingHolder for type 0 or a SubtitleMatcher for type 1; run casts it according to type.
     */
    public final Object target;

    public SubtitleLoadTask(long time, SubtitleMatcher subtitleMatcher) {
        this.type = 1;
        this.time = time;
        this.target = subtitleMatcher;
    }

    public SubtitleLoadTask(BindingHolder holder, long time) {
        this.type = 0;
        this.target = holder;
        this.time = time;
    }

    @Override
    public final void run() {
        int i = this.type;
        long j = this.time;
        Object obj = this.target;
        switch (i) {
            case 0:
                BindingHolder holder = (BindingHolder) obj;
                // The cast chain requires the holder's listener to be a VideoSurfaceCallbacks
                // whose owner returns a DefaultAnalyticsCollector; anything else throws
                // ClassCastException.
                DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) ((VideoSurfaceCallbacks) holder.listener).owner.getAnalyticsCollector();
                AnalyticsListener.EventTime eventTime = DefaultAnalyticsCollectorAccess.generateReadingMediaPeriodEventTime(collector);
                DefaultAnalyticsCollectorAccess.sendEvent(collector, eventTime, 1010, new PositionEvent(j, eventTime));
                return;
            default:
                SubtitleMatcher subtitleMatcher = (SubtitleMatcher) obj;
                SubtitleRelationDao subtitleDao = SubtitleDatabase.Companion.getDatabase().subtitleDao();
                // A query with no bind arguments; the acquired query object must be released,
                // which the finally block below does.
                RoomSQLiteQuery selectedQuery = RoomSQLiteQuery.acquire("SELECT * FROM subtitle_relation WHERE selected = 1", 0);
                ((RoomDatabase) subtitleDao.database).assertNotSuspendingTransaction();
                // Runs on the calling thread; the assertion just before throws if a suspending
                // transaction is active.
                Cursor cursor = DbUtils.query((RoomDatabase) subtitleDao.database, selectedQuery);
                List<SubtitleRelationEntity> list;
                try {
                    // Columns are looked up by name once before the loop, so table column order
                    // does not matter, but a missing column throws.
                    int mediaNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaName");
                    int mediaLocationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaLocation");
                    int subtitleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitleName");
                    int subtitleUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitleUriString");
                    int matchTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "matchType");
                    int matchTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "matchTime");
                    int selectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
                    // Presized to the cursor's row count.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns are checked for SQL null and map to null, while matchType,
                        // matchTime and selected are read as numbers without null checks.
                        String mediaName = cursor.isNull(mediaNameIndex) ? null : cursor.getString(mediaNameIndex);
                        String mediaLocation = cursor.isNull(mediaLocationIndex) ? null : cursor.getString(mediaLocationIndex);
                        String subtitleName = cursor.isNull(subtitleNameIndex) ? null : cursor.getString(subtitleNameIndex);
                        String subtitleUri = cursor.isNull(subtitleUriIndex) ? null : cursor.getString(subtitleUriIndex);
                        int matchType = cursor.getInt(matchTypeIndex);
                        SubtitleRelationEntity entity = new SubtitleRelationEntity(mediaName, mediaLocation, subtitleName, subtitleUri, matchType);
                        entity.setMatchTime(cursor.getLong(matchTimeIndex));
                        // selected is stored as an integer, and any nonzero value means true.
                        entity.setSelected(cursor.getInt(selectedIndex) != 0);
                        list.add(entity);
                    }
                } finally {
                    // The cursor and the query are released even when reading a row throws.
                    cursor.close();
                    selectedQuery.release();
                }
                // Each selected row puts its wrapper into matchTypes under its media location, so
                // a later row with the same location replaces an earlier one.
                for (SubtitleRelationEntity subtitleRelationEntity : list) {
                    subtitleMatcher.matchTypes.put(subtitleRelationEntity.getMediaLocation(), subtitleRelationEntity.toSubtitleWrapper());
                }
                SubtitleRelationDao allDao = SubtitleDatabase.Companion.getDatabase().subtitleDao();
                // The second pass reads every row, selected or not, with the same column mapping
                // as the first.
                RoomSQLiteQuery allQuery = RoomSQLiteQuery.acquire("SELECT * FROM subtitle_relation", 0);
                ((RoomDatabase) allDao.database).assertNotSuspendingTransaction();
                Cursor allCursor = DbUtils.query((RoomDatabase) allDao.database, allQuery);
                List<SubtitleRelationEntity> list2;
                try {
                    int mediaNameIndex = CursorUtil.getColumnIndexOrThrow(allCursor, "mediaName");
                    int mediaLocationIndex = CursorUtil.getColumnIndexOrThrow(allCursor, "mediaLocation");
                    int subtitleNameIndex = CursorUtil.getColumnIndexOrThrow(allCursor, "subtitleName");
                    int subtitleUriIndex = CursorUtil.getColumnIndexOrThrow(allCursor, "subtitleUriString");
                    int matchTypeIndex = CursorUtil.getColumnIndexOrThrow(allCursor, "matchType");
                    int matchTimeIndex = CursorUtil.getColumnIndexOrThrow(allCursor, "matchTime");
                    int selectedIndex = CursorUtil.getColumnIndexOrThrow(allCursor, "selected");
                    list2 = new ArrayList<>(allCursor.getCount());
                    while (allCursor.moveToNext()) {
                        String mediaName = allCursor.isNull(mediaNameIndex) ? null : allCursor.getString(mediaNameIndex);
                        String mediaLocation = allCursor.isNull(mediaLocationIndex) ? null : allCursor.getString(mediaLocationIndex);
                        String subtitleName = allCursor.isNull(subtitleNameIndex) ? null : allCursor.getString(subtitleNameIndex);
                        String subtitleUri = allCursor.isNull(subtitleUriIndex) ? null : allCursor.getString(subtitleUriIndex);
                        int matchType = allCursor.getInt(matchTypeIndex);
                        SubtitleRelationEntity entity = new SubtitleRelationEntity(mediaName, mediaLocation, subtitleName, subtitleUri, matchType);
                        entity.setMatchTime(allCursor.getLong(matchTimeIndex));
                        entity.setSelected(allCursor.getInt(selectedIndex) != 0);
                        list2.add(entity);
                    }
                } finally {
                    allCursor.close();
                    allQuery.release();
                }
                // Collects type-1 rows to delete once the loop ends.
                List arrayList = new ArrayList();
                for (SubtitleRelationEntity subtitleRelationEntity2 : list2) {
                    Set subtitleWrappers;
                    String mediaLocation = subtitleRelationEntity2.getMediaLocation();
                    // Each type-2 row adds its wrapper to its location's set in mediaSubtitles,
                    // creating a mutable set the first time a location appears, so two type-2 rows
                    // for one location end up in a single set.
                    if (subtitleRelationEntity2.getMatchType() == 2) {
                        ConcurrentHashMap mediaSubtitles = subtitleMatcher.mediaSubtitles;
                        if (mediaSubtitles.containsKey(mediaLocation)) {
                            Set set = (Set) mediaSubtitles.get(mediaLocation);
                            // A null set under an existing key is skipped rather than replaced.
                            if (set != null) {
                                set.add(subtitleRelationEntity2.toSubtitleWrapper());
                            }
                        } else {
                            mediaSubtitles.put(mediaLocation, SetsKt.mutableSetOf(new SubtitleWrapper[]{subtitleRelationEntity2.toSubtitleWrapper()}));
                        }
                    } else if (subtitleRelationEntity2.getMatchType() == 1) {
                        String mediaName = subtitleRelationEntity2.getMediaName();
                        // Type-1 rows whose media name passes isShortNumber are queued for
                        // deletion and skip the selection step below; rows with a null name are
                        // always kept.
                        if (mediaName == null || !SubtitleMatcher.isShortNumber(mediaName)) {
                            ConcurrentHashMap subtitleMappings = subtitleMatcher.subtitleMappings;
                            if (subtitleMappings.containsKey(mediaLocation)) {
                                Set set2 = (Set) subtitleMappings.get(mediaLocation);
                                if (set2 != null) {
                                    set2.add(subtitleRelationEntity2.toSubtitleWrapper());
                                }
                            } else {
                                // Type-1 sets are concurrent sets backed by a ConcurrentHashMap,
                                // unlike the type-2 sets.
                                subtitleWrappers = Collections.newSetFromMap(new ConcurrentHashMap());
                                subtitleWrappers.add(subtitleRelationEntity2.toSubtitleWrapper());
                                subtitleMappings.put(mediaLocation, subtitleWrappers);
                            }
                        } else {
                            arrayList.add(subtitleRelationEntity2);
                            continue;
                        }
                    }
                    // Rows of match types other than 1 and 2 fall straight through to this point,
                    // so a selected row of any kept type updates matchTypes again.
                    if (subtitleRelationEntity2.getSelected()) {
                        subtitleMatcher.matchTypes.put(mediaLocation, subtitleRelationEntity2.toSubtitleWrapper());
                    }
                }
                // Deletes all queued rows in one call, even when the list is empty.
                SubtitleDatabase.Companion.getDatabase().subtitleDao().delete(arrayList);
                // Posted once the matcher's maps have been filled.
                MainThreadExecutor.post(new PushTaskRunnable(13));
                // Elapsed milliseconds since the start mark; a start of 1000 read at 1350 gives
                // 350.
                long elapsedRealtime = SystemClock.elapsedRealtime() - j;
                SystemUtils.isDebugLoggerEnabled();
                Pair[] pairArr = new Pair[1];
                pairArr[0] = new Pair("duration", Long.valueOf(elapsedRealtime));
                AnalyticsEvent analyticsEvent = new AnalyticsEvent();
                analyticsEvent.category = "Subtitle";
                analyticsEvent.setAction("init_load_duration");
                for (Pair pair : pairArr) {
                    // Each pair passes its second element (the value) first and its first element
                    // (the name) second, so the event gets a duration property holding, for
                    // example, 350.
                    analyticsEvent.setProperty(pair.second, (String) pair.first);
                }
                // Sends the Subtitle category init_load_duration event through the shared
                // analytics instance.
                Analytics2.getInstance().track(analyticsEvent);
                return;
        }
    }
}
