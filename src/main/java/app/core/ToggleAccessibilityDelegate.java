/*
 * Accessibility delegate whose behaviour is picked by mode. Mode 0 and any unlisted mode drop the
 * node's collection info, 1 marks the node not scrollable, and 2 treats host as a MaterialCalendar
 * and sets a hint naming the toggle action. Every mode first runs the default initialization and
 * applies its change on top.
 */
package app.core;

import android.view.View;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ToggleAccessibilityDelegate extends AccessibilityDelegateCompat {
   public final int mode;
   public final Object host;

   public ToggleAccessibilityDelegate(int mode, Object host) {
      super();
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
      switch (this.mode) {
         case 0:
            super.onInitializeAccessibilityNodeInfo(view, info);
            // Clearing collection info stops accessibility services from announcing the view as a
            // list or grid.
            info.setCollectionInfo(null);
            break;
         case 1:
            super.onInitializeAccessibilityNodeInfo(view, info);
            info.setScrollable(false);
            break;
         case 2:
            super.onInitializeAccessibilityNodeInfo(view, info);
            // Mode 2 needs host to be a MaterialCalendar with a created view; requireView throws
            // IllegalStateException otherwise.
            MaterialCalendar calendar = (MaterialCalendar)this.host;
            CharSequence text;
            // The announced action is year selection while the day frame is VISIBLE (0), and day
            // selection otherwise.
            if (calendar.requireView().findViewById(R.id.mtrl_calendar_day_selector_frame).getVisibility() == 0) {
               text = calendar.getString(R.string.mtrl_picker_toggle_to_year_selection);
            } else {
               text = calendar.getString(R.string.mtrl_picker_toggle_to_day_selection);
            }

            info.setHintText(text);
            break;
         default:
            super.onInitializeAccessibilityNodeInfo(view, info);
            info.setCollectionInfo(null);
      }

   }
}
