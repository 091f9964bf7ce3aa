/*
 * Data binding for a folder row whose binding pass does nothing: views are looked up by id once,
 * and the hidden flag reaches the toggle directly in setIsHidden.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for a folder row: icon, name, summary and the hide toggle area; isHidden drives the toggle's activated state.
 */
public class FolderItemHiddenFoldersBinding extends ViewDataBinding {
    public final LPImageView iconView;
    public final LPTextView nameView;
    public final LPTextView summaryView;
    public final LPImageView clickArea;
    public boolean isHidden;

    public FolderItemHiddenFoldersBinding(Object component, View root) {
        // Each lookup assumes the layout has that id with that view type; a missing id leaves its
        // field null.
        this(component, root, (LPImageView) root.findViewById(R.id.icon_view), (LPTextView) root.findViewById(R.id.name_view), (LPTextView) root.findViewById(R.id.summary_view), (LPImageView) root.findViewById(R.id.click_area));
    }

    public FolderItemHiddenFoldersBinding(Object component, View root, LPImageView iconView, LPTextView nameView, LPTextView summaryView, LPImageView clickArea) {
        // The 0 is the count of observed local fields, which is why onFieldChange never reports a
        // change.
        super(component, root, 0);
        this.iconView = iconView;
        this.nameView = nameView;
        this.summaryView = summaryView;
        this.clickArea = clickArea;
    }

    public boolean isHidden() {
        return this.isHidden;
    }

    public void setIsHidden(boolean isHidden) {
        // The activated state on the click area is what shows the toggle; assigning the public
        // field directly skips this and leaves the view unchanged.
        this.isHidden = isHidden;
        clickArea.setActivated(isHidden);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No binding variables are declared, so every id is reported as not handled.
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
