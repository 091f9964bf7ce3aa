package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import com.tordevio.larkplayer.gui.audio.AudioPlaylistFragment;

/**
 * Runs once after the next layout pass of a playlist screen's header, then removes itself, and
 * lays out the screen's toolbar again for the header's new texts. kind is 2 for
 * AudioPlaylistFragment, the only screen that uses it.
 */
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        AudioPlaylistFragment fragment = (AudioPlaylistFragment) target;
        View headerView = fragment.headerView;
        if (headerView != null) {
            headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (fragment.getView() != null) {
            fragment.updateToolbarType(false);
        }
    }
}
