package app.core;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

public final class CalendarItemDecoration extends androidx.recyclerview.widget.k {
    public final MaterialCalendar calendar;

    public CalendarItemDecoration(MaterialCalendar calendar) {
        this.calendar = calendar;
        // The returned calendars are discarded.
        UtcCalendars.calendarOf(null);
        UtcCalendars.calendarOf(null);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerViewState state) {
        // Acts only when the adapter is the date picker's k and the layout manager is a
        // GridLayoutManager; otherwise nothing is drawn.
        if ((recyclerView.getAdapter() instanceof com.google.android.material.datepicker.k) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            com.google.android.material.datepicker.k adapter = (com.google.android.material.datepicker.k) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            int i = MaterialCalendar.Q;
            this.calendar.getClass();
            throw null;
        }
    }
}
