package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPTextView;

/** Binding of video_find_more_item: the footer that leads to file management. */
public abstract class VideoFindMoreItemBinding extends ViewDataBinding {
    public final LPTextView tvManageFile;

    public VideoFindMoreItemBinding(Object bindingComponent, View root, LPTextView tvManageFile) {
        super(bindingComponent, root, 0);
        this.tvManageFile = tvManageFile;
    }
}
