/*
 * Item decoration meant for the year grid of a Material date picker, built around the
 * MaterialCalendar it is given. onDraw relies on MaterialCalendarAccess for two things: checking
 * whether the RecyclerView's adapter is the year grid adapter, and reading the smooth-scroll
 * limit.
 */
package app.core;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.MaterialCalendarAccess;

public final class CalendarItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Set once in the constructor and read by onDraw.
     */
    public final MaterialCalendar calendar;

    public CalendarItemDecoration(MaterialCalendar calendar) {
        this.calendar = calendar;
        MaterialCalendarAccess.getUtcCalendarOf(null);
        MaterialCalendarAccess.getUtcCalendarOf(null);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Acts only when the adapter is the date picker's year grid adapter and the layout manager is a
        // GridLayoutManager; otherwise nothing is drawn.
        if (MaterialCalendarAccess.isYearGridAdapter(recyclerView.getAdapter()) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Read only on the year-grid path, after both the adapter check and the layout-manager
            // check have passed.
            int i = MaterialCalendarAccess.getSmoothScrollMax();
            this.calendar.getClass();
            throw null;
        }
    }
}
