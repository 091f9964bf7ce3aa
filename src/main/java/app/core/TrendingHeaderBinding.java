/*
 * Base data binding for a trending header that holds a horizontal list and a more button. The
 * subclass supplies the views, and clickListener is a plain field that triggers no rebind when it
 * is set here.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.TrendingHorizontalRecyclerView;

public abstract class TrendingHeaderBinding extends androidx.databinding.ViewDataBinding {
    public final TrendingHorizontalRecyclerView trendingList;

    public final LPTextView moreButton;

    public View.OnClickListener clickListener;

    public TrendingHeaderBinding(Object obj, View view, TrendingHorizontalRecyclerView trendingHorizontalRecyclerView, LPTextView lPTextView) {
        // 0 is the local field count, telling ViewDataBinding that this layout observes no fields.
        super(obj, view, 0);
        this.trendingList = trendingHorizontalRecyclerView;
        this.moreButton = lPTextView;
    }
}
