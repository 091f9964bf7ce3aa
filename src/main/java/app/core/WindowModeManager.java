/*
 * Process-wide singleton holding a list of PlayerFragmentHolder listeners and a lazily created
 * PlayPosView, plus a static flag for whether the screen is kept on. Adding and removing listeners
 * is synchronized on the instance. release() clears the keep-screen-on state once and then walks
 * the listeners.
 */
package app.core;

import com.tordevio.larkplayer.feature.windowmode.PlayPosView;

import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowModeManager {

    public static final WindowModeManager INSTANCE = new WindowModeManager();

    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public static final SynchronizedLazy playPosView = LazyFactory2.create(EditListWrapper.PLAY_POS_VIEW);
    public static boolean screenOnActive;

    static {
        LazyFactory2.create(EditListWrapper.PRELOAD);
    }

    public final synchronized void addListener(PlayerFragmentHolder listener) {
        if (listener == null) {
            NullChecks.throwParameterIsNull("listener");
            throw null;
        }
        // Duplicates are ignored, so each listener appears at most once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void release() {
        // Does nothing unless screenOnActive is set. Clearing the flag first makes a second call a
        // no-op.
        if (!screenOnActive) {
            return;
        }
        screenOnActive = false;
        ((PlayPosView) playPosView.getValue()).setKeepScreenOn(false);
        synchronized (this) {

            for (PlayerFragmentHolder holder : (CopyOnWriteArrayList<PlayerFragmentHolder>)listeners) {
                holder.fragment.getClass();

                SystemUtils.trace();

            }
        }
    }

    public final synchronized void removeListener(PlayerFragmentHolder listener) {
        if (listener == null) {
            NullChecks.throwParameterIsNull("listener");
            throw null;
        }
        listeners.remove(listener);
    }
}
