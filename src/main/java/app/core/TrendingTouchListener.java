package app.core;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.base.widget.TrendingHorizontalRecyclerView;

/**
 * Item touch listener of a {@link TrendingHorizontalRecyclerView}: touches go on to the list's
 * own handling, which decides alone when to claim a horizontal drag.
 */
public final class TrendingTouchListener implements RecyclerView.OnItemTouchListener {
    public final TrendingHorizontalRecyclerView recyclerView;

    public TrendingTouchListener(TrendingHorizontalRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
