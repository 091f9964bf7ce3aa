/*
 * A PreferenceItem, built with the given string and true, whose getDuration calls the callback on
 * every call and always returns -1.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class DelayedTask2 extends PreferenceItem {
    public final Function0 callback;

    @Override
    public final long getDuration() {
        this.callback.invoke();
        return -1L;
    }

    public DelayedTask2(TaskAction callback, String str) {
        super(str, true);
        this.callback = callback;
    }
}
