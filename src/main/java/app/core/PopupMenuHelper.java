/*
 * Lazily builds a menu popup for an anchor view and shows it. getPopup creates the popup once,
 * choosing its implementation by screen size, and copies the menu, dismiss handler, anchor,
 * presenterCallback, overlapAnchor and gravity into it. Later changes to those fields reach only a
 * popup built after dismiss clears the cached one. showAt can place the popup at given coordinates
 * before showing it.
 */
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.R;

public class PopupMenuHelper {
   public final Context context;
   public int gravity;
   public PopupWindow.OnDismissListener dismissListener;
   public final InternalDismissListener internalDismissListener;
   public final MenuNode menu;
   public boolean overlapAnchor;
   public MenuPopup popup;
   public SelectionListener presenterCallback;
   public final int xOffset;
   public final int yOffset;

   public View anchorView;
   public final boolean showOverflow;

   public PopupMenuHelper(int xOffset, int yOffset, Context context, View anchorView, MenuNode menu, boolean showOverflow) {
      // 8388611 is Gravity.START, so the popup aligns to the anchor's start edge unless gravity is
      // changed before getPopup first runs.
      this.gravity = 8388611;
      this.internalDismissListener = new InternalDismissListener(this);
      this.context = context;
      this.menu = menu;
      this.anchorView = anchorView;
      this.showOverflow = showOverflow;
      this.xOffset = xOffset;
      this.yOffset = yOffset;
   }

   public final MenuPopup getPopup() {
      if (this.popup == null) {
         Context context = this.context;
         // "window" is the WINDOW_SERVICE name. getRealSize returns the full display size, system
         // bars included.
         Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
         Point point = new Point();
         defaultDisplay.getRealSize(point);
         MenuPopup menuPopup;
         // Compares the smaller real screen side with the cascading-menu minimum width. Displays
         // narrower than that get StandardMenuPopup, wider ones get CascadingMenuPopup.
         if (Math.min(point.x, point.y) < context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
            menuPopup = new StandardMenuPopup(this.context, this.anchorView, this.xOffset, this.yOffset, this.showOverflow);
         } else {
            menuPopup = new CascadingMenuPopup(this.xOffset, this.yOffset, this.context, this.anchorView, this.menu, this.showOverflow);
         }

         menuPopup.setMenu(this.menu);
         menuPopup.setOnDismissListener(this.internalDismissListener);
         menuPopup.setAnchorView(this.anchorView);
         menuPopup.setPresenterCallback(this.presenterCallback);
         menuPopup.setOverlapAnchor(this.overlapAnchor);
         menuPopup.setGravity(this.gravity);
         this.popup = menuPopup;
      }

      return this.popup;
   }

   public final boolean isShowing() {
      MenuPopup current = this.popup;
      boolean showing;
      if (current == null) {
         showing = false;
      } else {
         showing = current.isShowing();
      }

      return showing;
   }

   public void dismiss() {
      // Dropping the cached popup makes the next getPopup call build a fresh one with the current
      // settings.
      this.popup = null;
      PopupWindow.OnDismissListener listener = this.dismissListener;
      if (listener != null) {
         listener.onDismiss();
      }

   }

   public final void showAt(int x, int y, boolean useOffsets, boolean forceShowIcon) {
      MenuPopup menuPopup = this.getPopup();
      menuPopup.setForceShowIcon(forceShowIcon);
      if (useOffsets) {
         // Resolves START and END against the anchor's layout direction and masks with 7 to keep
         // only the horizontal bits. 5 is RIGHT, in which case x shifts left by the anchor width.
         int horizontalGravity = GravityUtils.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7;
         int left = x;
         if (horizontalGravity == 5) {
            left = x - this.anchorView.getWidth();
         }

         // Gives half of 48dp in pixels. At density 2.0 this is 48, so the epicenter bounds form a
         // 96-pixel square centered on (left, y).
         int halfSize = (int) (this.context.getResources().getDisplayMetrics().density * 48.0F / 2.0F);
         menuPopup.setHorizontalOffset(left);
         menuPopup.setVerticalOffset(y);
         menuPopup.epicenterBounds = new Rect(left - halfSize, y - halfSize, left + halfSize, y + halfSize);
      }

      // Without useOffsets, the popup keeps whatever offsets it already had.
      menuPopup.show();
   }
}
