/*
 * Runs a deferred playlist load for DeferredTask2. The task does nothing once its owner is
 * cancelled or the dispatcher is released. Otherwise it sets the controller's pending seek and
 * key, then loads either the given list or a list rebuilt from the update event. It marks the
 * owner's playlist as updated, stores a TaskResult, and posts a CallbackDrainer to the main
 * thread. It may run at most once per owner, because a finished owner makes it throw.
 */
package app.core;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PlayListUpdateTask implements Runnable {
   public final DeferredTask2 owner;
   public final int position;
   public final List playList;
   public final String target;
   public final long sequence;
   public final boolean forceRefresh;
   public final CurrentPlayListUpdateEvent updateEvent;
   public final boolean keepEmpty;
   public final String sourceTag;
   public final boolean append;

   public PlayListUpdateTask(DeferredTask2 owner, int position, ArrayList playList, String target, long sequence, boolean forceRefresh, CurrentPlayListUpdateEvent updateEvent, boolean keepEmpty, String sourceTag, boolean append) {
      this.owner = owner;
      this.position = position;
      this.playList = playList;
      this.target = target;
      this.sequence = sequence;
      this.forceRefresh = forceRefresh;
      this.updateEvent = updateEvent;
      this.keepEmpty = keepEmpty;
      this.sourceTag = sourceTag;
      this.append = append;
   }

   @Override
   public final void run() {
      // The fields are copied to locals so that position can be reset to 0 for this run without
      // touching the field.
      DeferredTask2 owner = this.owner;
      int position = this.position;
      List playList = this.playList;
      String target = this.target;
      long sequence = this.sequence;
      boolean forceRefresh = this.forceRefresh;
      CurrentPlayListUpdateEvent updateEvent = this.updateEvent;
      boolean keepEmpty = this.keepEmpty;
      String sourceTag = this.sourceTag;
      boolean append = this.append;
      if (!owner.cancelled && !owner.dispatcher.released) {
         // Resume state is written only while a player controller exists. When the target is still
         // in the list, playback resumes at sequence on that media's path.
         if (owner.dispatcher.playback.controller != null) {
            PlaybackController3 state = owner.dispatcher.playback.controller.playerController;
            if (!playList.contains(target)) {
               // the target is no longer in the list: restart from the beginning
               state.pendingSeekMs = 0L;
               state.pendingKey = null;
               position = 0;
            } else {
               state.pendingSeekMs = sequence;
               state.pendingKey = target;
            }
         }

         // playListUpdated is false for the duration of the load and true once it ends, whether
         // the load succeeded or hit a StackOverflowError.
         owner.playListUpdated = false;
         try {
            Objects.toString(updateEvent);
            SystemUtils.traceCall();
            // The given list is loaded when keepEmpty is set or forceRefresh is off. Otherwise the
            // list is rebuilt from the event. An empty rebuilt list falls back to the given list
            // only when "key_clear_playlist" is false; by default (true) the empty list is set.
            if (keepEmpty || !forceRefresh) {
               ((PlaybackManager) owner.dispatcher.playback).loadLocations(playList, position, append, forceRefresh, sourceTag, false);
            } else {
               List builtList = PlayQueueManager.buildPlayList(updateEvent, sourceTag);
               if (builtList.isEmpty() && !AppPreferences.getBoolean("key_clear_playlist", true)) {
                  ((PlaybackManager) owner.dispatcher.playback).loadLocations(playList, position, append, forceRefresh, sourceTag, false);
               } else {
                  PlaybackManager player = (PlaybackManager) owner.dispatcher.playback;
                  player.setMediaList(builtList, position, append, true, false);
               }
            }
         } catch (StackOverflowError e) {
            SystemUtils.logException(e);
         }

         owner.playListUpdated = true;
         // A second completion of the same owner is rejected.
         if (owner.isFinished()) {
            throw new IllegalStateException("Task was completed!");
         }

         // The result is stored before the drain is posted, so the main-thread callbacks see it.
         owner.result = new TaskResult();
         MainThreadExecutor.post(new CallbackDrainer(owner, 0));
      }
   }
}
