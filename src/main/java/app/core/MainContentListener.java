package app.core;

import com.tordevio.larkplayer.main.MainFragment;

/**
 * Hosts the main screen's mini player for its MiniPlayerController.
 */
public final class MainContentListener implements MiniPlayerHost {
    public final MainFragment fragment;

    public MainContentListener(MainFragment fragment) {
        this.fragment = fragment;
    }
}
