/*
 * Static helpers that forward nested scroll and fling events from a child view to its parent.
 * Typed parents are called directly with the event type, while plain parents go through
 * ViewParentApi21. A plain parent whose class lacks the called method raises AbstractMethodError,
 * which each helper catches and turns into false or no action, so the child's own scrolling
 * carries on.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.DoNotInline;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParent3;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Objects;

/**
 * Routes nested-scroll callbacks to a parent. Parents implementing NestedScrollingParent2 or
 * NestedScrollingParent3 get the typed calls. Any other ViewParent gets the platform methods, and
 * only for type 0 events.
 */
public abstract class ViewParentNestedScroll {
  /**
   * Thin static wrappers over the platform ViewParent nested methods, each kept in its own
   * non-inlined method; they add no checks of their own.
   */
  @RequiresApi(21)
  public abstract static class ViewParentApi21 {
    @DoNotInline
    public static boolean onNestedFling(ViewParent parent, View target, float velocityX, float velocityY,
                                        boolean consumed) {
      return parent.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @DoNotInline
    public static boolean onNestedPreFling(ViewParent parent, View target, float velocityX,
                                           float velocityY) {
      return parent.onNestedPreFling(target, velocityX, velocityY);
    }

    @DoNotInline
    public static void onNestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed) {
      parent.onNestedPreScroll(target, dx, dy, consumed);
    }

    @DoNotInline
    public static void onNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed,
                                      int dxUnconsumed, int dyUnconsumed) {
      parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @DoNotInline
    public static void onNestedScrollAccepted(ViewParent parent, View child, View target, int axes) {
      parent.onNestedScrollAccepted(child, target, axes);
    }

    @DoNotInline
    public static boolean onStartNestedScroll(ViewParent parent, View child, View target, int axes) {
      return parent.onStartNestedScroll(child, target, axes);
    }

    @DoNotInline
    public static void onStopNestedScroll(ViewParent parent, View target) {
      parent.onStopNestedScroll(target);
    }
  }

  /**
   * Flings carry no type, so every parent goes through the platform call; a parent lacking
   * onNestedFling makes this report false, meaning the fling was not consumed. The toString result
   * is discarded.
   */
  public static boolean dispatchNestedFling(@NonNull ViewParent parent, @NonNull View target,
                                            float velocityX, float velocityY, boolean consumed) {
    try {
      return ViewParentApi21.onNestedFling(parent, target, velocityX, velocityY, consumed);
    } catch (AbstractMethodError e) {
      Objects.toString(parent);
    }
    return false;
  }

  /**
   * Same fallback as dispatchNestedFling: false means the parent did not consume the pre-fling.
   */
  public static boolean dispatchNestedPreFling(@NonNull ViewParent parent, @NonNull View target,
                                               float velocityX, float velocityY) {
    try {
      return ViewParentApi21.onNestedPreFling(parent, target, velocityX, velocityY);
    } catch (AbstractMethodError e) {
      Objects.toString(parent);
    }
    return false;
  }

  /**
   * Other types reach only a NestedScrollingParent2. A plain ViewParent has no type argument, so those
   * events are dropped.
   */
  public static void dispatchNestedPreScroll(@NonNull ViewParent parent, @NonNull View target,
                                             int dx, int dy, @NonNull int[] consumed,
                                             int type) {
    if (parent instanceof NestedScrollingParent2) {
      ((NestedScrollingParent2) parent).onNestedPreScroll(target, dx, dy, consumed, type);
    } else if (type == 0) {
      // If a plain parent lacks the method, consumed keeps whatever the caller put in it.
      try {
        ViewParentApi21.onNestedPreScroll(parent, target, dx, dy, consumed);
      } catch (AbstractMethodError e) {
        Objects.toString(parent);
      }
    }
  }

  public static void dispatchNestedScroll(@NonNull ViewParent parent, @NonNull View target,
                                          int dxConsumed, int dyConsumed,
                                          int dxUnconsumed, int dyUnconsumed, int type,
                                          @NonNull int[] consumed) {
    // A NestedScrollingParent3 receives the consumed array and fills it itself.
    if (parent instanceof NestedScrollingParent3) {
      ((NestedScrollingParent3) parent).onNestedScroll(target, dxConsumed, dyConsumed,
          dxUnconsumed, dyUnconsumed, type, consumed);
    } else {
      // Parents older than NestedScrollingParent3 cannot report usage, so all unconsumed distance
      // is counted as consumed: {0, 0} with dxUnconsumed 5 and dyUnconsumed -3 becomes {5, -3}.
      // This happens before the call below, even for a plain parent with a nonzero type that is
      // then not called at all.
      consumed[0] += dxUnconsumed;
      consumed[1] += dyUnconsumed;
      if (parent instanceof NestedScrollingParent2) {
        ((NestedScrollingParent2) parent).onNestedScroll(target, dxConsumed, dyConsumed,
            dxUnconsumed, dyUnconsumed, type);
      } else if (type == 0) {
        try {
          ViewParentApi21.onNestedScroll(parent, target, dxConsumed, dyConsumed, dxUnconsumed,
              dyUnconsumed);
        } catch (AbstractMethodError e) {
          Objects.toString(parent);
        }
      }
    }
  }

  /**
   * A NestedScrollingParent2 gets the type; a plain parent is told only for type 0, and a missing
   * method is ignored.
   */
  public static void notifyNestedScrollAccepted(@NonNull ViewParent parent, @NonNull View child,
                                                @NonNull View target, int axes, int type) {
    if (parent instanceof NestedScrollingParent2) {
      ((NestedScrollingParent2) parent).onNestedScrollAccepted(child, target, axes, type);
    } else if (type == 0) {
      try {
        ViewParentApi21.onNestedScrollAccepted(parent, child, target, axes);
      } catch (AbstractMethodError e) {
        Objects.toString(parent);
      }
    }
  }

  /**
   * Returns the parent's acceptance; it is false for a plain parent when type is not 0, and when
   * the parent lacks onStartNestedScroll.
   */
  public static boolean requestStartNestedScroll(@NonNull ViewParent parent, @NonNull View child,
                                                 @NonNull View target, int axes, int type) {
    if (parent instanceof NestedScrollingParent2) {
      return ((NestedScrollingParent2) parent).onStartNestedScroll(child, target, axes, type);
    } else {
      if (type == 0) {
        try {
          return ViewParentApi21.onStartNestedScroll(parent, child, target, axes);
        } catch (AbstractMethodError e) {
          Objects.toString(parent);
        }
      }
    }
    return false;
  }

  /**
   * Stops reach a plain parent only for type 0; other types and missing methods end silently.
   */
  public static void notifyNestedScrollStopped(@NonNull ViewParent parent, @NonNull View target, int type) {
    if (parent instanceof NestedScrollingParent2) {
      ((NestedScrollingParent2) parent).onStopNestedScroll(target, type);
    } else if (type == 0) {
      try {
        ViewParentApi21.onStopNestedScroll(parent, target);
      } catch (AbstractMethodError e) {
        Objects.toString(parent);
      }
    }
  }
}
