/*
 * Either-style holder: each constructor sets one field and leaves the other null.
 */
package app.core;

import java.util.Arrays;

/**
 * Holds the result of an operation: either a value or an error.
 */
public final class Result2 {

    public final Object value;

    public final Throwable error;

    public Result2(Object value) {
        this.value = value;
        error = null;
    }

    public Result2(Throwable error) {
        this.error = error;
        value = null;
    }

    /**
     * @return The error associated to the result.
     */
    public Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Result2)) {
            return false;
        }

        Result2 that = (Result2) other;
        // Two results are equal when their values match by equals, or when both errors have the
        // same toString(). Two results with a null value and a null error are equal only if they
        // are the same object.
        if (value != null && value.equals(that.value)) {
            return true;
        } else {
            return error != null
                    && that.error != null
                    && error.toString().equals(that.error.toString());
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{value, error});
    }
}
