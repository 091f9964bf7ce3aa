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

import java.net.URLConnection;
import java.util.Map;

import org.json.JSONObject;

/**
 * kind picks the action and decides how first, second and third are cast. The argument types must
 * match the kind.
 */
public final class BackgroundTask2 implements Runnable {
  public final int kind;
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

             // The getClass calls only check for null, throwing NullPointerException before any
             // state changes.
             updater.getClass();
             ImmutableList periods = builder.build();
             PlayerController controller = (PlayerController) updater.owner;
             PlayerHandle player = controller.player;
             player.getClass();
             PeriodQueueTracker tracker = controller.queueTracker;
             tracker.getClass();
             // The queue is replaced by a copy of the built list. The playing and reading periods
             // change only when the list is non-empty, so an empty list keeps the previous ones.
             tracker.queue = ImmutableLists.copyOf(periods);
             if (!periods.isEmpty()) {
                 tracker.playingPeriod = (PeriodId) periods.get(0);
                 readingPeriod.getClass();
                 tracker.readingPeriod = readingPeriod;
             }
             // Recomputed only when no current period is set yet.
             if (tracker.currentPeriod == null) {
                 tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, tracker.queue, tracker.playingPeriod, tracker.period);
             }
             tracker.updateTimelines(player.getCurrentTimeline());
		}
		break;
	    case 1: {
		    LazyHolder holder = (LazyHolder) this.first;
			Pair pair = (Pair) this.second;
			MediaSample sample = (MediaSample) this.third;

             ((PlayerController) ((SessionOwner) holder.value).session).onLoadStarted((Integer) pair.first, (PeriodId) pair.second, sample);
		}
		break;
	    case 2: {
		    BindingHolder holder = (BindingHolder) this.first;
			androidx.media3.common.Format format = (androidx.media3.common.Format) this.second;
			StreamFormatKey key = (StreamFormatKey) this.third;

            holder.getClass();
            PlayerImpl player = ((PlayerCallbacks) holder.listener).player;
            // The format is stored on the player before the event is built and sent.
            player.audioFormat = format;
            PlayerController controller = (PlayerController) player.analyticsCollector;
            EventTime eventTime = controller.currentEventTime();
            // The audio path sends 1009 with a final argument of 1. The video path in case 4 sends
            // 1017 with 0.
            controller.sendEvent(eventTime, 1009, new FormatChangedEvent(eventTime, format, key, 1));
		}
		break;
	    case 3: {
		    MediaEventDispatcher dispatcher = (MediaEventDispatcher) this.first;
			LoadEventListener listener = (LoadEventListener) this.second;
			MediaSample sample = (MediaSample) this.third;

             listener.onLoadStarted(dispatcher.index, (PeriodId) dispatcher.period, sample);
		}
		break;
	    case 4: {
		    AudioHolder holder = (AudioHolder) this.first;
			androidx.media3.common.Format format = (androidx.media3.common.Format) this.second;
			StreamFormatKey key = (StreamFormatKey) this.third;

            holder.getClass();
            PlayerImpl player = ((PlayerCallbacks) holder.listener).player;
            player.videoFormat = format;
            PlayerController controller = (PlayerController) player.analyticsCollector;
            EventTime eventTime = controller.currentEventTime();
            controller.sendEvent(eventTime, 1017, new FormatChangedEvent(eventTime, format, key, 0));
		}
		break;
	    case 5: {
		    String location = (String) this.first;
			String playInfo = (String) this.second;
			MediaWrapper media = (MediaWrapper) this.third;

            String[] projection = Checks.MEDIA_COLUMNS;

            // MIME type as stored for the path in the audio collection
            String audioPath = location != null && !TextUtils.isEmpty(Uri.parse(location).getPath())
                    ? Uri.parse(location).getPath().replaceFirst("file://", "") : null;
            Context context = LarkPlayerApplication.getAppContext();
            String audioTypes;

            try {
                Uri contentUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                        : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

                Cursor cursor = context
                        .getApplicationContext()
                        .getContentResolver()
                        .query(contentUri, projection, MediaStore.Audio.Media.DATA + " = ?", new String[]{audioPath}, null);
                // Kept when the cursor is null or has no row. Only the first matching row is read.
                audioTypes = "Not found in audio";
                if (cursor != null) {
                    try {
                        if (cursor.moveToNext()) {
                            audioTypes = CursorUtils.safeGetString(cursor, cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE));
                        }
                    } catch (Throwable e) {
                        // The cursor is closed on both paths. The error is rethrown so the outer
                        // catch reports it and records its message.
                        CoreUtils.closeFinally(cursor, e);
                        throw e;
                    }
                    CoreUtils.closeFinally(cursor, null);
                }
            } catch (Throwable e){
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

            // Each probe catches its own failure, so one bad source cannot stop the others.
            String filenameType;
            try {
                filenameType = URLConnection.guessContentTypeFromName(location);
            } catch (Throwable e) {
                filenameType = "Not found in guess, " + e.getMessage();
            }

            Object mediaType;
            try {
                mediaType = Checks.getMediaTypeByExtension(media);
            } catch (Throwable e) {
                mediaType = "Not found in defineType, " + e.getMessage();
            }
            AnalyticsEvent event = new AnalyticsEvent();
            event.category = "WatchDog";
            event.setAction("watch_play_start");
            // Results go to arg1 to arg5 in this fixed order: audio, video, name guess, play info,
            // media type.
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

            // Clears the existing subtitle rows for this location inside one transaction. The
            // statement is released in the finally block even if the update fails.
            ServiceProvider2 provider = SubtitleDatabase.migration;
            SubtitleRelationDao dao = provider.getSubtitleDatabase().subtitleDao();
            ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
            androidx.sqlite.db.SupportSQLiteStatement statement = ((androidx.room.SharedSQLiteStatement) dao.resetStatement).acquire();
            statement.bindString(1, mediaLocation);
            ((RoomDatabase) dao.database).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((RoomDatabase) dao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dao.database).endTransaction();
                ((androidx.room.SharedSQLiteStatement) dao.resetStatement).release(statement);
            }
            SubtitleRelationEntity subtitleRelationEntity = null;
            // A null track leaves only the reset, with nothing marked selected.
            if (track != null) {
                subtitleRelationEntity = track.buildRelation(media);
            }
            if (subtitleRelationEntity != null) {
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
		    PlayerFragmentState transport = (PlayerFragmentState) this.first;
			Event eventData = (Event) this.second;
			ProcessState state = (ProcessState) this.third;

            transport.getClass();
            EventProtoBuilder builder = EventProto.newBuilder();
            // Called before the builder's instance is changed.
            builder.copyOnWrite();
            EventProto.setEvent((EventProto) builder.instance, eventData);
            transport.send(builder, state);
		}
		break;
	    case 10: {
		    PlayerFragmentState transport = (PlayerFragmentState) this.first;
			AppInfoPayload appInfo = (AppInfoPayload) this.second;
			ProcessState state = (ProcessState) this.third;

            transport.getClass();
            EventProtoBuilder builder = EventProto.newBuilder();
            builder.copyOnWrite();
            EventProto.setAppInfo((EventProto) builder.instance, appInfo);
            transport.send(builder, state);
		}
		break;
	    default:
		    DelegateHolder4 holder = (DelegateHolder4) this.first;
			String key = (String) this.second;
			ConfigMap config = (ConfigMap) this.third;

            LazyHolder lazyHolder = holder.delegate;
            AnalyticsConnector analyticsLogger = (AnalyticsConnector) ((InstanceProvider) lazyHolder.provider).get();

            // Needs a logger and at least one entry in both assignments and values.
            if (analyticsLogger != null && config.assignments.length() >= 1 && config.values.length() >= 1) {
                JSONObject assignmentConfig = config.assignments.optJSONObject(key);
                if (assignmentConfig != null) {
                    String choiceId = assignmentConfig.optString("choiceId");
                    // An assignment with no choiceId is skipped without logging.
                    if (!choiceId.isEmpty()) {
                        Map choices = (Map) lazyHolder.value;
                        // Compare and put under the map's lock, so a key is logged only when its
                        // choice changes. Repeating the same choice returns with nothing logged.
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
                        // armIndex is -1 when the assignment lacks it.
                        eventPersonalizationAssignment.putInt("arm_index", assignmentConfig.optInt("armIndex", -1));
                        eventPersonalizationAssignment.putString("group", assignmentConfig.optString("group"));
                        AnalyticsConnector eventLogger = analyticsLogger;
                        eventLogger.logEvent("fp", "personalization_assignment", eventPersonalizationAssignment);

                        Bundle eventFp = new Bundle();
                        eventFp.putString("_fpid", choiceId);

                        // Sent after the assignment event, carrying only the choice id.
                        eventLogger.logEvent("fp", "_fpc", eventFp);
                    }
                }
            }
		break;
	}
  }
}
