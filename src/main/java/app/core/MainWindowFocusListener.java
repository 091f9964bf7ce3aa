package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import com.tordevio.larkplayer.main.MainFragment;

/**
 * Reports the main screen once, when its window first gets focus, with the tab shown and where
 * the app was started from.
 */
public final class MainWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final MainFragment fragment;
    public final String startPos;

    public MainWindowFocusListener(MainFragment fragment, String startPos) {
        this.fragment = fragment;
        this.startPos = startPos;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        View view = this.fragment.getView();
        if (view != null) {
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "Exposure";
        event.setAction("main_page_show");
        event.setProperty(this.fragment.getCurrentTab(), "tab");
        event.setProperty(this.startPos, "app_start_pos");
        event.report();
    }
}
