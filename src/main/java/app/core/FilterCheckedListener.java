package app.core;

import android.widget.CompoundButton;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.module.other.scan.ScanFilterFragment;

/**
 * Switch of the scan filter page: stores whether the time (or length) filter is on and dims the
 * list while it is off.
 */
public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ScanFilterFragment fragment;
    public final boolean isFilterByTime;

    public FilterCheckedListener(ScanFilterFragment fragment, boolean isFilterByTime) {
        this.fragment = fragment;
        this.isFilterByTime = isFilterByTime;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        PrefsEditor editor = AppUtils2.getPreferences(LarkPlayerApplication.appContext);
        editor.putBoolean(this.isFilterByTime ? "scan_filter_by_time" : "scan_filter_by_length", checked);
        editor.apply();
        this.fragment.updateListAlpha(checked);
    }
}
