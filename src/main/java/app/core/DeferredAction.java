/*
 * Holds a target, a flag and an argument that the two entry points read as different types. run
 * casts them to a PlaybackManager, a jump-or-play choice and a String. resolve casts them to a
 * ConfigHolder, a cache flag and a ConfigMap. A mismatch throws ClassCastException.
 */
package app.core;

import java.util.HashMap;

public final class DeferredAction implements Runnable2, TaskContinuation {
   public final Object argument;
   public final boolean flag;
   public final Object target;

   public DeferredAction(Object target, boolean flag, Object argument) {
      this.target = target;
      this.flag = flag;
      this.argument = argument;
   }

   @Override
   public final void run() {
      PlaybackManager manager = (PlaybackManager) this.target;
      boolean flag = this.flag;
      String argument = (String) this.argument;
      TrackSelectionHelper state = manager.videoState;
      // Muted only when there is no video track and a track switch is possible.
      state.isMuted = !state.hasVideoTrack && state.canSwitchTrack();
      // True jumps to the current index; false replays it through playPosition with its fixed
      // options.
      if (flag) {
         manager.jumpTo(manager.getCurrentIndex(), argument, true);
      } else {
         manager.playPosition(manager.getCurrentIndex(), argument, false, true, false, false);
      }

   }

   @Override
   public final CompletableTask resolve(Object result) {
      ConfigHolder holder = (ConfigHolder) this.target;
      boolean flag = this.flag;
      ConfigMap config = (ConfigMap) this.argument;
      Void ignored = (Void) result;
      HashMap instances = ConfigHolder.instances;
      // When the flag is set, a completed task for config is cached on the holder under its lock.
      // Either way the caller gets a new completed task for the same config.
      if (flag) {
         synchronized (holder) {
            holder.cachedTask = JsonStore.completedTask(config);
         }
      } else {
         holder.getClass();
      }

      return JsonStore.completedTask(config);
   }
}
