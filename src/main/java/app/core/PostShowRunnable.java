package app.core;

import android.widget.SeekBar;

/**
 * Repeats a progress change on a SeekPreviewPopup once its view has been laid out.
 */
public final class PostShowRunnable implements Runnable {
    public final SeekPreviewPopup popup;
    public final SeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    public PostShowRunnable(SeekPreviewPopup popup, SeekBar seekBar, int progress, boolean fromUser) {
        this.popup = popup;
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }

    @Override
    public final void run() {
        this.popup.onProgressChanged(this.seekBar, this.progress, this.fromUser);
    }
}
