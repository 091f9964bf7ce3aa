/*
 * Runs one of three jobs chosen by taskType, and first, second, position and extra mean different
 * things in each. Type 0, built by the playlist constructor, rewrites the stored order of a
 * playlist's media in one database transaction, then refreshes the playlist's create time and
 * posts an event. Type 1 reports privacy-copy progress to a listener. Any other type is one step
 * of a datatransport Uploader: it checks connectivity, then either calls logAndUpdateState or
 * schedules another attempt, and in every case runs the extra runnable at the end.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.PlaylistWrapper;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.UploaderAccess;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStoreAccess;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;

public final class MultiTaskRunnable implements Runnable {
    public final Object first;
    public final int position;
    public final int taskType;
    public final Object extra;
    public final Object second;

    /**
     * General form. For the uploader type, first is the Uploader, second the TransportContext and
     * position the attempt number, and the runnable runs last.
     */
    public MultiTaskRunnable(Object first, Object second, int position, Runnable runnable, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.position = position;
        this.extra = runnable;
    }

    /**
     * Playlist form, always taskType 0.
     */
    public MultiTaskRunnable(String playlistName, int position, ArrayList list, PlaylistWrapper playlistWrapper) {
        this.taskType = 0;
        this.first = playlistName;
        this.position = position;
        this.second = list;
        this.extra = playlistWrapper;
    }

    @Override
    public final void run() {
        int index = 0;
        switch (this.taskType) {
            case 0:
                String playlistName = (String) this.first;
                List list = (List) this.second;
                PlaylistWrapper playlistWrapper = (PlaylistWrapper) this.extra;
                // Null arguments throw before the database is touched.
                if (playlistName == null) {
                    Intrinsics.throwParameterIsNullNPE("$playlistName");
                    throw null;
                } else if (list == null) {
                    Intrinsics.throwParameterIsNullNPE("$combinedMedias");
                    throw null;
                } else if (playlistWrapper != null) {
                    MediaDatabase mPlaylistDB = MediaDatabase.getInstance();
                    // The whole rewrite holds the MediaDatabase instance's lock, so other code
                    // synchronized on it cannot interleave.
                    synchronized (mPlaylistDB) {
                        SQLiteDatabase localDb = mPlaylistDB.getWritableDb();
                        // With no writable database nothing is rewritten, but the create time
                        // update and the event below still follow.
                        if (localDb != null) {
                            try {
                                localDb.beginTransaction();
                                int size = list.size();
                                while (index < size) {
                                    String[] whereArgs = {playlistName, ((MediaWrapper) list.get(index)).getPlayableUriString()};
                                    ContentValues contentValues = new ContentValues();
                                    // The order counts down from the front: with three items, the
                                    // first gets 2, the second 1 and the last 0.
                                    contentValues.put("playlist_order", Integer.valueOf((list.size() - index) - 1));
                                    // Rows are matched by playlist name and playable URI, so a
                                    // media that is not in the playlist changes no row.
                                    localDb.update("playlist_media_table", contentValues, "playlist_name = ? AND media_location = ? ", whereArgs);
                                    index++;
                                }
                                localDb.setTransactionSuccessful();
                            } catch (Exception e) {
                                SystemUtils.reportCaughtException(new IllegalStateException(e));
                            } finally {
                                MediaDatabase.endTransactionSafely(localDb);
                            }
                        }
                    }
                    MediaDatabase.getInstance().updatePlaylistCreateTime(playlistWrapper);
                    ListenerRegistry2.postEvent(playlistName, null);
                } else {
                    Intrinsics.throwParameterIsNullNPE("$playlistWrapper");
                    throw null;
                }
                return;
            case 1:
                UnlockListener unlockListener = (UnlockListener) this.first;
                MediaWrapper mediaWrapper = (MediaWrapper) this.second;
                PrivacyCopyTask privacyCopyTask = (PrivacyCopyTask) this.extra;
                if (unlockListener == null) {
                    Intrinsics.throwParameterIsNullNPE("$listener");
                    throw null;
                } else if (mediaWrapper == null) {
                    Intrinsics.throwParameterIsNullNPE("$it");
                    throw null;
                } else if (privacyCopyTask != null) {
                    // Reports the count after incrementing it, along with the media and its
                    // position.
                    unlockListener.onUnlockProgress(mediaWrapper, this.position, privacyCopyTask.getCompletedCount().incrementAndGet());
                } else {
                    Intrinsics.throwParameterIsNullNPE("$this_breaking");
                    throw null;
                }
                return;
            default:
                Uploader uploader = (Uploader) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                int attempt = this.position;
                Runnable runnable = (Runnable) this.extra;
                WorkScheduler workScheduler = UploaderAccess.getWorkScheduler(uploader);
                SynchronizationGuard store = UploaderAccess.getGuard(uploader);
                try {
                    EventStore metricsStore = UploaderAccess.getEventStore(uploader);
                    Objects.requireNonNull(metricsStore);
                    ActionDispatcher action = new ActionDispatcher(26, metricsStore);
                    SQLiteEventStore eventStore = (SQLiteEventStore) store;
                    // The event store query runs inside the guard's critical section. A
                    // SynchronizationException from it skips the connectivity check and
                    // reschedules.
                    eventStore.runCriticalSection(action::query);
                    // "connectivity" is the ConnectivityManager service name. No active network,
                    // or one that is not connected, counts as offline.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) UploaderAccess.getContext(uploader).getSystemService("connectivity")).getActiveNetworkInfo();
                    boolean connected = true;
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        connected = false;
                    }
                    if (connected) {
                        // When online, logAndUpdateState runs with the current attempt number.
                        uploader.logAndUpdateState(transportContext, attempt);
                    } else {
                        SQLiteDatabase database = SQLiteEventStoreAccess.getDb(eventStore);
                        SQLiteEventStoreAccess.ensureBeginTransaction(eventStore, database);
                        // When offline, the next attempt is scheduled inside a transaction on the
                        // store's database, so attempt 2 schedules attempt 3.
                        int nextAttempt = attempt + 1;
                        try {
                            ((WorkScheduler) workScheduler).schedule(transportContext, nextAttempt, false);
                            database.setTransactionSuccessful();
                            database.endTransaction();
                        } catch (Throwable th) {
                            // If scheduling fails, the transaction is still ended without being
                            // marked successful, and the error propagates after the finally below.
                            database.endTransaction();
                            throw th;
                        }
                    }
                } catch (SynchronizationException e) {
                    ((WorkScheduler) workScheduler).schedule(transportContext, attempt + 1, false);
                } finally {
                    // Runs in every outcome, including a rethrown error.
                    runnable.run();
                }
                return;
        }
    }
}
