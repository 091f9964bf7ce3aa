package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * Reaches the month list of MaterialCalendar, which the library keeps private.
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
}
