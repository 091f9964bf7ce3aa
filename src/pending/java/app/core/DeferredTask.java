package app.core;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final MainPlayer player;

    public DeferredTask(int kind, MainPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void run() {
        // Kind 0 runs PlayerAction 4 on the player. Any other kind runs PlayerAction 3.
        if (this.kind != 0) {
            MainPlayer mainPlayer = this.player;
            if (mainPlayer == null) {
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
            }
            PlayerAction action = new PlayerAction(3, mainPlayer);
            ConfigWrapper configWrapper = MainPlayer.config;
            mainPlayer.runAction(action);
            return;
        }
        MainPlayer mainPlayer = this.player;
        if (mainPlayer == null) {
            Intrinsics.throwParameterIsNullNPE("this$0");
            throw null;
        }
        mainPlayer.runAction(new PlayerAction(4, mainPlayer));
    }
}
