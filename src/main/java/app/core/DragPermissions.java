/*
 * Wraps the platform drag-and-drop permission grant so callers can request and release it without
 * checking the API level themselves. request creates the wrapper only when a grant is obtained,
 * and release hands that grant back.
 */
package app.core;

import android.app.Activity;
import android.os.Build;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

public final class DragPermissions {

    /**
     * Keeps the API 24 calls in a separate class marked DoNotInline, so they are not inlined into
     * code that also runs on older releases.
     */
    @RequiresApi(api = 24)
    public abstract static class DragApi24 {

        @DoNotInline
        public static void release(DragAndDropPermissions dragAndDropPermissions) {
            dragAndDropPermissions.release();
        }

        @DoNotInline
        public static DragAndDropPermissions requestPermissions(Activity activity, DragEvent dragEvent) {
            return activity.requestDragAndDropPermissions(dragEvent);
        }
    }

    private final DragAndDropPermissions permissions;

    private DragPermissions(DragAndDropPermissions dragAndDropPermissions) {
        this.permissions = dragAndDropPermissions;
    }

    public void release() {
        if (Build.VERSION.SDK_INT >= 24) {
            DragApi24.release(this.permissions);
        }
    }

    @Nullable
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
    public static DragPermissions request(@NonNull Activity activity, @NonNull DragEvent dragEvent) {
        DragAndDropPermissions requestPermissions;
        // Returns null below API 24 or when the activity yields no grant, so callers must
        // null-check the result.
        if (Build.VERSION.SDK_INT < 24 || (requestPermissions = DragApi24.requestPermissions(activity, dragEvent)) == null) {
            return null;
        }
        return new DragPermissions(requestPermissions);
    }
}
