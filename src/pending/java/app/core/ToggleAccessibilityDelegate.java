package app.core;

import android.view.View;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;

import app.core.k3;

/**
 * mode picks the behaviour; host is used only by mode 2, and must then be a MaterialCalendar.
 */
public final class ToggleAccessibilityDelegate extends androidx.core.view.a_2 {
   public final int mode;
   public final Object host;

   public ToggleAccessibilityDelegate(int mode, Object host) {
      super();
      this.mode = mode;
      this.host = host;
   }

   @Override
   public final void g(View view, k3 info) {
      switch (this.mode) {
         case 0:
            super.g(view, info);
            info.r0(null);
            break;
         case 1:
            super.g(view, info);
            info.M0(false);
            break;
         case 2:
            super.g(view, info);
            MaterialCalendar calendar = (MaterialCalendar)this.host;
            CharSequence text;
            // The announced action is year selection while calendar.P is VISIBLE (0), and day
            // selection otherwise.
            if (calendar.P.getVisibility() == 0) {
               text = calendar.getString(R.string.mtrl_picker_toggle_to_year_selection);
            } else {
               text = calendar.getString(R.string.mtrl_picker_toggle_to_day_selection);
            }

            info.A0(text);
            break;
         default:
            super.g(view, info);
            info.r0(null);
      }

   }
}
