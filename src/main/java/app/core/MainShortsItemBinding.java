package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

/** Binding of main_shorts_item: one short video cell with its cover, duration and source badge. */
public abstract class MainShortsItemBinding extends ViewDataBinding {
    public final LPImageView ivBrand;
    public final LPImageView ivCover;
    public final LPTextView tvTime;

    public MainShortsItemBinding(Object bindingComponent, View root, LPImageView ivBrand, LPImageView ivCover, LPTextView tvTime) {
        super(bindingComponent, root, 0);
        this.ivBrand = ivBrand;
        this.ivCover = ivCover;
        this.tvTime = tvTime;
    }
}
