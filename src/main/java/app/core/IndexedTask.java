package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * One Runnable for several jobs, picked by kind. 11 stores the subtitle that the view model shows as the media's
 * choice.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        VideoPlayerViewModel viewModel = (VideoPlayerViewModel) this.second;
        viewModel.pendingMedia = (MediaWrapper) this.first;
        viewModel.setSubtitle(viewModel.subtitle);
    }
}
