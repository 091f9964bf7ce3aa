package app.core;

public final class ResetStateAction extends LambdaBase implements Invokable {

    public static final ResetStateAction INSTANCE = new ResetStateAction(0);

    public ResetStateAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        Invokable currentPlayableProvider = PlaylistFiles.sharedInstance;
        PlaybackManager.update(PlaylistFiles.pendingFiles, false);
        return UnitValue.INSTANCE;
    }
}
