package app.core;

import com.google.android.material.datepicker.MaterialCalendar;

/**
 * Holds the calendar and a fixed position for a deferred call. run smooth-scrolls the calendar's
 * month list to position.
 */
final public class CalendarScrollRunnable implements Runnable {
    public final MaterialCalendar calendar;
    public final int position;

    public CalendarScrollRunnable(MaterialCalendar materialCalendar, int i) {
        this.calendar = materialCalendar;
        this.position = i;
    }

    @Override
    public void run() {
        com.google.android.material.datepicker.MaterialCalendarAccess.getRecyclerView(this.calendar).smoothScrollToPosition(this.position);
    }
}
