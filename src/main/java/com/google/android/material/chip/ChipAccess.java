/*
 * Reads a Chip's two private check listeners by reflection. Both getters use the field helper,
 * which looks up and opens the named field on each call.
 */
package com.google.android.material.chip;

import android.widget.CompoundButton;

import com.google.android.material.internal.MaterialCheckable;

import java.lang.reflect.Field;

/**
 * Reaches the two check listeners of a Chip (the group's internal one and the user's), which the
 * library keeps private.
 */
public final class ChipAccess {
    private ChipAccess() {
    }

    /**
     * Lets NoSuchFieldException reach the caller, where it is folded into IllegalStateException
     * together with any access failure.
     */
    private static Field field(String name) throws NoSuchFieldException {
        Field field = Chip.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static MaterialCheckable.OnCheckedChangeListener<Chip> getInternalCheckedListener(Chip chip) {
        try {
            // Only the raw listener type is checked at this cast; the Chip type argument is not.
            return (MaterialCheckable.OnCheckedChangeListener<Chip>) field("onCheckedChangeListenerInternal").get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static CompoundButton.OnCheckedChangeListener getCheckedListener(Chip chip) {
        try {
            return (CompoundButton.OnCheckedChangeListener) field("onCheckedChangeListener").get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
