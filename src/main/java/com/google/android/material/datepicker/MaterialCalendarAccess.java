package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * Reaches the month list of MaterialCalendar and the date picker pieces around it, which the library
 * keeps private.
 */
public final class MaterialCalendarAccess {
    private MaterialCalendarAccess() {
    }

    public static RecyclerView getRecyclerView(MaterialCalendar calendar) {
        try {
            Field field = MaterialCalendar.class.getDeclaredField("recyclerView");
            field.setAccessible(true);
            return (RecyclerView) field.get(calendar);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the adapter is the calendar's year grid adapter, a class the library keeps package-private. */
    public static boolean isYearGridAdapter(Object adapter) {
        return adapter instanceof YearGridAdapter;
    }

    /** A UTC calendar set to the given one's time, or to now for null. */
    public static java.util.Calendar getUtcCalendarOf(java.util.Calendar calendar) {
        return UtcDates.getUtcCalendarOf(calendar);
    }

    /** How many months away the calendar still scrolls smoothly to a month. */
    public static int getSmoothScrollMax() {
        try {
            Field field = MaterialCalendar.class.getDeclaredField("SMOOTH_SCROLL_MAX");
            field.setAccessible(true);
            return field.getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
