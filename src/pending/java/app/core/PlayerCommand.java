package app.core;

import android.os.Bundle;

public final class PlayerCommand {
  public final PlaybackManager player;
  public final String action;
  public final Bundle args;

  public PlayerCommand(PlaybackManager playerCore, String str, Bundle bundle) {
    player = playerCore;
    action = str;
    args = bundle;
  }

  public final void execute() {
    // The task is dropped at once. The remaining cleanup runs later on the main thread.
    player.loadTask = null;
    MainThreadExecutor.post(new ClearPendingTasksRunnable(player));
  }
}
