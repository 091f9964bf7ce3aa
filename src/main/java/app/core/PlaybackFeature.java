package app.core;

/** A playback handler that is switched on when attached and off when detached. */
public abstract class PlaybackFeature extends BaseController {
    public final PlaybackManager playbackManager;

    public PlaybackFeature(PlaybackManager host, PlaybackManager callback) {
        super(host, callback);
        this.playbackManager = host;
    }

    public abstract void onEnable();

    public abstract void onDisable();

    @Override
    public void onAttach() {
        onEnable();
    }

    @Override
    public void onDetach() {
        onDisable();
    }
}
