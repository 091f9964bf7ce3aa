/*
 * Runs one of eleven deferred jobs, chosen by kind, on objects passed in three untyped slots. The
 * jobs forward media-period queue updates, upstream discards and audio or video input-format
 * changes to player listeners. Others log MIME-type diagnostics for a playback start, reset a
 * media path's subtitle rows and reselect a subtitle, hand sessions, gauges and metrics to
 * Firebase Performance helpers, or log a personalization assignment. run() casts the slots without
 * checking, so a caller must fill them with the types the chosen kind expects, or a
 * ClassCastException is thrown. Tasks share no state beyond their own final fields.
 */
package app.core;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import android.content.Context;
import androidx.room.RoomDatabase;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleDatabase;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.PerfMetric;

import java.net.URLConnection;
import java.util.Map;

import org.json.JSONObject;

public final class BackgroundTask2 implements Runnable {
  /**
   * Picks the branch in run(): 0 to 10 each have a case, and any other value goes to the
   * personalization branch.
   */
  public final int kind;
  /**
   * The runtime types of first, second and third depend on kind; for example, kind 5 expects a
   * location String, a play-info String and a MediaWrapper.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  public BackgroundTask2(int type, Object first, Object second, Object third) {
    this.kind = type;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void run() {
    switch(kind) {
    	case 0: {
		    PeriodUpdater updater = (PeriodUpdater) this.first;
			ArrayQueryBuilder builder = (ArrayQueryBuilder) this.second;
			PeriodId readingPeriod = (PeriodId) this.third;

             // getClass() is only a null check: a null updater throws NullPointerException before
             // build() runs.
             updater.getClass();
             com.google.common.collect.ImmutableList periods = builder.build();
             // The collector keeps the queue, the playing and reading periods and the current
             // period, and refreshes them against the player's timeline. An empty list keeps the
             // previous playing and reading periods.
             if (!periods.isEmpty()) {
                 // readingPeriod is null-checked only when the list has entries, so with an empty
                 // list a null reading period reaches toMediaPeriodId.
                 readingPeriod.getClass();
             }
             // Both values are converted to the owner's id form and passed in a single call, so
             // the queue and the reading period change together.
             updater.owner.updateMediaPeriodQueueInfo(PeriodUpdater.toMediaPeriodIds(periods), PeriodUpdater.toMediaPeriodId(readingPeriod));
		}
		break;
	    case 1: {
		    ForwardingListener holder = (ForwardingListener) this.first;
			Pair pair = (Pair) this.second;
			MediaSample sample = (MediaSample) this.third;

             // The pair holds the window index as an Integer and the period id; a null index
             // throws when it is unboxed.
             holder.mediaSources.session.onUpstreamDiscarded((Integer) pair.first, (PeriodId) pair.second, sample);
		}
		break;
	    case 2: {
		    BindingHolder holder = (BindingHolder) this.first;
			androidx.media3.common.Format format = (androidx.media3.common.Format) this.second;
			StreamFormatKey key = (StreamFormatKey) this.third;

            // Null check on holder before its listener is cast to the audio listener type; a
            // listener of another type throws ClassCastException.
            holder.getClass();
            // The player's listener stores the format on the player, then sends analytics event 1009.
            // The video path in case 4 sends 1017.
            ((androidx.media3.exoplayer.audio.AudioRendererEventListener) holder.listener).onAudioInputFormatChanged(format, new androidx.media3.exoplayer.DecoderReuseEvaluation(key.groupKey, key.format, key.overrideFormat, key.droppedFrames, key.skippedFrames));
		}
		break;
	    case 3: {
		    MediaEventDispatcher dispatcher = (MediaEventDispatcher) this.first;
			LoadEventListener listener = (LoadEventListener) this.second;
			MediaSample sample = (MediaSample) this.third;

             // The window index and period id come from the dispatcher, not from the task, so a
             // dispatcher reused for another window reports that window.
             listener.onUpstreamDiscarded(dispatcher.windowIndex, dispatcher.periodId, sample);
		}
		break;
	    case 4: {
		    BindingHolder holder = (BindingHolder) this.first;
			androidx.media3.common.Format format = (androidx.media3.common.Format) this.second;
			StreamFormatKey key = (StreamFormatKey) this.third;

            // The video path builds its DecoderReuseEvaluation from the same five key fields as
            // the audio path.
            holder.getClass();
            ((androidx.media3.exoplayer.video.VideoRendererEventListener) holder.listener).onVideoInputFormatChanged(format, new androidx.media3.exoplayer.DecoderReuseEvaluation(key.groupKey, key.format, key.overrideFormat, key.droppedFrames, key.skippedFrames));
		}
		break;
	    case 5: {
		    String location = (String) this.first;
			String playInfo = (String) this.second;
			MediaWrapper media = (MediaWrapper) this.third;

            // The same projection serves both the audio query and the video query.
            String[] projection = Checks.MEDIA_COLUMNS;

            // MIME type as stored for the path in the audio collection
            String audioPath = location != null && !TextUtils.isEmpty(Uri.parse(location).getPath())
                    ? Uri.parse(location).getPath().replaceFirst("file://", "") : null;
            // A location that is null or has no path part leaves audioPath null, so the query
            // argument is null.
            Context context = LarkPlayerApplication.getAppContext();
            String audioTypes;

            try {
                // From Android Q the external volume's URI is requested by name; earlier releases
                // use the legacy constant.
                Uri contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                        : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

                Cursor cursor = context
                        .getApplicationContext()
                        .getContentResolver()
                        .query(contentUri, projection, MediaStore.Audio.Media.DATA + " = ?", new String[]{audioPath}, null);
                // Stays as the result when the cursor is null or no row matches the path.
                audioTypes = "Not found in audio";
                if (cursor != null) {
                    try {
                        // Only the first matching row is read; further rows with the same path are
                        // ignored.
                        if (cursor.moveToNext()) {
                            audioTypes = CursorUtils.safeGetString(cursor, cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE));
                        }
                    } catch (Throwable e) {
                        // The cursor is closed with the pending throwable and the throwable is
                        // rethrown, so the outer catch reports it.
                        CoreUtils.closeFinally(cursor, e);
                        throw e;
                    }
                    CoreUtils.closeFinally(cursor, null);
                }
            } catch (Throwable e){
                // Any failure in the query or the read is reported and turned into text, so the
                // event is still sent.
                SystemUtils.reportCaughtException(e);
                audioTypes = "Exception in audio, " + e.getMessage();
            }

            // MIME type as stored for the path in the video collection
            String videoPath = location != null && !TextUtils.isEmpty(Uri.parse(location).getPath())
                    ? Uri.parse(location).getPath().replaceFirst("file://", "") : null;
            Context videoContext = LarkPlayerApplication.getAppContext();
            String videoTypes;

            try {
                Uri contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                        : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                Cursor cursor = videoContext
                        .getApplicationContext()
                        .getContentResolver()
                        .query(contentUri, projection, MediaStore.Video.Media.DATA + " = ?", new String[]{videoPath}, null);
                // Same fallback as the audio lookup, with a text naming the video collection.
                videoTypes = "Not found in video";
                if (cursor != null) {
                    try {
                        if (cursor.moveToNext()) {
                            videoTypes = CursorUtils.safeGetString(cursor, cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                        }
                    } catch (Throwable e) {
                        CoreUtils.closeFinally(cursor, e);
                        throw e;
                    }
                    CoreUtils.closeFinally(cursor, null);
                }
            } catch (Throwable e){
                SystemUtils.reportCaughtException(e);
                videoTypes = "Exception in video, " + e.getMessage();
            }

            String filenameType;
            try {
                // The guess uses only the file name's extension; an unknown extension gives null,
                // which is sent as it is.
                filenameType = URLConnection.guessContentTypeFromName(location);
            } catch (Throwable e) {
                filenameType = "Not found in guess, " + e.getMessage();
            }

            // Declared Object so it can hold either the detected type or an error text.
            Object mediaType;
            try {
                mediaType = Checks.getMediaTypeByExtension(media);
            } catch (Throwable e) {
                mediaType = "Not found in defineType, " + e.getMessage();
            }
            // Each of the five findings goes into a fixed slot, arg1 to arg5; setProperty takes
            // the value first and the name second. Any slot may hold null or an error text.
            AnalyticsEvent event = new AnalyticsEvent();
            event.category = "WatchDog";
            event.setAction("watch_play_start");
            event.setProperty(audioTypes, "arg1");
            event.setProperty(videoTypes, "arg2");
            event.setProperty(filenameType, "arg3");
            event.setProperty(playInfo, "arg4");
            event.setProperty(mediaType, "arg5");
            event.report();
		}
		break;
	    case 6: {
		    String mediaLocation = (String) this.first;
			SubtitleTrack track = (SubtitleTrack) this.second;
			MediaWrapper media = (MediaWrapper) this.third;

            ServiceProvider2 provider = SubtitleDatabase.migration;
            // The media path's rows are reset first, inside their own transaction, and only then
            // is the new relation written.
            SubtitleRelationDao dao = provider.getSubtitleDatabase().subtitleDao();
            ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
            // The shared statement must be released in the finally block so that later calls can
            // acquire it again.
            androidx.sqlite.db.SupportSQLiteStatement statement = ((androidx.room.SharedSQLiteStatement) dao.resetStatement).acquire();
            // mediaLocation fills the statement's only placeholder, index 1.
            statement.bindString(1, mediaLocation);
            ((RoomDatabase) dao.database).beginTransaction();
            try {
                // The transaction is marked successful only when the update completes; otherwise
                // endTransaction rolls it back.
                statement.executeUpdateDelete();
                ((RoomDatabase) dao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dao.database).endTransaction();
                ((androidx.room.SharedSQLiteStatement) dao.resetStatement).release(statement);
            }
            // A null track, or a track that yields no relation, leaves only the reset in effect.
            SubtitleRelationEntity subtitleRelationEntity = null;
            if (track != null) {
                subtitleRelationEntity = track.buildRelation(media);
            }
            if (subtitleRelationEntity != null) {
                // The relation is marked selected before the update, so it is stored as the chosen
                // subtitle.
                subtitleRelationEntity.setSelected(true);
                provider.getSubtitleDatabase().subtitleDao().update(subtitleRelationEntity);
            }
		}
		break;
	    case 7:
			SessionManager.b((SessionManager) this.first, (Context) this.second, (PerfSession) this.third);
		break;
	    case 8:
			GaugeManager.c((GaugeManager) this.first, (String) this.second, (ProcessState) this.third);
		break;
	    case 9: {
		    TransportManager transport = (TransportManager) this.first;
			Object eventData = this.second;
			ProcessState state = (ProcessState) this.third;

            transport.getClass();
            // copyOnWrite gives the builder its own mutable instance before the trace metric is
            // written into it directly.
            PerfMetric.Builder builder = PerfMetric.newBuilder();
            builder.copyOnWrite();
            PerfMetric.setTraceMetric(builder.instance, eventData);
            // The metric is logged together with the process state from the third slot.
            transport.syncLog(builder, state);
		}
		break;
	    case 10: {
		    TransportManager transport = (TransportManager) this.first;
			Object appInfo = this.second;
			ProcessState state = (ProcessState) this.third;

            transport.getClass();
            PerfMetric.Builder builder = PerfMetric.newBuilder();
            builder.copyOnWrite();
            // Same steps as kind 9, except the builder carries application info instead of a trace
            // metric.
            PerfMetric.setApplicationInfo(builder.instance, appInfo);
            transport.syncLog(builder, state);
		}
		break;
	    default:
		    // Handles every kind outside 0 to 10.
		    PersonalizationListener holder = (PersonalizationListener) this.first;
			String key = (String) this.second;
			ConfigMap config = (ConfigMap) this.third;

            Personalization lazyHolder = holder.delegate;
            // If the provider yields a null connector, nothing is logged.
            AnalyticsConnector analyticsLogger = (AnalyticsConnector) lazyHolder.provider.get();

            // JSONObject.length() counts keys, so both the assignments and the values must hold at
            // least one entry.
            if (analyticsLogger != null && config.assignments.length() >= 1 && config.values.length() >= 1) {
                JSONObject assignmentConfig = config.assignments.optJSONObject(key);
                if (assignmentConfig != null) {
                    // optString returns an empty string for a missing entry, so the isEmpty check
                    // covers both a missing and a blank choiceId.
                    String choiceId = assignmentConfig.optString("choiceId");
                    if (!choiceId.isEmpty()) {
                        Map choices = (Map) lazyHolder.value;
                        // Checking and updating the shared map under its lock logs each new choice
                        // for a key once. A repeated choiceId returns from run() without logging.
                        synchronized (choices) {
                            if (choiceId.equals(choices.get(key))) {
                                return;
                            } else {
                                choices.put(key, choiceId);
                            }
                        }

                        Bundle eventPersonalizationAssignment = new Bundle();
                        eventPersonalizationAssignment.putString("arm_key", key);
                        eventPersonalizationAssignment.putString("arm_value", config.values.optString(key));
                        eventPersonalizationAssignment.putString("personalization_id", assignmentConfig.optString("personalizationId"));
                        // armIndex defaults to -1 when the assignment does not contain it.
                        eventPersonalizationAssignment.putInt("arm_index", assignmentConfig.optInt("armIndex", -1));
                        eventPersonalizationAssignment.putString("group", assignmentConfig.optString("group"));
                        AnalyticsConnector eventLogger = analyticsLogger;
                        // Two events are logged under the fp origin: the assignment details first,
                        // then _fpc carrying only the choiceId.
                        eventLogger.logEvent("fp", "personalization_assignment", eventPersonalizationAssignment);

                        Bundle eventFp = new Bundle();
                        eventFp.putString("_fpid", choiceId);

                        eventLogger.logEvent("fp", "_fpc", eventFp);
                    }
                }
            }
		break;
	}
  }
}
