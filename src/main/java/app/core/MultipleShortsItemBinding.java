package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for a selectable shorts grid cell: cover, duration, source icon and check box.
 */
public class MultipleShortsItemBinding extends ViewDataBinding {
    public final LPCheckBox cbSelect;
    public final LPImageView ivFolderIcon;
    public final LPImageView ivCover;
    public final LPTextView tvDuration;

    public MultipleShortsItemBinding(Object component, View root) {
        this(component, root, (LPCheckBox) root.findViewById(R.id.checkbox), (LPImageView) root.findViewById(R.id.iv_brand), (LPImageView) root.findViewById(R.id.iv_cover), (LPTextView) root.findViewById(R.id.tv_time));
    }

    public MultipleShortsItemBinding(Object component, View root, LPCheckBox cbSelect, LPImageView ivFolderIcon, LPImageView ivCover, LPTextView tvDuration) {
        super(component, root, 0);
        this.cbSelect = cbSelect;
        this.ivFolderIcon = ivFolderIcon;
        this.ivCover = ivCover;
        this.tvDuration = tvDuration;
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
