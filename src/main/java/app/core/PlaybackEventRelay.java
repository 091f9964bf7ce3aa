/*
 * Implements many unrelated callback and provider interfaces in one class. The field target holds
 * the one object an instance works with, and each method casts target to the type that method
 * expects. The constructor's type picks the branch in get, provideComponent and handleResult, and
 * in the one-argument constructor it also picks the default target. Audio-sink events are
 * forwarded to the renderer's event handler, and session timeout and foreground checks drive
 * startSession. The remaining methods adapt targets for logging, scheduling, image transforms,
 * playback queues, crash reporting and task results. Calling a method whose cast does not match
 * the instance's target throws ClassCastException.
 */
package app.core;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import android.app.ActivityManager;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.google.firebase.components.ComponentDiscoveryService;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaybackEventRelay implements AudioSinkListener, PlaybackConstants, Factory, Transformer, ValueProvider, SensorsDataTrackEventCallBack, EventMarker, StateListener, Provider3, ValueProvider2, ResultCallback2, AppEventLogger, com.google.android.gms.tasks.OnCompleteListener {
   /**
    * Volatile, so a value written on one thread is visible to readers on other threads without
    * locking.
    */
   public static volatile PlaybackEventRelay instance;
   /**
    * Chooses the branch taken in get, provideComponent and handleResult.
    */
   public int type;
   /**
    * The object every instance method casts; its actual type depends on which constructor built
    * the instance.
    */
   public Object target;

   public PlaybackEventRelay(int type) {
      this.type = type;
      // Type 3 gets the copy-on-write list that removeListener walks; every type other than 2 and
      // 3 gets a HashSet, the kind snapshotSet expects.
      switch(type) {
      case 2:
         this.target = new Factory2(4);
         return;
      case 3:
         this.target = new CopyOnWriteArrayList();
         return;
      default:
         this.target = new HashSet();
      }
   }

   public PlaybackEventRelay(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * Leaves target null, so only methods that never read target are usable on such an instance.
    */
   public PlaybackEventRelay(int type, int unused) {
      this.type = type;
   }

   public PlaybackEventRelay(FfmpegAudioRenderer renderer) {
      this(1, renderer);
   }

   public PlaybackEventRelay(PlaybackStateSource source) {
      this(4, source);
   }

   public PlaybackEventRelay(Resources resources) {
      // The Resources become the target that transform wraps resources with.
      this.type = 8;
      this.target = resources;
   }

   public PlaybackEventRelay() {
      // Type 26, with a Class object as target.
      this(26, ComponentDiscoveryService.class);
   }

   public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
      // Example: a string starting "data:image/png;base64," passes all three checks, because the
      // part before the first comma ends in ";base64". Only the text after that comma is decoded.
      if (!dataUrl.startsWith("data:image")) {
         throw new IllegalArgumentException("Not a valid image data URL.");
      } else {
         int commaIndex = dataUrl.indexOf(',');
         if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
         } else if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
         } else {
            // Base64.decode with flag 0 (DEFAULT) throws IllegalArgumentException on malformed
            // input, the same exception type the checks above throw.
            return new ByteArrayInputStream(Base64.decode(dataUrl.substring(commaIndex + 1), 0));
         }
      }
   }

   public static void runIfEnabled(Task4 condition, Runnable2 callback) {
      // With no checker, the condition alone decides.
      runIfAllowed((Availability)null, condition, callback);
   }

   public static void runIfAllowed(Availability checker, Task4 condition, Runnable2 callback) {
      // The callback runs only when the checker is null or reports not available, the condition
      // yields true, and callback is non-null. A null Boolean from the condition throws on
      // unboxing.
      if (checker == null || !checker.isAvailable()) {
         if ((Boolean)condition.get() && callback != null) {
            callback.run();
         }
      }

   }

   public final void removeListener(PlayerSession session) {
      // The list's iterator works over a snapshot, so removing records inside the loop is allowed,
      // and every record for the session is released, not just the first.
      Iterator iterator = ((CopyOnWriteArrayList)this.target).iterator();

      while(iterator.hasNext()) {
         ListenerRecord record = (ListenerRecord)iterator.next();
         // Records are matched by identity, not by equals.
         if (record.session == session) {
            record.release();
            ((CopyOnWriteArrayList)this.target).remove(record);
         }
      }

   }

   public final int supportsFormat(Format format) {
      String mimeType = format.sampleMimeType;
      // Audio mime types get support level 4 when the FFmpeg library handles them and 1 otherwise;
      // a missing or non-audio mime type gets 0. The other three arguments always stay 0.
      if (mimeType != null && androidx.media3.common.MimeTypes.isAudio(mimeType)) {
         return androidx.media3.decoder.ffmpeg.FfmpegLibrary.supportsFormat(format.sampleMimeType) ? androidx.media3.exoplayer.RendererCapabilities.create(4, 0, 0, 0) : androidx.media3.exoplayer.RendererCapabilities.create(1, 0, 0, 0);
      }

      return androidx.media3.exoplayer.RendererCapabilities.create(0, 0, 0, 0);
   }

   public final void checkForegroundSession() {
      ((MeasurementHost)this.target).ensureReady();
      PersistentConfig preferences = ((MeasurementComponent)((MeasurementHost)this.target).component).preferences;
      MeasurementComponent.requireInitialized(preferences);
      ((MeasurementComponent)((MeasurementHost)this.target).component).clock.getClass();
      // On expiry the flag is set before the foreground test, so a later onSessionTimeout still
      // starts a session even when this check does not.
      if (preferences.isSessionExpired(System.currentTimeMillis())) {
         preferences = ((MeasurementComponent)((MeasurementHost)this.target).component).preferences;
         MeasurementComponent.requireInitialized(preferences);
         preferences.sessionFlag.setValue(true);
         ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
         ActivityManager.getMyMemoryState(processInfo);
         // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; only a foreground process starts
         // the session here, with fromBackground false.
         if (processInfo.importance == 100) {
            LogContext logger = ((MeasurementComponent)((MeasurementHost)this.target).component).logger;
            MeasurementComponent.requireInitialized(logger);
            logger.debug.log("Detected application was in foreground");
            ((MeasurementComponent)((MeasurementHost)this.target).component).clock.getClass();
            this.startSession(System.currentTimeMillis(), false);
         }
      }

   }

   // Picks the log channel from the level and the two flags, then logs with up to three arguments.
   public final void logEvent(int level, String message, List args, boolean fromService, boolean monitored) {
      // Level 1 maps to verbose, 2 to the error channels, 4 to debug, 5 to the warning channels,
      // and any other level, 3 included, to info.
      int levelIndex = level - 1;
      LogChannel channel;
      if (levelIndex != 0) {
         if (levelIndex != 1) {
            if (levelIndex != 3) {
               if (levelIndex != 4) {
                  LogContext logger = ((MeasurementComponent)((AnalyticsService)this.target).component).logger;
                  MeasurementComponent.requireInitialized(logger);
                  channel = logger.info;
               } else if (fromService) {
                  LogContext logger = ((MeasurementComponent)((AnalyticsService)this.target).component).logger;
                  MeasurementComponent.requireInitialized(logger);
                  channel = logger.serviceWarn;
               } else if (!monitored) {
                  LogContext logger = ((MeasurementComponent)((AnalyticsService)this.target).component).logger;
                  MeasurementComponent.requireInitialized(logger);
                  channel = logger.unmonitoredWarn;
               } else {
                  LogContext logger = ((MeasurementComponent)((AnalyticsService)this.target).component).logger;
                  MeasurementComponent.requireInitialized(logger);
                  channel = logger.warn;
               }
            } else {
               LogContext logger = ((MeasurementComponent)((AnalyticsService)this.target).component).logger;
               MeasurementComponent.requireInitialized(logger);
               channel = logger.debug;
            }
         } else if (fromService) {
            LogContext logger = ((MeasurementComponent)((AnalyticsService)this.target).component).logger;
            MeasurementComponent.requireInitialized(logger);
            channel = logger.serviceError;
         } else if (!monitored) {
            LogContext logger = ((MeasurementComponent)((AnalyticsService)this.target).component).logger;
            MeasurementComponent.requireInitialized(logger);
            channel = logger.unmonitoredError;
         } else {
            LogContext logger = ((MeasurementComponent)((AnalyticsService)this.target).component).logger;
            MeasurementComponent.requireInitialized(logger);
            channel = logger.error;
         }
      } else {
         LogContext logger = ((MeasurementComponent)((AnalyticsService)this.target).component).logger;
         MeasurementComponent.requireInitialized(logger);
         channel = logger.verbose;
      }

      // Zero arguments, or more than three, log only the message, so any values are dropped.
      int size = args.size();
      if (size != 1) {
         if (size != 2) {
            if (size != 3) {
               channel.log(message);
               return;
            }

            channel.log(message, args.get(0), args.get(1), args.get(2));
            return;
         }

         // With one or two values the message goes after the first value; with three it goes
         // first.
         channel.log(args.get(0), message, args.get(1));
         return;
      }

      channel.log(args.get(0), message);
   }

   /**
    * Passes the bundle unchanged to the analytics connector, under a fixed origin and event name.
    */
   @Override
   public final void logAppEvent(Bundle params) {
      ((com.google.firebase.analytics.connector.AnalyticsConnector)this.target).logEvent("clx", "_ae", params);
   }

   /**
    * Records the timestamp on every call, but starts a session only when the session flag is set.
    * The flag is set either because the session expired at this timestamp or because an earlier
    * check left it set.
    */
   public final void onSessionTimeout(long timestamp, boolean fromBackground) {
      ((MeasurementHost)this.target).ensureReady();
      ((MeasurementHost)this.target).ensureActive();
      PersistentConfig preferences = ((MeasurementComponent)((MeasurementHost)this.target).component).preferences;
      MeasurementComponent.requireInitialized(preferences);
      if (preferences.isSessionExpired(timestamp)) {
         preferences = ((MeasurementComponent)((MeasurementHost)this.target).component).preferences;
         MeasurementComponent.requireInitialized(preferences);
         preferences.sessionFlag.setValue(true);
         ((MeasurementFlags3)MemoizedProvider.INSTANCE.supplier.get()).getClass();
         // The state store is reset only on expiry, and only when the config enables it.
         if (((MeasurementComponent)((MeasurementHost)this.target).component).config.isEnabled((String)null, ConfigKeys.RESET_STATE_ON_SESSION)) {
            ((MeasurementComponent)((MeasurementHost)this.target).component).getStateStore().reset();
         }
      }

      preferences = ((MeasurementComponent)((MeasurementHost)this.target).component).preferences;
      MeasurementComponent.requireInitialized(preferences);
      preferences.lastTimestamp.set(timestamp);
      preferences = ((MeasurementComponent)((MeasurementHost)this.target).component).preferences;
      MeasurementComponent.requireInitialized(preferences);
      if (preferences.sessionFlag.getValue()) {
         this.startSession(timestamp, fromBackground);
      }

   }

   /**
    * Returns early, without storing the timestamp, when measurement is disabled.
    */
   public final void startSession(long timestamp, boolean fromBackground) {
      ((MeasurementHost)this.target).ensureReady();
      if (!((MeasurementComponent)((MeasurementHost)this.target).component).isMeasurementEnabled()) {
         return;
      }

      PersistentConfig preferences = ((MeasurementComponent)((MeasurementHost)this.target).component).preferences;
      MeasurementComponent.requireInitialized(preferences);
      preferences.lastTimestamp.set(timestamp);
      ((MeasurementComponent)((MeasurementHost)this.target).component).clock.getClass();
      Long elapsed = SystemClock.elapsedRealtime();
      LogContext logger = ((MeasurementComponent)((MeasurementHost)this.target).component).logger;
      MeasurementComponent.requireInitialized(logger);
      logger.debug.log(elapsed, "Session started, time");
      // The session id is the timestamp in whole seconds, e.g. 12345 ms gives 12. It is set as a
      // user property and also sent with the session-start event.
      Long sessionId = timestamp / 1000L;
      AnalyticsEventLogger eventLogger = ((MeasurementComponent)((MeasurementHost)this.target).component).eventLogger;
      MeasurementComponent.requireInitialized(eventLogger);
      eventLogger.setUserProperty(timestamp, sessionId, "auto", "_sid");
      preferences = ((MeasurementComponent)((MeasurementHost)this.target).component).preferences;
      MeasurementComponent.requireInitialized(preferences);
      // Clearing the flag here keeps a later onSessionTimeout from starting the same session
      // again.
      preferences.sessionFlag.setValue(false);
      Bundle params = new Bundle();
      params.putLong("_sid", sessionId);
      // The background marker is added only when the config enables it and the call came from the
      // background.
      if (((MeasurementComponent)((MeasurementHost)this.target).component).config.isEnabled((String)null, ConfigKeys.INCLUDE_AIB) && fromBackground) {
         params.putLong("_aib", 1L);
      }

      eventLogger = ((MeasurementComponent)((MeasurementHost)this.target).component).eventLogger;
      MeasurementComponent.requireInitialized(eventLogger);
      eventLogger.logEvent(timestamp, params, "auto", "_s");
      ((MeasurementFlags3)MemoizedProvider.INSTANCE.supplier.get()).getClass();
      if (((MeasurementComponent)((MeasurementHost)this.target).component).config.isEnabled((String)null, ConfigKeys.INCLUDE_REFERRER)) {
         preferences = ((MeasurementComponent)((MeasurementHost)this.target).component).preferences;
         MeasurementComponent.requireInitialized(preferences);
         String referrer = preferences.referrer.get();
         // The referrer event is logged only when a non-empty referrer is stored.
         if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerParams = new Bundle();
            referrerParams.putString("_ffr", referrer);
            eventLogger = ((MeasurementComponent)((MeasurementHost)this.target).component).eventLogger;
            MeasurementComponent.requireInitialized(eventLogger);
            eventLogger.logEvent(timestamp, referrerParams, "auto", "_ssr");
         }
      }

   }

   @Override
   public final void setEnabled(boolean enabled) {
      // Audio-sink callbacks reach the renderer's listeners by posting to its event dispatcher's
      // handler; when there is no handler, the event is dropped.
      BindingHolder dispatcher = ((AudioTrackRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new PlaybackToggleRunnable(dispatcher, enabled, 2));
      }

   }

   @Override
   public final Object create() {
      EngineJobFactory config = (EngineJobFactory)this.target;
      // Each executor and setting is cast to its concrete type, so a config holding other types
      // fails here.
      return new ExecutorBundle((DelegatingExecutorService)config.firstExecutor, (DelegatingExecutorService)config.secondExecutor, (DelegatingExecutorService)config.thirdExecutor, (DelegatingExecutorService)config.fourthExecutor, (ExecutorSettings)config.settings, (ExecutorPolicy)config.policy, (ItemPicker)config.picker);
   }

   @Override
   public final void onAudioSinkError(Exception error) {
      // The error is logged before the handler check, so it is recorded even when no handler can
      // deliver it.
      LogHelper.error("Audio sink error", error);
      BindingHolder dispatcher = ((AudioTrackRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new AudioErrorTask(dispatcher, error, 1));
      }

   }

   /**
    * Sets the renderer flag directly on the calling thread; nothing is posted.
    */
   @Override
   public final void onPositionDiscontinuity() {
      ((AudioTrackRenderer)this.target).drained = true;
   }

   @Override
   public final void onAudioPositionAdvancing(long playoutStartTime) {
      BindingHolder dispatcher = ((AudioTrackRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new PositionTask(dispatcher, playoutStartTime));
      }

   }

   /**
    * Type 18 reads the Application from a ServiceLocator's adapter; every other type reads it from
    * a Provider3 target.
    */
   public final Object provideComponent() {
      switch(this.type) {
      case 18:
         return new PreferenceEditor((Application)((ServiceLocator)this.target).adapter.get());
      default:
         return new StoredInfoProvider((Application)((Provider3)this.target).get());
      }
   }

   /**
    * Types 18 and 19 return provideComponent(); type 9 returns a new Analytics3; other types
    * build the per-priority schedule around the clock the target supplies.
    */
   @Override
   public final Object get() {
      switch(this.type) {
      case 18:
      case 19:
         return this.provideComponent();
      case 9:
         ((LogConfig)this.target).getClass();
         return new Analytics3();
      default:
         com.google.android.datatransport.runtime.time.Clock clock = (com.google.android.datatransport.runtime.time.Clock)((ValueProvider)this.target).get();
         SchedulerConfig.Builder builder = SchedulerConfig.builder();
         // DEFAULT waits 30 s (30000 ms) and HIGHEST waits 1 s, and both allow a delay of at most
         // 24 h (86400000 ms).
         builder.addConfig(Priority.DEFAULT, SchedulerConfig.ConfigValue.builder()
                 .setFlags(Collections.emptySet())
                 .setDelta(30000L)
                 .setMaxAllowedDelay(86400000L)
                 .build());
         builder.addConfig(Priority.HIGHEST, SchedulerConfig.ConfigValue.builder()
                 .setFlags(Collections.emptySet())
                 .setDelta(1000L)
                 .setMaxAllowedDelay(86400000L)
                 .build());
         // Very low priority waits the full 24 h and, replacing the empty flags set, requires
         // device idle.
         builder.addConfig(Priority.VERY_LOW, SchedulerConfig.ConfigValue.builder()
                 .setFlags(Collections.emptySet())
                 .setDelta(86400000L)
                 .setMaxAllowedDelay(86400000L)
                 .setFlags(Collections.unmodifiableSet(new HashSet(Arrays.asList(new SchedulerConfig.Flag[]{SchedulerConfig.Flag.DEVICE_IDLE}))))
                 .build());
         // A null clock fails the build, and so does a priority without an entry.
         builder.setClock(clock);
         return builder.build();
      }
   }

   /**
    * Like onPositionDiscontinuity, this sets a renderer flag on the calling thread without
    * posting.
    */
   @Override
   public final void onAudioSinkReady() {
      ((AudioTrackRenderer)this.target).sinkReady = true;
   }

   /**
    * The start, end and flush notifications from the sink are ignored.
    */
   @Override
   public final void onAudioStart() {
   }

   public final ArrayList getPendingItems() {
      // Returns the playlist's own list rather than a copy, so changes made through it change the
      // queue.
      return (ArrayList)((MediaListController)((MediaQueueManager)this.target).playlist).items;
   }

   public final Set snapshotSet() {
      // unmodifiableSet wraps the set rather than copying it, so the lock covers only creating the
      // view. Later reads through the view see further changes and are not synchronized.
      synchronized((Set)this.target) {
         return Collections.unmodifiableSet((Set)this.target);
      }
   }

   @Override
   public final void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
      BindingHolder dispatcher = ((AudioTrackRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         // The three underrun values are passed on unchanged.
         handler.post(new UnderrunTask(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
      }

   }

   /**
    * Forwards the state as the cause of a connection suspension.
    */
   @Override
   public final void onStateChanged(int state) {
      ((com.google.android.gms.common.api.internal.ConnectionCallbacks)this.target).onConnectionSuspended(state);
   }

   /**
    * Reports a connection with no hint bundle.
    */
   @Override
   public final void onReset() {
      ((com.google.android.gms.common.api.internal.ConnectionCallbacks)this.target).onConnected((Bundle)null);
   }

   @Override
   public final boolean onTrackEvent(String eventName, JSONObject properties) throws JSONException {
      // A JSONException from one listener propagates and skips the remaining listeners; otherwise
      // the method always returns true.
      Iterator iterator = ((ArrayList)((TrackEventHub)this.target).callbacks).iterator();

      while(iterator.hasNext()) {
         ((EventTrackListener)iterator.next()).onTrackEvent(eventName, properties);
      }

      return true;
   }

   @Override
   public final void onCues(androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig trackConfig) {
      BindingHolder dispatcher = ((AudioTrackRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         // onCues and onVideoSize post the same task class and differ only in its last argument: 0
         // here and 1 there.
         handler.post(new TrackConfigTask(dispatcher, trackConfig, 0));
      }

   }

   @Override
   public final void onAudioEnd() {
   }

   @Override
   public final ProviderHandle transform(ProviderHandle resource, com.bumptech.glide.load.Options options) {
      Resources resources = (Resources)this.target;
      // A null resource stays null instead of being wrapped.
      return resource == null ? null : new DrawableResourceHandle(resources, resource);
   }

   @Override
   public final void onVideoSize(androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig trackConfig) {
      BindingHolder dispatcher = ((AudioTrackRenderer)this.target).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new TrackConfigTask(dispatcher, trackConfig, 1));
      }

   }

   @Override
   public final void onAudioFlush() {
   }

   public final boolean canSkipTrack() {
      PlaybackController2 controller = ((MediaQueueManager)this.target).config.manager.facade;
      MediaWrapper media = controller.getCurrentMedia();
      CounterState counters = controller.counter;
      boolean videoMode;
      // Video mode needs current video media without flag 4 while the listener is not in audio
      // mode. Video mode checks the secondary counter; otherwise the primary counter is checked.
      if (media != null && media.isVideo() && !media.hasFlag(4) && !((MediaQueueManager)this.target).config.getListener().isAudioMode()) {
         videoMode = true;
      } else {
         videoMode = false;
      }

      // Example: playing audio with a primary counter of 0 returns true whatever the secondary
      // counter holds.
      return videoMode ? counters.secondary == 0 : counters.primary == 0;
   }

   /**
    * Must run on the main thread. SEEK_MODE stores the given position and always notifies;
    * other reasons notify only when currentPosition() differs from the last stored value, and the
    * listener still receives the passed position.
    */
   public final void updatePosition(long position, int reason) {
      PlaybackManager manager = ((PlaybackController2)this.target).config.manager.playbackManager;
      PlaybackController2 controller = manager.controller;
      // These getClass calls throw NullPointerException early if any link in the controller chain
      // is null.
      controller.getClass();
      controller.playerController.getClass();
      PlaybackController3 tracker = controller.playerController;
      tracker.getClass();
      SystemUtils.assertMainThread();
      boolean changed;
      if (reason == PlaybackController3.SEEK_MODE) {
         tracker.lastPositionMs = position;
         changed = true;
      } else {
         long current = tracker.getCurrentPosition();
         // Example: with 5000 stored and a current position of 5000, no one is notified; a current
         // position of 5200 is stored and triggers a notification.
         if (tracker.lastPositionMs == current) {
            changed = false;
         } else {
            tracker.lastPositionMs = current;
            changed = true;
         }
      }

      if (changed) {
         // Listeners receive the caller's position, not the value read from the tracker.
         manager.sessionHelper.notifyProgress(position);
      }

   }

   public final void flushPendingMessages() {
      kotlin.collections.EmptyList emptyItems = kotlin.collections.EmptyList.INSTANCE;
      HeadphoneAlert client = ((MediaQueueManager)this.target).config;
      // With no config, nothing is sent.
      if (client != null) {
         PlaybackCallbackDispatcher dispatcher = client.manager.externalCallbackHandler;
         PlaybackManager manager = dispatcher.host;
         UiHandler updateHandler = manager.uiHandler;
         // The current-media update goes to the UI handler after 10 ms, but only when that handler
         // exists.
         if (updateHandler != null) {
            MediaWrapper media = manager.getCurrentMedia();
            Message mediaMessage = ((Handler)updateHandler.handler).obtainMessage(100);
            mediaMessage.obj = media;
            ((Handler)updateHandler.handler).sendMessageDelayed(mediaMessage, 10L);
         }

         Message listMessage = dispatcher.workerHandler.obtainMessage(400);
         listMessage.obj = new ArrayList(emptyItems);
         // The new message is not queued yet, so removeMessages clears only earlier pending list
         // updates; repeated calls within 100 ms collapse into one.
         dispatcher.workerHandler.removeMessages(400);
         dispatcher.workerHandler.sendMessageDelayed(listMessage, 100L);
      }

   }

   public final void recordUncaughtException(ConsentClient client, Thread thread, Throwable error) {
      CrashlyticsController holder = (CrashlyticsController)this.target;
      // Locking the controller serializes concurrent crashes, so their reports are handled one at
      // a time.
      synchronized(holder) {
         // The results of these three calls are discarded.
         Objects.toString(error);
         thread.getName();
         Log.isLoggable("FirebaseCrashlytics", 3);
         long timestamp = System.currentTimeMillis();
         com.google.android.gms.tasks.Task task = holder.backgroundWorker.submit(new CrashReportTask(holder, timestamp, error, thread, client));

         try {
            // Waits for the report task to finish, even when called on the main thread.
            com.google.firebase.crashlytics.internal.common.Utils.awaitEvenIfOnMainThread(task);
         } catch (Exception ignored) {
            // Failures while waiting for the report are ignored.
         }
      }
   }

   @Override
   public final void onComplete(com.google.android.gms.tasks.Task task) {
      // The value returned by handleResult is discarded.
      this.handleResult(task);
   }

   @Override
   public final Object handleResult(com.google.android.gms.tasks.Task task) {
      switch(this.type) {
      case 24:
         // Type 24 ignores the task and returns an already completed Task holding a copy of the
         // target collection.
         ArrayList results = new ArrayList();
         results.addAll((Collection)this.target);
         return com.google.android.gms.tasks.Tasks.forResult(results);
      default:
         AppTaskRunner runnerSet = (AppTaskRunner)this.target;
         // Other types forward the task's result or exception to the callback held by the runner,
         // and then return null.
         if (task.isSuccessful()) {
            ((CallbackResultHandler)runnerSet.target).onSuccess(task.getResult());
         } else {
            ((CallbackResultHandler)runnerSet.target).onFailure(task.getException());
         }

         return null;
      }
   }
}
