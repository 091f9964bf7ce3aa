package app.core;

/**
 * Lays the cover out for an aspect mode once the video frame has drawn, with the player size the
 * holder reports then.
 */
public final class CoverLayoutTask implements Runnable {
    public final ObjectHolder holder;
    public final VideoPlayerViewModel viewModel;
    public final int mode;

    public CoverLayoutTask(ObjectHolder holder, VideoPlayerViewModel viewModel, int mode) {
        this.holder = holder;
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final void run() {
        viewModel.applyCoverLayout(holder.getPlayerWidth2(), holder.getPlayerHeight2(), mode);
    }
}
