/*
 * Click handler whose mode picks the action on a ScanFragment: mode 0 presses back on the host
 * activity, mode 1 moves the pager to page 0, and any other mode moves it to page 1, both using
 * ScanFragment.smoothScroll.
 */
package app.core;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.tordevio.uikits.widget.viewpager.rtl.RtlViewPager;
import com.tordevio.v4.gui.fragment.ScanFragment;

public final class ScanFragmentClickListener implements View.OnClickListener {
    public final ScanFragment fragment;
    public final int mode;

    public ScanFragmentClickListener(ScanFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RtlViewPager rtlViewPager;
        switch (this.mode) {
            case 0: {
                ScanFragment scanFragment = this.fragment;
                // A null fragment fails fast through the Kotlin-style parameter check; the throw
                // null after it only ends the branch.
                if (scanFragment == null) {
                    Intrinsics.throwParameterIsNull("this$0");
                    throw null;
                }
                ComponentActivity activity = scanFragment.getActivity();
                // A fragment not attached to an activity ignores the click.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 1: {
                ScanFragment scanFragment = this.fragment;
                if (scanFragment == null) {
                    Intrinsics.throwParameterIsNull("this$0");
                    throw null;
                }
                RtlViewPager viewPager = scanFragment.viewPager;
                // If the pager view is absent the click does nothing.
                if (viewPager != null) {
                    viewPager.setCurrentItem(0, ScanFragment.smoothScroll);
                    return;
                }
                return;
            }
            default: {
                ScanFragment scanFragment = this.fragment;
                if (scanFragment == null) {
                    Intrinsics.throwParameterIsNull("this$0");
                    throw null;
                }
                rtlViewPager = scanFragment.viewPager;
                if (rtlViewPager != null) {
                    rtlViewPager.setCurrentItem(1, ScanFragment.smoothScroll);
                    return;
                }
                return;
            }
        }
    }
}
