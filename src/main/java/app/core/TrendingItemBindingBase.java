package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.TrendingHorizontalRecyclerView;

/** Binding of a trending row: its title, the info icon and the horizontal list of its items. */
public abstract class TrendingItemBindingBase extends ViewDataBinding {
    public final LPImageView ivInfo;
    public final TrendingHorizontalRecyclerView list;
    public final LPTextView tvTitle;

    public TrendingItemBindingBase(Object component, View root, LPImageView ivInfo, TrendingHorizontalRecyclerView list, LPTextView tvTitle) {
        super(component, root, 0);
        this.ivInfo = ivInfo;
        this.list = list;
        this.tvTitle = tvTitle;
    }
}
