/*
 * Turns the app bar's collapse progress into a fade. Both the fragment's header view alpha and its
 * view-model float state get 1 minus the collapsed fraction, so 1 means fully expanded and 0 fully
 * collapsed.
 */
package app.core;

import android.view.View;

import com.tordevio.v4.gui.fragment.MainVideoFragment;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MainVideoFragment fragment;

    public AppBarOffsetListener(MainVideoFragment mainVideoFragment) {
        this.fragment = mainVideoFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int i2 = MainVideoFragment.DEFAULT_INDEX;
        MainVideoFragment mainVideoFragment = this.fragment;
        if (mainVideoFragment == null) {
            KotlinChecks.throwParameterIsNull("this$0");
            throw null;
        }
        // The offset runs from 0 down to minus the total scroll range as the bar collapses. For
        // example, offset -150 with range 300 gives 0.5, so the alpha becomes 0.5.
        float abs = Math.abs((float) i / appBarLayout.getTotalScrollRange());
        // This clamp keeps the alpha from going negative when the offset magnitude exceeds the
        // range, including the infinite result from a zero range.
        if (abs > 1.0f) {
            abs = 1.0f;
        }
        View view = mainVideoFragment.headView;
        if (view != null) {
            view.setAlpha(1.0f - abs);
        }
        ((FloatStateHolder) mainVideoFragment.viewModel.getValue()).state.setValue(Float.valueOf(1.0f - abs));
    }
}
