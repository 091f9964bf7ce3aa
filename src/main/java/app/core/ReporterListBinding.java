/*
 * An abstract data-binding holder for a layout with a reporter list and three text views, plus a
 * settable ScanSettingsViewModel variable. The constructor passes 4 to ViewDataBinding as the
 * count of local observable fields and keeps the views handed in by a concrete subclass.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ReporterListBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final ReporterRecyclerView reporterList;
    public final LPTextView titleView;
    public final LPTextView subtitleView;
    public final LPTextView footerView;
    public ScanSettingsViewModel viewModel;

    public ReporterListBinding(Object bindingComponent, View view, ReporterRecyclerView reporterList, LPTextView titleView, LPTextView subtitleView, LPTextView footerView) {
        super(bindingComponent, view, 4);
        this.reporterList = reporterList;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
