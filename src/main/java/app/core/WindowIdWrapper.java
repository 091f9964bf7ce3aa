/*
 * Value wrapper that makes two tokens equal when their WindowIds are equal, hashing by the
 * WindowId to match.
 */
package app.core;

import android.view.View;
import android.view.WindowId;

public final class WindowIdWrapper implements WindowToken {
    public final WindowId windowId;

    public WindowIdWrapper(View view) {
        this.windowId = view.getWindowId();
    }

    public WindowIdWrapper(WindowId windowId) {
        this.windowId = windowId;
    }

    @Override
    public boolean equals(Object o) {
        // Only another WindowIdWrapper can match; any other WindowToken is unequal.
        return o instanceof WindowIdWrapper && ((WindowIdWrapper)o).windowId.equals(this.windowId);
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
