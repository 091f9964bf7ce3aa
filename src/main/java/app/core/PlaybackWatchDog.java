/*
 * Tracks the current playback record and ends it when playback stops, persisting the remaining
 * records and, for some causes, reporting an interruption. recordStore holds a LinkedHashMap keyed
 * by startTime that persistRecords writes as a JSON array. Stopped records with a meaningful cause
 * are also kept as a capped set of JSON strings in the SharedPreferences that prefsLazy opens on
 * first use. reportInterrupt adds the process exit reason on API 30 and newer before storing and
 * reporting a record.
 */
package app.core;

import android.app.ApplicationExitInfo;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tordevio.larkplayer.feature.player.PlaybackService;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;

public final class PlaybackWatchDog implements EmptyMarker6 {
    public static final SynchronizedLazy prefsLazy;

    static {
        prefsLazy = LazyFactory2.create(new PrefsInitializer(5));
    }

    public TaskState currentRecord;
    public TypedDelegate recordStore;

    public PlaybackService playbackService;  

    public static HashSet<String> getSuspendRecords() {
        Set stringSet = ((SharedPreferences) prefsLazy.getValue()).getStringSet("key_suspend_records", null);
        // Returns a new mutable HashSet, empty when nothing is stored, so callers can change it
        // without touching the stored set.
        return stringSet == null ? new HashSet() : new HashSet<String>(stringSet);
    }

    // Stores the record and keeps at most 5, dropping the one with the smallest parsed value.
    public static void addSuspendRecord(TaskState record) {
        HashSet records = getSuspendRecords();
        records.add(record.toJson().toString());
        // Records with identical JSON collapse into one entry. With six entries, the one whose
        // parsed value is smallest is removed; on ties the first met in HashSet iteration order
        // goes.
        if (records.size() > 5) {
            StartWatchTimeParser parser = new StartWatchTimeParser(0);
            Iterator iterator = records.iterator();
            String next = null;
            if (!iterator.hasNext()) {
                next = null;
            } else {
                next = (String) iterator.next();
                if (iterator.hasNext()) {
                    Comparable oldValue = (Comparable) parser.invoke(next);
                    do {
                        String next2 = (String) iterator.next();
                        Comparable newValue = (Comparable) parser.invoke(next2);
                        if (oldValue.compareTo(newValue) > 0) {
                            oldValue = newValue;
                            next = next2;
                        }
                    } while (iterator.hasNext());
                }
            }
            records.remove(next);
        }
        ((SharedPreferences) prefsLazy.getValue()).edit().putStringSet("key_suspend_records", records).apply();
    }

    public static void reportInterrupt(TaskState record) {
        Objects.toString(record);
        Integer exitReason = null;
        Integer reason = null;
        String exitInfoStr = null;
        // Below API 30 no exit information is looked up, so exitReason stays null and is reported
        // as such.
        if (Build.VERSION.SDK_INT >= 30) {
            ExitInfoResult exitInfo = ProcessExitReasons.findExitInfo(AppGlobals.appContext, record.pid, false);
            ApplicationExitInfo applicationExitInfo = exitInfo.exitInfo;
            if (applicationExitInfo != null) {
                reason = applicationExitInfo.getReason();
                exitInfoStr = applicationExitInfo.toString();
                record.exitTimestamp = applicationExitInfo.getTimestamp();
            } else {
                // Without an ApplicationExitInfo the reason comes from the lookup result itself,
                // and no text or timestamp is set.
                reason = exitInfo.getReasonCode();
            }
            exitReason = reason;
            record.exitReason = reason;
        }

        // Records whose cause is empty or "Unknow#onPaused" are reported but not kept as suspend
        // records.
        if (!TextUtils.isEmpty(record.cause) && !TextUtils.equals(record.cause, "Unknow#onPaused")) {
            addSuspendRecord(record);
        }
        // Exit reason 13 records the current elapsed-realtime clock unless the cause is one of the
        // two pause causes.
        if (exitReason != null && exitReason.intValue() == 13 && !Intrinsics.areEqual(record.cause, "Unknow#onPaused") && !Intrinsics.areEqual(record.cause, "onPaused")) {
            PlayerConstants.LOCK.recordTime(SystemClock.elapsedRealtime());
        }
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.category = "MediaPlay";
        analyticsEvent.setAction("play_interrupted");
        analyticsEvent.setProperty(record.cause, "cause");
        analyticsEvent.setProperty(record.title, "name");
        analyticsEvent.setProperty(record.startTime, "event_time");
        analyticsEvent.setProperty(exitReason, "arg3");
        analyticsEvent.setProperty(exitInfoStr, "arg6");

        if (Build.VERSION.SDK_INT >= 23) {          
            // A flagEnabled of 1 reports true; the property is sent only on API 23 or newer.
            analyticsEvent.setProperty(record.flagEnabled == 1, "ignoring_battery_optimizations");
        }
        
        analyticsEvent.setProperty(record.mediaType, "type");
        analyticsEvent.report();
    }

    public final void onPlayIndex(){
        stopPlayback(1, "PlaybackFacade#processPlayIndexInner()->needStartVideoPlayer&isPlaying", false);
    }

    public final void onNextSkipped() {
        stopPlayback(2, "PlaybackFacade#processNextInner()->mediaListSize == 0", false);
    }

    // Codes 1 to 3 end the record without reporting it.
    public final void stopPlayback(int code, String cause, boolean silent) {
        TaskState currentRecord = this.currentRecord;
        TypedDelegate recordStore = this.recordStore;
        if (currentRecord != null) {
            currentRecord.interrupted = true;
            currentRecord.cause = cause;
            // silent also suppresses the report; with code 4 and silent false, reportInterrupt
            // runs before the record is removed.
            if (!silent && 1 != code && 2 != code && 3 != code) {
                reportInterrupt(currentRecord);
            }
            if (!silent && this.currentRecord != null) {
                this.currentRecord.toString();
            }
            currentRecord = this.currentRecord;
            if (currentRecord != null) {
                ((LinkedHashMap)recordStore.target).remove(currentRecord.startTime);
                // Removal is by the startTime key, so persistRecords afterwards writes only the
                // records still in the store.
                if (currentRecord.equals(this.currentRecord)) {
                    this.currentRecord = null;
                }

                persistRecords();
            }
        }

        // recordStore must be non-null even with no current record, since it is used here
        // unconditionally.
        recordStore.toString();
    }

    public final void persistRecords() {
        JSONArray array = new JSONArray();
        // Values are written in the LinkedHashMap's insertion order; a record whose toJson throws
        // is left out and reported, and the rest are still saved.
        for (Object record : ((LinkedHashMap)recordStore.target).values()) {
            try {
                array.put(((TaskState) record).toJson());
            } catch (Exception e) {
                SystemUtils.reportCaughtException(e);
            }
        }

        String json = array.toString();

        SharedPreferences.Editor edit = ((SharedPreferences) prefsLazy.getValue()).edit();
        // Overwrites the whole stored array; apply writes asynchronously.
        edit.putString("key_watch_dog_record_map", json);
        edit.apply();
    }
}
