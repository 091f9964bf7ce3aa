/*
 * Abstract data-binding holder for a layout with three image views inside a constraint container,
 * exposed as final fields. It also keeps a mutable view-model reference, and the abstract
 * bindPlaybackState leaves to a concrete subclass how a model is applied.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;

public abstract class MediaItemBinding7 extends ViewDataBinding {
    public final LPImageView imageThird;
    public final ConstraintLayout container;
    public final LPImageView imageSecond;
    public VideoPlayerViewModel playerState;
    public final LPImageView imageFirst;

    public MediaItemBinding7(Object obj, View view, LPImageView lPImageView, LPImageView lPImageView2, LPImageView lPImageView3, ConstraintLayout constraintLayout) {
        // The third ViewDataBinding argument is the number of observed local fields, here zero.
        super(obj, view, 0);
        this.imageFirst = lPImageView;
        this.imageSecond = lPImageView2;
        this.imageThird = lPImageView3;
        this.container = constraintLayout;
    }

    public abstract void bindPlaybackState(VideoPlayerViewModel videoPlayerViewModel);
}
