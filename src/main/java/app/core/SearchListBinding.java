/*
 * Abstract data-binding base for a layout with a TrendingHorizontalRecyclerView and a title
 * LPTextView. It holds those two views and a settable click listener, and passes 0 observable
 * fields to ViewDataBinding.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.TrendingHorizontalRecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    /**
     * Set by subclasses' binding code; the base itself never reads it.
     */
    public View.OnClickListener clickListener;
    public final TrendingHorizontalRecyclerView trendingList;
    public final LPTextView titleView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public SearchListBinding(Object obj, View view, TrendingHorizontalRecyclerView trendingHorizontalRecyclerView, LPTextView lPTextView) {
        super(obj, view, 0);
        this.trendingList = trendingHorizontalRecyclerView;
        this.titleView = lPTextView;
    }
}
