/*
 * Lets a view take part in nested scrolling by passing its scroll and fling events to an ancestor
 * that accepted them. startNestedScroll finds that ancestor and records it per input type: touch
 * (0) or non-touch (1). The dispatch methods send events only to the recorded ancestor.
 * stopNestedScroll notifies the ancestor and forgets it. Every dispatch also needs
 * nestedScrollEnabled, or the call returns false. Calls go through ViewParentNestedScroll rather
 * than to the parent directly.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

public final class NestedScrollHelper {
   public final View view;
   /**
    * Reused as the consumed array when a caller passes none, so dispatches need no new array per
    * call.
    */
   public int[] tempOffset;
   /**
    * Ancestor recorded for touch scrolling, type 0. nonTouchParent holds the ancestor for type 1.
    */
   public ViewParent touchParent;
   public ViewParent nonTouchParent;
   public boolean nestedScrollEnabled;

   public NestedScrollHelper(View view) {
      this.view = view;
   }

   /**
    * Flings always go to the touch ancestor, and the method returns false when there is none.
    */
   public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
      boolean result = false;
      if(this.nestedScrollEnabled) {
         ViewParent parent = this.getNestedScrollParent(0);
         if(parent != null) {
            result = ViewParentNestedScroll.dispatchNestedFling(parent, this.view, velocityX, velocityY, consumed);
         }
      }
      return result;
   }

   public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
      boolean result = false;
      if(this.nestedScrollEnabled) {
         ViewParent parent = this.getNestedScrollParent(0);
         if(parent != null) {
            result = ViewParentNestedScroll.dispatchNestedPreFling(parent, this.view, velocityX, velocityY);
         }
      }
      return result;
   }

   /**
    * Returns true only when the ancestor consumed part of dx or dy. When there is no movement,
    * offsetInWindow is zeroed and nothing is sent.
    */
   public final boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
      boolean result;
      if(!this.nestedScrollEnabled) {
         result = false;
      } else {
         ViewParent parent = this.getNestedScrollParent(type);
         if(parent == null) {
            result = false;
         } else if(dx == 0 && dy == 0) {
            if(offsetInWindow != null) {
               offsetInWindow[0] = 0;
               offsetInWindow[1] = 0;
            }

            result = false;
         } else {
            View view = this.view;
            int startX;
            int startY;
            // offsetInWindow ends up holding how far the view moved in its window during the
            // dispatch. If the view is at y 300 before and 280 after, offsetInWindow[1] ends as
            // -20.
            if(offsetInWindow != null) {
               view.getLocationInWindow(offsetInWindow);
               startX = offsetInWindow[0];
               startY = offsetInWindow[1];
            } else {
               startY = 0;
               startX = 0;
            }

            if(consumed == null) {
               if(this.tempOffset == null) {
                  this.tempOffset = new int[2];
               }

               consumed = this.tempOffset;
            }

            // Zeroed first, so the return value reflects only what this ancestor consumed.
            consumed[0] = 0;
            consumed[1] = 0;
            ViewParentNestedScroll.dispatchNestedPreScroll(parent, this.view, dx, dy, consumed, type);
            if(offsetInWindow != null) {
               view.getLocationInWindow(offsetInWindow);
               offsetInWindow[0] -= startX;
               offsetInWindow[1] -= startY;
            }

            result = false;
            if(consumed[0] != 0 || consumed[1] != 0) {
               result = true;
            }
         }
      }
      return result;
   }

   /**
    * Returns true whenever an ancestor is recorded and any delta is nonzero, whether or not the
    * ancestor consumed anything.
    */
   public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
      if(this.nestedScrollEnabled) {
         ViewParent parent = this.getNestedScrollParent(type);
         if(parent == null) {
            return false;
         }

         if(dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
            View view = this.view;
            int startX;
            int startY;
            if(offsetInWindow != null) {
               view.getLocationInWindow(offsetInWindow);
               startX = offsetInWindow[0];
               startY = offsetInWindow[1];
            } else {
               startX = 0;
               startY = 0;
            }

            // Only the internal array is zeroed. An array supplied by the caller is passed on as
            // given.
            if(consumed == null) {
               if(this.tempOffset == null) {
                  this.tempOffset = new int[2];
               }

               consumed = this.tempOffset;
               consumed[0] = 0;
               consumed[1] = 0;
            }

            ViewParentNestedScroll.dispatchNestedScroll(parent, this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
            if(offsetInWindow != null) {
               view.getLocationInWindow(offsetInWindow);
               offsetInWindow[0] -= startX;
               offsetInWindow[1] -= startY;
            }

            return true;
         }

         if(offsetInWindow != null) {
            offsetInWindow[0] = 0;
            offsetInWindow[1] = 0;
         }
      }

      return false;
   }

   public final ViewParent getNestedScrollParent(int type) {
      ViewParent parent;
      // Types other than 0 and 1 map to no ancestor, so every method treats them as having no
      // nested scroll.
      if(type != 0) {
         if(type != 1) {
            parent = null;
         } else {
            parent = this.nonTouchParent;
         }
      } else {
         parent = this.touchParent;
      }

      return parent;
   }

   public final boolean hasNestedScrollParent(int type) {
      boolean result;
      if(this.getNestedScrollParent(type) != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Returns true at once if an ancestor is already recorded for this type, even when nested
    * scrolling is off.
    */
   public final boolean startNestedScroll(int axes, int type) {
      if(this.hasNestedScrollParent(type)) {
         return true;
      } else if(this.nestedScrollEnabled) {
         View child = this.view;
         ViewParent parent = this.view.getParent();

         do {
            if(parent == null) {
               // Reaching the top of the view tree with no accepting ancestor makes the start
               // fail.
               return false;
            }

            if(ViewParentNestedScroll.requestStartNestedScroll(parent, child, this.view, axes, type)) {
               if(type != 0) {
                  if(type == 1) {
                     this.nonTouchParent = parent;
                  }
               } else {
                  this.touchParent = parent;
               }

               ViewParentNestedScroll.notifyNestedScrollAccepted(parent, child, this.view, axes, type);
               return true;
            }

            // child follows the path upward, so each ancestor is told which of its direct children
            // leads to this view.
            if(parent instanceof View) {
               child = (View)parent;
            }

            parent = parent.getParent();
         } while(true);
      } else {
         return false;
      }
   }

   /**
    * Does nothing when no ancestor is recorded for the type.
    */
   public final void stopNestedScroll(int type) {
      ViewParent parent = this.getNestedScrollParent(type);
      if(parent != null) {
         ViewParentNestedScroll.notifyNestedScrollStopped(parent, this.view, type);
         if(type != 0) {
            if(type == 1) {
               this.nonTouchParent = null;
            }
         } else {
            this.touchParent = null;
         }
      }
   }
}
