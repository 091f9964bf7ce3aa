package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.feedback.widget.LoadWrapperLayout;

/**
 * Retries the load of a wrapped page: shows the loader and asks the page's retry listener to load
 * again. source tells which view was clicked (0 the error view, 1 its retry button).
 */
public final class RetryClickListener implements View.OnClickListener {
    public final LoadWrapperLayout layout;
    public final int source;

    public RetryClickListener(LoadWrapperLayout layout, int source) {
        this.layout = layout;
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        Object config = layout.getLoaderConfig();
        layout.showLoading();
        if (config instanceof RetryListener) {
            ((RetryListener) config).onRetry();
        }
    }
}
