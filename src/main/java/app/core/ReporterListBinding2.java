/*
 * Data binding base for a layout with a ReporterRecyclerView and an LPTextView, both exposed as
 * final fields. It also has a FolderItem viewModel field that starts as null until it is assigned.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

public abstract class ReporterListBinding2 extends androidx.databinding.ViewDataBinding {
    public final ReporterRecyclerView recyclerView;
    public final LPTextView textView;
    public FolderItem viewModel;
    public static final int DEFAULT_ID = 0;

    public ReporterListBinding2(Object bindingComponent, View view, ReporterRecyclerView reporterRecyclerView, LPTextView lPTextView) {
        super(bindingComponent, view, 0);
        this.recyclerView = reporterRecyclerView;
        this.textView = lPTextView;
    }
}
