package app.core;

import android.content.Context;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

/**
 * Base of the playback service's handlers. Each handler registers itself with the shared
 * PlaybackHandlerManager when built; the service attaches them all once wiring is done and
 * detaches them when it is destroyed.
 */
public abstract class BaseController {
    public final PlaybackManager host;
    public final PlaybackManager callback;
    public final Context context;
    public boolean released;

    public BaseController(PlaybackManager host, PlaybackManager callback) {
        this.host = host;
        this.callback = callback;
        this.context = LarkPlayerApplication.instance;
        this.released = true;
        PlaybackHandlerManager.getInstance(host).listeners.add(this);
    }

    public void attach() {
        this.released = false;
        onAttach();
        onStart();
        registerReceivers();
        initExecutor();
    }

    public void detach() {
        this.released = true;
        unregisterReceivers();
        onStop();
        onDetach();
        releaseResources();
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void registerReceivers() {
    }

    public void unregisterReceivers() {
    }

    public void initExecutor() {
    }

    public void releaseResources() {
    }
}
