package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

public abstract class ReporterListBinding2 extends androidx.databinding.a_2 {
    public final ReporterRecyclerView recyclerView;
    public final LPTextView textView;
    public FolderItem viewModel;
    public static final int DEFAULT_ID = 0;

    public ReporterListBinding2(Object bindingComponent, View view, ReporterRecyclerView reporterRecyclerView, LPTextView lPTextView) {
        super(view, 0, bindingComponent);
        this.recyclerView = reporterRecyclerView;
        this.textView = lPTextView;
    }
}
