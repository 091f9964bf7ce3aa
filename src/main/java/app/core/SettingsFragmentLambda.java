/*
 * Dispatches one of three settings-screen reactions chosen by caseIndex, all acting on the same
 * fragment and returning Unit. Case 0 handles the result of an auto-floating toggle, and case 1
 * shows a feedback count. Any other index applies a new display mode: it saves the mode, rewrites
 * the current theme id, re-themes live activities and posts a theme change event.
 */
package app.core;

import android.app.Activity;
import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkplayer.feature.theme.ThemeChangeEvent;
import com.tordevio.larkplayer.main.settings.SettingsFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SettingsFragmentLambda extends Lambda<Object> implements OneArgFunction {
  public final int caseIndex;
  public final SettingsFragment fragment;

  public SettingsFragmentLambda(SettingsFragment settingsFragment, int i) {
    super(1);
    this.caseIndex = i;
    this.fragment = settingsFragment;
  }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    SettingsFragment settingsFragment = this.fragment;
    switch (this.caseIndex) {
      case 0:
        // A false value turns the auto-floating switch and preference off and tracks the change;
        // true only stores a pending action on the fragment.
        if (!((Boolean) obj).booleanValue()) {
          int i = SettingsFragment.DIRECT_FLAG_NONE;
          settingsFragment.setAutoFloatingSwitchChecked(false);
          AppPrefs.setAutoFloating(false);
          settingsFragment.trackAutoFloatingChange(false);
        } else {
          settingsFragment.pendingPermissionAction = new SettingsRefreshAction(settingsFragment, 1);
        }
        break;
      case 1:
        Integer num = (Integer) obj;
        TextView textView = settingsFragment.mFeedbackCountView;
        if (textView == null) {
          RuntimeChecks.throwUninitialized("mFeedbackCount");
          throw null;
        }
        textView.setText(String.valueOf(num));
        View view = settingsFragment.mFeedbackCountView;
        if (view != null) {
          RuntimeChecks.checkNotNull(num);
          // A count of 0 or less hides the view with GONE (8); a positive count shows it.
          view.setVisibility(num.intValue() <= 0 ? 8 : 0);
        } else {
          RuntimeChecks.throwUninitialized("mFeedbackCount");
          throw null;
        }
        break;
      default:
        int mode = ((Number) obj).intValue();
        int i3 = SettingsFragment.DIRECT_FLAG_NONE;
        Activity activity = settingsFragment.getActivity();
        if (activity != null) {
          SparseArray sparseArray = BannerResources.themes;
          BannerResources themeFor = AppHelper3.getThemeFor(activity);
          // The chosen mode is saved under "mode_V2" in the "LP_MODE" preferences before the theme
          // is resolved.
          PrefsEditor prefs = AppUtils2.getPrefs(activity, "LP_MODE");
          prefs.putInt("mode_V2", mode);
          prefs.apply();
          int i4 = themeFor.themeId;
          // themeId packs the mode in the thousands and the variant below them. For example,
          // 2003 gives 2000 and 3, and switching to 1000 yields 1003.
          int i5 = (i4 / 1000) * 1000;
          int i6 = i4 % 1000;
          int resolvedMode = AppHelper3.resolveMode(activity, mode);
          // Other activities are re-themed only when the resolved mode differs from the current
          // mode part; the variant part is kept.
          if (i5 != resolvedMode) {
            themeFor.themeId = resolvedMode + i6;
            ArrayList arrayList = themeFor.activities;
            // Walks backwards so that removing a cleared weak reference does not shift the indices
            // still to visit. Live AppCompatActivity entries get the new theme on their content
            // view, using the registered theme for the id when one exists and the view's current
            // theme otherwise.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
              Object obj2 = ((WeakReference) arrayList.get(size)).get();
              if (obj2 == null) {
                arrayList.remove(size);
              } else if (obj2 instanceof AppCompatActivity) {
                View contentView = ((AppCompatActivity) obj2).findViewById(android.R.id.content);
                int i7 = themeFor.themeId;
                if (contentView != null) {
                  ThemeHolder themeHolder = (ThemeHolder) BannerResources.themes.get(i7);
                  Resources.Theme theme =
                      themeHolder != null
                          ? themeHolder.getTheme()
                          : contentView.getContext().getTheme();
                  RuntimeChecks.checkNotNull(theme);
                  themeFor.applyTheme(contentView, i7, theme, false);
                }
              }
            }
          }
          ((AppCompatActivity) activity)
              .setTheme(((ThemeHolder) BannerResources.themes.get(themeFor.themeId)).styleId);
          // Posted after the current activity's theme is set, and also when the resolved mode was
          // unchanged.
          SystemUtils.postParcelableEvent(new ThemeChangeEvent());
          Activity activity3 = settingsFragment.getActivity();
          String screenValue = ScreenUtils.TAG;
          SparseArray sparseArray2 = BannerResources.themes;
          // The status bar style flag is true only when the activity's theme id is exactly 2000.
          ScreenUtils.setStatusBarStyle(activity3, AppHelper3.getThemeId(activity3) == 2000);
          ScreenUtils.refreshSystemBars(settingsFragment.getActivity());
        }
        break;
    }
    return unit;
  }
}
