package app.core;

import android.content.Context;

/** Base of the media session handler: the session is started on attach and released on detach. */
public abstract class BaseSessionManager extends BaseController {
    public final PlaybackManager playbackManager;
    public final Context appContext;

    public BaseSessionManager(PlaybackManager playbackManager, PlaybackManager callback) {
        super(playbackManager, callback);
        this.playbackManager = playbackManager;
        this.appContext = this.context;
    }

    public abstract void startSession();

    public abstract void release();

    @Override
    public void onAttach() {
        startSession();
    }

    @Override
    public void onDetach() {
        release();
    }
}
