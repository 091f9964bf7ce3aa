/*
 * Static helpers that call ViewGroup transition-group and nested-scroll methods through a nested
 * Api21Impl; isTransitionGroup forwards without a version check, so callers must run on API 21 or
 * newer.
 */
package app.core;

import android.view.ViewGroup;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public abstract class ViewGroupTransitionCompat {
    public static boolean isTransitionGroup(@NonNull ViewGroup group) {
        return Api21Impl.isViewGroupTransition(group);
    }

    @RequiresApi(21)
    public abstract static class Api21Impl  {
        @DoNotInline
        public static boolean isViewGroupTransition(ViewGroup viewGroup) {
            return viewGroup.isTransitionGroup();
        }

        @DoNotInline
        public static void setViewGroupTransition(ViewGroup viewGroup, boolean isTransitionGroup) {
            viewGroup.setTransitionGroup(isTransitionGroup);
        }

        @DoNotInline
        public static int getNestedScrollAxes(ViewGroup viewGroup) {
            return viewGroup.getNestedScrollAxes();
        }
    }
}
