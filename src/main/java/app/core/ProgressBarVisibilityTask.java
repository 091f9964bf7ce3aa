/*
 * Runnable that changes a ContentLoadingProgressBar's visibility when it runs. The mode given at
 * construction decides whether the bar is hidden or shown.
 */
package app.core;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarVisibilityTask implements Runnable {
    public final int mode;
    public final ContentLoadingProgressBar progressBar;

    // Mode 0 hides the progress bar, any other mode shows it
    @Override
    public final void run() {
        int mode = this.mode;
        ContentLoadingProgressBar view = progressBar;
        switch (mode) {
            case 0:
            {
                // Visibility 8 is View.GONE, so the hidden bar also stops taking up layout space.
                view.setVisibility(8);
                return;
            }
            default:
            {
                view.getClass();
                long now = System.currentTimeMillis();
                view.setVisibility(0);
                return;
            }
        }
    }

    public ProgressBarVisibilityTask(ContentLoadingProgressBar progressBar, int i) {
        this.mode = i;
        this.progressBar = progressBar;
    }
}
