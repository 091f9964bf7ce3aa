/*
 * A Runnable holding either a MainPlayer or a VideoPlayerViewModel, whichever constructor was
 * used, plus a kind code that selects what run() does. Each constructor leaves the other reference
 * null, so the kind must match it: kind 5 needs the view model, and every other kind needs the
 * player.
 */
package app.core;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final MainPlayer player;
    public final VideoPlayerViewModel viewModel;

    public DeferredTask(int kind, MainPlayer player) {
        this.kind = kind;
        this.player = player;
        this.viewModel = null;
    }

    public DeferredTask(int kind, VideoPlayerViewModel viewModel) {
        this.kind = kind;
        this.player = null;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Kind 5 lays the video and its cover out again for the current aspect mode after a
        // rotation. Kind 0 runs PlayerAction 4 on the player. Any other kind runs PlayerAction 3.
        if (this.kind == 5) {
            // A mode that has no value yet falls back to 0.
            Integer mode = (Integer) this.viewModel.aspectRatioMode.getValue();
            this.viewModel.applyAspectRatio(mode != null ? mode : 0, false);
            return;
        }
        if (this.kind != 0) {
            MainPlayer mainPlayer = this.player;
            // A task built with the view-model constructor and a kind other than 5 ends here with
            // a thrown exception instead of a player action.
            if (mainPlayer == null) {
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
            }
            PlayerAction action = new PlayerAction(3, mainPlayer);
            ConfigWrapper configWrapper = MainPlayer.config;
            // The action is not run on the calling thread; runOnPlaybackThread receives it.
            mainPlayer.runOnPlaybackThread(action);
            return;
        }
        MainPlayer mainPlayer = this.player;
        if (mainPlayer == null) {
            Intrinsics.throwParameterIsNullNPE("this$0");
            throw null;
        }
        mainPlayer.runOnPlaybackThread(new PlayerAction(4, mainPlayer));
    }
}
