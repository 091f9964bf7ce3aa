/*
 * Holds the views of a playlist screen for Android data binding: an image, a floating action
 * button, a recycler list, a progress bar and a toolbar. Subclasses receive these views already
 * looked up and pass them to the constructor, which keeps each one in a public final field.
 */
package app.core;

import android.view.View;
import android.widget.ProgressBar;

import com.tordevio.larkplayer.module.base.widget.LPFloatingActionButton;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPToolbar;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

public abstract class AbstractPlaylistBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final LPImageView imageView;
    public final LPFloatingActionButton floatingActionButton;
    public final ReporterRecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final LPToolbar toolbar;

    public AbstractPlaylistBinding(Object bindingComponent, View root, LPImageView iv, LPFloatingActionButton fab, ReporterRecyclerView rrv, ProgressBar pb, LPToolbar lpToolbar) {
        // The 0 tells ViewDataBinding that this binding watches no observable local fields.
        super(bindingComponent, root, 0);
        this.imageView = iv;
        this.floatingActionButton = fab;
        this.recyclerView = rrv;
        this.progressBar = pb;
        this.toolbar = lpToolbar;
    }
}
