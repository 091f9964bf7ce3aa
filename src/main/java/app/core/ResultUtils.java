package app.core;

import kotlin.Result;
import kotlin.ResultKt;

/** Helpers for the boxed kotlin.Result values that suspend functions pass around. */
public final class ResultUtils {

    private ResultUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
