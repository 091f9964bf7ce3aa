/*
 * Holds the three views of the recommended sites card, found by id in the root view or handed in
 * directly. The binding declares no variables and observes no fields: setVariable and
 * onFieldChange return false and executeBindings does nothing, so the holder of the binding fills
 * the views itself.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for the recommended sites card: title, more button and a horizontal list.
 */
public class RecommendSitesBinding extends ViewDataBinding {
    public final LPTextView titleView;
    public final LPTextView moreView;
    public final RecyclerView recyclerView;

    public RecommendSitesBinding(Object component, View root) {
        this(component, root, (LPTextView) root.findViewById(R.id.title_view), (LPTextView) root.findViewById(R.id.more_view), (RecyclerView) root.findViewById(R.id.recycler_view));
    }

    public RecommendSitesBinding(Object component, View root, LPTextView titleView, LPTextView moreView, RecyclerView recyclerView) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reacting to
        // a change.
        super(component, root, 0);
        this.titleView = titleView;
        this.moreView = moreView;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
