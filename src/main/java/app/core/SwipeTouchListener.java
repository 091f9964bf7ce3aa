package app.core;

import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Holds the list still while its swipe-to-refresh layout reloads: touches are consumed then. */
public final class SwipeTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing();
    }
}
