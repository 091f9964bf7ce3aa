/*
 * Styles the navigation bar of a bottom sheet dialog's window each time the dialog is shown. On
 * show it reads the fragment's dialog, window and host activity, and quietly does nothing if any
 * of them is missing. It asks for light-bar (dark) navigation icons only when the activity's theme
 * id is 2000, then paints the bar with the theme's bg_overlay colour.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.v4.gui.base.BaseBottomSheetDialogFragment;
import com.bratevia.base.R;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
  public final BaseBottomSheetDialogFragment fragment;

  public BottomSheetShowListener(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {
    this.fragment = baseBottomSheetDialogFragment;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    int newStatusBarColor;
    BaseBottomSheetDialogFragment baseBottomSheetDialogFragment = fragment;
    // fragment is final, but a null passed to the constructor is caught here through RuntimeChecks
    // before any dialog or window is touched.
    if (baseBottomSheetDialogFragment == null) {
      RuntimeChecks.throwNullParameter("this$0");
      throw null;
    }
    Dialog dialog = baseBottomSheetDialogFragment.getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        FragmentActivity fragmentActivity = baseBottomSheetDialogFragment.getActivity();
        if (fragmentActivity != null) {
          View decorView = window.getDecorView();
          RuntimeChecks.checkNotNullValue(decorView, "getDecorView(...)");
          int themeId = ThemeUtils.getThemeId(fragmentActivity);
          // Passing true asks for dark icons suited to a light bar; any theme id other than 2000
          // passes false.
          new androidx.core.view.WindowInsetsControllerCompat(window, decorView).setAppearanceLightNavigationBars(themeId == 2000);
          // The activity is read a second time; if it is null now, the colour becomes -1, which as
          // an ARGB int is opaque white.
          Context context = baseBottomSheetDialogFragment.getActivity();
          if (context == null) {
            newStatusBarColor = -1;
          } else {
            newStatusBarColor = ThemeHelper.resolveThemeColor(context.getTheme(), R.attr.bg_overlay);
          }
          window.setNavigationBarColor(newStatusBarColor);
        }
      }
    }
  }
}
