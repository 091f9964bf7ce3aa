/*
 * Prepares gesture handling for a ViewGroup: a ScaleGestureDetector backed by PinchZoomListener
 * and a GestureDetector backed by VideoGestureListener, both given this handler. It records the
 * smaller and larger screen dimensions, a main-thread Handler, the system double-tap timeout and a
 * tap runnable for the listeners to use. getTapZone sorts a touch into left, right or middle by
 * its screen X position.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Handles tap and pinch gestures on a view.
 */
public final class ViewGestureHandler {

   public float startX;
   public float startY;
   /**
    * -1 means no pointer is being tracked.
    */
   public int activePointerId;

   public final int minScreenSize;
   public final int maxScreenSize;
   /**
    * 1.0 means unscaled.
    */
   public float scaleFactor;

   public final ViewGroup view;

   public final Handler mainHandler;
   public final int doubleTapTimeout;

   public final ActionRunnable2 tapRunnable;

   public GestureCallbacks listener;
   public final ScaleGestureDetector scaleDetector;
   public final GestureDetector gestureDetector;

   public ViewGestureHandler(ViewGroup view) {
      if(view == null) {
         KotlinSupport.throwParameterIsNull("view");
         throw null;
      }
      this.view = view;

      int height = AppUtils2.getScreenHeight(view.getContext());
      int screenWidth = AppUtils2.getScreenWidth(view.getContext());
      // Smaller of the two screen dimensions, e.g. 1080 for a 1080x2340 screen.
      this.minScreenSize = (height > screenWidth) ? screenWidth : height;

      // Larger of the two screen dimensions
      int screenHeight = AppUtils2.getScreenHeight(view.getContext());
      screenWidth = AppUtils2.getScreenWidth(view.getContext());
      this.maxScreenSize = (screenHeight < screenWidth) ? screenWidth : screenHeight;
      this.activePointerId = -1;
      this.scaleFactor = 1.0F;
      this.mainHandler = new Handler(Looper.getMainLooper());

      this.doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
      this.tapRunnable = new ActionRunnable2(22, this);
      this.scaleDetector = new ScaleGestureDetector(view.getContext(), new PinchZoomListener(this));
      this.gestureDetector = new GestureDetector(view.getContext(), new VideoGestureListener(this));
      // Long presses are reported to VideoGestureListener.
      this.gestureDetector.setIsLongpressEnabled(true);
      // Quick scale is off, so a double tap followed by a drag does not start a zoom; only a
      // two-finger pinch scales.
      this.scaleDetector.setQuickScaleEnabled(false);
   }

   public static final int getTapZone(ViewGestureHandler handler, MotionEvent event) {
      handler.getClass();
      // Uses raw screen coordinates against the full screen width, not the view's width. With a
      // 1000-pixel screen, x 250 gives 1, x 800 gives 2, and x 300 or 700 gives 0.
      float rawX = event.getRawX();
      int screenWidth = AppUtils2.getScreenWidth(handler.view.getContext());

      // 1 for the left 30% of the screen width, 2 for the right 30%, otherwise 0
      return (rawX < (float)screenWidth * 0.3F) ? 1 : ((rawX > (float)screenWidth * 0.7F) ? 2 : 0);
   }

}
