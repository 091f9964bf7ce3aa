/*
 * Binds the select-all row: the constructor finds the container and the checkbox by id, casts them
 * to the row's widget types, hands them to SelectableItemBinding2, and tags the root with this
 * binding.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The select-all row's binding (viewholder_multiple_title): its container and checkbox, which the
 * holder sets itself, so there is nothing to bind.
 */
public final class SelectableItemBinding2Impl extends SelectableItemBinding2 {
    public SelectableItemBinding2Impl(Object component, View root) {
        super(component, root, (LPConstraintLayout) root.findViewById(R.id.container), (LPCheckBox) root.findViewById(R.id.check_box));
        // Tagging the root under the dataBinding id lets the data-binding library return this same
        // instance for the view later, instead of building another.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable id is accepted, so setting a variable has no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
