/*
 * A coroutine exception handler that acts only on Android API levels 26 and 27. There it passes
 * the exception to the thread's pre-handler, found by reflection through
 * Thread.getUncaughtExceptionPreHandler. On other levels, or when the lookup or call fails, the
 * exception is not passed on. The method lookup is done once and kept in a volatile field shared
 * by later calls.
 */
package app.core;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.Nullable;

public final class UncaughtExceptionHandlerCompat extends ContextElement implements CoroutineExceptionHandler {
    @Nullable
    private volatile Object _preHandler;

    public UncaughtExceptionHandlerCompat() {
        super(CoroutineExceptionHandler.Key);
        // The handler itself is used as a "not yet looked up" marker. After the first lookup the
        // field holds the Method or null.
        this._preHandler = this;
    }

    // Looks up the hidden Thread.getUncaughtExceptionPreHandler once and caches the result.
    private final Thread.UncaughtExceptionHandler getPreHandler() throws IllegalAccessException, InvocationTargetException {
        Method method;
        Object obj = this._preHandler;
        if (obj != this) {
            method = (Method) obj;
        } else {
            try {
                method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                // Only a public static method is kept, because it is invoked with a null receiver.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                    method = null;
                }
            } catch (Throwable th) {
                method = null;
            }
            // A failed lookup is also stored, as null, so reflection is not tried again.
            this._preHandler = method;
        }
        Object invoke = method != null ? method.invoke(null) : null;
        if (invoke instanceof Thread.UncaughtExceptionHandler) {
            return (Thread.UncaughtExceptionHandler) invoke;
        }
        return null;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        int i = Build.VERSION.SDK_INT;
        // True only for SDK 26 and 27.
        if (26 <= i && i < 28) {
            Thread.UncaughtExceptionHandler preHandler;
            try {
                preHandler = getPreHandler();
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Reflection failures while fetching the pre-handler mean the exception is not
                // forwarded.
                preHandler = null;
            }
            if (preHandler != null) {
                preHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
