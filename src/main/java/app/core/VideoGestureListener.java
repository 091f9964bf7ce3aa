/*
 * Turns GestureDetector callbacks into ViewGestureHandler state and calls on its GestureCallbacks.
 * activePointerId holds the current gesture mode. Scroll gestures are classified only while it is
 * -1, into 2 for horizontal, 4 for vertical on the left half and 5 for vertical on the right half.
 * Later scroll events reuse that mode. A long press sets 3, and a scroll starting over the status
 * bar sets 7. On devices of one brand, onSingleTapUp also posts a delayed tapRunnable, which a
 * confirmed single tap or a double tap removes.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final ViewGestureHandler touchHandler;

   public VideoGestureListener(ViewGestureHandler touchPad) {
      super();
      this.touchHandler = touchPad;
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent e) {
      String brand = Build.BRAND;
      boolean isHuawei = (TextUtils.isEmpty(brand) ? "" : brand).equals("HUAWEI");
      ViewGestureHandler handler = this.touchHandler;
      if (isHuawei) {
         // Removes the delayed tapRunnable posted by onSingleTapUp, so it does not also run for
         // this tap.
         handler.mainHandler.removeCallbacks(handler.tapRunnable);
      }

      GestureCallbacks callbacks = handler.listener;
      if (callbacks != null) {
         NoArgFunction singleTapListener = callbacks.singleTapListener;
         if (singleTapListener != null) {
            singleTapListener.invoke();
         }
      }

      return super.onSingleTapConfirmed(e);
   }

   @Override
   public final boolean onDoubleTap(MotionEvent e) {
      ViewGestureHandler handler = this.touchHandler;
      handler.mainHandler.removeCallbacks(handler.tapRunnable);
      // The tap zone is reported only when scaleFactor is 1.0; a zoomed view consumes the double
      // tap without calling the listener.
      int area = ViewGestureHandler.getTapZone(handler, e);
      if (handler.scaleFactor == 1.0F) {
         GestureCallbacks callbacks = handler.listener;
         if (callbacks != null) {
            IntCallback doubleTapListener = callbacks.doubleTapListener;
            if (doubleTapListener != null) {
               doubleTapListener.onChanged(area);
            }
         }
      }

      return super.onDoubleTap(e);
   }

   @Override
   public final boolean onDown(MotionEvent e) {
      // Returning true accepts every down event, so the gesture's later callbacks follow.
      return true;
   }

   @Override
   public final void onLongPress(MotionEvent e) {
      super.onLongPress(e);
      ViewGestureHandler handler = this.touchHandler;
      handler.activePointerId = 3;
      GestureCallbacks callbacks = handler.listener;
      if (callbacks != null) {
         IntCallback modeListener = callbacks.modeListener;
         if (modeListener != null) {
            modeListener.onChanged(3);
         }
      }

   }

   @Override
   public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      boolean isLandscape = false;
      if (e1 == null) {
         return false;
      }

      ViewGestureHandler handler = this.touchHandler;
      // Scrolls are handled only with a single pointer, no scale gesture in progress and a mode
      // other than 6; otherwise false leaves the event unhandled.
      if (!handler.scaleDetector.isInProgress() && handler.activePointerId != 6 && e2.getPointerCount() < 2) {
         if (handler.scaleFactor == 1.0F) {
            float rawY = e1.getRawY();
            View view = handler.view;
            // Gestures starting in the status bar area are ignored
            if (rawY < ScreenUtils.getStatusBarHeight(view.getContext())) {
               handler.activePointerId = 7;
               return true;
            }

            if (handler.activePointerId == -1) {
               int gestureMode;
               // Example on a 1080-wide screen: distanceX 12 with distanceY 3 gives 2. distanceY
               // 12 with distanceX 3 gives 4 when the gesture starts at x 300 and 5 when it starts
               // at x 800. Equal distances give 0.
               if (Math.abs(distanceX) > Math.abs(distanceY)) {
                  gestureMode = 2;
               } else if (Math.abs(distanceY) > Math.abs(distanceX) && e1.getRawX() < AppUtils2.getScreenWidth(view.getContext()) * 0.5F) {
                  gestureMode = 4;
               } else if (Math.abs(distanceY) > Math.abs(distanceX) && !(e1.getRawX() < AppUtils2.getScreenWidth(view.getContext()) * 0.5F)) {
                  gestureMode = 5;
               } else {
                  gestureMode = 0;
               }

               handler.activePointerId = gestureMode;
               GestureCallbacks callbacks = handler.listener;
               if (callbacks != null) {
                  IntCallback modeListener = callbacks.modeListener;
                  if (modeListener != null) {
                     modeListener.onChanged(gestureMode);
                  }
               }
            }

            // Configuration orientation 2 is landscape.
            if (view.getContext().getResources().getConfiguration().orientation == 2) {
               isLandscape = true;
            }

            int mode = handler.activePointerId;
            int gestureFactor;
            // Horizontal scrolls are scaled by maxScreenSize in landscape and minScreenSize in
            // portrait; vertical ones are scaled by half of minScreenSize, with integer division.
            if (mode == 2) {
               if (isLandscape) {
                  gestureFactor = handler.maxScreenSize;
               } else {
                  gestureFactor = handler.minScreenSize;
               }
            } else {
               gestureFactor = handler.minScreenSize / 2;
            }

            float gestureRatio;
            float gestureValueOffset;
            // The listener gets the mode, the total offset from the gesture start along its axis,
            // this event's delta along that axis (distanceX is reused for the vertical delta) and
            // that delta over the scale factor; e.g. distanceX 27 over a factor of 1080 gives a
            // ratio of 0.025.
            if (mode == 2) {
               gestureRatio = distanceX / gestureFactor;
               gestureValueOffset = e2.getRawX() - e1.getRawX();
            } else {
               gestureValueOffset = e2.getRawY() - e1.getRawY();
               gestureRatio = distanceY / gestureFactor;
               distanceX = distanceY;
            }

            GestureCallbacks callbacks = handler.listener;
            if (callbacks != null) {
               RangeListener rangeListener = callbacks.rangeListener;
               if (rangeListener != null) {
                  rangeListener.onRangeChanged(handler.activePointerId, gestureValueOffset, distanceX, gestureRatio);
               }
            }

            return true;
         }

         // While the view is zoomed, scrolls skip mode handling and go to scrollCallback as raw
         // distances.
         GestureCallbacks callbacks = handler.listener;
         if (callbacks != null) {
            TwoArgFunction scrollCallback = callbacks.scrollCallback;
            if (scrollCallback != null) {
               scrollCallback.invoke(distanceX, distanceY);
            }
         }

         return true;
      }

      return false;
   }

   @Override
   public final boolean onSingleTapUp(MotionEvent e) {
      ViewGestureHandler handler = this.touchHandler;
      // A tap in zone 0 schedules nothing. In other zones on that brand, tapRunnable runs after
      // doubleTapTimeout unless a confirmed single tap or a double tap removes it first.
      if (ViewGestureHandler.getTapZone(handler, e) != 0) {
         String brand = Build.BRAND;
         if ((TextUtils.isEmpty(brand) ? "" : brand).equals("HUAWEI")) {
            Handler tapHandler = handler.mainHandler;
            long delay = handler.doubleTapTimeout;
            tapHandler.postDelayed(handler.tapRunnable, delay);
         }
      }

      return super.onSingleTapUp(e);
   }
}
