package app.core;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.bratevia.base.R;

/**
 * Builds the text views of the main tabs and keeps their colours in step with the selection and
 * the theme.
 */
public final class TabViewHelper {
    public final Activity activity;
    public final TabLayout tabLayout;

    public TabViewHelper(Activity activity, TabLayout tabLayout) {
        this.activity = activity;
        this.tabLayout = tabLayout;
    }

    public final View createTabView(String title) {
        TextView textView = new TextView(this.tabLayout.getContext());
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        textView.setTextColor(ThemeUtils.resolveThemeColor(this.activity.getTheme(), R.attr.content_weak));
        return textView;
    }

    /**
     * The selected tab's text takes content_main, the others content_weak.
     */
    public final void updateSelection(int selected) {
        int mainColor = ThemeUtils.resolveThemeColor(this.activity.getTheme(), R.attr.content_main);
        int weakColor = ThemeUtils.resolveThemeColor(this.activity.getTheme(), R.attr.content_weak);
        for (int i = 0; i < this.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = this.tabLayout.getTabAt(i);
            View view = tab == null ? null : tab.getCustomView();
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextColor(i == selected ? mainColor : weakColor);
                textView.getPaint().setFakeBoldText(i == selected);
                textView.invalidate();
            }
        }
    }

    /**
     * While a page is dragged, the tab of the page that shows more is styled as selected.
     */
    public final void updateIndicator(float positionOffset, int position) {
        updateSelection(positionOffset > 0.5f ? position + 1 : position);
    }

    public final void applyTheme() {
        updateSelection(this.tabLayout.getSelectedTabPosition());
    }
}
