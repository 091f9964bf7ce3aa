/*
 * Data-binding base for a trending row, holding the horizontal list and title view found in the
 * layout. The row's component is held in the data field, and subclasses supply the concrete
 * binding.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.TrendingHorizontalRecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class TrendingBinding extends ViewDataBinding {

    public static final int NONE;
    public final TrendingHorizontalRecyclerView trendingList;
    public final LPTextView titleView;
    /** The layout's data variable: the component that the row shows. */
    public Object data;

    static {
        NONE = 0;
    }

    public TrendingBinding(Object obj, View view, TrendingHorizontalRecyclerView trendingHorizontalRecyclerView, LPTextView l) {
        // 0 is the local field binding count, so this binding observes no observable fields.
        super(obj, view, 0);
        this.trendingList = trendingHorizontalRecyclerView;
        this.titleView = l;
    }
}
