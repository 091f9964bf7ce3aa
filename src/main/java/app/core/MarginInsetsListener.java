/*
 * Serves two unrelated uses, chosen by the constructor. As a Task4, get() moves a queue item from
 * position leftBase to position rightBase. As a window-insets listener, it adds the system
 * window's left and right insets to fixed base margins.
 */
package app.core;

import androidx.core.view.OnApplyWindowInsetsListener;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

public final class MarginInsetsListener implements Task4, OnApplyWindowInsetsListener {
   public final int leftBase;
   public final int rightBase;
   /**
    * get() needs a PlaybackController2 here, onApplyWindowInsets MarginLayoutParams: each
    * constructor stores the one that its use needs.
    */
   public final Object params;

   public MarginInsetsListener(int leftBase, int rightBase, ViewGroup.MarginLayoutParams params) {
      this.params = params;
      this.leftBase = leftBase;
      this.rightBase = rightBase;
   }

   public MarginInsetsListener(int from, int to, PlaybackController2 controller) {
      this.params = controller;
      this.leftBase = from;
      this.rightBase = to;
   }

   /**
    * Works only on an instance built with the PlaybackController2 constructor, because it casts
    * params to that type. It always reports success with TRUE.
    */
   @Override
   public final Object get() {
      ((PlaybackController2)this.params).mediaQueueManager.moveItem(this.leftBase, this.rightBase);
      return Boolean.TRUE;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.params;
      // The margin is recomputed from the base on every dispatch, so repeated inset passes never
      // add up. For example, a base of 16 with a left inset of 24 gives a left margin of 40.
      layoutParams.leftMargin = this.leftBase + insets.getSystemWindowInsetLeft();
      layoutParams.rightMargin = this.rightBase + insets.getSystemWindowInsetRight();
      // Returns the insets unchanged.
      return insets;
   }
}
