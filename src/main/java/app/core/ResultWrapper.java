/*
 * Wraps a value that may be a kotlin Result.Failure. equals and hashCode depend only on the
 * wrapped value, null included. toString prints a Failure as is and anything else as "Value(x)",
 * so 5 gives "Value(5)".
 */
package app.core;

import kotlin.Result.Failure;

public final class ResultWrapper {
    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    /**
     * Any object that isn't a Failure, null included, yields null.
     */
    public static final Throwable exceptionOrNull(Object obj) {
        Failure failure;
        if (obj instanceof Failure) {
            failure = (Failure) obj;
        } else {
            failure = null;
        }
        if (failure != null) {
            return failure.exception;
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ResultWrapper) || !Intrinsics.areEqual(value, ((ResultWrapper) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object obj = value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public String toString() {
        Object obj = value;
        if (obj instanceof Failure) {
            return obj.toString();
        }
        return "Value(" + obj + ')';
    }
}
