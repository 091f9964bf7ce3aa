/*
 * Ready-made event fillers. Each of the three constants carries one click_type value, and invoke
 * writes that value into the AnalyticsEvent it is given, so a caller passes the constant for the
 * button that was pressed.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Adds to a check_lock_in_click event which button of the lock-in page was clicked.
 */
public final class LockInEventParams extends Lambda<Object> implements OneArgFunction {
    public static final LockInEventParams OPEN_FOLDER = new LockInEventParams("check_now");
    public static final LockInEventParams CANCEL = new LockInEventParams("cancel");
    public static final LockInEventParams LOCK_FILES = new LockInEventParams("lock_in");

    public final String button;

    public LockInEventParams(String button) {
        // Arity 1, because invoke takes the event as its only argument.
        super(1);
        this.button = button;
    }

    /**
     * The argument must be an AnalyticsEvent, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object arg) {
        ((AnalyticsEvent) arg).setProperty(this.button, "click_type");
        return Unit.INSTANCE;
    }
}
