/*
 * A command object with two shapes. The first constructor sets kind 0 and carries a player, an
 * action and arguments. The second carries a kind, a target player, its previous state and track
 * selection parameters. execute handles kind 3 by assigning the parameters to the target. For any
 * other kind it clears the player's loadTask and posts a cleanup runnable for that player to the
 * main thread. execute never reads action, args or previousState.
 */
package app.core;

import android.os.Bundle;

import androidx.media3.common.TrackSelectionParameters;

public final class PlayerCommand {
  public final PlaybackManager player;
  public final String action;
  public final Bundle args;

  public final int kind;
  public final MainPlayer target;
  public final PlaybackState previousState;
  public final TrackSelectionParameters parameters;

  public PlayerCommand(PlaybackManager playerCore, String str, Bundle bundle) {
    player = playerCore;
    action = str;
    args = bundle;
    kind = 0;
    target = null;
    previousState = null;
    parameters = null;
  }

  /** Kind 3: sets the track selection parameters of target, whose state was previousState. */
  public PlayerCommand(int kind, MainPlayer target, PlaybackState previousState, TrackSelectionParameters parameters) {
    player = null;
    action = null;
    args = null;
    this.kind = kind;
    this.target = target;
    this.previousState = previousState;
    this.parameters = parameters;
  }

  public final void execute() {
    if (kind == 3) {
      // Kind 3 never touches player, which the second constructor leaves null.
      target.trackSelectionParameters = parameters;
      return;
    }
    // loadTask is cleared at once on the calling thread. The runnable built from the same player
    // runs later on the main thread.
    player.loadTask = null;
    MainThreadExecutor.post(new ClearPendingTasksRunnable(player));
  }
}
